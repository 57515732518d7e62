/*
 * Hosts SearchFragment in R.id.container and acts as the listener for the dialogs and sheets
 * opened from the search screen. Taps on match results arrive in onMatchAction and are routed by
 * match type to a details sheet, the scoring dialog or ScoreActivity. onDismissed(int) reloads one
 * result through SearchFragment.openMatch. The connectivity receiver lives from onCreate to
 * onDestroy. The "START_CAMERA" local receiver lives only between onResume and onPause. Back
 * presses go first to SearchFragment.
 */
package com.brinerio.gsem.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.BaseActivity;
import com.brinerio.gsem.LiveStreamBottomSheet;
import com.brinerio.gsem.NetworkChangeReceiver;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.brinerio.gsem.quickmatch.QuickMathFragment;
import com.brinerio.gsem.scoring.DialogScoringFragment;
import com.brinerio.gsem.scoring.ScoreActivity;
import com.brinerio.gsem.tournament.TournamentManageFrag;

public class SearchActivity extends BaseActivity
        implements OnboardingFragment.OnboardingDismissListener, SearchFragment.SearchListener,
        PlayerDetailsFragment.PlayerDetailsListener, TeamDetailsFragment.TeamDetailsListener,
        LiveStreamBottomSheet.Listener, DialogScoringFragment.ScoringDialogHost, QuickMathFragment.OnQuickMathDoneListener, TournamentManageFrag.OnFragmentInteractionListener {
    /**
     * Only the latest sheet is kept, so showLiveStream can dismiss it before opening a new one.
     */
    LiveStreamBottomSheet liveStreamSheet;
    boolean isFilter;
    private boolean isAdmin = false;
    NetworkChangeReceiver connectivityReceiver = new NetworkChangeReceiver();
    @BindView(R.id.pageLoading)
    LinearLayout pageLoading;
    SharedPreferences sharedPrefs;
    /**
     * Replaced each time onMatchAction opens a details sheet.
     */
    MatchDetailsViewFragment matchDetailsFragment;
    String savedQuery, savedText;
    /**
     * Also used as the request-queue tag that onPause cancels when the activity is finishing.
     */
    private String logTag = "searchActivity";
    private BroadcastReceiver cameraReceiver = new StreamReceiver(this);
    private void startSecondaryActivity() {
        Intent secondaryIntent = new Intent(getApplicationContext(), SecondaryActivity.class);
        startActivity(secondaryIntent);
    }

    @Override
    public void onBackToMenu() {

    }

    @Override
    public void onBackToSecondary() {

    }

    @Override
    public void onBackToProfile() {

    }

    @Override
    public void onMatchSelected(int matchId, int position, int teamPlayerCount) {

        // The challenge onboarding dialog gets FLAG "Challenge", the match id and the team player
        // count. Its callback also keeps the list position.
        Bundle bundle = new Bundle(); //to pass data if needed
        bundle.putString("FLAG", "Challenge");
        bundle.putInt("MATCHID", matchId);
        bundle.putInt("TEAM_PLAYER_COUNT", teamPlayerCount);

        String onboardingType = "challenge_team";
        String cancelTxt = "";
        OnboardingFragment onboardingFragment = OnboardingFragment.newInstance(onboardingType, cancelTxt, bundle);
        onboardingFragment.setCallback(new OnboardingActivityListener(this, matchId, position));

        onboardingFragment.show(getSupportFragmentManager(), "onboard dialog");
    }

    @Override
    public void onMatchAction(MatchDetails match, int position) {

        // The overlay is shown before the type check; onDetailsDismissed is the method here that
        // hides it again.
        pageLoading.setVisibility(View.VISIBLE);
        int matchId = match.getMatchId();
        String type = match.getType();
        String tag = "BOTTOM_SHEET_MATCHES_DETAILS";

        // Types are matched as exact strings: "OPEN-MATCH", "FIXED-MATCH" and "COMPLETED". Any
        // other value opens nothing, and a null type throws NullPointerException.
        if (type.equals("OPEN-MATCH")) {
            matchDetailsFragment = MatchDetailsViewFragment.newInstance(matchId, position);
            matchDetailsFragment.setDetailsListener(new SearchPageCallback(this));
            matchDetailsFragment.show(getSupportFragmentManager(), tag);
        } else if (type.equals("FIXED-MATCH")) {

            // When a fixed match is open, it goes straight to ScoreActivity if the reminder flag
            // is set and to the scoring dialog otherwise. When it is not open, it shows details
            // with FixedMatchSearchPageCallback.
            if (match.isOpen()) {
                if (match.isReminderSent()) {
                    Intent startScoreIntent = new Intent(SearchActivity.this, ScoreActivity.class);
                    startScoreIntent.putExtra("MATCH_ID", matchId);
                    startActivity(startScoreIntent);
                } else {

                    String onboardingType = "Live_score";
                    String cancelTxt = "";
                    Bundle bundle = new Bundle(); //to pass data if needed
                    // The scoring dialog receives the id as a string under "match_id", while
                    // ScoreActivity receives an int under "MATCH_ID".
                    bundle.putString("match_id", "" + matchId);
                    DialogFragment scoringFragment = DialogScoringFragment.newInstance(onboardingType, cancelTxt, bundle);
                    scoringFragment.show(getSupportFragmentManager(), "onboard scoring dialog");
                    scoringFragment.setCancelable(true);
                }
            } else {
                matchDetailsFragment = MatchDetailsViewFragment.newInstance(matchId, position);
                matchDetailsFragment.setDetailsListener(new FixedMatchSearchPageCallback(this));
                matchDetailsFragment.show(getSupportFragmentManager(), tag);
            }
        } else if (type.equals("COMPLETED")) {

            matchDetailsFragment = MatchDetailsViewFragment.newInstance(matchId, position);
            matchDetailsFragment.setDetailsListener(new MatchCompletedCallback(this));
            matchDetailsFragment.show(getSupportFragmentManager(), tag);
        }
    }

    @Override
    public void onTeamSelected(int teamId) {

        TeamDetailsFragment.newInstance(0, "", teamId, "teamId")
                .show(getSupportFragmentManager(), "");
    }

    @Override
    public void onPlayerSelected(int userId) {

        // USER_ID is stored as text, so the tapped id is turned into text to compare. A stored
        // "42" and userId 42 open SecondaryActivity instead of a player sheet. The "" default
        // never equals a number's text.
        String currentUserId = sharedPrefs.getString("USER_ID", "");
        if (currentUserId.equals("" + userId)) {
            startSecondaryActivity();
        } else {
            PlayerDetailsFragment.newInstance("0", "", userId, "userId")
                    .show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onTossRequested(int action) {
    }

    @Override
    public void onDismissed(int action) {
        // The action value is passed on as the list position to reload.
        refreshSearch(action);
    }

    @Override
    public void onDetailsShown() {

        pageLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTournamentIdChanged(String tournamentId) {

    }

    @Override
    public void onDetailsDismissed() {
        pageLoading.setVisibility(View.GONE);
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onDone() {
        onBackPressed();
    }

    /**
     * Does nothing while the activity is finishing. Any sheet already showing is dismissed before
     * the new one is created. Exceptions are printed and not rethrown.
     */
    void showLiveStream(String matchId, String matchTitle) {
        try {
            if (!isFinishing()) {
                if (liveStreamSheet != null)
                    liveStreamSheet.dismiss();

                liveStreamSheet = LiveStreamBottomSheet.newInstance(matchTitle, matchId);
                liveStreamSheet.show(getSupportFragmentManager(), liveStreamSheet.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof TournamentManageFrag) {
            super.onBackPressed();
        } else if (fragment instanceof SearchFragment) {

            // SearchFragment returns false when it did not consume the press; the activity then
            // finishes directly instead of calling the default back handling.
            boolean handled = ((SearchFragment) fragment).onBackPressed();
            if (!handled) {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When there are no extras, isFilter stays false. A missing key also reads as false.
            // The value is passed to SearchFragment.newInstance below.
            isFilter = extras.getBoolean("isFilter");
        }

        // Paired with unregisterReceiver in onDestroy; the receiver must stay registered for the
        // whole lifetime.
        registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        sharedPrefs = getSharedPreferences(
                AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

        isAdmin = sharedPrefs.getBoolean("sp_is_admin", false);

        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null)
            supportActionBar.hide();

        // replace swaps out any fragment already in the container, so the search screen is the
        // single fragment there.
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.container, SearchFragment.newInstance(isFilter));
        fragmentManager.commit();
        AppHelper.trackScreen(getApplication(), "Search Activity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with registration in onResume, so camera broadcasts are handled only while the
        // activity is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cameraReceiver);
        try {
            // Pending requests tagged logTag are cancelled only when the activity is ending; a
            // pause that leaves it alive keeps them running.
            if (this.isFinishing()) {
                RequestManager.getInstance(this).getRequestQueue().cancelAll(logTag);
            }
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(this).registerReceiver(cameraReceiver,
                new IntentFilter("START_CAMERA"));
    }

    /**
     * Does nothing if the container currently holds a fragment other than SearchFragment.
     */
    void refreshSearch(int position) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof SearchFragment) {
            ((SearchFragment) fragment).openMatch(position);
        }
    }
}
