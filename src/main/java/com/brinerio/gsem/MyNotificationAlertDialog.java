/*
 * An activity shown as a confirmation dialog for accepting or declining a team or match request.
 * onCreate reads the ids, the request type and the action from the intent extras, and sets the
 * title by type and the question by action. Yes sends a decline when the action is exactly
 * "DECLINE" and an accept otherwise; No finishes with RESULT_CANCELED. Each reply builds its body
 * with buildRequestJson and sends it through AppHelper.callApi with an AlertDialogApiCallback
 * bound to this activity.
 */
package com.brinerio.gsem;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNotificationAlertDialog extends AppCompatActivity {

    NotificationManager notificationManager;
    ProgressBar progressBar;

    String action = "accept";
    int notifyId = 0;
    int matchTeamId = 0;
    int matchId = 0;
    int userId = 0;
    int teamId = 0;
    int teamPlayerId = 0;

    String notifyType = "";
    String title = "";
    String message = "";
    int position = -1;

    // log tag
    private String logTag = "notification AlertDialog";




    /**
     * Sends with status 1. The request type is "Sent" for TEAM_PLAYER_REQUEST, "Received" for
     * PLAYER_TEAM_REQUEST and empty for MATCH_JOIN_TEAM. Any other type sends nothing.
     */
    private void sendAcceptReply() {

            progressBar.setVisibility(View.VISIBLE);

            switch (notifyType) {
                case "TEAM_PLAYER_REQUEST":
                    sendRequest("Team", "request-reply",
                            "" + buildRequestJson(1, "Sent"));
                    break;
                case "PLAYER_TEAM_REQUEST":
                    sendRequest("Team", "request-reply",
                            "" + buildRequestJson(1, "Received"));
                    break;
                case "MATCH_JOIN_TEAM":
                    sendRequest("Match", "join-match-team",
                            "" + buildRequestJson(1, ""));
                    break;
            }

    }

    /**
     * Same as the accept path with status 0, except that MATCH_JOIN_TEAM goes to
     * delete-notification-list instead of join-match-team.
     */
    private void sendDeclineReply() {

            progressBar.setVisibility(View.VISIBLE);
            switch (notifyType) {
                case "TEAM_PLAYER_REQUEST":
                    sendRequest("Team", "request-reply",
                            "" + buildRequestJson(0, "Sent"));
                    break;
                case "PLAYER_TEAM_REQUEST":
                    sendRequest("Team", "request-reply",
                            "" + buildRequestJson(0, "Received"));
                    break;
                case "MATCH_JOIN_TEAM":
                    sendRequest("Match", "delete-notification-list",
                            "" + buildRequestJson(0, ""));
                    break;
            }
    }

    void sendRequest(String category, String act, String data) {

        AppHelper.callApi(category, act, data, this.logTag,
                getApplicationContext(),
                new AlertDialogApiCallback(this));



    }

    /**
     * An empty matchJoinTeam, which is the MATCH_JOIN_TEAM case, sends the list id twice along
     * with the match, match team, team and user ids but no STATUS. That is why accept and decline
     * are told apart there only by the endpoint. A non-empty value sends the list id, the team
     * player id, REQUEST_TYPE and STATUS.
     */
    JSONObject buildRequestJson(int status, String matchJoinTeam) {
        JSONObject json = new JSONObject();

        try {
            String deviceKey = AppHelper.getDeviceKey(getApplicationContext());

            json.put("DEVICE_KEY", deviceKey);
            if (matchJoinTeam.equals("")) {
                json.put("LIST_ID", notifyId);
                json.put("NOTIFICATION_LIST_ID", notifyId);

                json.put("MATCH_ID", matchId);
                json.put("MATCH_TEAM_ID", matchTeamId);
                json.put("TEAM_ID", teamId);
                json.put("USER_ID", userId);
            } else {
                json.put("NOTIFICATION_LIST_ID", notifyId);
                json.put("TEAM_PLAYER_ID", teamPlayerId);
                json.put("REQUEST_TYPE", matchJoinTeam);
                json.put("STATUS", status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    void showToast(String message) {
        Toast.makeText(MyNotificationAlertDialog.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base);

        progressBar = findViewById(R.id.progressLoader);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // When extras exist, NOTIFY_TYPE and action must both be present: notifyType.equals
            // runs just below, and action.equals runs when Yes is pressed.
            notifyType = extras.getString("NOTIFY_TYPE");
            action = extras.getString("action");
            notifyId = extras.getInt("NOTIFY_ID");
            matchId = extras.getInt("MATCH_ID");
            userId = extras.getInt("USER_ID");
            teamId = extras.getInt("TEAM_ID");
            matchTeamId = extras.getInt("MATCH_TEAM_ID");
            teamPlayerId = extras.getInt("TEAM_PLAYER_ID");
            position = extras.getInt("position", -1);
            title = "Invitation";
            if (notifyType.equals("PLAYER_TEAM_REQUEST")) {
                title = "Join Request";
            }

            if (notifyType.equals("TEAM_PLAYER_REQUEST")) {
                title = "Team Invitation";
            }

            if (notifyType.equals("MATCH_JOIN_TEAM")) {
                title = "Match Invitation";
            }

            // For example, action "DECLINE" gives "Are you sure want to DECLINE?".
            message = "Are you sure want to " + action + "?";

        }

        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        /* Alert Dialog Code Start*/
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setMessage(message)
                .setTitle(title)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setNegativeButton("No", (dialog, which) -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .setPositiveButton("Yes", (dialog, which) -> {

                    // Only the exact string "DECLINE" declines. Every other action, including the
                    // default "accept", accepts.
                    if (action.equals("DECLINE")) {
                        sendDeclineReply();
                    }else {
                        sendAcceptReply();
                    }

                })
                .setCancelable(true)
                .create().show(); //Show alert

        /* Alert Dialog Code End */
        AppHelper.trackScreen(getApplication(), "My Notification Alert");

    }
}
