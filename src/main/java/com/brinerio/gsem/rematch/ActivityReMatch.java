/*
 * Runs the re-match wizard in a centred, dialog-width activity. Fragments in R.id.container report
 * through RematchInteractionListener; each callback stores its answers in fields and opens the
 * next step through onResultReceived. The steps run confirmation, date and time, location, then
 * the same-players screen. From there onCancel sends the same-players request, while team A's
 * result opens team B and team B's result sends the different-players request. Both requests read
 * the shared date, time and location fields, so those steps must run first.
 */
package com.brinerio.gsem.rematch;

import android.app.AlertDialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;

import com.brinerio.dya.R;
import com.brinerio.gsem.BaseActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.tournamentMatch.ChooseBowlerFragment;
import com.brinerio.gsem.tournamentMatch.ChooseNonStrikerFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityReMatch extends BaseActivity implements RematchFragmentBase.RematchInteractionListener{

	/**
	 * These start from the launching intent's extras and are overwritten by onLocationPicked;
	 * groundId is kept as text and parsed back to an int for the location step.
	 */
	private int matchId = 0;
	private String groundId = "0";
	private double latitude =0,longitude =0;
	private String address = "";
	/**
	 * Used as the back-stack entry name and passed to AppHelper.callApi with both requests.
	 */
	private String title = "Re-match";
	/**
	 * Team size from the team A step, kept as text because it is sent and handed on as a string.
	 */
	private String totalPlayers = "";
	private String teamAId = "", teamBId="";
	ArrayList<Player> teamAPlayerList;
	ArrayList<Player> teamAReserveList;
	ArrayList<Player> teamBPlayerList;
	ArrayList<Player> teamBReserveList;
	/**
	 * Raw JSON player arrays for each team, sent under PLAYERS in the different-players request.
	 */
	JSONArray teamAPlayers;
	JSONArray teamBPlayers;
	/**
	 * Set by onMatchScheduled; month is stored as received and gets one added only when formatted.
	 */
	int hour=0,minute=0;
	int day = 0,month=0,year=0;
	String adminId = "";
	private String teamName = "";
	private String adminUserId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tournament_match_start);

		Bundle extras = getIntent().getExtras();
		if(extras!=null){
			matchId = extras.getInt("matchId",0);
			// Missing extras leave the field defaults, and latitude and longitude fall back to
			// 0.0.
			groundId = extras.getString("matchGroundId","0");
			latitude = extras.getDouble("matchLat");
			longitude = extras.getDouble("matchLong");
			address = extras.getString("matchLocation","");
		}
		ReMatchConfirmationFragment fg = new ReMatchConfirmationFragment();
		// The first step is not put on the back stack.
		replaceFragment(fg,false);

		AppHelper.trackScreen(getApplication(),"Activity Rematch");
	}

	/**
	 * Swaps the step shown in R.id.container. onBackPressed never calls super, so recorded entries
	 * are not popped by the back key, and navigation goes through onResultReceived instead.
	 */
	void replaceFragment(android.support.v4.app.Fragment fragment, boolean backstack){
		android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.container, fragment);
		if(backstack) ft.addToBackStack(title);
		// fade transition
		ft.setTransition(4099);
		ft.commit();
	}
	@Override
	public void onResultReceived(int requestId, String message) {
		android.support.v4.app.Fragment fragment = null;
		Bundle args = new Bundle();
		if(requestId==15){
			fragment = new ReMatchConfirmationFragment();
			}
			else if(requestId==17){
				// Prefills the picker with the last chosen date and time, which are zeros until
				// onMatchScheduled runs.
				fragment = new RematchWhenFragment();
				args.putInt("selectedDate",day);
				args.putInt("selectedMonth",month);
				args.putInt("selectedYear",year);
				args.putInt("selectedHour",hour);
				args.putInt("selectedMin",minute);
				fragment.setArguments(args);
				replaceFragment(fragment,true);
				return;
			}
			else if(requestId==18){
				fragment = new ReMatchLocationFragment();
				args = new Bundle();
				args.putString("Address",address);
				// parseInt throws NumberFormatException if a ground id from the extras is not a
				// whole number; values set by onLocationPicked always are.
				args.putInt("groundId",Integer.parseInt(groundId));
			args.putDouble("matchLat",latitude);
			args.putDouble("matchLong",longitude);
				fragment.setArguments(args);
		}
	
		else if(requestId==16){
			fragment = new ReMatchSamePlayerFragment();
		}
		else if(requestId==19){
			fragment = new ReMatchChooseTeamAFragment();
			args = new Bundle();
			args.putSerializable("PLAYER_LIST", teamAPlayerList);
			// flagstatus is "0" when a team A list was loaded earlier and "1" when none has been.
			args.putString("flagstatus",teamAPlayerList!=null?"0":"1");
			args.putString("matchId", matchId + "");
			args.putString("adminId",adminId);
			args.putString("adminUserId",adminUserId);
			args.putString("teamName",teamName);
			fragment.setArguments(args);
		}
		else if(requestId==20){
			// Copies the team A JSON array element by element into a new array, whose text goes to
			// team B as PlayerIdFromTeamA.
			JSONArray teamAPlayers = new JSONArray();
			try {
				for (int i = 0; i < this.teamAPlayers.length(); i++) {
					teamAPlayers.put(this.teamAPlayers.get(i));
				}
			}
			catch (JSONException e){
				e.printStackTrace();
			}
				args = new Bundle();
				args.putSerializable("PLAYER_LIST", teamBPlayerList);
			args.putSerializable("PlayerCount",totalPlayers);
			args.putSerializable("MatchId",String.valueOf(matchId));
				args.putSerializable("PlayerIdFromTeamA",teamAPlayers.toString());
		// The bundle built above is set after newInstance, so it replaces any arguments
		// newInstance set and is the one the fragment receives.
		fragment = ReMatchChooseTeamBFragment.newInstance(totalPlayers,String.valueOf(matchId),teamAPlayers.toString());
				fragment.setArguments(args);
		}
		else if(requestId==21){
			fragment = new ReMatchSuccessFragment();
		}
		if(fragment==null) return;
		replaceFragment(fragment,true);
		
	}
	
	@Override
	public void onPageChanged(int step) {
			// The step number is not used; any page change acts like the back key.
			onBackPressed();
	}

	public void sendSamePlayersRematch(){

		// Example: day 7 and month 2 give "7-3-" followed by the year; the different-players
		// request uses year/month/day order instead.
		String matchDate = day+"-"+(month+1)+"-"+year;
		String matchTime = "";
		String ampm = "AM";
		int hour = this.hour;
		// Converts from 24-hour to 12-hour time: 0 becomes 12 AM, 9 stays 9 AM, 12 becomes 12 PM
		// and 15 becomes 3 PM.
		if(hour>12){
			ampm = "PM";
			hour=hour-12;
		}
		else if(hour==0){
			hour=hour+12;
		}
		else if(hour==12){
			ampm="PM";
		}

		String minutes = minute+"";

		// Pads single-digit minutes, so 14:05 becomes "2:05 PM".
		if(minute<10){
			minutes="0"+minute;
		}

		matchTime = hour+":"+minutes+" "+ampm;

		JSONObject jo = new JSONObject();
		try {
			jo.put("DEVICE_KEY", AppHelper.getDeviceKey(this));
			jo.put("MATCH_ID", matchId);
			jo.put("MATCH_DATE", matchDate);
			jo.put("MATCH_TIME", matchTime);
			jo.put("GROUND_ID", groundId);
			jo.put("LATITUDE", latitude);
		jo.put("LONGITUDE",longitude);
			jo.put("ADDRESS", address);
		}catch(JSONException ex){ex.printStackTrace();}
		AppHelper.callApi("Match","re-match-for-same-players",jo.toString(),title,this,new RematchStatusListenerA(this));

	}

	public void sendDifferentPlayersRematch(){


		// Year first with slashes: day 7 and month 2 give the year followed by "/3/7". The time is
		// built the same way as in sendSamePlayersRematch.
		String matchDate = year+"/"+(month+1)+"/"+day;
		String matchTime = "";
		String ampm = "AM";
		int hour = this.hour;
		if(hour>12){
			ampm = "PM";
			hour=hour-12;
		}
		else if(hour==0){
			hour=hour+12;
		}
		else if(hour==12){
			ampm="PM";
		}

		String minutes = minute+"";

		if(minute<10){
			minutes="0"+minute;
		}

		matchTime = hour+":"+minutes+" "+ampm;

		JSONObject jo = new JSONObject();
		try {
			jo.put("DEVICE_KEY", AppHelper.getDeviceKey(this));
			jo.put("MATCH_ID", matchId);
			jo.put("MATCH_DATE", matchDate);
			jo.put("MATCH_TIME", matchTime);
			jo.put("GROUND_ID", groundId);
			jo.put("TOTAL_PLAYERS",totalPlayers);
			jo.put("LATITUDE", latitude);
			jo.put("LONGITUDE", longitude);
			jo.put("ADDRESS", address);
			jo.put("BALL_TYPE","Soft Tennis ball");
			JSONObject teamA = new JSONObject();
			teamA.put("TEAM_ID",teamAId);
			// Each PLAYERS value is the raw array from its team step; putting a null array removes
			// the key, so a team whose step never ran is sent without PLAYERS.
			teamA.put("PLAYERS",teamAPlayers);
			JSONObject teamB = new JSONObject();
			teamB.put("TEAM_ID",teamBId);
			teamB.put("PLAYERS",teamBPlayers);
			jo.put("TEAM_A",teamA);
			jo.put("TEAM_B",teamB);
		}catch(JSONException ex){ex.printStackTrace();}
		AppHelper.callApi("Match","re-match-for-different-players",jo.toString(),title,this,new RematchStatusListenerB(this));



	}
	int pendingStep = -1;
	@Override
	public void onCancel(){
		sendSamePlayersRematch();
	}
	
	@Override
	public void onBackPressed() {
		// Fragments matching no branch, such as the confirmation and success steps, ignore the
		// back key, because super is not called.
		android.support.v4.app.Fragment f =  getSupportFragmentManager().findFragmentById(R.id.container);
		// step back to the previous screen of the flow
		if(f instanceof ChooseNonStrikerFragment || f instanceof ChooseBowlerFragment)
			showExitDialog();
		else if(f instanceof ReMatchChooseTeamBFragment)
			onResultReceived(19,"");
		else if(f instanceof ReMatchChooseTeamAFragment)
			onResultReceived(16,"");
		else if(f instanceof ReMatchSamePlayerFragment)
			onResultReceived(18,"");
		else if(f instanceof ReMatchLocationFragment)
			onResultReceived(17,"");
			else if(f instanceof RematchWhenFragment)
			onResultReceived(15,"");
	}

	/**
	 * Finishes the activity only on yes; no just closes the dialog.
	 */
	void showExitDialog(){
		new AlertDialog.Builder(this)
	    .setTitle("Exit?")
	    .setMessage("Are you sure to exit?")
	    .setPositiveButton(android.R.string.yes, (dialog, which) -> finish())
	    .setNegativeButton(android.R.string.no, null).show();	
	}

	@Override
	protected void onResume() {
		super.onResume();
		Window window = getWindow();
		if(window!=null)
		{
			Point size = new Point();
			Display display = window.getWindowManager().getDefaultDisplay();
			display.getSize(size);
			// Width is 85% of the display, so a 1080 px display gives 918 px, and the height wraps
			// the content.
			int w = (int)(size.x*0.85); int h = LinearLayout.LayoutParams.WRAP_CONTENT;
			window.setLayout(w,h);
			window.setGravity(Gravity.CENTER);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

    @Override
    public void onPlayersLoaded(int requestId, JSONArray results,String teamBId,ArrayList<Player> teamBPlayers,ArrayList<Player> teamBreserve) {
		// Stores team B's result and sends the different-players request at once, so the team A
		// fields from onPlayersLoadedDetailed must already be set.
		this.teamBPlayers = results;
		this.teamBId = teamBId;
		this.teamBPlayerList = teamBPlayers;
		this.teamBReserveList = teamBreserve;

		sendDifferentPlayersRematch();
    }

    @Override
    public void onPlayersLoadedDetailed(int t, JSONArray results,String teamAId,ArrayList<Player> teamAPlayers,ArrayList<Player> teamAreserve,String adminId,String teamName,String adminUserId) {
		this.teamAPlayers = results;
		// Null or empty values keep the earlier team A id, team name and admin user id, while
		// adminId is always replaced.
		if (teamAId!=null && !teamAId.isEmpty())
			this.teamAId = teamAId;
		if (teamName!=null && !teamName.isEmpty())
			this.teamName = teamName;
		if (adminUserId!=null && !adminUserId.isEmpty())
			this.adminUserId = adminUserId;
		this.totalPlayers = String.valueOf(t);
		this.teamAPlayerList = teamAPlayers;
		this.teamAReserveList = teamAreserve;
		this.adminId = adminId;
		onResultReceived(20, "");

    }

    @Override
    public void onMatchScheduled(int year, int month, int day, int hour, int min) {
		// Stores the chosen date and time, then moves to the location step.
		this.hour = hour;
		this.minute = min;
		this.day = day;
		this.month = month;
		this.year = year;
		onResultReceived(18, "");
    }

	@Override
	public void onLocationPicked(String location,double lat,double lon,int gid) {
		// Stores the picked place and moves to the same-players step; the null message is never
		// read by onResultReceived.
		this.groundId = gid + "";
		this.address = location;
		this.latitude = lat;
		this.longitude = lon;
		onResultReceived(16, null);
	}

	@Override
	public void onClose() {
		finish();
	}
}
