// Stand-in for Skeleton (com.ethanhua:skeleton), which no registry reachable here serves: placeholder layouts shown while data loads.
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** While shown, the placeholder layout takes the view's place in its parent; hide() puts the view back. */
public class ViewSkeletonScreen implements SkeletonScreen {
    private final View actualView;
    private final int skeletonResID;
    private final int color;
    private final boolean shimmer;
    private final int duration;
    private View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        skeletonResID = builder.skeletonLayoutResID;
        color = builder.color;
        shimmer = builder.shimmer;
        duration = builder.duration;
    }

    /** Wraps the placeholder in a frame tinted with color whose alpha pulses while shimmer is on. */
    static View shimmer(View placeholder, int color, boolean shimmer, int duration) {
        FrameLayout frame = new FrameLayout(placeholder.getContext());
        frame.setLayoutParams(placeholder.getLayoutParams());
        frame.addView(placeholder);
        frame.setForeground(new android.graphics.drawable.ColorDrawable(color));
        if (shimmer) {
            // In this stub the shimmer is an endless alpha pulse between 1 and 0.5, kept in the
            // frame's tag so that hide() can cancel it; the library instead sweeps a shimmer
            // highlight across the placeholder.
            ObjectAnimator pulse = ObjectAnimator.ofFloat(frame, "alpha", 1f, 0.5f);
            pulse.setDuration(duration);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.start();
            frame.setTag(pulse);
        }
        return frame;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (parent == null || skeletonView != null) return;
        int index = parent.indexOfChild(actualView);
        View placeholder = LayoutInflater.from(actualView.getContext()).inflate(skeletonResID, parent, false);
        skeletonView = shimmer(placeholder, color, shimmer, duration);
        parent.removeView(actualView);
        parent.addView(skeletonView, index, actualView.getLayoutParams());
    }

    @Override
    public void hide() {
        if (skeletonView == null) return;
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        if (skeletonView.getTag() instanceof ObjectAnimator) ((ObjectAnimator) skeletonView.getTag()).cancel();
        if (parent != null) {
            int index = parent.indexOfChild(skeletonView);
            parent.removeView(skeletonView);
            parent.addView(actualView, index);
        }
        skeletonView = null;
    }

    public static class Builder {
        private final View view;
        private int skeletonLayoutResID;
        private boolean shimmer = true;
        private int color;
        private int duration = 1000;
        private int angle = 20;

        public Builder(View view) {
            this.view = view;
            this.color = 0x33FFFFFF;
        }

        public Builder load(int skeletonLayoutResID) {
            this.skeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        public Builder color(int colorRes) {
            this.color = view.getContext().getResources().getColor(colorRes);
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * In this stub angle is stored but never passed on, so it does not change the pulse; the
         * library tilts its shimmer highlight by it.
         */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
