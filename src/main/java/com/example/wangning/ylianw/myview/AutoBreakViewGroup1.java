package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same wrapping row layout as {@link AutoBreakViewGroup}, under the name the doctor and family
 * screens declare.
 */
public class AutoBreakViewGroup1 extends AutoBreakViewGroup {
    public AutoBreakViewGroup1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
