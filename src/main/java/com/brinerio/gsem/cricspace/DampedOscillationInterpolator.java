/*
 * Interpolator computing 1 - e^(-t/decay)·cos(frequency·t): it returns 0 at t=0, then oscillates
 * around 1 with a shrinking swing; with decay 1 and frequency 10 it gives about 1.31 at t=1.
 */
package com.brinerio.gsem.cricspace;

import android.view.animation.Interpolator;

public class DampedOscillationInterpolator implements Interpolator {
    private double decay = 1.0;
    private double frequency = 10.0;

    public DampedOscillationInterpolator(double decay,double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        return (float)(-1 * Math.pow(Math.E,-input/ this.decay) *
                Math.cos(this.frequency * input) + 1);
    }
}
