/*
 * Drives a form that creates a quick match from a date, time, location, one team, its players and
 * a total player count, then posts them to the quick-match API. Form state lives in fields that
 * listener and callback classes share through this fragment. The static pendingArgs, set by
 * newInstance, is read in onCreate to prefill fields, and onCreateView shows them once ButterKnife
 * has bound the views. Typing in the team or player box re-runs that search, and the two dropdown
 * lists open on touch and close through hideDropdowns or the back flow.
 */
package com.brinerio.gsem.match;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.PlaceSelectActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.ScorePlayer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickMatchFrag extends android.support.v4.app.Fragment {


    FrameLayout matchDatePicker;
    FrameLayout matchTimePicker;
    FrameLayout matchLocationPicker;
    EditText noofPlayers;
    TextView matchLocation;
    TextView matchTime;
    TextView matchDate;

    TextView createOpenMatch;
    CardView teamListLayout;

    TextView addTeamB;
    EditText teamBAuto;
    EditText searchPlayerAuto;
    RecyclerView teamBListRecycler;
    RecyclerView playerListRecycler;
    LinearLayout playerListLayout;
    LinearLayout playerAddedLayout;
    TextView noOfPlayersAdded;
    RecyclerView selectedPlayerRecycler;
    TextView noPlayersFound;
    TextView noTeamFound;
    LinearLayout bottomButton;
    LinearLayout layout_quick_match;

    ImageView teamIcon;

    /**
     * Passed as the tag to every AppHelper.callApi call made here.
     */
    String analyticsTag = "quick match";

    ProgressBar createProgress;
    FrameLayout goBack;
    QuickMatchCallbacks listener;

    SelectablePlayersAdapter playerAdapter;
    /**
     * Holds the last parsed picker date and is formatted again if a later parse fails.
     */
    Date matchDateValue = new Date(), currentDate = new Date();
    int pendingCount = 0, searchOffset = 0;
    String lastTeamQuery = "", lastPlayerQuery = "";
    /**
     * Date and time parts from the pickers; monthOfYear is zero-based as DatePickerDialog delivers
     * it, and hourOfDay runs 0 to 23. All stay 0 until the user picks.
     */
    int dayOfMonth = 0, monthOfYear = 0, year = 0, hourOfDay = 0, minuteOfHour = 0;
    String locationAddress = "", groundId = "";
    double latitude, longitude;
    /**
     * Sent as SEARCH_KEY, while lastTeamQuery and lastPlayerQuery hold the last text searched so
     * unchanged text sends nothing.
     */
    String teamSearchKey = "", playerSearchKey = "";
    ArrayList<ScorePlayer> searchedPlayers = new ArrayList<>();
    /**
     * apiDateFormat is the yyyy/MM/dd form sent to and read from the API, and displayDateFormat is
     * the dd/MM/yyyy form shown in matchDate.
     */
    DateFormat apiDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
    DateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    int resultTeamId = 0;
    String resultTeamName = "";
    String resultTeamImageUrl = "";
    int chosenTeamId = 0, createdMatchId = 0;
    String chosenTeamName = "", chosenTeamImageUrl = "";
    IconSpinnerAdapter teamAdapter;
    /**
     * Track which list is open, so hideDropdowns animates only a showing list and each touch
     * handler opens its list once.
     */
    boolean teamListVisible = false, playerListVisible = false;
    /**
     * loadPlayersPending gates fetchTeamPlayers: it must be true for a request to go out, and it
     * is cleared when one is sent. fetchTeams clears loadTeamsPending but never checks it.
     */
    boolean loadTeamsPending = true, loadPlayersPending = true;
    ArrayList<ScorePlayer> teamResults = new ArrayList<>();
    ArrayList<ScorePlayer> searchResults = new ArrayList<>();
    /**
     * Each list backs one adapter, so code changes the list in place and then notifies.
     * selectedPlayers is also what createOpenMatch sends, and onCreate fills it when editing.
     */
    ArrayList<ScorePlayer> selectedPlayers = new ArrayList<>();
    RemovablePlayersAdapter selectedAdapter;
    int resultPlayerId = 0;
    String resultPlayerName = "";
    String resultPlayerImageUrl = "";
    /**
     * teamId 0 means no existing team: TEAM_ID is left out of the player search and sent as an
     * empty string on create.
     */
    int teamId = 0;
    String teamName = "";
    String teamImageUrl = "";
    JSONArray playersJson = new JSONArray();
    /**
     * After a pick, selectedDate holds yyyy/MM/dd and selectedTime holds h:mm AM/PM. Empty means
     * not chosen, which blocks creation.
     */
    String selectedDate = "", selectedTime = "", apiMatchTime="";
    int totalPlayers = 0;
    /**
     * Set in onCreate when pendingArgs holds data, and makes onCreateView prefill the form.
     */
    boolean editingExisting = false;
    /**
     * Sets the time to one minute from now, with Calendar rolling the hour (14:59 becomes 15:00),
     * and shows it through updateTimeText, which also writes selectedTime.
     */
    private void setCurrentTime(){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 1);
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        this.hourOfDay = hourOfDay;
        this.minuteOfHour = minute;
        updateTimeText(hourOfDay, minute);
    }

    /**
     * Fades out whichever list is open. Each flag is cleared before the fade starts, so a second
     * call does nothing.
     */
    final void hideDropdowns(){
        if(teamListVisible){
            teamListVisible = false;
            Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            teamListLayout.startAnimation(slideDown);
            teamListLayout.setVisibility(View.GONE);
        }
        if(playerListVisible){
            playerListVisible = false;
            Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            playerListLayout.startAnimation(slideUp);
            playerListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A non-null bundle is also stored in the static pendingArgs, which onCreate reads to prefill the
     * form. A null bundle is replaced by an empty one and clears pendingArgs.
     */
    public static QuickMatchFrag newInstance(String param1, Bundle param2) {
        QuickMatchFrag fragment = new QuickMatchFrag();
        if(param2 == null){
            param2 = new Bundle();
            pendingArgs = null;
        }else{
            pendingArgs = param2;
        }
        // Because pendingArgs is static, creating another instance before this one's onCreate
        // replaces the bundle that onCreate will read.
        fragment.setArguments(param2);
        return fragment;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Sends a request only while loadPlayersPending is true and clears it, so a caller that wants
     * a fresh search must set it first, as the player text watcher does. Results are cleared and
     * the adapter notified before the request, so the list shows empty while it is out.
     */
    public void fetchTeamPlayers(){
        if(loadPlayersPending){
            loadPlayersPending = false;
            searchResults.clear();
            playerAdapter.notifyDataSetChanged();
            String requestData = "";
            JSONObject req = new JSONObject();
            try{
                req.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
                req.put("SEARCH_KEY", playerSearchKey);
                // teamId 0 leaves TEAM_ID out, so the search is not limited to one team.
                if(teamId != 0){
                    req.put("TEAM_ID", teamId);
                }
                requestData = req.toString();
            }catch(JSONException e){
                e.printStackTrace();
            }
            // If building the JSON failed, requestData is still empty and the call is made anyway.
            AppHelper.callApi("Match", "get-match-team-player-by-team-id",
                    requestData, analyticsTag, getContext(), new QuickMatchPlayersCallback(this));
        }
    }

    /**
     * Unlike fetchTeamPlayers this has no gate: every call clears teamResults and sends a new
     * list-team-details request with teamSearchKey.
     */
    public void fetchTeams() {
        loadTeamsPending = false;
        teamResults.clear();
        teamAdapter.notifyDataSetChanged();

        String requestData = "";
        JSONObject req = new JSONObject();
        try{
            req.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            req.put("SEARCH_KEY", teamSearchKey);
            requestData = req.toString();
        }catch(JSONException e){
            e.printStackTrace();
        }
        AppHelper.callApi("Match", "list-team-details",
                requestData, analyticsTag, getContext(), new QuickMatchTeamsCallback(this));
    }

    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container,final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_match, container, false);
        // Fills the view fields through QuickMatchFrag_ViewBinding and attaches the picker click
        // listeners. Every field used below depends on this call.
        ButterKnife.bind(this, view);

        teamBListRecycler = view.findViewById(R.id.teamBListRecycler);

        // A tap on the form background closes both lists at once, without the fade that
        // hideDropdowns uses.
        layout_quick_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(teamListVisible || playerListVisible){
                    teamListVisible = false;
                    playerListVisible = false;
                    teamListLayout.setVisibility(View.GONE);
                    playerListLayout.setVisibility(View.GONE);
                }
            }
        });

        final View activityRootView = view;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(teamListVisible || playerListVisible){
                    hideDropdowns();
                }
            }
        });

        // goBack goes through onBackPressed, so an open list closes before the exit dialog
        // appears.
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Prefills from values that onCreate read out of pendingArgs. selectedDate arrives as
        // yyyy/MM/dd and is shown as dd/MM/yyyy; if it cannot be parsed, the current date is shown
        // instead.
        if(editingExisting) {
            Date matchDateParsed = new Date();
            try{
                matchDateParsed = apiDateFormat.parse(selectedDate);
            }catch(Exception e){
                e.printStackTrace();
            }
            String displayDate = displayDateFormat.format(matchDateParsed);
            this.matchDate.setText(displayDate);
            matchTime.setText(selectedTime);
            matchLocation.setText(locationAddress);

            noofPlayers.setText(totalPlayers+"");
            teamBAuto.setText(teamName);

            // Shows the blue no-team drawable as the placeholder when the image is absent.
            AppHelper.loadImageWithPlaceholder(getContext(), teamIcon, teamImageUrl, R.drawable.no_team_image_icon_blue);
            playerAddedLayout.setVisibility(View.VISIBLE);
            noOfPlayersAdded.setText(selectedPlayers.size() + "Players Added");
        }

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        LinearLayoutManager llm2 = new LinearLayoutManager(getActivity());
        LinearLayoutManager llm3 = new LinearLayoutManager(getActivity());
        teamBListRecycler.setHasFixedSize(true);
        teamBListRecycler.setLayoutManager(llm);
        playerListRecycler.setHasFixedSize(true);
        playerListRecycler.setLayoutManager(llm2);
        selectedPlayerRecycler.setHasFixedSize(true);
        selectedPlayerRecycler.setLayoutManager(llm3);

        // The adapters must exist before fetchTeams and fetchTeamPlayers run, because both notify
        // them at once. Each adapter wraps the list field it shows.
        teamAdapter = new IconSpinnerAdapter(getContext(), teamResults, new TeamSelectListener(this));
        playerAdapter = new SelectablePlayersAdapter(getContext(), searchResults,
                new QuickMatchAddPlayerListener(this), false);
        selectedAdapter = new RemovablePlayersAdapter(getContext(), selectedPlayers,
                new QuickMatchRemovePlayerListener(this), true);

        playerListRecycler.setAdapter(playerAdapter);
        teamBListRecycler.setAdapter(teamAdapter);
        selectedPlayerRecycler.setAdapter(selectedAdapter);

        // Both lists load once when the view opens, with empty search keys. The player request
        // goes out because loadPlayersPending starts as true.
        fetchTeams();
        fetchTeamPlayers();

        // Opening one list closes the other first. Returning false leaves the touch unconsumed, so
        // the EditText still takes focus and places the cursor.
        teamBAuto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(!teamListVisible){
                    hideDropdowns();
                    teamListVisible = true;
                    Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                    teamListLayout.startAnimation(slideDown);
                    teamListLayout.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        searchPlayerAuto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(!playerListVisible){
                    hideDropdowns();
                    playerListVisible = true;
                    Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                    playerListLayout.startAnimation(fadeIn);
                    playerListLayout.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        // Player name text watcher
        searchPlayerAuto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Comparing trimmed text with the last query skips a request when only surrounding
                // spaces change, such as "sam" becoming "sam ". Setting loadPlayersPending lets
                // the gated fetch go out.
                String searchQuery = searchPlayerAuto.getText().toString().trim();
                if (!lastPlayerQuery.equals(searchQuery)) {
                    lastPlayerQuery = searchQuery;
                    playerSearchKey = searchQuery;
                    loadPlayersPending = true;
                    fetchTeamPlayers();
                }
            }
        });


        // Team name text watcher
        teamBAuto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same duplicate check as the player box. fetchTeams has no gate, so no flag needs
                // setting.
                String query = teamBAuto.getText().toString().trim();
                if (!lastTeamQuery.equals(query)) {
                    lastTeamQuery = query;
                    teamSearchKey = query;
                    fetchTeams();
                }
            }
        });

        createOpenMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Players are serialized before validation. playerCount counts only players that
                // reached the array, so a JSONException on one leaves it out of both.
                JSONArray players = new JSONArray();
                int playerCount = 0;
                for (int i = 0; i < selectedPlayers.size(); i++) {
                    ScorePlayer player = selectedPlayers.get(i);
                    JSONObject playerJSON = new JSONObject();
                    try {
                        playerJSON.put("PLAYER_ID", player.getPlayerId());
                        playerJSON.put("PLAYER_NAME", player.getName());
                        playerJSON.put("PLAYER_IMAGE", player.getPicUrl());
                        players.put(playerJSON);
                        playerCount ++;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Checks run in this order, and the first failure shows its toast and stops: date,
                // time, team name, location, then at least one player.
                if(selectedDate.length() == 0){
                    Toast.makeText(getContext(), "Select the match date to continue.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(selectedTime.length() == 0){
                    Toast.makeText(getContext(), "Select the match time to continue.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(teamName.length() == 0){
                    Toast.makeText(getContext(), "Select the team name to continue.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(locationAddress.length() == 0){
                    Toast.makeText(getContext(), "Select the match location to continue.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(playerCount == 0){
                    Toast.makeText(getContext(), "Select atleast one player to continue.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Re-read from the text box at submit. Here a blank or non-numeric entry is sent
                // as 0 rather than rejected.
                totalPlayers = readTotalPlayers();
                createQuickMatch(players, playerCount);
            }
        });

        addTeamB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // readTotalPlayers gives 0 for blank or non-numeric text, and only 0 blocks the
                // team change.
                totalPlayers = readTotalPlayers();
                if(totalPlayers == 0){
                    Toast.makeText(getContext(), "Enter the total players to continue.", Toast.LENGTH_SHORT).show();
                    return ;
                }
                // listener is null when the host does not implement QuickMatchCallbacks or after
                // onDetach.
                if (listener != null)
                    listener.onTeamChanged(teamId);
            }
        });

        AppHelper.trackScreen(getActivity(), "Quick Match");

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 104 matches the request code used in placePicker. GROUNDID
        // may be absent, which leaves groundId null.
        if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing LAT or LNG reads as 0.0, and a missing DATA gives an empty address,
                // which still blocks creation.
                Bundle b = data.getExtras();
                if (b != null) {
                    locationAddress = b.getString("DATA", "");
                    latitude = b.getDouble("LAT");
                    longitude = b.getDouble("LNG");
                    groundId = b.getString("GROUNDID");
                    matchLocation.setText(locationAddress);
                }
            }
        }
    }

    /**
     * listener is set only when the host context implements QuickMatchCallbacks; otherwise it
     * stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof QuickMatchCallbacks)
            listener = (QuickMatchCallbacks) context;
    }

    /**
     * Host callbacks. onTeamChanged fires from addTeamB with the current teamId.
     */
    public interface QuickMatchCallbacks{
        void onMatchCreated(Bundle bundle);
        void onTeamChanged(int id);
    }

    /**
     * Shows the progress bar, builds the request and posts it, with the single team under TEAM_A
     * and TEAM_B sent as an empty string. If building the JSON fails, the request goes out with an
     * empty body.
     */
    public void createQuickMatch(JSONArray players, int playerCount) {
        createProgress.setVisibility(View.VISIBLE);
        String requestData = "";
        try {
            JSONObject match = new JSONObject();
            match.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));

            JSONObject teamA = new JSONObject();
            // teamId 0 is sent as an empty TEAM_ID string rather than 0.
            if (teamId == 0)
                teamA.put("TEAM_ID", "");
            else
                teamA.put("TEAM_ID", teamId);
            // The name comes from the box's current text, not from the teamName field that
            // validation checked.
            teamA.put("TEAM_NAME", teamBAuto.getText().toString().trim());
            teamA.put("PLAYERS", players);

            match.put("TEAM_A", teamA);
            match.put("TEAM_B", "");

            match.put("MATCH_DATE", selectedDate);
            match.put("MATCH_TIME", selectedTime);
            match.put("LATITUDE", latitude);
            match.put("LONGITUDE", longitude);
            match.put("ADDRESS", locationAddress);
            match.put("GROUND_ID", groundId);
            // Uses the value read from the text box at submit.
            match.put("TOTAL_PLAYERS", totalPlayers);

            requestData = match.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Match", "quick-match", requestData, analyticsTag, getContext(), new QuickMatchCreateCallback(this));
    }

    /**
     * Static, so every instance shares it and it outlives a single fragment. newInstance writes it
     * and onCreate reads it.
     */
    static Bundle pendingArgs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty bundle leaves the form blank. Most keys match those that
        // createQuickMatch sends, with the team fields at top level and PLAYERS as a JSON string.
        if(pendingArgs != null && pendingArgs.size() > 0){
            try{
                // Set before any read, so a bundle that fails part-way still triggers the prefill
                // in onCreateView.
                editingExisting = true;
                latitude = pendingArgs.getDouble("LATITUDE");
                longitude = pendingArgs.getDouble("LONGITUDE");
                groundId = pendingArgs.getString("GROUND_ID");
                locationAddress = pendingArgs.getString("ADDRESS");
                selectedDate = pendingArgs.getString("MATCH_DATE");
                selectedTime = pendingArgs.getString("MATCH_TIME");
                teamId = pendingArgs.getInt("TEAM_ID");
                teamName = pendingArgs.getString("TEAM_NAME");
                totalPlayers = pendingArgs.getInt("TOTAL_PLAYERS");
                teamImageUrl = pendingArgs.getString("TEAM_IMAGE");
                // PLAYERS must be a JSON array string of objects with PLAYER_ID, PLAYER_NAME and
                // PLAYER_IMAGE. A bad entry raises JSONException, which ends the loop and keeps
                // the players already added.
                JSONArray players = new JSONArray(pendingArgs.getString("PLAYERS"));

                for (int i = 0; i < players.length(); i++) {
                    JSONObject json = players.getJSONObject(i);
                    int playerId = json.getInt("PLAYER_ID");
                    String playerImage = json.getString("PLAYER_IMAGE");
                    String playerName = json.getString("PLAYER_NAME");
                    selectedPlayers.add(new ScorePlayer(playerId, playerName, playerImage));
                }


            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the trimmed text, so " 11 " gives 11, and blank or non-numeric text gives 0.
     */
    private int readTotalPlayers(){
        try{
            return Integer.parseInt(noofPlayers.getText().toString().trim());
        }catch(NumberFormatException e){
            return 0;
        }
    }

    /**
     * Converts 24-hour values to 12-hour text and stores the same string in selectedTime. For
     * example, 13 and 5 give "1:05 PM", 0 and 30 give "12:30 AM", 12 and 0 give "12:00 PM", and
     * hours 1 to 11 keep AM.
     */
    void updateTimeText(int hourOfDay, int minute){
        String min = minute+"";
        String stamp = "AM";

        if(hourOfDay > 12) {
            hourOfDay = hourOfDay - 12;
            stamp = "PM";
        }
        else if(hourOfDay == 0){
            hourOfDay = 12;
            stamp = "AM";
        }
        else if(hourOfDay==12) {
            stamp = "PM";
        }
        // Pads single-digit minutes, so 5 becomes "05".
        if(minute < 10){
            min = "0"+minute;
        }
        matchTime.setText(hourOfDay+":"+min+" "+stamp);
        selectedTime = hourOfDay+":"+min+" "+stamp;
    }

    /**
     * Closes any open list first and asks for confirmation only when none is open. YES finishes
     * the host activity, and NO just dismisses the dialog.
     */
    public void onBackPressed() {
        if(teamListVisible || playerListVisible) {
            hideDropdowns();
        } else {
            AlertDialog.Builder alert_box = new AlertDialog.Builder(getActivity());
            alert_box.setTitle("Quick Match");
            alert_box.setMessage("Are You sure want to cancel?");
            alert_box.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int arg1) {
                    getActivity().finish();

                }
            });
            alert_box.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {

                }
            });
            alert_box.show();
        }
    }

    /**
     * The minimum date is one minute from now, so earlier days cannot be chosen. The dialog opens
     * at the year, monthOfYear and dayOfMonth fields from the last pick.
     */
    public void openDatePicker(){
        Date date = null;
        final Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, 1);
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // Launch Date Picker Dialog
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), R.style.datepicker,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Display Selected date in textbox
                    this.year = year;
                    this.monthOfYear = monthOfYear;
                    this.dayOfMonth = dayOfMonth;
                    // Picking a date resets the time to one minute from now, so a time chosen
                    // earlier must be picked again.
                    setCurrentTime();
                    matchDate.setText(dayOfMonth + "/"
                            + (monthOfYear + 1) + "/" + year);
                    // Built as d/M/yyyy (dayOfMonth 5 and monthOfYear 2 give 5/3/ followed by the
                    // year), parsed with dd/MM/yyyy, which accepts single digits, then
                    // re-formatted to yyyy/MM/dd for the API. If parsing throws, the previous
                    // matchDateValue is formatted.
                    selectedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                    try {
                        matchDateValue = displayDateFormat.parse(selectedDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    selectedDate = apiDateFormat.format(matchDateValue);

                }, year, monthOfYear, dayOfMonth);
        dpd.getDatePicker().setMinDate(c.getTimeInMillis());
        dpd.show();

    }

    /**
     * The result comes back in onActivityResult under request code 104.
     */
    public void placePicker(){
        Intent intent = new Intent(getActivity(), PlaceSelectActivity.class);
        intent.putExtra("Flag", "Match");
        startActivityForResult(intent, 104);
    }

    /**
     * One minute from now is the earliest time allowed. It is enforced only when the picked date
     * fields equal today's, and one is added to the zero-based monthOfYear to compare it with
     * currentMonth.
     */
    public void timePicker(){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 1);
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH)+1;
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        int currentHour = cal.get(Calendar.HOUR_OF_DAY);
        int currentMinute = cal.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), R.style.datepicker,
                (timePicker, hourOfDay, minute) -> {
                    // At 10:20 the limit is 10:21: hour 9 fails the first test, 10:20 fails the
                    // second, and 10:21 passes. A rejected pick keeps the previous time.
                    if(dayOfMonth == currentDay && monthOfYear+1 == currentMonth
                            && year == currentYear){
                        if(hourOfDay < currentHour){
                            Toast.makeText(getActivity(),
                                    "Time should be greater than 1 minutes from now", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if(hourOfDay == currentHour && minute < currentMinute) {
                            Toast.makeText(getActivity(), "Time should be greater than 1 minutes from now", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    updateTimeText(hourOfDay, minute);
                    this.hourOfDay = hourOfDay;
                    this.minuteOfHour = minute;

                }, hourOfDay, minuteOfHour, false);
        mTimePicker.show();
    }
}
