/*
 * Loads and lists a tournament's knockout fixtures in a RecyclerView. newInstance stores the
 * tournament ID, toolbar flag and cancelled flag as arguments, which onCreate reads; onAttach
 * takes the listener from the host Context, and onCreateView may swap it for the parent fragment.
 * onCreateView builds the list and its click handlers, then loadFixtures posts the device key and
 * tournament ID to the "view-tournament-fixtures" endpoint with a
 * TournamentFixturesRequestCallback that receives this fragment. The list reloads each time a
 * schedule dialog closes or a match is updated. Most fields are package-private, and the helper
 * listeners and adapter are each given this fragment.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TournamentMatchFixturesFragment extends android.support.v4.app.Fragment implements TournamentScheduleFragment.ScheduleListener, MatchDrawDialogFragment.OnMatchUpdatedListener {

    /**
     * Set by ButterKnife.bind in onCreateView, so it must not be private, and it is null until
     * that call.
     */
    FrameLayout toolBar;
    private RecyclerView fixturesRecycler;
    RecyclerView.Adapter adapter;
    SharedPreferences prefs;
    TournamentFixturesListener listener;
    /**
     * Created once here and handed to FixturesAdapter in onCreateView, so the adapter is built
     * from this list instance.
     */
    List<MatchItem> fixtures = new ArrayList<>();
    int currentRound = 0;
    int teamAId = 0;
    int teamBId = 0;
    int matchId = 0;
    int userId = 0;

    String matchTime = "";
    String matchDate = "";
    String address = "";
    String scorer = "";
    String showToolBar = "";
    String teamOneLabel = "";
    String matchStatus = "";
    String level = "";
    String matchScheduled = "false";
    String teamAName = "";
    String teamAImageUrl = "";
    String teamTwoName = "";
    String teamBImageUrl = "";
    String matchBeginPrefix = "Match begin @";
    String teamAScore = "";
    String teamBScore = "";
    /**
     * Four round labels, from the first round through to the final.
     */
    String[] roundNames = new String[]{"R-1", "Q-FINAL", "S-FINAL", "FINAL"};
    FrameLayout contextMenu, progressBar;
    String tournamentId;
    String startDate, endDate, groundId;
    boolean isAdmin = false;
    boolean isCancelled = false;
    private String fixturesTitle = "KnockOut Fixtures";

    /**
     * Clears only the second team's selection back to the "Team 2" placeholder and leaves team A's
     * fields as they are.
     */
    final void resetSelection() {

        teamBId = 0;
        teamBImageUrl = "";
        teamTwoName = "Team 2";
    }

    /**
     * progressBar must already be assigned, so this only works after the view is built in onCreateView(...).
     * That covers the reloads triggered by the schedule and match callbacks.
     */
    private void loadFixtures() {

        setProgressVisible(true);
        JSONObject jsonBody = new JSONObject();
        String reqBody = "";

        try {
            jsonBody.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonBody.put("TOURNAMENT_ID", tournamentId);
            reqBody = jsonBody.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The title comes from fixturesTitle, and the response is handled by the callback, which
        // holds this fragment.
        AppHelper.callApi("Tournament", "view-tournament-fixtures", reqBody, fixturesTitle, getContext(), new TournamentFixturesRequestCallback(this));
    }

    /**
     * These bundle keys must match the ones read in onCreate(...): "tournamentID", "showToolBar" and
     * "isCancelled".
     */
    public static TournamentMatchFixturesFragment newInstance(String tournamentId, String showToolBar, boolean isCancelled) {
        TournamentMatchFixturesFragment fragment = new TournamentMatchFixturesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tournamentID", tournamentId);
        bundle.putString("showToolBar", showToolBar);
        bundle.putBoolean("isCancelled", isCancelled);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the listener taken from the Context in onAttach(Context). Throws ClassCastException if the
     * given fragment does not implement TournamentFixturesListener.
     */
    private void attachListener(android.support.v4.app.Fragment fragment) {
        try {
            listener = (TournamentFixturesListener) fragment;
        } catch (final ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamSelectListener");
        }
    }

    /**
     * Leaves out "isCancelled", so onCreate(...) reads it as false, which is Bundle.getBoolean's default
     * for a missing key.
     */
    public static TournamentMatchFixturesFragment newInstance(String tournamentId, String showToolBar) {
        TournamentMatchFixturesFragment fragment = new TournamentMatchFixturesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tournamentID", tournamentId);
        bundle.putString("showToolBar", showToolBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface TournamentFixturesListener {
        public void onTeamSelected(String team);

        public void goBack();
    }

    /**
     * Does nothing here, because the reload waits for onScheduleClosed().
     */
    @Override
    public void onScheduleUpdated(boolean success) {
    }

    @Override
    public void onScheduleClosed() {
        loadFixtures();
    }

    @Override
    public void onMatchUpdated() {
        loadFixtures();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference once super.onDetach() has run.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tournament_match_fixtures, container, false);
        ButterKnife.bind(this, view);

        // showToolBar must not be null here. Any value other than "show" hides the toolbar and
        // switches the listener to getParentFragment().
        if (showToolBar.equals("show")) {
            toolBar.setVisibility(View.VISIBLE);
        } else {
            toolBar.setVisibility(View.GONE);
            attachListener(getParentFragment());
        }

        fixturesRecycler = view.findViewById(R.id.matchFixturesRecycler);
        fixturesRecycler.setHasFixedSize(true);
        // A missing "sp_is_admin" key reads as false, so such users are treated as non-admins.
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin = prefs.getBoolean("sp_is_admin", false);

        LinearLayoutManager menuLayout = new LinearLayoutManager(getActivity());
        fixturesRecycler.setLayoutManager(menuLayout);
        fixturesRecycler.setNestedScrollingEnabled(false);
        FrameLayout backBtn = view.findViewById(R.id.back_button);

        contextMenu = view.findViewById(R.id.context_menu);
        // A disabled view delivers no clicks, so the listener set below does nothing until the
        // menu is enabled.
        contextMenu.setEnabled(false);

        // This must stay before the loadFixtures() call below, because setProgressVisible
        // dereferences progressBar.
        progressBar = view.findViewById(R.id.progress_bar);

        backBtn.setOnClickListener(new TournamentMatchBackListener(this));
        contextMenu.setOnClickListener(new FixturesMenuClickListener(this));
        adapter=new FixturesAdapter(getContext(), fixtures, this, new FixtureItemClickListener(this));
        fixturesRecycler.setAdapter(adapter);
        loadFixtures();
        AppHelper.trackScreen(getActivity(), "Tournament Match Fixtures");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TournamentFixturesListener) {
            listener = (TournamentFixturesListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    void setProgressVisible(boolean show) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, tournamentId stays null and showToolBar stays "", so onCreateView
        // hides the toolbar and takes the listener from the parent fragment.
        if (getArguments() != null) {
            tournamentId = getArguments().getString("tournamentID");
            showToolBar = getArguments().getString("showToolBar");
            isCancelled = getArguments().getBoolean("isCancelled");
        }
    }
}
