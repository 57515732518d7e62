package com.brinerio.gsem.livescore;

import a.b.h.a.n;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Ia;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.LiveMatchAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.BattingStats;
import com.brinerio.gsem.model.BowlingStats;
import com.brinerio.gsem.model.Innings;
import com.brinerio.gsem.model.MatchScorecard;
import com.brinerio.gsem.model.TeamScorecard;
import com.brinerio.gsem.utils.PageIndicatorDecoration;

import c.e.c.b.d_2;
import c.e.c.b.g_2;
import c.e.c.b.i;

import java.util.ArrayList;

/**
 * Shows one data branch's matches in two horizontal snapping carousels. Status 1 or 2 goes to the
 * live carousel and status 3 to the completed one. Each carousel has its own runnable, posted on
 * handler after refreshDelay.
 */
public class TabLiveScoresFragment extends n {
        RecyclerView recyclerLive;
        RecyclerView recyclerCompleted;
        TextView emptyMatches;
        LinearLayout fullMatchLayout;
        LinearLayout liveMatchesLayout;
        LinearLayout completedMatchesLayout;
        FrameLayout matchLoader;
        private i matchDataManager;
        private g_2 matchRequest;

        ArrayList<MatchScorecard> liveMatches = new ArrayList<>();
        ArrayList<MatchScorecard> completedMatches = new ArrayList<>();
        private String branchName;
        boolean showLoader = false;
        LiveMatchAdapter liveAdapter;
        LiveMatchAdapter completedAdapter;
        PageIndicatorDecoration completedDecoration;
        PageIndicatorDecoration liveDecoration;
        /**
         * The value is in milliseconds: 6000 is 6 s. The adapter listeners also use it when they
         * re-post the runnables.
         */
        int refreshDelay = 6000;// refresh after 6 seconds
        Runnable liveRefresher;
        Runnable completedRefresher;
        /**
         * These flags record whether each page indicator decoration is on its RecyclerView. They
         * must be updated with every add or take-off, or the guard in parseMatch adds one twice or
         * never again.
         */
        boolean liveDecorationAttached;
        final Handler handler = new Handler();
        boolean completedDecorationAttached = false;
        int lastScrollOffset = 0;
        /**
         * Page index of recyclerLive, written by LiveScrollListener as scroll offset divided by
         * page width.
         */
        int currentPosition = 0;

        /**
         * Package-level entry point to the private handleMatchResponse for classes outside this
         * one.
         */
        static void access$1100(TabLiveScoresFragment fragment, d_2 matchNode) {
                fragment.handleMatchResponse(matchNode);
        }

        @Override
        public void Ea() {
                super.Ea();
                if (liveRefresher != null) {
                        handler.removeCallbacks(liveRefresher);
                        handler.postDelayed(liveRefresher, refreshDelay);
                }
                if (completedRefresher != null) {
                        handler.removeCallbacks(completedRefresher);
                        handler.postDelayed(completedRefresher, refreshDelay);
                }
        }

        @Override
        public void Da() {
                super.Da();
                handler.removeCallbacks(liveRefresher);
                handler.removeCallbacks(completedRefresher);
        }

        public static TabLiveScoresFragment newInstance(String branch) {
                TabLiveScoresFragment myFragment = new TabLiveScoresFragment();

                Bundle args = new Bundle();
                // The key "branchName" must match the one read back in c(Bundle).
                args.putString("branchName", branch);
                myFragment.n(args);

                return myFragment;
        }

        @Override
        public void c(Bundle savedInstanceState) {
                super.c(savedInstanceState);
                // Without arguments branchName stays null, and the match request below is built
                // for a null branch.
                if (T() != null)
                        branchName = T().getString("branchName");
        }

        @Override
        public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                View view = inflater.inflate(R.layout.tab_fragment_live_scores, container, false);
                ButterKnife.bind(this, view);
                matchDataManager = i.a();
                matchRequest = matchDataManager.b().a(branchName);
                // The request starts before the adapters exist. parseMatch needs liveAdapter and
                // completedAdapter to be set by the time a response arrives.
                loadMatches();

                completedDecoration = new PageIndicatorDecoration();
                liveDecoration = new PageIndicatorDecoration();

                liveAdapter = new LiveMatchAdapter(liveMatches, branchName, V(), new LiveAdapterListener(this));
                LinearLayoutManager layoutMangerLive = new LinearLayoutManager(V(), LinearLayoutManager.HORIZONTAL , false);
                recyclerLive.setLayoutManager(layoutMangerLive);
                recyclerLive.a(liveDecoration);
                // Set right after adding, so parseMatch knows the decoration is already on.
                liveDecorationAttached = true;
                Ia snapHelperLive = new Ia();
                snapHelperLive.a(recyclerLive);

                recyclerLive.setAdapter(liveAdapter);

                completedAdapter = new LiveMatchAdapter(completedMatches, branchName, V(), new CompletedAdapterListener(this));
                LinearLayoutManager layoutMangerCompleted = new LinearLayoutManager(V(), LinearLayoutManager.HORIZONTAL , false);
                recyclerCompleted.setLayoutManager(layoutMangerCompleted);
                recyclerCompleted.a(completedDecoration);
                completedDecorationAttached = true;

                Ia snapHelperCompleted = new Ia();
                snapHelperCompleted.a(recyclerCompleted);
                recyclerCompleted.setAdapter(completedAdapter);

                recyclerLive.a(new LiveScrollListener(this));
                recyclerCompleted.a(new CompletedScrollListener(this));

                // The runnables are created last and not posted here; they first run once Ea or an
                // adapter listener posts them.
                liveRefresher = new LiveAutoScroller(this);
                completedRefresher = new CompletedAutoScroller(this);
                AppHelper.logScreen(this.O(), "Tab Live Scores");
                return view;
        }

        /**
         * A node without an "id" child counts as no matches: the whole layout is hidden and the
         * empty text shown. Earlier entries in both lists are kept. Parse errors are printed and
         * dropped, which can leave the loader visible because hiding it is parseMatch's last step.
         */
        private void handleMatchResponse(d_2 matchNode) {
                try {
                        boolean hasMatches = matchNode.b("id");

                        if (hasMatches) {
                                emptyMatches.setVisibility(View.GONE);
                                parseMatch(matchNode);
                                fullMatchLayout.setVisibility(View.VISIBLE);
                        } else {
                                fullMatchLayout.setVisibility(View.GONE);
                                emptyMatches.setVisibility(View.VISIBLE);
                        }
                } catch (Exception s) {
                        s.printStackTrace();
                }
        }

//method called when match details are filled
        public void parseMatch(d_2 matchNode) {
                // Builds one MatchScorecard and upserts it by match id into the list for its
                // status. Setter names do not follow the node keys (trophy feeds venueName, title
                // feeds matchDate, result feeds matchTime). Trace a value by its key, not by the
                // setter.
                MatchScorecard matchScorecard = new MatchScorecard();
                // The match id is kept in overLimit, and the upserts below compare against
                // getOverLimit, so the two must change together.
                matchScorecard.setOverLimit(matchNode.a("id").a(Integer.class));
                // The status picks the target list below: 1 or 2 is live and 3 is completed. Any
                // other value builds the scorecard and discards it.
                Integer status = matchNode.a("status").a(Integer.class);
                matchScorecard.setPlayersPerTeam(status); //pass status in playersPerTeam
                matchScorecard.setVenueName(matchNode.a("trophy").d().toString());
                matchScorecard.setMatchDate(matchNode.a("title").d().toString ());
                matchScorecard.setTeamLogo(matchNode.a("type_str").d().toString());
                matchScorecard.setTournamentName(matchNode.a("venue").a("stadium").d().toString());
                matchScorecard.setResultText(matchNode.a("venue").a("location").d().toString());
                matchScorecard.setMatchType(matchNode.a("date").a("str_date").d().toString());
                matchScorecard.setMatchStatus(matchNode.a("date").a("end_date").d().toString());
                matchScorecard.setMatchId(matchNode.a("date").a("day").d().toString());
                matchScorecard.setMatchTime(matchNode.a("result").d().toString());
                matchScorecard.setLocation(matchNode.a("overs").d().toString());
                matchScorecard.setOpponentName(matchNode.a("reduced_overs").d().toString());
                matchScorecard.setTournamentId(matchNode.a("reduced_method").d().toString());
                matchScorecard.setTeamName(matchNode.a("target").d().toString());
                matchScorecard.setCompleted(matchNode.a("scorecard").a(Boolean.class));

                // Pass 1 reads teamA and pass 2 reads teamB. Each team then gets innings1 and
                // innings2 in the inner loop.
                for (int i = 1; i <= 2; i++) {
                        String tn;
                        if(i == 2)
                                tn = "teamB";
                        else
                                tn = "teamA";
                        TeamScorecard teamScorecard = new TeamScorecard();

                        // Key name goes to shortName, sh_name to logo and logo to teamName.
                        teamScorecard.setShortName(matchNode.a("team").a(tn).a("name").d().toString ());
                        teamScorecard.setLogo(matchNode.a("team").a(tn).a("sh_name").d().toString ());
                        teamScorecard.setTeamName(matchNode.a("team").a(tn).a("logo").d().toString ());
                        for (int k = 1; k <= 2; k++) {
                                Innings innings = new Innings();
                                d_2 inningsIdNode;
                                String in;
                                if(k == 2) {
                                        in = "innings2";
                                        // The innings status lands in extras for innings2, but in
                                        // inningsId for innings1 below.
                                        inningsIdNode = matchNode.a("team").a(tn).a("innings2").a("status");
                                        innings.setExtras(inningsIdNode.a(Integer.class));
                                } else {
                                        in = "innings1";
                                        inningsIdNode = matchNode.a("team").a(tn).a("innings1").a("status");
                                        innings.setInningsId(inningsIdNode.a(Integer.class));
                                }

                                Integer inningsId = matchNode.a("team").a(tn).a(in).a("status").a(Integer.class);
                                // An innings with status 0 keeps only that status value. No runs,
                                // extras or player lists are read for it.
                                if (inningsId != 0) {
                                        innings.setLegalBalls(matchNode.a("team").a(tn).a(in).a("runs").a(Integer.class));
                                        innings.setRunRate(matchNode.a("team").a(tn).a(in).a("overs").a(Float.class));
                                        innings.setWickets(matchNode.a("team").a(tn).a(in).a("wickets").a(Integer.class));
                                        innings.setEconomyRate(matchNode.a("team").a(tn).a(in).a("rr").a(Double.class));
                                        innings.setTeamName(matchNode.a("team").a(tn).a(in).a("run_str").d().toString ());
                                        innings.setCaptainName(matchNode.a("team").a(tn).a(in).a("over_str").d().toString ());
                                        innings.setOvers(matchNode.a("team").a(tn).a(in).a("extras").a("total").a(Integer.class));
                                        innings.setWides(matchNode.a("team").a(tn).a(in).a("extras").a("wide").a(Integer.class));
                                        innings.setNoBalls(matchNode.a("team").a(tn).a(in).a("extras").a("noball").a(Integer.class));
                                        innings.setLegByes(matchNode.a("team").a(tn).a(in).a("extras").a("legbye").a(Integer.class));
                                        innings.setPenalties(matchNode.a("team").a(tn).a(in).a("extras").a("bye").a(Integer.class));

                                        if (matchNode.a("team").a(tn).a(in).a("status").a(Integer.class) != 0) {
                                                d_2 inningsNode = matchNode.a("team").a(tn).a(in).a("batsmen");
                                                String c = inningsNode.a().toString();
                                                ArrayList<BattingStats> battingList = new ArrayList<>();
                                                ArrayList<BowlingStats> bowlingList = new ArrayList<>();
                                                        // Each child of batsmen becomes one BattingStats,
                                                        // and an empty batsmen node gives an empty list. The
                                                        // key how_out is stored as shortName.
                                                        Iterable<d_2> batsmantilda = matchNode.a("team").a(tn).a(in).a("batsmen").a();//batsman
                                                for(d_2 p : batsmantilda)
                                                                {
                                                BattingStats battingStats = new BattingStats();
                                                                        battingStats.setPlayerName(p.a("name").a(String.class));
                                                                        battingStats.setBalls(p.a("balls").a(Integer.class));
                                                                        battingStats.setFours(p.a("4s").a(Integer.class));
                                                                        battingStats.setSixes(p.a("6s").a(Integer.class));
                                                                        battingStats.setStrikeRate(p.a("sr").a(Double.class));
                                                                        battingStats.setShortName(p.a("how_out").a(String.class));
                                                                        battingStats.setRuns(p.a("runs").a(Integer.class));
                                                                        battingList.add(battingStats);

                                                }//end of batsman for
                                                innings.setBattingStats(battingList);

                                                                        // The keys feed these setters: maiden to
                                                                        // runsConceded, overs to economy, wickets to
                                                                        // maidens, runs to wickets, econ to overs.
                                                                        Iterable<d_2> bowlertilda = matchNode.a("team").a(tn).a(in).a("bowler").a();//bowler
                                                                        for(d_2 b : bowlertilda){
                                                                        BowlingStats bowlingStats = new BowlingStats();
                                                                        bowlingStats.setPlayerName(b.a("name").a(String.class));
                                                                        bowlingStats.setRunsConceded(b.a("maiden").a(Integer.class));
                                                                        bowlingStats.setEconomy(b.a("overs").a(Double.class));
                                                                        bowlingStats.setMaidens(b.a("wickets").a(Integer.class));
                                                                        bowlingStats.setWickets(b.a("runs").a(Integer.class));
                                                                        bowlingStats.setOvers(b.a("econ").a(Double.class));
                                                                        bowlingList.add(bowlingStats);
                                                                            }//end of bowler for
                                                                        innings.setBowlingStats(bowlingList);


                                                                                }

                                                                        }

                                                                        if (k == 2)
                                                                        teamScorecard.setInnings2(innings);
                                                                        else
                                                                        teamScorecard.setInnings1(innings);
                                                                }
                                                                if (i == 2)
                                                                matchScorecard.setTeamB(teamScorecard);
                                                                else
                                                                matchScorecard.setTeamA(teamScorecard);
                        }

                        // Upsert by id: a matching entry is replaced in place, otherwise the
                        // scorecard is appended, so repeat updates never duplicate a match.
                        // Example: if live holds ids 7 and 9, an update for 9 replaces index 1 and
                        // one for 12 becomes index 2. Nothing is ever removed, so a match going
                        // from status 2 to 3 also stays in liveMatches.
                        if (status == 1 || status == 2) {
                                boolean found = false;
                                for (int j = 0; j < liveMatches.size(); j++) {
                                        //found match
                                        if (matchNode.a("id").a(Integer.class).equals(liveMatches.get(j).getOverLimit()) ) {
                                                liveMatches.set(j, matchScorecard);
                                                found = true;
                                                break;
                                        }
                                }
                                if(!found)
                                        liveMatches.add(matchScorecard);
                                if(liveMatches.size() > 0)
                                        liveMatchesLayout.setVisibility(View.VISIBLE);
                                else
                                        liveMatchesLayout.setVisibility(View.GONE);

                                // With one match or none the indicator is taken off. Once a second
                                // match arrives the flag is false, so it is put back exactly once.
                                if(liveMatches.size() <= 1) {
                                        recyclerLive.b(liveDecoration);
                                        liveDecorationAttached = false;
                                } else {
                                        if(!liveDecorationAttached) {
                                                recyclerLive.a(liveDecoration);
                                                liveDecorationAttached = true;
                                        }
                                }
                                liveAdapter.c();
                        }
                        else if(status == 3) {
                                boolean found = false;
                                for (int j = 0; j < completedMatches.size(); j++) {
                                        //found match
                                        if (matchNode.a("id").a(Integer.class).equals(completedMatches.get(j).getOverLimit()) ) {
                                                completedMatches.set(j, matchScorecard);
                                                found = true;
                                                break;
                                        }
                                }
                                if(!found)
                                        completedMatches.add(matchScorecard);

                                if(completedMatches.size() > 0)
                                        completedMatchesLayout.setVisibility(View.VISIBLE);
                                else
                                        completedMatchesLayout.setVisibility(View.GONE);

                                // This follows the same one-or-fewer rule as the live carousel,
                                // with its own flag.
                                if(completedMatches.size() <= 1) {
                                        recyclerCompleted.b(completedDecoration);
                                        completedDecorationAttached = false;
                                } else {
                                        if(!completedDecorationAttached) {
                                                recyclerCompleted.a(completedDecoration);
                                                completedDecorationAttached = true;
                                        }
                                }

                                completedAdapter.c();
                        }

                // The loader is hidden after every parsed node, whatever its status.
                matchLoader.setVisibility(View.GONE);
        }

        private void loadMatches() {

                // This class never sets showLoader, so by default no loader is shown before the
                // request.
                if (showLoader)
                        matchLoader.setVisibility(View.VISIBLE);
                matchRequest.a(new ScoreUpdateCallback(this));
        }
}
