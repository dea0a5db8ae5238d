// Stand-in for Fresco's entry point: initialize does nothing. The real image pipeline needs native
// libraries built for Android only, which cannot load on the JVM; the app makes no other Fresco call.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    private Fresco() {
    }

    public static void initialize(Context context) {
    }
}
