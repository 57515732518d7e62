/*
 * Counts down to a match start time and then lets the user go on to the toss. newInstance puts the
 * start time, a "yyyy-MM-dd HH:mm:ss" string, and the match id into the arguments, and onCreate
 * reads them back. onCreateView turns the start time into whole seconds from now and starts a
 * MatchCountdownTimer with one-second ticks, which onDestroyView cancels. goForToss reports the
 * match to the attached listener.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.MatchModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class QuickMatchTimerFragment extends InteractionFragment {
    TextView txtMinutes;
    TextView txtSeconds;
    TextView txtToss;
    private String matchStartTime;
    /**
     * Held so that onDestroyView can cancel it; set to null once it is cancelled.
     */
    private CountDownTimer countDownTimer;

    private int matchId = 0;
    /**
     * Sent as the first argument of onMatchUpdated in goForToss; nothing in this class assigns it,
     * so it stays 0 unless set elsewhere in the package.
     */
    int teamId = 0;

    public QuickMatchTimerFragment() {
        // Required empty public constructor
    }

    public static QuickMatchTimerFragment newInstance(String matchStartTime, int matchId) {
        QuickMatchTimerFragment fragment = new QuickMatchTimerFragment();
        Bundle args = new Bundle();
        args.putString("matchStartTime", matchStartTime);
        args.putInt("matchId", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Returns whole seconds from now until futureDate, truncated toward zero and negative once the
     * date has passed; for example, 90,500 ms ahead gives 90.
     */
    long secondsUntil(Date futureDate) {
        Date now = Calendar.getInstance().getTime();
        long millisUntilFinished = futureDate.getTime() - now.getTime();
        long seconds = millisUntilFinished / 1000;

        long hours = (seconds / 60) / 60;
        return seconds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_match_start_timer, container, false);
        ButterKnife.bind(this, view);

        long seconds = 0;

        try {
            // On a parse failure the error is only printed and seconds stays 0, so the timer
            // starts with no time left.
            seconds = secondsUntil(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(matchStartTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Converting back to milliseconds drops the sub-second part, so 90,500 ms ahead becomes a
        // 90,000 ms countdown.
        this.countDownTimer = new MatchCountdownTimer(this, seconds * 1000, 1000);
        this.countDownTimer.start();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks while the views are being torn down.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            matchStartTime = getArguments().getString("matchStartTime");
            matchId = getArguments().getInt("matchId");
        }
    }

    void goForToss() {
        MatchModel match = new MatchModel();
        // The model carries tournament id "0" and the match id from the arguments; no other fields
        // are set here.
        match.setTournId("0");
        match.setMatchId(matchId);

        // After onDetach the listener is null and the call is skipped.
        if (this.listener != null) {
            this.listener.onMatchUpdated(this.teamId, match);
        }
    }
}
