/*
 * Shows one team's players for a match and sends the players the user flags to the server.
 * onCreate reads the match id, the match team id and the required count from the arguments that
 * newInstance sets. onCreateDialog then binds the layout and attaches a ChoosePlayingPlayerAdapter
 * over the shared selectedPlayers list. It then requests match-score-details, and
 * TeamsResponseHandler gets the reply. addPlayers appends parsed cards to that same list and
 * refreshes the adapter. updatePlayers, which the btnNext binding names, posts only when the
 * flagged count matches. The view fields can be used only after the ButterKnife bind in
 * onCreateDialog.
 */
package com.brinerio.gsem.tournamentToss;

import android.support.v4.app.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog for picking which of a team's players take part in a match. It builds its own Dialog in
 * onCreateDialog and sends the choice to the server in updatePlayers().
 */
public class ChooseMatchPlayersFragment extends DialogFragment {

    RecyclerView batsmanRecyclerView;
    TextView btnNext;
    TextView selectedCountText;
    TextView teamNameAction;
    TextView teamSelection;
    LinearLayout topLay;

    ProgressBar progressBar;

    int maxPlayers = 3;
    ChooseMatchPlayersFragment.SelectionListener listener;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stays 0 when the fragment is created without arguments.
     */
    private int matchId;
    String matchTeamId = "0";
    ChoosePlayingPlayerAdapter adapter;
    /**
     * The exact number of players that must be flagged before updatePlayers posts; it is also
     * passed to the adapter as its maximum.
     */
    int requiredPlayers = 0;
    String teamName = "";
    List<PlayerScoreCard> players;
    int teamId = 0, reqcount = 0, squadcount = 0, substitutecount = 0, requiredcount = 0;
    boolean selectedFlag = false;
    /**
     * This tag is sent with each callApi request this dialog makes.
     */
    String requestTag = "SelectPlayerDialog";
    String userId = "0";
    /**
     * The adapter receives this same list object, so entries that addPlayers appends appear once
     * notifyDataSetChanged runs.
     */
    ArrayList<PlayerScoreCard> selectedPlayers = new ArrayList<>();
    ArrayList<PlayerScoreCard> extraPlayers = new ArrayList<>();
    ArrayList<PlayerScoreCard> otherPlayers = new ArrayList<>();

    public ChooseMatchPlayersFragment() {
        // Required empty public constructor
    }

    private void loadMatchDetails() {
        JSONObject jsonObject = new JSONObject();
        // JSON put failures are swallowed, and the request is still sent with whatever keys were
        // stored.
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonObject.put("MATCH_ID", matchId);
            jsonObject.put("MATCH_TEAM_ID", matchTeamId);
        } catch (Exception ex) {
        }
        // TeamsResponseHandler receives this fragment and handles the reply.
        AppHelper.callApi("MatchScore", "match-score-details",
                jsonObject.toString(),
                requestTag, getContext(), new TeamsResponseHandler(this));
    }

    /**
     * Appends without clearing, so a second call lists the same players twice. A missing key or a
     * non-object entry ends the loop early; entries already added stay, but adapter.notifyDataSetChanged() is
     * skipped.
     */
    void addPlayers(JSONArray jsonArray) {
        try {
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                int id = jsonObject1.getInt("MATCH_TEAM_PLAYER_ID");
                String name = jsonObject1.getString("FULL_NAME");
                String imageUrl = jsonObject1.getString("IMAGE_URL");
                // Each card takes the current teamName field, which starts as an empty string; the
                // last constructor argument is false.
                selectedPlayers.add(new PlayerScoreCard(name, id, imageUrl, teamName, false));
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // The error is only printed, so the caller gets no signal that parsing stopped.
            e.printStackTrace();
        }
    }

    /**
     * These keys must match the ones read in onCreate. "param3" is written as a literal on both sides.
     */
    public static ChooseMatchPlayersFragment newInstance(int matchId, String matchTeamId, int requiredPlayers) {
        ChooseMatchPlayersFragment fragment = new ChooseMatchPlayersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, matchId);
        args.putString(ARG_PARAM2, matchTeamId);
        args.putInt("param3", requiredPlayers);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, a reattached fragment reports nothing to a host until setListener is called
        // again.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog() is non-null here because onCreateDialog has already built the dialog, so
        // only the window is checked.
        Window window = getDialog().getWindow();
        // Management of main content dimensions
        if (window != null) {
            Point size = new Point();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            // A multiplier of 1 keeps the full display width: a display 1080 pixels wide gives a
            // dialog 1080 pixels wide, and the height follows the content.
            int width = (int) (size.x * 1);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This view is not returned, so the dialog keeps the bound view inflated in onCreateDialog as its
        // content.
        View view = inflater.inflate(R.layout.dialog_choose_playing_players, container, false);
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void setListener(ChooseMatchPlayersFragment.SelectionListener listener) {
        this.listener = listener;
    }

    void showProgress(boolean show) {
        // Any exception, such as progressBar still being null before binding, is swallowed, so the
        // call becomes a no-op.
        try {
            if (show) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults remain: matchTeamId is "0" and requiredPlayers is 0, so
        // updatePlayers then accepts only a list with no flagged players.
        if (getArguments() != null) {
            matchId = getArguments().getInt(ARG_PARAM1);
            matchTeamId = getArguments().getString(ARG_PARAM2);
            requiredPlayers = getArguments().getInt("param3");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // It is inflated with no parent because the AlertDialog supplies the container once
        // setView is called.
        View v = inflater.inflate(R.layout.dialog_choose_playing_players, null);

        // ButterKnife assigns the view fields here, so this must run before any of them is used
        // below.
        ButterKnife.bind(this, v);

        // Reads USER_ID from the app's shared preferences, or "0" when nothing is stored.
        userId = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE).getString("USER_ID", "0");

        players = new ArrayList<>();

        // The adapter reports toggles through MatchPlayerToggleListener, which holds a reference
        // to this fragment.
        adapter = new ChoosePlayingPlayerAdapter(getContext(), selectedPlayers, new MatchPlayerToggleListener(this));
        adapter.setMaxPlayers(requiredPlayers);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        batsmanRecyclerView.setLayoutManager(linearLayoutManager2);
        batsmanRecyclerView.setItemAnimator(new DefaultItemAnimator());
        batsmanRecyclerView.setAdapter(adapter);

        // The request starts only after the RecyclerView has its adapter, so the list and the
        // adapter already exist when a reply arrives.
        loadMatchDetails();

        AppHelper.trackScreen(getActivity(), "choose match Players");

        builder.setView(v);
        // The dialog cannot be cancelled, so the back key and outside taps do not close it;
        // btnBack leads to onBackPressed, which calls dismiss().
        builder.setCancelable(false);
        return builder.create();
    }

    void onBackPressed() {
        dismiss();
    }

    public void updatePlayers() {
        JSONArray jsonArrayOut = new JSONArray();
        JSONArray jsonArrayIn = new JSONArray();

        // The two tests are complementary, so each card lands in exactly one array: flagged
        // (isOut) cards go to jsonArrayIn and the rest to jsonArrayOut, each as its getFours()
        // value.
        for (int i = 0; i < selectedPlayers.size(); i++) {
            if (!selectedPlayers.get(i).isOut())
                jsonArrayOut.put(selectedPlayers.get(i).getFours());
            if (selectedPlayers.get(i).isOut()) {
                jsonArrayIn.put(selectedPlayers.get(i).getFours());
            }
        }

        // Example: with requiredPlayers 3 and five cards, three of them flagged, jsonArrayIn has
        // length 3 and the values of the two unflagged cards are posted. With only two flagged,
        // the toast reads "Select 3 Players" and nothing is sent.
        if (jsonArrayIn.length() == requiredPlayers) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
                jsonObject.put("MATCH_TEAM_PLAYER_ID", jsonArrayOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // RefreshResponseHandler receives this fragment and handles the reply; a JSON put
            // failure above is printed, but the request still goes out.
            AppHelper.callApi("MatchScore", "update-match-team-substitute-player",
                    jsonObject.toString(), requestTag, getContext(), new RefreshResponseHandler(this));
        } else {
            Toast.makeText(getContext(), "Select " + requiredPlayers + " Players", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The host implements this; it is registered through setListener and cleared in onDetach.
     */
    public interface SelectionListener {
        void onSelectionDone();
    }
}
