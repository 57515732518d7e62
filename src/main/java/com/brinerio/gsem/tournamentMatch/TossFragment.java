/*
 * Runs a coin toss between the two teams of a tournament match and passes the result on. onCreate
 * reads the tournament id, match id, a preset toss winner and both match team ids from the
 * arguments. onCreateView starts a Handler-driven coin-flip animation and requests the match teams
 * through AppHelper.callApi. When the animation ends, a random team gets the accept mark, which
 * aTeamSelected and bTeamSelected can move, and performToss can replay the flips. nextClicked
 * builds a MatchModel from whichever team is marked and sends it to the attached listener.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.brinerio.dya.R;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

import org.json.JSONObject;

public class TossFragment extends InteractionFragment {
    EasyFlipView easyFlipView;
    LinearLayout tossLay;
    LinearLayout layoutCoinFlip;

    /**
     * Sent as the first argument of onMatchUpdated with the toss result.
     */
    int mode = 1;

    private String tournamentId;
    private int matchId;

    TextView teamAName;
    TextView teamBName;

    TextView btnNext;

    CircleImageView imgAAccept;

    CircleImageView imgBAccept;

    ImageView refresh;

    CircleImageView imgATeam;

    CircleImageView imgBTeam;

    /**
     * Match team ids of the toss winner and loser, copied from teamAId and teamBId.
     */
    private int winnerId = 0;
    private int loserId = 0;
    int teamIndex = 0;

    String teamANameValue = "";
    String teamAImageUrl = "";
    int teamAId = 0;

    int extraIndex = 0;

    String teamBNameValue = "";
    String teamBImageUrl = "";
    int teamBId = 0;

    private String winnerName = "";

    private int pendingTeamId = 0;
    private String pendingName = "";

    /**
     * 0 when no winner is known, 1 for team A, 2 for team B.
     */
    private int tossWinner = 0;

    /**
     * Schedules the coin-flip steps; the same instance cancels them in onDestroyView and
     * performToss.
     */
    final Handler handler = new Handler();
    private String logTag = "tossFragment";
    MyApp app;

    Runnable flipRunnable;
    int flipCount = 0;

    /**
     * Copies the stored team names and image URLs into the views; an empty URL shows the blue
     * no-team placeholder without loading anything.
     */
    final void refreshTeams() {
        this.teamAName.setText(this.teamANameValue);
        this.teamBName.setText(this.teamBNameValue);

        if (!teamAImageUrl.isEmpty()) {
            AppHelper.loadImageWithPlaceholder(getActivity(), imgATeam, teamAImageUrl, R.drawable.no_team_image_icon_blue);
        } else {
            imgATeam.setImageResource(R.drawable.no_team_image_icon_blue);
        }

        if (!teamBImageUrl.isEmpty()) {
            AppHelper.loadImageWithPlaceholder(getActivity(), imgBTeam, teamBImageUrl, R.drawable.no_team_image_icon_blue);
        } else {
            imgBTeam.setImageResource(R.drawable.no_team_image_icon_blue);
        }
    }

    private void loadMatchTeams() {
        JSONObject params = new JSONObject();

        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put("MATCH_ID", this.matchId);
            params.put("TOURNAMENT_ID", this.tournamentId);
        } catch (Exception exception) {
        }

        // Errors while filling the params are swallowed, so the request goes out with whatever
        // keys were added; the JSON is sent as a string and TossTeamsCallback handles the reply.
        AppHelper.callApi("Match", "get-tournament-match-teams", params + "", this.logTag, getContext(), new TossTeamsCallback(this));
    }

    public TossFragment() {
        // Required empty public constructor
    }

    public static TossFragment newInstance(String tournamentId, int matchId) {
        TossFragment fragment = new TossFragment();
        Bundle args = new Bundle();

        // The keys param2 and param1 must match the ones read in onCreate.
        args.putString("param2", tournamentId);
        args.putInt("param1", matchId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Shows the accept mark on the winning side, then sets winnerName, the tossWinner code and the
     * winner and loser ids to match.
     */
    private void selectTossWinner(boolean aTeam) {

        // team A won the toss
        if (aTeam) {
            imgAAccept.setVisibility(View.VISIBLE);
            imgBAccept.setVisibility(View.GONE);
        }
        // team B won the toss
        else {
            imgAAccept.setVisibility(View.GONE);
            imgBAccept.setVisibility(View.VISIBLE);
        }

        winnerName = aTeam ? teamANameValue : teamBNameValue;

        if (winnerName.equalsIgnoreCase(teamANameValue)) {
            tossWinner = 1;
            winnerId = teamAId;
            loserId = teamBId;
        } else {
            tossWinner = 2;
            winnerId = teamBId;
            loserId = teamAId;
        }
    }

    final void logError(String message) {
        Log.e("err", message + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops any queued flip step so the runnable does not touch views after they are
        // destroyed.
        handler.removeCallbacks(flipRunnable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tournament_match_toss, container, false);

        ButterKnife.bind(this, view);

        // The result stays hidden and the coin stays visible until the animation finishes.
        tossLay.setVisibility(View.GONE);
        layoutCoinFlip.setVisibility(View.VISIBLE);

        // flip the coin 15 times, then pick a random toss winner
        flipRunnable = () -> {
            easyFlipView.flipTheView();
            flipCount++;

            // The first step runs at once and each later one 100 ms after the last, so the 15
            // flips take about 1.4 seconds before the result appears.
            if (flipCount < 15) {
                handler.postDelayed(flipRunnable, 100);
            } else {

                handler.removeCallbacks(flipRunnable);
                tossLay.setVisibility(View.VISIBLE);
                layoutCoinFlip.setVisibility(View.GONE);

                Random random = new Random();
                // Each team has an even chance of winning.
                selectTossWinner(random.nextBoolean());
            }
        };

        handler.post(flipRunnable);

        app = (MyApp) getActivity().getApplicationContext();

        //if team A is toss won
        if(tossWinner==1){
            imgAAccept.setVisibility(View.VISIBLE);
            imgBAccept.setVisibility(View.GONE);
        }
        //if team B is toss won
        else if(tossWinner==2) {
            imgAAccept.setVisibility(View.GONE);
            imgBAccept.setVisibility(View.VISIBLE);
        }
        this.loadMatchTeams();


        AppHelper.trackScreen(getActivity(),"Toss");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    void aTeamSelected() {
        imgAAccept.setVisibility(View.VISIBLE);
        imgBAccept.setVisibility(View.GONE);
    }

    void bTeamSelected() {
        imgAAccept.setVisibility(View.GONE);
        imgBAccept.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.tournamentId = getArguments().getString("param2");
            this.matchId = getArguments().getInt("param1");
            this.tossWinner = getArguments().getInt("TOSS_WON_TEAM", 0);
            // Both ids default to 0 when the key is absent; nextClicked sends them as the match
            // team ids.
            this.teamAId = getArguments().getInt("TEAM_A_MATCH_TEAMID");
            this.teamBId = getArguments().getInt("TEAM_B_MATCH_TEAMID");
        }
    }

    /**
     * Decides the winner from the visible accept mark rather than from tossWinner, so a change
     * made after the random pick is what gets sent; if team A's mark is not visible, team B is
     * taken.
     */
    void nextClicked() {
        if (imgAAccept.getVisibility() == View.VISIBLE) {
            winnerName = teamANameValue;
            winnerId = teamAId;
            loserId = teamBId;
        } else {
            winnerName = teamBNameValue;
            winnerId = teamBId;
            loserId = teamAId;
        }

        // Ids are sent as strings; for example, with teamAId 12, teamBId 15 and team A marked,
        // toss-won is "12" and toss-lost is "15".
        MatchModel match = new MatchModel();
        match.setTossWonMatchTeamId(winnerId+"");
        match.setTossLossMatchTeamId(loserId+"");
        match.setWonTeamName(winnerName);
        match.setTeamAName(teamANameValue);
        match.setTeamBName(teamBNameValue);
        match.setMatchTeamAId(teamAId+"");
        match.setMatchTeamBId(teamBId+"");


        // Without an attached listener, as after onDetach, the result is dropped.
        if (this.listener != null) {
            this.listener.onMatchUpdated(this.mode, match);
        }
    }

    /**
     * Hides the result, resets the count and queues a new run of 15 flips starting after 100 ms,
     * about 1.5 seconds in all; removing pending steps first keeps two runs from interleaving.
     */
    public void performToss() {
        tossLay.setVisibility(View.GONE);
        layoutCoinFlip.setVisibility(View.VISIBLE);

        handler.removeCallbacks(flipRunnable);
        flipCount = 0;
        handler.postDelayed(flipRunnable, 100);
    }
}
