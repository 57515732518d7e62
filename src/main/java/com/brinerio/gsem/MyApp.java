/*
 * Application subclass that owns the app's single Socket.IO connection and turns server events
 * into in-app broadcasts; onCreate also starts crash reporting, analytics and Branch.
 * connectSocket reads the stored user id, builds the socket once, registers every event handler,
 * and then calls requestUpcomingMatch, which opens the connection. Replies to
 * get_my_upcoming_match either ask for the match status or schedule another request on the
 * Handler, so the upcoming-match check can repeat. The send methods share the socket field, and
 * most of them connect first when needed. disconnectSocket and onTerminate clear pending Handler
 * work and drop the socket, so the next connectSocket starts fresh.
 */
package com.brinerio.gsem;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchModel;

import io.socket.client.IO;
import io.socket.client.Socket;

import io.branch.referral.BranchApp;
import io.branch.referral.Branch;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApp extends BranchApp{

    /**
     * Static flag that this class only ever clears, in onTerminate.
     */
    public static boolean active;
    public static String lastMessage="";

    /**
     * Null until connectSocket builds it, and null again after disconnectSocket or onTerminate;
     * most send methods check it before emitting.
     */
    Socket socket;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the application. It holds the delayed upcoming-match requests and match_step
     * broadcasts that the teardown methods cancel.
     */
    final Handler handler = new Handler();

    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static MyApp instance;

    private static GoogleAnalytics analytics;
    private static Tracker globalTracker;

    SharedPreferences prefs;

    /**
     * Base unit in milliseconds: match_step broadcasts wait stepDelay*3 = 3000 ms, and msPerMinute
     * = 1000*60 = 60000 ms.
     */
    int stepDelay = 1000;
    int msPerMinute = stepDelay*60;

    /**
     * "0" doubles as the not-logged-in value: connectSocket does nothing while the stored USER_ID
     * is missing or "0".
     */
    String userId = "0";
    /**
     * Holds "DATE TIME" from the last my_upcoming_match event and is passed along in match
     * broadcasts; it stays null until that event arrives.
     */
    String upcomingMatchDate;

    /**
     * Returns the instance stored by onCreate.
     */
    public static MyApp getInstance(){
        return instance;
    }

    // whole minutes from endDate until startDate
    long minutesBetween(Date startDate, Date endDate){
        // Integer division truncates toward zero, so 150 seconds gives 2 and -90 seconds gives -1;
        // a start time already past yields a negative count.
        return (startDate.getTime() - endDate.getTime()) / 1000L / 60L;
    }

    /**
     * Maps numeric step codes to the step_name sent by sendTournamentMatchStatus. Codes 1 to 5 and
     * 15 have names, and any other value, such as 0 or 6, falls back to "toss".
     */
    String getStepName(int step){
        if (step == 1)
            return "toss_won_team";
        else if (step == 2)
            return "toss_won_selection";
        else if (step == 3)
            return "striker";
        else if (step == 4)
            return "non-striker";
        else if (step == 5)
            return "bowler";
        else if (step == 15)
            return "scorer";
        else
            return "toss";
    }

    public void connectSocket() {
        // Read fresh on each call and stored in the field, which sendQuickMatchTossCompleted and
        // the re-request runnable use later.
        userId = getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE).getString("USER_ID","0");
        if(userId!=null && !userId.equals("0")) {
            // Handlers are registered only when the socket is first built; later calls with an
            // existing socket skip straight to requestUpcomingMatch.
            if (socket == null) {

                IO.Options opts = new IO.Options();
                // forceNew asks the client for a new Manager rather than reusing a cached one for
                // the same URL.
                opts.forceNew = true;
                // Identifies the user, device and app to the server through the connection query
                // string.
                opts.query = "user_id=" + userId+"&device_key="+
                        AppHelper.getDeviceKey(this)+"&app_id="+
                        AppHelper.getAppId(getApplicationContext());

                try {
                    // IO.socket only creates the socket; socket.connect() in requestUpcomingMatch
                    // or another caller opens the connection later.
                    socket = IO.socket(AppHelper.alternateBaseUrl, opts);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

                socket.on("connect", args -> {
                    System.out.println("socket connected");
                });

                socket.on("disconnect", args -> {
                    System.out.println("socket disconnected");
                });

                // The payload is one JSON object with MATCH_ID, DATE, TIME, CURRENT_TIME and an
                // optional MATCH_TYPE that defaults to "MATCH".
                socket.on("my_upcoming_match", args -> {
                    try {
                        JSONObject jsonObject = (JSONObject) args[0];
                        String matchId = jsonObject.getString("MATCH_ID");
                        String date = jsonObject.getString("DATE");
                        String time = jsonObject.getString("TIME");
                        String matchType = "MATCH";
                        if (jsonObject.has("MATCH_TYPE"))
                            matchType = jsonObject.getString("MATCH_TYPE");
                        String currentDate = jsonObject.getString("CURRENT_TIME");

                        upcomingMatchDate = date + " " + time;

                        Date currentTime;
                        Date matchTime;

                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                Locale.getDefault());
                        // DATE and TIME are read as local time in the device's default time zone.
                        // CURRENT_TIME below is read as GMT, with a literal 'Z' and milliseconds.
                        matchTime = inputFormat.parse(upcomingMatchDate);


                        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                Locale.getDefault());
                        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        currentTime = timeFormat.parse(currentDate);

                        // Positive when the match lies ahead of the server's current time.
                        long minutesUntil = minutesBetween(matchTime, currentTime);


                        // AppHelper.matchTossPeriodMinutes is compared here as a number of minutes.
                        if (minutesUntil < AppHelper.matchTossPeriodMinutes) {
                            // Once the match is close enough, this asks the server for its status
                            // instead of polling again.
                            requestMatchStatus(matchId, matchType);
                        } else {
                            Runnable myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    requestUpcomingMatch(userId);
                                }
                            };
                            // Aims to wake 15 minutes before the match. Example: minutesUntil = 20
                            // gives 20*60000 - 15*60000 = 300000 ms.
                            long msToDelay = (minutesUntil * msPerMinute) - (15 * msPerMinute);
                            // Schedules only when less than 120 minutes remain before that mark,
                            // that is, when minutesUntil is below 135. Further out, nothing is
                            // posted and no new request is made here.
                            if (msToDelay < msPerMinute * 120) {
                                // The wait is capped at 60000 ms. In the example above the request
                                // repeats after one minute rather than five, and each reply runs
                                // this check again.
                                if (msToDelay <= 60000)
                                    handler.postDelayed(myRunnable, msToDelay);
                                else
                                    handler.postDelayed(myRunnable, 60000);
                            }
                        }

                    }catch (Exception ex){
                        // A missing key, a parse failure or a cast failure ends up here, and no
                        // follow-up is scheduled.
                        System.out.println("excep is "+ex);
                    }
                });

                // Marks a step change for a match: asks for the score right away and broadcasts
                // the step 3000 ms later on the Handler.
                socket.on("match_step", args -> {
                    try {

                        JSONObject obj = (JSONObject) args[0];
                        final int scorer = obj.getInt("SCORER");
                        final int matchId = obj.getInt("MATCH_ID");
                        final int admin = obj.getInt("ADMIN");
                        final int superAdmin = obj.getInt("SUPER_ADMIN");
                        final int accessId = obj.getInt("ACCESS_ID");
                        final int batUserId = obj.getInt("BAT_USER_ID");

                        final String stepName = obj.getString("STEP_NAME");

                        String matchType = "MATCH";
                        int tournamentId = 0;
                        if(obj.has("MATCH_TYPE")) {
                            matchType = obj.getString("MATCH_TYPE");
                            // TOURNAMENT_ID is read only when MATCH_TYPE is present; otherwise
                            // tournamentId stays 0.
                            if (obj.has("TOURNAMENT_ID"))
                                tournamentId = obj.getInt("TOURNAMENT_ID");
                        }

                        // The copies are needed because matchType and tournamentId are reassigned
                        // above, so the anonymous Runnable cannot capture them directly.
                        final String matchTypeCopy = matchType;
                        final int tournamentIdCopy = tournamentId;

                        socket.emit("get_score",matchId);

                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // The non-tournament broadcast passes 0 and empty strings for the
                                // won-team and trailing arguments, which this event does not
                                // carry.
                                if (matchTypeCopy.equals("TOURNAMENT"))
                                    AppHelper.broadcastTournamentUpdate(getApplicationContext(), stepName, upcomingMatchDate, tournamentIdCopy, matchId, scorer, matchTypeCopy);
                                else
                                    AppHelper.broadcastMatchUpdate(getApplicationContext(), stepName, upcomingMatchDate, matchId, scorer, superAdmin, admin,accessId,batUserId,0,"","","");
                            }
                        };
                        handler.postDelayed(myRunnable, stepDelay*3);

                    }catch (Exception ex){
                        Log.e("error baseact2",ex.getMessage());
                    }
                });

                // Carries the match_step fields plus toss details, but broadcasts at once, with no
                // get_score emit and no delay.
                socket.on("match_status_update", args -> {
                    try {

                        JSONObject obj = (JSONObject) args[0];
                        final int matchId = obj.getInt("MATCH_ID");
                        final int scorer = obj.getInt("SCORER");
                        final int admin = obj.getInt("ADMIN");
                        final int superAdmin = obj.getInt("SUPER_ADMIN");
                        final int accessId = obj.getInt("ACCESS_ID");
                        final int wonTeamId = obj.getInt("TOSS_WON_TEAM_ID");
                        final int batUserId = obj.getInt("BAT_USER_ID");

                        final String stepName = obj.getString("STEP_NAME");
                        final String wonTeamName = obj.getString("WON_TEAM_NAME");

                        String matchType = "MATCH";
                        int tournamentId = 0;

                        if(obj.has("MATCH_TYPE")) {
                            matchType = obj.getString("MATCH_TYPE");
                            // Unlike match_step, TOURNAMENT_ID is read here only when MATCH_TYPE
                            // is exactly "TOURNAMENT".
                            if(matchType.equals("TOURNAMENT"))
                                if (obj.has("TOURNAMENT_ID"))
                                    tournamentId = obj.getInt("TOURNAMENT_ID");
                        }

                        // WON_TEAM_OBJECT is optional and stays an empty string when absent.
                        String wonTeamObject = "";
                        if(obj.has("WON_TEAM_OBJECT")){
                            wonTeamObject = obj.getString("WON_TEAM_OBJECT");
                        }

                        if (matchType.equals("TOURNAMENT"))
                            AppHelper.broadcastTournamentUpdate(getApplicationContext(),stepName, upcomingMatchDate,tournamentId,matchId, scorer,matchType);
                        else
                            AppHelper.broadcastMatchUpdate(getApplicationContext(), stepName, upcomingMatchDate, matchId, scorer, superAdmin, admin, accessId, batUserId, wonTeamId, wonTeamName, wonTeamObject,matchType);

                    }catch (Exception ex){
                        Log.e("error baseact2",ex.getMessage());
                    }
                });

                socket.on("full_scorecard", args -> {
                    try {

                        // args[0] may arrive as a number or a string, and String.valueOf plus
                        // parseInt handles both. A non-numeric value throws NumberFormatException,
                        // which is logged below.
                        String matchId = "" + String.valueOf(args[0]);
                        AppHelper.broadcastLiveScore(getApplicationContext(), Integer.parseInt(matchId));

                    }catch (Exception ex){
                        Log.e("error baseact2",ex.getMessage());
                    }
                });

                // Rebuilds the score payload as string and boolean extras on a local
                // receive_score_updates broadcast. TEAM_A, TEAM_B and the unconditional keys are
                // required, and a missing one aborts the whole broadcast.
                socket.on("live_score", args -> {
                    try {

                        JSONObject obj = (JSONObject) args[0];

                        String mId = obj.getString("MATCH_ID");
                        String scorerId = obj.getString("SCORER");
                        String result = obj.getString("RESULT");
                        String statusStr = obj.getString("STATUS_STR");
                        String matchType = obj.getString("MATCH_TYPE");
                        // Optional keys fall back to defaults: STREAM_ID to "0", the other strings
                        // to empty.
                        String streamId = obj.has("STREAM_ID") ? obj.getString("STREAM_ID") : "0";
                        String streamType = obj.has("STREAM_TYPE") ? obj.getString("STREAM_TYPE") : "";
                        String url = obj.has("URL") ? obj.getString("URL") : "";
                        String requiredRun = obj.has("REQUIRED_RUN") ? obj.getString("REQUIRED_RUN") : "";

                        boolean haveStream = obj.has("IS_STREAM") ? obj.getBoolean("IS_STREAM") : false;
                        // Without STREAMER_STATUS, streamer_status mirrors IS_STREAM.
                        boolean isStreamer = obj.has("STREAMER_STATUS") ? obj.getBoolean("STREAMER_STATUS") : haveStream;


                        JSONObject teamA = obj.getJSONObject("TEAM_A");
                        JSONObject teamB = obj.getJSONObject("TEAM_B");

                        String teamAName = teamA.getString("TEAM_A_NAME");
                        String teamARun = teamA.getString("RUN_STR");
                        String teamA_AdminUserId = teamA.getString("TEAM_ADMIN_USER_ID");
                        String teamA_PlayerId = teamA.getString("TEAM_PLAYERS");

                        String teamBName = teamB.getString("TEAM_B_NAME");
                        String teamBRun = teamB.getString("RUN_STR");
                        String teamB_AdminUserId = teamB.getString("TEAM_ADMIN_USER_ID");
                        String teamB_PlayerId = teamB.getString("TEAM_PLAYERS");

                        // These start as empty arrays, so batArray and bowlArray are sent as "[]"
                        // when BATTING or BOWLING is absent.
                        JSONArray batting = new JSONArray();
                        JSONArray bowling = new JSONArray();
                        JSONArray current_over = null;

                        if(obj.has("BATTING"))
                            batting = obj.getJSONArray("BATTING");
                        if(obj.has("BOWLING"))
                            bowling = obj.getJSONArray("BOWLING");
                        if(obj.has("CURRENT_OVER"))
                            current_over = obj.getJSONArray("CURRENT_OVER");

                        // Team images are always sent as empty strings; no image field is read
                        // from the payload.
                        String teamAImage = "";
                        String teamBImage = "";

                        Intent broadcast = new Intent("receive_score_updates");
                        broadcast.putExtra("matchId", mId);
                        broadcast.putExtra("scorerId", scorerId);
                        broadcast.putExtra("streamId", streamId);
                        broadcast.putExtra("teamAName", teamAName);
                        broadcast.putExtra("teamBName", teamBName);
                        broadcast.putExtra("teamAScore", teamARun);
                        broadcast.putExtra("teamBScore", teamBRun);
                        broadcast.putExtra("teamAImage", teamAImage);
                        broadcast.putExtra("teamBImage", teamBImage);
                        broadcast.putExtra("matchResult", result);
                        broadcast.putExtra("statusStr", statusStr);
                        broadcast.putExtra("matchType", matchType);
                        broadcast.putExtra("teamA_UserId", teamA_AdminUserId);
                        broadcast.putExtra("teamAPlayerId", teamA_PlayerId);
                        broadcast.putExtra("teamB_UserId", teamB_AdminUserId);
                        broadcast.putExtra("teamBPlayerId", teamB_PlayerId);
                        broadcast.putExtra("requiredRuns", requiredRun);
                        broadcast.putExtra("streamer_status", isStreamer);
                        broadcast.putExtra("haveStream", haveStream);
                        broadcast.putExtra("streamType", streamType);
                        broadcast.putExtra("streamUrl", url);

                        if (batting != null)
                            broadcast.putExtra("batArray", batting.toString());

                        if (bowling != null)
                            broadcast.putExtra("bowlArray", bowling.toString());

                        // String concatenation turns a missing CURRENT_OVER into the text "null"
                        // rather than leaving the extra out.
                        broadcast.putExtra("currentOver",""+current_over);

                        // LocalBroadcastManager keeps the broadcast inside this process.
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcast);

                    }catch (Exception ex){
                        Log.e("error baseact2",ex.getMessage());
                    }
                });

                // new_cameraman_selected and new_controller_selected read the same four fields and
                // end in the same broadcastLiveStreamer call; the local userId shadows the field.
                socket.on("new_cameraman_selected", args -> {
                    try {

                        Log.e("new_cameraman_selected", args[0].toString());
                        JSONObject object = (JSONObject) args[0];
                        int userId = object.getInt("USER_ID");
                        int streamId = object.getInt("STREAM_ID");
                        String casterType = object.getString("CASTER_TYPE");
                        String matchId = String.valueOf(object.getInt("MATCH_ID"));
                        AppHelper.broadcastLiveStreamer(getApplicationContext(), userId, streamId, casterType, matchId);

                    }catch (Exception ex){
                        Log.e("error baseact2",ex.getMessage());
                    }
                });

                socket.on("new_controller_selected", args -> {
                    try {

                        Log.e("new_controller_selected", args[0].toString());
                        JSONObject object = (JSONObject) args[0];
                        int userId = object.getInt("USER_ID");
                        int streamId = object.getInt("STREAM_ID");
                        String casterType = object.getString("CASTER_TYPE");
                        String matchId = String.valueOf(object.getInt("MATCH_ID"));
                        AppHelper.broadcastLiveStreamer(getApplicationContext(), userId, streamId, casterType, matchId);

                    }catch (Exception ex){
                        Log.e("error baseact2",ex.getMessage());
                    }
                });
            }
            requestUpcomingMatch(userId);
        }
    }


    /**
     * For tournament toss steps, builds tourn_id, match_id, the model's JSON and the mapped step
     * name.
     */
    public void sendTournamentMatchStatus(int step, MatchModel model){
        if (socket == null || !socket.connected())
            connectSocket();

            // Emits only if socket.connected() is true after the connect attempt. Otherwise the update is
            // not sent.
            if (socket != null && socket.connected()) {

                JSONObject obj = new JSONObject();

                try {
                    obj.put("tourn_id",model.getTournId());
                    obj.put("match_id",model.getMatchId());
                    obj.put("toss_data",model.toJsonObject());
                    obj.put("step_name",getStepName(step));
                }catch (Exception ex){
                    Log.e("myapp","excep "+ex);
                }
                    // If a put throws, the fields added before it are still emitted.
                    socket.emit("tournament_match_status_update", obj);
            }
    }

    /**
     * Whatever the caller's match, match_type is always sent as "TOURNAMENT".
     */
    public void sendMatchStatusUpdate(int matchId, String no, String stepName, int wonTeamId, String wonTeamName, String batOrBowl, JSONObject wonTeamObject){

        if (socket == null || !socket.connected())
            connectSocket();

        JSONObject status = new JSONObject();

        try {
            status.put("match_id",matchId);
            status.put("user_id",no);
            status.put("step_name",stepName);
            status.put("won_team_id",wonTeamId);
            status.put("won_team_name",wonTeamName);
            status.put("bat_or_bowl",batOrBowl);
            // Concatenation sends the object as its JSON text, or as "null" when wonTeamObject is
            // null.
            status.put("won_team_object",""+wonTeamObject);
            status.put("match_type","TOURNAMENT");

            // overs is added only when the object carries mOverCount.
            if (wonTeamObject != null && wonTeamObject.has("mOverCount"))
                status.put("overs", wonTeamObject.getInt("mOverCount"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        socket.emit("match_status_update", status);

        // Sent with Context.sendBroadcast, a system-wide broadcast, not through
        // LocalBroadcastManager like the socket events.
        Intent broadcast = new Intent("UPDATE_MATCH_LIST");
        broadcast.putExtra("update","update");
        sendBroadcast(broadcast);
    }

    /**
     * The parameter shadows the field; the re-request runnable passes the field's value.
     */
    public void requestUpcomingMatch(String userId){
        if (!socket.connected())
            socket.connect();

        // Emitted right after socket.connect(), without waiting for socket.connected() to turn true.
        socket.emit("get_my_upcoming_match",userId);
    }

    public void joinMatchAndGetScore(String score, String matchId) {
        // When socket.connected() is false, only socket.connect() is called and nothing is emitted, so callers
        // must send again.
        if (socket != null && socket.connected()) {
            socket.emit("join", "match_id_" + matchId);
            socket.emit("get_score", matchId);
            socket.emit("score_updated", matchId);
        }else if(socket!=null){
            socket.connect();
        }
    }

    /**
     * Packs the clap as MatchID, OtherPlayerIDS, TeamName and UserId.
     */
    public void sendClap(String mtchId, String opponent, String type,String myId){


        JSONObject claps = new JSONObject();

        try {
            claps.put("MatchID",mtchId);
           	claps.put("OtherPlayerIDS",opponent);
           	claps.put("TeamName",type);
           	claps.put("UserId",myId);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Emits even when socket.connected() was false, straight after socket.connect().
        if (socket != null) {
            if (!socket.connected())
                socket.connect();

            socket.emit("clap_them", claps);
        }

    }

    /**
     * When the socket is not connected, the JSON is dropped after socket.connect(), so the caller
     * must send it again.
     */
    public void sendControllerSelected(JSONObject json){

        if (socket != null && socket.connected()) {
            socket.emit("controller_selected", json);
        }else if (socket != null) {
            socket.connect();
        }
    }

    /**
     * Removing every Handler callback cancels pending upcoming-match requests and delayed
     * match_step broadcasts. Nulling the socket makes the next connectSocket build a new one and
     * register its handlers again.
     */
    void disconnectSocket(){
        handler.removeCallbacksAndMessages(null);
        if (socket != null)
            socket.disconnect();
        socket = null;
    }

    public void sendQuickMatchTossCompleted(int matchId){
        if (socket == null || !socket.connected())
            connectSocket();

        JSONObject json = new JSONObject();

        try {
            json.put("match_id",matchId);
            // Uses the userId field, last set by connectSocket; it is "0" if never set.
            json.put("user_id",userId);
            json.put("match_type","QUICK_MATCH");
            json.put("step_name","toss_completed");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        socket.emit("quick_match_status_update", json);
    }

    /**
     * Works like joinMatch, but also asks for the current score.
     */
    public void joinMatchAndScore(String matchId) {
        if (socket == null || !socket.connected())
            connectSocket();

        socket.emit("join", "match_id_" + matchId);
        socket.emit("get_score", matchId);
    }

    /**
     * The my_upcoming_match handler calls this once the match is within
     * AppHelper.matchTossPeriodMinutes; it emits without any connection check.
     */
    public void requestMatchStatus(String mId, String type){
        JSONObject object = new JSONObject();
        try {
            object.put("match_id",mId);
            object.put("match_type",type);
        }catch (JSONException e){
            e.printStackTrace();
        }
        socket.emit("get_match_status",object);
    }

    /**
     * Lazily builds one shared Tracker, and synchronized means concurrent first calls create only
     * one. analytics must already be set by onCreate.
     */
    public synchronized Tracker getGlobalTracker() {
        if (globalTracker == null) {
            globalTracker = analytics.newTracker(R.xml.global_tracker);
        }

        return globalTracker;
    }

    public void joinMatch(String matchId) {
        if (socket == null || !socket.connected())
            connectSocket();

        socket.emit("join", "match_id_" + matchId);
    }

    /**
     * Follows the same pattern as sendControllerSelected: emits only when connected, otherwise
     * only connects.
     */
    public void sendRecordingStarted(String text) {

        if (socket != null && socket.connected())
            socket.emit("recording_started",text);
        else if (socket != null)
            socket.connect();
    }

    /**
     * Exposes the shared socket, which may be null.
     */
    public Socket getSocket() {
        return socket;
    }

    public void joinAndUpdateScore(String matchId) {
        if (socket != null && socket.connected()) {
            socket.emit("join", "match_id_" + matchId);
            socket.emit("score_updated", matchId);
        }else {
            // Without a socket for which socket.connected() is true, this connects and sends join and
            // score_updated.
            connectSocket();
            socket.emit("join", "match_id_" + matchId);
            socket.emit("score_updated", matchId);
        }
    }

    public void sendScorerChanged(String matchId){
        // Dropped when socket.connected() is false, with no reconnect.
        if (socket != null && socket.connected())
            socket.emit("scorer_changed",matchId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that getInstance works for everything started afterwards.
        instance = this;

        prefs = getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

        // Crash reporting through Fabric is turned on only in the production environment.
        if (AppHelper.environment==AppHelper.ENV_PRODUCTION)
            io.fabric.sdk.android.Fabric.with(this, new Crashlytics());


        // Configures the crash screen library to hide error details, offer a restart button and
        // track activities.
        cat.ereza.customactivityoncrash.config.CaocConfig.Builder config = cat.ereza.customactivityoncrash.config.CaocConfig.Builder.create();
        config.backgroundMode(0);
        config.enabled(true);
        config.showErrorDetails(false);
        config.showRestartButton(true);
        config.trackActivities(true);

        config.apply();

        // Must run before getGlobalTracker, which builds its tracker from this instance.
        analytics = GoogleAnalytics.getInstance((Context) this);

        // Initialises the Branch singleton for this application context.
        Branch.getAutoInstance(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Performs the same teardown as disconnectSocket, plus clearing active.
        active = false;
        handler.removeCallbacksAndMessages(null);
        if (socket != null)
            socket.disconnect();
        socket = null;
    }


}
