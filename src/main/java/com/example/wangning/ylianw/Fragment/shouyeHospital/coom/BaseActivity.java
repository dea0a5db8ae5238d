/*
 * Base activity that other screens extend to share common helpers. It loads a common base layout,
 * registers itself with ExitApplication in onCreate and removes itself in onDestroy. It also
 * offers a custom two-button dialog, MyDialog prompts, a loading dialog, soft-keyboard control,
 * toasts and activity navigation. Two dialog handles are kept as fields: mAlertDialog for the
 * custom dialog and mDialog for the loading dialog, so each cancel method closes only the most
 * recently shown one of its kind. Navigation goes either straight through startActivity or through
 * the inner IntentBuilder, which collects extras on one Intent and then starts it with or without
 * a request code.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity {

    /**
     * 基布局
     */
    private RelativeLayout contentview;

    /**
     * Loading dialog built by prepareDialog; it is replaced on every progress call and closed by
     * progressCancel.
     */
    protected Dialog mDialog;

    /**
     * Holds the latest dialog from dialog(...). dialogCancel acts only on this one, so an earlier
     * dialog shown from the same activity can no longer be reached through this field.
     */
    protected AlertDialog mAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base2);
        // Paired with removeActivity in onDestroy, so each activity is added once when created and
        // taken out when destroyed.
        ExitApplication.getInstance().addActivity(this);
    }

    public void setContentView(int view, boolean needLoad) {

        LayoutInflater.from(this).inflate(view, null);

    }

    /**
     * 初始化布局
     *
     * @param view     内容View
     * @param context  上下文
     * @param noNeedLD 是否需要显示 loading DIALOG
     */
    public void initView(View view, Context context, boolean noNeedLD) {
    }

    public void onRetry() {

    }

    public void dialog(Context context, String tittle, String content, View.OnClickListener left, View.OnClickListener right) {
        mAlertDialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window content is replaced with dialog_custom. The
        // findViewById calls below then search that layout, so the title, content and both button
        // ids must exist in it; otherwise the lookups return null and the setText or
        // setOnClickListener call throws.
        mAlertDialog.show();

        mAlertDialog.getWindow().setContentView(R.layout.dialog_custom);
        ((TextView) mAlertDialog.findViewById(R.id.tv_dialog_tittle)).setText(tittle);
        ((TextView) mAlertDialog.findViewById(R.id.tv_dialog_content)).setText(content);
        ((TextView) mAlertDialog.findViewById(R.id.tv_dialog_left)).setOnClickListener(left);
        ((TextView) mAlertDialog.findViewById(R.id.tv_dialog_right)).setOnClickListener(right);
    }

    public void dialog(Context context, String tittle, String content, String leftStr, String rightStr, View.OnClickListener left, View.OnClickListener right) {
        // Builds the dialog through the five-argument version, which assigns mAlertDialog, and
        // only then overwrites the two button labels; the relabelling depends on that field
        // already pointing at the new dialog.
        dialog(context, tittle, content, left, right);
        ((TextView) mAlertDialog.findViewById(R.id.tv_dialog_left)).setText(leftStr);
        ((TextView) mAlertDialog.findViewById(R.id.tv_dialog_right)).setText(rightStr);
    }

    public void dialogCancel() {
        if (mAlertDialog != null) {
            mAlertDialog.cancel();
        }
    }

    /**
     * Each showDialog variant creates a new MyDialog. The listener runs only after confirm is
     * pressed, and with a null listener the confirm button does nothing.
     */
    public void showDialog(String content, MyDialog.OptionListener optionListener) {
        new MyDialog(BaseActivity.this).setDialogCntent(content).setOnConfirm(optionListener).show();
    }

    public void showDialog(String title, String content, MyDialog.OptionListener optionListener) {
        new MyDialog(BaseActivity.this).setDialoTitle(title).setDialogCntent(content).setOnConfirm(optionListener).show();
    }

    public void showDialog(String title, String content, String confirmText, MyDialog.OptionListener optionListener) {
        new MyDialog(BaseActivity.this).setDialoTitle(title).setDialogCntent(content).setOnConfirm(confirmText, optionListener).show();
    }

    public void showForceDialog(String content, MyDialog.OptionListener optionListener) {
        // setIsCancelable(false) hides the cancel button and its divider and blocks back-key
        // cancel, so confirm is the only button left.
        new MyDialog(BaseActivity.this).setIsCancelable(false).setDialogCntent(content).setOnConfirm(optionListener).show();
    }


    public void progress(Context context) {
        // Each call closes any previous loading dialog before overwriting mDialog.
        progressCancel();
        mDialog = prepareDialog(context, "请稍后...");
        mDialog.show();
    }


    public void progress(Context context, String msg) {
        progressCancel();
        mDialog = prepareDialog(context, msg);
        mDialog.show();
    }

    /**
     * Inflates progress_custom, starts the frame animation on its image, writes msg under it and
     * returns a Dialog with the loading_dialog style that has not been shown yet; progress shows
     * it.
     */
    public Dialog prepareDialog(Context context, String msg) {

        View v = LayoutInflater.from(context).inflate(R.layout.progress_custom, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // The image resource must be set first so that getDrawable below returns this drawable.
        // The cast requires login_d to be an animation drawable, or a ClassCastException is
        // thrown.
        spaceshipImage.setImageResource(R.drawable.login_d);

        // 加载动画
        AnimationDrawable animationDrawable = (AnimationDrawable) spaceshipImage.getDrawable();
        animationDrawable.start();

        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;

    }

    public void progressCancel() {
        // With no loading dialog created yet, this does nothing, which lets both progress methods
        // call it unconditionally before building a new one.
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    /**
     * 隐藏键盘(1)
     */
    public void hintKbOne() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs only while the input method manager reports active. toggleSoftInput switches the
        // keyboard state rather than hiding it by window, which is the approach hintKbTwo takes.
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示键盘
     *
     * @param view 目标EditText
     */
    public void showKb(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED requests the keyboard for the given view even without an explicit user
        // request.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏键盘(2)
     */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when some view has focus and that view is attached to a window;
        // otherwise the method does nothing.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }


    }


    protected void showToast(String msg) {
        // Goes through ToastUtils, so a new message replaces the toast currently on screen.
        ToastUtils.showShortToast(msg);
    }

    protected void showLog(String msg) {
    }

    /**
     * 无参数跳转
     *
     * @param tarActivity
     */
    protected void intent2Activity(Class<? extends Activity> tarActivity) {
        Intent intent = new Intent(this, tarActivity);
        startActivity(intent);
    }

    /**
     * 含参数跳转 需要返回结果
     *
     * @param tarActivity
     * @param requestCode
     */
    protected void intent2Activity4Result(Class<? extends Activity> tarActivity, int requestCode) {
        Intent intent = new Intent(this, tarActivity);
        // requestCode comes back in onActivityResult, so each caller should use a code it can tell
        // apart from the others.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 含参数跳转
     *
     * @param tarActivity
     */
    protected IntentBuilder intent2Activity2(Class<? extends Activity> tarActivity) {
        Intent intent = new Intent(this, tarActivity);
        // Returns a builder without starting anything; the target opens only when start or
        // start4Result is called on it.
        return new IntentBuilder(intent);
    }

    /**
     * 含参数跳转 需要结果
     *
     * @param tarActivity
     * @param requestCode
     */
    protected IntentBuilder intent2Activity2(Class<? extends Activity> tarActivity, int requestCode) {
        Intent intent = new Intent(this, tarActivity);
        // The request code is used only by start4Result; start ignores it.
        return new IntentBuilder(intent, requestCode);
    }

    /**
     * Inner rather than static, so start and start4Result call the enclosing activity's
     * startActivity methods. Every put writes into the same Intent and returns the builder for
     * chaining, and a later put with the same name overwrites the earlier extra.
     */
    public class IntentBuilder {
        private Intent intent;
        private int code;

        IntentBuilder(Intent intent) {
            this.intent = intent;
            // Zero is the request code used when start4Result is called on a builder created
            // without one.
            this.code = 0;
        }

        IntentBuilder(Intent intent, int code) {
            this.intent = intent;
            this.code = code;
        }

        public IntentBuilder put(String name, String value) {
            this.intent.putExtra(name, value);
            return this;
        }

        public IntentBuilder put(String name, int value) {
            this.intent.putExtra(name, value);
            return this;
        }

        public IntentBuilder put(String name, float value) {
            this.intent.putExtra(name, value);
            return this;
        }

        public IntentBuilder put(String name, boolean value) {
            this.intent.putExtra(name, value);
            return this;
        }

        public IntentBuilder putIntList(String name, ArrayList<Integer> value) {
            this.intent.putIntegerArrayListExtra(name, value);
            return this;
        }

        public IntentBuilder putStringList(String name, ArrayList<String> value) {
            this.intent.putStringArrayListExtra(name, value);
            return this;
        }

        /**
         * Objects such as beans go in as serialized extras; the receiving activity reads them back
         * with getSerializableExtra and a cast.
         */
        public IntentBuilder put(String name, Serializable value) {
            this.intent.putExtra(name, value);
            return this;
        }

        public void start() {
            startActivity(this.intent);
        }

        public void start4Result() {
            startActivityForResult(this.intent, this.code);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate.
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
