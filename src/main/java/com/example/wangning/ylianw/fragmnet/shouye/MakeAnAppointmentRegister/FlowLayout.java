package com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister;

import android.content.Context;
import android.util.AttributeSet;

import com.example.wangning.ylianw.myview.AutoBreakViewGroup;

/**
 * Flow layout of the booking screen: children wrap onto new lines like {@link AutoBreakViewGroup}.
 */
public class FlowLayout extends AutoBreakViewGroup {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
