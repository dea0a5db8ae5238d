/*
 * Inflates a layout into a standalone view with no parent, for callers that attach it themselves.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class UIUtils {

    /**
     * 加载布局（不挂到父布局）
     */
    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
