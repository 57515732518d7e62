/*
 * Shows one match as a bottom sheet dialog: it inflates the layout, binds views through
 * ButterKnife, sets up two horizontal player lists and then requests the match details with
 * loadMatchDetails. populateMatchDetails turns a details JSON response into text, images,
 * visibility, player rows and click handlers for edit, join and challenge. Edits to venue, date
 * and time or player total each build a JSON string and pass it to AppHelper.callApi along with a
 * handler object that receives this fragment. Fields such as matchId, totalPlayers, isAdmin and
 * the team ids carry state between these steps, so any request needs the views bound and
 * bottomSheetBehavior set. The optional MatchDetailsListener hears about challenges and dismissal.
 */
package com.brinerio.gsem.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinerio.dya.R;
import com.brinerio.gsem.PlaceSelectActivity;
import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.adapters.MatchDetailsPlayersAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.match.EditMatchDialogFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchDetailsViewFragment extends BottomSheetDialogFragment {

    /**
     * Optional; every call site checks it for null, so the sheet works without a listener.
     */
    public MatchDetailsListener detailsListener;

    /**
     * Taken from the sheet's parent view in onCreateDialog; showProgress uses it to expand the
     * sheet, so it must be set before any request starts.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * matchId comes from the arguments and is sent by the load and update calls; detailsMatchId is
     * the id the server returns, used for join and challenge.
     */
    int matchId;
    int detailsMatchId;
    @BindView(R.id.player_add_A)
    TextView add_palyer_A;
    @BindView(R.id.player_add_B)
    TextView add_palyer_B;
    /**
     * Starts at 3 and is replaced by REQUIRED_PLAYERS on each load, then passed on with a
     * challenge request.
     */
    int requiredPlayers = 3;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    String subtitle = "";
    String statusText = "";
    String availablePlayersText = "";
    @BindView(R.id.txtTeamOneName)
    TextView txtTeamOneName;
    @BindView(R.id.vsTxt)
    TextView vsTxt;
    @BindView(R.id.txtTeamTwoName)
    TextView txtTeamTwoName;
    @BindView(R.id.challengeBtn)
    TextView challengeBtn;
    @BindView(R.id.dateTxt)
    TextView dateTxt;
    @BindView(R.id.timeTxt)
    TextView timeTxt;
    @BindView(R.id.address_id)
    TextView addressid;
    @BindView(R.id.btnJoinMatch)
    TextView btnJoinMatch;
    @BindView(R.id.interestCount)
    TextView interestCount;
    @BindView(R.id.availablePlayer)
    TextView availablePlayer;
    int availablePlayers;
    @BindView(R.id.teamBName_id)
    TextView teamBNameId;
    @BindView(R.id.teamAName_id)
    TextView teamANameId;
    @BindView(R.id.chatBtn)
    TextView chatBtn;
    @BindView(R.id.dateTimeEdit)
    ImageView dateTimeEdit;
    @BindView(R.id.venueEdit)
    ImageView venueEdit;
    @BindView(R.id.totalEdit)
    ImageView totalEdit;
    @BindView(R.id.imgTeamOne)
    ImageView imgTeamOne;
    @BindView(R.id.imgTeamTwo)
    ImageView imgTeamTwo;
    @BindView(R.id.frameback)
    FrameLayout frameback;
    @BindView(R.id.teamBLay)
    LinearLayout teamBLay;
    @BindView(R.id.matchInterestLayout)
    LinearLayout matchInterestLayout;
    @BindView(R.id.teamAPalerLay)
    LinearLayout teamAPalerLay;
    @BindView(R.id.teamBPalerLay)
    LinearLayout teamBPalerLay;
    @BindView(R.id.topBarLay)
    LinearLayout topBarLay;
    @BindView(R.id.bottomLay)
    LinearLayout bottomLay;
    @BindView(R.id.locationClick)
    LinearLayout locationClick;

    ArrayList<MatchDetails> matches;

    private MatchDetailsPlayersAdapter teamAAdapter;
    @BindView(R.id.recyclerViewTeamA)
    RecyclerView recyclerViewTeamA;

    private MatchDetailsPlayersAdapter teamBAdapter;
    @BindView(R.id.recyclerViewTeamB)
    RecyclerView recyclerViewTeamB;

    /**
     * Backing lists handed to the adapters in onCreateDialog; populateMatchDetails clears and
     * refills these same instances instead of replacing them, so the adapters keep seeing the
     * current data.
     */
    ArrayList<Player> teamAPlayers = new ArrayList<Player>();
    ArrayList<Player> teamBPlayers = new ArrayList<Player>();

    private String currentUserId;
    private String teamBOwnerId = "";
    /**
     * Incremented once per player parsed in populateMatchDetails.
     */
    private int teamAPlayerCount = 0;
    private int teamBPlayerCount = 0;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    int position;

    private int totalPlayers;
    /**
     * Set from the place picker result and sent by updateMatchLocation; latitude and longitude are
     * also overwritten by each details load.
     */
    public double longitude;
    public double latitude;
    public String address;
    String matchAddress;

    int defaultMode = 1;
    Boolean isAdmin;
    EditMatchDialogFragment editDialog;
    String teamAMatchTeamId = "";
    String teamBMatchTeamId = "";
    String teamAId = "";
    String teamBId = "";

    /**
     * Date and time picked in the edit dialog, shown once the server confirms the change.
     */
    String matchDate = "";
    String matchTime = "";
    /**
     * Type and title read by ShareClickListener when the match is shared.
     */
    int matchType;
    String matchTitle = "";

    String[] months = {"Jan", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
    @BindView(R.id.editMatch)
    ImageView editMatch;

    private String screenName = "matchDetailView";

    /**
     * Defaults to true; replaced by the CANCEL_MATCH flag when the response has it, and decides
     * whether the editMatch pencil can appear.
     */
    boolean matchActive = true;

    public MatchDetailsViewFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(
            int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request 104 is the one openPlaceSelection starts. On OK the picked address and
        // coordinates replace the fields and updateMatchLocation sends them; with no extras bundle
        // the previous values are sent.
        if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    address = bundle.getString("DATA");
                    latitude = bundle.getDouble("LAT");
                    longitude = bundle.getDouble("LNG");
                }

                updateMatchLocation();
            }
        } else if (requestCode == 109) {
            // For request 109 the returned MatchId is loaded through loadMatchDetails; a cancelled
            // result or missing extras leaves the sheet as it is.
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    int mode = bundle.getInt("MatchId");
                    loadMatchDetails(mode);
                }
            }
        }
    }

    /**
     * onChallengeRequested comes from the challenge button; onPositionSelected and then
     * onDismissed both come from onDismiss, in that order.
     */
    public interface MatchDetailsListener {
        void onMatchSelected(int matchId);

        void onPositionSelected(String position);

        void onChallengeRequested(int matchId, int position, int requiredPlayers);

        void onDismissed();
    }

    public void setDetailsListener(MatchDetailsListener listener) {
        this.detailsListener = listener;
    }

    /**
     * The keys MATCH_ID and POSITION must match those read back in onCreate(Bundle).
     */
    public static MatchDetailsViewFragment newInstance(int id, int position) {
        MatchDetailsViewFragment mdvf = new MatchDetailsViewFragment();
        Bundle args = new Bundle();
        args.putInt("MATCH_ID", id);
        args.putInt("POSITION", position);
        // Arguments survive fragment recreation, so the id and position are kept here and read
        // back in onCreate.
        mdvf.setArguments(args);
        return mdvf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments matchId and position stay 0, and the first load then asks for match 0.
        if (getArguments() != null) {
            matchId = getArguments().getInt("MATCH_ID");
            position = getArguments().getInt("POSITION");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.fragment_match_details_view, null);
        // Binding must come before the adapter setup below, which uses the bound RecyclerViews.
        ButterKnife.bind(this, view);
        // Team A rows get ReplacePlayerClickListener and team B rows MatchPlayerClickHandler, each
        // given this fragment.
        teamAAdapter = new MatchDetailsPlayersAdapter(getActivity(), teamAPlayers, new ReplacePlayerClickListener(this));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTeamA.setLayoutManager(mLayoutManager);
        recyclerViewTeamA.setItemAnimator(new DefaultItemAnimator());
        recyclerViewTeamA.setAdapter(teamAAdapter);


        teamBAdapter = new MatchDetailsPlayersAdapter(getActivity(), teamBPlayers, new MatchPlayerClickHandler(this));
        LinearLayoutManager teamBLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTeamB.setLayoutManager(teamBLayoutManager);
        recyclerViewTeamB.setItemAnimator(new DefaultItemAnimator());
        recyclerViewTeamB.setAdapter(teamBAdapter);

        dialog.setContentView(view);

        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // After setContentView the view's parent is the bottom sheet container, so the transparent
        // background and this behavior lookup both depend on that order.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());

        Display display = ((WindowManager) (getActivity().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int height = outMetrics.heightPixels;
        // Peek height is the full display height in pixels, e.g. 1920 on a 1920-pixel-tall
        // display, so the sheet opens as tall as its content allows.
        bottomSheetBehavior.setPeekHeight(height);

        Window window = dialog.getWindow();
        if (window != null) {
            // Clearing the dim flag leaves the screen behind the sheet undimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        // The views are bound and bottomSheetBehavior is set by now, which showProgress inside the
        // load needs.
        loadMatchDetails(matchId);

        locationClick.setOnClickListener(new LocationClickListener(this));
        AppHelper.trackScreen(getActivity().getApplication(), "Match Details Bottomsheet");


        return dialog;
    }

    /**
     * Sends the current address and coordinates for matchId; the response goes to
     * AddressUpdateHandler.
     */
    private void updateMatchLocation() {

        showProgress(true);

        String params = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
        params += ",\"MATCH_ID\":\"" + matchId + "\"";
        // Only the address is escaped, and JSONObject.quote adds its own quotes; String.valueOf
        // turns a null address into the text null.
        params += ",\"ADDRESS\":" + JSONObject.quote(String.valueOf(address));
        // Coordinates go out as quoted strings, e.g. 12.5 is sent as "12.5".
        params += ",\"LATITUDE\":\"" + latitude + "\"";
        params += ",\"LONGITUDE\":\"" + longitude + "\"";

        params += "}";

        AppHelper.callApi("Match", "update-match-location", params, screenName, getActivity(), new AddressUpdateHandler(this));
    }

    /**
     * Expects editDialog to be open, since it is dismissed before the request; date and time are
     * inserted as given, without escaping.
     */
    final void updateMatchDateTime(String dateString, String timeString) {
        editDialog.dismiss();
        showProgress(true);

        String params = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
        params += ",\"MATCH_ID\":\"" + matchId + "\"";
        params += ",\"DATE\":\"" + dateString + "\"";
        params += ",\"TIME\":\"" + timeString + "\"";

        params += "}";

        AppHelper.callApi("Match", "update-match-datetime", params, screenName, getActivity(), new MatchDateUpdateListener(this));
    }

    /**
     * The new total arrives as a string and is also handed to AvailablePlayersListener with the
     * request.
     */
    final void updateTotalPlayers(String totalPlayers) {
        editDialog.dismiss();
        showProgress(true);

        String params = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
        params += ",\"MATCH_ID\":\"" + matchId + "\"";
        params += ",\"TOTAL_PLAYERS\":\"" + totalPlayers + "\"";
        params += "}";

        AppHelper.callApi("Match", "update-match-total-players", params, screenName, getActivity(), new AvailablePlayersListener(this, totalPlayers));
    }

    /**
     * Reads XSCData.MATCH_DETAILS from a details response and redraws the sheet. A missing
     * required key or wrong type throws, the catch shows the exception message as a toast, and
     * views changed before the failure keep their new state.
     */
    void populateMatchDetails(JSONObject jsonObject) {
        bottomLay.setVisibility(View.VISIBLE);
        topBarLay.setVisibility(View.VISIBLE);
        matches = new ArrayList<>();
        try {
            JSONObject jsonObjectDetails = jsonObject.getJSONObject("XSCData");

            JSONObject objectDetils = jsonObjectDetails.getJSONObject("MATCH_DETAILS");
            detailsMatchId = objectDetils.getInt("MATCH_ID");
            String dateFormatted = objectDetils.getString("DATE");
            String timeFormatted = objectDetils.getString("TIME");
            matchAddress = objectDetils.getString("ADDRESS");
            latitude = objectDetils.getDouble("LATITUDE");
            longitude = objectDetils.getDouble("LONGITUDE");

            totalPlayers = objectDetils.getInt("TOTAL_PLAYERS");
            isAdmin = objectDetils.getBoolean("IS_ADMIN");
            int interestCountValue = objectDetils.getInt("INTEREST_COUNT");

            requiredPlayers = objectDetils.getInt("REQUIRED_PLAYERS");
            availablePlayers = objectDetils.getInt("AVAILABLE_PLAYERS");

            // CANCEL_MATCH is optional; without it matchActive keeps its previous value.
            if (objectDetils.has("CANCEL_MATCH")) {
                matchActive = objectDetils.getBoolean("CANCEL_MATCH");
            }

            // A full match hides the join button, e.g. 10 available of 10 total; CAN_JOIN false
            // below hides it as well, and only the challenge click shows it again.
            if (availablePlayers == totalPlayers) {
                btnJoinMatch.setVisibility(View.INVISIBLE);
            }
            String teamAName = "", teamAPhoto = "";
            JSONObject jsonObjectTeamA = objectDetils.getJSONObject("TEAM_A");

            // A team object without TEAM_ID leaves name and photo empty, and the empty photo later
            // selects the placeholder image.
            if (jsonObjectTeamA.has("TEAM_ID")) {
                teamAName = jsonObjectTeamA.getString("TEAM_NAME");
                teamAPhoto = jsonObjectTeamA.getString("IMAGE_URL");
                teamANameId.setText(teamAName + " players");
            }
            if (jsonObjectTeamA.has("MATCH_TEAM_ID")) {
                teamAMatchTeamId = jsonObjectTeamA.getString("MATCH_TEAM_ID");
            }
            if (jsonObjectTeamA.has("TEAM_ID")) {
                teamAId = jsonObjectTeamA.getString("TEAM_ID");
            }


            String teamBName = "", teamBPhoto = "";
            JSONObject jsonObjectTeamB = objectDetils.getJSONObject("TEAM_B");
            if (jsonObjectTeamB.has("TEAM_ID")) {
                teamBName = jsonObjectTeamB.getString("TEAM_NAME");
                teamBPhoto = jsonObjectTeamB.getString("IMAGE_URL");
                teamBOwnerId = jsonObjectTeamB.getString("CREATED_BY");
                teamBNameId.setText(teamBName + " players");
            }
            if (jsonObjectTeamB.has("MATCH_TEAM_ID")) {
                teamBMatchTeamId = jsonObjectTeamB.getString("MATCH_TEAM_ID");
            }
            if (jsonObjectTeamB.has("TEAM_ID")) {
                teamBId = jsonObjectTeamB.getString("TEAM_ID");
            }
            // Joins with the id the server returned, not the matchId argument.
            btnJoinMatch.setOnClickListener((v) -> {
                joinMatch("" + detailsMatchId);
            });
            chatBtn.setVisibility(View.GONE);
            objectDetils.getBoolean("CAN_CHAT");
            chatBtn.setVisibility(View.GONE);
            if (!teamAPhoto.isEmpty())
                AppHelper.loadImageWithPlaceholder(getActivity(), imgTeamOne, teamAPhoto, R.drawable.no_team_image_icon_blue);
            else
                imgTeamOne.setImageResource(R.drawable.no_team_image_icon_blue);

            titleTxt.setText(objectDetils.getString("TITLE"));
            availablePlayersText = objectDetils.getString("AVAILABLE_PLAYERS");
            // AVAILABLE_PLAYERS is read again as text for the label, e.g. 7 available and a total
            // of 10 give 7/10.
            String availableTxtStr = objectDetils.getString("AVAILABLE_PLAYERS") + "/" + totalPlayers;

            availablePlayer.setText(availableTxtStr);
            txtTeamOneName.setText(teamAName);
            dateTxt.setText(dateFormatted);
            timeTxt.setText(timeFormatted);
            addressid.setText(matchAddress);
            // All edit icons start hidden. CAN_EDIT makes only editMatch visible, and only while
            // matchActive is true. The venue, date and total icons receive listeners and stay
            // hidden until the editMatch pencil shows them.
            totalEdit.setVisibility(View.GONE);
            dateTimeEdit.setVisibility(View.GONE);
            venueEdit.setVisibility(View.GONE);
            editMatch.setVisibility(View.GONE);


            if (objectDetils.getBoolean("CAN_EDIT")) {
                if (matchActive)
                    editMatch.setVisibility(View.VISIBLE);

                // These listeners are attached on every load where CAN_EDIT is true, each
                // replacing the previous one.
                venueEdit.setOnClickListener(v -> {
                    openPlaceSelection();
                });

                dateTimeEdit.setOnClickListener(v -> {
                    Bundle args = new Bundle();
                    // The edit dialog is seeded from the displayed date and time text, not from
                    // the response fields.
                    args.putString("DATE", dateTxt.getText().toString());
                    args.putString("TIME", timeTxt.getText().toString());

                    editDialog = EditMatchDialogFragment.newInstance("create_match_time", "", args,
                            new EditMatchDateTimeListener(this));
                    // The cast assumes the fragment's context is an AppCompatActivity.
                    editDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "when match dialog");
                });

                totalEdit.setOnClickListener(v -> {
                    Bundle args = new Bundle();
                    args.putString("PlayerCount", String.valueOf(totalPlayers));

                    editDialog = EditMatchDialogFragment.newInstance("create_match_players", "", args,
                            new MatchPlayersEditListener(this));
                    editDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "total player match dialog");
                });
            }

            if (!objectDetils.getBoolean("CAN_JOIN")) {
                btnJoinMatch.setVisibility(View.INVISIBLE);
            }

            // Three layouts: with POSITION_STATUS set on team B, its team and players are shown;
            // otherwise CAN_CHALLENGE hides team B and wires the challenge button; otherwise the
            // interest count is shown.
            if (jsonObjectTeamB.getBoolean("POSITION_STATUS")) {
                challengeBtn.setVisibility(View.GONE);
                vsTxt.setVisibility(View.VISIBLE);
                teamBLay.setVisibility(View.VISIBLE);
                if (!teamBPhoto.isEmpty())
                    AppHelper.loadImageWithPlaceholder(getActivity(), imgTeamTwo, teamBPhoto, R.drawable.no_team_image_icon_blue);
                else
                    imgTeamTwo.setImageResource(R.drawable.no_team_image_icon_blue);

                txtTeamTwoName.setText(teamBName);
                matchInterestLayout.setVisibility(View.GONE);

                // Each team B player gets the admin flag and team B's creator id before being
                // added.
                teamBPlayers.clear();
                teamBAdapter.notifyDataSetChanged();

                JSONArray jsArray = jsonObjectTeamB.getJSONArray("PLAYERS");
                for (int j = 0; j < jsArray.length(); j++) {
                    Player aplayers = new Player(jsArray.getJSONObject(j));
                    aplayers.setAdmin(isAdmin);
                    aplayers.setCreatedBy(teamBOwnerId);
                    teamBPlayers.add(aplayers);
                    teamBPlayerCount++;
                }
            } else if (objectDetils.getBoolean("CAN_CHALLENGE")) {
                vsTxt.setVisibility(View.GONE);
                teamBLay.setVisibility(View.GONE);
                matchInterestLayout.setVisibility(View.GONE);

                challengeBtn.setOnClickListener((v) -> {
                    // Tapping challenge reveals the join button and forwards the server's match
                    // id, the position argument and requiredPlayers.
                    btnJoinMatch.setVisibility(View.VISIBLE);
                    if (detailsListener != null)
                        detailsListener.onChallengeRequested(detailsMatchId, position, requiredPlayers);
                });
            } else {
                teamBLay.setVisibility(View.GONE);
                matchInterestLayout.setVisibility(View.VISIBLE);
                interestCount.setText(interestCountValue + "");
            }

            JSONArray jsArrayTeamA = jsonObjectTeamA.getJSONArray("PLAYERS");
            teamAPlayers.clear();
            teamAAdapter.notifyDataSetChanged();

            for (int i = 0; i < jsArrayTeamA.length(); i++) {
                Player players = new Player(jsArrayTeamA.getJSONObject(i));
                players.setAdmin(isAdmin);
                teamAPlayers.add(players);
                teamAPlayerCount++;
            }

            SharedPreferences preferences = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
            // A missing USER_ID falls back to "0", so the captain checks below only match a player
            // whose user id is 0.
            currentUserId = preferences.getString("USER_ID", "0");

            // An admin never sees team A's add label, and team B's creator never sees team B's.
            if (isAdmin) {
                TextView view = teamAPlayerCount < requiredPlayers ? add_palyer_A : add_palyer_A;
                view.setVisibility(View.GONE);
            }

            if (teamBOwnerId.equals(currentUserId)) {
                TextView view = teamBPlayerCount < requiredPlayers ? add_palyer_B : add_palyer_B;
                view.setVisibility(View.GONE);
            }

            // when the current user is flagged in the team, the other unflagged players get the removable state
            boolean teamAactions = false;
            // Flags are changed only when the current user is a captain in the team; then other
            // non-captains become removable and the user and captains do not, e.g. captain 5 with
            // players 5, 8 (captain) and 9 marks only 9. Captain status is the string "true".
            if (teamAPlayers.size() > 0) {
                for (int i = 0; i < teamAPlayers.size(); i++) {
                    Player _player = teamAPlayers.get(i);
                    if (currentUserId.equals("" + _player.getUserId()) && _player.getIsCaptain().equals("true")) {
                        teamAactions = true;
                        break;
                    }
                }
            }
            if (teamAactions && teamAPlayers.size() > 0) {
                for (int i = 0; i < teamAPlayers.size(); i++) {
                    Player _player = teamAPlayers.get(i);
                    if (!currentUserId.equals("" + _player.getUserId()) && !_player.getIsCaptain().equals("true")) {
                        _player.setRemovable(true);
                    } else {
                        _player.setRemovable(false);
                    }
                }
            }

            // Same captain rule for team B; without a matching captain the flags are left
            // untouched.
            boolean teamBactions = false;
            if (teamBPlayers.size() > 0) {
                for (int i = 0; i < teamBPlayers.size(); i++) {
                    Player player = teamBPlayers.get(i);

                    if (currentUserId.equals("" + player.getUserId()) && player.getIsCaptain().equals("true")) {
                        teamBactions = true;
                        break;
                    }
                }
            }

            if (teamBactions && teamBPlayers.size() > 0) {
                for (int i = 0; i < teamBPlayers.size(); i++) {
                    Player player = teamBPlayers.get(i);
                    if (!currentUserId.equals("" + player.getUserId()) && !player.getIsCaptain().equals("true")) {
                        player.setRemovable(true);
                    } else {
                        player.setRemovable(false);
                    }
                }
            }

            // Both adapters get notifyDataSetChanged() again after the removable flags have changed.
            teamAAdapter.notifyDataSetChanged();
            teamBAdapter.notifyDataSetChanged();

            // A team with no players hides its whole section.
            if (teamAPlayers.size() > 0) {
                teamAPalerLay.setVisibility(View.VISIBLE);
            } else {
                teamAPalerLay.setVisibility(View.GONE);
            }

            if (teamBPlayers.size() > 0) {
                teamBPalerLay.setVisibility(View.VISIBLE);
            } else {
                teamBPalerLay.setVisibility(View.GONE);
            }


        } catch (Exception ex) {
            showToast(ex.getMessage());
        }
    }

    /**
     * Showing also expands the sheet so the bar is in view; hiding only changes its visibility.
     */
    void showProgress(boolean canShow) {
        if (canShow) {
            progressBar.requestFocus();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        progressBar.setVisibility(canShow ? View.VISIBLE : View.GONE);
    }

    private void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (detailsListener != null) {
            detailsListener.onPositionSelected("" + position);
            detailsListener.onDismissed();
        }
    }

    private void openPlaceSelection() {
        // Request code 104 brings the picked place back to onActivityResult.
        startActivityForResult(new Intent(getActivity(), PlaceSelectActivity.class), 104);
    }

    /**
     * The argument is sent as MATCH_ID. Top and bottom bars stay hidden until populateMatchDetails
     * shows them again.
     */
    void loadMatchDetails(int mode) {
        showProgress(true);
        bottomLay.setVisibility(View.GONE);
        topBarLay.setVisibility(View.GONE);
        String params = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
        params += ",\"MATCH_ID\":\"" + mode + "\"";
        params += "}";

        AppHelper.callApi("Match", "view-match-detail-dashboard", params, screenName, getContext(), new MatchDetailsCallback(this));
    }

    private void joinMatch(String matchId) {
        showProgress(true);

        // The id here is the server's MATCH_ID as text.
        String params = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\",\"MATCH_ID\":\"" + matchId + "\"";
        params += "}";

        AppHelper.callApi("Match", "join-match", params, screenName, getContext(), new JoinMatchResponseHandler(this));
    }

    @OnClick(R.id.editMatch)
    public void editMatch(View view) {
        venueEdit.setVisibility(View.VISIBLE);
        dateTimeEdit.setVisibility(View.VISIBLE);
        totalEdit.setVisibility(View.VISIBLE);
    }
}
