/*
 * Lists live videos from the server and plays them in an embedded YouTube player added as a child
 * fragment. onCreateView builds the player and the list, and loadVideoList asks the server for
 * videos. playCurrentVideo loads either the first listed video or the current one depending on
 * loadState, and reports each load through updateVideoHistoryStatus. The host activity must
 * implement OnFragmentInteractionListener, and sourceType comes from the first argument given to
 * newInstance.
 */
package com.brinerio.gsem.cricspace;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveVideosFragment extends Fragment {

    private static final String playerKey = AppHelper.pendingMessage;

    private String[] defaultVideoIds = {"3xeGxysablQ"};
    com.google.android.youtube.player.YouTubePlayer youTubePlayer;
    com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener playerStateListener = new LiveVideoPlaybackListener(this);
    final com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener playerListener = new LiveVideoPlayerStateListener(this);

    boolean isLoading = false;
    int loadState = 0;// 0: play the first listed video, 1: play the current video, 2: playback started
    private String sourceType;
    private String secondParam;

    FrameLayout backButton, contextMenu;

    OnFragmentInteractionListener listener;

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    List<LiveVideoItem> videos;

    int currentVideoId,lastPage, totalCount;
    String currentVideoUrl;

    String cachedName, cachedLabel, cachedTag;

    private String category = "LiveVideos";

    public LiveVideosFragment() {
        // Required empty public constructor
    }



    /**
     * Sends the device key to list-live-video, adding SOURCE=TUTORIAL only when sourceType equals
     * "tutorial" ignoring case. If building the JSON fails, the call still goes out with an empty
     * data string.
     */
    final void loadVideoList()
    {
        String dataStr = "";
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            if(sourceType.equalsIgnoreCase("tutorial"))
            {
                jsonObject.put("SOURCE", "TUTORIAL");
            }
            dataStr = jsonObject.toString();
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        AppHelper.callApi("LiveVideos", "list-live-video", dataStr, category, getContext(), new LiveVideoListCallback(this));
    }

    /**
     * Acts only in loadState 0 or 1 and moves to 2 afterwards, so repeated calls do nothing until
     * loadState is set back. State 0 needs at least one item in videos because it reads index 0.
     */
    final void playCurrentVideo()
    {
        switch (loadState)
        {
            case 0:
                // State 0 records the first item's url and id, so state 1 can replay them later.
                currentVideoUrl = videos.get(0).getVideoUrl().toString();
                currentVideoId = videos.get(0).getLiveVideoId();
                loadVideo(youTubePlayer,currentVideoUrl);
                updateVideoHistoryStatus(currentVideoId);
                loadState = 2;
                break;
            case 1:
                loadVideo(youTubePlayer,currentVideoUrl);
                updateVideoHistoryStatus(currentVideoId);
                loadState = 2;
                break;
        }
    }

    /**
     * Any exception from the player is printed and swallowed, including the one raised when the
     * player is still null.
     */
    void loadVideo(com.google.android.youtube.player.YouTubePlayer player, String currentVideo) {
        try {
            player.loadVideo(currentVideo);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * param1 becomes sourceType and param2 becomes secondParam in onCreate.
     */
    public static LiveVideosFragment newInstance(String param1, String param2) {
        LiveVideosFragment fragment = new LiveVideosFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts the video id to update-live-video-hist-status. addVideoHistory posts the same body to
     * add-live-video-history instead, and each uses its own callback.
     */
    private void updateVideoHistoryStatus(int liveVideoId)
    {
        String dataStr = "";
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonObject.put("LIVE_VIDEO_ID", liveVideoId);
            dataStr = jsonObject.toString();
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        AppHelper.callApi("LiveVideos", "update-live-video-hist-status", dataStr, category, getContext(), new LiveVideoStatusLogCallback(this));
    }

    void addVideoHistory(int videoId)
    {
        String dataStr = "";
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonObject.put("LIVE_VIDEO_ID", videoId);
            dataStr = jsonObject.toString();
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        AppHelper.callApi("LiveVideos", "add-live-video-history", dataStr, category, getContext(), new LiveVideoLogCallback(this));
    }

    /**
     * Drops the host reference taken in onAttach, so the fragment stops holding the activity after
     * detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_videos, container, false);

        backButton = view.findViewById(R.id.back_button);
        contextMenu = view.findViewById(R.id.context_menu);

        com.google.android.youtube.player.YouTubePlayerSupportFragment youTubePlayerFragment
                = com.google.android.youtube.player.YouTubePlayerSupportFragment.newInstance();

        // The player is added through the child fragment manager, so its lifecycle follows this
        // fragment's.
        android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.frame_fragment, youTubePlayerFragment);
        transaction.commit();

        recyclerView = view.findViewById(R.id.live_Videos);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A new empty list is made on each view creation, and the same object is handed to
        // VideoListAdapter below, so it must exist before the adapter is built.
        videos = new ArrayList<>();

        youTubePlayerFragment.initialize(playerKey, new LiveVideoPlayerInitListener(this));

        adapter = new VideoListAdapter(videos,this, new LiveVideoSelectListener(this));
        recyclerView.setAdapter(adapter);

        contextMenu.setOnClickListener(new LiveVideoMenuClickListener(this));

        backButton.setOnClickListener(new LiveVideoRefreshListener(this));

        AppHelper.trackScreen(getActivity(), "Live Video");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnFragmentInteractionListener throws at
        // once.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, both fields stay null.
        if (getArguments() != null) {
            sourceType = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    public interface OnFragmentInteractionListener {
        void onBackRequested();
    }
}
