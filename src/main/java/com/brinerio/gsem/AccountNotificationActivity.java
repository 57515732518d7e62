/*
 * Shows the user's notifications as a paged, swipe-to-refresh list and lets them accept or reject
 * team and match requests. loadNotifications asks the server for a page, and
 * handleNotificationResponse then fills the shared notifications list that the adapter draws from.
 * Accept and reject go through sendNotificationRequest or sendDeleteRequest, then
 * buildRequestJson, then postRequest, which shows the progress dialog and gives the row position
 * to RemoveNotificationHandler. onCreate must run before any load, because it creates the loader,
 * the layouts, the adapter and the progress dialog that these methods use.
 */
package com.brinerio.gsem;

import android.support.v4.app.DialogFragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.NotificationAdapter;
import com.brinerio.gsem.dashboard.MatchDetailsViewFragment;
import com.brinerio.gsem.dashboard.PlayerDetailsFragment;
import com.brinerio.gsem.dashboard.TeamDetailsFragment;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.model.Notification;
import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.brinerio.gsem.quickmatch.QuickMathFragment;
import com.brinerio.gsem.scoring.DialogScoringFragment;
import com.brinerio.gsem.utils.RecyclerItemClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountNotificationActivity extends BaseActivity implements LiveStreamBottomSheet.Listener, PlayerDetailsFragment.PlayerDetailsListener, TeamDetailsFragment.TeamDetailsListener, OnboardingFragment.OnboardingDismissListener, QuickMathFragment.OnQuickMathDoneListener {


    private RecyclerView recyclerView;
    /**
     * Backing list of the adapter: it is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the same list.
     */
    ArrayList<Notification> notifications;
    NotificationAdapter adapter;
    /**
     * Taken from the "from" intent extra. 10 makes back behave normally, and any other value opens
     * the dashboard.
     */
    int from;
    boolean isLoaded;
    FrameLayout backFrame;
    SwipeRefreshLayout swipeRefresh;
    boolean isRefreshing;
    /**
     * Page for the next request. Set from NEXT_PAGE in each response and reset to 0 by
     * swipe-to-refresh.
     */
    int nextPage;
    /**
     * True while the pending request is for page 0, so its response replaces the list.
     */
    boolean replaceList;

    TeamDetailsFragment teamDetailsFragment;
    PlayerDetailsFragment playerDetailsFragment;
    MatchDetailsViewFragment matchDetailsFragment;
    DialogScoringFragment scoringFragment;

    public ProgressBar loader;
    private LinearLayout fillLayout;
    private LinearLayout emptyLayout;
    private boolean loadParts;
    int counter;
    private ArrayList<Integer> readNotificationIds;
    NetworkChangeReceiver networkReceiver;
    private int run;
    String TAG;
    String requestType;
    ProgressDialog progressDialog;
    /**
     * Tag on every API call from this screen, so onPause can cancel them all at once when the
     * activity finishes.
     */
    private String notifyTag = "myNotifications";
    /**
     * Listens for local "START_CAMERA" broadcasts between onResume and onPause.
     */
    private BroadcastReceiver pushReceiver;
    String matchId;
    String streamId;
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    int req_status;
    SharedPreferences prefs;
    String firstNotifyDateTime;
    private boolean isFirstNotify;
    /**
     * At most one live stream sheet is shown: showLiveStream dismisses this one before making a
     * new one.
     */
    LiveStreamBottomSheet bottomSheet;

    /**
     * View fields stay null here and are only looked up in onCreate.
     */
    public AccountNotificationActivity() {
        notifications = new ArrayList<>();
        from = 0;
        isLoaded = true;
        isRefreshing = false;
        nextPage = 0;
        readNotificationIds = new ArrayList<>();
        networkReceiver = new NetworkChangeReceiver();
        isFirstNotify = true;
        pushReceiver = new StreamIdReceiver(this);
    }

    final void loadNotifications() {
        loader.setVisibility(View.VISIBLE);
        int pageToLoad = nextPage;
        // Example: nextPage 3 requests page 3 and leaves nextPage at 2. nextPage 0 requests page
        // 0, which sets replaceList.
        if (pageToLoad != 0)
            nextPage = pageToLoad - 1;
        else
            pageToLoad = 0;
        replaceList = pageToLoad == 0;
        // The page number goes out as a JSON string, not a number.
        String data = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(this.getApplicationContext()) + "\",\"CURRENT_PAGE\":\"" + pageToLoad + "\"";
        data += "}";
        // The response goes to RefreshResponseHandler, which is given this activity.
        AppHelper.callApi("Notification", "list-notification", data, notifyTag, this.getApplicationContext(), new RefreshResponseHandler(this));
    }

    // Accepts a request (status 1)
    void sendNotificationRequest(String request_Type, int list_id, int match_id, int match_team_id, int team_id, int user_id, int teamPlayerId, final int position) {
        // Maps the type to a branch: MATCH_JOIN_TEAM to Match/join-match-team with the match field
        // layout, TEAM_PLAYER_REQUEST to Team/request-reply as "Sent", and PLAYER_TEAM_REQUEST to
        // Team/request-reply as "Received".
        int typeIndex = -1;
        // The hash only narrows the match and the equals check decides. A type that matches none
        // leaves typeIndex at -1, so nothing is posted and no progress dialog is shown.
        switch (request_Type.hashCode()) {
            case -1915039437:
                if (request_Type.equals("TEAM_PLAYER_REQUEST")) {
                    typeIndex = 1;
                    break;
                }
                break;
            case -1194943944:
                if (request_Type.equals("MATCH_JOIN_TEAM")) {
                    typeIndex = 0;
                    break;
                }
                break;
            case -620330197:
                if (request_Type.equals("PLAYER_TEAM_REQUEST")) {
                    typeIndex = 2;
                    break;
                }
                break;
        }
        switch (typeIndex) {
            case 0: {
                String data = "";
                // An empty type selects the match layout in buildRequestJson, which sends no
                // STATUS.
                JSONObject requestObject = buildRequestJson(1, "", list_id, match_id, match_team_id, team_id, user_id, teamPlayerId);
                data += requestObject;
                postRequest("Match", "join-match-team", data, position);
                return;
            }
            case 1: {
                String data = "";
                JSONObject requestObject = buildRequestJson(1, "Sent", list_id, match_id, match_team_id, team_id, user_id, teamPlayerId);
                data += requestObject;
                postRequest("Team", "request-reply", data, position);
                return;
            }
            case 2: {
                String data = "";
                JSONObject requestObject = buildRequestJson(1, "Received", list_id, match_id, match_team_id, team_id, user_id, teamPlayerId);
                data += requestObject;
                postRequest("Team", "request-reply", data, position);
                return;
            }


        }
    }

    void handleNotificationResponse(JSONObject response) {
        // Only a request for page 0 replaces the list, whatever nextPage holds after the
        // decrement in loadNotifications.
        if (replaceList) {
            notifications.clear();
        }
        try {
            // Reading XSCData through toString and parsing it again works whether the server sends
            // an object or a JSON string.
            JSONObject xsc = new JSONObject(response.get("XSCData").toString());
            JSONArray nArray = xsc.getJSONArray("NOTIFICAITONS");
            // The loader is hidden only after NEXT_PAGE is read, so a response missing it keeps
            // the loader on screen.
            nextPage = xsc.getInt("NEXT_PAGE");
            isLoaded = true;
            loader.setVisibility(View.GONE);
            if (nArray.length() > 0) {
                for (int i = 0; i < nArray.length(); i++) {
                    JSONObject nObj = nArray.getJSONObject(i);
                    Notification notification = new Notification(nObj, true);
                    notifications.add(notification);
                }
                adapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.GONE);
                fillLayout.setVisibility(View.VISIBLE);
                if (!isRefreshing) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                if (!isRefreshing) {
                    fillLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
            adapter.notifyDataSetChanged();
            if (!isRefreshing) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            // Swallows any JSON error. The list then stays as cleared or half filled, and the
            // adapter is not notified.
            isRefreshing = false;
        } catch (Exception g) {
        }

    }


    // Rejects or removes a request (status 0)
    final void sendDeleteRequest(String request_Type, int list_id, int match_id, int match_team_id, int team_id, int user_id, int teamPlayerId, final int position) {
        // Same type mapping as sendNotificationRequest but with status 0, and MATCH_JOIN_TEAM
        // posts to Match/delete-notification-list instead.
        int typeIndex = -1;
        switch (request_Type.hashCode()) {
            case -1915039437:
                if (request_Type.equals("TEAM_PLAYER_REQUEST")) {
                    typeIndex = 1;
                    break;
                }
                break;
            case -1194943944:
                if (request_Type.equals("MATCH_JOIN_TEAM")) {
                    typeIndex = 0;
                    break;
                }
                break;
            case -620330197:
                if (request_Type.equals("PLAYER_TEAM_REQUEST")) {
                    typeIndex = 2;
                    break;
                }
                break;
        }
        switch (typeIndex) {
            case 0: {
                String data = "";
                JSONObject requestObject = buildRequestJson(0, "", list_id, match_id, match_team_id, team_id, user_id, teamPlayerId);
                data += requestObject;
                postRequest("Match", "delete-notification-list", data, position);
                return;
            }
            case 1: {
                String data = "";
                JSONObject requestObject = buildRequestJson(0, "Sent", list_id, match_id, match_team_id, team_id, user_id, teamPlayerId);
                data += requestObject;
                postRequest("Team", "request-reply", data, position);
                return;
            }
            case 2: {
                String data = "";
                JSONObject requestObject = buildRequestJson(0, "Received", list_id, match_id, match_team_id, team_id, user_id, teamPlayerId);
                data += requestObject;
                postRequest("Team", "request-reply", data, position);
                return;

            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Two body layouts. An empty type sends LIST_ID and NOTIFICATION_LIST_ID, both set to list_id,
     * plus match, team and user ids, and drops status and teamPlayerId. Any other type sends only
     * NOTIFICATION_LIST_ID, TEAM_PLAYER_ID, REQUEST_TYPE and STATUS. Example: accepting list 7 for
     * player 12 as "Sent" gives NOTIFICATION_LIST_ID 7, TEAM_PLAYER_ID 12, REQUEST_TYPE "Sent",
     * STATUS 1, plus DEVICE_KEY.
     */
    JSONObject buildRequestJson(int status, String type, int list_id, int match_id, int match_team_id, int team_id, int user_id, int teamPlayerId) {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("DEVICE_KEY", AppHelper.getDeviceKey(this.getApplicationContext()));
            // type must not be null.
            if (type.equals("")) {
                requestObject.put("LIST_ID", list_id);
                requestObject.put("NOTIFICATION_LIST_ID", list_id);
                requestObject.put("MATCH_ID", match_id);
                requestObject.put("MATCH_TEAM_ID", match_team_id);
                requestObject.put("TEAM_ID", team_id);
                requestObject.put("USER_ID", user_id);
            } else {
                requestObject.put("NOTIFICATION_LIST_ID", list_id);
                requestObject.put("TEAM_PLAYER_ID", teamPlayerId);
                requestObject.put("REQUEST_TYPE", type);
                requestObject.put("STATUS", status);
            }
        } catch (JSONException e) {
            // On a JSONException the fields put so far are still returned.
            e.printStackTrace();
        }
        return requestObject;
    }

    @Override
    public void onMatchSelected(int matchId, int teamPlayerId, int count) {
        Bundle bundle = new Bundle();
        bundle.putString("FLAG", "Challenge");
        bundle.putInt("MATCHID", matchId);
        bundle.putInt("TEAM_PLAYER_COUNT", count);
        // Opens onboarding in challenge mode, with the same bundle that ChallengeListener builds.
        DialogFragment fragment = OnboardingFragment.newInstance("challenge_team", "", bundle);
        fragment.show(this.getSupportFragmentManager(), "onboard dialog");
        // Not cancellable, so back or an outside touch cannot close it.
        fragment.setCancelable(false);

    }

    void postRequest(String tag, String url, String data, int position) {
        // Needs the dialog created in onCreate.
        progressDialog.show();
        // The position lets RemoveNotificationHandler know which row the reply is about.
        AppHelper.callApi(tag, url, data, notifyTag, this.getApplicationContext(), new RemoveNotificationHandler(this, position));
    }

    @Override
    public void onTeamSelected(int teamId) {
        DialogFragment dd = TeamDetailsFragment.newInstance(0, "", teamId, "teamId");
        dd.show(this.getSupportFragmentManager(), "");
    }

    @Override
    public void onPlayerSelected(int userId) {
        DialogFragment dd = PlayerDetailsFragment.newInstance("0", "", userId, "userId");
        dd.show(this.getSupportFragmentManager(), "");
    }

    @Override
    public void onDetailsShown() {

    }

    @Override
    public void onDetailsDismissed() {

    }

    @Override
    public void onDismissed(int count) {

    }

    void showToast(String message) {
        Toast.makeText(AccountNotificationActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDone() {

    }

    void showLiveStream(String challengeId, String streamId) {
        try {
            if (!isFinishing()) {
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                bottomSheet = LiveStreamBottomSheet.newInstance(streamId, challengeId);
                bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 45 with RESULT_OK removes the row at the "position" extra. Without that
        // extra pos stays -1 and nothing is removed.
        if (requestCode == 45 && resultCode == Activity.RESULT_OK) {
            int pos = -1;
            if (data.getExtras() != null && data.getExtras().containsKey("position")) {
                pos = data.getExtras().getInt("position");
            }
            if (pos != -1) {
                notifications.remove(pos);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (from == 10) {
            super.onBackPressed();
            return;
        } else
            startActivity(new Intent(AccountNotificationActivity.this, TabbedDashboardActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_notification);
        prefs = getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // Stored in "dd MMM yyyy hh:mm aa" form and turned into "yyyy-MM-dd HH:mm:ss" below. If
        // the value is missing it defaults to empty, the parse fails and the current time is used.
        firstNotifyDateTime = prefs.getString("FIRST_NOTIFY_DATE_TIME", "");
        isFirstNotify = prefs.getBoolean("IS_FIRST_NOTIFY", true);
        backFrame = findViewById(R.id.frameback);
        backFrame.setOnClickListener(new BackButtonListener(this));
        if (getIntent() != null) {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                from = b.getInt("from", 0);
            }
        }
        DateFormat dateFormatUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat fmt = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.getDefault());
        Date currentTime = Calendar.getInstance().getTime();
        try {
            currentTime = fmt.parse(firstNotifyDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        firstNotifyDateTime = dateFormatUTC.format(currentTime);
        // Showing and then dismissing right away creates the dialog once, so later show calls only
        // reuse it.
        progressDialog = ProgressDialog.show(AccountNotificationActivity.this, "", "Loading...", true);
        progressDialog.dismiss();
        // Unregistered in onPause once the activity is finishing, otherwise in onDestroy.
        this.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        recyclerView = findViewById(R.id.recycler_view);
        loader = findViewById(R.id.notificationLoader);
        fillLayout = findViewById(R.id.fillNotification);
        emptyLayout = findViewById(R.id.emptyNotification);
        // The adapter gets the same notifications list that the response handler fills.
        adapter = new NotificationAdapter(this, notifications, new NotificationActionHandler(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new NotificationItemClickListener(this)));

        swipeRefresh = findViewById(R.id.swipeContainer);
        swipeRefresh.setOnRefreshListener(() -> {
            notifications.clear();
            adapter.notifyDataSetChanged();
            // Together with clearing the list, this makes loadNotifications ask for page 0 and set
            // replaceList.
            nextPage = 0;
            emptyLayout.setVisibility(View.GONE);
            loadNotifications();
        });


        recyclerView.addOnScrollListener(new RecyclerScrollListener(this, linearLayoutManager));

        // Runs last because the load shows the loader and its response updates the adapter, and
        // both must exist by then.
        loadNotifications();
        AppHelper.trackScreen(getApplication(), "Account Notification");
    }

    @Override
    public void onDestroy() {
        if (networkReceiver != null) {
            try {
                this.unregisterReceiver(networkReceiver);
            } catch (IllegalArgumentException e) {
                // Already unregistered in onPause.
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume, so the receiver is only active while the screen
        // is in front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
        if (isFinishing()) {
            // Volley does not deliver responses of cancelled requests, so no handler runs for a
            // finishing screen.
            RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(notifyTag);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (networkReceiver != null) {
                try {
                    this.unregisterReceiver(networkReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    protected void onResume() {
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("START_CAMERA"));
        super.onResume();
    }

}
