/*
 * Counts down and writes the remaining time into QuickMatchTimerFragment's minute and second views
 * on each tick. At the end it sets both to zero, unless the fragment has no context.
 */
package com.brinerio.gsem.tournamentMatch;

import android.os.CountDownTimer;

class MatchCountdownTimer extends CountDownTimer {
    final QuickMatchTimerFragment fragment;

    MatchCountdownTimer(QuickMatchTimerFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        try {
            if (fragment.getContext() != null) {
                fragment.txtMinutes.setText("00");
                fragment.txtSeconds.setText(" : 00");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 125000 ms left gives 2 minutes and 5 seconds, padded to "02" and "05";
        // minutes are not capped at 59.
        long seconds = (millisUntilFinished / 1000) % 60;
        long minutes = millisUntilFinished / (60 * 1000);
        String sec = String.format("%1$2s", seconds).replace(' ', '0');
        String min = String.format("%1$2s", minutes).replace(' ', '0');
        fragment.txtMinutes.setText(min);
        fragment.txtSeconds.setText(" : " + sec);
    }
}
