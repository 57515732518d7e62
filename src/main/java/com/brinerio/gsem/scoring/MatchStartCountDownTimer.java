/*
 * Counts down to a match start and writes the remaining time into the owning fragment's minute and
 * second text views once per tick.
 */
package com.brinerio.gsem.scoring;

import android.os.CountDownTimer;

class MatchStartCountDownTimer extends CountDownTimer {
    final MatchStartTimerFragment fragment;

    MatchStartCountDownTimer(MatchStartTimerFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        try {
            // Text is set only when getContext() is non-null, and any exception is ignored.
            if (fragment.getContext() != null) {
                fragment.txtMinutes.setText("00");
                fragment.txtSeconds.setText(" : 00");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onTick(long l) {
        // Splits the remaining milliseconds into whole minutes and leftover seconds, e.g. 125000
        // gives 2 and 5, shown as "02" and " : 05"; "%1$2s" pads to two characters with spaces
        // that become zeros, and minutes above 99 print in full.
        long seconds = (l / 1000) % 60;
        long minutes = l / (60 * 1000);

        String sec = String.format("%1$2s", seconds).replace(' ', '0');
        String min = String.format("%1$2s", minutes).replace(' ', '0');

        fragment.txtMinutes.setText(min);
        fragment.txtSeconds.setText(" : " + sec);
    }
}
