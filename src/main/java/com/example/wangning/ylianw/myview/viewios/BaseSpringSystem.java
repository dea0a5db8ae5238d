/*
 * Keeps a set of active springs and a self-reposting main-thread Runnable. Activating a spring
 * while idle posts the first frame. Each frame advances every active spring by the real elapsed
 * time and drops those at rest. When the set empties, the loop stops and marks itself idle, so the
 * next activation restarts it.
 */
package com.example.wangning.ylianw.myview.viewios;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Creates springs and drives the active ones on the main thread, one integration step per frame,
 * until all have come to rest.
 */
public class BaseSpringSystem {
    private static final long FRAME_MS = 16;
    private final CopyOnWriteArraySet<Spring> mActiveSprings = new CopyOnWriteArraySet<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mLastTime = -1;
    private boolean mIdle = true;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // The first frame after idle has no previous time, so it counts FRAME_MS (0.016 s);
            // later frames use the measured gap, so 20 ms gives 0.02.
            loop((now - (mLastTime < 0 ? now - FRAME_MS : mLastTime)) / 1000.0);
            mLastTime = now;
            if (mActiveSprings.isEmpty()) {
                mIdle = true;
                mLastTime = -1;
            } else {
                mHandler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public Spring createSpring() {
        return new Spring(this);
    }

    void activateSpring(Spring spring) {
        mActiveSprings.add(spring);
        // Posts only when idle, so activating several springs never starts a second frame loop.
        if (mIdle) {
            mIdle = false;
            mHandler.post(mFrame);
        }
    }

    private void loop(double deltaSeconds) {
        for (Spring spring : mActiveSprings) {
            spring.advance(deltaSeconds);
            // Removing while iterating works because the copy-on-write set iterates over a
            // snapshot.
            if (spring.isAtRest()) mActiveSprings.remove(spring);
        }
    }
}
