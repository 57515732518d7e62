/*
 * Hosts a ViewPager of feed pages and requires its host activity to implement FeedActionListener.
 * newInstance stores a string and a start page in the arguments, and onCreate reads them back.
 * onCreateView then inflates the layout, attaches a one-page adapter and moves to the start page.
 * The page helpers all act on viewPager, which exists only after onCreateView has run.
 */
package com.brinerio.gsem.cricspace;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.cricspace.CricSpaceFeed.CricspaceFeedsFragment;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONObject;

public class DashboardFragment extends android.support.v4.app.Fragment {

    /**
     * Set in onCreateView and null before that, so the page methods must not be called earlier.
     */
    ViewPager viewPager;
    String tag = AppHelper.DASHBOARD_TAG;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String stringArg = "";
    private int intArg = 0;

    /**
     * The attached activity, checked in onAttach.
     */
    FeedActionListener listener;

    public DashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardFragment.
     */
    public static DashboardFragment newInstance(String param1, int param2) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    // view pager back to first page

    public boolean backToFirstPage() {
        int currentPage = viewPager.getCurrentItem();
        if (currentPage == 0) {
            return false;
        } else {
            viewPager.setCurrentItem(0);
            return true;
        }
    }

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    public interface FeedActionListener {
        void onFeedAction(String action, String postId, JSONObject post);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_dashboard_viewpager, container, false);
        ButterKnife.bind(this, layout);

        // Create an adapter and set it

        DashboardPagerAdapter dashboardPagerAdapter = new DashboardPagerAdapter(getChildFragmentManager());
        viewPager = layout.findViewById(R.id.container);
        viewPager.setAdapter(dashboardPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPagerListener(this));
        // Because getCount returns 1, ViewPager clamps any start page above 0 to page 0.
        viewPager.setCurrentItem(intArg);

        AppHelper.trackScreen(getActivity(), "Dashboard view");

        return layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement FeedActionListener fails at once with a
        // RuntimeException.
        if (context instanceof FeedActionListener) {
            listener = (FeedActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments keep the defaults: an empty string and start page 0.
        if (getArguments() != null) {
            stringArg = getArguments().getString(ARG_PARAM1, "");
            intArg = getArguments().getInt(ARG_PARAM2, 0);
        }
    }


    // for slide to page in view pager
    public void slideToPage(int page) {

        // Any exception from setCurrentItem, including one caused by a null viewPager, is logged
        // and ignored.
        try {
            viewPager.setCurrentItem(page);

        } catch (Exception e) {
            Log.e("excep", "slideViewpager " + e.getMessage());
        }
    }


    /**
     * Adapter that generates fragments in the Dashboard.
     */

    public class DashboardPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        DashboardPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Only one page exists, so every position that getItem receives yields a new
            // CricspaceFeedsFragment.
            return 1;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {

            // Both branches create a new feed fragment; FragmentPagerAdapter reuses an existing
            // fragment for a position instead of calling getItem again.
            switch (position) {

                case 0:
                    return new CricspaceFeedsFragment();
                default:
                    return new CricspaceFeedsFragment();
            }
        }


    }


}
