/*
 * Dialog that schedules a tournament match or reschedules an existing one. A factory packs ids and
 * a FixtureType (KnockOut, League or Custom) into the arguments, and onCreate copies them into
 * fields. onCreateDialog binds the layout views and attaches click handlers, and onCreateView may
 * request the stored fixture through fetchFixtureDetails. The helper listener classes read and
 * write this fragment's package-private fields, such as team ids, groupId, matchStatus,
 * transferEnabled and the match date and time, so those fields are the state shared between the
 * pickers and submitMatch. submitMatch turns that state into either a create request or a
 * reschedule request.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v4.app.DialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog.Builder;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentScheduleFragment extends DialogFragment {
    TextView matchTime;
    TextView matchDate;
    TextView groundName;
    ImageView teamAImage;
    ImageView teamBImage;
    TextView teamAName;
    TextView teamBName;
    TextView scheduleButton;
    TextView scorer;
    ProgressBar progressBar;
    FrameLayout datePicker;
    FrameLayout timePicker;
    FrameLayout matchLocation;
    FrameLayout assignScorer;
    FrameLayout dialogClose;
    FrameLayout teamA;
    FrameLayout teamB;

    /**
     * Coordinates of the picked ground, filled from the picker result in onActivityResult.
     */
    public double latitude;
    public double longitude;

    /**
     * Title passed to each AppHelper.callApi call made here.
     */
    private String scheduleTitle = "Schedule Match";
    /**
     * Set only for Custom fixtures; for other types it stays empty and so never matches Knockout
     * or League.
     */
    private String matchType = "";

    /**
     * KnockOut factory: it leaves out the tournament team ids, knockOutLevel and group id, so
     * onCreate leaves them at 0.
     */
    public static TournamentScheduleFragment newKnockOutInstance(String tournamentId, String scheduledChooseTeamLevel, int matchID, int scheduleTeamAID, int scheduleTeamBID) {
        TournamentScheduleFragment fragment = new TournamentScheduleFragment();
        Bundle args = new Bundle();
        args.putString("tournamentID", tournamentId);
        args.putString("scheduledChooseTeamLevel", scheduledChooseTeamLevel);
        args.putInt("matchID", matchID);
        args.putInt("scheduleTeamAID", scheduleTeamAID);
        args.putInt("scheduleTeamBID", scheduleTeamBID);
        args.putString("FixtureType", "KnockOut");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * League factory: it adds the tournament team ids, knockOutLevel and group id, which onCreate
     * reads only when FixtureType is League.
     */
    public static TournamentScheduleFragment newLeagueInstance(String tournamentId, String scheduledChooseTeamLevel, int matchID, int scheduleTeamAID, int scheduleTeamBID, int tournamentTeamAID, int tournamentTeamBID, int knockOutLevel, int tournamentGroupId) {
        TournamentScheduleFragment fragment = new TournamentScheduleFragment();
        Bundle args = new Bundle();
        args.putString("tournamentID", tournamentId);
        args.putString("scheduledChooseTeamLevel", scheduledChooseTeamLevel);
        args.putInt("matchID", matchID);
        args.putInt("scheduleTeamAID", scheduleTeamAID);
        args.putInt("scheduleTeamBID", scheduleTeamBID);
        args.putInt("tournamentTeamAID", tournamentTeamAID);
        args.putInt("tournamentTeamBID", tournamentTeamBID);
        args.putInt("knockOutLevel", knockOutLevel);
        args.putInt("tournamentGroupId", tournamentGroupId);
        args.putString("FixtureType", "League");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Custom factory. startDate and endDate must be yyyy-MM-dd, because onCreate parses them with
     * startEndParser and then reformats them as dd-MM-yyyy.
     */
    public static TournamentScheduleFragment newCustomInstance(String tournamentId, String scheduledChooseTeamLevel,
                                                               int matchID, int scheduleTeamAID, int scheduleTeamBID,
                                                               int tournamentTeamAID, int tournamentTeamBID, String matchType,
                                                               String startDate, String endDate) {
        // Besides the League-style ids, it stores matchType, which onCreateView uses to decide
        // whether a fixture lookup is needed.
        TournamentScheduleFragment fragment = new TournamentScheduleFragment();
        Bundle args = new Bundle();
        args.putString("tournamentID", tournamentId);
        args.putString("scheduledChooseTeamLevel", scheduledChooseTeamLevel);
        args.putInt("matchID", matchID);
        args.putInt("scheduleTeamAID", scheduleTeamAID);
        args.putInt("scheduleTeamBID", scheduleTeamBID);
        args.putInt("tournamentTeamAID", tournamentTeamAID);
        args.putInt("tournamentTeamBID", tournamentTeamBID);
        args.putString("FixtureType", "Custom");
        args.putString("matchType", matchType);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        fragment.setArguments(args);
        return fragment;
    }

    //This is the default selected team A Id (i.e teamAid)
    int selectedTeamA = 0;
    /**
     * Copied from teamAId and teamBId in onCreateDialog, and sent by submitMatch as the team pair
     * for KnockOut fixtures.
     */
    int selectedTeamB = 0;
    int matchId;
    int teamAId;
    int teamBId;
    /**
     * Zero means no scorer has been picked; submitMatch then substitutes the logged-in user id.
     */
    int scorerId = 0;
    int scoringId = 0;
    String teamANameText = "";
    String teamAImageUrl = "";
    String teamBNameText = "";
    String teamBImageUrl = "";
    String matchTimeText = "";
    String matchDateText = "";
    String groundNameText = "";
    String scorerName = "";
    /**
     * Date and time strings sent by submitMatch. matchTimeApi is hour:minute without zero padding
     * (for example 9:5) from showTime or the unscheduled branch, or HH:mm from a stored time.
     */
    String matchDateApi = "";
    String matchTimeApi = "";
    String startDateText = "";
    String endDateText = "";
    String tournamentLevel = "";
    String tournamentId = "";
    /**
     * Compared case-insensitively with ABANDONED to switch the button label and the request type.
     */
    String matchStatus = "";
    /**
     * Parsed start and end dates, set only for Custom fixtures.
     */
    Date startDate = null, endDate = null, defaultDate = null;
    String matchLabel = "";
    Date parsedDate = null, parsedTime = null, parsedDefaultDate = null;
    /**
     * Time patterns: hh:mm a for display, HH:mm:ss for the stored time and HH:mm for the request.
     */
    SimpleDateFormat timeFormat12 = new SimpleDateFormat("hh:mm a");
    SimpleDateFormat timeFormatSeconds = new SimpleDateFormat("HH:mm:ss");
    SimpleDateFormat shortTimeFormat12 = new SimpleDateFormat("hh:mm");
    SimpleDateFormat timeFormat24 = new SimpleDateFormat("HH:mm");
    /**
     * Both parsers use the yyyy-MM-dd pattern, one for the custom start and end dates and one for
     * the stored match date, and both are rendered through displayDateFormat.
     */
    DateFormat startEndParser = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    DateFormat apiDateParser = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    DateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    String groundId = "";
    private String groundLocation = "";
    /**
     * A string flag compared with "true", not a boolean.
     */
    String isScheduled = "";
    int currentDay = 0;
    int currentMonth = 0;
    int currentYear = 0;
    /**
     * A groupId above zero blocks team A changes in TransferClickListener, which may also set it
     * to -1.
     */
    int groupId = 0;
    int knockOutLevel = 0;
    int tournamentTeamAId = 0;
    int tournamentTeamBId = 0;
    /**
     * Set by TransferClickListener when it opens a team-change dialog for a League or Custom
     * fixture.
     */
    boolean transferEnabled = false;
    int selectedHour = 0;
    int selectedMinute = 0;
    String fixtureType = "";
    Builder dialogBuilder;
    ScheduleListener scheduleListener;
    /**
     * Logged-in user id from shared preferences, read in onCreateView. submitMatch parses it as
     * the default scorer, so it must hold a number.
     */
    String userId = "0";
    /**
     * Picks a default slot one minute ahead of now. showTime then rewrites matchTimeApi as
     * hour:minute and fills the time view, so matchTime must already be bound.
     */
    final void initDefaultTime() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, 1);
        selectedHour = c.get(Calendar.HOUR_OF_DAY);
        selectedMinute = c.get(Calendar.MINUTE);
        matchTimeApi = String.valueOf(selectedHour + selectedMinute);
        showTime(selectedHour, selectedMinute);
    }

    /**
     * Looks up one fixture: by MATCH_ID when a match exists, otherwise by the tournament team pair
     * for League or Custom, otherwise by the schedule team pair for KnockOut. The reply goes to
     * TournamentScheduleResponseHandler.
     */
    private void fetchFixtureDetails() {
        String jsonString = "";
        try {
            JSONObject params = new JSONObject();
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put("TOURNAMENT_ID", tournamentId);
            params.put("TOURNAMENT_LEVEL", tournamentLevel);

            if (matchId != 0) {
                params.put("MATCH_ID", matchId);
            } else if (fixtureType.equalsIgnoreCase("League") || fixtureType.equalsIgnoreCase("Custom")) {
                params.put("TEAM_A", tournamentTeamAId);
                params.put("TEAM_B", tournamentTeamBId);
            } else {
                params.put("TEAM_A", teamAId);
                params.put("TEAM_B", teamBId);
            }
            jsonString = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament", "get-table-fixture-details",
                jsonString, scheduleTitle, getContext(), new TournamentScheduleResponseHandler(this));
    }

    /**
     * Fills the dialog from the fixture fields. A scheduled, non-abandoned match shows its stored
     * date and time and labels the button Re-Schedule. Otherwise only the teams are shown and the
     * time falls back to the selected hour and minute.
     */
    final void populateMatchViews() {
        if (isScheduled.equals("true") && !matchStatus.equalsIgnoreCase("ABANDONED")) {
            scheduleButton.setText("Re-Schedule");
            try {
                // The stored date is yyyy-MM-dd; it is shown, and later sent as matchDateApi, in
                // dd-MM-yyyy form.
                parsedDate = apiDateParser.parse(matchDateText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            matchDateText = displayDateFormat.format(parsedDate);
            try {
                // For example, a stored 14:05:00 shows as 02:05 PM and is kept for the request as
                // 14:05.
                parsedTime = timeFormatSeconds.parse(matchTimeText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            matchTimeText = timeFormat12.format(parsedTime);
            matchTime.setText(matchTimeText);
            matchDate.setText(matchDateText);
            teamAName.setText(teamANameText);
            teamBName.setText(teamBNameText);
            AppHelper.loadImageWithPlaceholder(getContext(), teamAImage, teamAImageUrl, R.drawable.no_team_image_icon_blue);
            AppHelper.loadImageWithPlaceholder(getContext(), teamBImage, teamBImageUrl, R.drawable.no_team_image_icon_blue);
            matchDateApi = matchDateText;
            matchTimeText = timeFormat24.format(parsedTime);
            matchTimeApi = matchTimeText;
            groundName.setText(groundNameText);
            scorer.setText(scorerName);

        } else {
            if (matchStatus.equalsIgnoreCase("ABANDONED")) {
                // An abandoned match is replayed as a new match, so the button reads Re-Match and
                // submitMatch takes the create path.
                scheduleButton.setText("Re-Match");
            }
            teamAName.setText(teamANameText);
            teamBName.setText(teamBNameText);
            matchTimeApi = selectedHour + ":" + selectedMinute;
            AppHelper.loadImageWithPlaceholder(getContext(), teamAImage, teamAImageUrl, R.drawable.no_team_image_icon_blue);
            AppHelper.loadImageWithPlaceholder(getContext(), teamBImage, teamBImageUrl, R.drawable.no_team_image_icon_blue);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tournament_schedule, container, false);
        SharedPreferences userPrefs = getActivity().getSharedPreferences(
                AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId = userPrefs.getString("USER_ID", "0");
        if (getArguments() != null) {
            // Every KnockOut or League fixture fetches. A Custom one fetches only when matchType
            // is Knockout, or League with an existing matchId, because a Custom League pair with
            // matchId 0 has nothing stored to look up.
            if (!fixtureType.equalsIgnoreCase("Custom") || (matchType.equalsIgnoreCase("Knockout") || (matchType.equalsIgnoreCase("League") && matchId != 0)))
                fetchFixtureDetails();
        }
        Calendar c = Calendar.getInstance();
        currentDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, hence the +1: January becomes 1.
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentYear = c.get(Calendar.YEAR);
        selectedHour = c.get(Calendar.HOUR_OF_DAY);
        selectedMinute = c.get(Calendar.MINUTE);
        AppHelper.trackScreen(getActivity(), "Tournament Schedule");
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ScheduleListener) {
            scheduleListener = (ScheduleListener) context;
        }
    }

    /**
     * Hides the button and shows progress while the request runs. A "true" flag on a non-abandoned
     * match sends rescheduling-tournament-matches for matchId. Any other case sends
     * create-tournament-match with the team pair as TEAM_ID, adding ABANDONED_MATCH_ID when an
     * abandoned match is replayed.
     */
    final void submitMatch(String isRescheduleMatch) {
        progressBar.setVisibility(View.VISIBLE);
        scheduleButton.setVisibility(View.INVISIBLE);
        String API_NAME;
        ResponseListener responseListener;
        String jsonString = "";
        if (isRescheduleMatch.equals("true") && !matchStatus.equalsIgnoreCase("ABANDONED")) {
            API_NAME = "rescheduling-tournament-matches";
            responseListener = new TournamentScheduleRequestCallback(this);
            try {
                JSONObject params = new JSONObject();
                params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
                params.put("MATCH_ID", matchId);
                params.put("GROUND_ID", groundId);
                if (scorerId == 0)
                    scorerId = Integer.parseInt(userId);
                params.put("SCORER", scorerId);
                params.put("MATCH_DATE", matchDateApi);
                params.put("MATCH_TIME", matchTimeApi);

                // League and Custom send the tournament team ids, while KnockOut sends the
                // selected team ids.
                if (fixtureType.equalsIgnoreCase("League") || fixtureType.equalsIgnoreCase("Custom")) {
                    params.put("TEAM_A", tournamentTeamAId);
                    params.put("TEAM_B", tournamentTeamBId);
                } else {
                    params.put("TEAM_A", selectedTeamA);
                    params.put("TEAM_B", selectedTeamB);
                }
                params.put("TOURNAMENT_ID", tournamentId);
                params.put("MATCH_LEVEL", tournamentLevel);
                jsonString = params.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            API_NAME = "create-tournament-match";
            responseListener = new TournamentScheduleRequestListener(this);
            int[] scheduleTeamArray = {selectedTeamA, selectedTeamB};
            JSONArray array = new JSONArray();
            if (fixtureType.equalsIgnoreCase("League") || fixtureType.equalsIgnoreCase("Custom")) {
                array.put(tournamentTeamAId);
                array.put(tournamentTeamBId);
            } else {
                array.put(scheduleTeamArray[0]);
                array.put(scheduleTeamArray[1]);
            }
            // The default scorer is written back into scorerId, so it persists for later submits.
            if (scorerId == 0)
                scorerId = Integer.parseInt(userId);
            try {
                JSONObject params = new JSONObject();
                params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
                params.put("TOURNAMENT_ID", tournamentId);
                params.put("MATCH_LEVEL", tournamentLevel);
                params.put("GROUND_ID", groundId);
                params.put("SCORER", scorerId);
                params.put("MATCH_DATE", matchDateApi);
                params.put("MATCH_TIME", matchTimeApi);
                params.put("TEAM_ID", array);
                if (matchStatus.equalsIgnoreCase("ABANDONED"))
                    params.put("ABANDONED_MATCH_ID", matchId);
                jsonString = params.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Both paths share this one call; only the API name, the body and the response listener
        // differ.
        AppHelper.callApi("Tournament", API_NAME, jsonString, scheduleTitle, getContext(), responseListener);
    }

    boolean isValidSlot(int hr, int min, int tolerance) {
        return true;
    }

    /**
     * Converts 24-hour values to a 12-hour label: 0 gives 12 AM, 12 gives 12 PM and 13 gives 1 PM.
     * Minutes below 10 get a leading zero only on screen, so 13 and 5 show as 1:05 PM while
     * matchTimeApi becomes 13:5.
     */
    void showTime(int hr, int min) {
        String strMin = "" + min;
        String section = "AM";
        int hr12 = 12;
        if (hr > 12) {
            hr12 = hr - 12;
            section = "PM";
        } else {
            hr12 = hr == 0 || hr == 12 ? 12 : hr;
            section = hr == 12 ? "PM" : "AM";
        }
        if (min < 10) {
            strMin = "0" + min;
        }
        //set the match time in 24 hrs format to use in API call
        matchTimeApi = hr + ":" + min;
        matchTime.setText(hr12 + ":" + strMin + " " + section);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            Point size = new Point();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = (int) (size.x * 1);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (getArguments() != null) {
            fixtureType = getArguments().getString("FixtureType");
            tournamentId = getArguments().getString("tournamentID");
            tournamentLevel = getArguments().getString("scheduledChooseTeamLevel");
            matchId = getArguments().getInt("matchID", 0);
            teamAId = getArguments().getInt("scheduleTeamAID", 0);
            teamBId = getArguments().getInt("scheduleTeamBID", 0);
            // Every factory sets FixtureType, so this read has a value. KnockOut matches neither
            // branch and keeps the tournament ids at 0.
            if (getArguments().getString("FixtureType").equalsIgnoreCase("League")) {
                tournamentTeamAId = getArguments().getInt("tournamentTeamAID", 0);
                tournamentTeamBId = getArguments().getInt("tournamentTeamBID", 0);
                knockOutLevel = getArguments().getInt("knockOutLevel", 0);
                groupId = getArguments().getInt("tournamentGroupId", 0);
            } else if (getArguments().getString("FixtureType").equalsIgnoreCase("Custom")) {
                matchType = getArguments().getString("matchType", "");
                tournamentTeamAId = getArguments().getInt("tournamentTeamAID", 0);
                tournamentTeamBId = getArguments().getInt("tournamentTeamBID", 0);
                startDateText = getArguments().getString("startDate", "");
                endDateText = getArguments().getString("endDate", "");

                try {
                    startDate = startEndParser.parse(startDateText);
                    endDate = startEndParser.parse(endDateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startDateText = displayDateFormat.format(startDate);
                endDateText = displayDateFormat.format(endDate);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogBuilder = new Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_tournament_schedule, null);
        ButterKnife.bind(TournamentScheduleFragment.this, view);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        dialogClose.setOnClickListener(new TournamentScheduleClick(this));
        // Team A and team B start as the ids passed to the factory.
        selectedTeamA = teamAId;
        selectedTeamB = teamBId;
        datePicker.setOnClickListener(new DatePickerClickListener(this));
        timePicker.setOnClickListener(new TimePickerClickListener(this));
        matchLocation.setOnClickListener(new PlaceSelectClickListener(this));
        // Team A opens the transfer handler, while team B has its own picker.
        teamA.setOnClickListener(new TransferClickListener(this));
        teamB.setOnClickListener(new TeamBPickerClickListener(this));
        assignScorer.setOnClickListener(new ScorerPickerClickListener(this));
        scheduleButton.setOnClickListener(new SubmitClickListener(this));

        return dialogBuilder.create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle args = data.getExtras();
                if (args != null) {
                    groundLocation = args.getString("DATA", "");
                    latitude = args.getDouble("LAT");
                    longitude = args.getDouble("LNG");
                    groundId = args.getString("GROUNDID");
                    groundName.setText(groundLocation);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        scheduleListener = null;
    }

    /**
     * A null argument is ignored, so this method never clears an existing listener.
     */
    void setScheduleListener(ScheduleListener scheduleListener) {
        if (scheduleListener != null) {
            this.scheduleListener = scheduleListener;
        }
    }

    /**
     * Host-side callbacks for an updated schedule and for a closed dialog.
     */
    public interface ScheduleListener {
        void onScheduleUpdated(boolean isHome);

        void onScheduleClosed();
    }

}
