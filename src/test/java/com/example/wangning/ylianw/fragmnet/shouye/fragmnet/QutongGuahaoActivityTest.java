package com.example.wangning.ylianw.fragmnet.shouye.fragmnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.GuahaoxinxingActivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuyuechenggongActivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuyueguahaoxinxingActivity;
import com.google.gson.JsonElement;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The ordinary clinic of a department (普通门诊): booking a future day (J19), registering for today (J20). */
public class QutongGuahaoActivityTest extends AppTest {
    /** J19: book a numbered slot for tomorrow; the day's free numbers go down by one. */
    @Test
    public void bookAFutureDay() {
        login();
        int free = Integer.parseInt(text(clinic("D0101"), R.id.day_5_textview_numberpeople));
        YuyuechenggongActivity done = book("D0101", 0);
        assertTrue(texts(done.getWindow().getDecorView()).contains("恭喜您，预约成功"));
        assertEquals(free - 1, Integer.parseInt(text(clinic("D0101"), R.id.day_5_textview_numberpeople)));
        assertEquals("2", lastMessage().get("PUSH_TYPE"));
    }

    /** J20: register for today and pay online: Alipay answers unpaid, WeChat cannot be reached; the order stays unpaid. */
    @Test
    public void registerForTodayAndPayOnline() throws Exception {
        login();
        GuahaoxinxingActivity confirm = register("D0101", true);
        PopupWindow pay = latestPopup();
        pay.getContentView().findViewById(R.id.zhifubao_RelativeLayout).performClick();
        settle();
        pay.getContentView().findViewById(R.id.weixin_RelativeLayout).performClick();
        settle();
        assertFalse(started(confirm, YuyuechenggongActivity.class));
        Object id = lastMessage().get("PUSH_ABOUT_ID");
        assertEquals(id, configureBean.WX_ID);
        JSONObject order = registration(id);
        assertEquals("1", order.getString("USEFLAG"));
        assertEquals("0", order.getString("JSFLAG"));
    }

    /** A slot already taken is refused; registering again while the first registration is unpaid offers 继续支付, which pays that one. */
    @Test
    public void takenSlotAndUnpaidDuplicateAreRefused() {
        login();
        YuyueguahaoxinxingActivity confirm = confirmSlot("D0102", 0);
        confirm.findViewById(R.id.querentijiao).performClick();
        settle();
        next(confirm, YuyuechenggongActivity.class);
        confirm.findViewById(R.id.querentijiao).performClick();
        settle();
        assertEquals("当前号已被预约，请刷新后重试", popupText(R.id.textview1));
        assertFalse(started(confirm, YuyuechenggongActivity.class));

        register("D0102", false).findViewById(R.id.querentijiao).performClick();
        settle();
        Object unpaid = lastMessage().get("PUSH_ABOUT_ID");
        GuahaoxinxingActivity again = register("D0102", false);
        again.findViewById(R.id.querentijiao).performClick();
        settle();
        assertEquals("您已有该科室今日未支付的挂号，请继续支付", popupText(R.id.textview1));
        assertEquals(View.VISIBLE, latestPopup().getContentView().findViewById(R.id.queding_TextView).getVisibility());
        latestPopup().getContentView().findViewById(R.id.queding_TextView).performClick();
        latestPopup().getContentView().findViewById(R.id.weixin_RelativeLayout).performClick();
        settle();
        assertEquals(unpaid, configureBean.WX_ID);
    }

    /** Opens the ordinary clinic of an H001 department as the hospital and department screens leave it, after login(). */
    public static QutongGuahaoActivity clinic(String deptid) {
        configureBean.Hospid = "H001";
        configureBean.HOPITName2 = "杭州市第一人民医院";
        configureBean.PATIA = deptid;
        for (JsonElement d : backend.seed.list("home", "departments")) {
            if (d.getAsJsonObject().get("DEPTID").getAsString().equals(deptid)) {
                configureBean.HOPITName = d.getAsJsonObject().get("NAME").getAsString();
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QutongGuahaoActivity.class);
        intent.putExtra("YishixiangqingActivityregtype", deptid);
        return open(QutongGuahaoActivity.class, intent);
    }

    /** Picks tomorrow's free number at the given position and goes on to the confirmation screen. */
    public static YuyueguahaoxinxingActivity confirmSlot(String deptid, int position) {
        QutongGuahaoActivity clinic = clinic(deptid);
        clinic.findViewById(R.id.LinearLayout2).performClick();
        settle();
        ListView slots = clinic.findViewById(R.id.yishengxiangqing_AutoListView);
        slots.performItemClick(slots.getAdapter().getView(position, null, slots), position, position);
        slots.getAdapter().getView(position, null, slots);
        clinic.findViewById(R.id.familydoctor_jiatingdizhi_queding).performClick();
        clinic.findViewById(R.id.familydoctor_jiatingdizhi_xiayibu2).performClick();
        return next(clinic, YuyueguahaoxinxingActivity.class);
    }

    /** Books tomorrow's free number at the given position for the default contact; answers the success screen. */
    public static YuyuechenggongActivity book(String deptid, int position) {
        YuyueguahaoxinxingActivity confirm = confirmSlot(deptid, position);
        confirm.findViewById(R.id.querentijiao).performClick();
        settle();
        return next(confirm, YuyuechenggongActivity.class);
    }

    /** Registers the default contact for today's open half-day; answers the registration screen, online payment chosen or not. */
    public static GuahaoxinxingActivity register(String deptid, boolean online) {
        QutongGuahaoActivity clinic = clinic(deptid);
        clinic.findViewById(R.id.LinearLayout1).performClick();
        View am = clinic.findViewById(R.id.shangwu_RelativeLayout);
        (am.getVisibility() == View.VISIBLE ? am : clinic.findViewById(R.id.xiawu_RelativeLayout)).performClick();
        clinic.findViewById(R.id.familydoctor_jiatingdizhi_queding2).performClick();
        clinic.findViewById(R.id.familydoctor_jiatingdizhi_guhao).performClick();
        GuahaoxinxingActivity confirm = next(clinic, GuahaoxinxingActivity.class);
        if (online) {
            confirm.findViewById(R.id.mToggleButton01).performClick();
            confirm.findViewById(R.id.querentijiao).performClick();
            settle();
        }
        return confirm;
    }

    /** The newest message of the seed account. */
    public static Map<String, Object> lastMessage() {
        List<Map<String, Object>> messages = backend.store.messages(backend.store.byLoginName(PHONE));
        return messages.get(messages.size() - 1);
    }

    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public static String popupText(int id) {
        return ((TextView) latestPopup().getContentView().findViewById(id)).getText().toString();
    }

    /** Whether the activity started a screen of this type (other intents, such as permission requests, pass by). */
    public static boolean started(Activity from, Class<?> type) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The registration as the server now holds it. */
    public static JSONObject registration(Object id) throws Exception {
        return gateway("APP_Y_APPOINTMENT_DETAIL_GET", Map.of("ID", id, "ORDERTYPE", "3")).getJSONArray("data").getJSONObject(0);
    }

    /** A gateway call as the logged-in app makes it, for what no screen sends. */
    public static JSONObject gateway(String method, Map<String, ?> data) throws Exception {
        JSONObject body = new JSONObject();
        body.put("method", method);
        body.put("syssource", 2);
        body.put("appsource", "1");
        body.put("timestamp", configureBean.jkid);
        body.put("userid", configureBean.useid);
        body.put("data", new JSONObject(data));
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "api/EnjoyorApp/Gateway").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + configureBean.tokken);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
