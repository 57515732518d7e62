/*
 * Fragment for a profile's posts, requests, videos and gallery entries. onCreate reads a role and
 * a user id from the arguments. onCreateView binds the views and shows or hides the gallery, the
 * videos and their container according to app settings. It then picks profileUserId, calls
 * "my-profile-details" and sends posts clicks to the host. The response goes to a
 * VideosResponseHandler constructed with this fragment, and showRequestCount writes a request
 * count from such a response. Videos and gallery open activities directly, while onClickGo and
 * posts clicks go through VideosActionListener.
 */
package com.brinerio.gsem.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.cricspace.YoutubeLiveActivity;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfilevideos extends android.support.v4.app.Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView notificationsCount;
    LinearLayout linearPosts, linearRequest, linearVideos;
    /**
     * Holds the stored USER_ID, or for ORGANIZER the user id from the arguments.
     */
    public String profileUserId;
    private VideosActionListener listener;
    /**
     * Comes from ARG_PARAM2; it is null when there are no arguments.
     */
    private String userId;
    /**
     * The empty default means role.equals in onCreateView has a string when no arguments were
     * given.
     */
    private String role = "";
    private String screenName = "myProfileView";
    LinearLayout gallery,profileDetail;
    public MyProfilevideos() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyProfilevideos.
     */
    public static MyProfilevideos newInstance(String param1, String param2) {
        MyProfilevideos fragment = new MyProfilevideos();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_my_profilevideos, container, false);
        ButterKnife.bind(this, rootView);
        // gallery is hidden when the gallery setting is off.
        if (!AppHelper.isMyProfileGallery(getContext())) {
            gallery.setVisibility(View.GONE);

        } else {
                gallery.setVisibility(View.VISIBLE);
        }
        if (!AppHelper.isMyProfileVideo(getContext())) {
            linearVideos.setVisibility(View.GONE);

        } else {

            linearVideos.setVisibility(View.VISIBLE);
        }
        // The same check below sets profileDetail again: hidden only when both gallery and videos
        // are off.
        if (!AppHelper.isMyProfileGallery(getContext()) &&  !AppHelper.isMyProfileVideo(getContext())) {
            profileDetail.setVisibility(View.GONE);

        } else {

            profileDetail.setVisibility(View.VISIBLE);
        }

        if (!AppHelper.isMyProfileGallery(getContext()) &&  !AppHelper.isMyProfileVideo(getContext())) {
            profileDetail.setVisibility(View.GONE);

        } else {

            profileDetail.setVisibility(View.VISIBLE);
        }

        SharedPreferences prefs = getContext().getSharedPreferences(
                AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // "0" is used when USER_ID was never stored.
        profileUserId = prefs.getString("USER_ID", "0");
        if (role.equals("ORGANIZER")) {
            profileUserId = userId;
        }
        fetchProfileDetails();
        // listener is read at click time. It is null when the host does not implement
        // VideosActionListener, and after onDetach().
        linearPosts.setOnClickListener(v -> {
            listener.onPostsRequested();
        });

        AppHelper.trackScreen(getActivity(), "My Profile Videos");

        return rootView;
    }


    private void fetchProfileDetails() {
        // The body carries only the device key, for example {"DEVICE_KEY":"K"}.
        String jsonString = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\"";
        jsonString += "}";

        AppHelper.callApi("Player", "my-profile-details",
                jsonString, screenName, getActivity(), new VideosResponseHandler(this));
    }

    /**
     * Expects {"REQUEST":{"REQUEST_COUNT":"3"}}, which shows "3". A missing key throws
     * JSONException, which is caught and printed, and the shown count stays as it was.
     */
    void showRequestCount(JSONObject response) {
        try {
            JSONObject results = response.getJSONObject("REQUEST");
            String requestCount = results.getString("REQUEST_COUNT");
            // Only a count of "0" sets linearRequest clickable; any other count leaves its
            // clickability as it was.
            if (requestCount.equalsIgnoreCase("0")) {
                linearRequest.setClickable(true);
            }
            notificationsCount.setText(requestCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VideosActionListener) {
            listener = (VideosActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            role = getArguments().getString(ARG_PARAM1);
            userId = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * listener is null when the host does not implement VideosActionListener, and after onDetach.
     */
    public void onClickGo() {
        listener.onGoRequested();
    }

    public void onClickVideo() {
        // Opens YoutubeLiveActivity with no extras.
        Intent intent = new Intent(getActivity(), YoutubeLiveActivity.class);
        startActivity(intent);
    }

     void openGallery() {
        Intent intent = new Intent(getContext(), SecondaryActivity.class);
        intent.putExtra("page_type", 166);
        startActivity(intent);


    }

    public interface VideosActionListener {
        void onGoRequested();
        void onPostsRequested();
    }
}
