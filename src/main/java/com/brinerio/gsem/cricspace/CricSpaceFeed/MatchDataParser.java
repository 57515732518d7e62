/*
 * Reads one match's Firebase DataSnapshot into a MatchScorecard inside the constructor; getMatch
 * hands back the result. Match-level fields are copied only when status is 1 to 4. teamA and teamB
 * are read for every status, each with innings1 and innings2. An innings gets totals, extras,
 * batsmen and bowlers only when its own status child is non-zero. Most reads call toString or
 * unbox the child value directly, so the snapshot must contain each key that is read.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.google.firebase.database.DataSnapshot;

import com.brinerio.gsem.model.BattingStats;
import com.brinerio.gsem.model.BowlingStats;
import com.brinerio.gsem.model.Innings;
import com.brinerio.gsem.model.MatchScorecard;
import com.brinerio.gsem.model.TeamScorecard;

import java.util.ArrayList;

public class MatchDataParser{

    private  MatchScorecard match;

    MatchDataParser(DataSnapshot matchDets)
    {
        // Created before any read, so getMatch never returns null once construction completes.
        match=new MatchScorecard();
        String date;
        // Read as Integer, so an absent status gives null, which skips the match-level block
        // below.
        Integer status=matchDets.child("status").getValue(Integer.class);
        String categoryType="";
        if(matchDets.child("category_type").getValue()!=null) {
            categoryType = matchDets.child("category_type").getValue().toString();
        }
        //get match details when matchstatus is 1,2,3,4
        date=matchDets.child("date").child("str_date").getValue().toString();
        // Example: status 3 fills the fields below. Status 0, status 5 or a missing status leaves
        // them unset, while the teams are still parsed.
        if(status!=null&&(status==1||status==2||status==3||status==4))
        {
            // Setters and child keys pair as written: overLimit from id, playersPerTeam from
            // status, venueName from trophy, matchDate from title, teamLogo from type_str and
            // tournamentName from venue/stadium.
            match.setOverLimit(matchDets.child("id").getValue(Integer.class));
            match.setPlayersPerTeam(matchDets.child("status").getValue(Integer.class));
            match.setVenueName(matchDets.child("trophy").getValue().toString());
            match.setMatchDate(matchDets.child("title").getValue().toString());
            match.setTeamLogo(matchDets.child("type_str").getValue().toString());
            match.setTournamentName(matchDets.child("venue").child("stadium").getValue().toString());

            match.setResultText(matchDets.child("venue").child("location").getValue().toString());

            // The date node feeds three setters (str_date, end_date, day), then result, overs,
            // reduced_overs, reduced_method and target follow in turn.
            match.setMatchType(matchDets.child("date").child("str_date").getValue().toString());
            match.setMatchStatus(matchDets.child("date").child("end_date").getValue().toString());
            match.setMatchId(matchDets.child("date").child("day").getValue().toString());
            match.setMatchTime(matchDets.child("result").getValue().toString());
            match.setLocation(matchDets.child("overs").getValue().toString());
            match.setOpponentName(matchDets.child("reduced_overs").getValue().toString());
            match.setTournamentId(matchDets.child("reduced_method").getValue().toString());
            match.setTeamName(matchDets.child("target").getValue().toString());
            // Boolean read of the scorecard child, which yields null when the child is absent.
            match.setCompleted(matchDets.child("scorecard").getValue(Boolean.class));
            // The summary is optional and is set only when category_type exists.
            if(matchDets.child("category_type").getValue()!=null) {
                match.setSummary(matchDets.child("category_type").getValue().toString());
            }
        }

        //get team details
        for(int j=1;j<=2;j++)
        {
            TeamScorecard team=new TeamScorecard();
            // j=1 reads teamA and j=2 reads teamB; the same index picks setTeamA or setTeamB at
            // the end of the pass.
            String team_key=(j==2)?"teamB":"teamA";
            // Both shortName and logo take the name child, and teamName takes the logo child.
            team.setShortName(matchDets.child("team").child(team_key).child("name").getValue().toString());
            team.setLogo(matchDets.child("team").child(team_key).child("name").getValue().toString());
            team.setTeamName(matchDets.child("team").child(team_key).child("logo").getValue().toString());
            for(int k=1;k<=2;k++)
            {
                Innings inn=new Innings();
                // k=1 reads innings1 and k=2 reads innings2, matching the setInnings1 or
                // setInnings2 call below.
                String inn_key=(k==2)?"innings2":"innings1";

                // The innings status is stored before the check, through setExtras for innings2
                // and setInningsId for innings1.
                if(k==2) {
                    inn.setExtras(matchDets.child("team").child(team_key).child("innings2").child("status").getValue(Integer.class));
                }else {
                    inn.setInningsId(matchDets.child("team").child(team_key).child("innings1").child("status").getValue(Integer.class));
                }

                // The Integer is unboxed for this comparison, so a missing status child throws a
                // NullPointerException.
                if(matchDets.child("team").child(team_key).child(inn_key).child("status").getValue(Integer.class)!=0) {
                    // Maps runs to legalBalls, overs to runRate, wickets to wickets, rr to
                    // economyRate, run_str to teamName and over_str to captainName.
                    inn.setLegalBalls(matchDets.child("team").child(team_key).child(inn_key).child("runs").getValue(Integer.class));
                    inn.setRunRate(matchDets.child("team").child(team_key).child(inn_key).child("overs").getValue(Float.class));
                    inn.setWickets(matchDets.child("team").child(team_key).child(inn_key).child("wickets").getValue(Integer.class));
                    inn.setEconomyRate(matchDets.child("team").child(team_key).child(inn_key).child("rr").getValue(Double.class));
                    inn.setTeamName(matchDets.child("team").child(team_key).child(inn_key).child("run_str").getValue().toString());
                    inn.setCaptainName(matchDets.child("team").child(team_key).child(inn_key).child("over_str").getValue().toString());

                    // Extras map total to overs, wide, noball and legbye to their like-named
                    // setters, and bye to penalties.
                    inn.setOvers(matchDets.child("team").child(team_key).child(inn_key).child("extras").child("total").getValue(Integer.class));
                    inn.setWides(matchDets.child("team").child(team_key).child(inn_key).child("extras").child("wide").getValue(Integer.class));
                    inn.setNoBalls(matchDets.child("team").child(team_key).child(inn_key).child("extras").child("noball").getValue(Integer.class));
                    inn.setLegByes(matchDets.child("team").child(team_key).child(inn_key).child("extras").child("legbye").getValue(Integer.class));
                    inn.setPenalties(matchDets.child("team").child(team_key).child(inn_key).child("extras").child("bye").getValue(Integer.class));

                    if(matchDets.child("team").child(team_key).child(inn_key).child("status").getValue(Integer.class)!=0) {
                        String batStats = matchDets.child("team").child(team_key).child(inn_key).child("batsmen").getChildren().toString();
                        ArrayList<BattingStats> batsmenList = new ArrayList<>();
                        ArrayList<BowlingStats> bowlerList = new ArrayList<>();
                        // Builds one BattingStats per child under batsmen, in the snapshot's child
                        // order. balls is unboxed with intValue, so every batsman entry needs it.
                        for (DataSnapshot batsman : matchDets.child("team").child(team_key).child(inn_key).child("batsmen").getChildren()) {
                            BattingStats battingStats = new BattingStats();
                            battingStats.setPlayerName(batsman.child("name").getValue(String.class));
                            battingStats.setBalls(batsman.child("balls").getValue(Integer.class).intValue());
                            battingStats.setFours(batsman.child("4s").getValue(Integer.class));
                            battingStats.setSixes(batsman.child("6s").getValue(Integer.class));
                            battingStats.setStrikeRate(batsman.child("sr").getValue(Double.class));
                            battingStats.setShortName(batsman.child("how_out").getValue(String.class));
                            battingStats.setRuns(batsman.child("runs").getValue(Integer.class));

                            batsmenList.add(battingStats);

                        }
                        inn.setBattingStats(batsmenList);

                        // Bowlers come from the child named bowler; maiden is unboxed, so every
                        // bowler entry needs it.
                        for (DataSnapshot bowler : matchDets.child("team").child(team_key).child(inn_key).child("bowler").getChildren()) {
                            BowlingStats bowlingStats = new BowlingStats();
                            bowlingStats.setPlayerName(bowler.child("name").getValue(String.class));
                            bowlingStats.setMaidens(bowler.child("maiden").getValue(Integer.class).intValue());
                            bowlingStats.setOvers(bowler.child("overs").getValue(Double.class));
                            bowlingStats.setWickets(bowler.child("wickets").getValue(Integer.class));
                            bowlingStats.setRunsConceded(bowler.child("runs").getValue(Integer.class));
                            bowlingStats.setEconomy(bowler.child("econ").getValue(Double.class));
                            bowlerList.add(bowlingStats);
                        }

                        inn.setBowlingStats(bowlerList);
                    }
                }
                // The innings is attached even when its status was 0, in which case it carries
                // only the status value.
                if(k==2) {
                    team.setInnings2(inn);
                }else {
                    team.setInnings1(inn);
                }

            }
            if(j==2) {
                match.setTeamB(team);
            }else {
                match.setTeamA(team);
            }

        }
    }

    /**
     * Returns the same instance on every call, so any change a caller makes is seen by the others.
     */
    public MatchScorecard getMatch() {
        return match;
    }
}
