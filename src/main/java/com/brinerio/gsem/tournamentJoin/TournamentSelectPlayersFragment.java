/*
 * Lets the user pick players for a tournament team from a horizontal list, with a role spinner and
 * a name field that each trigger a fresh "tournament-team-players" request. Players live in
 * selectedPlayers, each with its own selected flag; selectedCount counts the flags and is capped
 * at playerCount on toggle, and updateSelectedText turns the two into the status text. Arguments
 * come in two shapes: TEAMS_ID starts a fetch from the server, while selected_teams with
 * tm_players restores an earlier list without one. Next and back are reported to the parent
 * fragment, which must implement SelectPlayersListener.
 */
package com.brinerio.gsem.tournamentJoin;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.tournament.PlayerSelectAdapter;
import com.brinerio.gsem.tournament.SpinnerRoleAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class TournamentSelectPlayersFragment extends android.support.v4.app.Fragment {
    @BindView(R.id.txt_selected)
    TextView txt_selected;

    @BindView(R.id.txt_clear_all)
    TextView txt_clear_all;

    @BindView(R.id.nextBtn)
    TextView nextBtn;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.cPlayerEdTxt)
    EditText cPlayerEdTxt;

    SwipeRefreshLayout swipeContainer;
    Spinner roleSpinner;
    int batsmanCount;
    int bowlerCount;
    int keeperCount;
    int allRounderCount;
    TextView roleLabel;
    private RecyclerView playerRecycler;
    SpinnerRoleAdapter roleAdapter;
    ArrayList<String> roleNames;
    PlayerSelectAdapter playerAdapter;
    SelectPlayersListener listener;
    boolean teamsLoaded = false;
    /**
     * Every loaded player, chosen or not, with its selected flag. The adapter is built on this
     * list object, so after onCreateView it has to be changed in place, as fetchTeamPlayers does
     * with clear, and not reassigned.
     */
    ArrayList<Player> selectedPlayers = new ArrayList<Player>();
    /**
     * Filled only from the restored tm_players, holding the same Player objects as selectedPlayers
     * at that point.
     */
    ArrayList<Player> allPlayers = new ArrayList<Player>();
    ArrayList<Player> chosenPlayers = new ArrayList<Player>();
    ArrayList<Player> teamPlayers = new ArrayList<Player>();
    String searchTag = "mySearchPlayer";
    String teamsId = "";
    private int tournamentId = 0;
    /**
     * Number of players in selectedPlayers whose flag is set; recomputed by a full scan after each
     * toggle and reset to 0 by clear-all.
     */
    int selectedCount = 0;
    String selectedTeams = "";

    public TournamentSelectPlayersFragment() {
        // Required empty public constructor
    }

    /**
     * Example with playerCount 11: selectedCount 0 gives "0 Selected", 8 gives "3 Remaining", 11
     * gives "0 Remaining", 12 gives "1 Sub-player added" and 13 gives "2 Sub-players added". At 17
     * (diff -6) it returns early, leaving the previous text.
     */
    final void updateSelectedText() {
        if (selectedCount == 0) {
            txt_selected.setText("0 Selected");
        } else {
            int diff = playerCount - selectedCount;
            // A negative difference means players were added beyond the required count
            if (diff < 0) {
                if (diff < -5) {
                    return;
                }
                diff = diff*-1;
                if (diff == 1) {
                    txt_selected.setText(diff+" Sub-player added");
                } else {
                    txt_selected.setText(diff+" Sub-players added");
                }
            } else {
                // diff is not negative here, so this branch covers a shortfall and the other
                // branch only an exact match, which prints "0 Remaining".
                if (playerCount > selectedCount) {
                    txt_selected.setText((playerCount - selectedCount) + " Remaining");
                } else {
                    txt_selected.setText((selectedCount - playerCount) + " Remaining");
                }
            }
        }
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String paramOne;
    /**
     * Required team size, taken from the arguments; while it is 0, every attempt to select a
     * player shows the maximum toast.
     */
    int playerCount = 0;
    private String paramTwo;


    /**
     * Clears the list and refreshes the adapter before the request, so old rows vanish while it
     * runs, then shows the progress bar and disables the controls. Role arguments are 0 or 1
     * flags. player_name is sent to the server, while playerName only goes to
     * PlayersResponseHandler, which receives the reply.
     */
    final void fetchTeamPlayers(String teamId, String player_name, int is_batsman, int is_bowler, int is_keeper, int is_all_rounder, String playerName) {
        selectedPlayers.clear();
        playerAdapter.notifyDataSetChanged();
        setProgressVisible(true);
        setControlsEnabled(true);
        JSONObject sendObject = new JSONObject();
        try {
            sendObject.put("DEVICE_KEY",AppHelper.getDeviceKey(getActivity()));
            sendObject.put("TEAM_ID", teamId);
            sendObject.put("TOURNAMENT_ID", tournamentId);
            sendObject.put("PLAYER_NAME", player_name);
            sendObject.put("IS_BATSMAN",is_batsman);
            sendObject.put("IS_BOWLER",is_bowler);
            sendObject.put("IS_KEEPER",is_keeper);
            sendObject.put("IS_ALL_ROUNDER",is_all_rounder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament", "tournament-team-players", sendObject.toString(), searchTag, getContext(), new PlayersResponseHandler(TournamentSelectPlayersFragment.this, playerName, player_name));
    }

    private void setProgressVisible(boolean visibility) {
        progress_bar.setVisibility((visibility) ? View.VISIBLE : View.GONE);
    }

    /**
     * The flag is inverted: true disables back, next, clear-all, the list and the spinner, and
     * false enables them.
     */
    void setControlsEnabled(boolean visibilty) {
        backBtn.setEnabled(!visibilty);
        nextBtn.setEnabled(!visibilty);
        txt_clear_all.setEnabled(!visibilty);
        playerRecycler.setEnabled(!visibilty);
        roleSpinner.setEnabled(!visibilty);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tournament_select_players, container, false);
        // Binding must come first because the argument branch below writes to txt_selected.
        ButterKnife.bind(TournamentSelectPlayersFragment.this, v);
        // The listener is the parent fragment, not the activity; onAttach does nothing with its
        // context.
        attachListener(getParentFragment());
        selectedPlayers = new ArrayList<Player>();
        if (getArguments() != null) {
            // TEAMS_ID marks a new selection to fetch; without it, the restore keys player_count,
            // selected_teams and tm_players are read instead.
            if (getArguments().getString("TEAMS_ID") != null) {
                teamsId = getArguments().getString("TEAMS_ID");
                tournamentId = getArguments().getInt("TOURNAMENT_ID");
                playerCount = getArguments().getInt("PLAYER_COUNT");
            } else {
                playerCount = getArguments().getInt("player_count");
                teamsId = getArguments().getString("selected_teams");
                // Replaces the list before the adapter is created on it below, so the adapter
                // shows the restored players.
                selectedPlayers = (ArrayList<Player>) getArguments().getSerializable("tm_players");
                allPlayers.addAll(selectedPlayers);
                selectedCount = 0;
                for (int i=0; i<selectedPlayers.size(); i++) {
                    Player player = selectedPlayers.get(i);
                    if (player.isSelected()) {
                        selectedCount = selectedCount + 1;
                    }
                }
                if (playerCount > selectedCount) {
                    txt_selected.setText((playerCount - selectedCount) + " Remaining");
                } else {
                    txt_selected.setText((selectedCount - playerCount) + " Remaining");
                }
            }
        }
        updateSelectedText();

        roleSpinner = v.findViewById(R.id.cPlayerSpinner);
        roleLabel = v.findViewById(R.id.spinnerRole);
        playerRecycler = v.findViewById(R.id.choosePlayerRecycler);
        playerRecycler.setNestedScrollingEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        playerRecycler.setLayoutManager(layoutManager);
        playerRecycler.setHorizontalScrollBarEnabled(true);
        // Toggles the tapped player's flag. Selecting is refused with a toast once selectedCount
        // reaches playerCount, while unselecting is always allowed. Example with playerCount 11
        // and 11 selected: tapping an unselected player only shows the toast, while tapping a
        // selected one clears it and the recount gives 10.
        playerAdapter = new PlayerSelectAdapter(getContext(), selectedPlayers, new PlayerSelectAdapter.PlayerSelectListener() {
            @Override
            public void onPlayerSelected(int position) {
                Player player = selectedPlayers.get(position);
                if (player.isSelected()) {
                    player.setSelected(false);
                    selectedPlayers.set(position, player);
                } else {
                    if (selectedCount < playerCount) {
                        player.setSelected(true);
                        selectedPlayers.set(position, player);
                    } else {
                        Toast.makeText(getActivity(), "Maximum "+playerCount+" players only.", Toast.LENGTH_LONG).show();
                    }
                }
                // Counting again over the whole list keeps selectedCount right even if flags were
                // changed outside this handler.
                selectedCount = 0;
                for (int i=0; i<selectedPlayers.size(); i++) {
                    player = selectedPlayers.get(i);
                    if (player.isSelected()) {
                        selectedCount = selectedCount + 1;
                    }
                }
                if (playerCount > selectedCount) {
                    txt_selected.setText((playerCount - selectedCount) + " Remaining");
                } else {
                    txt_selected.setText((selectedCount - playerCount) + " Remaining");
                }
                updateSelectedText();
            }
        });
        updateSelectedText();

        playerRecycler.setItemAnimator(new DefaultItemAnimator());
        playerRecycler.setAdapter(playerAdapter);
        // Only the TEAMS_ID shape loads from the server here; a restored list is shown as passed
        // in.
        if (getArguments().getString("TEAMS_ID") != null) {
            fetchTeamPlayers(teamsId,"",0,0,0,0, "");
        }

        // Spinner positions map to role flags in the listener below (0 All, 1 Batsman, 2 Bowler, 3
        // Keeper, 4 All Rounder), so reordering this list requires changing that mapping.
        roleNames = new ArrayList<String>();
        roleNames.add("All");
        roleNames.addAll(Arrays.asList("Batsman", "Bowler", "Keeper", "All Rounder"));
        roleAdapter = new SpinnerRoleAdapter(getActivity(), R.layout.row_spinner_choose_player, roleNames);
        roleAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        roleSpinner.setAdapter(roleAdapter);
        roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The spinner reports its initial position on layout; that report is not a user choice.
            private boolean initialSelection = true;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (initialSelection) {
                    initialSelection = false;
                    return;
                }
                // Position 0 sends all role flags as 0; otherwise exactly one flag is 1, for
                // example position 3 sets only is_keeper. The name field's text is not sent, so
                // choosing a role drops any typed name filter.
                if (position == 0) {
                    fetchTeamPlayers(teamsId, "", 0,0,0,0,"");
                } else {
                    int is_batsman = 0;
                    int is_bowler = 0;
                    int is_keeper = 0;
                    int is_all_rounder = 0;
                    if (position == 1) {is_batsman = 1;}
                    if (position == 2) {is_bowler = 1;}
                    if (position == 3) {is_keeper = 1;}
                    if (position == 4) {is_all_rounder = 1;}
                    fetchTeamPlayers(teamsId, "", is_batsman,is_bowler,is_keeper,is_all_rounder, "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Clears every flag and resets selectedCount to 0, then rebinds all rows.
        txt_clear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i=0; i<selectedPlayers.size(); i++) {
                    Player player = selectedPlayers.get(i);
                    player.setSelected(false);
                    selectedPlayers.set(i, player);
                }
                selectedCount = 0;
                playerAdapter.notifyDataSetChanged();
                updateSelectedText();
            }
        });
        cPlayerEdTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke sends a request. The text is
                // upper-cased and all role flags are 0, so the spinner's role is not applied, and
                // an empty field fetches the same as "All".
                String playerName = cPlayerEdTxt.getText().toString().toUpperCase();
                fetchTeamPlayers(teamsId,playerName, 0,0,0,0, "");
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assert listener != null;
                // Hands the whole selectedPlayers list to the parent, unselected players included
                // with their flags, together with allPlayers.
                listener.onPlayersSubmitted(selectedPlayers, allPlayers);
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the "player_join_back" step to the parent.
                listener.onJoinSelected("player_join_back");
            }
        });
        AppHelper.trackScreen(getActivity(), "Tournament Select Players");
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }
    /**
     * Casts the given fragment to SelectPlayersListener, rethrowing a ClassCastException whose
     * message names it; a null fragment casts without error and leaves listener null.
     */
    public void attachListener(android.support.v4.app.Fragment frag) {
        try {
            listener = (TournamentSelectPlayersFragment.SelectPlayersListener) frag;
        } catch (ClassCastException e) {
            throw new ClassCastException(frag.toString() + " must implement onSelectPlayerSubmittedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
    }


    public interface SelectPlayersListener {
        void onPlayersSubmitted(ArrayList<Player> chosenPlayers, ArrayList<Player> allPlaeyrs);
        void onJoinSelected(String currentJoin);
    }
}
