/*
 * Hosts a match's score screen as a tab strip over a ViewPager. Its pages are always a summary and
 * a scorecard, plus commentary, sponsors, MVP and statistics when the matching AppHelper flags are
 * on. The series and match ids arrive as string arguments. onCreateView binds the views, sends a
 * match-summary request answered by ViewScoreTeamsListener, and then builds the tabs. Back clicks
 * reach the hosting activity through ViewScoreBackListener, if the activity implements it.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.manageTournament.SponserFragment;
import com.brinerio.gsem.tournamentMatch.FragmentMostValuablePlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewScoreFragment extends Fragment implements SponserFragment.OnTeamSelectListener, ScoreSummaryFragment.SummaryListener, FragmentMostValuablePlayer.Listener {

    /**
     * Assigned only when the attaching context implements the interface. Otherwise it stays null
     * and back clicks do nothing.
     */
    public ViewScoreBackListener listener;

    TabLayout mTabLayout;
    FrameLayout backButton;

    TextView txtMatchName;

    ViewPager mViewPager;

    /**
     * The "0" defaults apply when no arguments are supplied. matchId must stay numeric because
     * setupTabs parses it as an int.
     */
    private String seriesId = "0";
    private String matchId = "0";
    SharedPreferences prefs;

    public ViewScoreFragment() {
    }

    /**
     * Invoked by the bound back button, so it null-checks the listener that onDetach clears.
     */
    void backOption() {
        if (listener != null) {
            listener.onBackRequested();
        }
    }

    /**
     * param1 becomes seriesId and param2 becomes matchId in onCreate.
     */
    public static ViewScoreFragment newInstance(String param1, String param2) {
        ViewScoreFragment fragment = new ViewScoreFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ViewScoreBackListener) {
            listener = (ViewScoreBackListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            seriesId = getArguments().getString("param1");
            matchId = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_score, container, false);
        ButterKnife.bind(this, view);
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // This scrollable mode is provisional, because setupTabs resets it from the final tab
        // count.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        loadSummary();
        setupTabs(mViewPager);
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps up to two pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(2);

        txtMatchName.setHorizontallyScrolling(true);
        txtMatchName.setSelected(true);

        return view;
    }

    /**
     * Sends the device key and match id. A JSONException is only logged, and the request still
     * goes out with whatever fields were added.
     */
    private void loadSummary() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("MATCH_ID", matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String dataStr = jsonObject.toString();
        // Skips the call when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            AppHelper.callApi("MatchScore", "get-match-summary", dataStr, "summary", getActivity(), new ViewScoreTeamsListener(this));
        }
    }

    private void setupTabs(ViewPager viewPager) {
        // Uses the child fragment manager so the pages are nested inside this fragment.
        ViewScorePagerAdapter adapter = new ViewScorePagerAdapter(getChildFragmentManager());
        adapter.addFragment(ScoreSummaryFragment.newInstance(seriesId, matchId), "SUMMARY");
        // A non-numeric matchId throws NumberFormatException here.
        adapter.addFragment(FullScoreCardFragment.newInstance(Integer.parseInt(matchId), false, null), "SCORECARD");

        if(AppHelper.isOtherCommentary(getContext())) {
            adapter.addFragment(CommentaryFragment.newInstance(matchId, ""), "Commentary");
        }
        if(AppHelper.isTournamentSponsorVisible(getContext())) {
            adapter.addFragment(SponserFragment.newInstance(seriesId, "1", matchId), "SPONSORS");
        }
        if(AppHelper.isTournamentMvp(getContext())) {
            adapter.addFragment(FragmentMostValuablePlayer.newInstanceForMatch(matchId), "MVP");
        }
        if(AppHelper.isOtherWagonWheel(getContext()))
            adapter.addFragment(WagonStatisticFragmentSec.newInstance(matchId, ""), "STATISTICS");

        viewPager.setAdapter(adapter);
        // For example, summary, scorecard and commentary make 3 fixed tabs, while adding sponsors
        // makes 4, which switches to scrollable.
        if (adapter.getCount() > 3) {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
    }
    public interface ViewScoreBackListener {
        void onBackRequested();
    }

    /**
     * Holds pages and titles in two parallel lists. addFragment appends to both, so index i of
     * each list describes the same tab.
     */
    static class ViewScorePagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ViewScorePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
