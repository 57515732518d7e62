/*
 * Shows a bottom-sheet dialog with a horizontal scroller of teams and, for a chosen team, its
 * players, its matches or its join requests. Every resume calls loadTeamDetails, which asks for
 * teams either by address or by team id. The parse methods fill lists that are shared with the
 * adapters built in onCreateDialog, notify those adapters and switch the loader, message and
 * section layouts. The team-item callbacks onTeamClicked and onTeamClickedWithType choose a
 * section and start its request. Every request carries the same tag so that onDismiss can cancel
 * them, and the host activity must implement TeamDetailsListener to hear when the sheet is shown
 * or dismissed.
 */
package com.brinerio.gsem.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.BottomMatchAdapter;
import com.brinerio.gsem.adapters.TeamBottomSheetAdapter;
import com.brinerio.gsem.adapters.TeamPlayerAdapter;
import com.brinerio.gsem.adapters.TeamRequestsAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.model.Summary;
import com.brinerio.gsem.model.Team;
import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as listener for team-item actions, set on teamAdapter in onCreateDialog, and for onboarding
 * dismissals, whose callback it ignores.
 */
public class TeamDetailsFragment extends BottomSheetDialogFragment implements TeamBottomSheetAdapter.TeamActionListener, OnboardingFragment.OnboardingDismissListener {
    DiscreteScrollView teamRecyclerView;
    RecyclerView playersRecyclerView;
    DiscreteScrollView matchesRecyclerView;
    RecyclerView myTeamRequestsReceivedRecycler;
    RecyclerView myTeamRequestsSentRecycler;
    private TeamPlayerAdapter playersAdapter;
    BottomMatchAdapter matchesAdapter;

    LinearLayout playersLay;
    LinearLayout matchesLay;
    LinearLayout requestLayout;
    LinearLayout noMatch;
    LinearLayout requestReceivedLayout;
    LinearLayout requestSentLayout;
    ProgressBar teamBottomSheetLoader;
    LinearLayout extendLoader;
    TextView txtMsg;
    TextView addPlayers;
    TextView createMatch;
    LinearLayout removePlayerLoader;
    /**
     * Created fresh in onTeamClickedWithType on each "Team" selection; parsePlayers clears and
     * refills it, so it is null until that first selection.
     */
    List<Player> players;
    /**
     * Created once in onCreateDialog and handed to each new BottomMatchAdapter, so clearing it in
     * loadTeamMatches or onTeamClicked also empties the visible match list.
     */
    ArrayList<MatchDetails> matches;

    private TeamBottomSheetAdapter teamAdapter;
    private TeamRequestsAdapter receivedRequestsAdapter;
    private TeamRequestsAdapter sentRequestsAdapter;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Remembers the team last chosen through onTeamClickedWithType; it stays 0 until then and is
     * what inviteTeamPlayers sends as team_id.
     */
    private int selectedTeamId;
    private String title;

    /**
     * Both request lists are owned here and shared by reference with the two TeamRequestsAdapter
     * instances. They must be changed in place and never reassigned, or the adapters would keep
     * showing the old lists.
     */
    private List<Summary> receivedRequests = new ArrayList<>();
    private List<Summary> sentRequests = new ArrayList<>();
    /**
     * Cleared and refilled in place by parseTeams because teamAdapter holds this same list.
     */
    private ArrayList<Team> teams = new ArrayList<>();

    /**
     * Every callApi here passes this tag, and onDismiss cancels all queued requests that carry it.
     */
    private String tag = "teamDetails";
    private int addressId = 0;
    private int teamId = 0;
    /**
     * Holds "addressId" unless the fourth newInstance argument replaces it; any other value makes
     * loadTeamDetails ask by team id instead.
     */
    private String type = "addressId";

    TeamDetailsListener listener;
    SharedPreferences preferences;
    /**
     * Set by the first team-id load so that later resumes, which reload, do not reopen the invite
     * dialog.
     */
    boolean inviteShown = false;
    /**
     * Read from shared preferences in onCreateDialog before any team response can arrive;
     * parseTeams uses it to show or hide the add-players and create-match actions.
     */
    boolean isAdmin = false;

    /**
     * The host activity must implement this, and onAttach enforces it; only onDetailsShown and
     * onDetailsDismissed are called in this class.
     */
    public interface TeamDetailsListener {
        void onMatchSelected(int teamId, int player1, int player2);
        void onPlayerSelected(int playerId);
        void onDetailsShown();
        void onDetailsDismissed();
    }

    /**
     * Picks the endpoint from type and sends the team request; the response goes to the top-level
     * TeamDetailsListener class of this package, which is written fully qualified because the
     * simple name would resolve to the nested interface.
     */
    private void loadTeamDetails() {
        teamBottomSheetLoader.setVisibility(View.VISIBLE);
        String data = "";
        String module = "";
        String assistName = "";
        // type must be non-null: onCreate overwrites the default with param4, so newInstance needs a
        // non-null fourth argument.
        if(type.equals("addressId")) {
            // The JSON is built by concatenation with the id quoted as a string, so addressId 12
            // gives {"DEVICE_KEY":"…","TYPE":"TEAM","ADDRESS_ID":"12"}.
            data =  "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
            data += ",\"TYPE\":\"TEAM\"";
            data += ",\"ADDRESS_ID\":\"" +  addressId + "\"";
            data += "}";
            module = "Map";
            assistName = "venue-items";
        } else {
            data =  "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
            data += ",\"TYPE\":\"TEAM\"";
            data += ",\"TEAM_ID\":\"" +  teamId + "\"";
            data += "}";
            // The invite dialog is shown only once per fragment instance
            if("teamIdTest".equals(type)&& !inviteShown) {
                Bundle args = new Bundle();
                args.putString("team_id", teamId + "");
                OnboardingFragment fragment = OnboardingFragment.newInstance("invite_players", "", args);
                fragment.show(getChildFragmentManager(), "create match dialog");
            }
            // The flag is set on every team-id load, even when type is not "teamIdTest", so the
            // dialog can only appear on the first load.
            inviteShown = true;
            module = "Team";
            assistName = "dashborad-team-profile";
        }


        AppHelper.callApi(module, assistName, data, tag, getActivity(), new com.brinerio.gsem.dashboard.TeamDetailsListener(this));
    }

    /**
     * Hides requestLayout and shows "No request found" only when both lists are empty; otherwise
     * requestLayout keeps the visibility parseRequests gave it. Each half is then shown and
     * notified only when its list has entries.
     */
    private void updateRequestsVisibility() {
        if(receivedRequests.size() == 0 && sentRequests.size() == 0) {
            requestLayout.setVisibility(View.GONE);
            txtMsg.setText("No request found");
            txtMsg.setVisibility(View.VISIBLE);
        }
        if(receivedRequests.size() > 0) {
            receivedRequestsAdapter.notifyDataSetChanged();
            requestReceivedLayout.setVisibility(View.VISIBLE);
        } else {
            requestReceivedLayout.setVisibility(View.GONE);
        }

        if(sentRequests.size() > 0) {
            sentRequestsAdapter.notifyDataSetChanged();
            requestSentLayout.setVisibility(View.VISIBLE);
        } else {
            requestSentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The arguments are read back in onCreate as param1 = addressId, param2 = title, param3 = teamId
     * and param4 = type.
     */
    public static TeamDetailsFragment newInstance(int param1, String param2, int param3, String param4) {
        TeamDetailsFragment fragment = new TeamDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        args.putInt("param3", param3);
        args.putString("param4", param4);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds players from the response and switches to the players section, or shows "No players
     * found" for an empty array. players.clear() sits outside the try, so this must run after
     * onTeamClickedWithType has created the list.
     */
    void parsePlayers(JSONObject jsonObject) {
        players.clear();

        try {
            // XSCData is turned back into text and parsed again, so this works whether the value
            // arrives as a nested object or as a JSON string.
            JSONObject jsonDataObject = new JSONObject(jsonObject.get("XSCData").toString());

            boolean isTeamCreator = jsonDataObject.getBoolean("IS_TEAM_CREATOR");
            JSONArray playerArray = jsonDataObject.getJSONArray("PLAYERS");
            if (playerArray.length() > 0) {
                for (int i = 0; i < playerArray.length(); i++) {
                    JSONObject object = playerArray.getJSONObject(i);

                    String image = object.getString("IMAGE_URL");
                    Player player = new Player(object);
                    // Every player gets the same availability flag, taken from whether the current
                    // user created the team.
                    player.setAvailable(isTeamCreator);
                    if (image.equals("")) {
                        player.setImageUrl("");
                    } else {
                        // Relative image paths are joined to the base URL, so "img/p1.png" becomes
                        // baseUrl + "/img/p1.png"; an empty path stays empty.
                        player.setImageUrl(AppHelper.baseUrl+"/"+image);
                    }

                    players.add(player);
                }
                playersAdapter.notifyDataSetChanged();
                extendLoader.setVisibility(View.GONE);
                matchesLay.setVisibility(View.GONE);
                playersLay.setVisibility(View.VISIBLE);
                txtMsg.setVisibility(View.GONE);
            } else {
                txtMsg.setVisibility(View.VISIBLE);
                txtMsg.setText("No players found");
                extendLoader.setVisibility(View.GONE);
                playersLay.setVisibility(View.GONE);
                matchesLay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            extendLoader.setVisibility(View.GONE);
        }
    }

    /**
     * XSCData must be a JSON array. An empty array throws. On any error the adapter is refreshed,
     * the loader is hidden and the error message is shown in txtMsg.
     */
    void parseTeams(JSONObject jsonObject) {
        JSONArray jsonArray = null;
        try {
            // Cleared first, so if the third entry is missing a key the two teams already added
            // stay in the list, and the catch block shows them together with the error message.
            teams.clear();

            jsonArray = jsonObject.getJSONArray("XSCData");
            if(jsonArray.length() > 0) {
                 for(int i=0;i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String name = object.getString("TEAM_NAME");
                    String address = object.getString("ADDRESS");
                    String image = "";

                    // Unlike players and requests, a team image path is stored as received,
                    // without the base URL prefix.
                    if(!object.getString("IMAGE_URL").isEmpty()) {
                        image = object.getString("IMAGE_URL");
                    }

                    int teamId = object.getInt("TEAM_ID");
                    int playersCount = object.getInt("TEAM_PLAYER_ID");

                    boolean isTeamRequestReceived = object.getBoolean("IS_JOINED");
                    boolean isTeamRequestSent = object.getBoolean("IS_REQUEST_SENT");
                    boolean canRate = object.getBoolean("IS_REQUEST_RECEIVED");

                    double rate = object.getDouble("RATTING");
                    int follower = object.getInt("FOLLOWERS");
                    boolean isDeleted = object.getBoolean("IS_ADMIN");
                    // The action buttons follow the preference-backed isAdmin field, not the
                    // per-team IS_ADMIN value read above, so every iteration sets the same
                    // visibility.
                    if(this.isAdmin){
                        createMatch.setVisibility(View.VISIBLE);
                        addPlayers.setVisibility(View.VISIBLE);
                    }else {
                        createMatch.setVisibility(View.GONE);
                        addPlayers.setVisibility(View.GONE);
                    }

                    int points = object.getInt("MATCHES");
                    int wins = object.getInt("WINNER");
                    int looses = object.getInt("RUNNER");
                    boolean canFollow = object.getBoolean("CAN_RATE");
                    double  playerRating= object.getDouble("MY_RATING");
                    boolean canRateRV = object.getBoolean("CAN_FOLLOW");

                    Team team = new Team();
                    team.setTeamId(teamId);
                    team.setMemberCount(playersCount);
                    team.setTeamName(name);
                    team.setAddress(address);
                    team.setPending(isTeamRequestReceived);
                    team.setArchived(isTeamRequestSent);
                    team.setLocked(canRate);
                    team.setRating(rate);
                    team.setCapacity(follower);
                    team.setScore(playerRating);
                    team.setActive(isDeleted);
                    team.setOpenfireUsername(object.getString("OPENFIRE_USERNAME"));
                    team.setPoints(points);
                    team.setWins(wins);
                    team.setLosses(looses);
                    team.setVisible(canFollow);
                    team.setFeatured(canRateRV);

                    if(!image.equals("")) {
                        team.setImageUrl(image);
                    } else {
                        team.setImageUrl("");
                    }
                    teams.add(team);
                 }
            } else {
                // An empty array is sent to the catch block on purpose, so its message ends up in
                // txtMsg.
                throw new Exception("There is no teams available in this location.");
            }

            teamAdapter.notifyDataSetChanged();
            teamBottomSheetLoader.setVisibility(View.GONE);
        } catch (Exception exp) {
            Log.e("team details fragment", exp.getMessage());
            teamAdapter.notifyDataSetChanged();
            teamBottomSheetLoader.setVisibility(View.GONE);
            txtMsg.setText(exp.getMessage());
            txtMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends both request arrays to the shared lists and then reapplies visibility. The lists are
     * not cleared here, so loadRequests must run before each response or the entries would be
     * doubled.
     */
    void parseRequests(JSONObject jsonObject) throws Exception {
        try {
            JSONObject jsonDataObject = new JSONObject(jsonObject.get("XSCData").toString());
            // requestLayout is made visible before the arrays are read, so a missing RECEIVED or
            // SENT key leaves it visible with no entries added.
            requestLayout.setVisibility(View.VISIBLE);

            JSONArray jsonArray = jsonDataObject.getJSONArray("RECEIVED");
            JSONArray otherArray = jsonDataObject.getJSONArray("SENT");

            if(jsonArray.length() > 0) {
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Summary summary = new Summary();
                    summary.setPrimaryId(object.getInt("REQUEST_ID"));
                    summary.setName(object.getString("REQUEST_NAME"));
                    summary.setSubText(object.getString("REQUEST_SUB_DATA"));

                    summary.setSecondaryId(object.getInt("REQUEST_SUPPORT_ID"));
                    summary.setItemType(object.getString("ITEM_TYPE"));
                    summary.setDateDiff(object.getString("DATE_DIFF"));
                    // Received entries use the REQUEST_* keys and carry an item type, while sent
                    // entries below are built from user fields and carry no item type; the
                    // direction string tells the two apart in the shared Summary type.
                    summary.setDirection("Received");

                    summary.setImageUrl(!object.getString("IMAGE_URL").isEmpty()?AppHelper.baseUrl+"/"+object.getString("IMAGE_URL"):"");
                    receivedRequests.add(summary);
                }
            }

            if(otherArray.length() > 0) {
                for(int i=0;i<otherArray.length();i++) {
                    JSONObject object = otherArray.getJSONObject(i);
                    Summary summary = new Summary();
                    summary.setPrimaryId(object.getInt("USER_ID"));
                    summary.setName(object.getString("FULL_NAME"));
                    summary.setSubText(object.getString("SKILLS"));

                    summary.setSecondaryId(object.getInt("TEAM_PLAYER_ID"));
                    summary.setDateDiff(object.getString("DATE_DIFF"));
                    summary.setDirection("Sent");
                    summary.setImageUrl(!object.getString("IMAGE_URL").isEmpty()?AppHelper.baseUrl+"/"+object.getString("IMAGE_URL"):"");
                    sentRequests.add(summary);
                }
            }

            Log.d("TAG", "sent is "+otherArray.length());
            Log.d("TAG", "received is "+jsonArray.length());

            updateRequestsVisibility();
        }catch (Exception e){
            // Any failure is rethrown as a plain Exception with the same message, so the caller
            // sees neither the original type nor the stack trace.
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Empties both request lists before the call so that parseRequests starts from zero. If
     * building the JSON fails, data stays "" and the call is still made.
     */
    private void loadRequests(int teamId) {
        receivedRequests.clear();
        sentRequests.clear();
        txtMsg.setVisibility(View.GONE);
        String data = "";
        try {
            JSONObject requestObject = new JSONObject();
            requestObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            requestObject.put("REQUEST_TYPE", "Received");
            requestObject.put("TEAM_ID", teamId);

            data = requestObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is sent with the shared tag, so dismissing the sheet cancels it.
        AppHelper.callApi("Team", "requests", data, tag, getContext(), new TeamDetailsStatusCallback(this));
    }

    /**
     * Hides the players and requests sections and clears matches before asking for the team's
     * matches, so the old list is not visible while the request runs.
     */
    private void loadTeamMatches(int id) {
        playersLay.setVisibility(View.GONE);
        requestLayout.setVisibility(View.GONE);
        extendLoader.setVisibility(View.VISIBLE);
        txtMsg.setVisibility(View.GONE);

        matches.clear();
        String data = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\",";
        // The id is written as a quoted string here, so team 7 gives "TEAM_ID":"7".
        data += "\"TEAM_ID\":\"" +id + "\"}";
        AppHelper.callApi("Match", "team-match-list", data, tag, getContext(), new TeamDetailsMatchesCallback(this));
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener lets onDismiss skip the dismissed callback when the sheet closes
        // after detaching.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Reloads the teams on every resume; it relies on the views bound in onCreateDialog, which
        // the dialog fragment lifecycle runs before resume.
        loadTeamDetails();
        super.onResume();
    }

    /**
     * Lets code holding the shared request lists reapply section visibility and notify the
     * adapters after changing those lists.
     */
    public void refreshRequests() {
        updateRequestsVisibility();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof TeamDetailsListener) {
            listener = (TeamDetailsListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement LiveScoreDialogInterface");
        }
    }

    /**
     * Switches from players and matches to the requests section; extendLoader is shown while the
     * requests load.
     */
    @Override
    public void onTeamClicked(int teamId) {
        playersLay.setVisibility(View.GONE);
        matchesLay.setVisibility(View.GONE);
        extendLoader.setVisibility(View.VISIBLE);
        matches.clear();
        loadRequests(teamId);
    }

    /**
     * A type of "Team", compared without regard to case, opens players; any other value opens
     * matches. Both branches expand the sheet before the request is made.
     */
    @Override
    public void onTeamClickedWithType(int teamId, String type) {
        this.selectedTeamId =  teamId;
        if(type.equalsIgnoreCase("Team")) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            playersLay.setVisibility(View.GONE);

            // A new list and adapter are made on each selection. The adapter gets the fragment's
            // argument teamId (this.teamId), while loadTeamPlayers gets the clicked id.
            players=new ArrayList<>();
            playersAdapter = new TeamPlayerAdapter(getActivity(), players,this.teamId, new TeamDetailsPlayerListener(this));
            LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            playersRecyclerView.setLayoutManager(layoutManager);
            playersRecyclerView.setItemAnimator(new DefaultItemAnimator());
            playersRecyclerView.setAdapter(playersAdapter);
            loadTeamPlayers(teamId);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            matchesLay.setVisibility(View.GONE);

            // Reuses the shared matches list. Min and max scale of 1 keep every match card at full
            // size while still using the scroller's transformer.
            matchesAdapter=new BottomMatchAdapter(getContext(), matches,  new TeamDetailsMatchClickListener(this));
            matchesRecyclerView.setItemAnimator(new DefaultItemAnimator());
            matchesRecyclerView.setAdapter(matchesAdapter);
            matchesRecyclerView.setItemTransformer(new ScaleTransformer.Builder()
                    .setMaxScale(1f)
                    .setMinScale(1f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build());

            loadTeamMatches(teamId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the defaults stay: addressId and teamId 0 and type "addressId".
        if (getArguments() != null) {
            addressId = getArguments().getInt("param1");
            title = getArguments().getString("param2");
            teamId = getArguments().getInt("param3");
            type = getArguments().getString("param4");
        }
    }

    /**
     * Bound to the createMatch view by the view binding; it opens the create-match onboarding step
     * with empty arguments, so no team id is passed.
     */
    public void createNewMatch() {
        Bundle args = new Bundle();
        OnboardingFragment.newInstance("create_match_time", "", args).show(getChildFragmentManager(), "create match dialog");
    }

    @Override
    public void onDismissed(int count) {

    }

    /**
     * Bound to the addPlayers view by the view binding. It sends selectedTeamId, which is 0 if no
     * team was chosen through onTeamClickedWithType, and it shows the dialog on the activity's
     * fragment manager rather than the child manager used elsewhere.
     */
    public void inviteTeamPlayers() {
        Bundle args = new Bundle();
        args.putString("team_id", selectedTeamId+"");
        OnboardingFragment fragment = OnboardingFragment.newInstance("choose_player_type", "", args);
        fragment.setTeamNameListener(new TeamDetailsSelectCallback(this));
        fragment.show(getActivity().getSupportFragmentManager(), "add players dialog");
    }
    /**
     * Shows the loader and hides the other sections, then asks for the team's players.
     */
    public void loadTeamPlayers(int teamId) {
        matchesLay.setVisibility(View.GONE);
        requestLayout.setVisibility(View.GONE);
        extendLoader.setVisibility(View.VISIBLE);
        txtMsg.setVisibility(View.GONE);
        String data = "";
        try {
            JSONObject requestObject = new JSONObject();
            requestObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            // JSONObject stores the id as a number, so team 7 gives "TEAM_ID":7, unlike the quoted
            // ids built by concatenation elsewhere.
            requestObject.put("TEAM_ID", teamId);

            data = requestObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Team", "team-player-list", data, tag, getContext(), new TeamDetailsLoadCallback(this));
    }

    /**
     * Builds the sheet. The steps are ordered: ButterKnife fills the view fields, then matches,
     * isAdmin and all adapters over the shared lists are set up, and only then is the content
     * attached.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.team_details_fragment, null);
        // ButterKnife finds TeamDetailsFragment_ViewBinding by its name suffix and assigns every
        // bound field; any later view access depends on this call.
        ButterKnife.bind(this, view);
        matches= new ArrayList<>();
        preferences = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin = preferences.getBoolean("sp_is_admin",false);

        teamAdapter = new TeamBottomSheetAdapter(getActivity(), teams);
        teamAdapter.setListener(this);
        teamRecyclerView.setAdapter(teamAdapter);
        // The centred team grows to 1.05 and teams further off shrink toward 0.8, pivoting on
        // their bottom edge.
        teamRecyclerView.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());

        teamRecyclerView.addScrollStateChangeListener(new TeamDetailsScrollListener(TeamDetailsFragment.this));

        receivedRequestsAdapter = new TeamRequestsAdapter(getContext(), receivedRequests,this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        myTeamRequestsReceivedRecycler.setLayoutManager(layoutManager);
        myTeamRequestsReceivedRecycler.setItemAnimator(new DefaultItemAnimator());
        myTeamRequestsReceivedRecycler.setAdapter(receivedRequestsAdapter);

        sentRequestsAdapter = new TeamRequestsAdapter(getContext(), sentRequests,this);
        LinearLayoutManager layoutManager2=new LinearLayoutManager(getContext());
        myTeamRequestsSentRecycler.setLayoutManager(layoutManager2);
        myTeamRequestsSentRecycler.setItemAnimator(new DefaultItemAnimator());
        myTeamRequestsSentRecycler.setAdapter(sentRequestsAdapter);

        dialog.setContentView(view);
        ((View)view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        dialog.getWindow();

        // listener was set in onAttach, which runs before the dialog is created, so it is non-null
        // here.
        listener.onDetailsShown();
        AppHelper.trackScreen(getActivity().getApplication(), "Team Bottomsheet");

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            // Cancels the queued requests carrying this tag so that late responses are not
            // delivered after the sheet closes; an error here is logged and dismissal continues.
            RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(tag);
        } catch (Exception e) {
            Log.e(tag, "excep" + e);
        }

        super.onDismiss(dialog);
        if(listener!=null){
            listener.onDetailsDismissed();
        }
    }
}
