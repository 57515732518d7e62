package com.brinerio.gsem.scoring;

import a.b.h.a.G;
import a.b.h.a.n;
import a.b.h.a.u;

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

/**
 * Match view screen. Summary and scorecard tabs are always shown. Commentary, sponsors, MVP and
 * statistics tabs are added only when each is enabled. Back requests go to the host only if it
 * implements ViewScoreBackListener.
 */
public class ViewScoreFragment extends n implements SponserFragment.OnTeamSelectListener, ScoreSummaryFragment.SummaryListener, FragmentMostValuablePlayer.Listener {

    public ViewScoreBackListener listener;

    TabLayout mTabLayout;
    FrameLayout backButton;

    TextView txtMatchName;

    ViewPager mViewPager;

    /**
     * Both stay "0" without arguments. matchId must remain a plain integer string, because
     * setupTabs parses it.
     */
    private String seriesId = "0";
    private String matchId = "0";
    SharedPreferences prefs;

    public ViewScoreFragment() {
    }

    /**
     * Does nothing when the host does not implement ViewScoreBackListener.
     */
    void backOption() {
        if (listener != null) {
            listener.onBackRequested();
        }
    }

    /**
     * param1 becomes seriesId and param2 becomes matchId.
     */
    public static ViewScoreFragment newInstance(String param1, String param2) {
        ViewScoreFragment fragment = new ViewScoreFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.n(args);
        return fragment;
    }

    @Override
    public void a(Context context) {
        super.a(context);

        // Hosts that do not implement the interface are still accepted. Their back requests are
        // then dropped.
        if (context instanceof ViewScoreBackListener) {
            listener = (ViewScoreBackListener) context;
        }
    }

    @Override
    public void Ca() {
        super.Ca();
        listener = null;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if (T() != null) {
            // Both keys must be set. A missing key gives null in place of the "0" default, and
            // parseInt in setupTabs would then throw.
            seriesId = T().getString("param1");
            matchId = T().getString("param2");
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_score, container, false);
        ButterKnife.a(this, view);
        prefs = O().getSharedPreferences(AppHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // setupTabs overrides this once the tab count is known.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The summary request goes out before the tabs are built. Its response arrives through
        // ViewScoreTeamsListener.
        loadSummary();
        setupTabs(mViewPager);
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps two pages on each side alive, so nearby tabs are not recreated when swiping.
        mViewPager.setOffscreenPageLimit(2);

        txtMatchName.setHorizontallyScrolling(true);
        txtMatchName.setSelected(true);

        return view;
    }

    private void loadSummary() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(O()));
            jsonObject.put("MATCH_ID", matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String dataStr = jsonObject.toString();
        if (O() != null) {
            AppHelper.sendRequest("MatchScore", "get-match-summary", dataStr, "summary", O(), new ViewScoreTeamsListener(this));
        }
    }

    private void setupTabs(ViewPager viewPager) {
        ViewScorePagerAdapter adapter = new ViewScorePagerAdapter(U());
        adapter.addFragment(ScoreSummaryFragment.newInstance(seriesId, matchId), "SUMMARY");
        // Throws NumberFormatException unless matchId is a plain integer.
        adapter.addFragment(FullScoreCardFragment.newInstance(Integer.parseInt(matchId), false, null), "SCORECARD");

        if(AppHelper.isCommentaryEnabled(V())) {
            adapter.addFragment(CommentaryFragment.newInstance(matchId, ""), "Commentary");
        }
        if(AppHelper.isSponsorsEnabled(V())) {
            adapter.addFragment(SponserFragment.newInstance(seriesId, "1", matchId), "SPONSORS");
        }
        if(AppHelper.isMvpEnabled(V())) {
            adapter.addFragment(FragmentMostValuablePlayer.newInstanceForMatch(matchId), "MVP");
        }
        if(AppHelper.isStatisticsEnabled(V()))
            adapter.addFragment(WagonStatisticFragmentSec.newInstance(matchId, ""), "STATISTICS");

        viewPager.setAdapter(adapter);
        // Up to three tabs share the width as fixed tabs. More than three scroll. For example,
        // summary, scorecard and commentary give three fixed tabs, and adding sponsors makes four
        // scrollable ones.
        if (adapter.a() > 3) {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
    }
    public interface ViewScoreBackListener {
        void onBackRequested();
    }

    /**
     * Fragments and titles live in parallel lists. addFragment appends to both, so index i in each
     * refers to the same tab.
     */
    static class ViewScorePagerAdapter extends G {

        private final List<n> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ViewScorePagerAdapter(u fm) {
            super(fm);
        }

        @Override
        public int a() {
            return fragments.size();
        }

        @Override
        public CharSequence a(int position) {
            return titles.get(position);
        }

        public void addFragment(n fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public n c(int position) {
            return fragments.get(position);
        }
    }
}
