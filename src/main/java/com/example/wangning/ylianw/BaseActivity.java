/*
 * A base Android activity that other screens extend for shared helpers: a cancelable loading
 * dialog kept in mDialog, image-loader display options, two full-screen bottom-anchored confirm
 * popups, a phone-number check, soft-keyboard hiding and the device's Android ID. onCreate sets
 * the shared base layout, a fixed orientation and the status-bar colour, and looks up linearLayout
 * from that layout. The progress helpers share mDialog, so calling progress again closes the
 * dialog it replaces.
 */
package com.example.wangning.ylianw;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wangning.ylianw.fragmnet.wode.mymessageActivity;
import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class BaseActivity extends AppCompatActivity {
    public PopupWindow ABwindow;
    public TextView NullLayoutCancel;
    TextView NullLayoutCancel_prompt;
    private TextView NullLayoutEnsure;
    public TextView NullLayoutEnsure_prompt;
    public PopupWindow ABwindow_prompt;
    public ImageView imageView;
    public LinearLayout linearLayout;
    protected Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        setRequestedOrientation(1);
        StatusBarCompat.setStatusBarColor(this, Color.argb(255, 68, 141, 227), true);
        this.linearLayout = (LinearLayout) findViewById(R.id.no_Message_LinearLayout);
        this.imageView = new ImageView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public static void hideInput(Context ct, View v) {
        // Looks up the input method service by its string name and hides the keyboard attached to
        // the window that holds v; v must already be attached to a window to supply a token.
        InputMethodManager imm = (InputMethodManager) ct.getSystemService("input_method");
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void progress(Context cxt) {
        // Each call closes any previous dialog before replacing mDialog, so progressCancel
        // cancels the one still showing.
        progressCancel();
        this.mDialog = prepareDialog(cxt, "");
        this.mDialog.show();
    }

    public void progress(Context cxt, String msg) {
        progressCancel();
        this.mDialog = prepareDialog(cxt, msg);
        this.mDialog.show();
    }

    /**
     * Cancels without clearing mDialog, so a later call cancels the same dialog again.
     */
    public void progressCancel() {
        if (this.mDialog != null) {
            this.mDialog.cancel();
        }
    }

    public Dialog prepareDialog(Context cxt, String msg) {
        // The drawable set below must be an animation resource, since its result is cast to
        // AnimationDrawable and started at once, before the dialog is shown.
        View v = LayoutInflater.from(cxt).inflate(R.layout.progress_custom, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        spaceshipImage.setImageResource(R.drawable.login_d);
        AnimationDrawable animationDrawable = (AnimationDrawable) spaceshipImage.getDrawable();
        animationDrawable.start();
        tipTextView.setText(msg);
        Dialog loadingDialog = new Dialog(cxt, R.style.loading_dialog);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(-1, -1));
        return loadingDialog;
    }

    public DisplayImageOptions Options() {
        // Corner radius 0 gives square images while keeping memory and disk caching, EXIF rotation
        // and RGB_565 decoding.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(0)).build();
        return options;
    }

    public DisplayImageOptions Optionsnull() {
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(0)).build();
        return options;
    }

    public DisplayImageOptions Optionscircular() {
        // The same options as Options() but with a 300 pixel corner radius, so images of side up
        // to about 600 pixels are drawn as circles.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(300)).build();
        return options;
    }

    public void showPopwindowCOMM(View v, String s) {
        View view = getLayoutInflater().inflate(R.layout.hospitalpappa, null);
        this.NullLayoutCancel = (TextView) view.findViewById(R.id.cancel_TextView);
        this.NullLayoutEnsure = (TextView) view.findViewById(R.id.queding_TextView);
        TextView TV = (TextView) view.findViewById(R.id.textview2);
        TV.setText(s);
        // Each call replaces ABwindow, and both click listeners read the field when clicked, so
        // they dismiss the most recently created popup.
        this.ABwindow = new PopupWindow(view, -1, -1);
        this.ABwindow.setFocusable(true);
        this.NullLayoutEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                // Confirming opens mymessageActivity first and only then dismisses the popup.
                Intent intent4 = new Intent(BaseActivity.this, mymessageActivity.class);
                BaseActivity.this.startActivity(intent4);
                BaseActivity.this.ABwindow.dismiss();
            }
        });
        this.NullLayoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                BaseActivity.this.ABwindow.dismiss();
            }
        });
        this.ABwindow.showAtLocation(v, 80, 0, 0);
    }

    // Eleven-digit number starting with 1 and a known second digit
    public static boolean isMobile(String mobiles) {
        String num = "[1][358741679]\\d{9}";
        // Null and empty input return false here, so matches is never called on null. For example,
        // "13812345678" passes (1, then 3, then nine digits), while "12812345678" fails because 2
        // is not among the allowed second digits.
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        return mobiles.matches(num);
    }

    public String getAndroidID() {
        // Reads the "android_id" entry from the secure settings through this activity's content
        // resolver.
        String m_szAndroidID = Settings.Secure.getString(getContentResolver(), "android_id");
        return m_szAndroidID;
    }

    public void showPopwindowNULL_prompt(View v, String s) {
        // Uses the same popup layout as showPopwindowCOMM but keeps its views in separate _prompt
        // fields, so both popups can exist at once without overwriting each other.
        View view = getLayoutInflater().inflate(R.layout.hospitalpappa, null);
        this.NullLayoutCancel_prompt = (TextView) view.findViewById(R.id.cancel_TextView);
        this.NullLayoutEnsure_prompt = (TextView) view.findViewById(R.id.queding_TextView);
        TextView TV = (TextView) view.findViewById(R.id.textview2);
        TV.setText(s);
        this.ABwindow_prompt = new PopupWindow(view, -1, -1);
        this.ABwindow_prompt.setFocusable(true);
        // Only cancel gets a listener here; the confirm button has none in this method and is
        // reachable through the public NullLayoutEnsure_prompt field.
        this.NullLayoutCancel_prompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                BaseActivity.this.ABwindow_prompt.dismiss();
            }
        });
        this.ABwindow_prompt.showAtLocation(v, 80, 0, 0);
    }
}
