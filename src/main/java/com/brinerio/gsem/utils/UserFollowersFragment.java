/*
 * Lists a user's followers in a vertical RecyclerView, paged through the "get-player-followers"
 * API call. onCreate takes the user id and name from the arguments. onCreateView binds the views,
 * shows loadFollowers, builds the adapter over the shared followers list, requests currentPage and
 * then attaches a scroll listener. The paging fields and the lists are package-visible, and
 * FollowersResponseListener and FollowersScrollListener are constructed with this fragment. The
 * ButterKnife binding is kept in unbinder and released in onDestroyView.
 */
package com.brinerio.gsem.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class UserFollowersFragment extends android.support.v4.app.Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView recyclerForMyFollowers;
    /**
     * Paging starts with more pages assumed and no request marked as in progress.
     */
    boolean hasMorePages = true;
    boolean isLoading = false;
    int totalItems;
    int visibleCount;
    int pastVisibleItems;
    private String screenName = "MyFollowers";

    // default
    int currentPage = 1;

    private SharedPreferences prefs;
    private FollowersActionListener listener;
    private Unbinder unbinder;
    private String profileUserId;
    private String userName;

    /**
     * The adapter is given this same list, so the fragment and the adapter share one list of rows.
     */
    ArrayList<FollowUser> followers = new ArrayList<>();

    ArrayList<String> followerIds = new ArrayList<>();

    FollowersAdapter followersAdapter;

    RecyclerView.LayoutManager layoutManager;

    FollowUser currentFollower;

    FrameLayout loadFollowers, frameback;


    public UserFollowersFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserFollowersFragment.
     */
    public static UserFollowersFragment newInstance(String param1, String param2) {
        UserFollowersFragment fragment = new UserFollowersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder after unbind stops a second onDestroyView from unbinding again, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_user_followers2, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        prefs = getActivity().getSharedPreferences(
                AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

        // The loader is shown before the first request is sent.
        loadFollowers.setVisibility(View.VISIBLE);
        // The adapter must exist before fetchFollowers, so a response always finds
        // followersAdapter assigned.
        setupRecyclerView();

        fetchFollowers();


        // The scroll listener is attached only after the first page has been requested.
        setupScrollListener();

        AppHelper.trackScreen(getActivity(), "User Followers");

        return rootView;
    }

    /**
     * Example body: {"DEVICE_KEY":"K","USER_ID":"42","CURRENT_PAGE":1}. With org.json, putting a
     * null profileUserId removes USER_ID from the object.
     */
    final void fetchFollowers() {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonParams.put("USER_ID", profileUserId);
            jsonParams.put("CURRENT_PAGE", currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Player", "get-player-followers",
                jsonParams.toString(), screenName, getContext(), new FollowersResponseListener(this));
    }

    private void setupScrollListener() {
        recyclerForMyFollowers.addOnScrollListener(new FollowersScrollListener(this));
    }

    private void setupRecyclerView() {
        recyclerForMyFollowers.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerForMyFollowers.setLayoutManager(layoutManager);
        followersAdapter = new FollowersAdapter(
                followers, getActivity(), new FollowerClickListener(this));

        recyclerForMyFollowers.setAdapter(followersAdapter);

        recyclerForMyFollowers.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FollowersActionListener) {
            listener = (FollowersActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // ARG_PARAM1 holds the followed user's id and ARG_PARAM2 holds a name; both are null
            // without arguments.
            profileUserId = getArguments().getString(ARG_PARAM1);
            userName = getArguments().getString(ARG_PARAM2);
        }
    }

    public interface FollowersActionListener {
        void onBackRequested();
    }

    /**
     * Needs a host that implements FollowersActionListener. listener is null otherwise, and after
     * onDetach().
     */
    public void onGoToBack() {
        listener.onBackRequested();
    }

}
