/*
 * Drives UserMobileFragment's OTP countdown. Each tick writes the remaining whole seconds as
 * "00:SS". On finish it hides the countdown, shows the detection-failed text and slides in the
 * resend layout from the bottom.
 */
package com.brinerio.gsem.profile;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;

import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;

import com.brinerio.dya.R;

class OtpCountDownTimer extends CountDownTimer {
    final UserMobileFragment fragment;

    OtpCountDownTimer(UserMobileFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.countDownTime.setVisibility(View.GONE);
        fragment.otpReadText.setText(R.string.otp_detect_failed_text);
        // The transition has to begin before the visibility change so the resend layout animates
        // in.
        TransitionManager.beginDelayedTransition(fragment.transitionsContainer,
                new Slide(Gravity.BOTTOM));
        fragment.resendOtpLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // The seconds are padded to two characters with spaces, then the spaces become zeros: 7400
        // ms gives 7, then " 7", then "07", shown as "00:07"; there is no minute carry, so 90000
        // ms shows "00:90".
        String strDate = String.format("%1$2s", millisUntilFinished / 1000)
                .replace(' ', '0');
        fragment.countDownTime.setText("00:" + strDate);
    }
}
