/*
 * Shows, one page at a time, the users who reacted to a post with one like type. onCreate reads
 * the post ID and like type from the arguments. onCreateView binds the views, sets the title,
 * builds the list, requests the first page and attaches a scroll listener. Server calls go through
 * AppHelper.callApi with a shared tag, and onPause cancels requests with that tag once the
 * activity is finishing.
 */
package com.brinerio.gsem.cricspace;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PostLikedUserListFrag extends android.support.v4.app.Fragment {

    /**
     * Passed as the tag to both callApi calls and used by cancelAll in onPause; it also serves as
     * the log tag.
     */
    private String tag = "LikedUsers";

    private String postId;
    private String likeType;
    int pastVisibleItems, visibleItemCount, totalItemCount;

    private OnFragmentInteractionListener listener;
    RecyclerView.LayoutManager layoutManager;
    String userId;
    LikedUsersAdapter likedUsersAdapter;
    LikedUser selectedUser;

    boolean hasMorePages = true, isLoading = false;
    /**
     * The page number sent as CURRENT_PAGE; the first request asks for page 1.
     */
    int currentPage = 1;
    ArrayList<LikedUser> users = new ArrayList<>();
    ArrayList<String> userIds = new ArrayList<>();

    ImageView backImage;

    TextView titleText;

    RecyclerView listUsers;

    FrameLayout layoutProgressBar;
    private SharedPreferences preferences;

    public PostLikedUserListFrag() {
    }

    /**
     * Creates the fragment for the given post ID and like type.
     */
    public static PostLikedUserListFrag newInstance(String param1, String param2) {
        // param1 is read back as postId and param2 as likeType in onCreate(Bundle).
        PostLikedUserListFrag fragment = new PostLikedUserListFrag();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delegates to the host activity's back press, so the fragment must be attached.
     */
    void backToPostFrage() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            postId = getArguments().getString("param1");
            likeType = getArguments().getString("param2");
        }
    }

    /**
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_liked_user_list, container, false);
        // Binding fills titleText, listUsers and layoutProgressBar, which the lines below use, so
        // it must come first.
        ButterKnife.bind(this, view);

        // The null check guards equals. A WICKET type is titled "OUTS"; any other value, null
        // included, is passed to setText unchanged.
        if (likeType != null && likeType.equals("WICKET"))
            titleText.setText("OUTS");
        else
            titleText.setText(likeType);

        preferences = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // A missing USER_ID falls back to "0".
        userId = preferences.getString("USER_ID", "0");
        initRecyclerView();
        fetchLikedUsers();
        addScrollListener();

        AppHelper.trackScreen(getActivity(), "Post Liked User List");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The interface declares no methods, so this check only forces the host to implement it;
        // any other host makes attach throw.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Requests are cancelled only when the activity is finishing; a null activity here
            // throws, and the exception is caught and logged.
            if (getActivity().isFinishing()) {
                RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(tag);
            }
        } catch (Exception exc) {
            Log.e(tag, "exce " + exc);
        }
    }

    public interface OnFragmentInteractionListener {
    }

    final void fetchLikedUsers() {
        layoutProgressBar.setVisibility(View.VISIBLE);
        JSONObject postObject = new JSONObject();
        // A JSONException only prints a trace, and the request is still sent with whatever fields
        // were added before it.
        try {
            postObject.put("POST_ID", postId);
            postObject.put("LIKE_TYPE", likeType);
            postObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            postObject.put("CURRENT_PAGE", currentPage);
        } catch (JSONException exce) {
            exce.printStackTrace();
        }
        AppHelper.callApi("CricSpace", "get-post-players-likes-list",
                postObject.toString(), tag, getContext(),
                new LikedUsersResponseHandler(this));
    }

    void initRecyclerView() {
        listUsers.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        listUsers.setLayoutManager(layoutManager);
        listUsers.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the users list and a PostLikedUserFollowListener bound to this
        // fragment.
        likedUsersAdapter = new LikedUsersAdapter(users, getActivity(), new PostLikedUserFollowListener(this));
        listUsers.setAdapter(likedUsersAdapter);
    }

    void addScrollListener() {
        listUsers.addOnScrollListener(new LikedUsersScrollListener(this));
    }

    void updateFollowing(int pos) {
        LikedUser user = users.get(pos);
        int isFollowing;
        // The flag sent is the opposite of the current state: a followed user gets IS_FOLLOW 0 and
        // an unfollowed one gets 1.
        if (user.isFollowing()) {
            isFollowing = 0;
        } else {
            isFollowing = 1;
        }
        // The body is built as text with every value quoted, e.g.
        // {"DEVICE_KEY":"k","TYPE":"PLAYER","REFERENCE_ID":"42","IS_FOLLOW":"1"} for following
        // user 42.
        String postData = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
        postData += ",\"TYPE\":\"PLAYER\"";
        postData += ",\"REFERENCE_ID\":\"" + user.getUserId() + "\"";
        postData += ",\"IS_FOLLOW\":\"" + isFollowing + "\"";
        postData += "}";
        // The local user is not changed here; FollowToggleListener is given the same user object
        // along with this fragment.
        AppHelper.callApi("Connections", "update-following", postData,
                tag, getActivity(), new FollowToggleListener(this, user));
    }
}
