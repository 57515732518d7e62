/*
 * Lets the user pick one or more players of a match and submit them as man of the match.
 * onCreateView reads the match id, sets up a horizontal list backed by players and loads it from
 * the server. PlayerToggleListener keeps selectedPlayerIds in step with taps, and the next button
 * calls submitAward when that list is non-empty. AwardSubmitCallback then notifies the parent
 * fragment through AwardCallbacks.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.PlayerSelectAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import android.support.v4.app.Fragment;

public class ManOfMatchFragment extends Fragment {
    private String firstParam;
    private String secondParam;

    private ManOfMatchHost teamListener;
    /**
     * Set from the parent fragment in onCreateView; AwardSubmitCallback calls onTeamSelect on it
     * after a successful submit.
     */
    AwardCallbacks awardCallbacks;

    private RecyclerView recyclerView;
    int matchId;
    PlayerSelectAdapter playerAdapter;
    TextView nextButton;
    ProgressBar progressBar;
    ArrayList<PlayerScoreCard> scoringPlayers = new ArrayList<>();
    ArrayList<Player> players = new ArrayList<>();
    /**
     * User ids as strings in tap order, for example "42". PlayerToggleListener adds and removes
     * entries, and PlayersLoadCallback marks reloaded players as selected when their id is
     * present.
     */
    ArrayList<String> selectedPlayerIds = new ArrayList<>();

    public ManOfMatchFragment() {
        // Required empty public constructor
    }

    /**
     * Hides the next button and shows the progress bar until AwardSubmitCallback reverses them.
     * USER_ID is sent only when at least one id is selected, and a JSONException keeps the fields
     * already put.
     */
    final void submitAward() {

        nextButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("MATCH_ID", matchId);
            jsonObject.put("AWARD_NAME", "Man of the match");
            if (selectedPlayerIds.size() > 0) {
                for (int i = 0; i <= selectedPlayerIds.size() - 1; i++) {
                    String string = selectedPlayerIds.get(0);

                }
                // With ids "42" and "57" the body holds "USER_ID":"[42, 57]"; the replace calls
                // below strip the outer quotes to give "USER_ID":[42, 57].
                jsonObject.put("USER_ID", selectedPlayerIds);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // the id list is written as a quoted string; unquote it into a JSON array
        AppHelper.callApi("Match", "add-player-match-award", jsonObject.toString().replace("\"[", "[").replace("]\"", "]"), "", getActivity(), new AwardSubmitCallback(this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        teamListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_man_of_match, container, false);
        ButterKnife.bind(this, view);
        // A parent that does not implement AwardCallbacks throws ClassCastException here, while a
        // null parent casts without error and leaves awardCallbacks null.
        attachAwardCallbacks(getParentFragment());
        if (getArguments() != null) {
            // matchId must be read before loadPlayers below, because loadPlayers sends it to the
            // server.
            int matchId1 = getArguments().getInt("matchId");
            matchId = matchId1;
        }
        progressBar = view.findViewById(R.id.progressLoader);
        progressBar.setVisibility(View.GONE);

        nextButton = view.findViewById(R.id.btnNext);
        recyclerView = view.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHorizontalScrollBarEnabled(true);

        playerAdapter = new PlayerSelectAdapter(getActivity(), players, new PlayerToggleListener(this));

        recyclerView.setAdapter(playerAdapter);

        // Sends an empty PLAYER_NAME filter; the list fills when PlayersLoadCallback receives the
        // reply.
        loadPlayers("");
        playerAdapter.notifyDataSetChanged();

        nextButton.setOnClickListener(new AwardSubmitClickListener(this));
        AppHelper.trackScreen(getActivity(), "Man of Match");
        return view;
    }

    private void attachAwardCallbacks(Fragment fragment) {
        try {
            awardCallbacks = (AwardCallbacks) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement onTeamSelectListener");
        }
    }

    /**
     * Requests the players of matchId filtered by filterKey; PlayersLoadCallback clears and
     * refills players from the reply.
     */
    private void loadPlayers(String filterKey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("PLAYER_NAME", filterKey);
            jsonObject.put("MATCH_ID", matchId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Match", "get-match-players", jsonObject.toString(), "", getActivity(), new PlayersLoadCallback(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    public interface ManOfMatchHost {

    }

    /**
     * Implemented by the parent fragment; onTeamSelect fires once the award is saved.
     */
    public interface AwardCallbacks {
        void onTeamSelect();

    }
}
