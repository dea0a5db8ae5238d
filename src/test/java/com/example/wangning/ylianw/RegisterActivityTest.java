package com.example.wangning.ylianw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.coom.MD5;
import com.example.wangning.ylianw.fragmnet.FramilyDoctorFragment;
import com.example.wangning.ylianw.fragmnet.HealthFragment;
import com.example.wangning.ylianw.fragmnet.Homepagefragment;
import com.example.wangning.ylianw.fragmnet.MyFragment;
import com.example.wangning.ylianw.guide.StartupActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTest {
    /** J4: log in with phone and password and land on the four tabs. */
    @Test
    public void loginLandsOnTheFourTabs() {
        RegisterActivity login = sendLogin(PHONE, PASSWORD);
        assertNotNull(login.getPackageManager().resolveActivity(shadowOf(login).peekNextStartedActivity(), 0)); // in the manifest
        MainActivity main = next(login, MainActivity.class);
        assertEquals(backend.store.byLoginName(PHONE).sid, configureBean.jkid);
        assertTrue(visible(main, Homepagefragment.class));
        main.findViewById(R.id.jiatingyisheng).performClick();
        settle();
        assertTrue(visible(main, FramilyDoctorFragment.class));
        main.findViewById(R.id.jiangkang).performClick();
        settle();
        assertTrue(visible(main, HealthFragment.class));
        main.findViewById(R.id.wode).performClick();
        settle();
        assertTrue(visible(main, MyFragment.class));
    }

    /** J2: the server offers a newer version; the login screen tells of it, and the user picks a region. */
    @Test
    public void newerVersionIsOfferedOnTheLoginScreen() {
        backend.account.version.put("EDITION", "2");
        try {
            RegisterActivity login = loginScreen();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("发现新版本", shadowOf(dialog).getTitle());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 暂不更新
            pickRegion(login, R.id.entry_arrow_LinearLayout);
            assertEquals("杭州市", text(login, R.id.location_tv));
        } finally {
            backend.account.version.put("EDITION", "1");
        }
    }

    /** Login refusals: an empty phone field, a wrong password, an app older than the server's CODE. */
    @Test
    public void loginRefusesEmptyPhoneWrongPasswordAndOutdatedApp() {
        RegisterActivity login = loginScreen();
        pickRegion(login, R.id.entry_arrow_LinearLayout);
        type(login, R.id.etPassword, PASSWORD);
        click(login, R.id.familydoctor_jiatingdizhi_queding2);
        assertEquals("账户和密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.mobile_login, PHONE);
        type(login, R.id.etPassword, "654321");
        click(login, R.id.familydoctor_jiatingdizhi_queding2);
        assertEquals("账号或者密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        for (Intent started; (started = shadowOf(login).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent()); // only the permission request, no main screen
        }

        backend.account.version.put("CODE", "2");
        backend.account.version.put("EDITION", "2");
        try {
            login = loginScreen();
            assertFalse(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
            type(login, R.id.etPassword, PASSWORD);
            click(login, R.id.familydoctor_jiatingdizhi_queding2);
            assertEquals("请更新到最新版本", ShadowToast.getTextOfLatestToast());
        } finally {
            backend.account.version.put("CODE", "1");
            backend.account.version.put("EDITION", "1");
        }
    }

    /** J3: register a new account with the code sent to the phone; back on the login screen. */
    @Test
    public void registerWithPhoneCode() {
        RegisternumberActivity reg = registerScreen();
        type(reg, R.id.z_phonenumber_edittext, "13900000011");
        click(reg, R.id.tv_Code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.z_yanzhengma_edittext, backend.account.codes.get("2:13900000011"));
        type(reg, R.id.z_newpass_edittext, "abc123");
        type(reg, R.id.z_tow_newpass_edittext, "abc123");
        click(reg, R.id.familydoctor_jiatingdizhi_queding);
        next(reg, RegisterActivity.class);
        assertEquals(hash("abc123"), backend.store.byLoginName("13900000011").password);
    }

    /** Verification code refusals: empty phone, registered phone (register), unregistered phone (reset), missing and wrong code. */
    @Test
    public void verificationCodeRefusals() {
        RegisternumberActivity reg = registerScreen();
        click(reg, R.id.tv_Code);
        assertEquals("输入的手机号不合法", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.z_phonenumber_edittext, PHONE);
        click(reg, R.id.tv_Code);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.z_phonenumber_edittext, "13900000012");
        click(reg, R.id.tv_Code);
        type(reg, R.id.z_newpass_edittext, "abc123");
        type(reg, R.id.z_tow_newpass_edittext, "abc123");
        click(reg, R.id.familydoctor_jiatingdizhi_queding);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.z_yanzhengma_edittext, "1");
        click(reg, R.id.familydoctor_jiatingdizhi_queding);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store.byLoginName("13900000012"));

        RevisepasswordAvtivity reset = resetScreen();
        type(reset, R.id.edittext_phonename, "13900000013");
        click(reset, R.id.btn_djs);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    /** J5: reset a forgotten password with the code sent to the phone; the new one is what the server holds. */
    @Test
    public void resetForgottenPassword() {
        String phone = account("13900000014");
        RevisepasswordAvtivity reset = resetScreen();
        type(reset, R.id.edittext_phonename, phone);
        click(reset, R.id.btn_djs);
        type(reset, R.id.VCoder_textview, backend.account.codes.get("1:" + phone));
        type(reset, R.id.new_pass, "xyz789");
        type(reset, R.id.new_pass_tow, "xyz789");
        click(reset, R.id.familydoctor_jiatingdizhi_queding);
        next(reset, RegisterActivity.class);
        assertEquals(hash("xyz789"), backend.store.byLoginName(phone).password);
    }

    /** A new account with the test password, made on the server; answers its phone. */
    public static String account(String phone) {
        backend.store.addUser(phone, hash(PASSWORD));
        return phone;
    }

    public static String hash(String password) {
        return MD5.encrypt(password).toUpperCase();
    }

    private static RegisterActivity loginScreen() {
        return next(open(StartupActivity.class, null), RegisterActivity.class);
    }

    private static RegisternumberActivity registerScreen() {
        // a device has an Android ID, which the register screen sends as CLIENTID
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        RegisterActivity login = loginScreen();
        click(login, R.id.registter_textview);
        RegisternumberActivity reg = next(login, RegisternumberActivity.class);
        pickRegion(reg, R.id.imageview_continer);
        return reg;
    }

    private static RevisepasswordAvtivity resetScreen() {
        RegisterActivity login = loginScreen();
        click(login, R.id.password_textview);
        RevisepasswordAvtivity reset = next(login, RevisepasswordAvtivity.class);
        pickRegion(reset, R.id.imageview_continer);
        return reset;
    }

    /** Opens the region popup and takes the first region. */
    private static void pickRegion(Activity screen, int opener) {
        click(screen, opener);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.register_sure).performClick();
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean visible(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
