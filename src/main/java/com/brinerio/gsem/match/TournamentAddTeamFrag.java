/*
 * Screen for building a tournament team: it searches teams and players on the server, lists picked
 * players, follows the device location and posts the team with its group, coordinates and address.
 * Static fields written by newInstance carry the tournament id, group type, players per team and
 * an optional prefill bundle, so newInstance has to run before the fragment is created. onCreate
 * reads that bundle, and onCreateView binds the views, starts location updates, requests the group
 * list, builds three recycler adapters and loads teams. Listener and callback classes are given
 * this fragment and work on its fields and methods.
 */
package com.brinerio.gsem.match;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.scoring.ScorePlayer;
import com.brinerio.gsem.tournament.TournamentModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentAddTeamFrag extends Fragment implements LocationListener {

    /**
     * tournamentId, bundleArgs, groupType and playersPerTeam are static, so they hold what the latest
     * newInstance call wrote, shared by every instance.
     */
    public static String tournamentId;
    LinearLayout layoutGroup;
    TwoLayoutSpinnerAdapter groupAdapter;
    CardView teamListLayout;
    EditText teamBAuto;
    LinearLayout addTeam;
    EditText searchPlayerAuto;
    RecyclerView teamBListRecycler;
    RecyclerView playerListRecycler;
    LinearLayout playerListLayout;
    LinearLayout playerAddedLayout;
    TextView noOfPlayersAdded;
    RecyclerView selectedPlayerRecycler;
    TextView noPlayersFound;
    TextView noTeamFound;
    FrameLayout goBack;
    Spinner groupSpinner;
    ProgressBar createMatchProgress;
    ImageView teamIcon;
    FrameLayout addTeamFrag;
    Context context;
    IconSpinnerAdapter teamListAdapter;
    SelectablePlayersAdapter playerListAdapter;
    RemovablePlayersAdapter selectedPlayerAdapter;
    /**
     * Sent as SEARCH_KEY by loadTeams.
     */
    String teamSearchKey = "";
    /**
     * Sent as SEARCH_KEY by loadPlayers.
     */
    String playerSearchKey = "";
    String pendingTeamName = "";
    JSONObject requestObject = new JSONObject();
    private LocationManager locationManager;
    private AddTeamListener listener;
    /**
     * latitude and longitude stay 0.0 until the prefill bundle or a location fix sets them, and
     * submitTeam sends whatever they hold.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    /**
     * While 0, loadPlayers leaves TEAM_ID out of its request.
     */
    int selectedTeamId = 0;
    String groundName = "";
    String matchDateLabel = "";
    String selectedGroupName = "";
    /**
     * Sent as TOURNAMENT_GROUP_ID by submitTeam.
     */
    String groupId = "";
    int selectedGroupPosition = 0;
    /**
     * TEAM_ID from the prefill bundle; 0, which a missing key also yields, makes onCreate store
     * TEAM_ID as an empty string.
     */
    int bundleTeamId=0;
    int playerCountValue = 0;
    public static Bundle bundleArgs;
    String matchDate = "";
    String matchTime = "";
    /**
     * Starts from the bundle's ADDRESS when there is one, then takes the first geocoded line of
     * each newer fix.
     */
    String address = "";
    String teamName = "";
    String groundId = "";
    JSONArray playersArray = new JSONArray();
    JSONArray selectedPlayerIdsJson = new JSONArray();
    /**
     * Filled by onCreate from the prefill bundle with TEAM_ID, TEAM_NAME and the player ids.
     */
    JSONObject teamJson = new JSONObject();
    JSONObject playerJson = new JSONObject();
    /**
     * Sent as TEAM_ID by submitTeam.
     */
    int addTeamId = 0;
    String teamLabel = "";
    int teamCount = 0;
    String teamCity = "";
    String teamCode = "";
    int playerCount = 0;
    int playerCapacity = 0;
    String playerLabel = "";
    String playerCity = "";
    int pickedPlayerId = 0;
    String pickedPlayerName = "";
    String pickedPlayerPicUrl = "";
    public static String groupType;
    int playerPosition = 0;
    /**
     * teamBList, playerList and selectedPlayers are the lists given to the three recycler adapters
     * in onCreateView; loadTeams and loadPlayers empty the first two before each request.
     */
    ArrayList<ScorePlayer> teamBList = new ArrayList<>();
    ArrayList<ScorePlayer> playerList = new ArrayList<>();
    ArrayList<ScorePlayer> selectedPlayers = new ArrayList<>();
    /**
     * Player ids from the prefill bundle, in bundle order, duplicates included.
     */
    ArrayList<Integer> selectedPlayerIds=new ArrayList<>();
    /**
     * List given to the group spinner adapter in onCreateView.
     */
    ArrayList<TournamentGroup> groups=new ArrayList<>();
    public static int playersPerTeam=0;
    /**
     * teamListVisible and playerListVisible record which list is open; hideOpenLists clears them,
     * and loadPlayers sends nothing while playerListVisible is false.
     */
    boolean teamListVisible = false;
    boolean playerListVisible = false;
    /**
     * Cleared by the first loadTeams call.
     */
    boolean teamListFirstLoad = true;
    boolean playerListFirstLoad = true;
    /**
     * Every request from this fragment is sent with this tag, and onDetach hands the same tag to the
     * request queue.
     */
    String requestTag = "Add Team";
    TournamentModel tournamentState = new TournamentModel();

    public TournamentAddTeamFrag() {
        // Required empty public constructor
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(requestTag);
        // Ends the location updates that onCreateView started.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Without ACCESS_FINE_LOCATION it only asks the user for it, with request code 1234, and
     * registers nothing in that call. With it, both the network and the GPS provider report to
     * this fragment with no minimum time or distance, so each fix from either one reaches
     * onLocationChanged and the latest one wins.
     */
    private void requestLocationUpdates() {

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1234);

        } else {
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    0,
                    0, this);

            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    0,
                    0, this);
        }
    }

    /**
     * With a null bundle, tournamentId and groupType are set, bundleArgs is cleared and a fresh bundle
     * is made. With a bundle, only bundleArgs is set and the earlier tournamentId and groupType stay.
     * playersPerTeam is set either way.
     */
    public static TournamentAddTeamFrag newInstance(String param, int param2,String type, Bundle bundle) {

        TournamentAddTeamFrag fragment = new TournamentAddTeamFrag();
        playersPerTeam=param2;
        if(bundle==null) {
            tournamentId = param;
            groupType = type;
            bundleArgs = null;
            bundle = new Bundle();
        }else{
            bundleArgs = bundle;

        }
            // Both branches write param under param1 into the bundle that becomes the arguments,
            // so a passed-in bundle is changed in place. Example: newInstance("42", 11, "custom",
            // null) leaves tournamentId "42", groupType "custom", playersPerTeam 11 and arguments
            // holding only param1 = "42".
            bundle.putString("param1", param);
        fragment.setArguments(bundle);


        return fragment;
    }

    private void updateAddress(double lat, double lng) {
        // Uses the context stored in onAttach, since this runs on a worker thread.
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        try {
            // Asks for at most one result and keeps only its first address line; with no result or
            // an IOException, address keeps its previous value. Runs off the main thread, so the
            // line is stored on the main thread, and only while lat and lng are still the latest fix.
            List<Address> addresses = gcd.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String line = addresses.get(0).getAddressLine(0);
                new Handler(Looper.getMainLooper()).post(() -> { if (lat == latitude && lng == longitude) address = line; });
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Obtained here because requestLocationUpdates in onCreateView and removeUpdates in
        // onDetach both use it, and onAttach runs before either.
        locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // A host that does not implement AddTeamListener leaves listener null.
        if (context instanceof AddTeamListener) {
            listener = (AddTeamListener) context;
        }
    }

    /**
     * Posts the device key and the static tournamentId to tournament-group-list and hands the
     * reply to GroupListCallback. If building the JSON throws, the body stays an empty string and
     * the call is still made.
     */
    public void loadTournamentGroups() {
        JSONObject tournamentGroupJson = new JSONObject();
        String tournamentGroupRequest = "";
        try {
            tournamentGroupJson.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            tournamentGroupJson.put("TOURNAMENT_ID", tournamentId);
            tournamentGroupRequest = tournamentGroupJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament", "tournament-group-list", tournamentGroupRequest, requestTag, getContext(), new GroupListCallback(this));
    }

    /**
     * Shows the progress bar, then posts the team to add-tournament-team-details with
     * CreateTeamCallback. The players come from the argument, which hides the playersArray field
     * of the same name; the team name is read from teamBAuto at call time, and coordinates,
     * address and groupId are whatever the fields hold then.
     */
    public void submitTeam(final JSONArray playersArray,int flag){
        createMatchProgress.setVisibility(View.VISIBLE);
        String teamCreateRequest = "";
        try {
            JSONObject teamCreate = new JSONObject();

            teamCreate.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            teamCreate.put("TEAM_ID", addTeamId);
            teamCreate.put("TEAM_NAME", teamBAuto.getText().toString());
            teamCreate.put("PLAYERS", playersArray);
            teamCreate.put("TOURNAMENT_ID", tournamentId);
            // JSONObject.put rejects NaN or infinite doubles with a JSONException, which would
            // leave the request body empty.
            teamCreate.put("LATITUDE", latitude);
            teamCreate.put("LONGITUDE", longitude);
            teamCreate.put("ADDRESS", address);
            teamCreate.put("TOURNAMENT_GROUP_ID", groupId);
            teamCreateRequest = teamCreate.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Tournament", "add-tournament-team-details", teamCreateRequest, requestTag, getContext(), new CreateTeamCallback(this));
    }
    /**
     * Empties the team list and refreshes its adapter before asking list-team-details for teams
     * matching teamSearchKey, so old rows are gone while the reply is awaited;
     * TournamentTeamListCallback takes the reply. teamListAdapter has to exist already, so this
     * can only be called after onCreateView has built it.
     */
    public void loadTeams() {
        teamListFirstLoad = false;
        teamBList.clear();
        teamListAdapter.notifyDataSetChanged();
        String teamListRequest = "";
        try {
            JSONObject teamList = new JSONObject();
            teamList.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            teamList.put("TOURNAMENT_ID", tournamentId);
            teamList.put("SEARCH_KEY", teamSearchKey);

            teamListRequest = teamList.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Match", "list-team-details", teamListRequest, requestTag, getContext(), new TournamentTeamListCallback(this));
    }

    /**
     * Runs only while the player list is open: it empties playerList, refreshes its adapter and
     * asks get-match-team-player-by-team-id for players matching playerSearchKey, handing the
     * reply to TournamentPlayerListCallback.
     */
    public void loadPlayers() {
        if (playerListVisible) {
            playerList.clear();
            playerListAdapter.notifyDataSetChanged();
            String teamListRequest = "";
            try {
                JSONObject teamList = new JSONObject();
                teamList.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
                teamList.put("TOURNAMENT_ID", tournamentId);
                teamList.put("SEARCH_KEY", playerSearchKey);
                // With selectedTeamId 0 the request carries only the device key, tournament id and
                // search key.
                if (selectedTeamId != 0) {
                    teamList.put("TEAM_ID", selectedTeamId);
                }
                teamListRequest = teamList.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }

            AppHelper.callApi("Match", "get-match-team-player-by-team-id", teamListRequest, requestTag, getContext(), new TournamentPlayerListCallback(this));
        }
    }


    /**
     * Each open list gets its flag cleared, the fade_in animation and then GONE; a closed list is
     * left alone, so with nothing open this does nothing.
     */
    public void hideOpenLists() {
        if (teamListVisible) {
            teamListVisible = false;
            Animation fadeInAnimation =
                    AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            teamListLayout.startAnimation(fadeInAnimation);
            teamListLayout.setVisibility(View.GONE);
        }
        if (playerListVisible) {
            playerListVisible = false;
            Animation fadeInAnimation =
                    AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            playerListLayout.startAnimation(fadeInAnimation);
            playerListLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView=inflater.inflate(R.layout.fragment_tournament_add_team, container, false);
        final View view = rootView;
        // Fills the view fields through TournamentAddTeamFrag_ViewBinding; every later use of a
        // bound view depends on this running first.
        ButterKnife.bind(this, view);

        // Relies on locationManager having been set in onAttach.
        requestLocationUpdates();

        teamBListRecycler = view.findViewById(R.id.teamBListRecycler);

        loadTournamentGroups();

        // Compared ignoring case; any group type other than custom or custom_new hides the group
        // row.
        if(groupType.equalsIgnoreCase("custom")||groupType.equalsIgnoreCase("custom_new"))
        layoutGroup.setVisibility(View.VISIBLE);
        else
            layoutGroup.setVisibility(View.GONE);
        groupAdapter = new TwoLayoutSpinnerAdapter(getActivity(), R.layout.custom_spinner_for_group, groups);
        groupAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        groupSpinner.setAdapter(groupAdapter);
        groupSpinner.setOnItemSelectedListener(new GroupSpinnerListener(this));

        view.setOnClickListener(new TeamFragActionClickListener(this));
        goBack.setOnClickListener(new TournamentAddTeamBackClickListener(this));
        addTeamFrag.setOnClickListener(new SecondaryTeamFragActionClickListener(this));
        view.getViewTreeObserver().addOnGlobalLayoutListener(new TournamentAddTeamKeyboardListener(this,view));
        LinearLayoutManager teamListManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager playerListManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager playerSelectedListManager = new LinearLayoutManager(getActivity());
        teamBListRecycler.setHasFixedSize(true);
        teamBListRecycler.setLayoutManager(teamListManager);
        playerListRecycler.setHasFixedSize(true);
        playerListRecycler.setLayoutManager(playerListManager);

        selectedPlayerRecycler.setHasFixedSize(true);
        selectedPlayerRecycler.setLayoutManager(playerSelectedListManager);
        teamListAdapter = new IconSpinnerAdapter(getContext(),
                teamBList, new TeamSelectionListener(this));
        playerListAdapter = new SelectablePlayersAdapter(getContext(),
                playerList, new PlayerPickListener(this), false);
        selectedPlayerAdapter = new RemovablePlayersAdapter(getContext(),
                selectedPlayers, new PlayerRemoveListener(this), true);



        playerListRecycler.setAdapter(playerListAdapter);
        teamBListRecycler.setAdapter(teamListAdapter);
        selectedPlayerRecycler.setAdapter(selectedPlayerAdapter);

        // Must follow the adapter setup above, because loadTeams and loadPlayers call
        // notifyDataSetChanged on these adapters; loadPlayers sends nothing unless
        // playerListVisible is already true.
        loadTeams();
        loadPlayers();

        teamBAuto.setOnTouchListener(new TournamentTeamListTouchListener(this));

        searchPlayerAuto.setOnTouchListener(new TournamentPlayerListTouchListener(this));

        teamBAuto.addTextChangedListener(new TeamNameWatcher(this));

        searchPlayerAuto.addTextChangedListener(new PlayerSearchWatcher(this));

        addTeam.setOnClickListener(new AddTeamClickListener(this));
        AppHelper.trackScreen(getActivity(),"Quick Match Select Team");
        return rootView;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every update overwrites the coordinates and geocodes again, on its own thread as the
        // lookup may wait on the network; submitTeam sends whatever is stored at that moment.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        new Thread(() -> updateAddress(location.getLatitude(), location.getLongitude())).start();
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefill the team from the bundle handed to newInstance
        if (bundleArgs != null) {

            try {
                // Bundle getters return 0.0, 0 or null for missing keys, so a partial bundle
                // leaves defaults or nulls in these fields instead of failing.
                latitude = bundleArgs.getDouble("LATITUDE");
                longitude = bundleArgs.getDouble("LONGITUDE");
                groundId = bundleArgs.getString("GROUND_ID");
                address = bundleArgs.getString("ADDRESS");
                matchDate = bundleArgs.getString("MATCH_DATE");
                matchTime = bundleArgs.getString("MATCH_TIME");
                bundleTeamId=bundleArgs.getInt("TEAM_ID");
                teamName = bundleArgs.getString("TEAM_NAME");

                // PLAYERS must be a JSON array string of objects that each carry PLAYER_ID; a
                // JSONException at any step skips the rest and keeps what was already set.
                // Example: [{"PLAYER_ID":7},{"PLAYER_ID":9}] gives teamJson PLAYERS [7,9] and
                // selectedPlayerIds [7, 9].
                JSONArray playerBundleArray = new JSONArray(bundleArgs.getString("PLAYERS"));
                JSONArray tempArray = new JSONArray();
                // A TEAM_ID of 0 is stored as an empty string, any other value as the number.
                if(bundleTeamId==0)
                teamJson.put("TEAM_ID", "");
                else
                    teamJson.put("TEAM_ID", bundleTeamId);

                teamJson.put("TEAM_NAME", teamName);
                for (int j = 0; j < playerBundleArray.length(); j++) {
                    int playeerId =playerBundleArray.getJSONObject(j).getInt("PLAYER_ID");
                    tempArray.put(playeerId);
                    selectedPlayerIds.add(playeerId);
                }

                teamJson.put("PLAYERS", tempArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Holds no methods; onAttach keeps the host in listener only when the host implements it.
     */
    public interface AddTeamListener {


    }
}
