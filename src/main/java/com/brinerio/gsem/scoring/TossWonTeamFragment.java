/*
 * Shows the two teams of a match for the coin toss, marks which one won, and runs a delayed
 * coin-toss animation when the signed-in user may score the toss. onCreate reads the user id from
 * shared preferences and the match and team fields from the arguments. onCreateView then fills
 * names and images, wires the click listeners and picks read-only or interactive mode. performToss
 * and onDestroyView share one Handler and one CoinTossTask, so a pending toss can be cancelled.
 * The parent fragment must implement TossWonListener.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.dya.R;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class TossWonTeamFragment extends Fragment {

    /**
     * Set from the parent fragment in onCreateView and cleared in onDetach, so it is null while
     * the fragment is detached.
     */
    TossWonListener listener;
    TextView teamAName;
    TextView teamBName;

    TextView btnNext;
    ImageView imgAAccept;
    ImageView imgBAccept;
    CircleImageView imgATeam;
    CircleImageView imgBTeam;
    LottieAnimationView coinToss;
    LinearLayout tossLay;
    ImageView refresh;
    private SharedPreferences prefs;
    MyApp myApp;
    /**
     * A value of 1 marks team A as the winner and 2 marks team B. A value of 0 means no winner
     * yet, which starts an automatic toss in interactive mode.
     */
    int tossWonTeam = 0;
    int matchId = 0;
    int teamAId = 0;
    int teamAMatchTeamId = 0;
    int teamBId = 0;
    int teamBMatchTeamId = 0;
    int tossWonTeamId = 0;
    int tossLostTeamId = 0;
    String teamALabel = "";
    String teamAImageUrl = "";
    String teamBLabel = "";
    String teamBImageUrl = "";
    String tossWonTeamName = "";
    private int accessId = 0;
    String userId = "";
    /**
     * Created anew in each onCreateView and kept here so the handler can remove exactly this task.
     */
    Runnable tossRunnable;
    final Handler handler = new Handler();

    public TossWonTeamFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        // Drops any task still scheduled by performToss, so it does not run after this view is
        // torn down.
        handler.removeCallbacks(tossRunnable);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_toss_won_team_fragment, container, false);
        ButterKnife.bind(this, view);
        // When there is no parent fragment, casting null succeeds, so the listener ends up null
        // instead of throwing.
        attachListener(getParentFragment());
        myApp = (MyApp) getActivity().getApplicationContext();

        teamAName.setText(teamALabel);
        teamBName.setText(teamBLabel);
        // An empty URL skips the image load and shows the placeholder drawable at once.
        if(!teamAImageUrl.isEmpty()) {
            AppHelper.loadImageWithPlaceholder(getActivity(), imgATeam, teamAImageUrl,R.drawable.no_team_image_icon_blue);
        } else {
            imgATeam.setImageResource(R.drawable.no_team_image_icon_blue);
        }
        if(!teamBImageUrl.isEmpty()) {
            AppHelper.loadImageWithPlaceholder(getActivity(), imgBTeam, teamBImageUrl,R.drawable.no_team_image_icon_blue);
        } else {
            imgBTeam.setImageResource(R.drawable.no_team_image_icon_blue);
        }

        imgATeam.setOnClickListener( new TeamAAcceptClickListener(this) );
        imgBTeam.setOnClickListener( new TeamBAcceptClickListener(this) );

        // Any value other than 1 or 2 leaves both accept marks as the layout declares them.
        if(tossWonTeam == 1) {
            imgAAccept.setVisibility(View.VISIBLE);
            imgBAccept.setVisibility(View.GONE);
        } else if (tossWonTeam == 2) {
            imgAAccept.setVisibility(View.GONE);
            imgBAccept.setVisibility(View.VISIBLE);
        }
        btnNext.setOnClickListener( new TeamTossSubmitClickListener(this) );
        tossRunnable = new CoinTossTask(this);
        // Compares the stored user id with the access id as text. For example, user "42" and
        // access id 42 give "42" on both sides, which means interactive mode. Any other user gets
        // a read-only view with untappable teams, no Next or refresh button, and no animation.
        if(!userId.equalsIgnoreCase("" + accessId) ) {
            imgBTeam.setClickable(false);
            imgATeam.setClickable(false);
            btnNext.setVisibility(View.INVISIBLE);
            coinToss.setVisibility(View.GONE);
            tossLay.setVisibility(View.VISIBLE);
            tossLay.setEnabled(false);
            refresh.setVisibility(View.INVISIBLE);
        } else {
            // Tosses automatically only when the arguments name no winner yet.
            if(this.tossWonTeam == 0) {
                performToss();
            }
        }
        AppHelper.trackScreen(getActivity(), "Toss Won ");
        return view;
    }

    public void attachListener(Fragment fragment) {
        try {
            // A parent of the wrong type fails here with a ClassCastException.
            listener = (TossWonListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement LiveScoreDialogInterface");
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // "0" is used when no user id has been stored.
        userId = prefs.getString("USER_ID", "0");

        // When there are no arguments, every field keeps its default of 0 or "".
        if (getArguments() != null) {
            tossWonTeam = getArguments().getInt("TOSS_WON_TEAM");
            accessId = getArguments().getInt("ACCESS_ID");
            matchId = getArguments().getInt("TEAMS_MATCHID");
            teamALabel = getArguments().getString("TEAM_A_NAME");
            teamAImageUrl = getArguments().getString("TEAM_A_IMAGE");
            teamBLabel = getArguments().getString("TEAM_B_NAME");
            teamBImageUrl = getArguments().getString("TEAM_B_IMAGE");
            teamAId = getArguments().getInt("TEAM_A_TEAMID");
            teamAMatchTeamId = getArguments().getInt("TEAM_A_MATCH_TEAMID");
            teamBId = getArguments().getInt("TEAM_B_TEAMID");
            teamBMatchTeamId = getArguments().getInt("TEAM_B_MATCH_TEAMID");
        }
    }

    public void performToss() {
        tossLay.setVisibility(View.GONE);
        coinToss.setVisibility(View.VISIBLE);
        // Removing the task first means repeated calls, such as several refresh taps, leave only
        // one pending toss, which runs 3000 ms after the last call.
        handler.removeCallbacks(tossRunnable);
        handler.postDelayed(tossRunnable, 3000L);
    }

    public interface TossWonListener {
        /**
         * Carries the full match, team, user and toss state back to the parent in a single call.
         */
        void onTossWonSelected(int matchId, String teamAName, String teamAImage, String teamBName, String teamBImage, int teamAId, int teamAMatchTeamId, int teamBId, int teamBMatchTeamId, String userId, int accessId, int tossWonTeam);

    }
}
