/*
 * Shows a paged list of the accounts a user follows and lets allowed users unfollow them. onCreate
 * reads the user id from the arguments; onCreateView binds the views, reads the admin flag and
 * logged-in id from shared preferences, builds the adapter, sends the first page request and adds
 * a scroll listener. Requests go through AppHelper.callApi under one request tag, and responses
 * arrive in callback objects that receive this fragment and work with its package-visible fields.
 * Follow actions are enabled only for admins or when viewing one's own list.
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
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the players that a user follows.
 */
public class UserFollowingFragment extends android.support.v4.app.Fragment {

    /**
     * Package-visible so the generated binding can assign and clear them.
     */
    RecyclerView recyclerForMyFollowing;
    ProgressBar progress;
    FrameLayout frameback;

    private String userId, secondArg;
    /**
     * Tag sent with every request made from this fragment.
     */
    private String requestTag = "MyFollowing";
    private BackListener listener;
    private Unbinder unbinder;

    private SharedPreferences prefs;
    boolean isActive = true;
    private boolean isAdmin = false;
    String loggedInUserId;
    FollowersAdapter followingAdapter;

    /**
     * Backing list handed to the adapter in setupRecyclerView; unfollowUser reads rows from it by
     * position.
     */
    ArrayList<FollowUser> followings = new ArrayList<>();
    ArrayList<String> ids = new ArrayList<>();

    RecyclerView.LayoutManager layoutManager;
    FollowUser selectedItem;


    public UserFollowingFragment() {

    }

    /**
     * The arguments are stored under "param1" and "param2" and read back in onCreate(Bundle); "param1"
     * becomes userId.
     */
    public static UserFollowingFragment newInstance(String param1, String param2) {
        UserFollowingFragment fragment = new UserFollowingFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reached from the back frame's click listener wired in the binding; hands the back action to
     * the host's BackListener.
     */
    public void onGoToBack() {
        listener.onBack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the BackListener reference taken in onAttach(Context).
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps unbind from running twice, since a second unbind throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    int visibleItemCount;
    /**
     * Paging state; loadFollowings sends currentPage, starting at 1, as CURRENT_PAGE.
     */
    int currentPage = 1;
    int firstVisibleItem;
    int totalItemCount;
    boolean canFollow = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_following, container, false);

        unbinder = ButterKnife.bind(this,view);
        // Shown before the first request is sent.
        progress.setVisibility(View.VISIBLE);
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin = prefs.getBoolean("sp_is_admin", false);
        // Falls back to "0" when no user id is stored; setupRecyclerView compares it with userId.
        loggedInUserId = prefs.getString("USER_ID","0");

        // setupRecyclerView reads isAdmin and loggedInUserId, so the preference reads must come
        // first; it also builds followingAdapter before the first request is sent.
        setupRecyclerView();
        loadFollowings();
        setupScrollListener();
        AppHelper.trackScreen(getActivity(), "User Following");
        return view;
    }

    boolean isLoading = false;
    private void setupScrollListener() {
        recyclerForMyFollowing.addOnScrollListener(new FollowScrollListener(this));
    }

    final void loadFollowings() {
        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            // userId comes from "param1" in onCreate; with org.json, putting a null value leaves
            // the key out.
            params.put("USER_ID", userId);
            params.put("CURRENT_PAGE", currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response is handled by FollowingResponseCallback, which is given this fragment.
        AppHelper.callApi("Player", "get-player-followings", params.toString(), requestTag, getContext(), new FollowingResponseCallback(this) );
    }

    private void setupRecyclerView() {
        recyclerForMyFollowing.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerForMyFollowing.setLayoutManager(layoutManager);

        // Needs userId set from the arguments before onCreateView, since equals is called on it.
        if (isAdmin || userId.equals(loggedInUserId)) {
            canFollow = true;
        } else {
            canFollow = false;
        }

        // canFollow is fixed when the adapter is built; FollowActionHandler receives this
        // fragment.
        followingAdapter = new FollowersAdapter(followings, getActivity(), canFollow, new FollowActionHandler(this));
        recyclerForMyFollowing.setAdapter(followingAdapter);
        recyclerForMyFollowing.setItemAnimator(new DefaultItemAnimator());

    }


    /**
     * Sends IS_FOLLOW "0" for the user at position. That user's id goes to UnfollowCallback so the
     * response applies to that user's row.
     */
    void unfollowUser(final int position) {
        final FollowUser followUser = followings.get(position);
        // Builds the body by concatenation, e.g. for reference id 42 it reads
        // {"DEVICE_KEY":…,"TYPE":"PLAYER","REFERENCE_ID":"42","IS_FOLLOW":"0"}, with every value
        // sent as a string.
        String jsonData= "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
        jsonData+= ",\"TYPE\":\"PLAYER\"";
        jsonData+= ",\"REFERENCE_ID\":\"" + followUser.getUserId() + "\"";
        jsonData+= ",\"IS_FOLLOW\":\"" + 0 + "\"";
        jsonData+="}";

        AppHelper.callApi("Connections", "update-following", jsonData, requestTag, getActivity(), new UnfollowCallback(this, followUser.getUserId()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userId and secondArg stay null.
        if (getArguments() != null) {
            userId = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement BackListener leaves listener null.
        if (context instanceof BackListener) {
            listener = (BackListener) context;
        }
    }

    /**
     * Implemented by the host activity to handle the back button; onAttach(Context) picks it up only when
     * the context implements it.
     */
    public interface BackListener {
        void onBack();
    }
}
