// Stand-in for EasyFlipView (com.wajahatkarim3.easyflipview), which no registry reachable here serves.
package com.wajahatkarim3.easyflipview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds two children, the back (first) and the front (second); flipTheView turns the card and
 * shows the other side, then reports the side now showing.
 */
public class EasyFlipView extends FrameLayout {
    public static final int DEFAULT_FLIP_DURATION = 400;

    public enum FlipState {FRONT_SIDE, BACK_SIDE}

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private int flipDuration = DEFAULT_FLIP_DURATION;
    private boolean flipEnabled = true;
    private FlipState flipState = FlipState.FRONT_SIDE;
    private OnFlipAnimationListener onFlipListener;
    private boolean flipping;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        // XML attributes are not read here, so flipDuration, flipEnabled and flipOnTouch from a
        // layout have no effect, and a touch never flips the card, unlike EasyFlipView, which
        // flips on touch by default.
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    private View front() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private View back() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void showSide() {
        View front = front();
        View back = back();
        if (front == null || back == null) return;
        front.setVisibility(flipState == FlipState.FRONT_SIDE ? VISIBLE : GONE);
        back.setVisibility(flipState == FlipState.BACK_SIDE ? VISIBLE : GONE);
    }

    public void flipTheView() {
        if (!flipEnabled || getChildCount() < 2 || flipping) return;
        flipping = true;
        ObjectAnimator out = ObjectAnimator.ofFloat(this, "rotationY", 0f, 90f).setDuration(flipDuration / 2);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                flipState = flipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
                showSide();
                ObjectAnimator in = ObjectAnimator.ofFloat(EasyFlipView.this, "rotationY", -90f, 0f).setDuration(flipDuration / 2);
                in.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        flipping = false;
                        if (onFlipListener != null) onFlipListener.onViewFlipCompleted(EasyFlipView.this, flipState);
                    }
                });
                in.start();
            }
        });
        out.start();
    }

    public void setFlipEnabled(boolean enabled) {
        flipEnabled = enabled;
    }

    public void setFlipDuration(int duration) {
        flipDuration = duration;
    }

    public void setOnFlipListener(OnFlipAnimationListener listener) {
        onFlipListener = listener;
    }
}
