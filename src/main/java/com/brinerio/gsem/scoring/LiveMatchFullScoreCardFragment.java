package com.brinerio.gsem.scoring;

import a.b.h.a.G;
import a.b.h.a.k;
import a.b.h.a.n;
import a.b.h.a.u;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchScorecard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveMatchFullScoreCardFragment extends k {

    static FullScoreListener listener;

    TabLayout tabLayout;
    ViewPager viewPager;
    LottieAnimationView pageLoading;
    MatchScorecard matchDetails;

    FullScorePagerAdapter pagerAdapter;

    public LiveMatchFullScoreCardFragment() {
    }

    /**
     * Creates the fragment with the scorecard stored under "matchDet" and sets the listener that
     * every instance of this class shares.
     */
    public static LiveMatchFullScoreCardFragment newInstance(MatchScorecard matchDetails, FullScoreListener fullScoreListener) {
        LiveMatchFullScoreCardFragment fragment = new LiveMatchFullScoreCardFragment();
        Bundle args = new Bundle();
        // The view-creation method reads the scorecard back under this same key, so the two
        // spellings must match.
        args.putParcelable("matchDet", matchDetails);
        fragment.n(args);
        // The listener is static, so each call replaces it for all instances, and callbacks from
        // an older instance go to the newest listener.
        listener = fullScoreListener;
        return fragment;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @Override
    public void Fa() {
        super.Fa();
        // When there is no dialog, the window is left as it is.
        Dialog dialog = Ta();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    /**
     * Rebuilds every tab from a new scorecard. This needs viewPager, tabLayout and pagerAdapter,
     * which are set only once the view has been created, so calling it earlier throws.
     */
    public void updateMatch(MatchScorecard matchScorecard) {
        // The old pages, titles and tabs are cleared, and the pager and tabs are detached before
        // the rebuild, so no stale tab is left pointing at a removed page.
        viewPager.removeAllViews();
        pagerAdapter.clearPages();
        tabLayout.c();
        matchDetails = null;
        matchDetails = matchScorecard;
        viewPager.setAdapter(null);
        tabLayout.setupWithViewPager(null);
        populateScoreTables();
    }

    @Override
    public Dialog o(Bundle savedInstanceState) {
        Dialog dialog = super.o(savedInstanceState);
        Window window = dialog.getWindow();
        // Android requires a window feature to be requested before content is added, so this has
        // to happen before the dialog is returned.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_score_card, container, true);
        // Binding has to come first, because populateScoreTables uses viewPager and tabLayout,
        // which only the binding assigns.
        ButterKnife.bind(this, view);
        matchDetails = (MatchScorecard) T().getParcelable("matchDet");
        // The adapter must exist before populateScoreTables adds pages to it.
        pagerAdapter = new FullScorePagerAdapter(U());
        populateScoreTables();
        AppHelper.trackScreen(O(), "Live Match Full Score Card");
        return view;
    }

    /**
     * Adds up to four tabs in a fixed order: team A innings 1, team B innings 1, team A innings 2,
     * team B innings 2. An innings with a zero ball count gets no tab.
     */
    private void populateScoreTables() {
        // Any other exception, such as a null team, innings or match type, skips the remaining
        // innings and the adapter attach. The listener is still told the score has loaded.
        try {
            String matchType = matchDetails.getMatchType();
            if (matchDetails.getTeamA().getFirstInnings().getLegalBalls() != 0) {
                // Totals use lowercase keys and player rows use uppercase keys. Whatever reads
                // this JSON string must use the same spelling and case.
                JSONObject table1 = new JSONObject();
                try {
                    table1.put("runs", matchDetails.getTeamA().getFirstInnings().getRuns());
                    table1.put("wickets", matchDetails.getTeamA().getFirstInnings().getWickets());
                    table1.put("over_str", matchDetails.getTeamA().getFirstInnings().getOverStr());
                    table1.put("extras", matchDetails.getTeamA().getFirstInnings().getExtras());

                    JSONArray batsmen = new JSONArray();
                    JSONObject batsman;

                    for (int i = 0; i < matchDetails.getTeamA().getFirstInnings().getBatsmen().size(); i++) {
                        batsman = new JSONObject();
                        batsman.put("FULL_NAME", matchDetails.getTeamA().getFirstInnings().getBatsmen().get(i).getPlayerName());
                        batsman.put("RUNS", matchDetails.getTeamA().getFirstInnings().getBatsmen().get(i).getRuns());
                        batsman.put("BALLS", matchDetails.getTeamA().getFirstInnings().getBatsmen().get(i).getBalls());
                        batsman.put("4S", matchDetails.getTeamA().getFirstInnings().getBatsmen().get(i).getFours());
                        batsman.put("6S", matchDetails.getTeamA().getFirstInnings().getBatsmen().get(i).getSixes());
                        batsman.put("STRIKE_RATE", matchDetails.getTeamA().getFirstInnings().getBatsmen().get(i).getStrikeRate());
                        batsman.put("OUT_TEXT", matchDetails.getTeamA().getFirstInnings().getBatsmen().get(i).getOutText());
                        batsmen.put(batsman);
                    }
                    table1.put("batsman", batsmen);

                    JSONArray bowlers = new JSONArray();
                    JSONObject bowler;
                    for (int i = 0; i < matchDetails.getTeamA().getFirstInnings().getBowlers().size(); i++) {
                        bowler = new JSONObject();
                        bowler.put("FULL_NAME", matchDetails.getTeamA().getFirstInnings().getBowlers().get(i).getPlayerName());
                        bowler.put("RUNS", matchDetails.getTeamA().getFirstInnings().getBowlers().get(i).getRuns());
                        bowler.put("ECONOMY", matchDetails.getTeamA().getFirstInnings().getBowlers().get(i).getEconomy());
                        bowler.put("MAIDEN", matchDetails.getTeamA().getFirstInnings().getBowlers().get(i).getMaidens());
                        bowler.put("WICKETS", matchDetails.getTeamA().getFirstInnings().getBowlers().get(i).getWickets());
                        bowler.put("OVERS", matchDetails.getTeamA().getFirstInnings().getBowlers().get(i).getOvers());
                        bowlers.put(bowler);
                    }
                    table1.put("bowler", bowlers);

                    TeamScoreFragment fragment = TeamScoreFragment.newInstance(table1.toString());
                    // The " Inn 1" or " Inn 2" suffix is added only when the match type is exactly
                    // "Test", compared case-sensitively. For any other type, a team's second
                    // innings tab has the same title as its first.
                    pagerAdapter.addPage(fragment, matchType.equals("Test") ?
                            matchDetails.getTeamA().getName() + " Inn 1" : matchDetails.getTeamA().getName());
                } catch (JSONException e) {
                }

            }
            if (matchDetails.getTeamB().getFirstInnings().getLegalBalls() != 0) {
                JSONObject table2 = new JSONObject();
                try {
                    table2.put("runs", matchDetails.getTeamB().getFirstInnings().getRuns());
                    table2.put("wickets", matchDetails.getTeamB().getFirstInnings().getWickets());
                    table2.put("over_str", matchDetails.getTeamB().getFirstInnings().getOverStr());
                    table2.put("extras", matchDetails.getTeamB().getFirstInnings().getExtras());

                    JSONArray batsman1 = new JSONArray();
                    JSONObject batsman;
                    for (int i = 0; i < matchDetails.getTeamB().getFirstInnings().getBatsmen().size(); i++) {
                        batsman = new JSONObject();
                        batsman.put("FULL_NAME", matchDetails.getTeamB().getFirstInnings().getBatsmen().get(i).getPlayerName());
                        batsman.put("RUNS", matchDetails.getTeamB().getFirstInnings().getBatsmen().get(i).getRuns());
                        batsman.put("BALLS", matchDetails.getTeamB().getFirstInnings().getBatsmen().get(i).getBalls());
                        batsman.put("4S", matchDetails.getTeamB().getFirstInnings().getBatsmen().get(i).getFours());
                        batsman.put("6S", matchDetails.getTeamB().getFirstInnings().getBatsmen().get(i).getSixes());
                        batsman.put("STRIKE_RATE", matchDetails.getTeamB().getFirstInnings().getBatsmen().get(i).getStrikeRate());
                        batsman.put("OUT_TEXT", matchDetails.getTeamB().getFirstInnings().getBatsmen().get(i).getOutText());
                        batsman1.put(batsman);
                    }
                    table2.put("batsman", batsman1);

                    JSONArray bowler1 = new JSONArray();
                    JSONObject bowler;
                    for (int i = 0; i < matchDetails.getTeamB().getFirstInnings().getBowlers().size(); i++) {
                        bowler = new JSONObject();
                        bowler.put("FULL_NAME", matchDetails.getTeamB().getFirstInnings().getBowlers().get(i).getPlayerName());
                        bowler.put("RUNS", matchDetails.getTeamB().getFirstInnings().getBowlers().get(i).getRuns());
                        bowler.put("ECONOMY", matchDetails.getTeamB().getFirstInnings().getBowlers().get(i).getEconomy());
                        bowler.put("MAIDEN", matchDetails.getTeamB().getFirstInnings().getBowlers().get(i).getMaidens());
                        bowler.put("WICKETS", matchDetails.getTeamB().getFirstInnings().getBowlers().get(i).getWickets());
                        bowler.put("OVERS", matchDetails.getTeamB().getFirstInnings().getBowlers().get(i).getOvers());
                        bowler1.put(bowler);
                    }
                    table2.put("bowler", bowler1);

                    TeamScoreFragment fragment = TeamScoreFragment.newInstance(table2.toString());
                    pagerAdapter.addPage(fragment, matchType.equals("Test") ?
                            matchDetails.getTeamB().getName() + " Inn 1" : matchDetails.getTeamB().getName());
                } catch (JSONException e) {
                }
            }
            // Second innings are checked with getTotalBalls, while first innings are checked with
            // getLegalBalls.
            if (matchDetails.getTeamA().getSecondInnings().getTotalBalls() != 0) {
                JSONObject table3 = new JSONObject();
                try {
                    table3.put("runs", matchDetails.getTeamA().getSecondInnings().getRuns());
                    table3.put("wickets", matchDetails.getTeamA().getSecondInnings().getWickets());
                    table3.put("over_str", matchDetails.getTeamA().getSecondInnings().getOverStr());
                    table3.put("extras", matchDetails.getTeamA().getSecondInnings().getExtras());

                    JSONArray batsman5 = new JSONArray();
                    JSONObject batsman;
                    for (int i = 0; i < matchDetails.getTeamA().getSecondInnings().getBatsmen().size(); i++) {
                        batsman = new JSONObject();
                        batsman.put("FULL_NAME", matchDetails.getTeamA().getSecondInnings().getBatsmen().get(i).getPlayerName());
                        batsman.put("RUNS", matchDetails.getTeamA().getSecondInnings().getBatsmen().get(i).getRuns());
                        batsman.put("BALLS", matchDetails.getTeamA().getSecondInnings().getBatsmen().get(i).getBalls());
                        batsman.put("4S", matchDetails.getTeamA().getSecondInnings().getBatsmen().get(i).getFours());
                        batsman.put("6S", matchDetails.getTeamA().getSecondInnings().getBatsmen().get(i).getSixes());
                        batsman.put("STRIKE_RATE", matchDetails.getTeamA().getSecondInnings().getBatsmen().get(i).getStrikeRate());
                        batsman.put("OUT_TEXT", matchDetails.getTeamA().getSecondInnings().getBatsmen().get(i).getOutText());
                        batsman5.put(batsman);
                    }
                    table3.put("batsman", batsman5);

                    JSONArray bowler1 = new JSONArray();
                    JSONObject bowler;
                    for (int i = 0; i < matchDetails.getTeamA().getSecondInnings().getBowlers().size(); i++) {
                        bowler = new JSONObject();
                        bowler.put("FULL_NAME", matchDetails.getTeamA().getSecondInnings().getBowlers().get(i).getPlayerName());
                        bowler.put("RUNS", matchDetails.getTeamA().getSecondInnings().getBowlers().get(i).getRuns());
                        bowler.put("ECONOMY", matchDetails.getTeamA().getSecondInnings().getBowlers().get(i).getEconomy());
                        bowler.put("MAIDEN", matchDetails.getTeamA().getSecondInnings().getBowlers().get(i).getMaidens());
                        bowler.put("WICKETS", matchDetails.getTeamA().getSecondInnings().getBowlers().get(i).getWickets());
                        bowler.put("OVERS", matchDetails.getTeamA().getSecondInnings().getBowlers().get(i).getOvers());
                        bowler1.put(bowler);
                    }
                    table3.put("bowler", bowler1);

                    TeamScoreFragment fragment = TeamScoreFragment.newInstance(table3.toString());
                    pagerAdapter.addPage(fragment, matchType.equals("Test") ?
                            matchDetails.getTeamA().getName() + " Inn 2" : matchDetails.getTeamA().getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            if (matchDetails.getTeamB().getSecondInnings().getTotalBalls() != 0) {
                JSONObject table4 = new JSONObject();
                try {
                    table4.put("runs", matchDetails.getTeamB().getSecondInnings().getRuns());
                    table4.put("wickets", matchDetails.getTeamB().getSecondInnings().getWickets());
                    table4.put("over_str", matchDetails.getTeamB().getSecondInnings().getOverStr());
                    table4.put("extras", matchDetails.getTeamB().getSecondInnings().getExtras());

                    JSONArray batsman1 = new JSONArray();
                    JSONObject batsman;
                    for (int i = 0; i < matchDetails.getTeamB().getSecondInnings().getBatsmen().size(); i++) {
                        batsman = new JSONObject();
                        batsman.put("FULL_NAME", matchDetails.getTeamB().getSecondInnings().getBatsmen().get(i).getPlayerName());
                        batsman.put("RUNS", matchDetails.getTeamB().getSecondInnings().getBatsmen().get(i).getRuns());
                        batsman.put("BALLS", matchDetails.getTeamB().getSecondInnings().getBatsmen().get(i).getBalls());
                        batsman.put("4S", matchDetails.getTeamB().getSecondInnings().getBatsmen().get(i).getFours());
                        batsman.put("6S", matchDetails.getTeamB().getSecondInnings().getBatsmen().get(i).getSixes());
                        batsman.put("STRIKE_RATE", matchDetails.getTeamB().getSecondInnings().getBatsmen().get(i).getStrikeRate());
                        batsman.put("OUT_TEXT", matchDetails.getTeamB().getSecondInnings().getBatsmen().get(i).getOutText());
                        batsman1.put(batsman);
                    }
                    table4.put("batsman", batsman1);
                    JSONArray bowler1 = new JSONArray();
                    JSONObject bowler;
                    for (int i = 0; i < matchDetails.getTeamB().getSecondInnings().getBowlers().size(); i++) {
                        bowler = new JSONObject();
                        bowler.put("FULL_NAME", matchDetails.getTeamB().getSecondInnings().getBowlers().get(i).getPlayerName());
                        bowler.put("RUNS", matchDetails.getTeamB().getSecondInnings().getBowlers().get(i).getRuns());
                        bowler.put("ECONOMY", matchDetails.getTeamB().getSecondInnings().getBowlers().get(i).getEconomy());
                        bowler.put("MAIDEN", matchDetails.getTeamB().getSecondInnings().getBowlers().get(i).getMaidens());
                        bowler.put("WICKETS", matchDetails.getTeamB().getSecondInnings().getBowlers().get(i).getWickets());
                        bowler.put("OVERS", matchDetails.getTeamB().getSecondInnings().getBowlers().get(i).getOvers());
                        bowler1.put(bowler);
                    }
                    table4.put("bowler", bowler1);

                    TeamScoreFragment fragment = TeamScoreFragment.newInstance(table4.toString());
                    pagerAdapter.addPage(fragment, matchType.equals("Test") ?
                            matchDetails.getTeamB().getName() + " Inn 2" : matchDetails.getTeamB().getName());
                } catch (JSONException e) {

                }

            }

            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);

            // The adapter has to be set before setupWithViewPager, because the tabs are built from
            // the titles of the pager's current adapter.
            pagerAdapter.b();
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after success, after failure and when no tab was added, so onLoaded does not
        // mean any page is showing.
        if (listener != null)
            listener.onLoaded();
    }

    public void closeFullScore() {
        Sa();
    }

    public void loadFullScore() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This goes to the shared static listener, which may have been set for a different
        // instance.
        if (listener != null)
            listener.onDismissed();
    }

    public interface FullScoreListener {
        void onLoaded();

        void onDismissed();
    }

    /**
     * Keeps pages and titles as two parallel lists, where index i of one belongs to index i of the
     * other.
     */
    public class FullScorePagerAdapter extends G {

        private final List<n> pages = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();


        FullScorePagerAdapter(u fm) {
            super(fm);
        }

        // POSITION_NONE, so pages are recreated whenever the data changes
        @Override
        public int a(Object object) {
            return -2;
        }

        @Override
        public n c(int position) {
            return pages.get(position);
        }

        @Override
        public int a() {
            return pages.size();
        }

        @Override
        public CharSequence a(int position) {
            return titles.get(position);
        }

        /**
         * Adding a page and its title together keeps the two lists the same length, so lookups by
         * position match.
         */
        void addPage(n fragment, String title) {
            pages.add(fragment);
            titles.add(title);
        }

        /**
         * Both lists are emptied together so their indices stay aligned.
         */
        public void clearPages() {
            pages.clear();
            titles.clear();
            b();
        }

    }
}
