/*
 * Shows short or long toasts through one shared Toast built on the application context, so no
 * activity is needed. After the first call the same Toast receives new text and duration, so a new
 * message replaces the one on screen instead of queueing behind it.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

import android.widget.Toast;

import com.example.wangning.ylianw.app.MyAppcation;

public class ToastUtils {
    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    private static Toast mToast;

    /**
     * 显示Toast（短）
     */
    public static void showShortToast(CharSequence text) {
        if (mToast == null) {
            mToast = Toast.makeText(MyAppcation.getMyAppcation(), text
                    , Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * 显示Toast(长)
     */
    public static void showLongToast(CharSequence text) {
        if (mToast == null) {
            mToast = Toast.makeText(MyAppcation.getMyAppcation(), text
                    , Toast.LENGTH_LONG);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_LONG);
        }

        mToast.show();
    }

}
