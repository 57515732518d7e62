/*
 * Hosts one fragment container. onCreate picks the first screen from the int page_type extra, or
 * shows MyProfileFragment when the launch has no extras or has a NOTIFICATION_TYPE extra. After
 * that, the listener callbacks it implements swap fragments through replaceFragment or
 * showFragment, show dialog fragments, start another SecondaryActivity with a new page_type, or
 * finish with a result written into launchIntent. handleScoreIntent reads a scoring step from an
 * intent, fills shared team fields such as teamsJson and wonTeamId, and then calls
 * showScoringOrToss, fetchMatchTeams or fetchMatchScoreDetails, or launches ScoreActivity. Local
 * broadcast receivers follow onResume and onPause, and the dialogShown and canOpenScoring flags
 * gate re-registration and repeated ScoreActivity launches.
 */
package com.brinerio.gsem;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubePlayer;
import com.brinerio.dya.R;
import com.brinerio.gsem.cricspace.AddPostFragment;
import com.brinerio.gsem.cricspace.CommandForPostFragment;
import com.brinerio.gsem.cricspace.CricSpaceFeed.InningsBeginsFragment;
import com.brinerio.gsem.cricspace.LiveVideosFragment;
import com.brinerio.gsem.cricspace.Post;
import com.brinerio.gsem.cricspace.PostLikedUserListFrag;
import com.brinerio.gsem.dashboard.MatchDetailsViewFragment;
import com.brinerio.gsem.dashboard.MyProfileFragment;
import com.brinerio.gsem.dashboard.PlayerDetailsFragment;
import com.brinerio.gsem.dashboard.TeamDetailsFragment;
import com.brinerio.gsem.gallery.GalleryDetailFragment;
import com.brinerio.gsem.gallery.GalleryFragment;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.match.FragmentQuickMatchSelectTeam;
import com.brinerio.gsem.match.QuickMatchFrag;
import com.brinerio.gsem.match.TournamentAddTeamFrag;
import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.brinerio.gsem.profile.MyTournamentListFragment;
import com.brinerio.gsem.quickmatch.QuickMathFragment;
import com.brinerio.gsem.scoring.DialogScoringFragment;
import com.brinerio.gsem.scoring.FullScoreCardFragment;
import com.brinerio.gsem.scoring.PlayerScoreCard;
import com.brinerio.gsem.scoring.ScoreActivity;
import com.brinerio.gsem.scoring.SelectScorePlayersFragment;
import com.brinerio.gsem.scoring.ViewScoreFragment;
import com.brinerio.gsem.scoring.WagonWheelFilterFragment;
import com.brinerio.gsem.scoring.WagonWheelFragment;
import com.brinerio.gsem.team.TeamDetailFrag;
import com.brinerio.gsem.tournament.PlayerStatisticsFragment;
import com.brinerio.gsem.tournament.PointTableFragment;
import com.brinerio.gsem.tournament.TournamentListFragment;
import com.brinerio.gsem.tournament.TournamentManageFrag;
import com.brinerio.gsem.tournament.TournamentParentFragment;
import com.brinerio.gsem.tournament.TournamentTeamsAdapter;
import com.brinerio.gsem.tournamentMatch.CustomFixturesFragment;
import com.brinerio.gsem.tournamentMatch.FixtureGraphFragment;
import com.brinerio.gsem.tournamentMatch.FragmentBestBatsman;
import com.brinerio.gsem.tournamentMatch.FragmentBestFielder;
import com.brinerio.gsem.tournamentMatch.FragmentHighestScore;
import com.brinerio.gsem.tournamentMatch.FragmentLeaderBoardBestBowler;
import com.brinerio.gsem.tournamentMatch.FragmentLeaderBoardFour;
import com.brinerio.gsem.tournamentMatch.FragmentLeaderBoardSix;
import com.brinerio.gsem.tournamentMatch.FragmentMostValuablePlayer;
import com.brinerio.gsem.tournamentMatch.GoForTossFragment;
import com.brinerio.gsem.tournamentMatch.LeagueFixturesFragment;
import com.brinerio.gsem.tournamentMatch.TournamentMatchFixturesFragment;
import com.brinerio.gsem.utils.MyProfileTeam;
import com.brinerio.gsem.utils.MyProfilevideos;
import com.brinerio.gsem.utils.UserFollowersFragment;
import com.brinerio.gsem.utils.UserFollowingFragment;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each implemented interface lets a hosted fragment or dialog call back here. Callbacks either
 * replace the container fragment, layer a fragment or dialog on top, start a fresh
 * SecondaryActivity with a page_type, or finish with a result. Several have empty bodies, so those
 * events change nothing in this activity.
 */
public class SecondaryActivity extends BaseActivity implements FragmentQuickMatchSelectTeam.TeamSelectionListener,
        MyProfileFragment.OnProfileActionListener, UserFollowingFragment.BackListener,
        UserFollowersFragment.FollowersActionListener, ProfileMatchesFragment.ProfileMatchesCallback,
        OnboardingFragment.OnboardingDismissListener, MyTournamentListFragment.FragmentInteractionListener,
        TournamentManageFrag.OnFragmentInteractionListener, TournamentParentFragment.ParentCallbacks,
        DialogScoringFragment.ScoringDialogHost, MyProfileTeam.TeamActionListener, TeamDetailsFragment.TeamDetailsListener,
        TeamDetailFrag.TeamDetailListener, AddPostFragment.OnFragmentInteractionListener, PlayerDetailsFragment.PlayerDetailsListener,
        MyProfilevideos.VideosActionListener, TournamentMatchFixturesFragment.TournamentFixturesListener, MyRequestFragment.ProfileListener,
        FixtureGraphFragment.OnFragmentInteractionListener, LiveStreamBottomSheet.Listener,
        GoForTossFragment.OnGoForTossInteractionListener, SelectScorePlayersFragment.PlayersSelectedListener,
        LiveVideosFragment.OnFragmentInteractionListener,CommandForPostFragment.OnPostActionListener, QuickMathFragment.OnQuickMathDoneListener, WagonWheelFragment.OnWagonWheelInteractionListener ,QuickMatchFrag.QuickMatchCallbacks,
        TournamentTeamsAdapter.TeamItemTag, PointTableFragment.OnPointTableListener,
        LeagueFixturesFragment.OnTeamSelectListener, PostLikedUserListFrag.OnFragmentInteractionListener,
        PlayerStatisticsFragment.OnStatisticsListener, GalleryFragment.ImageSelectListener,
        TournamentListFragment.TournamentListListener, com.brinerio.gsem.tournamentJoin.TournamentJoinParentFragment.TournamentJoinCallback,
        ViewScoreFragment.ViewScoreBackListener,
        WagonWheelFilterFragment.OnFilterInteractionListener {

    // Set next to many replaceFragment calls but not all of them: pages 133, 55555 and 160, for
    // example, leave it unchanged. It is therefore not a record of what R.id.container holds, and
    // onBackPressed looks the fragment up by container id instead.
    Fragment currentFragment;
    // Read once in onCreate. A missing page_type key gives 0, which selects case 0 and shows
    // MyProfileFragment.
    int pageType = 0;
    MyApp app;
     // userId stays "0" until onCreate reads USER_ID from prefs after the page switch.
     // handleScoreIntent compares it as a string against ids taken from intents.
     String userId = "0", postId = "";
    SharedPreferences prefs;
    // At most one scoring dialog is tracked. showScoringOrToss dismisses the previous one before
    // creating the next, and onTossRequested and the toss_completed path dismiss it before moving
    // on.
    DialogScoringFragment scoringDialog;
    int postPosition;
    // The toss dialog for tournament matches. showScoringOrToss dismisses any earlier one before
    // showing a new one or opening ScoreActivity.
    GoForTossFragment tossFragment;

    // Shared between showScoringOrToss and handleScoreIntent. After each ScoreActivity launch it
    // is false for 6000 ms, and a Handler then sets it back to true.
    boolean canOpenScoring = true;
    LiveStreamBottomSheet liveStreamSheet;
    // Passed to YouTubePlayerSupportFragment.initialize when page 135 is opened.
    private final static String youtubeApiKey = AppHelper.pendingMessage;
    YouTubePlayer youtubePlayer;
    // resumed is true between onResume and onPause; onDismissed re-registers receivers only while
    // it holds. dialogShown is set by showScoringOrToss and cleared only in onDismissed.
    private boolean resumed = false, dialogShown = false;
    // A system-wide receiver rather than a local one. It is registered with registerReceiver in
    // onResume and removed with unregisterReceiver in onPause.
    NetworkChangeReceiver connectivityReceiver = new NetworkChangeReceiver();

    // Loaded from sp_is_admin in onCreate before the page switch, because pages 133 and 55555 read
    // it there. Defaults to false.
    private boolean isAdmin = false;

    // tournamentId is set only by page 2; the open-post fields are set only by page 122. Elsewhere
    // they keep these initial values.
    String tournamentId, openUserId = "", openPostId = "", postType = "", newsUrl = "", postOwnerId = "";

    // Listens for the local action receive_match_updates, and only while registerMatchUpdates has
    // registered it.
    private BroadcastReceiver matchUpdateReceiver = new SecondaryIntentReceiver(this);
    private String screenName = "secondary activity";
    String pendingText, pendingValue;
    Intent launchIntent;
    // Starts empty. onMatchCreated replaces it, and page 129 and back presses from
    // FragmentQuickMatchSelectTeam build QuickMatchFrag from whatever it holds.
    Bundle quickMatchBundle = new Bundle();
    boolean isPending;
    // Handles the local START_CAMERA action, registered in onResume and removed in onPause.
    private BroadcastReceiver cameraReceiver = new SecondaryStreamReceiver(this);

    private BroadcastReceiver liveScoreReceiver = new MatchIdReceiver(this);

    JSONObject matchDataJson = new JSONObject();
    YouTubePlayer.PlaybackEventListener playerListener = new SecondaryYoutubeStateListener(this);
    final YouTubePlayer.PlayerStateChangeListener playerCallback = new YoutubePlayerCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary);

        // prefs must be set before isAdmin and userId are read. It is also used later by
        // showScoringOrToss and the player callbacks.
        prefs = getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin = prefs.getBoolean("sp_is_admin", false);

        launchIntent = getIntent();

        Bundle extras = launchIntent.getExtras();


        // Without extras, or with NOTIFICATION_TYPE, the profile is shown and the page_type switch
        // below is skipped. This method does not read the notification's post extras; only
        // onNewIntent hands an intent to openPostFromIntent.
        if (extras == null ) {
            onProfile();
        } else if(launchIntent.hasExtra("NOTIFICATION_TYPE")){
            onProfile();
        }

        if (extras != null && !launchIntent.hasExtra("NOTIFICATION_TYPE")) {
            pageType = extras.getInt("page_type");
            // Each page_type must be sent with extras of exactly the type read here, because
            // Bundle getters return null or 0 when a key holds another type. TOURNAMENT_ID, for
            // example, is an int for 10 and 133 but a String for 55555, matching the intents built by
            // onStatusChanged and onEntryFeesSet.
            switch (pageType) {
                case 10: {
                    // A missing TOURNAMENT_ID gives getInt 0, so the id passed becomes "0".
                    TournamentManageFrag tournamentManageFrag = TournamentManageFrag.newInstance("" + extras.getInt("TOURNAMENT_ID"),
                            extras.getString("USER_TYPE", ""), extras.getString("From"));
                    currentFragment = tournamentManageFrag;
                    replaceFragment(tournamentManageFrag, "Manage Fragment", false);
                    break;
                }
                case 133: {
                    int hubTournamentId = extras.getInt("TOURNAMENT_ID");
                    boolean isTournamentAdmin = extras.getBoolean("IS_TOURNAMENT_ADMIN");
                    // The admin view needs both the stored sp_is_admin flag and the extra.
                    // onStatusChanged(int, boolean) has already combined the same flag into the
                    // extra, so either one being false gives "player".
                    TournamentManageFrag hubFrag = TournamentManageFrag.newInstance("" + hubTournamentId,
                            isAdmin && isTournamentAdmin ? "admin" : "player", "SecondaryActivity");
                    replaceFragment(hubFrag, "host", false);
                    break;
                }
                // The leaderboard pages read tournamentId, with a lower-case t, as an int. If it
                // is missing the fragment gets 0.
                case 163:
                    FragmentLeaderBoardFour fragmentLeaderBoardFour = FragmentLeaderBoardFour.newInstance(extras.getInt("tournamentId"));
                    currentFragment = fragmentLeaderBoardFour;
                    replaceFragment(fragmentLeaderBoardFour, "fours", false);
                    break;
                case 164:
                    FragmentLeaderBoardSix fragmentLeaderBoardSix = FragmentLeaderBoardSix.newInstance(extras.getInt("tournamentId"));
                    currentFragment = fragmentLeaderBoardSix;
                    replaceFragment(fragmentLeaderBoardSix, "sixes", false);
                    break;
                // If TOURNAMENT_ID was put as an int, getString returns null here.
                case 55555:
                    TournamentManageFrag tournamentManageFrag2 = TournamentManageFrag.newInstance(extras.getString("TOURNAMENT_ID"),
                            isAdmin ? "admin" : "player", "");
                    replaceFragment(tournamentManageFrag2, "host", false);
                    break;
                case 165:
                    FragmentHighestScore fragmentHighestScore = FragmentHighestScore.newInstance(extras.getInt("tournamentId"));
                    currentFragment = fragmentHighestScore;
                    replaceFragment(fragmentHighestScore, "Highest Score", false);
                    break;
                case 158:
                    FragmentMostValuablePlayer fragmentMostValuablePlayer = FragmentMostValuablePlayer.newInstance(extras.getInt("tournamentId"));
                    currentFragment = fragmentMostValuablePlayer;
                    replaceFragment(fragmentMostValuablePlayer, "MVP", false);
                    break;

                case 162:
                    FragmentBestBatsman fragmentBestBatsman = FragmentBestBatsman.newInstance(extras.getInt("tournamentId"));
                    currentFragment = fragmentBestBatsman;
                    replaceFragment(fragmentBestBatsman, "Best Batsman", false);
                    break;
                case 159:
                    FragmentLeaderBoardBestBowler fragmentLeaderBoardBestBowler = FragmentLeaderBoardBestBowler.newInstance(extras.getInt("tournamentId"));
                    currentFragment = fragmentLeaderBoardBestBowler;
                    replaceFragment(fragmentLeaderBoardBestBowler, "Best Bowler", false);
                    break;
                case 161:
                    FragmentBestFielder fragmentBestFielder = FragmentBestFielder.newInstance(extras.getInt("tournamentId"));
                    currentFragment = fragmentBestFielder;
                    replaceFragment(fragmentBestFielder, "Best Fielder", false);
                    break;
                // Page 150 reads tournId, userType and tournType as Strings; any missing key
                // passes null.
                case 150:
                    TournamentManageFrag tournamentManageFrag3 = TournamentManageFrag.newInstance(extras.getString("tournId"),
                            extras.getString("userType"),extras.getString("tournType"));
                    currentFragment = tournamentManageFrag3;
                    replaceFragment(tournamentManageFrag3, "tournament manage", false);
                    break;
                // The container is replaced by ViewScoreFragment. A back press while it is shown
                // finishes the activity directly in onBackPressed.
                case 160:
                    String matchId = extras.getString("MATCH_ID");
                    String tournId = extras.getString("TOURN_ID");
                    ViewScoreFragment viewScoreFragment = ViewScoreFragment.newInstance(tournId, matchId);
                    replaceFragment(viewScoreFragment, "view score", false);
                    break;
                case 167:
                    replaceFragment(GalleryDetailFragment.newInstance("", "", "", ""), "gallery", false);
                    break;
                case 166:
                    replaceFragment(GalleryFragment.newInstance("", "0"), "gallery", false);
                    break;
                // On a fresh launch onMatchCreated has not run yet, so QuickMatchFrag gets the
                // empty initial bundle.
                case 129:
                    currentFragment = QuickMatchFrag.newInstance("quick match", quickMatchBundle);
                    replaceFragment(currentFragment, "quick match", false);
                    break;

                case 170:
                    PointTableFragment pointTableFragment = PointTableFragment.newInstance(extras.getString("TOURNAMENT_ID"), "profile");
                    replaceFragment(pointTableFragment, "pointtable", false);
                    break;
                case 146:
                    currentFragment = TournamentAddTeamFrag.newInstance(extras.getString("tournamentID"), extras.getInt("playerPerTeam"),
                            extras.getString("fixtureType"), null);
                    replaceFragment(currentFragment, "", false);
                    break;
                case 149:
                    currentFragment = LeaderBoardFragment.newInstance("", "");
                    replaceFragment(currentFragment, "", false);
                    break;
                case 156:
                    String fragmentTag = "tournament list";
                    currentFragment = TournamentListFragment.newInstance("", "");
                    replaceFragment(currentFragment, fragmentTag, false);
                    break;
                // Pages 2524, 131 and 2 all show a fixtures screen under the tag "profile". Only
                // page 2 also keeps the id in tournamentId.
                case 2524:
                    currentFragment = CustomFixturesFragment.newInstance(extras.getString("tournId"), "show", extras.getBoolean("isCancelled"));
                    replaceFragment(currentFragment, "profile", false);
                    break;
                case 131:
                    currentFragment = LeagueFixturesFragment.newInstance(extras.getString("tournId"), "show", extras.getBoolean("isCancelled"));
                    replaceFragment(currentFragment, "profile", false);
                    break;
                case 2:
                    tournamentId = extras.getString("tournId");
                    currentFragment = TournamentMatchFixturesFragment.newInstance(tournamentId, "show", extras.getBoolean("isCancelled"));
                    replaceFragment(currentFragment, "profile", false);
                    break;
                case 3:
                    currentFragment = LiveVideosFragment.newInstance("", "");
                    replaceFragment(currentFragment, "profile", false);
                    break;
                case 157:
                    currentFragment = MyProfileFragment.newInstance(true);
                    replaceFragment(currentFragment, "profile", false);
                    break;
                // The profile fills the container, and PlayerDetailsFragment is shown as a dialog
                // above it, with INITIATED_BY in the player-id position. If that extra is missing
                // the id is 0.
                case 123:
                    replaceFragment(new MyProfileFragment(), "profile", false);
                    PlayerDetailsFragment.newInstance("0", "", extras.getInt("INITIATED_BY"), "userId").show(getSupportFragmentManager(), "");
                    break;
                // openPostFromIntent builds exactly this intent. position defaults to -1 when
                // absent, and openUserId fills both the second and the last argument of
                // CommandForPostFragment.
                case 122:
                    openUserId = extras.getString("userId");
                    openPostId = extras.getString("postID");
                    newsUrl = extras.getString("newsURL");
                    postType = extras.getString("postType");
                    postOwnerId = extras.getString("postUserId");
                    postPosition = extras.getInt("position", -1);
                    currentFragment = CommandForPostFragment.newInstance(openPostId, openUserId, postPosition,
                            "", "", "", openUserId);
                    replaceFragment(currentFragment, "Open Post", false);
                    break;
                case 121:
                    currentFragment = new AddPostFragment();
                    replaceFragment(currentFragment, "Add Post", false);
                    break;
                case 136:
                    // postId is read as an int, and onLikersRequested puts it as an int.
                    replaceFragment(PostLikedUserListFrag.newInstance(String.valueOf(extras.getInt("postId")),
                            extras.getString("reactionType")), "CricSpace Fragment", false);
                    break;
                case 135:
                    YouTubePlayerSupportFragment playerFragment = YouTubePlayerSupportFragment.newInstance();
                    FragmentTransaction playerTransaction = getSupportFragmentManager().beginTransaction();
                    // The player goes into R.id.frame_fragment, not R.id.container. The
                    // replaceFragment call after the fall-through swaps only R.id.container, so
                    // the player stays.
                    playerTransaction.add(R.id.frame_fragment, playerFragment);
                    playerTransaction.commit();
                    // The outcome of initialization comes back through
                    // SecondaryYoutubeInitListener, not through this method.
                    playerFragment.initialize(youtubeApiKey, new SecondaryYoutubeInitListener(this));
                    // continues into the innings page as well
                case 169:
                    // MATCH_ID is read as an int here. TEAM A and TEAM B are keys that contain
                    // spaces and must be matched exactly.
                    InningsBeginsFragment inningsBeginsFragment = InningsBeginsFragment.newInstance(
                            extras.getInt("MATCH_ID"),
                            extras.getString("TEAM A"),
                            extras.getString("TEAM B"),
                            extras.getString("TEAM_A_NAME"),
                            extras.getString("TEAM_B_NAME"),
                             extras.getString("TEAMWON_ID"));
                    currentFragment = inningsBeginsFragment;
                    replaceFragment(inningsBeginsFragment, "innings fragment", false);
                    break;

                // The filter screen reports back through onFilterApply, which finishes this
                // activity with a result.
                case 174:
                    replaceFragment(WagonWheelFilterFragment.newInstance(extras.getString("MatchID"), ""), "wagon-wheel-filter", false);
                    break;
                case 147:
                    currentFragment = TournamentManageFrag.newInstance(extras.getString("tournamentID"),
                            "", "");
                    replaceFragment(currentFragment, "tournament manage", false);
                    break;

                // MatchId is read as an int, unlike the String MatchID used by page 174.
                case 172:
                    currentFragment =  WagonWheelFragment.newInstance(extras.getString("BatsManName"), extras.getString("Run"), extras.getString("OnSideOrOffSide"), extras.getInt("MatchId"));
                    replaceFragment(currentFragment, "wagon wheel", false);
                    break;
                case 130:
                    currentFragment = FullScoreCardFragment.newInstance(extras.getInt("match_id"), false, null);
                    replaceFragment(currentFragment, "full-score-card-new", false);
                    break;
                // A missing coordinate gives getDouble 0.0.
                case 128:
                    currentFragment = LocalMatchesFragment.newInstance(extras.getDouble("latitude"), extras.getDouble("longitude"));
                    replaceFragment(currentFragment, "Local Matches", false);
                    break;
                case 0:
                    replaceFragment(new MyProfileFragment(), "profile", false);
                    break;
                // An unknown page_type with extras present adds no fragment, so the container
                // stays empty.
                default:
                    break;
            }

        }
        // A new thread is started on every onCreate, after the first fragment transaction has been
        // committed.
        new Thread(new SecondaryActivityDelayedTask(this)).start();
        userId = prefs.getString("USER_ID", "0");
        // The cast needs the application object to be a MyApp; anything else throws
        // ClassCastException.
        app = (MyApp) getApplicationContext();
        // Registered once per instance here and removed in onPause when the activity is
        // finishing, or in onDestroy otherwise. Live-score dialogs can therefore still be
        // requested while the activity is paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(liveScoreReceiver, new IntentFilter("LIVE_SCORE_DIALOG"));

        AppHelper.trackScreen(getApplication(), "Secondary Activity");
    }

    @Override
    protected void onDestroy() {
        // LocalBroadcastManager ignores a receiver that is not registered. The second removal
        // after onPause has already removed it on finishing is therefore harmless.
        if (liveScoreReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(liveScoreReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // launchIntent is not replaced here. Results set later in onFilterApply and the
        // wagon callbacks still go into the intent from onCreate.
        openPostFromIntent(intent);
    }

    // post_id is preferred over postId. If the value was put as a non-String, getStringExtra gives
    // null and the equals call throws. The empty catch swallows that, so nothing opens.
    void openPostFromIntent(Intent intent) {
        try {
            if (intent.hasExtra("NOTIFICATION_TYPE") && (intent.hasExtra("post_id") || intent.hasExtra("postId"))) {
                if(intent.hasExtra("post_id")) postId = intent.getStringExtra("post_id");
                else if(intent.hasExtra("postId")) postId = intent.getStringExtra("postId");
                if(!postId.equals("")) {
                    // Opens the post as page 122 in a new SecondaryActivity and finishes this one.
                    // postOwnerId is whatever this instance held, which is empty unless it was
                    // itself opened on page 122.
                    Intent start_post_intent = new Intent(SecondaryActivity.this, SecondaryActivity.class);
                    start_post_intent.putExtra("page_type", 122);
                    start_post_intent.putExtra("userId", userId);
                    start_post_intent.putExtra("postID", postId);
                    start_post_intent.putExtra("postUserId", postOwnerId);
                    start_post_intent.putExtra("position", -1);
                    startActivity(start_post_intent);
                    SecondaryActivity.this.finish();
                }
            }
        } catch (Exception ignored) {
        }
    }

    // onDetailsShown, onLoadingChanged and onDetailsDismissed have empty bodies, so those fragment
    // events change nothing here.
    @Override
    public void onDetailsShown() {
    }

    @Override
    public void onLoadingChanged(boolean value) {
    }

    @Override
    public void onDetailsDismissed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Match updates register here only when no scoring dialog is marked as shown. Tournament
        // updates register every time.
        registerMatchUpdates();
        registerTournamentUpdates();
        LocalBroadcastManager.getInstance(this).registerReceiver(cameraReceiver, new IntentFilter("START_CAMERA"));
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    void registerMatchUpdates() {
        // While a scoring dialog is shown this does nothing, so match-update broadcasts are not
        // received during the dialog's steps. onDismissed clears the flag and calls this
        // again.
        if(!dialogShown) {
            // Same unregister-then-register pattern as registerTournamentUpdates, so several calls
            // keep a single registration.
            unregisterMatchUpdates();
            LocalBroadcastManager.getInstance(this).registerReceiver(matchUpdateReceiver,
                    new IntentFilter("receive_match_updates"));
        }
    }

    void unregisterMatchUpdates() {
        if (matchUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(matchUpdateReceiver);
        }
    }

    @Override
    protected void onPause() {
        // Every receiver registered in onResume is removed here, so broadcasts on these actions
        // are not handled while the activity is paused.
        unregisterTournamentUpdates();
        unregisterMatchUpdates();
        resumed = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cameraReceiver);

        // liveScoreReceiver stays registered across pause and resume; it is removed on the last
        // pause before finishing, or in onDestroy.
        if (this.isFinishing()) {
            if (liveScoreReceiver != null)
                LocalBroadcastManager.getInstance(this).unregisterReceiver(liveScoreReceiver);
        }

        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch keeps that from breaking onPause.
        if (connectivityReceiver != null) {
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    public void onMatchCreated(Bundle args) {
        // The arguments are stored so that a later back press from the select-team screen can
        // rebuild QuickMatchFrag with them.
        quickMatchBundle = args;
        currentFragment = FragmentQuickMatchSelectTeam.newInstance("quick match", quickMatchBundle);
        currentFragment.setArguments(quickMatchBundle);
        replaceFragment(currentFragment, "quick match", false);
    }

    // Sends the match id as a String under match_id with step Live_score. Unlike
    // showScoringOrToss, it leaves scoringDialog, dialogShown and match-update registration
    // untouched.
    void showLiveScoreDialog(int matchId) {
        Bundle args = new Bundle();
        args.putString("match_id", matchId + "");
        DialogFragment scoreDialog = DialogScoringFragment.newInstance("Live_score", "", args);
        scoreDialog.show(getSupportFragmentManager(), "onboard scoring dialog");
        scoreDialog.setCancelable(true);
    }

    @Override
    public void onNext() {

        // The create_team onboarding sheet is not cancelable, so it must close itself.
        DialogFragment onboardingFragment = OnboardingFragment.newInstance("create_team", "", (Bundle) null);
        onboardingFragment.show(getSupportFragmentManager(), "bottomsheet dialog");
        onboardingFragment.setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        // Looks up the fragment now in R.id.container. Because commits run later, a replace
        // committed just before may not be visible yet.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
        // finish() does not return early. An AddPostFragment matches none of the branches below
        // either, so it also reaches super.onBackPressed().
        if (f instanceof AddPostFragment) {
            finish();
        }
        if (f instanceof QuickMatchFrag) {
            ((QuickMatchFrag) f).onBackPressed();
        } else if(f instanceof FragmentQuickMatchSelectTeam) {
            // Rebuilt from quickMatchBundle, so the arguments last given to onMatchCreated carry
            // back.
            currentFragment = QuickMatchFrag.newInstance("quick match", quickMatchBundle);
            replaceFragment(currentFragment, "quick match", false);
        } else if (f instanceof ViewScoreFragment) {
            finish();
        } else super.onBackPressed();
    }

    // goBack, onBack, onRefresh, onBackRequested, onBackToMenu, onBackToSecondary, onPostQuit,
    // onPostAdded and onBackToProfile all funnel into onBackPressed, so its fragment-type rules
    // apply to each of them.
    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onPostOpened() {
        finish();
    }

    // Adds on top of the current fragment rather than replacing it, and always records a back
    // stack entry. A back press then pops it and shows the fragment underneath again.
    public void showFragment(Fragment toFragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, toFragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    // Only when isNotInStack is true is the tag also passed to addToBackStack(tag) before commit. Callers pass
    // true for followers, following, requests, gallery detail, the point table and
    // onFragmentInteraction.
    public void replaceFragment(Fragment toFragment, String tag, boolean isNotInStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // With isNotInStack false, the replaced fragment is removed for good. A back press then
        // falls to super.onBackPressed, which leaves the activity when the back stack is empty.
        transaction.replace(R.id.container, toFragment, tag);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (isNotInStack)
            transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void onPostShared(String type, String id, String name) {
    }

    @Override
    public void onPlayersSelected(String text, int intId) {
    }

    @Override
    public void onPopupDismissed(int pos) {
    }

    // The pageType and postId arguments go to AddPostFragment, layered over the current screen
    // under the tag "CricSpace Fragment".
    @Override
    public void onPostLiked(String pageType, int postId) {
        AddPostFragment addPostFragment = AddPostFragment.newInstance(pageType, String.valueOf(postId));
        showFragment(addPostFragment, "CricSpace Fragment");
    }

    @Override
    public void getMyTournaments() {
        showFragment(MyTournamentListFragment.newInstance("", ""), "myTournaments");
    }

    @Override
    public void onTeamNameChanged(String name) {
    }

    public void showManageTournament(String tournType) {
        // tournType is passed in the tournament-id position. String.valueOf turns a null String
        // into "null".
        currentFragment = TournamentManageFrag.newInstance(String.valueOf(tournType), "", "");
        replaceFragment(currentFragment, "Manage Fragment", false);
    }

    @Override
    public void onFilterApply(String type, String idRet) {
        // The type match ignores case and type must not be null. For example, ("Player", "42")
        // stores Type "Player" and PlayersId "42". Any type other than team or player stores the
        // id as MatchId.
        if (type.equalsIgnoreCase("team")) {
            launchIntent.putExtra("Type", type);
            launchIntent.putExtra("TeamId", idRet);
        } else if (type.equalsIgnoreCase("player")) {
            launchIntent.putExtra("Type", type);
            launchIntent.putExtra("PlayersId", idRet);
        } else {
            launchIntent.putExtra("Type", type);
            launchIntent.putExtra("MatchId", idRet);
        }
        // Sets RESULT_OK with launchIntent and finishes, so the screen that started this one gets
        // Type plus one id extra.
        setResult(RESULT_OK, launchIntent);
        finish();
    }

    @Override
    public void onRefresh(){onBackPressed();}

    @Override
    public void onGoRequested(){
        // On the back stack, so a back press returns to the previous fragment.
        replaceFragment(new MyRequestFragment(), "request", true);

    }


    // Result for the wagon-wheel caller: Type "addAxis" with xAxis and yAxis, while
    // onBackToScoreCard sends "noAxis". Both carry wagonSettingsUpdated.
    @Override
    public void onAddScore(String xAxis, String yAxis,
                                    boolean wagonSettingsUpdated) {
        // The flag is put before Type so that both result kinds carry it.
        launchIntent.putExtra("wagonSettingsUpdated", wagonSettingsUpdated);
        launchIntent.putExtra("Type", "addAxis");
        launchIntent.putExtra("xAxis", xAxis);
        launchIntent.putExtra("yAxis", yAxis);
        setResult(RESULT_OK, launchIntent);
        finish();
    }

    @Override
    public void onBackToScoreCard(boolean wagonSettingsUpdated) {
        launchIntent.putExtra("Type", "noAxis");
        launchIntent.putExtra("wagonSettingsUpdated", wagonSettingsUpdated);
        setResult(RESULT_OK, launchIntent);
        finish();
    }


    @Override
    public void onTossRequested(int matchId) {
        // Dismissed first so that the scoring dialog does not stay over the next step.
        if (scoringDialog != null) {
            scoringDialog.dismiss();
        }
        // Sends the team values last stored by handleScoreIntent. Before any such call they are 0,
        // "" and an empty JSONObject.
        app.sendMatchStatusUpdate(matchId, userId, "toss_match", wonTeamId, wonTeamName, tossInfo, teamsJson);
    }

    @Override
    public void onTeamSelected(int teamId) {
        // Shown as a dialog with an empty tag, so several can be opened at once.
        TeamDetailsFragment teamDetailsFragment = TeamDetailsFragment.newInstance(0, "", teamId, "teamId");
        teamDetailsFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onPlayerSelected(int playerId) {
        // parseInt throws NumberFormatException if USER_ID is not numeric. A match with the
        // player's own id, for example 57 == 57, shows the profile in the container; any other id
        // opens PlayerDetailsFragment as a dialog.
        if (Integer.parseInt(prefs.getString("USER_ID", "0")) == playerId) {
            replaceFragment(new MyProfileFragment(), "profile", false);
        } else {
            PlayerDetailsFragment playerDetailsFragment = PlayerDetailsFragment.newInstance("0", "", playerId, "userId");
            playerDetailsFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onGroupIdChanged(int playerId) {
        // Same id check as onPlayerSelected, but the user's own id starts a new SecondaryActivity
        // with page_type 0, which case 0 turns into MyProfileFragment.
        if (Integer.parseInt(prefs.getString("USER_ID", "0")) == playerId) {
            Intent in = new Intent(SecondaryActivity.this, SecondaryActivity.class);
            in.putExtra("page_type", 0);
            startActivity(in);
        } else {
            PlayerDetailsFragment playerDetailsFragment = PlayerDetailsFragment.
                    newInstance("0", "", playerId, "userId");
            playerDetailsFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onBackRequested() {
        onBackPressed();
    }

    @Override
    public void openRequests() {
        replaceFragment(new MyRequestFragment(), "request", true);
    }

    @Override
    public void onMatchSelected(int matchId, int matchType, int teamPlayerNum) {
        // The match id and player count travel in the bundle under MATCHID and TEAM_PLAYER_COUNT,
        // with FLAG set to Challenge.
        Bundle args = new Bundle();
        args.putString("FLAG", "Challenge");
        args.putInt("MATCHID", matchId);
        args.putInt("TEAM_PLAYER_COUNT", teamPlayerNum);
        // Not cancelable, like the create_team sheet in onNext.
        DialogFragment challengeTeam = OnboardingFragment.newInstance("challenge_team", "", args);
        challengeTeam.show(getSupportFragmentManager(), "onboard dialog");
        challengeTeam.setCancelable(false);
    }

    @Override
    public void onBackToMenu() {
        onBackPressed();
    }

    @Override
    public void onTournamentVerified(int teamAId, int teamBId, JSONObject jsonObject, int matchId, String tourType) {
        // The bundle keys follow the parameter positions: teamAId goes under TOURNAMENT_ID,
        // teamBId under IS_PIN_EXIST, matchId under PLAYER_COUNT and tourType under ENTRY_FEES.
        Bundle bundle = new Bundle();
        bundle.putInt("TOURNAMENT_ID", teamAId);
        bundle.putInt("IS_PIN_EXIST", teamBId);
        bundle.putInt("PLAYER_COUNT", matchId);
        bundle.putString("TEAM_LIST", jsonObject.toString());
        bundle.putString("ENTRY_FEES", tourType);
        bundle.putString("DIALOG_FLAG", "TournamentDetails");
        // tourType "0" or "0.00" selects select_team_join_tournament. Any other value, such as
        // "50" or "0.0", selects login_join_tournament. A null tourType throws.
        String flag = (tourType.equalsIgnoreCase("0") || tourType.equalsIgnoreCase("0.00")) ? "select_team_join_tournament" : "login_join_tournament";
        com.brinerio.gsem.tournamentJoin.TournamentJoinParentFragment.newInstance(flag, "", bundle).show(getSupportFragmentManager(), "popup dialog");
    }

    @Override
    public void onImageSelected(int albumId, String albumName, String count, String trackId) {
        // albumId becomes a String, and the detail screen goes on the back stack so a back press
        // returns to the gallery.
        GalleryDetailFragment galleryDetailFragment = GalleryDetailFragment.newInstance(
                String.valueOf(albumId), albumName, count, trackId);
        replaceFragment(galleryDetailFragment, "gallery detail", true);
    }


    @Override
    public void onPostChanged(int postID, Post post) {
        // postID and post are not used; the result is just a back press.
        onPostQuit();
    }

    @Override
    public void onTeamChanged(int matchID) {
        // The container is reset to the profile first, and the match details sheet is shown above
        // it. onCommentSelected does the same but sets no details listener.
        replaceFragment(new MyProfileFragment(), "profile", false);

        MatchDetailsViewFragment matchDetailsViewFragment = MatchDetailsViewFragment.newInstance(matchID, 0);
        matchDetailsViewFragment.setDetailsListener(new ChallengeTeamListener(this));
        matchDetailsViewFragment.show(getSupportFragmentManager(), "BOTTOM_SHEET_MATCHES_DETAILS");
    }

    @Override
    public void onCommentSelected(int matchID) {
        replaceFragment(new MyProfileFragment(), "profile", false);
        MatchDetailsViewFragment matchDetails = MatchDetailsViewFragment.newInstance(matchID, 0);
        matchDetails.show(getSupportFragmentManager(), "BOTTOM_SHEET_MATCHES_DETAILS");
    }

    @Override
    public void onBackToSecondary() {
        onBackPressed();
    }

    @Override
    public void onPostQuit() {
        onBackPressed();
    }

    @Override
    public void onPostAdded() {
        onBackPressed();
    }

    @Override
    public void onBackToProfile() {
        onBackPressed();
    }

    @Override
    public void onDismissed() {
        // A dialog closed while paused leaves dialogShown true. onResume then skips match updates
        // until a later onDismissed arrives while resumed.
        if (resumed) {
            dialogShown = false;
            registerMatchUpdates();
            registerTournamentUpdates();
        }
    }

    @Override
    public void onProfile() {
        replaceFragment(new MyProfileFragment(), "profile", false);
    }

    @Override
    public void showFollowers(int userId) {
        // The int parameter shadows the userId field and is turned into a String with "" + userId.
        // The list goes on the back stack.
        replaceFragment(UserFollowersFragment.newInstance("" + userId, ""), "userFollowers", true);
    }

    @Override
    public void showFollowing(int userId) {
        replaceFragment(UserFollowingFragment.newInstance("" + userId, ""), "userFollowing", true);
    }

    @Override
    public void onPostsRequested() {
        // The local broadcast reaches only receivers registered at that moment. It is sent before
        // the dashboard starts and this activity finishes.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("OpenCricSpace"));
        Intent in = new Intent(getApplicationContext(), TabbedDashboardActivity.class);
        in.putExtra("OPEN_CD_SPACE", "OPEN_CD_SPACE");
        startActivity(in);
        this.finish();
    }

    // onDismissed(int), onSelectionMade, onFixtureReset, onPointerCaptureChanged,
    // onTeamSelected(), onTossDone and onDone have empty bodies.
    @Override
    public void onDismissed(int status) {
    }

    @Override
    public void onSelectionMade(String items, String type) {
    }

    @Override
    public void onFixtureReset() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onTeamSelected() {

    }

    @Override
    public void onTossDone() {

    }

    @Override
    public void onDone() {

    }

    @Override
    public void onMatchSelected(String tournId) {
        // Uses the two-argument newInstance, so no isCancelled flag is passed, unlike page 2.
        currentFragment = TournamentMatchFixturesFragment.newInstance(tournId, "show");
        replaceFragment(currentFragment, "profile", false);
    }

    @Override
    public void onTeamSelected(String tournId) {
        currentFragment = FixtureGraphFragment.newInstance(tournId);
        replaceFragment(currentFragment, "profile", false);
    }

    @Override
    public void onTournamentIdChanged(String tournId) {
        PointTableFragment pointTableFragment = PointTableFragment.newInstance(tournId, "profile");
        // Goes on the back stack, unlike page 170, which opens the same point table without one.
        replaceFragment(pointTableFragment, "pointtable", true);
    }

    // getSelectedBitmap, getDisplayBitmap, getMediaPath and getSelectedFile all return null, so a
    // caller must handle null.
    @Override
    public Bitmap getSelectedBitmap() {
        return null;
    }

    @Override
    public Bitmap getDisplayBitmap() {
        return null;
    }

    @Override
    public String getMediaPath() {
        return null;
    }

    @Override
    public File getSelectedFile() {
        return null;
    }

    // Unregisters before registering, so repeated calls from onResume and onDismissed
    // keep a single registration.
    void registerTournamentUpdates() {
        unregisterTournamentUpdates();
        LocalBroadcastManager.getInstance(this).registerReceiver(tournamentReceiver,
                new IntentFilter("receive_tourn_updates"));
    }

    void unregisterTournamentUpdates() {
        if (tournamentReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(tournamentReceiver);
        }
    }

    void showScoringOrToss(String stepName, Bundle onboardArgs) {
        // matchType stays "" when onboardArgs is null. getString returns null for a missing key,
        // hence the null check that follows.
        String matchType = "";
        if (onboardArgs != null)
            matchType = onboardArgs.getString("matchType");
        // Only the exact value TOURNAMENT takes the toss or ScoreActivity branch; every other type
        // gets DialogScoringFragment. handleScoreIntent's toss bundle carries no tournId, so for
        // it getInt gives 0 and tournId becomes "0".
        if (matchType != null && matchType.equals("TOURNAMENT")) {
            String tournId = onboardArgs.getInt("tournId") + "";
            int matchId = onboardArgs.getInt("matchId");
            try {
                if (!this.isFinishing()) {
                    // The flag is stored per match, so match 812 reads TOSS_COMPLETED_812. When it
                    // is absent the toss dialog is shown.
                    if (prefs.getBoolean("TOSS_COMPLETED_" + matchId, false)) {
                        // canOpenScoring spaces ScoreActivity launches by 6000 ms. A call that
                        // arrives while it is false opens nothing and leaves it false until the
                        // window ends.
                        if (canOpenScoring) {
                            if (tossFragment != null) {
                                tossFragment.dismiss();
                            }

                            Intent in = new Intent(getApplicationContext(), ScoreActivity.class);
                            in.putExtra("MATCH_ID", matchId);
                            // The request code 53772 is the same one handleScoreIntent uses, so
                            // both launches return results the same way.
                            startActivityForResult(in, 53772);
                            canOpenScoring = false;
                            new Handler().postDelayed(() -> canOpenScoring = true, 6000);
                        }
                        else {
                            canOpenScoring = false;
                        }
                    } else {
                        if (tossFragment != null) {
                            tossFragment.isVisible();
                            tossFragment.dismiss();
                        }
                        // The earlier toss dialog was dismissed above, so only one is on screen.
                        // It is not cancelable and must close itself.
                        tossFragment =
                                GoForTossFragment.newInstance(tournId, matchId);
                        tossFragment.show(getSupportFragmentManager(), "");
                        tossFragment.setCancelable(false);

                        // dialogShown is not set on this path, so the next registerMatchUpdates
                        // call from onResume or onDismissed registers match updates again.
                        unregisterMatchUpdates();
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
                Log.d("exception in",e.getMessage());
            }
        } else {

            try {
                // The previous scoring dialog is replaced rather than stacked.
                if (scoringDialog != null) {
                    scoringDialog.dismiss();
                }
                scoringDialog =
                        DialogScoringFragment.newInstance(stepName, "", onboardArgs);
                scoringDialog.show(getSupportFragmentManager(), "onboard scoring dialog");
                // Makes registerMatchUpdates do nothing until onDismissed.
                dialogShown = true;

                // For "toss_match" the dialog gets setCancelable(true) and match updates stay registered.
                // Every other step gets setCancelable(false), and match updates are unregistered.
                if (stepName.equals("toss_match")) {
                    scoringDialog.setCancelable(true);
                } else {
                    scoringDialog.setCancelable(false);
                    unregisterMatchUpdates();
                }
            }
            catch (Exception e){
                Log.e("excep",""+e);
            }
        }
    }

    public void fetchMatchScoreDetails(int matchId, int batUserId, String stepName) {
        String url = "match-score-details";
        String serviceName = "MatchScore";

        // The request JSON is built by concatenation. For match 812 it reads
        // {"DEVICE_KEY":"<key>","MATCH_ID":"812"}, with the id sent as a string.
        String reqData = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\",";
        reqData += "\"MATCH_ID\":\"" + String.valueOf(matchId) + "\"";
        reqData += "}";

        // The reply goes to MatchTeamsResponseHandler along with batUserId, matchId and stepName;
        // this method returns before any reply arrives.
        AppHelper.callApi(serviceName, url, reqData, screenName,
                getApplicationContext(), new MatchTeamsResponseHandler(this, batUserId, matchId, stepName));
    }

    // The same request shape as fetchMatchScoreDetails, sent to get-match-teams.
    // TossWonTeamResponseHandler receives accessId and the toss winner id.
    private void fetchMatchTeams(int matchId, int accessId, int wonTeamId) {
        String url = "get-match-teams";
        String serviceName = "Match";
        String reqData = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext().getApplicationContext()) + "\",";
        reqData += "\"MATCH_ID\":\"" + String.valueOf(matchId) + "\"";
        reqData += "}";

        AppHelper.callApi(serviceName, url, reqData, screenName,
                getApplicationContext(), new TossWonTeamResponseHandler(this, accessId, wonTeamId, matchId));
    }

    void showLiveStreamSheet(String type, String matchId) {
        try {
            // Nothing is shown while finishing. An earlier sheet is dismissed, so at most one is
            // tracked.
            if (!this.isFinishing()) {
                if (liveStreamSheet != null) {
                    liveStreamSheet.dismiss();
                }
                liveStreamSheet = LiveStreamBottomSheet.newInstance(matchId, type);
                // getTag() is read before the sheet is added, so it gives null and the sheet is
                // shown without a tag.
                liveStreamSheet.show(getSupportFragmentManager(), liveStreamSheet.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentInteraction(String tournamentId, String userRole) {
        // userRole becomes the user type, "host" is the third argument, and the screen goes on the
        // back stack under tournManage.
        replaceFragment(TournamentManageFrag.newInstance(tournamentId, userRole,"host"), "tournManage", true);
    }

    // These match fields are filled by handleScoreIntent from the wonTeamObject JSON and read by
    // onTossRequested. They keep their last values across calls.
    String wonTeamName = "", tossInfo = "";
    int teamAScore = 0;
    int wonTeamId = 0;
    int lostTeamId = 0;
    int teamAId = 0;
    int teamAMatchId = 0;
    int teamBId = 0;
    int teamBMatchId = 0;
    int overCount = 0;
    int batUserId = 0;
    int scorerId = 0;
    JSONObject teamsJson = new JSONObject();
    // Handles receive_tourn_updates. It is created with the instance, before
    // registerTournamentUpdates can run.
    private BroadcastReceiver tournamentReceiver = new TossStepReceiver(this);


    // Each parse call clears its list first, so a list holds only the latest array.
    ArrayList<PlayerScoreCard> batters = new ArrayList<>();
    ArrayList<PlayerScoreCard> bowlers = new ArrayList<>();
    // The JSON keys go to setters as written: PLAYER_ID to setRuns, USER_ID to setBalls, and so
    // on. A missing key throws JSONException, and a non-numeric ECONOMY, RUNS, WICKETS or BALLS
    // string throws NumberFormatException. Either way the players parsed before the failure stay
    // in the list, and the error is rethrown as a plain Exception carrying only the message.
    void parseBowlers(JSONArray bowlersArray) throws Exception{
        try {
            bowlers.clear();
            for (int i = 0; i < bowlersArray.length(); i++) {
                JSONObject bowlersObject = bowlersArray.getJSONObject(i);
                PlayerScoreCard player = new PlayerScoreCard();
                player.setRuns(bowlersObject.getInt("PLAYER_ID"));
                player.setBalls(bowlersObject.getInt("USER_ID"));
                player.setWickets(bowlersObject.getInt("MATCH_TEAM_PLAYER_ID"));
                player.setPlayerId((bowlersObject.getString("FULL_NAME")));
                player.setTeamName(bowlersObject.getString("IMAGE_URL"));
                player.setStrikeRate(Float.valueOf(bowlersObject.getString("ECONOMY")));
                player.setEconomy(bowlersObject.getString("OVERS"));
                player.setFours(Integer.valueOf(bowlersObject.getString("RUNS")));
                player.setMaidens(Integer.valueOf(bowlersObject.getString("WICKETS")));
                player.setSixes(Integer.valueOf(bowlersObject.getString("BALLS")));
                player.setBowling(false);
                bowlers.add(player);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }
    // Same key mapping and failure rules as parseBowlers. STRIKER equal to 1 marks the striker,
    // and any other integer means not striker.
    void parseBatters(JSONArray bastersArray) throws Exception{
        try {
            batters.clear();
            for (int i = 0; i < bastersArray.length(); i++) {
                JSONObject bowlersObject = bastersArray.getJSONObject(i);
                PlayerScoreCard player = new PlayerScoreCard();
                player.setRuns(bowlersObject.getInt("PLAYER_ID"));
                player.setBalls(bowlersObject.getInt("USER_ID"));
                player.setWickets(bowlersObject.getInt("MATCH_TEAM_PLAYER_ID"));
                player.setPlayerId((bowlersObject.getString("FULL_NAME")));
                player.setTeamName(bowlersObject.getString("IMAGE_URL"));
                player.setStriker(bowlersObject.getInt("STRIKER") == 1);
                player.setFours(Integer.valueOf(bowlersObject.getString("RUNS")));
                player.setBattingStatus(bowlersObject.getString("OUT_TEXT"));
                player.setSixes(Integer.valueOf(bowlersObject.getString("BALLS")));
                player.setAverage(Float.valueOf(bowlersObject.getString("STRIKE_RATE")));
                player.setBowling(true);
                batters.add(player);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }

    String teamAName = "";
    String teamAImage = "";
    String teamBName = "";
    String teamBImage = "";
    Bitmap teamBitmap = null;
    void fetchMatchTypeStatus(Intent intent) {
        // A missing matchId extra gives 0. The whole intent goes to QuickMatchResponseHandler
        // together with the id.
        int matchId = intent.getIntExtra("matchId", 0);
        String url = "get-match-type-status";
        String serviceName = "Match";

        String reqData = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext())
                + "\", ";
        reqData += "\"MATCH_ID\":\"" + matchId + "\"";
        reqData += "}";

        AppHelper.callApi(serviceName, url, reqData, screenName,
                getApplicationContext(), new QuickMatchResponseHandler(this, intent, matchId));
    }

    String unusedText = "";
    void handleScoreIntent(Intent intent) {

        // The intent must carry stepName, because a switch on a null String throws
        // NullPointerException.
        String stepName = intent.getStringExtra("stepName");
        int matchId = intent.getIntExtra("matchId", 0);
        scorerId = intent.getIntExtra("scorerId", 0);
        String startTime = intent.getStringExtra("startTime");
        int adminId = intent.getIntExtra("admin", 0);
        int super_admin = intent.getIntExtra("superAdmin", 0);
        int accessId = intent.getIntExtra("accessId", 0);
        batUserId = intent.getIntExtra("bat_user_id", 0);
        int tossWonTeam = intent.getIntExtra("toss_won_team", 0);
        wonTeamName = intent.getStringExtra("wonTeamName");
        String wonTeamObject = intent.getStringExtra("wonTeamObject");
        String matchType = intent.getStringExtra("matchType");
        try {
            // An empty wonTeamObject skips parsing and keeps the previous team fields. A missing
            // extra gives null, which the JSONException catch does not cover.
            if(!wonTeamObject.equals("")) {
                // teamsJson is replaced before the keys are read. If a key is missing, the fields
                // before it are updated and those after it keep their old values. The JSON's
                // wonTeamName overwrites the one from the extra.
                teamsJson = new JSONObject(wonTeamObject);
                teamAName = teamsJson.getString("teamAName");
                teamAImage = teamsJson.getString("teamAImage");
                teamBName = teamsJson.getString("teamBName");
                teamBImage = teamsJson.getString("teamBImage");
                teamAId = teamsJson.getInt("teamAId");
                teamAMatchId = teamsJson.getInt("teamAMatchId");
                teamBId = teamsJson.getInt("teamBId");
                teamBMatchId = teamsJson.getInt("teamBMatchId");
                wonTeamId = teamsJson.getInt("mWonId");
                lostTeamId = teamsJson.getInt("mLossId");
                wonTeamName = teamsJson.getString("wonTeamName");
                overCount = teamsJson.getInt("mOverCount");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The ids are compared as strings. For example, userId "57" with scorerId 57 passes. Users
        // who are not super admin, admin or scorer are ignored.
        if (userId.equals("" + super_admin) || userId.equals("" + adminId) || userId.equals("" + scorerId)) {
            // Only TOSS and SCORE_BOARD leave a step for the checks after the switch. The other
            // cases do their work inline, if any, and clear the step.
            switch (stepName) {
                case "TOSS"://Need to open toss fragment
                    stepName = "toss_match";
                    break;

                case "toss_won_team":
                    // Nothing is shown here; the toss winner's team data is requested and handled
                    // by TossWonTeamResponseHandler.
                    fetchMatchTeams(matchId, accessId, tossWonTeam);
                    stepName = "";
                    break;
                case "toss_won_selection":
                    Bundle onboardArgs = new Bundle();
                    onboardArgs.putString("WON_TEAM_NAME", wonTeamName);
                    onboardArgs.putInt("ACCESS_ID", accessId);
                    onboardArgs.putInt("MATCH_ID", matchId);
                    onboardArgs.putInt("BAT_OR_BOWL", tossWonTeam);
                    // teamsJson + "" turns the current JSON object into its text form for the
                    // dialog.
                    onboardArgs.putString("TOSS_WON_OBJ", teamsJson + "");
                    showScoringOrToss("toss_won_selection", onboardArgs);
                    stepName = "";

                    break;
                case "over_count":
                    // Among the permitted users, only the one whose id equals accessId sees the
                    // over-count dialog. Its null arguments send showScoringOrToss to the
                    // DialogScoringFragment branch.
                    if (userId.equals(String.valueOf(accessId))) {
                        showScoringOrToss("over_count", null);
                    }
                    stepName = "";

                    break;
                case "Live_score":
                    stepName = "";
                    break;
                case "Striker_Updated":
                    stepName = "";
                    break;
                case "BAT_USER_ID":
                    fetchMatchScoreDetails(matchId, batUserId, "");
                    stepName = "";
                    break;
                case "SCORE_BOARD":
                    stepName = "toss_completed";
                    break;
                default:
                    stepName = "";
                    break;
            }
            if (stepName.equals("toss_match")) {
                // matchType is passed on, so a TOURNAMENT match gets the toss or ScoreActivity
                // path and any other match gets DialogScoringFragment with step toss_match.
                Bundle onboardArgs = new Bundle();
                onboardArgs.putString("matchStartTime", startTime);
                onboardArgs.putInt("matchId", matchId);
                onboardArgs.putString("matchType", matchType);
                showScoringOrToss(stepName, onboardArgs);

            } else if (stepName.equals("toss_completed") && canOpenScoring && userId.equals("" + scorerId)) {
                canOpenScoring = false;
                new Handler().postDelayed(() -> canOpenScoring = true, 6000);
                Intent in = new Intent(getApplicationContext(), ScoreActivity.class);
                in.putExtra("MATCH_ID", matchId);
                startActivityForResult(in, 53772);

                if (scoringDialog != null) {
                    scoringDialog.dismiss();
                }
            }
        }
    }

    String pendingMsg = "";

    @Override
    public Post getPost() {
        return null;
    }

    @Override
    public void onLikersRequested(int postID, String reactionType) {
        Intent in = new Intent(this, SecondaryActivity.class);
        in.putExtra("page_type", 136);
        in.putExtra("reactionType", reactionType);
        // The post id is put as an int, and a new SecondaryActivity opens on top of this one.
        in.putExtra("postId", postID);
        startActivity(in);
    }

    @Override
    public void onStatusChanged(int tournId, boolean isTournAdmin) {
        Intent in = new Intent(getApplicationContext(), SecondaryActivity.class);
        in.putExtra("page_type", 133);
        // Put as an int, matching the getInt read for page 133. The admin extra already includes
        // the stored sp_is_admin flag.
        in.putExtra("TOURNAMENT_ID", tournId);
        in.putExtra("IS_TOURNAMENT_ADMIN", (isTournAdmin && isAdmin));
        startActivity(in, ActivityOptions.makeCustomAnimation(getApplicationContext(),
                R.anim.fade_in, R.anim.fade_out).toBundle());
    }

    @Override
    public void onEntryFeesSet(String tournId, String fromPage) {
        // fromPage is not used. The id is put as a String because page 55555 reads it with
        // getString.
        Intent in = new Intent(this, SecondaryActivity.class);
        in.putExtra("page_type", 55555);
        in.putExtra("TOURNAMENT_ID", tournId);
        startActivity(in, ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out).toBundle());
    }

    @Override
    public void onTeamStatusChanged(String tournId, boolean isTournAdmin) {
        Intent in = new Intent(this, SecondaryActivity.class);
        in.putExtra("page_type", 55555);
        // Same intent as onEntryFeesSet(String, String); page 55555 takes admin from
        // sp_is_admin only.
        in.putExtra("TOURNAMENT_ID", tournId);
        startActivity(in, ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out).toBundle());
    }

    @Override
    public void close() {

    }

}
