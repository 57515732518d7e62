/*
 * Shows a countdown to a match's start time and lets the user ask the parent fragment to run the
 * toss. onCreate reads the start time and match id from the arguments. onCreateView binds the
 * views, takes the parent fragment as the toss listener, and starts a MatchStartCountDownTimer
 * sized to the seconds left. The timer writes into txtMinutes and txtSeconds until onDestroyView
 * cancels it, and a click on txtToss reaches goForToss through the generated binding.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MatchStartTimerFragment extends Fragment {
    /**
     * Filled by MatchStartTimerFragment_ViewBinding when ButterKnife.bind runs, and read by the
     * timer on each tick.
     */
    TextView txtMinutes;
    TextView txtSeconds;
    TextView txtToss;
    private MatchOverCountSetInterface tossListener;
    private String matchStartTime;
    private int matchId;
    /**
     * Kept so onDestroyView can stop the running timer; null before onCreateView and after the
     * view is destroyed.
     */
    private CountDownTimer countDownTimer;

    public MatchStartTimerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach means a toss click arriving later calls nothing.
        tossListener = null;
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view goes away stops further ticks from writing into text views of
        // a discarded layout.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Returns whole seconds from now until startDate, truncated toward zero, so 90.5 seconds ahead
     * gives 90 and a past start gives a negative count.
     */
    long getRemainingSeconds(Date startDate) {
        Date currentDate = Calendar.getInstance().getTime();
        long diff = startDate.getTime() - currentDate.getTime();

        long seconds = diff / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;

        return seconds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_match_start_timer, container, false);
        ButterKnife.bind(this, view);
        // The parent fragment must implement MatchOverCountSetInterface or this throws; a null
        // parent casts to a null listener, which makes goForToss do nothing.
        setTossListener(this.getParentFragment());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays 0 if the start time fails to parse, so the timer then has no time to count.
        long remSeconds = 0;
        try {
            Date startDate = format.parse(matchStartTime);
            remSeconds = getRemainingSeconds(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The timer ticks every 1000 ms over remSeconds seconds; with zero or a negative count,
        // Android's CountDownTimer calls onFinish at once and the display reads 00 : 00.
        countDownTimer = new MatchStartCountDownTimer(this,remSeconds * 1000,1000);
        countDownTimer.start();
        AppHelper.trackScreen(this.getActivity(), "Match Start Timer");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void setTossListener(Fragment fragment) {
        try {
            this.tossListener = (MatchOverCountSetInterface) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement MatchOverCountSetInterface");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getArguments() is non-null, the start time and match id come from the "matchStartTime" and
        // "matchId" keys. Otherwise they keep null and 0.
        if (this.getArguments() != null) {
            this.matchStartTime = this.getArguments().getString("matchStartTime");
            this.matchId = this.getArguments().getInt("matchId");
        }
    }

    /**
     * Passes the match id read in onCreate, which is 0 when no arguments were given, to the
     * listener set in onCreateView.
     */
    void goForToss() {
        if (tossListener != null) {
            tossListener.onTossRequested(matchId);
        }
    }

    /**
     * Implemented by the parent fragment to start the toss for the given match id.
     */
    public interface MatchOverCountSetInterface {
        void onTossRequested(int matchId);
    }
}
