package com.brinerio.gsem.cricspace.CricSpaceFeed;

import c.e.c.b.d_2;

import com.brinerio.gsem.model.BattingStats;
import com.brinerio.gsem.model.BowlingStats;
import com.brinerio.gsem.model.Innings;
import com.brinerio.gsem.model.MatchScorecard;
import com.brinerio.gsem.model.TeamScorecard;

import java.util.ArrayList;

/**
 * Builds one MatchScorecard from a single match node in the constructor. getMatch returns that
 * same instance every time it is called.
 */
public class MatchDataParser{

    private  MatchScorecard match;

    MatchDataParser(d_2 matchDets)
    {
        match=new MatchScorecard();
        String date;
        Integer status=matchDets.a("status").a(Integer.class);
        String categoryType="";
        if(matchDets.a("category_type").d()!=null) {
            categoryType = matchDets.a("category_type").d().toString();
        }
        //get match details when matchstatus is 1,2,3,4
        date=matchDets.a("date").a("str_date").d().toString();
        // status is a boxed Integer, so the null check has to come first; comparing a null Integer
        // with 1 would unbox it and throw. Only statuses 1 to 4 fill the header fields, but team
        // and innings details below are filled for every status.
        if(status!=null&&(status==1||status==2||status==3||status==4))
        {
            match.setId(matchDets.a("id").a(Integer.class));
            match.setStatus(matchDets.a("status").a(Integer.class));
            match.setTrophy(matchDets.a("trophy").d().toString());
            match.setTitle(matchDets.a("title").d().toString());
            match.setTypeStr(matchDets.a("type_str").d().toString());
            match.setStadium(matchDets.a("venue").a("stadium").d().toString());

            match.setLocation(matchDets.a("venue").a("location").d().toString());

            match.setStartDate(matchDets.a("date").a("str_date").d().toString());
            match.setEndDate(matchDets.a("date").a("end_date").d().toString());
            match.setDay(matchDets.a("date").a("day").d().toString());
            match.setResult(matchDets.a("result").d().toString());
            match.setOvers(matchDets.a("overs").d().toString());
            match.setReducedOvers(matchDets.a("reduced_overs").d().toString());
            match.setReducedMethod(matchDets.a("reduced_method").d().toString());
            match.setTarget(matchDets.a("target").d().toString());
            match.setScorecard(matchDets.a("scorecard").a(Boolean.class));
            if(matchDets.a("category_type").d()!=null) {
                match.setCategoryType(matchDets.a("category_type").d().toString());
            }
        }

        //get team details
        for(int j=1;j<=2;j++)
        {
            // j runs 1 and 2 only. 2 selects the teamB key and 1 selects teamA, and the same test
            // below decides between setTeamB and setTeamA.
            TeamScorecard team=new TeamScorecard();
            String team_key=(j==2)?"teamB":"teamA";
            team.setName(matchDets.a("team").a(team_key).a("name").d().toString());
            team.setDisplayName(matchDets.a("team").a(team_key).a("name").d().toString());
            team.setLogo(matchDets.a("team").a(team_key).a("logo").d().toString());
            for(int k=1;k<=2;k++)
            {
                Innings inn=new Innings();
                // k runs 1 and 2 only, and 2 selects the innings2 key. The status is stored on the
                // Innings even when it is 0.
                String inn_key=(k==2)?"innings2":"innings1";

                if(k==2) {
                    inn.setSecondInningsStatus(matchDets.a("team").a(team_key).a("innings2").a("status").a(Integer.class));
                }else {
                    inn.setFirstInningsStatus(matchDets.a("team").a(team_key).a("innings1").a("status").a(Integer.class));
                }

                // Comparing the Integer status with 0 unboxes it, so every innings node must carry
                // a status. Status 0 leaves runs, overs, extras, batsmen and bowlers unset, yet
                // the Innings is still attached to the team below.
                if(matchDets.a("team").a(team_key).a(inn_key).a("status").a(Integer.class)!=0) {
                    inn.setRuns(matchDets.a("team").a(team_key).a(inn_key).a("runs").a(Integer.class));
                    inn.setOvers(matchDets.a("team").a(team_key).a(inn_key).a("overs").a(Float.class));
                    inn.setWickets(matchDets.a("team").a(team_key).a(inn_key).a("wickets").a(Integer.class));
                    inn.setRunRate(matchDets.a("team").a(team_key).a(inn_key).a("rr").a(Double.class));
                    inn.setRunStr(matchDets.a("team").a(team_key).a(inn_key).a("run_str").d().toString());
                    inn.setOverStr(matchDets.a("team").a(team_key).a(inn_key).a("over_str").d().toString());

                    inn.setTotalExtras(matchDets.a("team").a(team_key).a(inn_key).a("extras").a("total").a(Integer.class));
                    inn.setWides(matchDets.a("team").a(team_key).a(inn_key).a("extras").a("wide").a(Integer.class));
                    inn.setNoBalls(matchDets.a("team").a(team_key).a(inn_key).a("extras").a("noball").a(Integer.class));
                    inn.setLegByes(matchDets.a("team").a(team_key).a(inn_key).a("extras").a("legbye").a(Integer.class));
                    inn.setByes(matchDets.a("team").a(team_key).a(inn_key).a("extras").a("bye").a(Integer.class));

                    if(matchDets.a("team").a(team_key).a(inn_key).a("status").a(Integer.class)!=0) {
                        String batStats = matchDets.a("team").a(team_key).a(inn_key).a("batsmen").a().toString();
                        // New lists are created for each innings, so entries from one innings
                        // never appear in another.
                        ArrayList<BattingStats> batsmenList = new ArrayList<>();
                        ArrayList<BowlingStats> bowlerList = new ArrayList<>();
                        for (d_2 batsman : matchDets.a("team").a(team_key).a(inn_key).a("batsmen").a()) {
                            BattingStats battingStats = new BattingStats();
                            battingStats.setName(batsman.a("name").a(String.class));
                            // intValue() unboxes the value, so balls must be present for every
                            // batsman. The same holds for maiden on every bowler.
                            battingStats.setBalls(batsman.a("balls").a(Integer.class).intValue());
                            battingStats.setFours(batsman.a("4s").a(Integer.class));
                            battingStats.setSixes(batsman.a("6s").a(Integer.class));
                            battingStats.setStrikeRate(batsman.a("sr").a(Double.class));
                            battingStats.setHowOut(batsman.a("how_out").a(String.class));
                            battingStats.setRuns(batsman.a("runs").a(Integer.class));

                            batsmenList.add(battingStats);

                        }
                        inn.setBatsmen(batsmenList);

                        for (d_2 bowler : matchDets.a("team").a(team_key).a(inn_key).a("bowler").a()) {
                            BowlingStats bowlingStats = new BowlingStats();
                            bowlingStats.setName(bowler.a("name").a(String.class));
                            bowlingStats.setMaidens(bowler.a("maiden").a(Integer.class).intValue());
                            bowlingStats.setOvers(bowler.a("overs").a(Double.class));
                            bowlingStats.setWickets(bowler.a("wickets").a(Integer.class));
                            bowlingStats.setRuns(bowler.a("runs").a(Integer.class));
                            bowlingStats.setEconomy(bowler.a("econ").a(Double.class));
                            bowlerList.add(bowlingStats);
                        }

                        inn.setBowlers(bowlerList);
                    }
                }
                // The Innings is attached whether or not its status was 0.
                if(k==2) {
                    team.setSecondInnings(inn);
                }else {
                    team.setFirstInnings(inn);
                }

            }
            if(j==2) {
                match.setTeamB(team);
            }else {
                match.setTeamA(team);
            }

        }
    }

    public MatchScorecard getMatch() {
        return match;
    }
}
