/*
 * Shows one match's full scorecard as two team tabs and lets the user share a screenshot of it
 * together with a generated short link. onCreateView reads matchId and teamAdmin from the
 * arguments that newInstance stored, then fires the full-scorecard and match-score requests
 * through AppHelper.callApi. Each request is tagged with screenTag so onPause can cancel them
 * together, and populateTabs builds the pager from the team JSON and hides pageLoading. Sharing
 * runs sharescorecard, then shareScoreImage, captureViewBitmap and createShareImageFile, then
 * shareScorecardLink; the spinner replaces the share icon until the capture fails or the link
 * callback returns. A local receiver for "receive_live_score" is registered with each new view and
 * unregistered when the view is destroyed.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.dya.R;
import com.brinerio.gsem.WebViewActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;

import io.branch.referral.util.LinkProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FullScoreCardFragment extends Fragment {
    String statusText = "";
    int selectedTab = 0;
    /**
     * Tag passed to every request this fragment issues (loadMatchScore, loadWicketFallen,
     * loadFullScore), so onPause can cancel all of them with one cancelAll call.
     */
    String screenTag = "fullScoreCard";

    String teamAName;
    String teamBName;

    String matchType = "MATCH";

    boolean teamAdmin = false;

    ArrayList<PlayerScoreCard> playerEntries = new ArrayList<>();
    int matchId;
    String matchTitle;
    Integer liveMatchId;
    /**
     * Zero means there is no live stream; in that case scorecardlive shows a "No Live Video"
     * toast.
     */
    int liveStreamId;
    ViewPager viewPager;

    TabLayout tabLayout;

    LottieAnimationView pageLoading;

    FrameLayout rematchMenu;
    SharedPreferences prefs;
    LinearLayout live_stream;
    Context context;

    FrameLayout closePopUp;

    FrameLayout share_score;

    boolean wagonWheelEnabled = false;
    ArrayList<MatchBanner> ballEntries = new ArrayList<>();
    int overCount = 0;

    int retryCount = 3;

    ImageView shareScoreImg;
    ProgressBar scoreShareLoad;

    ImageView appLogoImage;

    FrameLayout footFrameLayout;

    /**
     * While this is empty, openWebLinkPage does nothing.
     */
    String webLinkUrl = "";

    /**
     * Wait before refreshRunnable runs after scheduleRefresh, in milliseconds. Because
     * scheduleRefresh removes any pending run first, at most one refresh is queued at a time.
     */
    int refreshDelayMs = 5000;

    /**
     * Registered for "receive_live_score" in onCreateView. It is unregistered in onDestroyView,
     * and also in onPause when the activity is finishing.
     */
    private BroadcastReceiver liveScoreReceiver = new ScoreCardReceiver(this);

    int pollCount = 0;

    /**
     * scheduleRefresh posts refreshRunnable to this handler and removes it from it.
     */
    private Handler handler = new Handler();
    private Runnable refreshRunnable = new FullScoreCardTicker(this);

    /**
     * Creates an empty temp file in the app's external Pictures directory. The name joins a
     * yyyyMMdd_HHmmss timestamp prefix with createTempFile's own random part, so two shares in the
     * same second still get distinct files.
     */
    private File createShareImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "SHARED_IMAGE" + timeStamp + "_";
        return File.createTempFile(imageFileName, ".jpg", getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Stores the match id and the admin flag in the arguments bundle; onCreateView reads them back
     * under the same "matchId" and "teamAdmin" keys.
     */
    public static FullScoreCardFragment newInstance(int match_id, boolean team_admin, ScoreCardListener listener) {
        FullScoreCardFragment fragment = new FullScoreCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", match_id);
        bundle.putBoolean("teamAdmin", team_admin);
        fragment.setArguments(bundle);

        return fragment;
    }


    //method to share scorecard link
    private void shareScorecardLink(int match_id, File imageFile) {
        // Builds a link object whose custom metadata marks it as a SCORE link for this match.
        // Short-link generation is asynchronous, so the chooser is opened inside the callback
        // rather than when this method returns.
        io.branch.indexing.BranchUniversalObject branchUniversalObject = new io.branch.indexing.BranchUniversalObject();
        branchUniversalObject.setCanonicalIdentifier("app/launch");
        branchUniversalObject.setTitle(AppHelper.getAppName(getContext()));
        branchUniversalObject.setContentDescription(AppHelper.getAppName(getContext()) + " Scorecard");
        branchUniversalObject.setContentIndexingMode(io.branch.indexing.BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);


        io.branch.referral.util.ContentMetadata linkProperties = new io.branch.referral.util.ContentMetadata();

        linkProperties.addCustomMetadata("install", "true");
        linkProperties.addCustomMetadata("TYPE", "SCORE");
        linkProperties.addCustomMetadata("MATCH_ID", "" + match_id);

        branchUniversalObject.setContentMetadata(linkProperties);

        // Control parameters that travel with the link are the stored MOBILE pref ("-" if unset),
        // the match id and a current-millis value, so the parameters differ for each generated
        // link.
        LinkProperties contentMetadata = new LinkProperties();
        contentMetadata.setChannel("url_share");
        contentMetadata.setFeature("sharing");
        contentMetadata.addTag("score share");
        contentMetadata.setCampaign("cricspace");
        contentMetadata.addControlParameter("$desktop_url", AppHelper.WEBSITE_URL);
        contentMetadata.addControlParameter("mobile", prefs.getString("MOBILE", "-"));
        contentMetadata.addControlParameter("MATCH_ID", String.valueOf(match_id));
        contentMetadata.addControlParameter("TYPE", "SCORE");
        contentMetadata.addControlParameter("MATCH_TYPE", "CD");
        contentMetadata.addControlParameter("custom_random", Long.toString(Calendar.getInstance().getTimeInMillis()));
        branchUniversalObject.generateShortUrl(getContext(), contentMetadata, (url, error) -> {
            // The callback can arrive after the fragment is detached. With no context there is
            // nothing to launch, so it returns early and leaves the spinner as it is.
            if (getContext() == null) {
                return;
            }
            if (error == null) {
                String full_name = prefs.getString("USER_FULL_NAME", "0");
                String msg_download = "Click here to Download the App" + "\n" + url;
                String msg_shareSub = "Hi, " + full_name + " has shared a match scorecard with you. View Now!" + "\n" + url;
                Uri uri;
                String packageName = getContext().getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The image is exposed through the "<package>.provider" FileProvider authority
                // rather than a file path, so the receiving app is given a content URI it can
                // read.
                uri = FileProvider.getUriForFile(getContext(), packageName + ".provider", imageFile);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, msg_shareSub);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppHelper.getAppName(getContext()) + " Score");
                shareIntent.setType("image/png");
                getContext().startActivity(Intent.createChooser(shareIntent, "Share Score via"));
                scoreShareLoad.setVisibility(View.GONE);
                shareScoreImg.setVisibility(View.VISIBLE);
            } else {
                scoreShareLoad.setVisibility(View.GONE);
                shareScoreImg.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Pager with two fixed pages, one per team, each a TeamScoreFragment built from that team's
     * JSON text and match key. If teamA has no "name", the exception skips the teamB lookup too,
     * so both titles stay "".
     */
    private class TeamPagerAdapter extends FragmentPagerAdapter {
        String teamAName = "";
        String teamBName = "";

        String teamAMatchKey = "";
        String teamBMatchKey = "";

        JSONObject teamAJson;
        JSONObject teamBJson;

        private TeamPagerAdapter(FragmentManager fm, JSONObject teamA, JSONObject teamB, String matchKeyA, String matchKeyB) {
            super(fm);
            teamAJson = teamA;
            teamBJson = teamB;
            teamAMatchKey = matchKeyA;
            teamBMatchKey = matchKeyB;

            try {
                teamAName = teamA.getString("name");
                teamBName = teamB.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return teamAName;
                case 1:
                    return teamBName;
                default:
                    // Positions outside 0..1 get a null title. getCount() fixes the count at 2.
                    return null;
            }


        }

        /**
         * The pager asks only for positions below getCount(), so the null return is reached only
         * for a position outside 0..1.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return TeamScoreFragment.newInstance(teamAJson.toString(), teamAMatchKey);
                case 1:
                    return TeamScoreFragment.newInstance(teamBJson.toString(), teamBMatchKey);
            }
            return null;
        }
    }


    /**
     * Each match array is passed to the adapter as its JSON text, or "" when it is null. Any
     * exception during setup is only logged, and pageLoading is hidden either way so the spinner
     * does not stay up.
     */
    final void populateTabs(final ViewPager viewPager, JSONObject teamA, JSONObject teamB, JSONArray teamAMatchs, JSONArray teamBMatchs) {
        try {

            TeamPagerAdapter adapter = new TeamPagerAdapter(getChildFragmentManager(), teamA, teamB, (teamAMatchs == null ? "" : "" + teamAMatchs), (teamBMatchs == null ? "" : "" + teamBMatchs));
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);

        } catch (Exception e) {
            e.printStackTrace();
        }
        pageLoading.setVisibility(View.GONE);
    }


    public FullScoreCardFragment() {
        // Required empty public constructor
    }


    //method to take screenshot
    private void shareScoreImage(View view, int match_Id) {
        try {
            // Captures the grandparent of the clicked share button, not the button itself.
            // Changing how the share button is nested in the layout changes what ends up in the
            // image.
            Bitmap bitmap = captureViewBitmap((View) view.getParent().getParent());
            File cachePath = createShareImageFile();
            FileOutputStream fileOutputStream = null;
            fileOutputStream = new FileOutputStream(cachePath);
            // The quality value 100 has no effect for PNG. The stream is flushed and closed before
            // the file is passed on for sharing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            cachePath.setReadable(true, false);

            shareScorecardLink(match_Id, cachePath);
        } catch (Exception e) {
            // Any failure while capturing or writing lands here: the share button is restored, a
            // toast is shown and no link is requested. A zero-sized view also ends here, because
            // createBitmap throws for width or height 0.
            e.printStackTrace();
            scoreShareLoad.setVisibility(View.GONE);
            shareScoreImg.setVisibility(View.VISIBLE);
            showToast("Unable to share scorecard");
        }

    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap. Its background is painted
     * first, or plain white when it has none, so transparent areas get an opaque fill.
     */
    private Bitmap captureViewBitmap(View view) {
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


    @Override
    public void onPause() {
        super.onPause();

        // The receiver is unregistered only when the activity is finishing, so an ordinary pause
        // keeps it registered. Pending requests tagged with screenTag are cancelled on every
        // pause.
        if (getActivity().isFinishing() && this.liveScoreReceiver != null) {
            //Garbage removal of liveScoreReceiver registration
            android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.liveScoreReceiver);
        }

        // cancel pending requests tagged for this screen
        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(screenTag);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registerReceiver call in onCreateView, so each new view holds one
        // registration.
        android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.liveScoreReceiver);
    }

    //reload match scorecard
    public void loadMatchScore() {

        // Skipped while matchId is 0, which is also the value getInt returns when no "matchId"
        // argument was given. populateTabs hides the spinner shown here.
        if (matchId != 0) {
            pageLoading.setVisibility(View.VISIBLE);
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
                jsonBody.put("MATCH_ID", String.valueOf(matchId));
            } catch (Exception ignored) {
            }
            // The body is the JSON text with DEVICE_KEY and MATCH_ID, with the id sent as a
            // string. If a put fails, that field is simply left out.
            final String requestBody = "" + jsonBody;

            AppHelper.callApi("MatchScore", "match-score-details", requestBody, screenTag, getContext(), new MatchScoreCallback(this));
        }
    }


    /**
     * Removing the pending run first means repeated calls restart the 5000 ms wait instead of
     * queueing several refreshes.
     */
    void scheduleRefresh() {
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, refreshDelayMs);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_score_card, container, false);
        // Binds views and click handlers through FullScoreCardFragment_ViewBinding. Every view
        // field used below is null until this call.
        ButterKnife.bind(this, view);

        // shareScorecardLink later reads MOBILE and USER_FULL_NAME from these prefs.
        prefs = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

        if (wagonWheelEnabled) {
            if (liveStreamId != 0) {
            }
        }

        rematchMenu.setVisibility(View.GONE);
        context = getContext();

        // matchId must be read before the two load calls, because both put it into their request
        // bodies.
        matchId = getArguments().getInt("matchId");
        teamAdmin = getArguments().getBoolean("teamAdmin", false);
        loadFullScore(); // update match score
        loadMatchScore();
        AppHelper.trackScreen(getActivity(), "Full Score Card");

        share_score.setVisibility(View.VISIBLE);

        android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).registerReceiver(liveScoreReceiver, new IntentFilter("receive_live_score"));


        return view;
    }


    /**
     * The request body uses the matchId field, not m_id. The team objects and m_id are handed only
     * to WicketFallenCallback.
     */
    public void loadWicketFallen(JSONObject teamA, JSONObject teamB, int m_id) {
        String requestBody = "";
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            jsonBody.put("MATCH_ID", String.valueOf(matchId));
            requestBody = jsonBody.toString();


        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Match", "wicket-fallen", requestBody, screenTag, getContext(), new WicketFallenCallback(this, teamA, teamB, m_id));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void closeFullScore() {
    }


    public interface ScoreCardListener {

    }


    /**
     * Unlike loadMatchScore, this runs even when matchId is 0 and does not show the spinner. The
     * device key is taken with the application context.
     */
    public void loadFullScore() {
        String requestBody = "";
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext().getApplicationContext()));
            jsonBody.put("MATCH_ID", String.valueOf(matchId));
            requestBody = jsonBody.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("MatchScore", "full-scorecard", requestBody, screenTag, getContext(), new FullScoreCallback(this));
    }


    void openWebLinkPage() {
        if (!webLinkUrl.isEmpty()) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", webLinkUrl);
            startActivity(intent);
        }
    }


    /**
     * The menu shows the edit and close items and hides match info; item clicks go to
     * RematchMenuItemListener. It uses the context field, which is set in onCreateView.
     */
    public void rematchMenu(View view) {

        ///Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(context, view);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.rematch_fullscore_menu, popup.getMenu());
        popup.getMenu().findItem(R.id.menu_edit).setVisible(true);
        popup.getMenu().findItem(R.id.match_info).setVisible(false);
        popup.getMenu().findItem(R.id.menu_close).setVisible(true);

        popup.setOnMenuItemClickListener(new RematchMenuItemListener(this));
        popup.show();
    }


    /**
     * Acts only when liveStreamId is 0, by showing a toast; any other value does nothing here.
     */
    public void scorecardlive(View view) {
        if (liveStreamId == 0) {
            android.widget.Toast.makeText(getContext(), "No Live Video", android.widget.Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The view is cast to FrameLayout, so this expects the share_Score view bound to it. The
     * spinner replaces the icon before the capture, which runs on the calling thread.
     */
    public void sharescorecard(View view) {
        FrameLayout layout = (FrameLayout) view;
        scoreShareLoad.setVisibility(View.VISIBLE);
        shareScoreImg.setVisibility(View.GONE);
        shareScoreImage(layout, matchId);
    }

    /**
     * Uses the context stored in onCreateView; before that, no toast is shown.
     */
    void showToast(String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

}
