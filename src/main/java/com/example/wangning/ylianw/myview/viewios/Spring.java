package com.example.wangning.ylianw.myview.viewios;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A damped spring moving its current value toward its end value. Its
 * {@link BaseSpringSystem} advances it frame by frame and it tells its
 * {@link SpringListener}s when it starts moving, moves, comes to rest or gets a new end value.
 */
public class Spring {
    private static final double REST_THRESHOLD = 0.005;
    private static final double STEP = 0.001;
    /** Origami tension 50 and friction 7, as Rebound converts them */
    private static final double TENSION = 266.4, FRICTION = 22;
    private final BaseSpringSystem mSpringSystem;
    private final CopyOnWriteArraySet<SpringListener> mListeners = new CopyOnWriteArraySet<>();
    private double mCurrentValue, mEndValue, mVelocity;
    private boolean mWasAtRest = true;

    Spring(BaseSpringSystem springSystem) {
        mSpringSystem = springSystem;
    }

    public double getCurrentValue() {
        return mCurrentValue;
    }

    public boolean isAtRest() {
        return Math.abs(mVelocity) < REST_THRESHOLD && Math.abs(mEndValue - mCurrentValue) < REST_THRESHOLD;
    }

    public Spring setEndValue(double endValue) {
        if (mEndValue == endValue && isAtRest()) return this;
        mEndValue = endValue;
        mSpringSystem.activateSpring(this);
        for (SpringListener listener : mListeners) listener.onSpringEndStateChange(this);
        return this;
    }

    public Spring addListener(SpringListener listener) {
        mListeners.add(listener);
        return this;
    }

    /** Integrates the motion over deltaSeconds (called by the spring system each frame). */
    void advance(double deltaSeconds) {
        if (isAtRest() && mWasAtRest) return;
        if (mWasAtRest) {
            mWasAtRest = false;
            for (SpringListener listener : mListeners) listener.onSpringActivate(this);
        }
        for (double t = 0; t < Math.min(deltaSeconds, 0.064); t += STEP) {
            mVelocity += (TENSION * (mEndValue - mCurrentValue) - FRICTION * mVelocity) * STEP;
            mCurrentValue += mVelocity * STEP;
        }
        boolean atRest = isAtRest();
        if (atRest) {
            mCurrentValue = mEndValue;
            mVelocity = 0;
        }
        for (SpringListener listener : mListeners) listener.onSpringUpdate(this);
        if (atRest) {
            mWasAtRest = true;
            for (SpringListener listener : mListeners) listener.onSpringAtRest(this);
        }
    }
}
