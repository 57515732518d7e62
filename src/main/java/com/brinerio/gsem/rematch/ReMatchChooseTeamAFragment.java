/*
 * Lets the user pick a player for a rematch team from a horizontal list. The list is filled either
 * from the server or from the passed-in players that also appear in the own-player list. onCreate
 * reads the match id, and onCreateView reads the player lists and settings from the arguments,
 * builds the list and the spinner, and starts a fetchOtherPlayers load. Later the spinner, the
 * search box and the clear-all link refill the shared playerList and record the source in
 * loadMode. onRecyclerItemClick applies a row's select or deselect to selectedPlayers,
 * selectedCount and playerIds, and back navigation goes through the host's
 * RematchInteractionListener.
 */
package com.brinerio.gsem.rematch;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.PlayerSelectAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ICallback;
import com.brinerio.gsem.match.PlayerSpinnerAdapter;
import com.brinerio.gsem.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReMatchChooseTeamAFragment extends RematchFragmentBase {
  ImageView btnGoBack;
  TextView nextBtn;
  RecyclerView choosePlayerRecycler;
  Spinner choosePlayerSinner;
  TextView teamName;
  TextView txt_selected;
  TextView txt_clear_all;
  EditText cPlayerEdTxt;
  ProgressBar progress_bar;
  TextView no_value;
  LinearLayout destination_container1;
  LinearLayout destination_container;
  ImageView backIcon;
  HorizontalScrollView scrollView;
  /**
   * Set in onAttach and set back to null in onDestroyView. The back button calls it, so it must be
   * set while the view exists.
   */
  public RematchInteractionListener listener;
  SharedPreferences sharedPreferences;
  String searchText = "";
  /**
   * Defaults to "1" and is replaced by the "flagstatus" argument when one is present.
   */
  String flagStatus = "1";
  /**
   * Starts at 1 and drops to 0 only when arguments are present, so with no arguments the label
   * reads "1 Selected" from the start. onRecyclerItemClick keeps it within 0 to 3.
   */
  int selectedCount = 1;
  ArrayList<String> spinnerItems = new ArrayList<>();

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    listener = null;
  }

    Player selectedFootballer;
    PlayerSelectAdapter playerAdapter;
    PlayerSpinnerAdapter spinnerAdapter;
    int selectedIndex;
    /**
     * The current pick. onRecyclerItemClick adds only while it is empty. After the spinner's "Own
     * team" choice it is the same list object as filteredPlayers.
     */
    ArrayList<Player> selectedPlayers = new ArrayList<>();
    private ArrayList<Player> ownPlayers = new ArrayList<>();
    ArrayList<String> playerIds = new ArrayList<>();
    ArrayList<String> ownPlayerIds = new ArrayList<>();
    String searchName = "";
    String matchType = "16";
    String requestTag = "SearchPlayerMatch";
    /**
     * Records which source last filled playerList: 1 for the server list of other players, 2 for
     * the own-team filter, 3 for a name search, 4 after clear-all. onRecyclerItemClick reads it to
     * choose which ids go into playerIds.
     */
    int loadMode;
    boolean isSearching = false;
    String searchFilter = "";
    String currentTeamName = "";
    String adminUserId = "";
    /**
     * Rows shown by the recycler. Every load clears and refills this same list and then notifies
     * the adapter; no code after the adapter is built assigns a new list.
     */
    ArrayList<Player> playerList = new ArrayList<>();
    /**
     * Every row parsed from any server response is appended here. Only the text watcher's search
     * branch and clear-all empty it, so it grows across the other loads.
     */
    ArrayList<Player> candidatePlayers = new ArrayList<>();
    /**
     * Players passed in under PLAYER_LIST, reordered so the admin comes first. It is not null once
     * onCreateView has handled the arguments.
     */
    ArrayList<Player> passedPlayers = new ArrayList<>();
    ArrayList<Player> filteredPlayers = new ArrayList<>();
    ArrayList<String> playerNames = new ArrayList<>();
    String adminId = "";
    Player selectedOwnPlayer = null;
    Player currentPlayer = null;
    boolean isLoaded = false;
    boolean isTeamLoaded = false;
    private String matchId;
    private String extraParam2;
    /**
     * Order matters here: playerAdapter and spinnerAdapter must exist before fetchOtherPlayers
     * runs at the end, because that method notifies playerAdapter immediately.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup bindID, Bundle savedInstanceState) {
        //binding
        View view = inflater.inflate(R.layout.fragment_re_match_choose_team, bindID, false);
        ButterKnife.bind(this, view);
        sharedPreferences = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // User input through the spinner and the search box is switched off here, and nothing in
        // this method switches it back on.
        choosePlayerSinner.setEnabled(false);
        choosePlayerSinner.setClickable(false);
        cPlayerEdTxt.setEnabled(false);
        cPlayerEdTxt.setClickable(false);
        scrollView.fullScroll(View.FOCUS_RIGHT);
        // Fresh lists are made before the adapter is built below, so the adapter receives this
        // playerList instance.
        playerIds = new ArrayList<>();
        playerList = new ArrayList<>();

        if (getArguments() != null) {
            selectedCount = 0;
            passedPlayers.clear();
            // Bundle.getSerializable returns null when the key is absent. Both lists are replaced
            // by empty ones further down in that case.
            passedPlayers = (ArrayList<Player>) getArguments().getSerializable("PLAYER_LIST");
            ownPlayers = (ArrayList<Player>) getArguments().getSerializable("OWNPLAYERLIST");
            if (getArguments().getString("flagstatus") != null) {
                flagStatus = getArguments().getString("flagstatus");
            }
            if (getArguments().getString("adminId") != null) {
                adminId = getArguments().getString("adminId");
            }
            if (getArguments().getString("teamName") != null && !getArguments().getString("teamName").isEmpty()) {
                currentTeamName = getArguments().getString("teamName");
            }
            if (getArguments().getString("adminUserId") != null && !getArguments().getString("adminUserId").isEmpty()) {
                adminUserId = getArguments().getString("adminUserId");
            }

            if (passedPlayers != null) {

                // Rebuilds passedPlayers so that any player whose id matches adminId moves to the
                // front while the rest keep their order. The copy is needed because passedPlayers
                // is cleared and refilled while its old entries are read. Example: adminId "7"
                // with ids [3, 7, 5] gives [7, 3, 5]. If two players matched, the later one would
                // end up first.
                ArrayList<Player> tempPlayerList = new ArrayList<>();
                tempPlayerList.addAll(passedPlayers);
                passedPlayers.clear();
                /*find admin position*/
                for (int i = 0; i < tempPlayerList.size(); i++) {
                    if (adminId.equals(tempPlayerList.get(i).getPlayerId() + "")) {
                        passedPlayers.add(0, tempPlayerList.get(i));
                    } else {
                        passedPlayers.add(tempPlayerList.get(i));
                    }
                }
                tempPlayerList.clear();
            }


            // Collects own-player ids as strings. A missing list becomes empty, so the own-team
            // filter can read its size.
            if (Objects.equals(ownPlayers, null)) {
                ownPlayers = new ArrayList<>();
            } else {
                for (int itr = 0; itr < ownPlayers.size(); itr++) {
                    ownPlayerIds.add(String.valueOf(ownPlayers.get(itr).getPlayerId()));
                }
            }
            // playerIds starts as all passed ids; the spinner and onRecyclerItemClick rebuild it
            // later.
            if (Objects.equals(passedPlayers, null)) {
                passedPlayers = new ArrayList<>();
            } else {
                for (int itr = 0; itr < passedPlayers.size(); itr++) {
                    playerIds.add(String.valueOf(passedPlayers.get(itr).getPlayerId()));
                }
            }

            if (passedPlayers.size() > 0) {
                txt_clear_all.setVisibility(View.VISIBLE);
            }
        }
        if (selectedCount > 0) {
            txt_selected.setText(String.valueOf(selectedCount) + " Selected");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        choosePlayerRecycler.setLayoutManager(layoutManager);
        choosePlayerRecycler.setHorizontalScrollBarEnabled(true);
        playerAdapter = new PlayerSelectAdapter(getActivity(), playerList, new PlayerClickHandler(this, view));
        choosePlayerRecycler.setItemAnimator(new DefaultItemAnimator());
        choosePlayerRecycler.setAdapter(playerAdapter);

        spinnerItems = new ArrayList<>();
        // The spinner has two entries: position 0, labelled with the app name, loads the server
        // list, and position 1, "Own team", filters the passed players.
        String[] verticalItems = {AppHelper.getAppName(getContext()), "Own team"};
        spinnerItems.addAll(Arrays.asList(verticalItems));
        spinnerAdapter = new PlayerSpinnerAdapter(getActivity(), R.layout.row_spinner_choose_player, spinnerItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        choosePlayerSinner.getBackground().setColorFilter(
          getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        choosePlayerSinner.setAdapter(spinnerAdapter);

        choosePlayerSinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 resets playerIds to all passed ids and reloads the server list with
                // searchName.
                if (position == 0) {
                    playerIds.clear();
                    for (int itr = 0; itr < passedPlayers.size(); itr++) {
                        playerIds.add(String.valueOf(passedPlayers.get(itr).getPlayerId()));
                    }
                    no_value.setVisibility(View.GONE);
                    loadMode = 1;
                    fetchOtherPlayers(searchName, "");
                } else if (position == 1) {
                    playerIds.clear();
                    loadMode = 2;
                    filteredPlayers = new ArrayList<>();
                    // Keeps the passed players whose id, compared as a string, matches an own
                    // player's id, in passedPlayers order. A passed player is added once per
                    // matching own entry. Example: passed ids [3, 7, 5] and own ids [5, 3] give
                    // [3, 5].
                    if (passedPlayers.size() > 0 && ownPlayers.size() > 0) {
                        for (int j = 0; j < passedPlayers.size(); j++) {
                            for (int i = 0; i < ownPlayers.size(); i++) {
                                if (String.valueOf(passedPlayers.get(j).getPlayerId()).equalsIgnoreCase(String.valueOf(ownPlayers.get(i).getPlayerId()))) {
                                    filteredPlayers.add(passedPlayers.get(j));
                                }
                            }
                        }
                    } else {
                        filteredPlayers = new ArrayList<>();
                    }
                    selectedPlayers.clear();
                    // From here on, selectedPlayers and filteredPlayers are one list, so a
                    // selection added or removed in onRecyclerItemClick also changes
                    // filteredPlayers. The clear on the line before empties the previous selection
                    // list, not the new filter result.
                    selectedPlayers = filteredPlayers;

                    playerList.clear();
                    playerAdapter.notifyDataSetChanged();
                    if (filteredPlayers.size() > 0) {
                        choosePlayerRecycler.setVisibility(View.VISIBLE);
                        no_value.setVisibility(View.GONE);
                        destination_container1.setVisibility(View.GONE);
                        playerList.addAll(filteredPlayers);
                        playerAdapter.notifyDataSetChanged();
                    } else {
                        choosePlayerRecycler.setVisibility(View.GONE);
                        no_value.setVisibility(View.VISIBLE);
                        destination_container1.setVisibility(View.VISIBLE);
                    }
                    // playerIds now holds only the ids of the own-team rows shown.
                    if (filteredPlayers.size() > 0) {
                        for (int ownItr = 0; ownItr < filteredPlayers.size(); ownItr++) {
                            playerIds.add(String.valueOf(filteredPlayers.get(ownItr).getPlayerId()));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        cPlayerEdTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // this is where you note that the user is still typing on his keyboard
                isSearching = true;
                searchFilter = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The branch is chosen by the text stored from the previous edit, not by the new
                // text. Trace from empty: typing "ab" takes the else branch, loads other players
                // named "ab" and stores "ab". Typing "abc" then searches "abc" with loadMode 3.
                // Erasing down to "" still searches, now with "", and stores "". The next edit
                // then goes back to fetchOtherPlayers.
                if (!(searchText.equalsIgnoreCase(""))) {
                    searchText = cPlayerEdTxt.getText().toString().trim();
                    cPlayerEdTxt.requestFocus();
                    cPlayerEdTxt.setCursorVisible(true);
                    playerList.clear();
                    playerAdapter.notifyDataSetChanged();
                    choosePlayerRecycler.removeAllViews();
                    candidatePlayers.clear();

                    showProgress(true);
                    loadMode = 3;
                    searchPlayers(searchText, 0, 999999, "");
                } else {
                    isSearching = false;
                    loadMode = 1;
                    choosePlayerRecycler.removeAllViews();
                    searchText = cPlayerEdTxt.getText().toString().trim();
                    fetchOtherPlayers(searchText, "");
                }

            }
        });

        // Clear-all empties only the shown rows and candidatePlayers. selectedPlayers, playerIds
        // and selectedCount keep their values.
        txt_clear_all.setOnClickListener(v -> {
            playerList.clear();
            loadMode = 4;
            playerAdapter.notifyDataSetChanged();
            choosePlayerRecycler.removeAllViews();
            candidatePlayers.clear();
        });

        nextBtn.setOnClickListener(view1 -> {
            // A new NextButtonClickListener is made for each tap and given this fragment.
            new NextButtonClickListener(this).onClick(view1);
        });
        //go back button
        btnGoBack.setOnClickListener(goBack -> {
            // With a selection and a flagStatus other than "1", the tap does nothing. With no
            // selection it goes to onPageChanged(0).
            if (!selectedPlayers.isEmpty()) {
                if (flagStatus.equalsIgnoreCase("1")) {
                    listener.onPageChanged(0);
                }
            } else {
                listener.onPageChanged(0);
            }
        });
        // The first load when the view is built: the server list of other players, fetched with
        // searchName.
        loadMode = 1;
        fetchOtherPlayers(searchName, "");
        AppHelper.trackScreen(getActivity(), "ReMatch Choose TeamA");
        return view;
    }

    /***********************************         Search player using candidate name         ***********************************/
    void searchPlayers(String pID, int pos, int calledFromIndex, String type) {
        // Only pID and type affect the request and the rows. pID goes out as PLAYER_NAME together
        // with adminUserId, and type is copied into each row's selected-player id. The list is
        // emptied when the request starts, not when the response arrives.
        playerList.clear();
        playerAdapter.notifyDataSetChanged();
        showProgress(true);
        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            params.put("PLAYER_NAME", pID);
            params.put("USER_ID", adminUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Match", "create-match-team-list-new", params.toString(), requestTag, getActivity(), new ICallback() {
            public void response(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("success").equals("1")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONArray jsonArray = data.optJSONArray("player_list");
                        for (int itr = 0; itr < jsonArray.length(); itr++) {
                            JSONObject jsonObject1 = jsonArray.optJSONObject(itr);
                            Player player = new Player();
                            player.setPlayerId(jsonObject1.optInt("player_id"));
                            player.setFirstName(jsonObject1.optString("first_name"));
                            player.setLastName(jsonObject1.optString("last_name"));
                            player.setPhoneNumber(jsonObject1.optString("phone_number"));
                            player.setJerseyNumber(jsonObject1.optInt("jersey_number"));
                            player.setUserId(jsonObject1.optInt("id"));
                            // List.contains uses Player.equals, so whether a freshly parsed row
                            // counts as selected depends on how Player defines equality. The same
                            // holds in the other two loaders.
                            player.setSelected(selectedPlayers.contains(player));
                            player.setSelectedPlayerId(type);
                            // This endpoint's image key is player_img_url. fetchOtherPlayers reads
                            // profile_img_url, and fetchTeamAList sets no image.
                            player.setImageUrl(jsonObject1.optString("player_img_url"));

                            playerList.add(player);
                            candidatePlayers.add(player);

                        }
                        // An empty player_list shows the empty state only while playerList is
                        // still empty.
                        if (jsonArray.length() == 0) {
                            if (playerList != null && playerList.size() == 0) {
                                no_value.setVisibility(View.VISIBLE);
                                playerList.clear();
                                playerAdapter.notifyDataSetChanged();
                                showProgress(false);
                                choosePlayerRecycler.setVisibility(View.GONE);
                                destination_container1.setVisibility(View.VISIBLE);

                            }
                        } else {
                            no_value.setVisibility(View.GONE);
                            choosePlayerRecycler.setVisibility(View.VISIBLE);
                            showProgress(false);
                            destination_container1.setVisibility(View.GONE);
                            playerAdapter.notifyDataSetChanged();
                        }
                        showProgress(false);
                    } else {
                        // A success value other than "1" leaves the list empty and shows no
                        // empty-state message.
                        playerList.clear();
                        playerAdapter.notifyDataSetChanged();
                        showProgress(false);
                    }
                } catch (JSONException e) {
                    playerList.clear();
                    playerAdapter.notifyDataSetChanged();
                    showProgress(false);

                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                playerList.clear();
                playerAdapter.notifyDataSetChanged();
                showProgress(false);
            }
        });
    }

    /**
     * dataPosition indexes playerList; status is true for select and false for deselect. The row
     * is marked "1" or "-1" in its selected-player id even when the selection below is not taken.
     */
    void onRecyclerItemClick(int dataPosition, boolean status) {
        Player player = playerList.get(dataPosition);
        player.setRowPosition(dataPosition);
        player.setSelectedPlayerId(status ? "1" : "-1");
        // Posted to the recycler, so the refresh runs after the current handling returns rather
        // than inside it.
        choosePlayerRecycler.post(() -> playerAdapter.notifyDataSetChanged());

        if (status) {
            // A selection is taken only while none is held. A second select leaves
            // selectedPlayers, playerIds and selectedCount unchanged. When selectedPlayers is the
            // filteredPlayers list, the added player also joins filteredPlayers.
            if (selectedPlayers.size() < 1) {
                selectedPlayers.add(player);
                playerIds.add(String.valueOf(player.getPlayerId()));
                selectedCount++;
            }
            // Caps the count at 3. The label below shows 1 for any positive count; for example, a
            // count of 2 still reads "1 Selected".
            if (selectedCount > 3) {
                selectedCount = 3;
            }
            if (selectedCount > 0) {
                txt_selected.setText(String.valueOf(1) + " Selected");
            }
        } else {
            // Deselect lowers the count even for a player not in selectedPlayers, then clamps it
            // at 0. Example: a count of 1 plus a deselect of any row gives 0 and "0 Selected".
            selectedCount = (selectedCount - 1);
            if (playerIds.contains(String.valueOf(player.getPlayerId()))) {
                playerIds.remove(String.valueOf(player.getPlayerId()));
            }
            if (selectedPlayers.contains(player)) {
                selectedPlayers.remove(player);
            }

            if (selectedCount < 0) {
                selectedCount = 0;
            }
            if (selectedCount > 0) {
                txt_selected.setText(String.valueOf(1) + " Selected");
            } else {
                txt_selected.setText(String.valueOf(0) + " Selected");
            }
        }


        // Whatever the branches above did to playerIds, this block replaces its contents. With a
        // non-empty filteredPlayers and loadMode 2 it holds the filtered ids; in every other case
        // it holds all passedPlayers ids.
        if ((filteredPlayers != null) && (filteredPlayers.size() > 0)) {

            if (loadMode == 2) {
                playerIds.clear();
                for (int itr = 0; itr < filteredPlayers.size(); itr++) {
                    playerIds.add(String.valueOf(filteredPlayers.get(itr).getPlayerId()));
                }
            } else {
                playerIds.clear();
                for (int itr = 0; itr < passedPlayers.size(); itr++) {
                    playerIds.add(String.valueOf(passedPlayers.get(itr).getPlayerId()));
                }
            }

        } else {
            if (loadMode == 2) {
                playerIds.clear();
                for (int itr = 0; itr < passedPlayers.size(); itr++) {
                    playerIds.add(String.valueOf(passedPlayers.get(itr).getPlayerId()));
                }
            } else {
                playerIds.clear();
                for (int itr = 0; itr < passedPlayers.size(); itr++) {
                    playerIds.add(String.valueOf(passedPlayers.get(itr).getPlayerId()));
                }
            }
        }
    }

    /**
     * Loads the players of matchId from list-team-a-in-match and appends them to playerList
     * without clearing it first. The fetchOtherPlayers fallback calls it after that method has
     * already cleared the list.
     */
    void fetchTeamAList(CircleImageView circleImageView, View itemView) {

        JSONObject params = new JSONObject();
        try {
            params.put( "DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put( "MATCH_ID", matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Match", "list-team-a-in-match", params.toString(), requestTag, getActivity(), new ICallback() {
            @Override
            public void response(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.optString("success").equals("1")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONArray jsonArray = data.optJSONArray("player_list");
                        for (int itr = 0; itr < jsonArray.length(); itr++) {
                            JSONObject jsonObject1 = jsonArray.optJSONObject(itr);
                            Player player = new Player();
                            player.setPlayerId(jsonObject1.optInt("player_id"));
                            player.setFirstName(jsonObject1.optString("first_name"));
                            player.setLastName(jsonObject1.optString("last_name"));
                            player.setPhoneNumber(jsonObject1.optString("phone_number"));
                            player.setJerseyNumber(jsonObject1.optInt("jersey_number"));
                            player.setUserId(jsonObject1.optInt("id"));
                            player.setSelected(selectedPlayers.contains(player));
                            player.setSelectedPlayerId("");

                            playerList.add(player);
                            candidatePlayers.add(player);
                        }
                        // Every handled outcome below hides the progress bar, which the fallback
                        // in fetchOtherPlayers left visible.
                        if (jsonArray.length() == 0) {
                            no_value.setVisibility(View.VISIBLE);
                            playerList.clear();
                            playerAdapter.notifyDataSetChanged();
                            showProgress(false);
                            choosePlayerRecycler.setVisibility(View.GONE);
                            destination_container1.setVisibility(View.VISIBLE);
                        } else {
                            no_value.setVisibility(View.GONE);
                            choosePlayerRecycler.setVisibility(View.VISIBLE);
                            destination_container1.setVisibility(View.GONE);
                            playerAdapter.notifyDataSetChanged();
                            showProgress(false);
                        }

                    } else {
                        playerList.clear();
                        playerAdapter.notifyDataSetChanged();
                        showProgress(false);
                    }

                } catch (JSONException e) {
                    playerList.clear();
                    playerAdapter.notifyDataSetChanged();
                    showProgress(false);

                    e.printStackTrace();
                }

            }

            @Override
            public void error(String error) {
                playerList.clear();
                playerAdapter.notifyDataSetChanged();
                showProgress(false);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement RematchInteractionListener; any other context fails at
        // attach with a RuntimeException.
        if (context instanceof RematchInteractionListener) {
            listener = (RematchInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
              + " must implement OnFragmentInteractionListener");
        }
    }

    void showProgress(boolean bool) {
        progress_bar.setVisibility(bool ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads players by name from get-other-players, always with an empty USER_ID, and shows them
     * under the "Team A" heading. If the reply is not a success, cannot be parsed, or the call
     * fails, it falls back to fetchTeamAList for matchId.
     */
    final void fetchOtherPlayers(String pID, String type) {
        showProgress(true);
        playerList.clear();
        playerAdapter.notifyDataSetChanged();

        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            params.put("PLAYER_NAME", pID);
            params.put("USER_ID", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Match", "get-other-players", params.toString(), requestTag, getActivity(), new ICallback() {
            @Override
            public void response(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("success").equals("1")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONArray jsonArray = data.optJSONArray("player_list");
                        // Cleared again when the reply arrives, so only this response's rows are
                        // shown even if another load appended rows in the meantime.
                        playerList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                            Player footballer = new Player();
                            footballer.setPlayerId(jsonObject1.optInt("player_id"));
                            footballer.setFirstName(jsonObject1.optString("first_name"));
                            footballer.setLastName(jsonObject1.optString("last_name"));
                            footballer.setPhoneNumber(jsonObject1.optString("phone_number"));
                            footballer.setSelectedPlayerId("");
                            footballer.setJerseyNumber(jsonObject1.optInt("jersey_number"));
                            footballer.setUserId(jsonObject1.optInt("id"));
                            footballer.setSelected(selectedPlayers.contains(footballer));
                            footballer.setImageUrl(jsonObject1.optString("profile_img_url"));

                            playerList.add(footballer);
                            candidatePlayers.add(footballer);
                        }
                        if (jsonArray.length() == 0) {
                            no_value.setVisibility(View.VISIBLE);
                            playerList.clear();
                            playerAdapter.notifyDataSetChanged();
                            showProgress(false);
                            destination_container1.setVisibility(View.VISIBLE);
                            choosePlayerRecycler.setVisibility(View.GONE);
                            // With no rows, the heading text itself carries the empty-search
                            // message. It is set back to "Team A" when rows arrive.
                            teamName.setText("Search filter has returned no players.");
                        } else {
                            no_value.setVisibility(View.GONE);
                            showProgress(false);
                            destination_container1.setVisibility(View.GONE);
                            teamName.setText("Team A");
                            choosePlayerRecycler.setVisibility(View.VISIBLE);
                            playerAdapter.notifyDataSetChanged();
                            spinnerAdapter.notifyDataSetChanged();
                        }
                        showProgress(false);
                    } else {
                        // On this path the progress bar stays visible; fetchTeamAList hides it
                        // once its own reply is handled.
                        no_value.setVisibility(View.VISIBLE);
                        choosePlayerRecycler.removeAllViews();
                        fetchTeamAList(new CircleImageView(getContext()), destination_container);
                    }

                } catch (Exception e) {
                    // Any exception here, including a missing data object or player_list, takes
                    // the same fallback to fetchTeamAList.
                    no_value.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                    showProgress(false);
                    choosePlayerRecycler.removeAllViews();
                    fetchTeamAList(new CircleImageView(getContext()), destination_container);
                }

            }

            @Override
            public void error(String error) {
                no_value.setVisibility(View.VISIBLE);
                showProgress(false);
                choosePlayerRecycler.removeAllViews();
                fetchTeamAList(new CircleImageView(getContext()), destination_container);

            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read in onCreate, which Android runs before onCreateView, so matchId is set before
            // any fallback to fetchTeamAList.
            matchId = getArguments().getString("matchId");
            extraParam2 = getArguments().getString("param2");
        }
    }

}
