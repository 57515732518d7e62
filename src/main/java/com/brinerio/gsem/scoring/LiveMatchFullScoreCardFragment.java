/*
 * Shows a match's full scorecard as a full-screen dialog with one swipeable tab per innings.
 * newInstance stores the scorecard in the arguments and the listener in a static field.
 * onCreateView binds the views, reads the scorecard back and calls populateScoreTables. That
 * method turns each innings that passes its check into a JSON string, wraps it in a
 * TeamScoreFragment and adds it with a title to the inner pager adapter, then attaches the adapter
 * to the pager and tab bar. updateMatch tears down the pager and tabs and reruns the same build
 * with a new scorecard, and the listener hears onLoaded after each build attempt and onDismissed
 * when the dialog closes.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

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

public class LiveMatchFullScoreCardFragment extends DialogFragment {

    /**
     * Static, not kept in the arguments Bundle, so every instance shares one listener and each
     * newInstance call replaces it; it may be null, and both callbacks check for that.
     */
    static FullScoreListener listener;

    /**
     * These three views are assigned by the generated view binding during ButterKnife.bind and set
     * back to null by its unbind, so they are only usable between onCreateView and unbinding.
     */
    TabLayout tabLayout;
    ViewPager viewPager;
    LottieAnimationView pageLoading;
    /**
     * Read from the arguments in onCreateView and replaced by updateMatch; the replacement is not
     * written back to the arguments, so a later onCreateView reads the scorecard passed to
     * newInstance again.
     */
    MatchScorecard matchDetails;

    /**
     * A new adapter is made on each onCreateView; updateMatch clears and reuses the current one.
     */
    FullScorePagerAdapter pagerAdapter;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so
     * newInstance is the only place that supplies a scorecard.
     */
    public LiveMatchFullScoreCardFragment() {
    }

    public static LiveMatchFullScoreCardFragment newInstance(MatchScorecard matchDetails, FullScoreListener fullScoreListener) {
        LiveMatchFullScoreCardFragment fragment = new LiveMatchFullScoreCardFragment();
        Bundle args = new Bundle();
        // The key "matchDet" must match the one read back in onCreateView.
        args.putParcelable("matchDet", matchDetails);
        fragment.setArguments(args);
        listener = fullScoreListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is used as a plain embedded fragment rather
        // than shown as a dialog, so the window changes are skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT in both directions makes the dialog fill the screen, and the white
            // drawable replaces the default dialog window background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    /**
     * Needs onCreateView to have run first, because it uses viewPager, tabLayout and pagerAdapter
     * directly. Old pages and tabs are removed and the adapter is detached from both the pager and
     * the tab bar before populateScoreTables attaches it again, so no stale tab survives the
     * rebuild.
     */
    public void updateMatch(MatchScorecard matchScorecard) {
        viewPager.removeAllViews();
        pagerAdapter.clearPages();
        tabLayout.removeAllTabs();
        matchDetails = null;
        matchDetails = matchScorecard;
        viewPager.setAdapter(null);
        tabLayout.setupWithViewPager(null);
        populateScoreTables();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // requestFeature must come before the dialog gets its content view, which is why the title
        // bar is removed here and not in onStart.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_score_card, container, false);
        // Binding must come before populateScoreTables, which uses tabLayout and viewPager; it
        // also connects the close and reload clicks to closeFullScore and loadFullScore.
        ButterKnife.bind(this, view);
        // getArguments is null if the fragment was made with the bare constructor instead of
        // newInstance, and this line then throws.
        matchDetails = (MatchScorecard) getArguments().getParcelable("matchDet");
        // The child fragment manager makes this dialog the owner of the per-innings page
        // fragments.
        pagerAdapter = new FullScorePagerAdapter(getChildFragmentManager());
        populateScoreTables();
        AppHelper.trackScreen(getActivity(), "Live Match Full Score Card");
        return view;
    }

    /**
     * Adds up to four tabs in a fixed order: team A innings 1, team B innings 1, team A innings 2,
     * team B innings 2. A first innings with no runs, or a second innings whose status is 0, gets
     * no tab.
     */
    private void populateScoreTables() {
        try {
            // A null match type throws at the first title choice; the outer catch takes it, so no
            // tabs are attached, but onLoaded still fires.
            String matchType = matchDetails.getMatchType();
            if (matchDetails.getTeamA().getInnings1().getLegalBalls() != 0) {
                // Totals use lowercase keys and player rows use uppercase keys. Whatever reads
                // this JSON string must use the same spelling and case. The feed's parsers keep the
                // innings' runs in legalBalls, over_str in captainName, run_str in teamName and the
                // extras total in overs; TeamScoreFragment also needs extras_by_types and run_str.
                JSONObject table1 = new JSONObject();
                try {
                    table1.put("runs", matchDetails.getTeamA().getInnings1().getLegalBalls());
                    table1.put("wickets", matchDetails.getTeamA().getInnings1().getWickets());
                    table1.put("over_str", matchDetails.getTeamA().getInnings1().getCaptainName());
                    table1.put("extras", matchDetails.getTeamA().getInnings1().getOvers());
                    // Sent as an empty string for every innings; the same six total keys are
                    // written in the same way for all four innings.
                    table1.put("extras_by_types", "");
                    table1.put("run_str", matchDetails.getTeamA().getInnings1().getTeamName());

                    JSONArray batsmen = new JSONArray();
                    JSONObject batsman;

                    // Makes one row per batting entry in list order; an empty list gives an empty
                    // "batsman" array, and the tab is still added.
                    for (int i = 0; i < matchDetails.getTeamA().getInnings1().getBattingStats().size(); i++) {
                        batsman = new JSONObject();
                        batsman.put("FULL_NAME", matchDetails.getTeamA().getInnings1().getBattingStats().get(i).getPlayerName());
                        batsman.put("RUNS", matchDetails.getTeamA().getInnings1().getBattingStats().get(i).getRuns());
                        batsman.put("BALLS", matchDetails.getTeamA().getInnings1().getBattingStats().get(i).getBalls());
                        batsman.put("4S", matchDetails.getTeamA().getInnings1().getBattingStats().get(i).getFours());
                        batsman.put("6S", matchDetails.getTeamA().getInnings1().getBattingStats().get(i).getSixes());
                        batsman.put("STRIKE_RATE", matchDetails.getTeamA().getInnings1().getBattingStats().get(i).getStrikeRate());
                        // OUT_TEXT takes the player's short name.
                        batsman.put("OUT_TEXT", matchDetails.getTeamA().getInnings1().getBattingStats().get(i).getShortName());
                        batsmen.put(batsman);
                    }
                    table1.put("batsman", batsmen);

                    JSONArray bowlers = new JSONArray();
                    JSONObject bowler;
                    for (int i = 0; i < matchDetails.getTeamA().getInnings1().getBowlingStats().size(); i++) {
                        bowler = new JSONObject();
                        bowler.put("FULL_NAME", matchDetails.getTeamA().getInnings1().getBowlingStats().get(i).getPlayerName());
                        // A bowler's RUNS is the runs conceded, not runs scored.
                        bowler.put("RUNS", matchDetails.getTeamA().getInnings1().getBowlingStats().get(i).getRunsConceded());
                        bowler.put("ECONOMY", matchDetails.getTeamA().getInnings1().getBowlingStats().get(i).getEconomy());
                        bowler.put("MAIDEN", matchDetails.getTeamA().getInnings1().getBowlingStats().get(i).getMaidens());
                        bowler.put("WICKETS", matchDetails.getTeamA().getInnings1().getBowlingStats().get(i).getWickets());
                        bowler.put("OVERS", matchDetails.getTeamA().getInnings1().getBowlingStats().get(i).getOvers());
                        bowlers.put(bowler);
                    }
                    table1.put("bowler", bowlers);

                    // The whole innings is passed as one JSON string, so the page fragment depends
                    // only on these key names.
                    TeamScoreFragment fragment = TeamScoreFragment.newInstance(table1.toString());
                    // The title depends on the match type. For team "X", a "Test" match gives "X
                    // Inn 1" and any other type gives just "X".
                    pagerAdapter.addPage(fragment, matchType.equals("Test") ?
                            matchDetails.getTeamA().getTeamName() + " Inn 1" : matchDetails.getTeamA().getTeamName());
                } catch (JSONException e) {
                }

            }
            // Team B's first innings is built with the same keys and the same getters as table1; a
            // change to one block has to be repeated in all four.
            if (matchDetails.getTeamB().getInnings1().getLegalBalls() != 0) {
                JSONObject table2 = new JSONObject();
                try {
                    table2.put("runs", matchDetails.getTeamB().getInnings1().getLegalBalls());
                    table2.put("wickets", matchDetails.getTeamB().getInnings1().getWickets());
                    table2.put("over_str", matchDetails.getTeamB().getInnings1().getCaptainName());
                    table2.put("extras", matchDetails.getTeamB().getInnings1().getOvers());
                    table2.put("extras_by_types", "");
                    table2.put("run_str", matchDetails.getTeamB().getInnings1().getTeamName());

                    JSONArray batsman1 = new JSONArray();
                    JSONObject batsman;
                    for (int i = 0; i < matchDetails.getTeamB().getInnings1().getBattingStats().size(); i++) {
                        batsman = new JSONObject();
                        batsman.put("FULL_NAME", matchDetails.getTeamB().getInnings1().getBattingStats().get(i).getPlayerName());
                        batsman.put("RUNS", matchDetails.getTeamB().getInnings1().getBattingStats().get(i).getRuns());
                        batsman.put("BALLS", matchDetails.getTeamB().getInnings1().getBattingStats().get(i).getBalls());
                        batsman.put("4S", matchDetails.getTeamB().getInnings1().getBattingStats().get(i).getFours());
                        batsman.put("6S", matchDetails.getTeamB().getInnings1().getBattingStats().get(i).getSixes());
                        batsman.put("STRIKE_RATE", matchDetails.getTeamB().getInnings1().getBattingStats().get(i).getStrikeRate());
                        batsman.put("OUT_TEXT", matchDetails.getTeamB().getInnings1().getBattingStats().get(i).getShortName());
                        batsman1.put(batsman);
                    }
                    table2.put("batsman", batsman1);

                    JSONArray bowler1 = new JSONArray();
                    JSONObject bowler;
                    for (int i = 0; i < matchDetails.getTeamB().getInnings1().getBowlingStats().size(); i++) {
                        bowler = new JSONObject();
                        bowler.put("FULL_NAME", matchDetails.getTeamB().getInnings1().getBowlingStats().get(i).getPlayerName());
                        bowler.put("RUNS", matchDetails.getTeamB().getInnings1().getBowlingStats().get(i).getRunsConceded());
                        bowler.put("ECONOMY", matchDetails.getTeamB().getInnings1().getBowlingStats().get(i).getEconomy());
                        bowler.put("MAIDEN", matchDetails.getTeamB().getInnings1().getBowlingStats().get(i).getMaidens());
                        bowler.put("WICKETS", matchDetails.getTeamB().getInnings1().getBowlingStats().get(i).getWickets());
                        bowler.put("OVERS", matchDetails.getTeamB().getInnings1().getBowlingStats().get(i).getOvers());
                        bowler1.put(bowler);
                    }
                    table2.put("bowler", bowler1);

                    TeamScoreFragment fragment = TeamScoreFragment.newInstance(table2.toString());
                    pagerAdapter.addPage(fragment, matchType.equals("Test") ?
                            matchDetails.getTeamB().getTeamName() + " Inn 1" : matchDetails.getTeamB().getTeamName());
                } catch (JSONException e) {
                }
            }
            // Second innings are checked with getExtras, while first innings are checked with
            // getLegalBalls.
            if (matchDetails.getTeamA().getInnings2().getExtras() != 0) {
                JSONObject table3 = new JSONObject();
                try {
                    // The second-innings totals and rows use the same getter for each key as the
                    // first innings; only the check above differs.
                    table3.put("runs", matchDetails.getTeamA().getInnings2().getLegalBalls());
                    table3.put("wickets", matchDetails.getTeamA().getInnings2().getWickets());
                    table3.put("over_str", matchDetails.getTeamA().getInnings2().getCaptainName());
                    table3.put("extras", matchDetails.getTeamA().getInnings2().getOvers());
                    table3.put("extras_by_types", "");
                    table3.put("run_str", matchDetails.getTeamA().getInnings2().getTeamName());

                    JSONArray batsman5 = new JSONArray();
                    JSONObject batsman;
                    for (int i = 0; i < matchDetails.getTeamA().getInnings2().getBattingStats().size(); i++) {
                        batsman = new JSONObject();
                        batsman.put("FULL_NAME", matchDetails.getTeamA().getInnings2().getBattingStats().get(i).getPlayerName());
                        batsman.put("RUNS", matchDetails.getTeamA().getInnings2().getBattingStats().get(i).getRuns());
                        batsman.put("BALLS", matchDetails.getTeamA().getInnings2().getBattingStats().get(i).getBalls());
                        batsman.put("4S", matchDetails.getTeamA().getInnings2().getBattingStats().get(i).getFours());
                        batsman.put("6S", matchDetails.getTeamA().getInnings2().getBattingStats().get(i).getSixes());
                        batsman.put("STRIKE_RATE", matchDetails.getTeamA().getInnings2().getBattingStats().get(i).getStrikeRate());
                        batsman.put("OUT_TEXT", matchDetails.getTeamA().getInnings2().getBattingStats().get(i).getShortName());
                        batsman5.put(batsman);
                    }
                    table3.put("batsman", batsman5);

                    JSONArray bowler1 = new JSONArray();
                    JSONObject bowler;
                    for (int i = 0; i < matchDetails.getTeamA().getInnings2().getBowlingStats().size(); i++) {
                        bowler = new JSONObject();
                        bowler.put("FULL_NAME", matchDetails.getTeamA().getInnings2().getBowlingStats().get(i).getPlayerName());
                        bowler.put("RUNS", matchDetails.getTeamA().getInnings2().getBowlingStats().get(i).getRunsConceded());
                        bowler.put("ECONOMY", matchDetails.getTeamA().getInnings2().getBowlingStats().get(i).getEconomy());
                        bowler.put("MAIDEN", matchDetails.getTeamA().getInnings2().getBowlingStats().get(i).getMaidens());
                        bowler.put("WICKETS", matchDetails.getTeamA().getInnings2().getBowlingStats().get(i).getWickets());
                        bowler.put("OVERS", matchDetails.getTeamA().getInnings2().getBowlingStats().get(i).getOvers());
                        bowler1.put(bowler);
                    }
                    table3.put("bowler", bowler1);

                    TeamScoreFragment fragment = TeamScoreFragment.newInstance(table3.toString());
                    // In a non-Test match both of a team's tabs get the bare team name, so for
                    // team "X" two tabs titled "X" can appear.
                    pagerAdapter.addPage(fragment, matchType.equals("Test") ?
                            matchDetails.getTeamA().getTeamName() + " Inn 2" : matchDetails.getTeamA().getTeamName());
                } catch (JSONException e) {
                    // Only this block logs its JSONException; the other three drop it silently.
                    e.printStackTrace();
                }

            }
            if (matchDetails.getTeamB().getInnings2().getExtras() != 0) {
                JSONObject table4 = new JSONObject();
                try {
                    table4.put("runs", matchDetails.getTeamB().getInnings2().getLegalBalls());
                    table4.put("wickets", matchDetails.getTeamB().getInnings2().getWickets());
                    table4.put("over_str", matchDetails.getTeamB().getInnings2().getCaptainName());
                    table4.put("extras", matchDetails.getTeamB().getInnings2().getOvers());
                    table4.put("extras_by_types", "");
                    table4.put("run_str", matchDetails.getTeamB().getInnings2().getTeamName());

                    JSONArray batsman1 = new JSONArray();
                    JSONObject batsman;
                    for (int i = 0; i < matchDetails.getTeamB().getInnings2().getBattingStats().size(); i++) {
                        batsman = new JSONObject();
                        batsman.put("FULL_NAME", matchDetails.getTeamB().getInnings2().getBattingStats().get(i).getPlayerName());
                        batsman.put("RUNS", matchDetails.getTeamB().getInnings2().getBattingStats().get(i).getRuns());
                        batsman.put("BALLS", matchDetails.getTeamB().getInnings2().getBattingStats().get(i).getBalls());
                        batsman.put("4S", matchDetails.getTeamB().getInnings2().getBattingStats().get(i).getFours());
                        batsman.put("6S", matchDetails.getTeamB().getInnings2().getBattingStats().get(i).getSixes());
                        batsman.put("STRIKE_RATE", matchDetails.getTeamB().getInnings2().getBattingStats().get(i).getStrikeRate());
                        batsman.put("OUT_TEXT", matchDetails.getTeamB().getInnings2().getBattingStats().get(i).getShortName());
                        batsman1.put(batsman);
                    }
                    table4.put("batsman", batsman1);
                    JSONArray bowler1 = new JSONArray();
                    JSONObject bowler;
                    for (int i = 0; i < matchDetails.getTeamB().getInnings2().getBowlingStats().size(); i++) {
                        bowler = new JSONObject();
                        bowler.put("FULL_NAME", matchDetails.getTeamB().getInnings2().getBowlingStats().get(i).getPlayerName());
                        bowler.put("RUNS", matchDetails.getTeamB().getInnings2().getBowlingStats().get(i).getRunsConceded());
                        bowler.put("ECONOMY", matchDetails.getTeamB().getInnings2().getBowlingStats().get(i).getEconomy());
                        bowler.put("MAIDEN", matchDetails.getTeamB().getInnings2().getBowlingStats().get(i).getMaidens());
                        bowler.put("WICKETS", matchDetails.getTeamB().getInnings2().getBowlingStats().get(i).getWickets());
                        bowler.put("OVERS", matchDetails.getTeamB().getInnings2().getBowlingStats().get(i).getOvers());
                        bowler1.put(bowler);
                    }
                    table4.put("bowler", bowler1);

                    // The pages are added in fixed order (A1, B1, A2, B2), and tab positions
                    // follow that order, so with A1 skipped B1 becomes the first tab.
                    TeamScoreFragment fragment = TeamScoreFragment.newInstance(table4.toString());
                    pagerAdapter.addPage(fragment, matchType.equals("Test") ?
                            matchDetails.getTeamB().getTeamName() + " Inn 2" : matchDetails.getTeamB().getTeamName());
                } catch (JSONException e) {

                }

            }

            // Reached only if no exception escaped the four blocks; after an outer exception the
            // pager and tab bar are left without the new adapter.
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);

            pagerAdapter.notifyDataSetChanged();
            // The adapter is attached before setupWithViewPager because the tab bar builds one tab
            // per page from getCount and getPageTitle at that moment.
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every build, successful or not, so onLoaded does not mean any tab was shown.
        if (listener != null)
            listener.onLoaded();
    }

    public void closeFullScore() {
        // Called from the close view's click; dismissing leads to onDismiss and so to onDismissed.
        dismiss();
    }

    /**
     * Called from the click listener the view binding sets on the reload view.
     */
    public void loadFullScore() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super.onDismiss, so the listener is told only once the framework has handled
        // the dismissal.
        if (listener != null)
            listener.onDismissed();
    }

    /**
     * onLoaded is fired at the end of each populateScoreTables call, and onDismissed from
     * onDismiss.
     */
    public interface FullScoreListener {
        void onLoaded();

        void onDismissed();
    }

    /**
     * Holds the page fragments and their titles in two parallel lists that share an index; addPage
     * and clearPages change both together to keep them aligned.
     */
    public class FullScorePagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> pages = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();


        FullScorePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // POSITION_NONE, so pages are recreated whenever the data changes
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one; the index must be below
            // getCount.
            return pages.get(position);
        }

        @Override
        public int getCount() {
            // Zero pages give an empty pager and, after setupWithViewPager, no tabs.
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Order of calls sets the tab order, since position is the index in these lists.
         */
        void addPage(Fragment fragment, String title) {
            pages.add(fragment);
            titles.add(title);
        }

        public void clearPages() {
            pages.clear();
            titles.clear();
            // Notifies the pager while the adapter is still attached, which updateMatch relies on
            // before it detaches the adapter.
            notifyDataSetChanged();
        }

    }
}
