/*
 * Runs the setup steps for a tournament match one fragment at a time in R.id.container, inside a
 * window sized like a dialog. Each fragment reports a step number through onMatchUpdated. That
 * method copies what the step settled into the activity's own scorecard, then shows the next
 * fragment, posts the toss to the server or opens ScoreActivity. The "flag" extra read in onCreate
 * picks the entry point: "GoForToss" starts at the toss, "QuickMatch" at the timer, and anything
 * else fetches the tournament awards that step 6 then walks through.
 */
package com.brinerio.gsem.tournamentMatch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.brinerio.dya.R;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.model.MatchModel;
import com.brinerio.gsem.model.StatusMessage;
import com.brinerio.gsem.scoring.ScoreActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityTournMatchFlow extends android.support.v7.app.AppCompatActivity implements
    InteractionFragment.InteractionListener
{
  private String tournamentId;
  private String tournamentName;
  int matchId;
  MyApp app;
  String flag = "";
  SharedPreferences preferences;
  ArrayList<StatusMessage> awards = new ArrayList<>();
  int awardId = 0;
  String awardName = "";
  /**
   * The activity's own match record. onMatchUpdated receives a separate MatchModel from the
   * fragments and copies into this one only the fields each step settles.
   */
  MatchModel scorecard = new MatchModel();
  String TAG = "Tourn Match Flow";
  private String matchStartTime = "0";
  String quickMatchFlag = "QuickMatch";
  int awardIndex = -1;

  /**
   * Builds the toss body by string concatenation. Only the toss winner's name goes through
   * JSONObject.quote; the ids and the decision are placed between literal quotes as they are. The
   * reply goes to TournMatchFlowCallback.
   */
  private void sendToss(){
    String data = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\","
        + "\"MATCH_ID\":\"" +matchId + "\",";
    data = data + "\"TOSS_WON\":\"" + scorecard.getTossWonMatchTeamId() + "\",";
    data = data + "\"TOSS_LOSS\":\"" + scorecard.getTossLossMatchTeamId() + "\",";
    data = data + "\"TOSS_WON_NAME\":" + JSONObject.quote(String.valueOf(scorecard.getWonTeamName())) + ",";
    data = data + "\"TOSS_DECISION\":"+ "\"" + scorecard.getBatOrBowl() +"\"";
    // With a status of "0" the object closes right after TOSS_DECISION. Step 16 stores a status
    // just before calling here, so that path is the one that can add OVERS.
    if(!String.valueOf(scorecard.getMatchStatus()).equals("0")){
      data = data + ",\"OVERS\":\"" + scorecard.getMatchStatus() + "\"";
    }
    data = data + "}";
    setLoading(true);
    AppHelper.callApi("MatchScore", "toss", data, TAG, getApplicationContext(), new TournMatchFlowCallback(this));
  }

  @Override
  public MatchModel getMatch(){
    return scorecard;
  }
  /**
   * Any exception from put is swallowed, so the request still goes out with whatever keys were
   * set. The reply goes to TournMatchAwardCallback.
   */
  public void fetchAwards(){
    JSONObject tournamentMap = new JSONObject();
    try {
      tournamentMap.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
      tournamentMap.put("TOURNAMENT_ID", tournamentId);
    } catch (Exception e){
    }
    AppHelper.callApi("Tournament", "get-tournament-awards", tournamentMap.toString(), TAG, getApplicationContext(), new TournMatchAwardCallback(this));
  }

  void confirmExit(){
    new AlertDialog.Builder(this)
        .setTitle("Exit?")
        .setMessage("Are you sure to exit?")
        .setPositiveButton(android.R.string.yes, (dialog, which) -> finish())
        .setNegativeButton(android.R.string.no, null).show();
  }
  /**
   * The parameter shadows the field: bare scorecard is the fragment's copy and this.scorecard is
   * the activity's. Steps 20 and 0 open a first screen kept off the back stack, and steps 1 to 4
   * store the toss, decision, striker and non-striker. Steps 2 and 16 may post the toss, 5 and 15
   * hand off to ScoreActivity, and 6 shows the next award. Any other number shows nothing and only
   * reports the status.
   */
  @Override
  public void onMatchUpdated(int step, final MatchModel scorecard) {
    Intent intent;
    InteractionFragment fragment = null;
    boolean addToBackStack = true;
    if (step == 20) {
      fragment = QuickMatchTimerFragment.newInstance(this.matchStartTime, scorecard.getMatchId());
      addToBackStack = false;

    } else if (step == 0) {
      fragment = TossFragment.newInstance(scorecard.getTournId(), scorecard.getMatchId());
      addToBackStack = false;
    }else if(step==1){
      this.scorecard.setTossWonMatchTeamId(scorecard.getTossWonMatchTeamId());
      this.scorecard.setTossLossMatchTeamId(scorecard.getTossLossMatchTeamId());
      this.scorecard.setWonTeamName(scorecard.getWonTeamName());
      this.scorecard.setTeamAName(scorecard.getTeamAName());
      this.scorecard.setTeamBName(scorecard.getTeamBName());
      this.scorecard.setMatchTeamAId(scorecard.getMatchTeamAId());
      this.scorecard.setMatchTeamBId(scorecard.getMatchTeamBId());
      fragment = ChooseBatOrBowlFragment.newInstance(this.scorecard.getWonTeamName(), scorecard.getTournId());
    }else if(step==2){
      this.scorecard.setBatChosen(scorecard.isBatChosen());
      // Quick matches show MatchOverCountFrag instead of posting the toss here; step 16 stores the
      // match status and then posts it.
      if(flag.equalsIgnoreCase(quickMatchFlag)){
        fragment = new MatchOverCountFrag();
      }else{
        sendToss(); 
      }
    }else if(step==16){
      this.scorecard.setMatchStatus(scorecard.getMatchStatus());
      sendToss();
    }else if(step==3){
      this.scorecard.setStrikerId(scorecard.getStrikerId());
      fragment = ChooseNonStrikerFragment.newInstance(this.scorecard.getMatchId(), this.scorecard.getSelectedMatchTeamId());
    }else if(step==4){
      this.scorecard.setNonStrikerId(scorecard.getNonStrikerId());
      fragment = ChooseBowlerFragment.newInstance(this.scorecard.getMatchId(), this.scorecard.getSelectedMatchTeamId());
    }else if(step==6){
      this.scorecard.setMatchStage(scorecard.getMatchStage());
      // awardIndex starts at -1, so the first step-6 call shows entry 0. Once the list is used
      // up, the activity finishes. An empty list finishes on the first call.
      awardIndex++;
      if(awardIndex >= awards.size()){
        finish();
      }else{
        fragment = BestBowlerFragment.newInstance(this.scorecard.getTournId(), this.awards.get(this.awardIndex).getMessage(), this.awards.get(this.awardIndex).getCode());
      }
    }else if(step==5){
      // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing ScoreActivity forward rather than
      // stacking a new one, and this activity then finishes. Step 15 does the same without storing
      // a bowler.
      this.scorecard.setBowlerId(scorecard.getBowlerId());
      intent = new Intent(getApplicationContext(), ScoreActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      intent.putExtra("MATCH_ID", matchId);
      startActivity(intent);
      finish();
    }else if(step==15){
      intent = new Intent(getApplicationContext(), ScoreActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      intent.putExtra("MATCH_ID", matchId);
      startActivity(intent);
      finish();
    }
    if (fragment != null) {
      showFragment(fragment,addToBackStack);
    }
    // Runs for every step, including those that just called finish(), and reports the incoming
    // scorecard rather than the activity's copy.
    app.sendTournamentMatchStatus(step, scorecard);
  }

  /**
   * Entries are pushed under the name "match-toss". 4099 is
   * FragmentTransaction.TRANSIT_FRAGMENT_FADE.
   */
  void showFragment(android.support.v4.app.Fragment f, boolean addToBackStack){
    android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.container, f);
    if(addToBackStack){
      transaction.addToBackStack("match-toss");
    }

    transaction.setTransition(4099);
    transaction.commit();
  }

  void setLoading(boolean show) {
  }

  @Override
  public void onItemRemoved(int position) {
    onBackPressed();
  }

  /**
   * On the non-striker and bowler screens, back asks for confirmation first. On any other screen,
   * super pops a back-stack entry if there is one, and finish() then closes the activity anyway.
   */
  @Override
  public void onBackPressed() {
    android.support.v4.app.Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
    if (f instanceof ChooseNonStrikerFragment
        || f instanceof ChooseBowlerFragment) {
      confirmExit();
    } else {
      super.onBackPressed();
      finish();
    }
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature has to run before setContentView, because Android rejects it once
    // content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    setContentView(R.layout.activity_tournament_match_start);
    this.preferences = getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

    Bundle extras = getIntent().getExtras();
    // Without extras, tournamentId stays null, matchId 0 and flag "", so the awards branch runs.
    if (extras != null) {
      tournamentId = extras.getString("tournId", "0");
      matchId = extras.getInt("matchId", 0);
      flag = extras.getString("flag", "");
    }

    this.scorecard.setTournId(this.tournamentId);
    this.scorecard.setMatchId(this.matchId);
    scorecard.setTeamId(tournamentName);
    // Must be set before the onMatchUpdated calls below, because onMatchUpdated ends with
    // app.sendTournamentMatchStatus.
    app = (MyApp) getApplicationContext();
    if(flag.equals("GoForToss")){
      onMatchUpdated(0, scorecard);
    }else if(flag.equals(quickMatchFlag)){
      if(extras != null){
        this.matchStartTime = extras.getString("matchStartTime", "0");
      }
      onMatchUpdated(20, scorecard);
    }else{
      fetchAwards();
    }
    AppHelper.trackScreen(getApplication(), "Tournament Match Flow Activity");
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Cancels the TAG requests only when the activity is finishing, so pausing for any other
    // reason keeps pending requests.
    if (isFinishing()) {
      try {
        RequestManager.getInstance(
            getApplicationContext()).getRequestQueue().cancelAll(TAG);
      } catch (Exception e) {
        Log.e(TAG, "exce " + e);
      }
    }
  }

  @Override
  protected void onResume() {
    // Each resume sizes the window to 85% of the display width, centred, with its height wrapping
    // the content. For example, 1080 px becomes 918 px.
    super.onResume();
    Window window = getWindow();
    if (window != null) {
      Point size = new Point();
      Display display = window.getWindowManager().getDefaultDisplay();
      display.getSize(size);
      int width = size.x;
      double v = width * 0.85;
      window.setLayout((int) v, ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.CENTER);
    }
  }
}
