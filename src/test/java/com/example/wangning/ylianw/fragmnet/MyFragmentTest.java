/*
 * Robolectric tests for the me tab: changing the password and the login phone, filling the profile
 * with a scanned ID card and a picked avatar, the push toggle, cache clearing and logout, a
 * session replaced by a login elsewhere, and refused inputs. Most tests use their own account from
 * RegisterActivityTest.account and check the outcome in backend.store as well as on screen. entry
 * opens the tab and one of its items; answer plays a screen started for a result and feeds its
 * result back. popup reaches the content of the latest popup window, and picture writes a PNG into
 * the app's files dir and returns its file Uri.
 */
package com.example.wangning.ylianw.fragmnet;

import static com.example.wangning.ylianw.RegisterActivityTest.account;
import static com.example.wangning.ylianw.RegisterActivityTest.click;
import static com.example.wangning.ylianw.RegisterActivityTest.hash;
import static com.example.wangning.ylianw.RegisterActivityTest.text;
import static com.example.wangning.ylianw.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.Store;

import cn.com.daltator.cardocr.lib.CaptureActivity;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.RegisterActivity;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.fragmnet.wode.ModifypasswordActivity;
import com.example.wangning.ylianw.fragmnet.wode.ModifyphoneActivity;
import com.example.wangning.ylianw.fragmnet.wode.MySetActivity;
import com.example.wangning.ylianw.fragmnet.wode.mymessageActivity;
import com.hyphenate.chat.EMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyFragmentTest extends AppTest {
    /** J6: change the password from the settings; the server then holds the new one. */
    @Test
    public void changePassword() {
        String phone = account("13900000021");
        MySetActivity set = entry(login(phone, PASSWORD), R.id.wode_shezhi, MySetActivity.class);
        click(set, R.id.RelativeLayout10);
        ModifypasswordActivity edit = next(set, ModifypasswordActivity.class);
        // The first field takes the current password here despite its id; the next two take the
        // new password and its confirmation.
        type(edit, R.id.z_phonenumber_edittext, PASSWORD);
        type(edit, R.id.z_yanzhengma_edittext, "new456");
        type(edit, R.id.z_newpass_edittext, "new456");
        click(edit, R.id.familydoctor_jiatingdizhi_queding);
        // Saving sends the user back to the login screen, and the store then holds hash("new456")
        // rather than the plain text.
        next(edit, RegisterActivity.class);
        assertEquals(hash("new456"), backend.store.byLoginName(phone).password);
    }

    /** J7: change the login phone with a code sent to the new number. */
    @Test
    public void changeLoginPhone() {
        String phone = account("13900000022");
        MySetActivity set = entry(login(phone, PASSWORD), R.id.wode_shezhi, MySetActivity.class);
        click(set, R.id.RelativeLayout11);
        ModifyphoneActivity edit = next(set, ModifyphoneActivity.class);
        type(edit, R.id.z_phonenumber_edittext, "13900000023");
        // Asking for a code makes the backend record it under a key of "2:" plus the new number,
        // which lets the test read it back and type it.
        click(edit, R.id.tv_Code);
        type(edit, R.id.z_yanzhengma_edittext, backend.account.codes.get("2:13900000023"));
        click(edit, R.id.familydoctor_jiatingdizhi_queding);
        RegisterActivity login = next(edit, RegisterActivity.class);
        // After a phone change the login field is left empty, the old login name no longer
        // resolves, and the password carries over to the new number.
        assertEquals("", text(login, R.id.mobile_login));
        assertNull(backend.store.byLoginName(phone));
        assertEquals(hash(PASSWORD), backend.store.byLoginName("13900000023").password);
    }

    /** J8: fill in the profile with the ID card scanned and a new avatar; the server keeps both and serves the image. */
    @Test
    public void fillProfileAndAvatar() throws Exception {
        String phone = account("13900000024");
        MainActivity main = login(phone, PASSWORD);
        mymessageActivity me = entry(main, R.id.wode_mymessage, mymessageActivity.class);
        // The ID card row is visible while the profile has no bound ID.
        assertEquals(View.VISIBLE, me.findViewById(R.id.RL_continuer_pcid).getVisibility());

        click(me, R.id.familydoctorpicdpositiv);
        // answer takes the scan screen started for a result, fills its form's first two fields
        // with a name and an ID number, taps the third child, and passes the scan's result back to
        // the profile screen.
        answer(me, CaptureActivity.class, scan -> {
            ViewGroup form = (ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) form.getChildAt(0)).setText("王芳");
            ((EditText) form.getChildAt(1)).setText("330106199003070022");
            form.getChildAt(2).performClick();
        });
        // The storage write permission is granted before the avatar popup opens, since the picture
        // flow that follows needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(me, R.id.RelativeLayout_imaeview);
        popup().findViewById(R.id.linearlaoutpicture).performClick();
        // The gallery pick intent is taken from the shadow and answered with RESULT_OK and the Uri
        // of a real PNG, as if the user had chosen it.
        Intent pick = shadowOf(me).getNextStartedActivityForResult().intent;
        shadowOf(me).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
        type(me, R.id.edittext_family_address, "杭州市西湖区文二路1号");
        click(me, R.id.wode_quxuaiyuyue);
        // The profile is sent only once the confirm popup's button is clicked; settle then lets
        // the save and the upload finish.
        popup().findViewById(R.id.queding_TextView).performClick();
        settle();

        Store.User u = backend.store.byLoginName(phone);
        assertEquals("王芳", u.profile.get("REALNAME"));
        // No sex was typed, yet "F" is stored, which matches the ID number's 17th digit, 2, being
        // even under the national ID format.
        assertEquals("F", u.profile.get("PSEX"));
        Map<String, Object> self = backend.store.contacts(u).get(0);
        assertEquals("330106199003070022", self.get("PCID"));
        // Contact 0 is the user's own record, with relationship code "00" and the scanned ID
        // number.
        assertEquals("00", self.get("RELATIONSHIP"));
        // PHOTO holds a path that is joined to stringIP; opening it checks that the server serves
        // a non-empty image.
        try (InputStream avatar = new URL(configureBean.stringIP + u.profile.get("PHOTO")).openStream()) {
            assertTrue(avatar.readAllBytes().length > 0);
        }
        // Reopening the profile shows the stored name, and the name field can no longer take
        // focus.
        me = entry(main, R.id.wode_mymessage, mymessageActivity.class);
        assertEquals("王芳", text(me, R.id.edittext_name));
        assertFalse(me.findViewById(R.id.edittext_name).isFocusable()); // bound: no longer editable
    }

    /** J9: settings: push off and on through Getui, clear the cache, log out of the chat and back to the login screen. */
    @Test
    public void settingsPushCacheAndLogout() throws Exception {
        MainActivity main = login();
        // A 4096-byte file in the cache dir gives the clearing step something to delete.
        File cached = new File(main.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        MySetActivity set = entry(main, R.id.wode_shezhi, MySetActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        click(set, R.id.mToggleButton01);
        // The toggle stores its state in the "PushManager" preferences under the key "push_one":
        // the first click writes "push_one" and the second writes "push_tow".
        assertEquals("push_one", app.getSharedPreferences("PushManager", 0).getString("push_one", ""));
        click(set, R.id.mToggleButton01);
        assertEquals("push_tow", app.getSharedPreferences("PushManager", 0).getString("push_one", ""));

        click(set, R.id.RelativeLayout4);
        // Clearing deletes the cache file, and the size label then reads "0B".
        assertFalse(cached.exists());
        assertEquals("0B", text(set, R.id.cache_textview));
        assertEquals("您的缓存已经清理非常干净...", ShadowToast.getTextOfLatestToast());

        // Before logout the chat client's current user is the default PHONE; confirming the popup
        // logs that user out.
        assertEquals(PHONE, EMClient.getInstance().getCurrentUser());
        click(set, R.id.RelativeLayout7);
        popup().findViewById(R.id.queding_TextView).performClick();
        assertNull(EMClient.getInstance().getCurrentUser());
        RegisterActivity login = next(set, RegisterActivity.class);
        // The login screen keeps the phone but clears the password.
        assertEquals(PHONE, text(login, R.id.mobile_login));
        assertEquals("", text(login, R.id.etPassword));
    }

    /** A stale session: once the account logs in elsewhere, the next call answers 602 and the app sends the user to login. */
    @Test
    public void staleSessionGoesBackToLogin() {
        String phone = account("13900000025");
        MainActivity main = login(phone, PASSWORD);
        // Logging the same user in again on the store makes the app's earlier session stale.
        backend.store.login(backend.store.byLoginName(phone)); // the same account logs in on another device
        mymessageActivity me = entry(main, R.id.wode_mymessage, mymessageActivity.class);
        // The stale session shows up as a dialog, taken as the latest one shown, and its confirm
        // button leads to the login screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("未登录/账号被异地登录，请重新登录"));
        tappable(dialog.findViewById(R.id.confirm_btn)).performClick();
        next(me, RegisterActivity.class);
    }

    /** Refusals on the account screens: an empty or wrong phone code, an invalid ID card. */
    @Test
    public void phoneAndProfileRefusals() {
        String phone = account("13900000026");
        MainActivity main = login(phone, PASSWORD);
        MySetActivity set = entry(main, R.id.wode_shezhi, MySetActivity.class);
        click(set, R.id.RelativeLayout11);
        ModifyphoneActivity edit = next(set, ModifyphoneActivity.class);
        // Asking for a code while the phone field is empty gives the invalid-phone toast.
        click(edit, R.id.tv_Code);
        assertEquals("输入的手机号不合法", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.z_phonenumber_edittext, "13900000027");
        click(edit, R.id.tv_Code);
        // A code of "1" is refused, so the login name must stay the original phone.
        type(edit, R.id.z_yanzhengma_edittext, "1");
        click(edit, R.id.familydoctor_jiatingdizhi_queding);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, backend.store.byLoginName(phone).loginName);

        mymessageActivity me = entry(main, R.id.wode_mymessage, mymessageActivity.class);
        type(me, R.id.edittext_name, "王芳");
        type(me, R.id.edittext_family_address, "杭州市");
        type(me, R.id.edittext_SFZ, "330106199003070022");
        // The second type replaces the first value; with the last digit changed the ID check
        // fails, the save is refused and no profile is stored.
        type(me, R.id.edittext_SFZ, "330106199003070023"); // one digit mistyped
        click(me, R.id.wode_quxuaiyuyue);
        assertEquals("身份证号码错误", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store.byLoginName(phone).profile);
    }

    /** Opens the me tab and taps one of its entries; answers the screen it opens. */
    private static <T extends Activity> T entry(MainActivity main, int id, Class<T> screen) {
        // The me tab is clicked and settled first so the item view is in place when it is clicked.
        main.findViewById(R.id.wode).performClick();
        settle();
        main.findViewById(id).performClick();
        return next(main, screen);
    }

    /** Plays the screen that the given one started for a result, and hands its result back. */
    private static <T extends Activity> void answer(Activity from, Class<T> screen, java.util.function.Consumer<T> user) {
        // The intent is only peeked so next can still find the started screen, and the same intent
        // later serves as the request passed to receiveResult.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        T other = next(from, screen);
        user.accept(other);
        // The result code and data that the other screen set are delivered back to from, and
        // settle then runs the handling.
        shadowOf(from).receiveResult(intent, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        settle();
    }

    private static View popup() {
        // Reads the latest popup window the application shadow has seen, so a popup must be opened
        // before this is called.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A picture in the gallery. */
    private static Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 60 by 60 ARGB bitmap, compressed as PNG at quality 100, gives a small but
            // real image file.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
