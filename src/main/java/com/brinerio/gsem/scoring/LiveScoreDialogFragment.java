/*
 * Shows a live cricket scorecard: team names, logos and scores, the two batters and the current
 * bowler, and a horizontal strip of recent balls, on a card that flips between the players view
 * and the over strip. onCreateView binds the views, reads the user's preferences and the match
 * arguments, registers a local broadcast receiver for "receive_score_updates" and calls
 * joinMatchAndScore on the application object. Data enters through updateScores and
 * loadOverHistory. updateScores picks the completed-match panel from whether the user's id is in
 * either team's player list, and loadOverHistory plays four, six and wicket animations when the
 * newest ball changes. A popup menu on the score images opens the full scorecard, shares a
 * captured image with a short link, changes the scorer or opens the live stream.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.brinerio.dya.R;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.WebViewActivity;
import com.brinerio.gsem.cricspace.YoutubePlayer;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.branch.referral.util.LinkProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveScoreDialogFragment extends Fragment {
    @BindView(R.id.ivteamA)
    CircleImageView imgTeamA;
    @BindView(R.id.ivteamB)
    CircleImageView imgTeamB;
    @BindView(R.id.team_a_name)
    TextView txtTeamAName;
    @BindView(R.id.team_b_name)
    TextView txtTeamBName;
    @BindView(R.id.team_a_score)
    TextView txtTeamAScore;
    @BindView(R.id.team_b_score)
    TextView txtTeamBScore;

    /**
     * Inflated layout root; the share action passes it to captureAndShare, which captures the
     * root's grandparent rather than the root itself.
     */
    View rootView;

    @BindView(R.id.striker_name)
    TextView strikerName;
    @BindView(R.id.striker_score)
    TextView strikerScore;
    @BindView(R.id.striker_image)
    CircleImageView strikerImage;
    @BindView(R.id.non_striker_name)
    TextView nonStrikerName;
    @BindView(R.id.non_striker_score)
    TextView nonStrikerScore;
    @BindView(R.id.non_striker_image)
    CircleImageView nonStrikerImage;
    @BindView(R.id.bowler_name)
    TextView bowlerName;
    @BindView(R.id.bowler_score)
    TextView bowlerScore;
    @BindView(R.id.bowler_image)
    CircleImageView bowlerImage;
    @BindView(R.id.overIformation)
    RecyclerView overInformation;
    @BindView(R.id.full_score)
    ImageView fullScore;
    @BindView(R.id.full_score1)
    ImageView fullScore1;
    @BindView(R.id.full_score_completed1)
    ImageView full_score_completed1;
    @BindView(R.id.full_score_completed)
    ImageView full_score_completed;
    @BindView(R.id.full_score_completed2)
    ImageView full_score_completed2;
    @BindView(R.id.winnerClap)
    TextView winnerClap;
    @BindView(R.id.winnerClap1)
    TextView winnerClap1;
    @BindView(R.id.cheers_dost)
    LinearLayout cheersDost;
    @BindView(R.id.cheers_dost_txt)
    TextView cheersDostTxt;
    @BindView(R.id.footLayout)
    LinearLayout footLayout;
    @BindView(R.id.livestream1)
    ImageView livestream1;
    @BindView(R.id.livestream2)
    ImageView livestream2;

    @BindView(R.id.less_score_alerter2)
    TextView matchInfo2;
    @BindView(R.id.less_score_alerter1)
    TextView matchInfo1;
    @BindView(R.id.common_loader)
    LinearLayout commonLoader;
    /**
     * Filled in onCreateView; userId defaults to "0" and is matched against the comma-separated
     * player ids in updateScores and against the team user ids in showScoreMenu.
     */
    SharedPreferences prefs;
    String userId;

    @BindView(R.id.statusDrawn)
    LinearLayout statusDrawn;
    @BindView(R.id.statusCompleted)
    LinearLayout statusCompleted;
    @BindView(R.id.statusCompleted1)
    LinearLayout statusCompleted1;

    @BindView(R.id.statusLive)
    LinearLayout statusLive;
    @BindView(R.id.statusLive1)
    LinearLayout statusLive1;

    @BindView(R.id.afterStatusLive)
    TextView matchStatus;
    @BindView(R.id.afterStatusLive1)
    TextView matchStatus1;

    @BindView(R.id.finalResult)
    TextView finalResult;
    @BindView(R.id.runDetails)
    TextView runDetails;
    @BindView(R.id.finalResult1)
    TextView finalResult1;
    @BindView(R.id.runDetails1)
    TextView runDetails1;
    @BindView(R.id.finalResult2)
    TextView finalResult2;
    @BindView(R.id.runDetails2)
    TextView runDetails2;
    @BindView(R.id.easyFlipView)
    EasyFlipView easyFlipView;
    @BindView(R.id.flipView1)
    LinearLayout flipView1;
    @BindView(R.id.flipView2)
    LinearLayout flipView2;
    @BindView(R.id.liveScoreLoader1)
    ProgressBar liveScoreLoader1;
    @BindView(R.id.liveScoreLoader2)
    ProgressBar liveScoreLoader2;
    @BindView(R.id.ll_watch_live_score1)
    LinearLayout watchLiveLayout1;
    @BindView(R.id.ll_watch_live_score2)
    LinearLayout watchLiveLayout2;
    @BindView(R.id.teams_scores)
    LinearLayout teamsScores;
    @BindView(R.id.players_scores)
    LinearLayout playersScores;
    @BindView(R.id.lottiesix)
    LottieAnimationView lottieSix;
    @BindView(R.id.lottiefour)
    LottieAnimationView lottieFour;
    @BindView(R.id.refresh1)
    ImageView refresh1;
    @BindView(R.id.refresh2)
    ImageView refresh2;
    @BindView(R.id.runnerClap)
    TextView runnerClap;
    @BindView(R.id.current_over_info)
    LinearLayout currentOverInfo;
    @BindView(R.id.lottieoutreal)
    LottieAnimationView clapLottie;
    @BindView(R.id.out_lay)
    LinearLayout outLay;
    @BindView(R.id.out_text)
    TextView out_text;

    /**
     * Ids stay strings as read from the arguments; Integer.parseInt is applied when streaming,
     * opening the scoring dialog or sharing, so a non-numeric value makes those actions throw
     * NumberFormatException.
     */
    String matchId = "0", matchTeamId = "0";
    /**
     * Only the exact value "YOUTUBE" sends openLiveStream to the in-app player; any other value,
     * the empty default included, goes through AppHelper.openMatchLive.
     */
    String streamType = "";
    String youtubeUrl = "";
    /**
     * Delay shared by both refresh tasks: 5000 means a task runs five seconds after its latest
     * schedule call.
     */
    int refreshIntervalMs = 5000;
    String webLinkUrl = "";
    String secondWebLinkUrl = "";
    /**
     * Checked once in onCreateView; while it is empty the footer is hidden and neither refresh
     * task is scheduled there.
     */
    ArrayList<MatchBanner> scoreItems = new ArrayList<>();
    DialogScoringFragment scoringDialog;
    private String tournamentId = "";
    android.support.v7.widget.PopupMenu popupMenu = null;
    /**
     * Read from preferences; together with matchCompleted it decides whether the menu offers the
     * scorer change.
     */
    boolean isAdmin;
    boolean liveStreamEnabled = false;
    /**
     * Posted once on handler in onCreateView and removed from it in onDestroyView, so it does not
     * run after the view is gone if it is still pending.
     */
    Runnable initialLoadTask;
    Handler handler = new Handler();
    /**
     * Team logos load only on the first updateScores call, because nothing sets this flag back to
     * true; later updates leave the images as they are.
     */
    private boolean firstLoad = true;
    /**
     * The same list instance is handed to CurrentOverAdapter in setupOverList and is only changed
     * in place, never reassigned, so the adapter and loadOverHistory keep working on one list.
     */
    private ArrayList<ScoreModel> overs = new ArrayList<>();
    private CurrentOverAdapter overAdapter;
    /**
     * Written in the completed-match branch of updateScores, with the id string chosen by which
     * team scored more and which team the user played for.
     */
    String playerIdsA = "", playerIdsB = "";

    RefreshListener refreshListener;

    MyApp app;

    /**
     * The two user id fields are compared with userId in showScoreMenu; the two name fields are
     * overwritten in the completed-match branch of updateScores.
     */
    String teamAName = "", teamBName = "",teamAUserId="",teamBUserId="";
    /**
     * Set by updateScores. While true, the menu hides the scorer change and the live stream. It is
     * still false when a new instance reaches the check at the end of onCreateView.
     */
    boolean matchCompleted = false;
    String sourceType = "";
    Boolean highlightsEnabled = false;
    String screenName = "live score dialog";
    /**
     * Registered in view creation and unregistered in onDestroyView(). The same instance must be used for
     * both, or unregisterReceiver cannot find it.
     */
    private final BroadcastReceiver scoreReceiver = new LiveScoreUpdateReceiver(this);
    /**
     * Hold the OVER value and extras type of the newest ball that loadOverHistory has seen, so a
     * repeated update for the same ball does not replay the animations unless the stored type is
     * "nb" or "wd".
     */
    String lastOverKey = "";
    String lastExtrasType = "";

    int scoreVersion = 0;
    int overVersion = 0;
    /**
     * Both Handlers bind to the Looper of the thread that constructs the fragment. This one
     * carries only the two refresh tasks, so cancelling them never touches initialLoadTask.
     */
    private android.os.Handler refreshHandler = new android.os.Handler();
    /**
     * Both tasks are posted only through scheduleScoreRefresh and scheduleOverRefresh, which
     * remove any pending copy first.
     */
    private Runnable scoreRefreshTask = new CheersSlideshowRunnable(this);
    private Runnable overRefreshTask = new LiveScoreImageSlideshowRunnable(this);

    @BindView(R.id.ivAdd)
    ImageView addImage;
    @BindView(R.id.app_logo)
    ImageView appLogoImage;


    /**
     * Builds a Branch short link that carries the match and tournament ids both as content
     * metadata and as link control parameters. In the callback it opens a share chooser holding
     * the image and a message with the link. The callback runs after the link is generated and
     * checks getContext() again in case the fragment has been detached; on a link error nothing is
     * shared.
     */
    private void shareScoreImage(int matchId, int tournamentId, File imageFile) {
        io.branch.indexing.BranchUniversalObject branchUniversalObject = new io.branch.indexing.BranchUniversalObject();
        branchUniversalObject.setCanonicalIdentifier("app/launch");
        branchUniversalObject.setTitle(AppHelper.getAppName(getContext()));
        branchUniversalObject.setContentDescription(AppHelper.getAppName(getContext()) + " Scorecard");
        branchUniversalObject.setContentIndexingMode(io.branch.indexing.BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        io.branch.referral.util.ContentMetadata metadata = new io.branch.referral.util.ContentMetadata();
        metadata.addCustomMetadata("install", "true");
        metadata.addCustomMetadata("TYPE", "SCORE");
        metadata.addCustomMetadata("MATCH_ID", "" + matchId);
        metadata.addCustomMetadata("TOURN_ID", "" + tournamentId);
        branchUniversalObject.setContentMetadata(metadata);
        LinkProperties linkProperties = new LinkProperties();
        linkProperties.setChannel("url_share");
        linkProperties.setFeature("sharing");
        linkProperties.addTag("score share");
        linkProperties.setCampaign("cricspace");
        linkProperties.addControlParameter("$desktop_url", AppHelper.WEBSITE_URL);
        linkProperties.addControlParameter("TYPE", "SCORE");
        linkProperties.addControlParameter("mobile", prefs.getString("MOBILE", "-"));
        linkProperties.addControlParameter("MATCH_ID", String.valueOf(matchId));
        linkProperties.addControlParameter("TOURN_ID", String.valueOf(tournamentId));
        linkProperties.addControlParameter("MATCH_TYPE", "CD");
        // The current time in milliseconds makes the parameters differ on every share request.
        linkProperties.addControlParameter("custom_random", Long.toString(Calendar.getInstance().getTimeInMillis()));
        branchUniversalObject.generateShortUrl(getContext(), linkProperties, (url, error) -> {
            if (error == null && getContext() != null) {
                String packageName = getContext().getPackageName();
                // The sender's name comes from preferences and falls back to "0" when it is not
                // stored.
                String message = "Hey there, " + prefs.getString("USER_FULL_NAME", "0") + " has shared a live match screen with you. Watch it now!\n" + url;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // getUriForFile needs a provider declared under the authority packageName +
                // ".provider" whose paths cover the file's directory; otherwise it throws
                // IllegalArgumentException, and this lambda does not catch it.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), packageName + ".provider", imageFile));
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppHelper.getAppName(getContext()) + " Score");
                shareIntent.setType("image/png");
                getContext().startActivity(Intent.createChooser(shareIntent, "Share Score via"));
            }
        });
    }

    /**
     * Renders the view to a bitmap, writes it as PNG into a new file in the app's external
     * pictures directory, makes the file readable for all, and passes it to shareScoreImage.
     * Exceptions inside the try are printed and the share is dropped, but the bitmap step comes
     * before the try, so its errors reach the caller.
     */
    private void captureAndShare(View view, int matchId, int tournamentId) {
        Bitmap bitmap = createBitmapFromView((View) view.getParent().getParent());
        try {
            File imageFile = createImageFile();
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            imageFile.setReadable(true, false);
            shareScoreImage(matchId, tournamentId, imageFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the top card from one update. strikerInfo and bowlersInfo are JSON array strings,
     * playersA and playersB are comma-separated user ids, and scores are strings whose run count
     * is the text before the first "/", for example "150/6 (20.0)" gives 150. A JSON error skips
     * the rest of the player section, but the team names, scores and status below are still
     * applied.
     */
    final void updateScores(String teamAName1, final String teamALogo, final String teamAScore,
                            String teamBName1, final String teamBLogo, final String teamBScore,
                            String statusText, String matchState, String tossText,
                            boolean isHighlightsEnabled, String strikerInfo, String bowlersInfo,
                            String liveStream, String overInfo, final String playersA, final String playersB) {
        // The player-card loader shows while parsing; it is hidden after the player section and
        // once more at the end of the method, so it also goes away after a JSON error.
        liveScoreLoader2.setVisibility(View.VISIBLE);
        flipView2.setVisibility(View.GONE);
        try {
            JSONArray strikers = new JSONArray(strikerInfo);
            JSONArray bowlers = new JSONArray(bowlersInfo);
            // An entry whose STRIKER is "1" fills the striker slot and any other value fills the
            // non-striker slot; if two entries have the same kind, the later one wins.
            for (int i = 0; i < strikers.length(); i++) {
                JSONObject obj = strikers.getJSONObject(i);
                String isStriker = obj.getString("STRIKER");
                String name = obj.getString("FULL_NAME");
                String runs = obj.getString("RUNS");
                String balls = obj.getString("BALLS");
                String image = obj.getString("IMAGE_URL");
                if (isStriker.equals("1")) {
                    strikerName.setText(name);
                    strikerScore.setText(runs + "(" + balls + ")");
                    if (image != null) {
                        AppHelper.loadImageWithPlaceholder(getActivity(), strikerImage, image, R.drawable.no_user_image_icon_blue);
                    }
                } else {
                    if (image != null) {
                        AppHelper.loadImageWithPlaceholder(getActivity(), nonStrikerImage, image, R.drawable.no_user_image_icon_blue);
                    }
                    nonStrikerName.setText(name);
                    nonStrikerScore.setText(runs + "(" + balls + ")");
                }
            }
            // With a single batter the other slot gets a placeholder. Example: one entry with
            // STRIKER "0" was shown as non-striker above, so the striker slot becomes "Yet to
            // choose" with "0(0)" and the default image.
            if (strikers.length() == 1) {
                JSONObject obj = strikers.getJSONObject(0);
                String isStriker = obj.getString("STRIKER");
                if (!isStriker.equals("1")) {
                    strikerName.setText("Yet to choose");
                    strikerScore.setText("0(0)");
                    strikerImage.setImageResource(R.drawable.no_user_image_icon_blue);
                } else {
                    nonStrikerImage.setImageResource(R.drawable.no_user_image_icon_blue);
                    nonStrikerName.setText("Yet to choose");
                    nonStrikerScore.setText("0(0)");
                }
            } else if (strikers.length() == 0) {
                strikerName.setText("Yet to choose");
                strikerScore.setText("0(0)");
                strikerImage.setImageResource(R.drawable.no_user_image_icon_blue);
                nonStrikerImage.setImageResource(R.drawable.no_user_image_icon_blue);
                nonStrikerName.setText("Yet to choose");
                nonStrikerScore.setText("0(0)");
            }


            // Only the first bowler entry is shown, formatted as runs/wickets(balls): RUNS 24,
            // WICKETS 2 and BALLS 18 give "24/2(18)".
            if (bowlers.length() > 0) {
                JSONObject obj = bowlers.getJSONObject(0);
                String name = obj.getString("FULL_NAME");
                String runs = obj.getString("RUNS");
                String balls = obj.getString("BALLS");
                String wickets = obj.getString("WICKETS");
                String image = obj.getString("IMAGE_URL");
                bowlerName.setText(name);
                bowlerScore.setText(runs + "/" + wickets + "(" + balls + ")");
                AppHelper.loadImageWithPlaceholder(getActivity(), bowlerImage, image, R.drawable.no_user_image_icon_blue);

            } else {
                bowlerName.setText("Yet to choose");
                bowlerScore.setText("0/0");
                bowlerImage.setImageResource(R.drawable.no_user_image_icon_blue);

            }
            liveScoreLoader2.setVisibility(View.GONE);
            flipView2.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // split(",") on an empty string returns one empty element, so an empty id list becomes
        // [""] and matches only a userId that is itself empty.
        List<String> arrayAList = Arrays.asList(playersA.split(","));
        List<String> arrayBList = Arrays.asList(playersB.split(","));
        txtTeamAName.setText(teamAName1);
        txtTeamAScore.setText(teamAScore);
        txtTeamBName.setText(teamBName1);
        // Team B's score is replaced by "Yet to Bat" whenever its text contains "0/0"; team A's
        // score is always shown as given.
        if (teamBScore.contains("0/0")) {
            txtTeamBScore.setText("Yet to Bat");
        } else {
            txtTeamBScore.setText(teamBScore);
        }


        // Completed matches branch on whether the user appears in either player list; any other
        // state resets the live status rows and allows flipping again.
        if (matchState.equalsIgnoreCase("Completed")) {
            matchCompleted = true;
            if (arrayAList.contains(userId) || arrayBList.contains(userId)) {
                // The current user played in this match: show the result from their team's side
                for (int i = 0; i < arrayAList.size() && i < arrayBList.size(); i++) {
                    statusLive.setVisibility(View.GONE);
                    statusLive1.setVisibility(View.GONE);
                    easyFlipView.setFlipEnabled(false);
                    // Runs are compared as integers parsed from the text before the first "/";
                    // text that does not start with a number makes parseInt throw
                    // NumberFormatException, which this method does not catch.
                    String score1 = teamAScore.split("/")[0];
                    String score2 = teamBScore.split("/")[0];
                    statusDrawn.setVisibility(View.GONE);
                    statusCompleted.setVisibility(View.GONE);
                    statusCompleted1.setVisibility(View.GONE);
                    // statusCompleted always shows the user's own team when it has more runs, and
                    // statusCompleted1 when it has fewer. Example: team A "150/6" against team B
                    // "142/9" with the user on team B takes the inner else and shows team B in
                    // statusCompleted1.
                    if (Integer.parseInt(score1) > Integer.parseInt(score2)) {
                        if (arrayAList.contains(userId)) {
                            playerIdsB = playersB;
                            teamAName = teamAName1;
                            statusCompleted.setVisibility(View.VISIBLE);
                            finalResult.setText(teamAName1 + "");
                            // The detail text is the score up to the first space, so "150/6
                            // (20.0)" is shown as "150/6".
                            runDetails.setText(teamAScore.split(" ")[0]);
                        } else {
                            playerIdsA = playersA;
                            teamBName = teamBName1;
                            statusCompleted1.setVisibility(View.VISIBLE);
                            finalResult1.setText(teamBName1 + "");
                            runDetails1.setText(teamBScore.split(" ")[0]);
                        }
                    } else if (Integer.parseInt(score1) == Integer.parseInt(score2)) {
                        // Equal runs show the drawn panel with the name and score of the user's
                        // own team.
                        statusDrawn.setVisibility(View.VISIBLE);
                        if (arrayAList.contains(userId)) {
                            playerIdsB = playersB;
                            teamAName = teamAName1;
                            finalResult2.setText(teamAName1 + "");
                            runDetails2.setText(teamAScore.split(" ")[0]);
                        } else {
                            playerIdsB = playersA;
                            teamAName = teamBName1;
                            finalResult2.setText(teamBName1 + "");
                            runDetails2.setText(teamBScore.split(" ")[0]);
                        }
                    } else {
                        if (arrayBList.contains(userId)) {
                            playerIdsB = playersA;
                            teamAName = teamBName1;
                            statusCompleted.setVisibility(View.VISIBLE);
                            finalResult.setText(teamBName1 + "");
                            runDetails.setText(teamBScore.split(" ")[0]);
                        } else {
                            playerIdsA = playersB;
                            teamBName = teamAName1;
                            statusCompleted1.setVisibility(View.VISIBLE);
                            finalResult1.setText(teamAName1 + "");
                            runDetails1.setText(teamAScore.split(" ")[0]);
                        }

                    }
                }
            } else {
                // A user who is in neither list gets a generic "Match Completed" row; the over
                // strip, both refresh buttons and flipping are turned off, since the score no
                // longer changes.
                matchStatus.setText("Match Completed");
                matchStatus1.setText("Match Completed");
                statusDrawn.setVisibility(View.GONE);
                statusCompleted.setVisibility(View.GONE);
                statusCompleted1.setVisibility(View.GONE);
                statusLive.setVisibility(View.VISIBLE);
                cheersDost.setVisibility(View.GONE);
                currentOverInfo.setVisibility(View.GONE);
                easyFlipView.setFlipEnabled(false);
                statusLive1.setVisibility(View.GONE);
                refresh1.setVisibility(View.GONE);
                refresh2.setVisibility(View.GONE);
            }
        } else {
            // The same status text goes to both live rows, and matchCompleted is cleared so the
            // menu offers the scorer change and the stream again.
            matchStatus.setText(statusText);
            matchStatus1.setText(statusText);
            statusDrawn.setVisibility(View.GONE);
            statusCompleted.setVisibility(View.GONE);
            statusCompleted1.setVisibility(View.GONE);
            statusLive.setVisibility(View.VISIBLE);
            easyFlipView.setFlipEnabled(true);
            statusLive1.setVisibility(View.VISIBLE);
            matchCompleted = false;
        }


        // Hides the full-screen loader and sets the logos once. An empty logo string shows the
        // default team drawable directly; any other string is loaded with that drawable as the
        // placeholder.
        if (firstLoad) {
            commonLoader.setVisibility(View.GONE);
            if (!teamALogo.isEmpty()) {
                AppHelper.loadImageWithPlaceholder(getActivity(), imgTeamA, teamALogo, R.drawable.no_team_image_icon_blue);
            } else {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.no_team_image_icon_blue);
                imgTeamA.setImageDrawable(drawable);
            }

            if (!teamBLogo.isEmpty()) {
                AppHelper.loadImageWithPlaceholder(getActivity(), imgTeamB, teamBLogo, R.drawable.no_team_image_icon_blue);
            } else {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.no_team_image_icon_blue);
                imgTeamB.setImageDrawable(drawable);
            }
            firstLoad = false;
        }
        liveScoreLoader2.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the over strip from a JSON array given newest first. Each entry becomes a
     * ScoreModel inserted at index 0, so [new, mid, old] ends up as [old, mid, new]. Only entry 0
     * can trigger animations. On any error the exception is printed and rethrown as a plain
     * Exception with the same message, losing its type and cause, and loader 1 stays visible.
     */
    void loadOverHistory(JSONArray result) throws Exception {
        // The list is emptied and the adapter notified before parsing; it is notified again only
        // after all entries have been added.
        overs.clear();
        overAdapter.notifyDataSetChanged();
        liveScoreLoader1.setVisibility(View.VISIBLE);
        flipView1.setVisibility(View.GONE);
        try {
            for (int i = 0; i < result.length(); i++) {
                JSONObject obj = result.getJSONObject(i);
                ScoreModel over = new ScoreModel();
                // Every field arrives as a string and is converted here, so a non-numeric OVER,
                // RUNS, TOTAL_RUNS or EXTRAS value ends the loop with NumberFormatException.
                // EXTRAS1 and EXTRAS_TYPE1 are optional and leave the model's defaults when
                // absent.
                over.setRatio(Float.valueOf(obj.getString("OVER")));
                over.setCount(Integer.valueOf(obj.getString("RUNS")));
                over.setOffset(Integer.valueOf(obj.getString("TOTAL_RUNS")));
                over.setFlag(obj.getString("WICKET").equals("1"));
                over.setValue(Integer.valueOf(obj.getString("EXTRAS")));
                over.setLabel(obj.getString("EXTRAS_TYPE"));
                if (obj.has("EXTRAS1")) {
                    over.setIndex(Integer.valueOf(obj.getString("EXTRAS1")));
                }
                if (obj.has("EXTRAS_TYPE1")) {
                    over.setTag(obj.getString("EXTRAS_TYPE1"));
                }
                // The latest ball triggers the four/six/wicket animations once per new ball
                if (i == 0) {
                    // A changed OVER value on the newest entry counts as a new ball: its key and
                    // extras type are stored, RUNS "4" or "6" plays the matching animation, and
                    // WICKET "1" shows the out overlay, each hidden after 4000 ms. Example: stored
                    // "5.2" and newest "5.3" with RUNS "6" plays the six once; a later update that
                    // still has "5.3" on top plays nothing.
                    if (!lastOverKey.equals(obj.getString("OVER"))) {
                        lastOverKey = obj.getString("OVER");
                        lastExtrasType = obj.getString("EXTRAS_TYPE");

                        Animation zoomin = AnimationUtils.loadAnimation(getActivity(), R.anim.zoomin);
                        if (obj.getString("RUNS").equals("4")) {
                            lottieFour.setVisibility(View.VISIBLE);
                            lottieFour.playAnimation();
                            // new Handler() binds to the calling thread's Looper, so this method
                            // must run on the UI thread, which it needs anyway because it touches
                            // views.
                            new Handler().postDelayed(() -> lottieFour.setVisibility(View.GONE), 4000);
                        } else if (obj.getString("RUNS").equals("6")) {
                            lottieSix.setVisibility(View.VISIBLE);
                            lottieSix.playAnimation();
                            new Handler().postDelayed(() -> lottieSix.setVisibility(View.GONE), 4000);
                        }
                        if (obj.getString("WICKET").equals("1")) {
                            clapLottie.setVisibility(View.VISIBLE);
                            outLay.setVisibility(View.VISIBLE);
                            out_text.setAnimation(zoomin);

                            new Handler().postDelayed(()-> {
                                clapLottie.setVisibility(View.GONE);
                                if (out_text != null && out_text.getAnimation() != null) {
                                    out_text.getAnimation().cancel();
                                }
                                if (outLay != null) {
                                    outLay.setVisibility(View.GONE);
                                }

                            }, 4000);

                        }

                    } else {

                        // Same OVER value as before: animations replay only after a no-ball or
                        // wide, because those deliveries do not advance the ball count, so the
                        // next ball can arrive with the same key. Here the out overlay is hidden
                        // after 2000 ms instead of 4000.
                        if (lastExtrasType.equals("nb") || lastExtrasType.equals("wd")) {
                            Animation zoomin = AnimationUtils.loadAnimation(getActivity(), R.anim.zoomin);

                            if (obj.getString("RUNS").equals("4")) {
                                lottieFour.setVisibility(View.VISIBLE);
                                lottieFour.playAnimation();
                                new Handler().postDelayed(() -> lottieFour.setVisibility(View.GONE), 4000);

                            } else if (obj.getString("RUNS").equals("6")) {
                                lottieSix.setVisibility(View.VISIBLE);
                                lottieSix.playAnimation();
                                new Handler().postDelayed(() -> lottieSix.setVisibility(View.GONE), 4000);

                            }
                            if (obj.getString("WICKET").equals("1")) {
                                clapLottie.setVisibility(View.VISIBLE);
                                outLay.setVisibility(View.VISIBLE);
                                out_text.setAnimation(zoomin);
                                new Handler().postDelayed(()-> {
                                    clapLottie.setVisibility(View.GONE);
                                    if (out_text.getAnimation() != null) {
                                        out_text.getAnimation().cancel();
                                    }
                                    outLay.setVisibility(View.GONE);
                                }, 2000);
                            }
                        }
                    }
                }
                overs.add(0, over);
            }
            // INVISIBLE rather than GONE keeps the strip's layout space while there are no balls.
            if (overs.size() > 0) {
                currentOverInfo.setVisibility(View.VISIBLE);
            } else {
                currentOverInfo.setVisibility(View.INVISIBLE);
            }
            overAdapter.notifyDataSetChanged();
            liveScoreLoader1.setVisibility(View.GONE);
            flipView1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }


    /**
     * Attaches the shared overs list to a horizontal RecyclerView. It must run after
     * ButterKnife.bind and before any call to loadOverHistory, which uses overAdapter. The adapter
     * receives matchId as it is at that moment.
     */
    private void setupOverList() {
        overAdapter = new CurrentOverAdapter(getActivity(), overs, matchId, false, new LiveScoreCallbackAdapter(this));
        LinearLayoutManager Manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        overInformation.setLayoutManager(Manager);
        overInformation.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        overInformation.setAdapter(overAdapter);
    }

    /**
     * Makes a new empty file whose name is "SHARED_IMAGE", a yyyyMMdd_HHmmss timestamp and an
     * underscore, followed by the random number and suffix that createTempFile adds. If
     * getExternalFilesDir returns null, createTempFile falls back to the system temporary
     * directory.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "SHARED_IMAGE" + timeStamp + "_";
        File imageFile = File.createTempFile(imageFileName, ".jpg", getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        return imageFile;
    }


    /**
     * The non-YouTube branch parses matchId and matchTeamId as integers for
     * AppHelper.openMatchLive; the other branch passes youtubeUrl as the "url" extra to the player
     * activity.
     */
    final void openLiveStream() {
        if (!streamType.equals("YOUTUBE")) {
            AppHelper appHelper = new AppHelper();
            appHelper.openMatchLive(getActivity(), Integer.parseInt(matchId), Integer.parseInt(matchTeamId));
        } else {
            Intent intent = new Intent(getContext(), YoutubePlayer.class);
            intent.putExtra("url", youtubeUrl);
            getContext().startActivity(intent);
        }
    }

    /**
     * Draws the background, or plain white when there is none, and then the view onto an ARGB_8888
     * bitmap of the view's current size. A view with zero width or height makes createBitmap throw
     * IllegalArgumentException.
     */
    private Bitmap createBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Builds a new popup anchored on the tapped image each time. Full score and share are always
     * shown and the cameraman item is always hidden; the scorer change needs isAdmin and a match
     * that is not completed, and the live stream needs liveStreamEnabled and a match that is not
     * completed.
     */
    private void showScoreMenu(View view) {
        popupMenu = new android.support.v7.widget.PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_players, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(view));
        Menu menu = popupMenu.getMenu();
        menu.findItem(R.id.view_full_score).setVisible(true);
        menu.findItem(R.id.shareScorecard).setVisible(true);
        if (isAdmin && !matchCompleted) {
            menu.findItem(R.id.change_scorer).setVisible(true);
        } else {
            menu.findItem(R.id.change_scorer).setVisible(false);
        }
        if ((teamAUserId.equals(userId) || teamBUserId.equals(userId)) && !matchCompleted) {
            sourceType.equals("TOURNAMENT");
        }
        menu.findItem(R.id.choose_cameraman).setVisible(false);
        if (liveStreamEnabled && !matchCompleted) {
            menu.findItem(R.id.live_stream).setVisible(true);
        } else {
            menu.findItem(R.id.live_stream).setVisible(false);
        }
        popupMenu.show();
    }

    /**
     * Ids are stored as strings in the arguments. Both onCreate and view creation read them back.
     */
    public static LiveScoreDialogFragment newInstance(String matchId, String tournamentId) {
        LiveScoreDialogFragment fragment = new LiveScoreDialogFragment();
        Bundle b = new Bundle();
        b.putString("match_id", matchId);
        b.putString("tournament_id", tournamentId);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Removes initialLoadTask if it has not run yet, then unregisters scoreReceiver from the same
     * LocalBroadcastManager that registered it in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(initialLoadTask);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(scoreReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sends the device key and match id as a JSON string to the "Match" / "wicket-fallen" call of
     * AppHelper.callApi, with a LiveAdsListener bound to this fragment as the callback. If
     * building the JSON fails, an empty parameter string is sent instead.
     */
    public void sendWicketFallen() {
        String parameters = "";
        try {
            JSONObject params = new JSONObject();
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            params.put("MATCH_ID", matchId);
            parameters = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Match", "wicket-fallen",
                parameters, screenName, getContext(), new LiveAdsListener(this));

    }

    /**
     * Remove-then-post keeps at most one pending copy of the task; calling this again only moves
     * the next run refreshIntervalMs later.
     */
    void scheduleScoreRefresh() {
        refreshHandler.removeCallbacks(scoreRefreshTask);
        refreshHandler.postDelayed(scoreRefreshTask, refreshIntervalMs);
    }

    /**
     * Same pattern as scheduleScoreRefresh, for the over task on the same handler.
     */
    void scheduleOverRefresh() {
        refreshHandler.removeCallbacks(overRefreshTask);
        refreshHandler.postDelayed(overRefreshTask, refreshIntervalMs);
    }

    /**
     * ButterKnife.bind must come before any bound field is touched, and setupOverList must run
     * before loadOverHistory can be called, because that method uses overAdapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_live_score_dialog, container, false);
        ButterKnife.bind(this, rootView);
        prefs = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId = prefs.getString("USER_ID", "0");
        isAdmin = prefs.getBoolean("sp_is_admin", false);
        // scoreItems is empty on a new instance, so normally the footer is hidden here and neither
        // refresh task is scheduled.
        if (scoreItems.size() <= 0) {
            cheersDost.setVisibility(View.VISIBLE);
            footLayout.setVisibility(View.GONE);
            cheersDostTxt.setVisibility(View.VISIBLE);
        } else {
            cheersDost.setVisibility(View.VISIBLE);
            footLayout.setVisibility(View.VISIBLE);
            cheersDostTxt.setVisibility(View.GONE);

            scheduleScoreRefresh();
            scheduleOverRefresh();
        }
        if (getArguments() != null) {
            matchId = getArguments().getString("match_id");
            // With a non-empty match id, the footer follows AppHelper.isAdvertisementPageFlag, and
            // the wicket-fallen call is made only when that flag is true.
            if (matchId != null && !matchId.isEmpty()) {


                boolean isSubscriptionEnabled = AppHelper.isAdvertisementPageFlag(getContext());
                if (isSubscriptionEnabled) {
                    footLayout.setVisibility(View.VISIBLE);
                    sendWicketFallen();
                } else {
                    footLayout.setVisibility(View.GONE);

                }
            }

            tournamentId = getArguments().getString("tournament_id");
        }
        app = ((MyApp) getActivity().getApplicationContext());
        // The receiver listens for the local action "receive_score_updates". joinMatchAndScore is
        // called with the match id right after registration and again by either refresh button.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(scoreReceiver, new IntentFilter("receive_score_updates"));
        app.joinMatchAndScore(matchId);

        // The keep-awake flag is set on the host activity's window, not on this fragment's view.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        txtTeamAName.setText("");
        txtTeamBName.setText("");
        setupOverList();

        fullScore.setOnClickListener(view -> showScoreMenu(view));
        fullScore1.setOnClickListener(view -> showScoreMenu(view));
        full_score_completed1.setOnClickListener(view -> showScoreMenu(view));
        full_score_completed.setOnClickListener(view -> showScoreMenu(view));
        full_score_completed2.setOnClickListener(view -> showScoreMenu(view));
        AppHelper.sendUserActivity(getContext(), "VIEW LIVESCORE", "13");

        // A flip takes 1000 ms; tapping either live status row flips the card, and the flip
        // listener is bound to this fragment.
        easyFlipView.setFlipDuration(1000);
        refresh1.setOnClickListener(view -> app.joinMatchAndScore(matchId));
        refresh2.setOnClickListener(view -> app.joinMatchAndScore(matchId));
        statusLive.setOnClickListener(v -> easyFlipView.flipTheView());
        statusLive1.setOnClickListener(v -> easyFlipView.flipTheView());
        easyFlipView.setOnFlipListener(new LiveScoreFlipListener(this));

        winnerClap.setOnClickListener(new LiveScoreClapClickListener(this));
        winnerClap1.setOnClickListener(new LiveScoreClapTapListener(this));
        runnerClap.setOnClickListener(new LiveScoreClapButtonListener(this));
        // Posted instead of run directly, so the task runs only after onCreateView has returned.
        initialLoadTask = new LiveStatusToggler(this);
        handler.post(initialLoadTask);
        livestream1.setOnClickListener(new LiveScoreButtonListener(this));
        livestream2.setOnClickListener(new LiveScoreActionListener(this));
        // True here only when the view is recreated on an instance that has already received a
        // completed-match update.
        if (matchCompleted) {
            matchInfo1.setVisibility(View.GONE);
            matchInfo2.setVisibility(View.GONE);
        }
        AppHelper.trackScreen(getActivity(), "Live Score Dialog");
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Reads the same argument keys as onCreateView, so the ids are set before the view exists; a
     * missing key gives null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            matchId = getArguments().getString("match_id");
            tournamentId = getArguments().getString("tournament_id");
        }
    }

    /**
     * Opens webLinkUrl in WebViewActivity and does nothing while the url is empty.
     */
    void openWebLinkPage() {
        if (!webLinkUrl.isEmpty()) {
            Intent linkIntent = new Intent(getActivity(), WebViewActivity.class);
            linkIntent.putExtra("url", webLinkUrl);
            startActivity(linkIntent);
        }
    }

    /**
     * Same as openWebLinkPage, but for secondWebLinkUrl.
     */
    void openWebLinkPage1() {
        if (!secondWebLinkUrl.isEmpty()) {
            Intent linkIntent = new Intent(getActivity(), WebViewActivity.class);
            linkIntent.putExtra("url", secondWebLinkUrl);
            startActivity(linkIntent);
        }
    }

    /**
     * Single-method callback registered through setRefreshListener.
     */
    interface RefreshListener {
        void onDataReady();
    }

    /**
     * The anchor view is accepted but not stored; every action reads its state from the enclosing
     * fragment.
     */
    private class MenuItemClickListener implements android.support.v7.widget.PopupMenu.OnMenuItemClickListener {
        MenuItemClickListener(View v) {
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Both scoring cases open DialogScoringFragment under the same tag and differ only in
            // the actionType request code; they cast getContext() to AppCompatActivity, so the
            // host must be one.
            switch (item.getItemId()) {
                case R.id.choose_cameraman:
                    Bundle b = new Bundle();
                    b.putInt("actionType", AppHelper.requestCodeMatch);
                    b.putInt("matchId", Integer.parseInt(matchId));
                    scoringDialog = DialogScoringFragment.newInstance("Live_score_cameraman", "", b);
                    scoringDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "scoring dialog");
                    scoringDialog.setCancelable(true);
                    return true;
                case R.id.change_scorer:
                    Bundle bundle = new Bundle();
                    bundle.putInt("actionType", AppHelper.requestCodeLive);
                    bundle.putInt("matchId", Integer.parseInt(matchId));
                    scoringDialog = DialogScoringFragment.newInstance("Live_score_cameraman", "", bundle);
                    scoringDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "scoring dialog");
                    scoringDialog.setCancelable(true);
                    return true;
                // Opens SecondaryActivity with the match id and tournament id passed as string
                // extras.
                case R.id.view_full_score:
                    Intent i = new Intent(getContext(), SecondaryActivity.class);
                    i.putExtra("page_type", 160);
                    i.putExtra("MATCH_ID", "" + matchId);
                    i.putExtra("TOURN_ID", tournamentId);
                    getActivity().startActivity(i);
                    return true;
                case R.id.shareScorecard:
                    // Both ids are parsed before capturing, so a null or non-numeric tournamentId
                    // throws NumberFormatException and nothing is shared.
                    View parentView = LiveScoreDialogFragment.this.rootView;
                    int matchId = Integer.parseInt(LiveScoreDialogFragment.this.matchId);
                    int tournamentId = Integer.parseInt(LiveScoreDialogFragment.this.tournamentId);

                    LiveScoreDialogFragment.this.captureAndShare(parentView, matchId, tournamentId);
                    return true;

                case R.id.live_stream:
                    openLiveStream();
                    return true;

            }

            // Item ids not handled above return false, so the click is not marked as handled.
            return false;
        }
    }


}
