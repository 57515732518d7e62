/*
 * Counts down to the match start for GoForTossFragment. On each tick it writes zero-padded minutes
 * and seconds into two text views, and it writes 00 and 00 when finished.
 */
package com.brinerio.gsem.tournamentMatch;

import android.os.CountDownTimer;

class TossCountDownTimer extends CountDownTimer {
  final GoForTossFragment fragment;

  TossCountDownTimer(GoForTossFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onFinish() {
    try {
      // Writes 00:00 only when getContext() is non-null; exceptions are swallowed so a late finish cannot
      // crash.
      if (this.fragment.getContext() != null) {
        this.fragment.mMniutes.setText("00");
        this.fragment.mSeconds.setText("00");
      }

      return;
    } catch (final Exception ignored) {
      return;
    }
  }

  @Override
  public void onTick(final long millisUntilFinished) {
    // "%1$2s" pads the number to two characters with spaces, and the replace calls turn those
    // spaces into zeros. For 125000 ms, seconds are 125 % 60 = 5, shown as "05", and minutes are
    // 2, shown as "02".
    String seconds = String.format("%1$2s", Long.valueOf(millisUntilFinished / 1000 % 60));
    // Minutes are not capped at 59, so 6000000 ms shows "100" minutes.
    String minutes = String.format("%1$2s", Long.valueOf(millisUntilFinished / 60000));
    seconds = seconds.replace(' ', '0');
    minutes = minutes.replace(' ', '0');
    this.fragment.mMniutes.setText(minutes);
    this.fragment.mSeconds.setText(seconds);
  }
}
