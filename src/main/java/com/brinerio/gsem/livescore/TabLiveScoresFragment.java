/*
 * Shows one Firebase Realtime Database branch of match scorecards as two horizontal carousels that
 * page one card at a time: one for live matches and one for completed matches. onCreateView binds
 * the views, points matchRequest at the branch named in the arguments and attaches a
 * ScoreUpdateCallback. It then builds the adapters, snap helpers, page-indicator decorations,
 * scroll listeners and the two refresher runnables. Each match node passed to handleMatchResponse
 * is parsed into a MatchScorecard and upserted by id into liveMatches or completedMatches
 * according to its status. The shared handler, refreshDelay and both runnables are also driven by
 * onResume, onPause and the adapter listeners, and onDestroyView detaches the Firebase listener.
 */
package com.brinerio.gsem.livescore;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.PagerSnapHelper;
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

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class TabLiveScoresFragment extends Fragment {
        RecyclerView recyclerLive;
        RecyclerView recyclerCompleted;
        TextView emptyMatches;
        LinearLayout fullMatchLayout;
        LinearLayout liveMatchesLayout;
        LinearLayout completedMatchesLayout;
        FrameLayout matchLoader;
        private FirebaseDatabase matchDataManager;
        private DatabaseReference matchRequest;
        private ChildEventListener matchListener;

        /**
         * Lists handed to the two adapters in onCreateView. parseMatch edits them in place and
         * then calls notifyDataSetChanged on the matching adapter.
         */
        ArrayList<MatchScorecard> liveMatches = new ArrayList<>();
        ArrayList<MatchScorecard> completedMatches = new ArrayList<>();
        private String branchName;
        /**
         * Read only by loadMatches: when true, matchLoader is made visible before the listener is
         * attached. parseMatch hides it again after each node it parses.
         */
        boolean showLoader = false;
        LiveMatchAdapter liveAdapter;
        LiveMatchAdapter completedAdapter;
        PageIndicatorDecoration completedDecoration;
        PageIndicatorDecoration liveDecoration;
        /**
         * Delay in milliseconds for every re-post of a refresher, used by onResume and by both
         * adapter listeners.
         */
        int refreshDelay = 6000;// refresh after 6 seconds
        Runnable liveRefresher;
        Runnable completedRefresher;
        /**
         * True while liveDecoration is added to recyclerLive. parseMatch checks it so the
         * decoration is added at most once when the list grows past one match, and is removed when
         * the list drops to one match or none.
         */
        boolean liveDecorationAttached;
        /**
         * Bound to the looper of the thread that constructs the fragment. Every refresher post and
         * removal goes through this one instance, so removeCallbacks here cancels posts made by
         * the adapter listeners too.
         */
        final Handler handler = new Handler();
        boolean completedDecorationAttached = false;
        int lastScrollOffset = 0;
        /**
         * Index of the live card in view, written by LiveScrollListener as the horizontal scroll
         * offset divided by the width of the first child.
         */
        int currentPosition = 0;

        /**
         * Gives code outside this class a way to run the private handleMatchResponse on a given
         * fragment.
         */
        static void callHandleMatchResponse(TabLiveScoresFragment fragment, DataSnapshot matchNode) {
                fragment.handleMatchResponse(matchNode);
        }

        /**
         * Restarts both timers from a full refreshDelay. Removing first means a resume never
         * leaves two pending posts of the same runnable, and the null checks skip any runnable
         * onCreateView has not yet created.
         */
        @Override
        public void onResume() {
                super.onResume();
                if (liveRefresher != null) {
                        handler.removeCallbacks(liveRefresher);
                        handler.postDelayed(liveRefresher, refreshDelay);
                }
                if (completedRefresher != null) {
                        handler.removeCallbacks(completedRefresher);
                        handler.postDelayed(completedRefresher, refreshDelay);
                }
        }

        /**
         * Cancels pending refresher posts so neither runs while the fragment is paused; onResume
         * posts them again.
         */
        @Override
        public void onPause() {
                super.onPause();
                handler.removeCallbacks(liveRefresher);
                handler.removeCallbacks(completedRefresher);
        }

        /**
         * Detaches the child listener that loadMatches attached, so match nodes stop reaching
         * parseMatch once the bound views are gone. Clearing matchListener makes a repeated call
         * skip the removal.
         */
        @Override
        public void onDestroyView() {
                if (matchRequest != null && matchListener != null) {
                        matchRequest.removeEventListener(matchListener);
                        matchListener = null;
                }
                super.onDestroyView();
        }

        public static TabLiveScoresFragment newInstance(String branch) {
                TabLiveScoresFragment myFragment = new TabLiveScoresFragment();

                Bundle args = new Bundle();
                // The key "branchName" must match the one read back in onCreate(Bundle).
                args.putString("branchName", branch);
                myFragment.setArguments(args);

                return myFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // branchName is set only when arguments exist; newInstance always supplies them,
                // under the key also read here.
                if (getArguments() != null)
                        branchName = getArguments().getString("branchName");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                View view = inflater.inflate(R.layout.tab_fragment_live_scores, container, false);
                ButterKnife.bind(this, view);
                // matchRequest must be assigned before loadMatches, which attaches the listener to
                // it.
                matchDataManager = FirebaseDatabase.getInstance();
                matchRequest = matchDataManager.getReference().child(branchName);
                // loadMatches runs before the adapters, decorations and recycler setup below
                // exist. parseMatch uses all of them, so no node may be parsed until this method
                // has returned.
                loadMatches();

                completedDecoration = new PageIndicatorDecoration();
                liveDecoration = new PageIndicatorDecoration();

                // LiveAdapterListener pauses both refreshers while a card is open and re-posts
                // them when it closes.
                liveAdapter = new LiveMatchAdapter(liveMatches, branchName, getContext(), new LiveAdapterListener(this));
                LinearLayoutManager layoutMangerLive = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL , false);
                recyclerLive.setLayoutManager(layoutMangerLive);
                recyclerLive.addItemDecoration(liveDecoration);
                // Matches the real state of the decoration, so the first parseMatch call with a
                // single match removes it and later growth re-adds it only once.
                liveDecorationAttached = true;
                // PagerSnapHelper settles each fling on exactly one card. This gives the
                // page-per-card layout that LiveScrollListener's offset divided by card width
                // assumes.
                PagerSnapHelper snapHelperLive = new PagerSnapHelper();
                snapHelperLive.attachToRecyclerView(recyclerLive);

                recyclerLive.setAdapter(liveAdapter);

                completedAdapter = new LiveMatchAdapter(completedMatches, branchName, getContext(), new CompletedAdapterListener(this));
                LinearLayoutManager layoutMangerCompleted = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL , false);
                recyclerCompleted.setLayoutManager(layoutMangerCompleted);
                recyclerCompleted.addItemDecoration(completedDecoration);
                completedDecorationAttached = true;

                PagerSnapHelper snapHelperCompleted = new PagerSnapHelper();
                snapHelperCompleted.attachToRecyclerView(recyclerCompleted);
                recyclerCompleted.setAdapter(completedAdapter);

                // LiveScrollListener updates currentPosition as the user scrolls. On the last live
                // card it sets liveAdapter on recyclerLive again 6000 ms later, replacing any
                // reset already pending.
                recyclerLive.addOnScrollListener(new LiveScrollListener(this));
                recyclerCompleted.addOnScrollListener(new CompletedScrollListener(this));

                // The runnables are created last and not posted here; they first run once onResume or an
                // adapter listener posts them.
                liveRefresher = new LiveAutoScroller(this);
                completedRefresher = new CompletedAutoScroller(this);
                AppHelper.trackScreen(this.getActivity(), "Tab Live Scores");
                return view;
        }

        /**
         * A node counts as a match only if it has an id child; otherwise the match area is hidden
         * and the empty message shown, and the lists are left alone. Any exception from parseMatch
         * is printed and dropped. Because the lists change only at the end of parseMatch, a
         * failing node leaves them, and matchLoader, as they were.
         */
        private void handleMatchResponse(DataSnapshot matchNode) {
                try {
                        boolean hasMatches = matchNode.hasChild("id");

                        if (hasMatches) {
                                emptyMatches.setVisibility(View.GONE);
                                parseMatch(matchNode);
                                // Reached only when parseMatch returns normally, so a node that
                                // fails to parse does not reveal the match area in this call.
                                fullMatchLayout.setVisibility(View.VISIBLE);
                        } else {
                                fullMatchLayout.setVisibility(View.GONE);
                                emptyMatches.setVisibility(View.VISIBLE);
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

//method called when match details are filled
        public void parseMatch(DataSnapshot matchNode) {
                // Builds a complete MatchScorecard from the node before either list changes, then
                // files it by integer status: 1 or 2 go into liveMatches, 3 moves out of
                // liveMatches and into completedMatches, and any other value goes into neither
                // list. The match id is stored through setOverLimit and read back with
                // getOverLimit as the key for both upserts.
                MatchScorecard matchScorecard = new MatchScorecard();
                matchScorecard.setOverLimit(matchNode.child("id").getValue(Integer.class));
                // status is unboxed by the == comparisons at the end, so a node without a status
                // child throws a NullPointerException there, after the scorecard is built but
                // before any list changes.
                Integer status = matchNode.child("status").getValue(Integer.class);
                matchScorecard.setPlayersPerTeam(status); //pass status in playersPerTeam
                // Each of these fields calls getValue().toString(), so each child must exist: a
                // missing child gives null and throws, which ends the parse before the lists are
                // touched.
                matchScorecard.setVenueName(matchNode.child("trophy").getValue().toString());
                matchScorecard.setMatchDate(matchNode.child("title").getValue().toString ());
                matchScorecard.setTeamLogo(matchNode.child("type_str").getValue().toString());
                matchScorecard.setTournamentName(matchNode.child("venue").child("stadium").getValue().toString());
                matchScorecard.setResultText(matchNode.child("venue").child("location").getValue().toString());
                matchScorecard.setMatchType(matchNode.child("date").child("str_date").getValue().toString());
                matchScorecard.setMatchStatus(matchNode.child("date").child("end_date").getValue().toString());
                matchScorecard.setMatchId(matchNode.child("date").child("day").getValue().toString());
                matchScorecard.setMatchTime(matchNode.child("result").getValue().toString());
                matchScorecard.setLocation(matchNode.child("overs").getValue().toString());
                matchScorecard.setOpponentName(matchNode.child("reduced_overs").getValue().toString());
                matchScorecard.setTournamentId(matchNode.child("reduced_method").getValue().toString());
                matchScorecard.setTeamName(matchNode.child("target").getValue().toString());
                matchScorecard.setCompleted(matchNode.child("scorecard").getValue(Boolean.class));

                // Two passes: i = 1 reads teamA and i = 2 reads teamB. The same i chooses setTeamA
                // or setTeamB at the end of the pass.
                for (int i = 1; i <= 2; i++) {
                        String tn;
                        if(i == 2)
                                tn = "teamB";
                        else
                                tn = "teamA";
                        TeamScorecard teamScorecard = new TeamScorecard();

                        teamScorecard.setShortName(matchNode.child("team").child(tn).child("name").getValue().toString ());
                        teamScorecard.setLogo(matchNode.child("team").child(tn).child("sh_name").getValue().toString ());
                        teamScorecard.setTeamName(matchNode.child("team").child(tn).child("logo").getValue().toString ());
                        // Two passes per team: k = 1 reads innings1 and k = 2 reads innings2. The
                        // innings status is stored before the check below, through setInningsId
                        // for innings1 and through setExtras for innings2.
                        for (int k = 1; k <= 2; k++) {
                                Innings innings = new Innings();
                                DataSnapshot inningsIdNode;
                                String in;
                                if(k == 2) {
                                        in = "innings2";
                                        inningsIdNode = matchNode.child("team").child(tn).child("innings2").child("status");
                                        innings.setExtras(inningsIdNode.getValue(Integer.class));
                                } else {
                                        in = "innings1";
                                        inningsIdNode = matchNode.child("team").child(tn).child("innings1").child("status");
                                        innings.setInningsId(inningsIdNode.getValue(Integer.class));
                                }

                                Integer inningsId = matchNode.child("team").child(tn).child(in).child("status").getValue(Integer.class);
                                // A status of 0 marks an innings with no play. Such an Innings
                                // keeps only the status set above and gets no totals, batting list
                                // or bowling list; for example, teamB innings2 with status 0 has
                                // only setExtras(0) called on it. A missing status unboxes null
                                // here and throws.
                                if (inningsId != 0) {
                                        // Totals, the two display strings and the extras breakdown
                                        // are read only for an innings with play, each key going
                                        // to the setter on its own line.
                                        innings.setLegalBalls(matchNode.child("team").child(tn).child(in).child("runs").getValue(Integer.class));
                                        innings.setRunRate(matchNode.child("team").child(tn).child(in).child("overs").getValue(Float.class));
                                        innings.setWickets(matchNode.child("team").child(tn).child(in).child("wickets").getValue(Integer.class));
                                        innings.setEconomyRate(matchNode.child("team").child(tn).child(in).child("rr").getValue(Double.class));
                                        innings.setTeamName(matchNode.child("team").child(tn).child(in).child("run_str").getValue().toString ());
                                        innings.setCaptainName(matchNode.child("team").child(tn).child(in).child("over_str").getValue().toString ());
                                        innings.setOvers(matchNode.child("team").child(tn).child(in).child("extras").child("total").getValue(Integer.class));
                                        innings.setWides(matchNode.child("team").child(tn).child(in).child("extras").child("wide").getValue(Integer.class));
                                        innings.setNoBalls(matchNode.child("team").child(tn).child(in).child("extras").child("noball").getValue(Integer.class));
                                        innings.setLegByes(matchNode.child("team").child(tn).child(in).child("extras").child("legbye").getValue(Integer.class));
                                        innings.setPenalties(matchNode.child("team").child(tn).child(in).child("extras").child("bye").getValue(Integer.class));

                                        if (matchNode.child("team").child(tn).child(in).child("status").getValue(Integer.class) != 0) {
                                                DataSnapshot inningsNode = matchNode.child("team").child(tn).child(in).child("batsmen");
                                                String c = inningsNode.getChildren().toString();
                                                // Both lists are created anew for each innings, so
                                                // players from one innings never carry into another.
                                                ArrayList<BattingStats> battingList = new ArrayList<>();
                                                ArrayList<BowlingStats> bowlingList = new ArrayList<>();
                                                        Iterable<DataSnapshot> batsmantilda = matchNode.child("team").child(tn).child(in).child("batsmen").getChildren();//batsman
                                                // One BattingStats per child of batsmen, appended in
                                                // the order getChildren() returns them.
                                                for(DataSnapshot p : batsmantilda)
                                                                {
                                                BattingStats battingStats = new BattingStats();
                                                                        battingStats.setPlayerName(p.child("name").getValue(String.class));
                                                                        battingStats.setBalls(p.child("balls").getValue(Integer.class));
                                                                        battingStats.setFours(p.child("4s").getValue(Integer.class));
                                                                        battingStats.setSixes(p.child("6s").getValue(Integer.class));
                                                                        battingStats.setStrikeRate(p.child("sr").getValue(Double.class));
                                                                        battingStats.setShortName(p.child("how_out").getValue(String.class));
                                                                        battingStats.setRuns(p.child("runs").getValue(Integer.class));
                                                                        battingList.add(battingStats);

                                                }//end of batsman for
                                                innings.setBattingStats(battingList);

                                                                        // Each key feeds its own setter: maiden to
                                                                        // maidens, overs to overs, wickets to
                                                                        // wickets, runs to runsConceded, econ to economy.
                                                                        Iterable<DataSnapshot> bowlertilda = matchNode.child("team").child(tn).child(in).child("bowler").getChildren();//bowler
                                                                        // Built the same way as the batting list, one
                                                                        // BowlingStats per child of bowler.
                                                                        for(DataSnapshot b : bowlertilda){
                                                                        BowlingStats bowlingStats = new BowlingStats();
                                                                        bowlingStats.setPlayerName(b.child("name").getValue(String.class));
                                                                        bowlingStats.setMaidens(b.child("maiden").getValue(Integer.class));
                                                                        bowlingStats.setOvers(b.child("overs").getValue(Double.class));
                                                                        bowlingStats.setWickets(b.child("wickets").getValue(Integer.class));
                                                                        bowlingStats.setRunsConceded(b.child("runs").getValue(Integer.class));
                                                                        bowlingStats.setEconomy(b.child("econ").getValue(Double.class));
                                                                        bowlingList.add(bowlingStats);
                                                                            }//end of bowler for
                                                                        innings.setBowlingStats(bowlingList);


                                                                                }

                                                                        }

                                                                        // After a normal return each team holds an Innings
                                                                        // in both slots, including innings whose status was
                                                                        // 0.
                                                                        if (k == 2)
                                                                        teamScorecard.setInnings2(innings);
                                                                        else
                                                                        teamScorecard.setInnings1(innings);
                                                                }
                                                                // teamA is set on the first pass and teamB on the
                                                                // second.
                                                                if (i == 2)
                                                                matchScorecard.setTeamB(teamScorecard);
                                                                else
                                                                matchScorecard.setTeamA(teamScorecard);
                        }

                        // Upsert by id: a matching entry is replaced in place, otherwise the
                        // scorecard is appended, so repeat updates never duplicate a match.
                        // Example: if live holds ids 7 and 9, an update for 9 replaces index 1 and
                        // one for 12 becomes index 2. A match going from status 2 to 3 is taken
                        // out of liveMatches in the status 3 branch.
                        if (status == 1 || status == 2) {
                                boolean found = false;
                                // Integer.equals compares values rather than references, so the
                                // same id from two different snapshots still matches.
                                for (int j = 0; j < liveMatches.size(); j++) {
                                        //found match
                                        if (matchNode.child("id").getValue(Integer.class).equals(liveMatches.get(j).getOverLimit()) ) {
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

                                // Page dots show only when there are two or more cards. For
                                // example, the first live match leaves size 1 and removes the
                                // decoration added in onCreateView. A second match makes size 2
                                // and adds it back, and the flag prevents a duplicate add on later
                                // updates.
                                if(liveMatches.size() <= 1) {
                                        recyclerLive.removeItemDecoration(liveDecoration);
                                        liveDecorationAttached = false;
                                } else {
                                        if(!liveDecorationAttached) {
                                                recyclerLive.addItemDecoration(liveDecoration);
                                                liveDecorationAttached = true;
                                        }
                                }
                                // notifyDataSetChanged rebinds every card, covering both an
                                // in-place replace and an append.
                                liveAdapter.notifyDataSetChanged();
                        }
                        else if(status == 3) {
                                // A finished match leaves the live list first; the loop stops at
                                // the first id match, and removal shifts later cards left. For
                                // example, if live holds 7 and 9, status 3 for 9 removes index 1,
                                // one card remains, and the dots are removed.
                                for (int j = 0; j < liveMatches.size(); j++) {
                                        if (matchNode.child("id").getValue(Integer.class).equals(liveMatches.get(j).getOverLimit()) ) {
                                                liveMatches.remove(j);
                                                if (liveMatches.isEmpty())
                                                        liveMatchesLayout.setVisibility(View.GONE);
                                                if (liveMatches.size() <= 1) {
                                                        recyclerLive.removeItemDecoration(liveDecoration);
                                                        liveDecorationAttached = false;
                                                }
                                                liveAdapter.notifyDataSetChanged();
                                                break;
                                        }
                                }
                                // The same upsert as in the live branch then runs on
                                // completedMatches. A status 3 node that was never live is still
                                // added, and a repeat replaces its earlier copy.
                                boolean found = false;
                                for (int j = 0; j < completedMatches.size(); j++) {
                                        //found match
                                        if (matchNode.child("id").getValue(Integer.class).equals(completedMatches.get(j).getOverLimit()) ) {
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

                                // Same one-card rule for the completed carousel's dots, with
                                // completedDecorationAttached preventing a second add.
                                if(completedMatches.size() <= 1) {
                                        recyclerCompleted.removeItemDecoration(completedDecoration);
                                        completedDecorationAttached = false;
                                } else {
                                        if(!completedDecorationAttached) {
                                                recyclerCompleted.addItemDecoration(completedDecoration);
                                                completedDecorationAttached = true;
                                        }
                                }

                                completedAdapter.notifyDataSetChanged();
                        }

                // Runs for every node that parses, whatever its status, so the loader is hidden
                // after the first parsed match even if that match goes into neither list.
                matchLoader.setVisibility(View.GONE);
        }

        /**
         * Attaches a ScoreUpdateCallback as the child listener on matchRequest. The instance is
         * kept in matchListener so onDestroyView can remove the same one; each call adds a further
         * listener.
         */
        private void loadMatches() {

                if (showLoader)
                        matchLoader.setVisibility(View.VISIBLE);
                matchListener = new ScoreUpdateCallback(this);
                matchRequest.addChildEventListener(matchListener);
        }
}
