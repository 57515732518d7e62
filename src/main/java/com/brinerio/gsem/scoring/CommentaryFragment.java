/*
 * Shows a match's ball-by-ball commentary in a RecyclerView, loading overs page by page from the
 * get-match-commentary API and listening for local live-score broadcasts. onCreateView starts the
 * first backward load and registers the receiver; the scroll listener and callbacks built with
 * this fragment then drive further loads. prependOvers and appendOvers turn a response's OVERS
 * array into list items and record the over ids at the edges of what is loaded. loadNextOvers and
 * loadPreviousOvers send those ids back as cursors. Requests carry logTag so they can be cancelled
 * together.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentaryFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String firstParam;
    private String secondParam;
    /**
     * Mixed list of CommentaryModel and OverSummaryItem entries, passed to the adapter in
     * onCreateView.
     */
    ArrayList<Object> commentaryItems = new ArrayList<>();
    RecyclerView recyclerView;
    FrameLayout loadCommentary;
    CommentaryAdapter commentaryAdapter;
    LinearLayoutManager layoutManager;

    private CommentaryListener listener;
    boolean isLoading = false;
    int selectedIndex = -1;
    String matchId = "";
    String scrollState = "";
    /**
     * nextOverId holds the first over id of the latest response and is sent as the FORWARD cursor.
     * previousOverId holds the last over id seen in appendOvers and is sent as the BACKWARD
     * cursor.
     */
    int nextOverId = 0, previousOverId = 0;
    String logTag = "commentary";

    private BroadcastReceiver liveScoreReceiver = new CommentaryMatchReceiver(this);

    void prependOvers(JSONObject overs) {
        try {
            JSONArray jsonOvers = overs.getJSONObject("COMMENTARY").getJSONArray("OVERS");
            for (int i = 0; i < jsonOvers.length(); i++) {
                JSONObject child = jsonOvers.getJSONObject(i);
                if (child.has("TYPE")) {
                    String type = child.getString("TYPE");
                    // Inserting each element at index 0 reverses the array at the head: overs [A,
                    // B] end up as [B, A, ...existing].
                    commentaryItems.add(0, new CommentaryModel(child));
                    if (type.equals("END_OVER")) {
                        // Added after its CommentaryModel but also at index 0, so the summary
                        // lands in front of that model, matching the order appendOvers produces.
                        commentaryItems.add(0, new OverSummaryItem(child));
                    }
                }
                // Runs inside the loop but always reads element 0, so nextOverId takes the first
                // element's id. An empty OVERS array leaves it unchanged.
                JSONObject first = jsonOvers.getJSONObject(0);
                if (first.has("MATCH_OVER_ID")) {
                    nextOverId = first.getInt("MATCH_OVER_ID");
                }
            }
            commentaryAdapter.notifyDataSetChanged();
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }

    void appendOvers(JSONObject overs) {
        try {
            JSONArray jsonOvers = overs.getJSONObject("COMMENTARY").getJSONArray("OVERS");
            for (int i = 0; i < jsonOvers.length(); i++) {
                JSONObject current = jsonOvers.getJSONObject(i);
                if (current.has("TYPE")) {
                    String type = current.getString("TYPE");
                    // For END_OVER the summary is appended before its CommentaryModel, so the
                    // summary comes earlier in the list than that ball.
                    if (type.equals("END_OVER")) {

                        commentaryItems.add(new OverSummaryItem(current));
                    }
                    commentaryItems.add(new CommentaryModel(current));

                }

                // Example: three overs with ids 12, 11, 10 set nextOverId to 12 and previousOverId
                // to 10. An empty array skips the loop and keeps both ids.
                int length = jsonOvers.length();
                JSONObject first = jsonOvers.getJSONObject(0);
                JSONObject last = jsonOvers.getJSONObject(length - 1);

                if (last.has("MATCH_OVER_ID")) {
                    previousOverId = last.getInt("MATCH_OVER_ID");
                }
                if (first.has("MATCH_OVER_ID")) {
                    nextOverId = first.getInt("MATCH_OVER_ID");
                }
            }
            commentaryAdapter.notifyDataSetChanged();
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }


    public CommentaryFragment() {

    }

    public static CommentaryFragment newInstance(String param1, String param2) {
        CommentaryFragment fragment = new CommentaryFragment();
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
        // Pending commentary requests are cancelled only when the activity itself is finishing; a
        // detach for any other reason leaves them running.
        if (getActivity().isFinishing()) {
            RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(logTag);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Unregisters early only while the activity finishes, and any exception here is logged
            // under logTag instead of propagating.
            if (getActivity().isFinishing() && liveScoreReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(liveScoreReceiver);
            }
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(liveScoreReceiver);
    }

    public void loadPreviousOvers() {
        JSONObject json = new JSONObject();
        try {
            json.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            json.put("MATCH_ID", matchId);
            // When no previous over id has been recorded yet, as on the first load, the scroll
            // direction and over id are left out of the request.
            if (previousOverId > 0) {
                json.put("COMMENTARY_SCROLL", "BACKWARD");
                json.put("MATCH_OVER_ID", previousOverId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is sent even if building json failed, with whatever fields were put before
        // the exception.
        AppHelper.callApi("MatchScore", "get-match-commentary", json.toString(), logTag, getContext(), new BackwardLoadCallback(this));
    }

    public void loadNextOvers() {
        JSONObject json = new JSONObject();
        try {
            json.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            json.put("MATCH_ID", matchId);
            json.put("COMMENTARY_SCROLL", "FORWARD");
            json.put("MATCH_OVER_ID", nextOverId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("MatchScore", "get-match-commentary", json.toString(), logTag, getContext(), new ForwardLoadCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_commentary_layout, container, false);
        ButterKnife.bind(this, view);

        commentaryAdapter = new CommentaryAdapter(getContext(), commentaryItems);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(commentaryAdapter);
        loadCommentary.setVisibility(View.VISIBLE);

        // The first load goes out before the scroll listener is added.
        loadPreviousOvers();

        recyclerView.addOnScrollListener(new CommentaryScrollListener(this, layoutManager));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(liveScoreReceiver, new IntentFilter("receive_live_score"));
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            // matchId reads ARG_PARAM1, the same key as firstParam, so newInstance's first
            // argument is the match id.
            matchId = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    public interface CommentaryListener {

    }
}
