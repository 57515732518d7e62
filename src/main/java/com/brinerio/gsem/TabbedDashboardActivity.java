/*
 * Runs the main dashboard screen. It is a drawer-wrapped container (container_new) that hosts
 * DashboardFragment and stacked feed fragments, and it is the callback target for many fragment
 * listener interfaces, turning their callbacks into fragment transactions, bottom sheets or
 * SecondaryActivity launches keyed by an int page_type extra. onCreate reads user state from
 * SharedPreferences, registers long-lived local receivers and builds the drawer header. onResume
 * adds per-resume receivers, connects the app socket and starts location updates, and onPause
 * removes the connectivity, match and tournament receivers and the location updates.
 * handleScoreIntent turns a scoring step into a toss or scoring dialog or a ScoreActivity launch,
 * and those dialogs pause match or tournament updates until onDismissed registers them again.
 */
package com.brinerio.gsem;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.brinerio.dya.R;
import com.brinerio.gsem.cricspace.AddPostFragment;
import com.brinerio.gsem.cricspace.CommandForPostFragment;
import com.brinerio.gsem.cricspace.CricSpaceFeed.CricspaceFeedsFragment;
import com.brinerio.gsem.cricspace.DashboardFragment;
import com.brinerio.gsem.cricspace.Post;
import com.brinerio.gsem.cricspace.PostLikedUserListFrag;
import com.brinerio.gsem.cricspace.YoutubeLiveActivity;
import com.brinerio.gsem.dashboard.MatchDetailsFragment;
import com.brinerio.gsem.dashboard.MatchDetailsViewFragment;
import com.brinerio.gsem.dashboard.MyDetailsFragment;
import com.brinerio.gsem.dashboard.PlayerDetailsFragment;
import com.brinerio.gsem.dashboard.TeamDetailsFragment;
import com.brinerio.gsem.dashboard.TournamentLisBottomSheetFragment;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.brinerio.gsem.profile.MyTournamentListFragment;
import com.brinerio.gsem.quickmatch.QuickMathFragment;
import com.brinerio.gsem.scoring.DialogScoringFragment;
import com.brinerio.gsem.scoring.PlayerScoreCard;
import com.brinerio.gsem.scoring.ScoreActivity;
import com.brinerio.gsem.scoring.SelectScorePlayersFragment;
import com.brinerio.gsem.team.TeamDetailFrag;
import com.brinerio.gsem.tournament.PointTableFragment;
import com.brinerio.gsem.tournament.TournamentCreateSuccessfulFrag;
import com.brinerio.gsem.tournament.TournamentDetailsViewActivity;
import com.brinerio.gsem.tournament.TournamentManageFrag;
import com.brinerio.gsem.tournament.TournamentParentFragment;
import com.brinerio.gsem.tournamentJoin.TournamentJoinParentFragment;
import com.brinerio.gsem.tournamentMatch.GoForTossFragment;
import com.brinerio.gsem.tournamentMatch.LeagueFixturesFragment;
import com.brinerio.gsem.tournamentMatch.TournamentMatchFixturesFragment;
import com.brinerio.gsem.user.SettingsActivity;
import com.brinerio.gsem.utils.MyProfileTeam;
import com.brinerio.gsem.utils.MyProfilevideos;

import de.hdodenhof.circleimageview.CircleImageView;

import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabbedDashboardActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener, DashboardFragment.FeedActionListener, TeamDetailFrag.TeamDetailListener, CricspaceFeedsFragment.CricspaceFeedListener, AddPostFragment.OnFragmentInteractionListener, CommandForPostFragment.OnPostActionListener, MyDetailsFragment.OnProfileActionListener, android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback, PlayerDetailsFragment.PlayerDetailsListener, TeamDetailsFragment.TeamDetailsListener, MatchDetailsFragment.MatchDetailsListener, OnboardingFragment.OnboardingDismissListener, TournamentParentFragment.ParentCallbacks, TournamentJoinParentFragment.TournamentJoinCallback, DialogScoringFragment.ScoringDialogHost, SelectScorePlayersFragment.PlayersSelectedListener, MyProfileTeam.TeamActionListener, PostLikedUserListFrag.OnFragmentInteractionListener, MyRequestFragment.ProfileListener, TournamentManageFrag.OnFragmentInteractionListener, MyProfilevideos.VideosActionListener, TournamentLisBottomSheetFragment.TournamentActionListener, MyTournamentListFragment.FragmentInteractionListener, LiveStreamBottomSheet.Listener, GoForTossFragment.OnGoForTossInteractionListener, QuickMathFragment.OnQuickMathDoneListener, PointTableFragment.OnPointTableListener, LeagueFixturesFragment.OnTeamSelectListener, TournamentMatchFixturesFragment.TournamentFixturesListener, LocationListener {
    /**
     * Serves three roles: it is the log tag, the tag attached to every AppHelper.callApi request,
     * and the fragment tag in replaceFragment, replaceContainerFragment and onEntryFeesSet. When
     * the activity is finishing, onPause cancels every queued request carrying this tag, so a new
     * request must keep using it to be cancelled.
     */
    private String logTag = "myTabbedDashboard";
    DrawerLayout drawer;
    LinearLayout myProfileLayout;
    LinearLayout appProfileLayout;
    LinearLayout messageLayout;
    LinearLayout addPlayerLayout;
    LinearLayout teamCreateLayout;
    LinearLayout matchCreateLayout;
    LinearLayout tournamentCreateLayout;
    TextView createTournamentView;
    TextView viewTournamentView;
    LinearLayout nearbyMeLayout;
    LinearLayout liveScoreLayout;
    LinearLayout galleryLayout;
    LinearLayout videosLayout;
    LinearLayout settingLayout;
    LinearLayout inviteLayout;
    LinearLayout rateAppLayout;
    LinearLayout aboutUsLayout;
    LinearLayout appTutorialLayout;
    LinearLayout shareAppLayout;
    LinearLayout poweredByLayout;
    TextView profileNameView;
    TextView userAgeView;
    TextView userLocationView;
    LinearLayout navigationHeaderContainer;
    CircleImageView profileImageView;
    /**
     * Read from "sp_is_admin" in onCreate. bindHeaderViews uses it to choose between the
     * create-tournament and tournament-list click targets and to show team creation, and
     * onTeamStatusChanged ANDs it with canJoin before passing IS_TOURNAMENT_ADMIN.
     */
    boolean isAdmin = false;
    NavigationView navigationView;
    View navigationHeaderView;
    /**
     * Stays 0 here, so onActivityResult treats a result with request code 0 as the loading result
     * and dismisses loadingDialog if it is showing; that branch is checked last, after every fixed
     * code.
     */
    int progressRequestCode = 0;
    /**
     * Set from the notification bundle in handleNotificationIntent; its value selects which screen
     * or sheet the notification opens, and an unmatched value opens nothing.
     */
    int pageType = 0;
    private String tempText = "";
    String pendingSource;
    String pendingLabel;
    /**
     * Starts empty. onCreate opens DashboardFragment on page 1 only when this equals
     * "openMapPage", and clears it right after so the map page is not forced again on later
     * fragment rebuilds.
     */
    String pendingMapAction = "";
    SharedPreferences preferences;
    String userFullName = "";
    String profileImageUrl = "";
    /**
     * Loaded in onCreate from "crickspace_lottiy_animation"; hideLottieAnimation writes "0" under
     * the same key, so the stored value reads "0" after the overlay has been dismissed once.
     */
    String lottieState = "0";
    String userAge = "";

    public LatLng currentLatLng = null;

    /**
     * Part of the double-back exit: the first back press with nothing else to close sets it and a
     * Handler clears it after 2000 ms, so only a second press inside that window reaches
     * super.onBackPressed and leaves the screen.
     */
    private boolean exitPending;
    LottieAnimationView swipeAnimation;
    LinearLayout lottieTransparentLayout;
    FrameLayout backgroundAnimationLayout;
    TextView casterType_id;
    TextView txt_cameraman_start;

    ImageView camera_cancel;
    CardView cameraCardView;
    TextView gotIt;

    private String fbToken;

    String shareUrl = "";
    Bitmap shareBitmap;
    File shareFile;
    Bitmap contentBitmap;

    String matchId;
    String streamId = "";
    String casterType = "";

    String pendingNote = "";

    String entryFees = "0";
    int tournamentId = 0;
    int playerCount = 0;
    /**
     * Makes onNewIntent hand only the first new intent to handleNotificationIntent; once it is
     * true, later intents go to handleDeepLink alone. The launch intent given to onCreate is not
     * counted here.
     */
    Boolean deepLinkHandled = false;
    String postId = "";
    String postUserId = "";
    String newsUrl = "";
    String badgeSelectionFlag = "no";

    String draftNote = "";

    /**
     * onCreate shows and immediately dismisses this dialog, so the field is non-null by the time
     * onActivityResult calls isShowing on it; without that line a request-code-0 result would hit
     * a null reference.
     */
    private ProgressDialog loadingDialog;
    /**
     * Overwritten by each method that opens an onboarding sheet (create team, create match,
     * challenge, onboarding step), so it always refers to the most recently shown one.
     */
    OnboardingFragment onboardingDialog;

    Animation slideUpAnimation;
    Animation slideDownAnimation;

    /**
     * Registered in registerAllReceivers from onCreate and removed in unregisterAllReceivers,
     * which runs when finishing and at destroy.
     */
    private final BroadcastReceiver profileImageReceiver = new ProfileUpdateReceiver(this);

    /**
     * Registered in registerAllReceivers for the local action "add_Age" and removed in
     * unregisterAllReceivers.
     */
    private final BroadcastReceiver addAgeReceiver = new AgeUpdateReceiver(this);
    /**
     * Registered in registerAllReceivers for the local action "open_success".
     */
    private BroadcastReceiver openSuccessReceiver = new MessageBroadcastReceiver(this);
    private BroadcastReceiver hiddenEventsReceiver = new ActionBroadcastReceiver(this);
    /**
     * Registered in registerAllReceivers for the local action "OpenCricSpace".
     */
    private BroadcastReceiver openCricspaceReceiver = new RefreshBroadcastReceiver(this);

    String userId = "0";
    /**
     * A one-shot hand-off: onPostClick stores a post here and getPost returns it once and clears
     * the field, so a second getPost without a new click returns null.
     */
    Post pendingPost;

    /**
     * Rebuilt from the server arrays by parseBatters and parseBowlers; each parse clears its list
     * first, so a repeated parse replaces the rows instead of appending to them.
     */
    ArrayList<PlayerScoreCard> battingScores = new ArrayList<>();
    ArrayList<PlayerScoreCard> bowlingScores = new ArrayList<>();
    DialogScoringFragment scoringDialog;
    MyApp app;
    GoForTossFragment tossDialog;
    /**
     * Replaced by the parsed wonTeamObject extra in handleScoreIntent, then passed on in the toss
     * bundle as TOSS_WON_OBJ and to app.sendMatchStatusUpdate in onTossRequested; it holds the
     * last parsed object until another one arrives.
     */
    JSONObject tossWonTeamObject = new JSONObject();
    String pendingTeamName = "";
    Bitmap pendingBitmap = null;
    LiveStreamBottomSheet liveStreamSheet;
    String tossWonTeamNameA = "";
    String teamAName = "";
    String teamAImage = "";
    String teamBName = "";
    String teamBImage = "";
    String wonTeamName = "";
    String tossDecision = "";
    int matchCount = 0;
    int mWonId = 0;
    int mLossId = 0;
    int teamAId = 0;
    int teamAMatchId = 0;
    int teamBId = 0;
    int teamBMatchId = 0;
    int overCount = 0;
    int batUserId = 0;
    int scorerId = 0;
    /**
     * Listens for the local action "receive_match_updates". registerMatchUpdates adds it from
     * onResume and onDismissed; it is removed in onPause, when a non-toss scoring dialog is shown,
     * and in onSheetShown.
     */
    private BroadcastReceiver matchUpdatesReceiver = new MatchStatusReceiver(TabbedDashboardActivity.this);
    private BroadcastReceiver eventsUpdateReceiver = new ActionBroadcastReceiver(TabbedDashboardActivity.this);
    /**
     * Listens for "receive_tourn_updates". It is paused when the tournament toss dialog is shown,
     * in onPause and in onSheetShown, and comes back through registerTournamentUpdates.
     */
    private BroadcastReceiver tournamentUpdatesReceiver = new MatchStepReceiver(TabbedDashboardActivity.this);
    /**
     * Registered for "START_CAMERA" on each onResume and removed in unregisterAllReceivers.
     */
    private BroadcastReceiver startCameraReceiver = new MatchStreamReceiver(TabbedDashboardActivity.this);
    /**
     * Registered in registerAllReceivers for "receive_live_steamer".
     */
    private BroadcastReceiver liveStreamerReceiver = new CasterRoleReceiver(TabbedDashboardActivity.this);
    JSONObject teamListJson = new JSONObject();
    String pendingStepName = "";
    Tracker tracker;
    String mapScreenName = AppHelper.MAP_FRAGMENT_TAG;
    /**
     * Updated on every location fix in onLocationChanged and mirrored as strings into the
     * "sp_mylat" and "sp_mylong" preferences.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    int defaultZoom = 13;

    private LocationManager locationManager;

    /**
     * A system (not local) receiver for CONNECTIVITY_CHANGE. It is registered on each onResume and
     * unregistered on each onPause, where the try block absorbs the IllegalArgumentException that
     * Context.unregisterReceiver throws for a receiver that is not registered.
     */
    NetworkChangeReceiver connectivityReceiver = new NetworkChangeReceiver();
    /**
     * Cached under "sp_referral_url". onCreate asks for a new short link only while the cached
     * value is empty, and shareScorecardLink fills both this field and the preference once the
     * link arrives.
     */
    String referralUrl;

    private long lastPauseTime = 0;

    // Guards against opening the score screen again within a few seconds
    boolean scoreActivityEnabled = true;
    private boolean isResumed = false;

    /**
     * Needs navigationHeaderView to be set first, which setupNavigationHeader does. It fills name,
     * age, address and image from the fields and preferences, then sets visibility and click
     * targets. It runs again on every openNavigationDrawer, so the header shows current values and
     * the listeners are replaced each time.
     */
    private void bindHeaderViews() {
        profileNameView = navigationHeaderView.findViewById(R.id.profileName);
        userAgeView = navigationHeaderView.findViewById(R.id.txtUserAge);
        userLocationView = navigationHeaderView.findViewById(R.id.user_location);
        profileImageView = navigationHeaderView.findViewById(R.id.profileImages);

        myProfileLayout = navigationHeaderView.findViewById(R.id.my_profile);
        appProfileLayout = navigationHeaderView.findViewById(R.id.app_profile);
        messageLayout = navigationHeaderView.findViewById(R.id.message);
        addPlayerLayout = navigationHeaderView.findViewById(R.id.add_player);
        teamCreateLayout = navigationHeaderView.findViewById(R.id.team_create);
        matchCreateLayout = navigationHeaderView.findViewById(R.id.match_create);
        tournamentCreateLayout = navigationHeaderView.findViewById(R.id.tournament_create);
        createTournamentView = navigationHeaderView.findViewById(R.id.createTournament);
        viewTournamentView = navigationHeaderView.findViewById(R.id.viewTournament);
        nearbyMeLayout = navigationHeaderView.findViewById(R.id.nearby_me);
        liveScoreLayout = navigationHeaderView.findViewById(R.id.livescore);
        galleryLayout = navigationHeaderView.findViewById(R.id.gallery);
        appTutorialLayout = navigationHeaderView.findViewById(R.id.app_tutorial);
        videosLayout = navigationHeaderView.findViewById(R.id.videos);
        settingLayout = navigationHeaderView.findViewById(R.id.setting);
        inviteLayout = navigationHeaderView.findViewById(R.id.invite);
        rateAppLayout = navigationHeaderView.findViewById(R.id.rate_app);
        aboutUsLayout = navigationHeaderView.findViewById(R.id.about_us);
        shareAppLayout = navigationHeaderView.findViewById(R.id.share_app);
        poweredByLayout = navigationHeaderView.findViewById(R.id.poweredBy);

        profileNameView.setText(userFullName);
        // The age is appended as a suffix only when it is non-empty and not "0", so "27" shows ",
        // 27"; otherwise the view keeps whatever text it already had.
        if (!userAge.equals("") && !userAge.equals("0")) {
            userAgeView.setText(", " + userAge);
        }
        // Defaults to a single space when no address is stored. The text goes through
        // Html.fromHtml, so any HTML markup in the stored address is rendered and not shown
        // literally.
        String address = preferences.getString("USER_ADDRESS", " ");
        userLocationView.setText(Html.fromHtml(address));
        profileNameView.setTag("");
        if (!profileImageUrl.isEmpty()) {
            AppHelper.loadImageWithPlaceholder(this, profileImageView, profileImageUrl, R.drawable.placeholder_player);
        }

        // Add-player starts hidden. It is shown only for admins when isSideMenuAddPlayer is also
        // true.
        addPlayerLayout.setVisibility(View.GONE);

        // Admins see team creation and the create-tournament label, and the tournament row opens
        // tournament creation. Everyone else sees the view-tournament label and the row opens a
        // tournament list. Match creation is hidden in both cases.
        if (isAdmin) {
            if (AppHelper.isSideMenuAddPlayer(getApplicationContext())) {
                addPlayerLayout.setVisibility(View.VISIBLE);
            }
            teamCreateLayout.setVisibility(View.VISIBLE);
            matchCreateLayout.setVisibility(View.GONE);
            tournamentCreateLayout.setVisibility(View.VISIBLE);
            createTournamentView.setVisibility(View.VISIBLE);
            tournamentCreateLayout.setOnClickListener(new CreateTournamentClickListener(this));
        } else {
            teamCreateLayout.setVisibility(View.GONE);
            matchCreateLayout.setVisibility(View.GONE);
            viewTournamentView.setVisibility(View.VISIBLE);
            tournamentCreateLayout.setVisibility(View.VISIBLE);
            tournamentCreateLayout.setOnClickListener(new OpenTournamentListClickListener(this));
        }
        myProfileLayout.setOnClickListener(new TabbedDashboardClickListener(this));
        appProfileLayout.setOnClickListener(new OpenAppProfileClickListener(this));
        shareAppLayout.setOnClickListener(new ShareAppClickListener(this));

        // These feature flags run after the admin branch, so a disabled flag hides an entry even
        // when admin rights had made it visible. Each one can only hide an entry; the app-tutorial
        // flag is the one that is set in both directions.
        if (!AppHelper.isSideMenuMyProfile(getApplicationContext())) {
            myProfileLayout.setVisibility(View.GONE);
        }
        if (!AppHelper.isSideMenuAppProfile(getApplicationContext())) {
            appProfileLayout.setVisibility(View.GONE);
        }
        if (!AppHelper.isSideMenuLocalMatches(getApplicationContext())) {
            liveScoreLayout.setVisibility(View.GONE);
        }
        if (!AppHelper.isSideMenuGallery(getApplicationContext())) {
            galleryLayout.setVisibility(View.GONE);
        }
        if (!AppHelper.isSideMenuVideo(getApplicationContext())) {
            videosLayout.setVisibility(View.GONE);
        }
        if (!AppHelper.isSideMenuSettings(getApplicationContext())) {
            settingLayout.setVisibility(View.GONE);
        }
        if (!AppHelper.isSideMenuShareApp(getApplicationContext())) {
            shareAppLayout.setVisibility(View.GONE);
        }
        if (!AppHelper.isSideMenuRateApp(getApplicationContext())) {
            rateAppLayout.setVisibility(View.GONE);
        }
        if (!AppHelper.isSideMenuAboutUs(getApplicationContext())) {
            aboutUsLayout.setVisibility(View.GONE);
        }
        if (!AppHelper.isSideMenuCreateTournament(getApplicationContext())) {
            tournamentCreateLayout.setVisibility(View.GONE);
        }
        if (!AppHelper.isSideMenuCreateTeam(getApplicationContext())) {
            teamCreateLayout.setVisibility(View.GONE);
        }
        if (AppHelper.isSideMenuAppTutorial(getApplicationContext())) {
            appTutorialLayout.setVisibility(View.VISIBLE);
        } else {
            appTutorialLayout.setVisibility(View.GONE);
        }

        // Click listeners are attached whether or not the row is visible; a hidden row simply
        // never receives the click.
        addPlayerLayout.setOnClickListener(new InviteGuestClickListener(this));
        teamCreateLayout.setOnClickListener(new CreateTeamClickListener(this));
        matchCreateLayout.setOnClickListener(new OpenSecondaryPageClickListener(this));
        nearbyMeLayout.setOnClickListener(new OpenMapClickListener(this));
        liveScoreLayout.setOnClickListener(new LiveScoreClickListener(this));
        galleryLayout.setOnClickListener(v -> {
            Intent intent;
            intent = new Intent(getApplication(), SecondaryActivity.class);
            // Opens SecondaryActivity with page_type 166 and no further extras.
            intent.putExtra("page_type", 166);
            startActivity(intent);
        });

        videosLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getApplication(), YoutubeLiveActivity.class);
            startActivity(intent);
        });

        settingLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
            // Request code 53771 is matched in onActivityResult, which finishes this activity when
            // settings returns RESULT_OK. The drawer is closed right after the launch.
            startActivityForResult(intent, 53771);
            drawer.closeDrawer(Gravity.START);
        });

        inviteLayout.setOnClickListener(new InviteClickListener(this));

        rateAppLayout.setOnClickListener(new RateAppClickListener(this));

        aboutUsLayout.setOnClickListener(new CareerClickListener(this));

        appTutorialLayout.setOnClickListener(new TutorialClickListener(this));

        poweredByLayout.setOnClickListener(new EmptyClickListener(this));

    }

    void fetchBranchCredits() {
        io.branch.referral.Branch branch = io.branch.referral.Branch.getInstance();
        // The credit count is read again inside the callback and posted on every callback
        // without an error, whatever changed holds.
        branch.loadRewards((io.branch.referral.Branch.BranchReferralStateChangedListener) (changed, error) -> {
            if (error != null) {
                return;
            }
            // The count is taken from the shared Branch instance inside the callback, so it is the
            // value after the load, and updateRewardPoints sends it to the server.
            int credits = io.branch.referral.Branch.getInstance().getCredits();
            Log.i("BRANCH SDK credits=", "" + credits);
            updateRewardPoints(credits);
        });

    }

    /**
     * Acts only when the fragment currently in container_new is a DashboardFragment; any other
     * fragment, or an empty container, leaves the screen unchanged. Any exception is logged
     * instead of propagated.
     */
    final void slideToCricspace() {
        try {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.container_new);
            if (f instanceof DashboardFragment) {
                ((DashboardFragment) f).slideToPage(0);
            }
        } catch (Exception e) {
            Log.e("excep", "slideToCricspace " + e.getMessage());
        }
    }

    /**
     * Nothing is shown while finishing. Any previous sheet gets dismiss() before the field is pointed
     * at the new one.
     */
    void showLiveStreamSheet(String streamMsg, String matchId) {
        try {
            if (!isFinishing()) {
                if (liveStreamSheet != null) {
                    liveStreamSheet.dismiss();
                }

                liveStreamSheet = LiveStreamBottomSheet.newInstance(matchId, streamMsg);
                liveStreamSheet.show(getSupportFragmentManager(), liveStreamSheet.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists "0" for the lottie preference, broadcasts "hidelottie" locally so other registered
     * listeners can hide their copy, then hides the two overlay layouts. onPostsRequested and
     * reaching dashboard position 1 both call it.
     */
    void hideLottieAnimation() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("crickspace_lottiy_animation", "0");
        editor.apply();
        Intent i = new Intent("hidelottie");
        i.putExtra("type", "hidelottie");
        android.support.v4.content.LocalBroadcastManager.getInstance(this).sendBroadcast(i);

        lottieTransparentLayout.setVisibility(View.GONE);
        backgroundAnimationLayout.setVisibility(View.GONE);
    }

    /**
     * Hides only the overlay views; unlike hideLottieAnimation it writes no preference and sends
     * no broadcast, so the stored lottie state is left unchanged.
     */
    void closeSwipeAnimationLayout() {
        lottieTransparentLayout.setVisibility(View.GONE);
        backgroundAnimationLayout.setVisibility(View.GONE);
    }

    /**
     * Runs on every onResume. The body carries only the device key, and NotifyCallback handles the
     * reply.
     */
    final void fetchNotificationCount() {
        JSONObject userObj = new JSONObject();
        try {
            userObj.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
        } catch (Exception et) {
            // the request is still sent, without the device key
        }

        AppHelper.callApi("Notification", "notification-count", userObj.toString(), logTag, getApplicationContext(), new NotifyCallback(this));
    }

    /**
     * Fills battingScores row by row. A missing key or a non-numeric string for RUNS, BALLS or
     * STRIKE_RATE (Integer.valueOf("12.5") fails, for example) aborts the loop, leaves the rows
     * read before the failing one in the list, and rethrows as a plain Exception carrying only the
     * message.
     */
    void parseBatters(JSONArray batsmanArray) throws Exception {
        try {
            JSONObject batsman;
            battingScores.clear();
            for (int i = 0; i < batsmanArray.length(); i++) {
                batsman = batsmanArray.getJSONObject(i);
                PlayerScoreCard playerItem = new PlayerScoreCard();
                playerItem.setRuns(batsman.getInt("PLAYER_ID"));
                playerItem.setBalls(batsman.getInt("USER_ID"));
                playerItem.setWickets(batsman.getInt("MATCH_TEAM_PLAYER_ID"));
                playerItem.setPlayerId(batsman.getString("FULL_NAME"));
                playerItem.setTeamName(batsman.getString("IMAGE_URL"));
                playerItem.setStriker(batsman.getInt("STRIKER") == 1);
                playerItem.setFours(Integer.valueOf(batsman.getString("RUNS")));
                playerItem.setBattingStatus(batsman.getString("OUT_TEXT"));
                playerItem.setSixes(Integer.valueOf(batsman.getString("BALLS")));
                playerItem.setAverage(Float.valueOf(batsman.getString("STRIKE_RATE")));
                playerItem.setBowling(true);

                battingScores.add(playerItem);
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Builds the JSON body by string concatenation with the match id quoted as a string, e.g.
     * match 57 gives "MATCH_ID":"57". TossWonCallback receives tossOrBat, the won team id and the
     * match id so the reply can be tied back to the toss step.
     */
    private void fetchMatchTeams(int matchId, final int tossOrBat, final int wonteamId) {
        String matchTeamsObject = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext().getApplicationContext()) + "\",";
        matchTeamsObject += "\"MATCH_ID\":\"" + String.valueOf(matchId) + "\"";
        matchTeamsObject += "}";

        AppHelper.callApi("Match", "get-match-teams", matchTeamsObject, logTag, getApplicationContext(), new TossWonCallback(this, tossOrBat, wonteamId, matchId));
    }

    /**
     * Same shape as parseBatters for bowlingScores: the list is cleared first, and any bad row
     * stops the loop and rethrows with only the original message, leaving a partial list.
     */
    void parseBowlers(JSONArray bowlersArray) throws Exception {
        try {
            JSONObject bowler;
            bowlingScores.clear();
            for (int i = 0; i < bowlersArray.length(); i++) {
                bowler = bowlersArray.getJSONObject(i);
                PlayerScoreCard playerItem = new PlayerScoreCard();
                playerItem.setRuns(bowler.getInt("PLAYER_ID"));
                playerItem.setBalls(bowler.getInt("USER_ID"));
                playerItem.setWickets(bowler.getInt("MATCH_TEAM_PLAYER_ID"));
                playerItem.setPlayerId(bowler.getString("FULL_NAME"));
                playerItem.setTeamName(bowler.getString("IMAGE_URL"));
                playerItem.setStrikeRate(Float.valueOf(bowler.getString("ECONOMY")));
                playerItem.setEconomy(bowler.getString("OVERS"));
                playerItem.setFours(Integer.valueOf(bowler.getString("RUNS")));
                playerItem.setMaidens(Integer.valueOf(bowler.getString("WICKETS")));
                playerItem.setSixes(Integer.valueOf(bowler.getString("BALLS")));
                playerItem.setBowling(false);

                bowlingScores.add(playerItem);
            }

        } catch (Exception e) {
            e.printStackTrace();

            throw new Exception(e.getMessage());
        }
    }

    /**
     * Ignores intents that carry NOTIFICATION_TYPE, since those go to handleNotificationIntent.
     * Otherwise only one target is opened, in this order of priority: news_url first, then a post
     * id, then MATCH_ID. Any exception is logged.
     */
    void handleDeepLink(Intent intent) {
        try {
            if (!intent.hasExtra("NOTIFICATION_TYPE")) {
                if (intent.hasExtra("news_url")) {
                    newsUrl = intent.getStringExtra("news_url");

                    if (!newsUrl.equals("")) {
                        // The toast is posted through runOnUiThread, so this method can also be
                        // called from a thread other than the UI thread.
                        runOnUiThread(() -> Toast.makeText(this, "Open News Browser", Toast.LENGTH_SHORT).show());

                        String urlToLoad = newsUrl;
                        if (!urlToLoad.isEmpty()) {
                            Intent newsIntent;
                            newsIntent = new Intent(this, WebViewActivity.class);
                            newsIntent.putExtra("url", urlToLoad);
                            startActivity(newsIntent);
                        }
                    }
                } else {
                    if (intent.hasExtra("post_id") || intent.hasExtra("postId")) {
                        // When both extras are present, post_id wins over postId. A post id of ""
                        // or "0" opens nothing.
                        if (intent.hasExtra("post_id")) {
                            postId = intent.getStringExtra("post_id");
                        } else if (intent.hasExtra("postId")) {
                            postId = intent.getStringExtra("postId");
                        }
                        if (!postId.equals("") && !postId.equals("0")) {
                            // Opens page_type 122 with position -1. postUserId is sent as whatever
                            // the field currently holds, which starts as "".
                            Intent postIntent = new Intent(this, SecondaryActivity.class);
                            postIntent.putExtra("page_type", 122);
                            postIntent.putExtra("userId", userId);
                            postIntent.putExtra("postID", postId);
                            postIntent.putExtra("postUserId", postUserId);
                            postIntent.putExtra("position", -1);
                            startActivity(postIntent);
                        }
                    } else if (intent.hasExtra("MATCH_ID")) {
                        // The match id is also kept in the matchId field, and the page opens as
                        // page_type 160 with TOURN_ID fixed to "0".
                        matchId = intent.getStringExtra("MATCH_ID");
                        Intent matchIntent;
                        matchIntent = new Intent(getApplicationContext(), SecondaryActivity.class);
                        matchIntent.putExtra("page_type", 160);
                        matchIntent.putExtra("MATCH_ID", matchId);
                        matchIntent.putExtra("TOURN_ID", "0");
                        startActivity(matchIntent);
                    }
                }
            }
        } catch (Exception exception) {
            Log.e(logTag, "excep deeplink " + exception);
        }
    }

    /**
     * Reads a scoring step and its extras. scorerId, batUserId and wonTeamName are stored in
     * fields because later steps (toss, score details) reuse them. The step is acted on only when
     * the current user id equals the super-admin, admin or scorer id, compared as strings: userId
     * "42" and scorerId 42 match because "" + 42 is "42".
     */
    void handleScoreIntent(Intent intent) {
        String stepName = intent.getStringExtra("stepName");
        int matchId = intent.getIntExtra("matchId", 0);
        scorerId = intent.getIntExtra("scorerId", 0);
        String startTime = intent.getStringExtra("startTime");
        int isAdmin1 = intent.getIntExtra("admin", 0);
        int isSuperAdmin = intent.getIntExtra("superAdmin", 0);
        int accessId = intent.getIntExtra("accessId", 0);
        batUserId = intent.getIntExtra("bat_user_id", 0);
        int tossWonTeam = intent.getIntExtra("toss_won_team", 0);
        wonTeamName = intent.getStringExtra("wonTeamName");
        String tossWonObject = intent.getStringExtra("wonTeamObject");
        String matchType = intent.getStringExtra("matchType");

        try {
            // An empty wonTeamObject keeps the previous tossWonTeamObject and team fields. On a
            // JSON error the fields read before the failing key keep their new values and the rest
            // keep their old ones; the error is only printed.
            if (!tossWonObject.equals("")) {
                tossWonTeamObject = new JSONObject(tossWonObject);
                teamAName = tossWonTeamObject.getString("teamAName");
                teamAImage = tossWonTeamObject.getString("teamAImage");
                teamBName = tossWonTeamObject.getString("teamBName");
                teamBImage = tossWonTeamObject.getString("teamBImage");
                teamAId = tossWonTeamObject.getInt("teamAId");
                teamAMatchId = tossWonTeamObject.getInt("teamAMatchId");
                teamBId = tossWonTeamObject.getInt("teamBId");
                teamBMatchId = tossWonTeamObject.getInt("teamBMatchId");
                mWonId = tossWonTeamObject.getInt("mWonId");
                mLossId = tossWonTeamObject.getInt("mLossId");
                wonTeamName = tossWonTeamObject.getString("wonTeamName");
                overCount = tossWonTeamObject.getInt("mOverCount");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (userId.equals("" + isSuperAdmin)
                || userId.equals("" + isAdmin1)
                || userId.equals("" + scorerId)) {
            String flag = "";
            // Steps that do their work do it inside their case. After the switch, only toss_match
            // and toss_completed lead to more work; Live_score and Striker_Updated only set the
            // flag. An unlisted step leaves the flag empty and nothing happens.
            switch (stepName) {
                case "TOSS":
                    flag = "toss_match";

                    break;
                case "toss_won_team":
                    // accessId travels as the tossOrBat argument and tossWonTeam as the won team
                    // id into TossWonCallback.
                    fetchMatchTeams(matchId, accessId, tossWonTeam);
                    break;
                case "toss_won_selection":
                    flag = "toss_won_selection";
                    Bundle bundle = new Bundle();
                    bundle.putString("WON_TEAM_NAME", wonTeamName);
                    bundle.putInt("ACCESS_ID", accessId);
                    bundle.putInt("MATCH_ID", matchId);
                    // For this step the toss_won_team extra is passed on as BAT_OR_BOWL, and the
                    // whole toss object as a string, so the dialog gets the team names and ids
                    // parsed above.
                    bundle.putInt("BAT_OR_BOWL", tossWonTeam);
                    bundle.putString("TOSS_WON_OBJ", "" + tossWonTeamObject);
                    showScoringOrToss(flag, bundle);
                    break;
                case "Live_score":
                    flag = "Live_score";
                    break;
                case "Striker_Updated":
                    flag = "Striker_Updated";
                    break;
                case "BAT_USER_ID":
                    // Fetches score details for the batting user id stored above, with an empty
                    // name.
                    fetchMatchScoreDetails(matchId, batUserId, "");
                    break;
                case "over_count":
                    flag = "over_count";
                    // Only the user whose id equals accessId sees the over-count dialog. The null
                    // bundle makes showScoringOrToss take its non-tournament path.
                    if (userId.equals(String.valueOf(accessId))) {
                        showScoringOrToss("over_count", null);
                    }
                    break;
                case "SCORE_BOARD":
                    // SCORE_BOARD is mapped to toss_completed, which is the one flag that can open
                    // ScoreActivity below.
                    flag = "toss_completed";
                    break;
            }
            if (flag.equals("toss_match")) {
                // The bundle carries matchType so that showScoringOrToss can choose between the
                // tournament toss flow and the plain scoring dialog.
                Bundle bundle = new Bundle();
                bundle.putString("matchStartTime", startTime);
                bundle.putInt("matchId", matchId);
                bundle.putString("matchType", matchType);

                showScoringOrToss(flag, bundle);
            } else {
                // Only the scorer opens ScoreActivity, and only while scoreActivityEnabled is
                // true. A toss_completed event inside the 6000 ms lock does not open it and leaves
                // the flag false. So with events at 0 s, 2 s and 3 s, the screen opens only at 0 s.
                if (flag.equals("toss_completed")) {
                    if (scoreActivityEnabled) {
                        if (userId.equals("" + scorerId)) {
                            if (scoringDialog != null) {
                                scoringDialog.dismiss();
                            }
                            // The method parameter is reused for the ScoreActivity launch. This
                            // changes only the local reference, not the intent the caller holds.
                            intent = new Intent(getApplicationContext(), ScoreActivity.class);
                            intent.putExtra("MATCH_ID", matchId);
                            startActivityForResult(intent, 53772);
                            scoreActivityEnabled = false;
                            new Handler().postDelayed(() -> scoreActivityEnabled = true, 6000);
                        }
                    } else {
                        scoreActivityEnabled = false;
                    }
                }
            }
        }
    }

    /**
     * Handles only intents that carry NOTIFICATION_TYPE and a non-null extras bundle. A post id
     * (post_id before postId) opens the post page. Otherwise the int page_type extra picks the
     * target, and a missing key reads as 0, which matches no case. Exceptions are printed, not
     * thrown.
     */
    final void handleNotificationIntent(Intent i) {
        try {
            if (i.hasExtra("NOTIFICATION_TYPE")) {
                Bundle bundle = i.getExtras();
                if (bundle != null) {
                    if (i.hasExtra("post_id") || i.hasExtra("postId")) {
                        if (i.hasExtra("post_id")) {
                            postId = i.getStringExtra("post_id");
                        } else if (i.hasExtra("postId")) {
                            postId = i.getStringExtra("postId");
                        }
                        // Unlike handleDeepLink, only an empty post id is rejected here; "0" still
                        // opens the post page.
                        if (!postId.equals("")) {
                            Intent intent = new Intent(this, SecondaryActivity.class);
                            intent.putExtra("page_type", 122);
                            intent.putExtra("userId", userId);
                            intent.putExtra("postID", postId);
                            intent.putExtra("postUserId", postUserId);
                            intent.putExtra("position", -1);
                            startActivity(intent);
                        }
                    } else {
                        pageType = bundle.getInt("page_type");
                        android.support.v4.app.DialogFragment sheet;

                        // Each case reads its own key from the bundle with getInt, so a missing
                        // key gives 0. Cases 123, 124 and 125 open player, team and match sheets;
                        // the others start activities or the live-score dialog.
                        switch (pageType) {
                            case 130:
                                int matchId = bundle.getInt("match_id");
                                // Reassigning i replaces only the local reference. The match id is
                                // sent as a string, so id 57 becomes "57", on page_type 160 with
                                // TOURN_ID "0".
                                i = new Intent(getApplicationContext(), SecondaryActivity.class);
                                i.putExtra("page_type", 160);
                                i.putExtra("MATCH_ID", "" + matchId);
                                i.putExtra("TOURN_ID", "0");
                                startActivity(i);
                                break;
                            case 127:
                                matchId = bundle.getInt("match_id");
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("match_id", "" + matchId);
                                // The live-score dialog gets the match id as a string in its
                                // bundle and stays cancelable, unlike the scoring dialogs that
                                // showScoringOrToss opens for non-toss flags.
                                sheet = DialogScoringFragment.newInstance("Live_score", "", bundle1);
                                sheet.show(getSupportFragmentManager(), "onboard scoring dialog");
                                sheet.setCancelable(true);
                                break;
                            case 10:
                                int tournamentId = bundle.getInt("TOURNAMENT_ID", 0);
                                i = new Intent(this, SecondaryActivity.class);
                                i.putExtra("page_type", 10);
                                i.putExtra("TOURNAMENT_ID", tournamentId);
                                i.putExtra("From", "Notification");
                                startActivity(i);
                                break;
                            case 145:
                                tournamentId = bundle.getInt("TOURNAMENT_ID", 0);
                                i = new Intent(this, TournamentDetailsViewActivity.class);
                                i.putExtra("TOURNAMENT_ID", tournamentId);
                                i.putExtra("NOTIFICATION_TYPE", "push");
                                startActivity(i);
                                break;
                            case 123: {
                                int userId = bundle.getInt("userId");
                                sheet = PlayerDetailsFragment.newInstance("0", "", userId, "userId");

                                sheet.show(getSupportFragmentManager(), "");
                            }
                            break;
                            case 124: {
                                int teamId = bundle.getInt("teamId");
                                sheet = TeamDetailsFragment.newInstance(0, "", teamId, "teamId");

                                sheet.show(getSupportFragmentManager(), "");
                            }
                            break;
                            case 125: {
                                matchId = bundle.getInt("match_id");
                                sheet = com.brinerio.gsem.dashboard.MatchDetailsViewFragment.newInstance(matchId, 0);
                                sheet.show(getSupportFragmentManager(), "BOTTOM_SHEET_MATCHES_DETAILS");
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception bundle) {
            bundle.printStackTrace();
        }
    }

    /**
     * Builds a Branch link for sharing the scorecard. generateShortUrl answers asynchronously, and
     * only an error-free answer is cached in referralUrl and in "sp_referral_url"; on error
     * nothing is stored, so the next onCreate finds the preference empty and asks again. The
     * custom_random parameter is the current time in milliseconds, so every request carries
     * different parameters.
     */
    private void shareScorecardLink(String imageUrl) {
        io.branch.indexing.BranchUniversalObject buo = new io.branch.indexing.BranchUniversalObject();
        buo.setCanonicalIdentifier("app/launch");
        buo.setTitle(AppHelper.getAppName(getApplicationContext()));
        buo.setContentDescription(AppHelper.getAppName(getApplicationContext()) + " Scorecard");
        buo.setContentImageUrl(imageUrl);
        buo.setContentIndexingMode(io.branch.indexing.BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata properties = new ContentMetadata();
        properties.addCustomMetadata("install", "true");
        buo.setContentMetadata(properties);
        LinkProperties lp = new LinkProperties();
        lp.setChannel("url_share");
        lp.setFeature("sharing");
        lp.addTag("score share");
        lp.setCampaign("cricspace");
        lp.addControlParameter("$desktop_url", AppHelper.WEBSITE_URL);
        lp.addControlParameter("mobile", preferences.getString("MOBILE", "-"));
        lp.addControlParameter("custom_random", Long.toString(Calendar.getInstance().getTimeInMillis()));
        buo.generateShortUrl(this, lp, (url, error) -> {
            if (error == null) {
                referralUrl = url;

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("sp_referral_url", referralUrl);
                editor.apply();
            }
        });
    }

    /**
     * Appends "?id=" and the package name to the given action, so action "a/b" becomes "a/b?id="
     * followed by the package name. The flags open the viewer as its own document task without
     * keeping it in history.
     */
    Intent buildViewIntent(String action) {
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(
                        String.format("%s?id=%s", action, getPackageName())));
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }

    @Override
    public void onPostAdded() {
    }

    /**
     * Uses the application context, so the toast does not depend on this activity's window.
     */
    private void showToast(String message) {
        Context context = getApplicationContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The token is inserted into the JSON text as it stands, between quotes. FbTokenCallback
     * receives the same token along with the reply.
     */
    private void saveDeviceToken(String deviceToken) {
        String deviceObject = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"";
        deviceObject += ",\"DEVICE_TOKEN\":\"" + deviceToken + "\"";
        deviceObject += "}";

        AppHelper.callApi("AA", "save-token", deviceObject, logTag, getApplicationContext(), new FbTokenCallback(this, deviceToken));
    }

    void resetPendingState(){
    }

    private void initPlaceholderViews(){
    }

    private void initCricspaceState(){
    }

    /**
     * Without the fine-location permission it only asks, with request code 1234, and
     * onRequestPermissionsResult starts the same updates when the grant arrives. With it, the
     * network provider reports every change (0 ms, 0 m) and GPS at most every 5000 ms and 5 m. It
     * runs on each onResume, and onPause removes the updates with removeUpdates(this).
     */
    private void startLocationTracking(){
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1234);
        } else {
            try {
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                locationManager.requestLocationUpdates("network", 0L, 0.0F, this);
                locationManager.requestLocationUpdates("gps", 5000L, 5.0F, this);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares the token captured in onCreate with the one stored under "FB_TOKEN" and calls the
     * server only when they differ.
     */
    private void syncFbToken(){
        String storedToken = preferences.getString("FB_TOKEN", "");
        if (!storedToken.equals(fbToken)) {
            saveDeviceToken(fbToken);
        }
    }

    /**
     * onCreate calls this in place of loading DashboardFragment when the cricspace feature is
     * hidden; TournamentCallback handles the reply.
     */
    final void fetchRecentTournament() {
        JSONObject userObj = new JSONObject();
        try {
            userObj.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
        } catch (Exception et) {
            // the request is still sent, without the device key
        }
        AppHelper.callApi("Tournament", "get-recent-tournament", userObj + "", logTag, getApplicationContext(), new TournamentCallback(this));
    }

    /**
     * Header index 0 is the header view that bindHeaderViews searches, so this must run before any
     * header field is used. A tap on the header container closes the drawer before opening the
     * profile screen.
     */
    private void setupNavigationHeader(){
        navigationHeaderView = navigationView.getHeaderView(0);
        navigationHeaderContainer = navigationHeaderView.findViewById(R.id.navigation_header_container);
        bindHeaderViews();

        navigationHeaderContainer.setOnClickListener(v -> {
            drawer.closeDrawer(Gravity.START);
            openProfileScreen();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbed_dashboard_main);
        ButterKnife.bind(this);
        preferences = getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin = preferences.getBoolean("sp_is_admin", false);

        // Shown and dismissed at once so the field is non-null for the isShowing check in
        // onActivityResult.
        loadingDialog = ProgressDialog.show(this, "", "Loading..Wait..", true);
        loadingDialog.dismiss();

        badgeSelectionFlag = preferences.getString("openBadgeSelectionFragment", "");
        isAdmin = preferences.getBoolean("sp_is_admin", false);
        // Only an empty cached referral URL triggers a new short-link request; a cached one is
        // reused across launches.
        referralUrl = preferences.getString("sp_referral_url", "");
        if (referralUrl.equals("")) {
            shareScorecardLink("http://www.scorecard.example/images/logo.png");
        }

        initCricspaceState();
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        Intent intent = getIntent();
        // The setup runnable gets the launch intent and runs on a new thread, so its work runs
        // alongside the rest of onCreate and is not ordered with it.
        new Thread(new DashboardSetupRunnable(this, intent)).start();

        cameraCardView = findViewById(R.id.cameraman_layout_id);

        // These fields must be read before setupNavigationHeader below, because bindHeaderViews
        // copies them into the header views.
        userId = preferences.getString("USER_ID", "0");
        userAge = preferences.getString("USER_AGE", "");
        userFullName = preferences.getString("USER_FULL_NAME", "");
        profileImageUrl = preferences.getString("DP_URL", "");
        lottieState = preferences.getString("crickspace_lottiy_animation", "");
        app = (MyApp) getApplicationContext();
        tracker = app.getGlobalTracker();

        // Captured once per creation; syncFbToken compares this value with the stored one on every
        // resume.
        fbToken = FirebaseInstanceId.getInstance().getToken();

        // Set back to false in onPause only when the activity is finishing.
        MyApp.active = true;
        fetchBranchCredits();
        // The long-lived receivers are registered once per creation and removed in
        // unregisterAllReceivers; the match and tournament receivers are handled separately in
        // onResume.
        registerAllReceivers();

        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        drawer.addDrawerListener(new DrawerSlideListener(this));

        setupNavigationHeader();

        // When the launch intent carries post_id, no fragment is placed in container_new here.
        // Otherwise the cricspace feature flag chooses between DashboardFragment and fetching the
        // recent tournament.
        if (!intent.hasExtra("post_id")) {
            if (AppHelper.isCricspaceVisible(getApplicationContext())) {
                if (pendingMapAction.equals("openMapPage")) {
                    replaceContainerFragment(DashboardFragment.newInstance(pendingMapAction, 1));
                    pendingMapAction = "";
                } else {
                    replaceContainerFragment(DashboardFragment.newInstance("", 0));
                }

            } else {
                fetchRecentTournament();
            }

        }

        // The same show-once logic as showLiveStreamSheet: an earlier sheet is dismissed and
        // nothing is shown while finishing. The streamingId and matchId extras are passed as the
        // two arguments.
        if (intent.hasExtra("OPEN_VIDE_LIVE_ACTIVITY") && intent.getExtras().getString("OPEN_VIDE_LIVE_ACTIVITY").equals("open_video_live_activity")) {
            String streamId = intent.getExtras().getString("streamingId");
            String streamMsg = intent.getExtras().getString("matchId");

            try {
                if (!isFinishing()) {
                    if (liveStreamSheet != null) {
                        liveStreamSheet.dismiss();
                    }

                    liveStreamSheet = LiveStreamBottomSheet.newInstance(streamId, streamMsg);
                    liveStreamSheet.show(getSupportFragmentManager(), liveStreamSheet.getTag());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        initPlaceholderViews();

        camera_cancel.setOnClickListener(v -> {
            cameraCardView.setVisibility(View.GONE);
        });
        txt_cameraman_start.setOnClickListener(new BroadcastControlListener(this));

        // Subscribes to the "LIVE" topic in the production environment and to "TESTING" otherwise;
        // the result is only logged.
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic(AppHelper.environment == AppHelper.ENV_PRODUCTION ? "LIVE" : "TESTING").addOnCompleteListener((OnCompleteListener<Void>) task -> {
            if (!task.isSuccessful())
                Log.e("fcm topic", "not added");
            else
                Log.e("fcm topic", "added");
        });

        AppHelper.trackScreen(getApplication(), "Tabbed Dashboard ");
    }

    /**
     * setIntent is not called, so getIntent() still returns the launch intent after a new one
     * arrives. The first new intent goes to handleNotificationIntent, and every one goes to
     * handleDeepLink.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!deepLinkHandled) {
            handleNotificationIntent(intent);
            deepLinkHandled = true;
        }
        handleDeepLink(intent);
    }

    /**
     * Removes the per-resume registrations and location updates, then does the finishing-only
     * cleanup: the long-lived receivers, the active flag, the socket and queued requests tagged
     * logTag. isResumed is cleared before super, so dialog dismissals after this point do not
     * re-register the update receivers.
     */
    @Override
    protected void onPause() {
        if (connectivityReceiver != null) {
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        unregisterTournamentUpdates();
        unregisterMatchUpdates();

        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }

        if(isFinishing()){
            unregisterAllReceivers();
            MyApp.active = false;

            app.disconnectSocket();
            RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(logTag);
        }

        isResumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // unregisterAllReceivers may already have run in onPause; LocalBroadcastManager ignores a
        // receiver it no longer holds, so the second call removes nothing.
        unregisterAllReceivers();
        super.onDestroy();
    }

    /**
     * Removes the six receivers from registerAllReceivers plus startCameraReceiver. The match and
     * tournament update receivers are not in this list; onPause removes them.
     */
    void unregisterAllReceivers(){
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(profileImageReceiver);
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(eventsUpdateReceiver);
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(openSuccessReceiver);
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(liveStreamerReceiver);
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(startCameraReceiver);
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(openCricspaceReceiver);
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(addAgeReceiver);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Values are stored as decimal strings, so a latitude of 12.97 is saved as "12.97" under
        // "sp_mylat".
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("sp_mylat", "" + latitude);
            editor.putString("sp_mylong", "" + longitude);
            editor.apply();
        } catch (Exception e) {
            Log.e(logTag, "err" + e);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1234 is handled. A grant starts the same two provider updates as
        // startLocationTracking; a denial does nothing here, and the next onResume asks again.
        if (requestCode == 1234) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Log.d("gps", "Location permission granted");
                try {
                    locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    locationManager.requestLocationUpdates("network", 0L, 0.0F, this);
                    locationManager.requestLocationUpdates("gps", 5000L, 5.0F, this);
                } catch (SecurityException e) {
                    Log.d("gps", "Location permission did not work!");
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetPendingState();
        resumeUpdates();

        // Any drawer left open when the screen was paused is closed on return.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }

        // The connectivity and camera receivers are registered on every resume. Only the
        // connectivity one is removed in each onPause; the camera one is removed right before
        // it is registered here and by unregisterAllReceivers.
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(startCameraReceiver);
        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(startCameraReceiver, new IntentFilter("START_CAMERA"));

        registerMatchUpdates();
        registerTournamentUpdates();

        syncFbToken();
        fetchNotificationCount();
        AppHelper.trackScreen(getApplication(), "Dashboard Activity");

        app.connectSocket();
        // isResumed turns true only at the end of onResume, after the receivers and the socket,
        // and false in onPause before super. showScoringOrToss and onDismissed rely on it.
        isResumed = true;

        try {
            // USER_AGE is read again on every resume so the header shows the current stored value,
            // using the same empty-or-"0" rule as bindHeaderViews.
            userAge = preferences.getString("USER_AGE", "");
            if (!userAge.equals("") && !userAge.equals("0")) {
                userAgeView.setText(", " + userAge);
            }
        } catch (Exception e) {
            // the header may not be ready yet
        }

        startLocationTracking();
    }

    public void resumeUpdates() {
    }

    @Override
    public void onPostChanged(int postId,Post updatedPost) {
        onClose();
    }

    @Override
    public Post getPost() {
        // Returns the stored post once and clears it, so each post clicked is handed out a single
        // time.
        if (pendingPost != null) {
            Post post = pendingPost;
            pendingPost = null;
            return post;
        }
        return null;
    }

    /**
     * Builds the body by string concatenation with the points quoted, e.g. 15 gives
     * "REWARD_POINTS":"15"; DashboardApiCallback handles the reply.
     */
    void updateRewardPoints(int rewardPoints) {
        String userObject = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\", ";
        userObject += "\"REWARD_POINTS\":\"" + rewardPoints + "\"";
        userObject += "}";

        AppHelper.callApi("Users", "update-user-reward-points", userObject, logTag, getApplicationContext(), new DashboardApiCallback(this));
    }

    public void enableDrawer() {
        setDrawerEnabled(true);
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and ignores swipes, which is used while post
     * editors or detail screens are on top.
     */
    public void setDrawerEnabled(boolean enabled) {
        drawer.setDrawerLockMode(
                enabled
                        ? DrawerLayout.LOCK_MODE_UNLOCKED
                        : DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        );
    }

    public void disableDrawer() {
        setDrawerEnabled(false);
    }

    @Override
    public void onTextAction(String postId, int postType) {
        // The drawer stays locked while the post editor is stacked over the feed;
        // showCricspaceFeed unlocks it again.
        disableDrawer();

        AddPostFragment fragment = AddPostFragment.newInstance(postId, String.valueOf(postType));
        showFragment(fragment, "CricSpace Fragment");
    }

    /**
     * Back handling in order: the post editor is replaced by a fresh DashboardFragment; listed
     * detail fragments pop through the default back stack; an open drawer closes;
     * DashboardFragment may return to its first page; and only then does the double-press exit
     * apply.
     */
    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container_new);
        if(f instanceof AddPostFragment){
            replaceContainerFragment(DashboardFragment.newInstance("", 0));
            return;
        }
        if (f instanceof CommandForPostFragment
                || f instanceof PostLikedUserListFrag
                || f instanceof MyRequestFragment
                || f instanceof com.brinerio.gsem.dashboard.MatchDetailsViewFragment
                || f instanceof TournamentManageFrag
                || f instanceof TournamentCreateSuccessfulFrag) {

            super.onBackPressed();
        } else if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            if (f instanceof DashboardFragment) {
                // backToFirstPage returning true means the dashboard moved to its first page
                // itself, so the press is used up and the exit countdown is not started.
                if(((DashboardFragment) f).backToFirstPage())
                    return;
            }

            if (exitPending) {
                super.onBackPressed();
            } else {
                exitPending = true;
                showToast("Please click again to exit");
                new Handler().postDelayed(() -> exitPending = false, 2000);
            }
        }
    }

    @Override
    public void onProfile() {
        openProfileScreen();
    }

    @Override
    public void onGoRequested() {
        MyRequestFragment fragment = new MyRequestFragment();
        showFragment(fragment, "request");
    }

    /**
     * The arguments are ignored and a fresh AddPostFragment is stacked. onMediaSelected,
     * onFloatClick and the "add_post" feed action all route here with nulls.
     */
    @Override
    public void onProfileClick(Fragment fragment, View transitionRoot, View shareRoot) {
        disableDrawer();

        AddPostFragment addPostFragment = new AddPostFragment();
        showFragment(addPostFragment, "CricSpace Fragment");
    }

    /**
     * The header is rebound on every open, so name, age, image and feature-flag visibility reflect
     * current values.
     */
    public void openNavigationDrawer() {
        setupNavigationHeader();
        drawer.openDrawer(Gravity.START);
    }

    public void showCricspaceFeed() {
        // Replaces the container without a back stack entry and unlocks the drawer that post
        // screens had locked.
        replaceContainerFragment(new DashboardFragment());
        enableDrawer();
    }

    public void openCreateTeamSheet() {
        // Both create sheets are not cancelable. create_team gets an empty bundle, while
        // create_match_time gets null.
        onboardingDialog = OnboardingFragment.newInstance("create_team", "", new Bundle());
        onboardingDialog.show(getSupportFragmentManager(), "create_team dialog");
        onboardingDialog.setCancelable(false);
    }

    public void openCreateMatchSheet() {
        onboardingDialog = OnboardingFragment.newInstance("create_match_time", "", null);
        onboardingDialog.show(getSupportFragmentManager(), "bottomsheet dialog");
        onboardingDialog.setCancelable(false);
    }

    public void openViewTournament() {
        Intent i = new Intent(getApplicationContext(), SecondaryActivity.class);
        i.putExtra("page_type", 156);
        startActivity(i);
    }

    /**
     * Uses add, not replace, so the previous fragment stays underneath. The tag doubles as the
     * back stack name, and back presses pop it. Exceptions are caught and printed, such as the
     * IllegalStateException that commit throws after the state has been saved.
     */
    public void showFragment(Fragment fragment, String backStackName) {
        try{
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.container_new, fragment, backStackName);
            fragmentTransaction.addToBackStack(backStackName);
            fragmentTransaction.commit();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 without RESULT_OK opens RetryActivity under code 103. Results for 103 and 104 are
        // ignored, settings (53771) with RESULT_OK finishes this screen, and a returning
        // ScoreActivity (53772) blocks reopening it for 6000 ms.
        if (requestCode == 101) {
            if (resultCode != RESULT_OK) {
                startActivityForResult(new Intent(this, RetryActivity.class), 103);
            }
        } else if (requestCode == 104 || requestCode == 103) {
            // results for these request codes need no handling
        } else if (requestCode == 53771) {
            if (resultCode == RESULT_OK) {
                this.finish();
            }
        } else if (requestCode == 53772) {
            scoreActivityEnabled = false;
            new Handler().postDelayed(() -> {
                scoreActivityEnabled = true;
            }, 6000);
        } else if (requestCode == progressRequestCode) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    /**
     * Every menu item only closes the drawer; returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * TeamDataCallback receives the user id, match id and name so the reply can be matched to the
     * request.
     */
    public void fetchMatchScoreDetails(int matchId, final int userId, String name) {
        String matchObject = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\",";
        matchObject += "\"MATCH_ID\":\"" + String.valueOf(matchId) + "\"";
        matchObject += "}";

        AppHelper.callApi("MatchScore", "match-score-details", matchObject, logTag, getApplicationContext(), new TeamDataCallback(this, userId, matchId, name));
    }

    /**
     * A null bundle gives an empty match type and the non-tournament path. For "TOURNAMENT"
     * nothing happens while finishing or paused. Otherwise the "TOSS_COMPLETED_" + matchId
     * preference (match 57 reads "TOSS_COMPLETED_57") decides between a non-cancelable toss dialog
     * and ScoreActivity.
     */
    void showScoringOrToss(String flag, Bundle bundle) {
        String matchType = "";
        if(bundle != null){
            matchType = bundle.getString("matchType");
        }
        if(matchType != null && matchType.equals("TOURNAMENT")) {
            String tournId = "" + bundle.getInt("tournId");
            int matchId = bundle.getInt("matchId");

            try {
                if (!isFinishing() && isResumed) {
                    boolean isTossCompleted = preferences.getBoolean("TOSS_COMPLETED_" + matchId, false);
                    if (!isTossCompleted) {
                        if (tossDialog != null) {
                            tossDialog.dismiss();
                        }

                        tossDialog = GoForTossFragment.newInstance(tournId, matchId);
                        tossDialog.show(getSupportFragmentManager(), "");
                        tossDialog.setCancelable(false);
                        // Tournament updates stop after the toss dialog is shown. They come back
                        // when registerTournamentUpdates runs from onResume or onDismissed.
                        unregisterTournamentUpdates();

                    } else {
                        // Unlike handleScoreIntent, a call that arrives during the 6000 ms lock
                        // sets scoreActivityEnabled back to true, so the next call here opens the
                        // score screen even inside the window.
                        if (scoreActivityEnabled) {
                            if (tossDialog != null) {
                                tossDialog.dismiss();
                            }

                            Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
                            intent.putExtra("MATCH_ID", matchId);
                            startActivityForResult(intent, 53772);
                            scoreActivityEnabled = false;
                            new Handler().postDelayed(() -> scoreActivityEnabled = true, 6000);
                        } else {
                            scoreActivityEnabled = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("exception in", e.getMessage());
            }
        } else {
            try {
                // Any earlier scoring dialog is dismissed first, so at most one is shown from
                // here. A toss_match dialog is cancelable and leaves match updates running; any
                // other flag gives a non-cancelable dialog and pauses match updates until
                // onDismissed.
                if(scoringDialog != null){
                    scoringDialog.dismiss();
                }
                scoringDialog = DialogScoringFragment.newInstance(flag, "", bundle);
                scoringDialog.show(getSupportFragmentManager(), "onboard scoring dialog");

                if (flag.equals("toss_match")) {
                    scoringDialog.setCancelable(true);
                } else {
                    scoringDialog.setCancelable(false);
                    unregisterMatchUpdates();
                }
            } catch (Exception e) {
                Log.e("excep", "" + e);
            }
        }
    }

    /**
     * The show*Sheet methods read "addressId" and "address" from the marker JSON. A missing key
     * throws a JSONException that is logged, and no sheet appears.
     */
    void showTeamDetailsSheet(JSONObject tag) {
        try {
            TeamDetailsFragment sheet = TeamDetailsFragment.newInstance(tag.getInt("addressId"), tag.getString("address"), 0, "addressId");
            sheet.show(getSupportFragmentManager(), "BOTTOM_SHEET_TEAM_REQUEST");
        } catch (Exception e) {
            Log.e("excep", "bottom sheet " + e);
        }
    }

    void showPlayerDetailsSheet(JSONObject tag) {
        try {
            PlayerDetailsFragment sheet = PlayerDetailsFragment.newInstance(tag.getString("addressId"), tag.getString("address"), 0, "addressId");
            sheet.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            Log.e("excep", "bottom sheet " + e);
        }
    }

    void showTournamentListSheet(JSONObject tag) {
        try {
            TournamentLisBottomSheetFragment newFragment = TournamentLisBottomSheetFragment.newInstance(tag.toString(), "");
            newFragment.show(getSupportFragmentManager(), "BOTTOM_SHEET_TOURNAMENT_LIST");
        } catch (Exception e) {
            Log.e("excep", "bottom sheet " + e);
        }
    }

    /**
     * Same fragment and tag as showNearMatches; the two differ only in the last argument,
     * defaultPageSize here and defaultSpacing there.
     */
    void showAddressMatches(JSONObject tag) {
        try {
            com.brinerio.gsem.dashboard.MatchDetailsFragment newFragment = com.brinerio.gsem.dashboard.MatchDetailsFragment.newInstance(tag.getString("addressId"), tag.getString("address"), 0, "addressId", AppConstants.defaultPageSize);
            newFragment.show(getSupportFragmentManager(), "BOTTOM_SHEET_MATCHES_REQUEST");
        } catch (Exception e) {
            Log.e("excep", "bottom sheet " + e);
        }
    }

    void showNearMatches(JSONObject tag) {
        try {
            com.brinerio.gsem.dashboard.MatchDetailsFragment newFragment = com.brinerio.gsem.dashboard.MatchDetailsFragment.newInstance(tag.getString("addressId"), tag.getString("address"), 0, "addressId", AppConstants.defaultSpacing);
            newFragment.show(getSupportFragmentManager(), "BOTTOM_SHEET_MATCHES_REQUEST");
        } catch (Exception e) {
            Log.e("excep", "bottom sheet " + e);
        }
    }

    @Override
    public void onDone() {
        // Sets the "openBadgeSelectionFragment" preference that onCreate reads into
        // badgeSelectionFlag on the next creation.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("openBadgeSelectionFragment", "yes");
        editor.apply();
    }

    /**
     * Unregistering first means repeated calls from onResume and onDismissed leave a single
     * registration. Local broadcasts would otherwise reach the receiver once per registration.
     */
    void registerMatchUpdates() {
        unregisterMatchUpdates();
        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(matchUpdatesReceiver, new IntentFilter("receive_match_updates"));
    }

    void registerTournamentUpdates() {
        unregisterTournamentUpdates();
        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(tournamentUpdatesReceiver, new IntentFilter("receive_tourn_updates"));
    }

    /**
     * The null check guards only the field; calling this while the receiver is not registered
     * removes nothing, which is why the register methods can call it first.
     */
    void unregisterMatchUpdates() {
        if (matchUpdatesReceiver != null) {
            android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(matchUpdatesReceiver);
        }
    }

    void unregisterTournamentUpdates() {
        if (tournamentUpdatesReceiver != null) {
            android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(tournamentUpdatesReceiver);
        }
    }

    void showPaymentResultDialog(int result, String msg) {
        // Results 2 and 3 show nothing. 0 opens the success join flow, and any other value, e.g.
        // 1, opens the oops flow. The bundle uses the current tournamentId, playerCount,
        // teamListJson and entryFees fields, with IS_PIN_EXIST fixed to 1.
        if (result == 3 || result == 2) {
            // no dialog for these results
        } else {
            try {

                Bundle bundle = new Bundle();
                bundle.putInt("TOURNAMENT_ID", tournamentId);
                bundle.putInt("IS_PIN_EXIST", 1);
                bundle.putInt("PLAYER_COUNT", playerCount);
                bundle.putString("TEAM_LIST", teamListJson.toString());
                bundle.putString("ENTRY_FEES", entryFees);
                bundle.putString("MSG", msg);
                bundle.putInt("RESULT", result);

                TournamentJoinParentFragment fragment = TournamentJoinParentFragment.newInstance((result == 0) ? "payment_success_join_tournament" : "payment_oops_join_tournament", "", bundle);
                fragment.show(getSupportFragmentManager(), "popup dialog");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "" + e, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Opens the team sheet by team id, with an empty address.
     */
    @Override
    public void onTeamSelected(int teamId) {
        TeamDetailsFragment match = TeamDetailsFragment.newInstance(0, "", teamId, "teamId");
        match.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onLikersRequested(int teamId, String type) {
    }

    @Override
    public void onPostLiked(String itemId, int position) {
    }

    @Override
    public void onPlayerClick() {
        openProfileScreen();
    }

    /**
     * Starts SecondaryActivity with no page_type extra.
     */
    final void openProfileScreen() {
        Intent i = new Intent(getApplicationContext(), SecondaryActivity.class);
        startActivity(i);
    }

    /**
     * MatchResultCallback receives the original intent along with the match id, so the reply can
     * be paired with that intent's extras.
     */
    void fetchMatchTypeStatus(Intent intent) {
        int matchId = intent.getIntExtra("matchId", 0);

        String userObject = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\", ";
        userObject += "\"MATCH_ID\":\"" + matchId + "\"";
        userObject += "}";

        AppHelper.callApi("Match", "get-match-type-status", userObject, logTag, getApplicationContext(), new MatchResultCallback(this, intent, matchId));
    }

    @Override
    public void onPostClick(Post post) {
        pendingPost = post;

    }

    @Override
    public void onPostQuit() {
        showCricspaceFeed();
    }

    /**
     * receiverId is parsed as an int before comparing, so "007" is compared as "7". A non-numeric
     * id throws NumberFormatException. The signed-in user opens their own profile, and anyone else
     * gets a player sheet.
     */
    @Override
    public void onPostShared(String receiverId, String receiverName, String personId) {
        int personIdInt = Integer.parseInt(receiverId);
        if (preferences.getString("USER_ID", "0").equalsIgnoreCase(Integer.toString(personIdInt))) {
            openProfileScreen();
        } else {
            PlayerDetailsFragment fragment = PlayerDetailsFragment.newInstance("0","",personIdInt,"userId");
            fragment.show(getSupportFragmentManager(),"");
        }
    }

    @Override
    public void onTeamSelected(String text) {
    }

    @Override
    public void onBackToMenu() {
        openNavigationDrawer();
    }

    /**
     * Opens a non-cancelable challenge sheet with the match id and team player count.
     * onRequestAction forwards its three ids here in the same order.
     */
    @Override
    public void onMatchSelected(int matchId, int teamId, int playerCount) {
        Bundle bundle = new Bundle();
        bundle.putString("FLAG", "Challenge");
        bundle.putInt("MATCHID", matchId);
        bundle.putInt("TEAM_PLAYER_COUNT", playerCount);
        onboardingDialog = OnboardingFragment.newInstance("challenge_team", "", bundle);
        onboardingDialog.show(getSupportFragmentManager(), "onboard dialog");
        onboardingDialog.setCancelable(false);
    }

    @Override
    public void close() {
        showCricspaceFeed();
    }

    @Override
    public void onBackToSecondary() {
    }

    @Override
    public void onPostMedia(String savedPath, String notes, Bitmap previewBitmap, File shareFile) {
    }

    @Override
    public void onTeamSelected() {
    }

    @Override
    public void onMediaSelected(Bitmap bitmap, File file, String imageUrl, Bitmap thumbnail) {
        // The media is held until the getters below read it. The bitmap and file getters clear
        // their field after one read, while the path and display bitmap stay until the next
        // selection.
        shareBitmap = bitmap;
        shareFile = file;
        shareUrl = imageUrl;
        contentBitmap = thumbnail;
        onProfileClick(null, null, null);

    }

    @Override
    public void onNext() {
        onboardingDialog = OnboardingFragment.newInstance("create_team", "", null);
        onboardingDialog.show(getSupportFragmentManager(), "bottomsheet dialog");
        onboardingDialog.setCancelable(false);
    }

    @Override
    public Bitmap getSelectedBitmap() {
        Bitmap bitmapToSend = shareBitmap;
        shareBitmap = null;
        return bitmapToSend;
    }

    @Override
    public File getSelectedFile() {
        File fileToSend = shareFile;
        shareFile = null;
        return fileToSend;
    }

    @Override
    public String getMediaPath() {
        return shareUrl;
    }

    @Override
    public Bitmap getDisplayBitmap() {
        return contentBitmap;
    }

    @Override
    public void onBackToProfile() {
        onBackPressed();
    }

    @Override
    public void onTeamNameChanged(String name) {
    }

    @Override
    public void onLoadingChanged(boolean flag) {
    }

    @Override
    public void onDismissed() {
        // Re-registers only while resumed; when paused, onResume registers both receivers anyway,
        // so nothing is lost by skipping.
        if (isResumed) {
            registerMatchUpdates();
            registerTournamentUpdates();
        }

    }

    @Override
    public void onFragmentInteraction(String id, String type) {
        Intent intent = new Intent(getApplicationContext(), SecondaryActivity.class);
        intent.putExtra("page_type", 150);
        intent.putExtra("tournId", id);
        intent.putExtra("userType", type);
        intent.putExtra("tournType", "host");
        startActivity(intent);
    }

    @Override
    public void onEntryFeesSet(String tournamentId, String userType) {
        TournamentManageFrag fragment = TournamentManageFrag.newInstance(tournamentId, userType, "profile");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment is stacked with tag logTag under the back stack name "tournamentDetail", so
        // onBackPressed pops it through the default path.
        fragmentTransaction.add(R.id.container_new, fragment, logTag);
        fragmentTransaction.addToBackStack("tournamentDetail");
        fragmentTransaction.commit();
    }

    @Override
    public void onTossRequested(int batOrBowl) {
        // The status update uses the toss fields left by the last handleScoreIntent, along with
        // this user's id and the requested bat or bowl choice.
        if(scoringDialog!=null) {
            scoringDialog.dismiss();
        }
        app.sendMatchStatusUpdate(batOrBowl, userId, "toss_match", mWonId, wonTeamName, tossDecision, tossWonTeamObject);
    }

    @Override
    public void onGroupIdChanged(int userId) {
        // The stored USER_ID is parsed as an int, defaulting to "0", and compared with the given
        // id to pick the own profile or a player sheet.
        if (Integer.parseInt(preferences.getString("USER_ID", "0")) == userId) {
            openProfileScreen();
        } else {
            PlayerDetailsFragment fragment = PlayerDetailsFragment.newInstance("0", "", userId, "userId");
            fragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onPlayerSelected(int playerId) {
        if (Integer.parseInt(preferences.getString("USER_ID", "0")) == playerId) {
            openProfileScreen();
        } else {
            PlayerDetailsFragment fragment = PlayerDetailsFragment.newInstance("0", "", playerId, "userId");
            fragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void goBack() {
    }

    @Override
    public void onTossDone() {
    }

    @Override
    public void onDismissed(int type) {
    }

    @Override
    public void onTournamentIdChanged(String tournamentId) {
        Intent intent = new Intent(getApplicationContext(), SecondaryActivity.class);
        intent.putExtra("TOURNAMENT_ID", tournamentId);
        intent.putExtra("page_type", 170);
        startActivity(intent);

    }

    @Override
    public void onPostsRequested() {
        // Puts a fresh dashboard feed in place without a back stack entry and dismisses the lottie
        // overlay for good.
        replaceContainerFragment(DashboardFragment.newInstance("", 0));
        hideLottieAnimation();
    }

    @Override
    public void onTeamStatusChanged(String tournamentId, boolean canJoin) {
        Intent intent = new Intent(getApplicationContext(), SecondaryActivity.class);
        intent.putExtra("page_type", 133);
        // tournamentId must be numeric for parseInt. IS_TOURNAMENT_ADMIN is true only when both
        // canJoin and isAdmin are true. The page opens with a fade-in and fade-out animation.
        intent.putExtra("TOURNAMENT_ID", Integer.parseInt(tournamentId));
        intent.putExtra("IS_TOURNAMENT_ADMIN", canJoin && isAdmin);
        Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.fade_in, R.anim.fade_out).toBundle();
        startActivity(intent, bndlanimation);
    }

    @Override
    public void onTournamentVerified(int tournamentId, int isPinExist, JSONObject teamListJson, int playerCount, String entryFees) {
        Bundle bundle = new Bundle();
        bundle.putInt("TOURNAMENT_ID", tournamentId);
        bundle.putInt("IS_PIN_EXIST", isPinExist);
        bundle.putInt("PLAYER_COUNT", playerCount);
        bundle.putString("TEAM_LIST", teamListJson.toString());
        bundle.putString("ENTRY_FEES", entryFees);
        bundle.putString("DIALOG_FLAG", "TournamentDetails");

        // Only the exact strings "0" and "0.00" count as free entry and go to team selection; any
        // other value, e.g. "0.0" or "100", goes to the login flow.
        String flag = (entryFees.equalsIgnoreCase("0") || entryFees.equalsIgnoreCase("0.00")) ? "select_team_join_tournament" : "login_join_tournament";

        TournamentJoinParentFragment fragment = TournamentJoinParentFragment.newInstance(flag, "", bundle);
        fragment.show(getSupportFragmentManager(), "popup dialog");
    }

    @Override
    public void onCommentSelected(int postId) {
        showCricspaceFeed();
    }

    /**
     * isNew picks container_new over container. Neither path adds a back stack entry, so back does
     * not return to the replaced fragment.
     */
    public void replaceFragment(Fragment fragment, boolean isNew) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (isNew) {
                fragmentTransaction.replace(R.id.container_new, fragment, logTag);
            } else {
                fragmentTransaction.replace(R.id.container, fragment, logTag);
            }

            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No back stack entry is added, so the replaced fragment is dropped and back presses do not
     * return to it.
     */
    public void replaceContainerFragment(Fragment fragment) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container_new, fragment, logTag);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClose() {
        onBackPressed();
    }

    /**
     * Called once from onCreate. Unlike registerMatchUpdates it does not unregister first, so each
     * call adds a registration.
     */
    void registerAllReceivers(){
        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(profileImageReceiver, new IntentFilter("updateEditedProfileImage"));
        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(openSuccessReceiver, new IntentFilter("open_success"));

        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(eventsUpdateReceiver, new IntentFilter("receive_events_update"));
        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(liveStreamerReceiver, new IntentFilter("receive_live_steamer"));

        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(openCricspaceReceiver, new IntentFilter("OpenCricSpace"));
        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(addAgeReceiver, new IntentFilter("add_Age"));
    }

    @Override
    public void onSelectionAction(int rowIndex, String postOwnerId, int postType, String postText, int fragmentNumber) {
        disableDrawer();

        int postOwner = Integer.parseInt(postOwnerId);
        preferences.getString("USER_ID", "0");
        // A new CommandForPostFragment is stacked only when one is not already the top fragment,
        // so repeated taps do not stack copies. postOwnerId must be numeric, since parseInt above
        // runs first.
        if (!(getSupportFragmentManager().findFragmentById(R.id.container_new) instanceof CommandForPostFragment)) {
            CommandForPostFragment commandForPostFragment = CommandForPostFragment.newInstance(String.valueOf(rowIndex), postOwnerId, postType, postText, "", "", String.valueOf(fragmentNumber));
            showFragment(commandForPostFragment, "CricSpace Fragment");
        }
        Intent intent = new Intent(this, SecondaryActivity.class);
    }

    @Override
    public void onPostDetailAction(int rowIndex, String postUserId, int postType, int typeId, int likeCount, String postImageUrl, int dislikeCount) {
        // Always stacks a new comment fragment, with the numeric post details passed as strings.
        CommandForPostFragment commandForPostFragment = CommandForPostFragment.newInstance(String.valueOf(rowIndex), userId, postType, String.valueOf(typeId), String.valueOf(likeCount), postImageUrl, String.valueOf(dislikeCount));
        showFragment(commandForPostFragment, "CricSpace Fragment");
    }

    @Override
    public void onTournamentStatusChanged(int tournamentId, boolean isJoined) {
        Intent intent = new Intent(this, TournamentDetailsViewActivity.class);
        intent.putExtra("TOURNAMENT_ID", tournamentId);
        intent.putExtra("CAN_JOIN", isJoined);
        startActivity(intent);
    }

    @Override
    public void onPostAction(int rowIndex, int id, int otherControlId, String otherControlText) {
        // Compares the stored user id as a string with the given id, e.g. stored "42" and id 42
        // open the own profile; any other id gets a player sheet.
        if (preferences.getString("USER_ID", "0").equalsIgnoreCase(Integer.toString(id))) {
            openProfileScreen();
        } else {
            PlayerDetailsFragment fragment = PlayerDetailsFragment.newInstance("0", "", id, "userId");

            fragment.show(getSupportFragmentManager(), "");
        }
    }

    private void showOnboardingDialog() {
        // The default step is "step_to_team" and "step_to_dashboard" means onboarding is finished.
        // The sheet appears only while DashboardFragment is on page 1, with "select_team" for the
        // team step and "near_match" for any other step.
        String step = preferences.getString("sp_stepname", "step_to_team");

        if (step == null || step.equals("step_to_dashboard")) {
            return;
        }
        boolean isTeamStep = step.equals("step_to_team");
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container_new);
        if (frag instanceof DashboardFragment) {
            int cricspacePage = ((DashboardFragment) frag).getCurrentPage();

            if (cricspacePage == 1) {
                String flag = isTeamStep ? "select_team" : "near_match";
                onboardingDialog = OnboardingFragment.newInstance(flag, "", new Bundle());
                onboardingDialog.show(getSupportFragmentManager(), "onboard dialog");
                onboardingDialog.setCancelable(false);
            }
        }
    }

    @Override
    public void onFeedAction(String action, String content, JSONObject jsonObject) {
        try {
            // Routes by screen tag and then by content string; unknown values are ignored. For the
            // dashboard, the drawer lock follows the "drawer" flag, and position 1 triggers
            // onboarding, hides the lottie overlay and broadcasts "fabOpen". A missing JSON key
            // ends handling with the exception printed.
            if (action.equals(AppHelper.DASHBOARD_TAG)) {
                setDrawerEnabled(jsonObject.getBoolean("drawer"));
                if (jsonObject.getInt("position") == 1) {
                    showOnboardingDialog();
                    hideLottieAnimation();
                    android.support.v4.content.LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("fabOpen"));

                }
            } else if (action.equals(AppHelper.CRICSPACE_POST_LIST_TAG)) {
                if (content.equals("open_drawer")) {
                    openNavigationDrawer();
                } else if (content.equals("add_post")) {
                    onProfileClick(null, null, null);
                }
            } else if (action.equals(AppHelper.MAP_FRAGMENT_TAG)) {
                if (content.equals("create_match")) {
                    openCreateMatchSheet();
                } else if (content.equals("create_team")) {
                    openCreateTeamSheet();
                } else if (content.equals("view_tournament")) {
                    openViewTournament();
                } else if (content.equals("open_drawer")) {
                    openNavigationDrawer();
                } else if (content.equals("open_cricspace")) {
                    slideToCricspace();
                } else if (content.equals("open_match_marker")) {
                    showAddressMatches(jsonObject);
                } else if (content.equals("fixed_match_marker")) {
                    showNearMatches(jsonObject);
                } else if (content.equals("tournament_marker")) {
                    showTournamentListSheet(jsonObject);
                } else if (content.equals("player_marker")) {
                    showPlayerDetailsSheet(jsonObject);
                } else if (content.equals("team_marker")) {
                    showTeamDetailsSheet(jsonObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScreenAction(String screen, String action, JSONObject data) {
        // Screen actions share the feed routing, with the screen as the action tag.
        onFeedAction(screen, action, data);
    }

    @Override
    public void onFloatClick() {
        onProfileClick(null, null, null);
    }

    @Override
    public void onPostOpened() {
        disableDrawer();
    }

    @Override
    public void onRequestAction(int id, int reqId, int posId) {
        onMatchSelected(id, reqId, posId);
    }

    /**
     * Both update receivers pause while a sheet is up; onDetailsShown and onShown reuse this, and
     * the dismiss callbacks go through onDismissed to restore them.
     */
    @Override
    public void onSheetShown() {
        unregisterMatchUpdates();
        unregisterTournamentUpdates();
    }

    @Override
    public void onSheetDismissed() {
        onDismissed();
    }

    @Override
    public void onDetailsShown() {
        onSheetShown();
    }

    @Override
    public void onDetailsDismissed() {
        onDismissed();
    }

    @Override
    public void onShown() {
        onSheetShown();
    }

    @Override
    public void getMyTournaments() {
        showFragment(MyTournamentListFragment.newInstance("", ""), "myTournaments");
    }

    @Override
    public void onPopupDismissed(int position) {
        onDismissed(position);
    }

    @Override
    public void onSelectionMade(String items, String type) {
    }

    @Override
    public void onPlayersSelected(String value, int position) {
    }

    /**
     * Category and action are sent as one event.
     */
    void trackEvent(String category, String action) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        eventBuilder.setAction(action);
        eventBuilder.setCategory(category);
        tracker.send(eventBuilder.build());
    }

}
