// Stand-in for the Getui push SDK's PushManager: turning push on or off is accepted and does nothing more;
// it registers with no push server and receives nothing. The app keeps the switch in its own preferences.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void turnOnPush(Context context) {
    }

    public void turnOffPush(Context context) {
    }
}
