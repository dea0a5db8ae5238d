/*
 * Covers 我的 → 预约挂号 using the booking helpers of QutongGuahaoActivityTest. A test books an
 * appointment or makes a registration, opens the records screen, and reads the newest row of the
 * 预约 or 挂号 tab from that tab fragment's list. Cancelling, paying and refunding go through the
 * row's buttons and the popups they raise. Results are checked on the row, on the clinic's free
 * numbers, on the backend's last message, or by calling the gateway directly. One test swaps
 * Alipay's PayTask for a shadow that reports success, and one changes a seeded hospital and
 * restores it in finally.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.book;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.clinic;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.gateway;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.lastMessage;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.latestPopup;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.register;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.registration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.health.GuaHaoFragment;
import com.example.wangning.ylianw.fragmnet.health.YuyueFragment;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuyuechenggongActivity;
import com.google.gson.JsonObject;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** 我的 → 预约挂号: my appointments (J22) and my registrations (J23). */
public class MyRecordQureyActivityTest extends AppTest {
    /** J22: my appointment is listed as 已预约; cancelling it closes it and frees its number. */
    @Test
    public void listAndCancelAnAppointment() {
        MainActivity main = login();
        // Counts the free numbers before booking, so the count after the cancel shows the number
        // coming back.
        int free = numbersTomorrow("D0104");
        book("D0104", 0);
        MyRecordQureyActivity records = records(main);
        View row = row(records, YuyueFragment.class);
        assertEquals("已预约", text(row, R.id.jiuzhengzhangtai_textview));

        row.findViewById(R.id.wode_quxiaoyuyue_textview_dai_kh).performClick();
        // The cancel button raises a confirmation popup, and its ensure sends the cancel.
        latestPopup().getContentView().findViewById(R.id.familydoctor_JiaTingXingXi_ensure).performClick();
        settle();
        assertEquals("您的预约已经取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", text(row(records, YuyueFragment.class), R.id.jiuzhengzhangtai_textview));
        // The count is back to where it was before the booking, so the booked number was freed.
        assertEquals(free, numbersTomorrow("D0104"));
    }

    /** J23: an unpaid registration offers 继续支付; paid (Alipay made to answer 9000 here only), it can be refunded. */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void payAnUnpaidRegistrationAndRefundIt() {
        MainActivity main = login();
        // register with false leaves the registration unpaid; querentijiao submits it.
        register("D0103", false).findViewById(R.id.querentijiao).performClick();
        settle();
        MyRecordQureyActivity unpaid = records(main);
        // Switches to the 挂号 tab so its fragment builds the registration list.
        unpaid.findViewById(R.id.guahao_query).performClick();
        settle();
        View row = row(unpaid, GuaHaoFragment.class);
        assertEquals("未支付", text(row, R.id.jiuzhengzhangtai_textview));

        row.findViewById(R.id.wode_quxiaoyuyue_textview_dai_jixuzhifu).performClick();
        // Choosing Alipay runs PayTask.payV2, which the PaidPayTask shadow answers with
        // resultStatus 9000.
        latestPopup().getContentView().findViewById(R.id.zhifubao_RelativeLayout).performClick();
        // Rather than relying on settle alone, the test polls until the paid screen has been
        // started.
        waitFor("the paid screen", () -> shadowOf(unpaid).peekNextStartedActivity() != null);
        YuyuechenggongActivity paid = next(unpaid, YuyuechenggongActivity.class);
        assertTrue(texts(paid.getWindow().getDecorView()).contains("恭喜您，支付成功"));

        // A newly opened records screen loads the orders again, so the row now reflects the
        // payment.
        MyRecordQureyActivity records = open(MyRecordQureyActivity.class, null);
        records.findViewById(R.id.guahao_query).performClick();
        settle();
        row = row(records, GuaHaoFragment.class);
        // For the paid registration the same button reads 可退款 and starts a refund.
        assertEquals("可退款", text(row, R.id.wode_quxiaoyuyue_textview_dai_kh));
        row.findViewById(R.id.wode_quxiaoyuyue_textview_dai_kh).performClick();
        latestPopup().getContentView().findViewById(R.id.familydoctor_JiaTingXingXi_ensure).performClick();
        settle();
        assertEquals("已取消", text(row(records, GuaHaoFragment.class), R.id.jiuzhengzhangtai_textview));
        // The refund also leaves a message for the user with this title.
        assertEquals("挂号已退款", lastMessage().get("PUSH_TITLE"));
    }

    /** Each unpaid registration offers 继续支付 as its own hospital's pay setting allows. */
    @Test
    public void continuePayFollowsEachRowsHospital() throws Exception {
        MainActivity main = login();
        register("D0103", false).findViewById(R.id.querentijiao).performClick();
        settle();
        // Takes the ID of the account's first contact as the patient of a second registration,
        // saved straight through the gateway at H002 without payment.
        Object self = backend.store.contacts(backend.store.byLoginName(PHONE)).get(0).get("ID");
        gateway("APP_Y_ORARE_SAVE", Map.of("YUSERID", self, "HOSPTID", "H002", "DEPTID", "D0201", "AMPM", "PM", "ISPAY", "0"));
        // The seed's second hospital entry, H002, as the hospitals list serves it. This object is
        // shared, so the change must be undone.
        JsonObject h002 = backend.seed.list("home", "hospitals").get(1).getAsJsonObject();
        h002.addProperty("ISPAY", "0"); // H002 stops taking online payment
        try {
            MyRecordQureyActivity records = records(main);
            records.findViewById(R.id.guahao_query).performClick();
            settle();
            // The list comes from the first GuaHaoFragment among the screen's fragments.
            ListView list = records.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof GuaHaoFragment).findFirst().get().getView().findViewById(R.id.listview);
            // Row 0 is the newer H002 registration and row 1 is the H001 one made through the app.
            View offline = list.getAdapter().getView(0, null, list);
            View online = list.getAdapter().getView(1, null, list);
            assertEquals("杭州市中医院", text(offline, R.id.doctor_name));
            // H002 now has ISPAY 0, so its unpaid row hides 继续支付 while the H001 row shows it.
            assertEquals(View.GONE, offline.findViewById(R.id.wode_quxiaoyuyue_textview_dai_jixuzhifu).getVisibility());
            assertEquals("杭州市第一人民医院", text(online, R.id.doctor_name));
            assertEquals(View.VISIBLE, online.findViewById(R.id.wode_quxiaoyuyue_textview_dai_jixuzhifu).getVisibility());
        } finally {
            // Restores the shared seed even when an assertion fails, so later tests see H002
            // taking payment again.
            h002.addProperty("ISPAY", "1");
        }
    }

    /** Only a paid registration is refunded: an unpaid one is refused and stays open. */
    @Test
    public void refundingAnUnpaidRegistrationIsRefused() throws Exception {
        login();
        register("D0104", false).findViewById(R.id.querentijiao).performClick();
        settle();
        // The submit leaves a message whose PUSH_ABOUT_ID is the new order's id.
        Object id = lastMessage().get("PUSH_ABOUT_ID");
        // Calls the refund endpoint directly with the unpaid order.
        JSONObject reply = gateway("APP_ORDER_BACKFEE_APP", Map.of("ORDERID", id));
        assertEquals("订单未支付，无法退款", reply.getString("msg"));
        JSONObject order = registration(id);
        // USEFLAG is still 1: the refused refund left the order as it was.
        assertEquals("1", order.getString("USEFLAG"));
    }

    /** Alipay answering paid: a test-only stand-in, so that a run of the app itself always ends unpaid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            return Map.of("resultStatus", "9000", "result", "", "memo", "");
        }
    }

    /**
     * Opens 我的 and its 预约挂号 entry and returns the records screen; the 预约 tab is read there without
     * switching tabs.
     */
    private static MyRecordQureyActivity records(MainActivity main) {
        main.findViewById(R.id.wode).performClick();
        settle();
        main.findViewById(R.id.wode_yuyueguahao).performClick();
        return next(main, MyRecordQureyActivity.class);
    }

    /** The newest order's row in the list of the tab's fragment, as the list draws it. */
    private static View row(MyRecordQureyActivity records, Class<? extends Fragment> tab) {
        // Searches the screen's fragments for the requested tab type. The AssertionError names a
        // tab whose fragment is not present.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                ListView list = f.getView().findViewById(R.id.listview);
                return list.getAdapter().getView(0, null, list);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static int numbersTomorrow(String deptid) {
        // Parses the number shown in the day_5 cell of the department's clinic screen; a text that
        // is not a number fails with NumberFormatException.
        return Integer.parseInt(text(clinic(deptid).findViewById(android.R.id.content), R.id.day_5_textview_numberpeople));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
