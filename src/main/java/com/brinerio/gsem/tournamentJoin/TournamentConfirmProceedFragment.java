/*
 * Confirmation step of the join flow, built from the TEAM_LIST JSON string and the PLAYER_LIST
 * serializable in its arguments. onCreateView takes the first team's image, icon and location for
 * the header, fills a horizontal player list, and turns each team entry into a Team for the
 * autocomplete adapter. The touch, text, next and back handlers are each constructed with this
 * fragment. The listener is bound to the parent fragment before the arguments are read, so a
 * parent of the wrong type fails even when there are no arguments.
 */
package com.brinerio.gsem.tournamentJoin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.model.Team;

/**
 * Shows the first team's image, a horizontal list of players and an autocomplete over the teams in
 * TEAM_LIST. The fragment from getParentFragment() must implement TeamInfoSubmittedListener.
 */
public class TournamentConfirmProceedFragment extends Fragment {
    private ImageView backImage;
    private RecyclerView playerList;
    private String firstParam;
    private String secondParam;
    TournamentConfirmProceedFragment.TeamInfoSubmittedListener listener;
    TeamNameAdapter teamAdapter;
    AutoCompleteTextView teamAutoComplete;
    private Spinner teamSpinner;
    /**
     * Built from teamList in onCreateView, with one Team for each entry that parses; entries that
     * fail are skipped, so its positions can differ from those in teamList.
     */
    List<Team> teams;
    String selectedTeamName = "";
    ImageView teamImage;
    /**
     * teamIcon and location take the first TEAM_LIST entry's values. They are read after
     * IMAGE_URL, so if an earlier key is missing they stay 0.
     */
    int teamIcon = 0, location = 0, joinedCount = 0;
    int defaultIndex = 1;
    /**
     * Parsed TEAM_LIST. onCreateView needs a parsable TEAM_LIST argument, because the team loop
     * reads teamList.length().
     */
    JSONArray teamList;
    /**
     * Starts empty, but is replaced by the PLAYER_LIST argument whenever arguments exist; it
     * becomes null if that key is absent.
     */
    ArrayList<Player> players = new ArrayList<>();
    PlayerConfirmAdapter playerAdapter;
    private TextView nextButton;

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_tournament_confirm_proceed, viewGroup, false);
        this.nextButton = rootView.findViewById(R.id.txtTmConfirmNxt);
        this.teamSpinner = rootView.findViewById(R.id.team_spinner);
        this.teamImage = rootView.findViewById(R.id.imgTmteam);
        this.playerList = rootView.findViewById(R.id.recyclerTmPlayer);
        this.backImage = rootView.findViewById(R.id.imgTmBack);
        setTeamInfoListener(TournamentConfirmProceedFragment.this.getParentFragment());
        if (getArguments() != null) {
            String string = TournamentConfirmProceedFragment.this.getArguments().getString("TEAM_LIST");
            try {
                teamList = new JSONArray(string);
                // Only entry 0 sets the header. An empty array throws here, but teamList has
                // already been assigned, so the team loop below still runs over zero entries.
                JSONObject team = teamList.getJSONObject(0);
                String image = team.getString("IMAGE_URL");
                teamIcon = team.getInt("TEAM_ICON");
                location = team.getInt("LOCATION");
                AppHelper.loadImageWithPlaceholder(TournamentConfirmProceedFragment.this.getActivity(), teamImage, image, R.drawable.no_team_image_icon_blue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            players = (ArrayList) TournamentConfirmProceedFragment.this.getArguments().getSerializable("PLAYER_LIST");
        }
        // Orientation 0 is horizontal, and false keeps the layout unreversed.
        playerList.setLayoutManager(new LinearLayoutManager(TournamentConfirmProceedFragment.this.getContext(), 0, false));
        playerList.setItemAnimator(new DefaultItemAnimator());
        playerAdapter = new PlayerConfirmAdapter(getContext(), TournamentConfirmProceedFragment.this.players);
        playerList.setAdapter(TournamentConfirmProceedFragment.this.playerAdapter);
        teamAutoComplete = rootView.findViewById(R.id.team_autocompletetext);
        teams = new ArrayList<>();
        // Each entry is parsed inside its own try, so one bad entry is logged and skipped without
        // stopping the rest of the list.
        for (int i = 0; i < TournamentConfirmProceedFragment.this.teamList.length(); i++) {
            try {
                teams.add(new Team(TournamentConfirmProceedFragment.this.teamList.getJSONObject(i)));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        teamAdapter = new TeamNameAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item);
        // A threshold of 1 shows suggestions after a single typed character.
        TournamentConfirmProceedFragment.this.teamAutoComplete.setThreshold(1);
        TournamentConfirmProceedFragment.this.teamAdapter.setItems(TournamentConfirmProceedFragment.this.teams);
        TournamentConfirmProceedFragment.this.teamAutoComplete.setAdapter(TournamentConfirmProceedFragment.this.teamAdapter);
        TournamentConfirmProceedFragment.this.teamAutoComplete.setOnTouchListener(new DropDownTouchListener(TournamentConfirmProceedFragment.this));
        TournamentConfirmProceedFragment.this.teamAutoComplete.addTextChangedListener(new TeamNameTextWatcher(TournamentConfirmProceedFragment.this));
        nextButton.setOnClickListener(new SubmitTeamClickListener(TournamentConfirmProceedFragment.this));
        backImage.setOnClickListener(new ConfirmJoinClickListener(TournamentConfirmProceedFragment.this));
        AppHelper.trackScreen(getActivity(), "Tournament Confirm Proceed");
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Casts the given fragment to the listener and rethrows a failed cast as a ClassCastException
     * with a readable message. A null fragment casts without error and leaves listener null.
     */
    public void setTeamInfoListener(Fragment fragment) {
        try {
            listener = (TeamInfoSubmittedListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads two optional string parameters; a missing key gives null.
        if (getArguments() != null) {
            this.firstParam = TournamentConfirmProceedFragment.this.getArguments().getString("param1");
            this.secondParam = TournamentConfirmProceedFragment.this.getArguments().getString("param2");
        }
    }

    /**
     * Callbacks to the parent from this step: onTeamInfoSubmitted carries the chosen team's id,
     * its players as JSON, its name, icon, location and a newTournamentTeam value, and
     * onJoinSelected carries a step name.
     */
    public interface TeamInfoSubmittedListener {
        void onTeamInfoSubmitted(int teamId, JSONArray players, String teamName, int teamIcon, int location, int newTournamentTeam);

        void onJoinSelected(String step);
    }
}
