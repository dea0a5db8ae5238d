package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of the patient-consult screen: shows all its rows, footer included, like
 * {@link CustomListView}.
 */
public class ElseListview extends CustomListView {
    public ElseListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
