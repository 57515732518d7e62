/*
 * Shows a match summary. After view creation it requests the summary for the match id taken from
 * the fragment arguments, and when the advertisement scorecard setting is on it also sends a
 * wicket-fallen request. Responses, live-score broadcasts and the timed refresh are handled by
 * helper objects that are given this fragment at construction, and this fragment exposes
 * package-private methods such as populateSummary, scheduleRefresh and showToast. The view fields
 * are usable only between onCreateView and onDestroyView; onDestroyView also cancels any queued
 * refresh. The man-of-the-match dialog requests the summary again when it completes.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.WebViewActivity;
import com.brinerio.gsem.cricspace.YoutubePlayer;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Match summary screen. It loads data with the get-match-summary call and listens for
 * "receive_live_score" local broadcasts from view creation until onDestroyView().
 */
public class ScoreSummaryFragment extends Fragment {

  /**
   * newInstance stores both arguments, but onCreate reads only the second one, as the match id.
   */
  private static final String ARG_PARAM1 = "param1";

  private static final String ARG_PARAM2 = "param2";

  private SummaryListener summaryListener;

  /**
   * These view fields are package-private and are filled by ButterKnife.bind in onCreateView; they
   * are null before that call.
   */
  ImageView appLogoImage;

  CircleImageView teamAImage;

  CircleImageView teamBImage;

  TextView teamAName;

  TextView teamBName;

  LinearLayout teamAInfo;

  LinearLayout teamBInfo;

  TextView teamARuns;

  TextView teamBRuns;

  TextView teamAWicket;

  TextView teamBWicket;

  TextView teamAOvers;

  TextView teamBOvers;

  TextView tossInfo;

  TextView matchCompletedInfo;

  LinearLayout teamABattingLayout;

  LinearLayout teamABowlingLayout;

  LinearLayout teamBBattingLayout;

  LinearLayout teamBBowlingLayout;

  TextView secInFirstBatsManName;

  TextView secInFirstBatsManRuns;

  TextView secInFirstBatsManBalls;

  TextView secInSecondBatsManName;

  TextView secInSecondBatsManRuns;

  TextView secInSecondBatsManBalls;

  TextView secInFirstBowlerName;

  TextView secInFirstBowlerRuns;

  TextView secInFirstBowlerBalls;

  TextView secInSecondBowlerName;

  TextView secInSecondBowlerRuns;

  TextView secInSecondBowlerBalls;

  TextView firstBatsManName;

  TextView firstBatsManRuns;

  TextView firstBatsManBalls;

  TextView secondBatsManName;

  TextView secondBatsManRuns;

  TextView secondBatsManBalls;

  TextView firstBowlerName;

  TextView firstBowlerRuns;

  TextView firstBowlerBalls;

  TextView secondBowlerName;

  TextView secondBowlerRuns;

  TextView secondBowlerBalls;

  TextView momAward;

  TextView momChoosePlayer;

  FrameLayout footFrameLayout;

  LinearLayout layoutAwards;

  LinearLayout liveVideo;

  ProgressBar scoreSummaryLoader;

  LinearLayout summaryInfo;

  /**
   * Taken from ARG_PARAM2. It stays null when the fragment has no arguments, which makes
   * onCreateView skip all loading. openManOfTheMatch parses it as an int.
   */
  String matchId;

  /**
   * Delay used by scheduleRefresh: 5000 ms, so a queued refresh runs five seconds after the latest
   * schedule call.
   */
  int refreshIntervalMs = 5000;

  /**
   * An empty string means no link, and openWebLinkPage does nothing until a non-empty value is
   * set.
   */
  String webLink = "";

  ArrayList<MatchBanner> banners = new ArrayList<>();

  /**
   * Passed unchanged to the player activity by watchLiveMatch; it starts empty.
   */
  String liveStreamUrl = "";

  String logTag = "ScoreSummaryFragment";

  /**
   * Built with this fragment at construction, so it exists before any view. It is registered and
   * unregistered only in the view lifecycle methods.
   */
  private BroadcastReceiver liveScoreReceiver = new ScoreSummaryReceiver(this);

  int bannerIndex = 0;

  /**
   * Created when the fragment is constructed, so it posts to the looper of that thread. In this
   * class refreshRunnable is only posted or removed through it.
   */
  private Handler handler = new Handler();

  private Runnable refreshRunnable = new ScoreSummaryAdvancer(this);

  // Inflates the summary layout and starts loading when a match id is set
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_score_summary, container, false);
    ButterKnife.bind(this, view);
    layoutAwards.setVisibility(View.GONE);
    // With no match id nothing is requested, but the receiver below is still registered. The
    // advertisement setting only decides whether the footer shows and whether the wicket-fallen
    // request is sent.
    if(matchId != null && !matchId.isEmpty()) {
      if(AppHelper.isAdvertisementScorecardPage(getContext())) {
        footFrameLayout.setVisibility(View.VISIBLE);
        // The wicket-fallen request goes out before the summary request, and its response goes to
        // ScoreSummaryAdResponseHandler instead of the summary handler.
        sendWicketFallen();
      } else {
        footFrameLayout.setVisibility(View.GONE);
      }
      loadMatchSummary();
    }

    // Registered on every view creation. onDestroyView() unregisters it, so the two must stay paired.
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(liveScoreReceiver, new IntentFilter("receive_live_score"));
    return view;
  }

  /**
   * Shows the loader and hides the summary, then posts the request. Nothing in this method
   * switches those two visibilities back.
   */
  final void loadMatchSummary() {
    scoreSummaryLoader.setVisibility(View.VISIBLE);
    summaryInfo.setVisibility(View.GONE);
    JSONObject jsonObject = new JSONObject();
    // If building the body fails, the request is still sent with whatever keys were added before
    // the failure.
    try {
      jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
      jsonObject.put("MATCH_ID", matchId);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    AppHelper.callApi("MatchScore", "get-match-summary", jsonObject.toString(), "summary", getActivity(), new ScoreSummaryResponseHandler(this));
  }

  /**
   * Fills in text only for a match whose CURRENT_STATUS is "Completed" (in any letter case) when
   * tournament awards are enabled. Otherwise it just leaves the awards block and the choose-player
   * control hidden.
   */
  void populateSummary(JSONObject matchInfo) {
    layoutAwards.setVisibility(View.GONE);
    momChoosePlayer.setVisibility(View.GONE);
    try {
      String matchStatus = matchInfo.getString("CURRENT_STATUS");
      if(matchStatus.equalsIgnoreCase("Completed") && AppHelper.isTournamentAwards(getContext())) {
        tossInfo.setText(matchInfo.getString("RESULT"));
        matchCompletedInfo.setText(matchInfo.getString("TOSS_RESULT"));
        // Award names are joined only when AWARD_ISSUED is "true". For example, FULL_NAME values
        // "A" and "B" give "A, B", and an issued award with an empty array gives an empty name.
        if(matchInfo.has("AWARD_AVAILABLE") && matchInfo.getString("AWARD_AVAILABLE").equalsIgnoreCase("true")) {
          String hasShare = matchInfo.has("AWARD_ISSUED") ? matchInfo.getString("AWARD_ISSUED") : "";
          String fullName = "";
          if(hasShare.equalsIgnoreCase("true") && matchInfo.has("AWARDS")) {
            JSONArray jsonArray = matchInfo.getJSONArray("AWARDS");
            for (int i = 0; i < jsonArray.length(); i++) {
              JSONObject jsonObject = jsonArray.getJSONObject(i);
              String awardPlayerName = jsonObject.getString("FULL_NAME");
              if(fullName.equals("")) {
                fullName = awardPlayerName;
              } else {
                fullName = fullName + ", " + awardPlayerName;
              }
            }
          }
          momAward.setText(fullName);
          SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
          // When the name is blank, only an admin (sp_is_admin) sees the awards block and the
          // choose-player control; anyone else sees neither. When names exist, the block shows
          // them without the choose-player control.
          if(fullName.trim().length() == 0) {
            if(sharedPreferences.getBoolean("sp_is_admin", false)) {
              layoutAwards.setVisibility(View.VISIBLE);
              momChoosePlayer.setVisibility(View.VISIBLE);
            }
          } else {
            layoutAwards.setVisibility(View.VISIBLE);
          }
        }
      }
    } catch (Exception e) {
      // Any missing key or wrong type stops the update at that point and is only logged. Views set
      // before the failure keep their new values.
      Log.e(logTag, "er 145" + e);
    }
  }

  public static ScoreSummaryFragment newInstance(String param1, String param2) {
    ScoreSummaryFragment fragment = new ScoreSummaryFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  // Unregisters the live score receiver
  @Override
  public void onDestroyView() {
    // Removing the queued refresh first stops it from running once the views are unbound.
    handler.removeCallbacks(refreshRunnable);
    if (liveScoreReceiver != null) {
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(liveScoreReceiver);
    }
    super.onDestroyView();
  }

  // Drops the listener reference
  @Override
  public void onDetach() {
    super.onDetach();
    summaryListener = null;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  // Reads the match id from the arguments
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      matchId = getArguments().getString(ARG_PARAM2, "");
    }
  }

  public interface SummaryListener {
  }

  public void sendWicketFallen() {
    String jsonObject = "";
    try {
      JSONObject requestJson = new JSONObject();
      requestJson.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
      requestJson.put("MATCH_ID", matchId);
      jsonObject = requestJson.toString();
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // If building the body failed, an empty string is sent as the request body.
    AppHelper.callApi("Match", "wicket-fallen", jsonObject, this.logTag, getContext(), new ScoreSummaryAdResponseHandler(this));
  }

  /**
   * Removing before posting keeps at most one refresh queued, so repeated calls restart the 5000
   * ms wait instead of stacking runs.
   */
  void scheduleRefresh() {
    handler.removeCallbacks(refreshRunnable);
    handler.postDelayed(refreshRunnable, refreshIntervalMs);
  }

  /**
   * Integer.parseInt throws NumberFormatException if matchId is null or not numeric. The dialog
   * gets an empty player list, and when it reports completion the summary is requested again,
   * which shows the loader once more.
   */
  void openManOfTheMatch() {
    ArrayList inputArrayList = new ArrayList<>();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("batsManDetails", inputArrayList);
    bundle.putString("currentMatchState", "change-scorer");
    bundle.putInt("matchId", Integer.parseInt(this.matchId));
    DialogScoringFragment dialogScoringFragment = DialogScoringFragment.newInstance("choose_man_of_the_match", "", bundle);
    dialogScoringFragment.show(getChildFragmentManager(), "scoring dialog");
    dialogScoringFragment.setCancelable(true);
    final ScoreSummaryFragment scoreSummaryFragment = this;
    dialogScoringFragment.setCompleteListener(() -> {
      scoreSummaryFragment.loadMatchSummary ();
    });
  }

  void openWebLinkPage() {
    if (!webLink.isEmpty()) {
      Intent inputIntent = new Intent(getActivity(), WebViewActivity.class);
      inputIntent.putExtra("url", webLink);
      startActivity(inputIntent);
    }
  }

  void showToast(String message) {
    // The toast is skipped when getActivity() is null.
    if(getActivity() != null) {
      Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
  }

  public void watchLiveMatch() {
    Intent intent = new Intent(getActivity(), YoutubePlayer.class);
    // Sends liveStreamUrl to the player activity; the value is empty unless something has set it.
    intent.putExtra("url", liveStreamUrl);
    getActivity().startActivity(intent);
  }
}
