/*
 * Creates consultation orders directly through the gateway helper, with backend.consult setting
 * the doctor's answer, then checks the 问诊记录 screen against them. The first test covers a finished
 * order's list row and detail, the chat it opens, and its deletion by long press. The second test
 * covers deletions that are refused, both on the screen as a toast and in the server's own answer,
 * and a repeated delete. Each test logs in first, because order and gateway rely on the session
 * values that login leaves in configureBean.
 */
package com.example.wangning.ylianw.fragmnet.wode.InterrogationRecord;

import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.gateway;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.latestPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.fragmnet.shouye.Huanxin.ChatActivity;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 我的 → 问诊记录: my consultation orders, their detail, the chat with the doctor, deleting (J39). */
public class interrogationrecordActivityTest extends AppTest {
    /** J39: a finished picture consultation shows the doctor's advice, opens the chat with him, and is deleted. */
    @Test
    public void viewsAFinishedConsultationChatsWithTheDoctorAndDeletesIt() throws Exception {
        MainActivity main = login();
        // Type 2 is the kind listed under the picture tab opened below. This order ends with
        // useflag 5, which the row shows as 已完成, and the given words are the advice the detail
        // must show.
        String id = order("E002", "2", "5", "注意休息，按时服药");
        interrogationrecordActivity records = records(main);
        // Switches the list to picture consultations so that row 0 is the order made above.
        records.findViewById(R.id.mypicture_LinearLayout).performClick();
        settle();
        ListView list = records.findViewById(R.id.listView);
        // getView inflates row 0 afresh; clicks on this detached row still reach the listeners the
        // adapter set on it.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("李敏", text(row, R.id.listview_tv));
        assertEquals("已完成", text(row, R.id.pay_state_tv));

        row.findViewById(R.id.RelativeLayout_1).performClick();
        interrogtiondetailActivity detail = next(records, interrogtiondetailActivity.class);
        assertEquals("已完成", text(detail.getWindow().getDecorView(), R.id.state_textview));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("注意休息，按时服药"));
        detail.findViewById(R.id.familydoctor_jiatingdizhi_guhao).performClick();
        ChatActivity chat = next(detail, ChatActivity.class);
        ((EditText) chat.findViewById(R.id.chat_edittext)).setText("药吃完了还要复诊吗？");
        chat.findViewById(R.id.chat_send).performClick();
        // The sent text must be found among the chat messages kept under the doctor id E002.
        assertTrue(EMClient.getInstance().chatManager().getMessages("E002").contains("药吃完了还要复诊吗？"));

        // The long-click listener is called directly for position 0; it opens a confirmation
        // popup, and its 确定 performs the delete.
        list.getOnItemLongClickListener().onItemLongClick(list, list, 0, 0);
        latestPopup().getContentView().findViewById(R.id.queding_TextView).performClick();
        settle();
        // The server's list of picture consultations (page size 50) must no longer hold this
        // order's ID. This shows the delete reached the server and did not only change the screen.
        assertFalse(gateway("APP_N_ONLINE_GET_APP", Map.of("ASKTYPE", "2", "PAGESIZE", "50")).getJSONArray("data").toString().contains("\"ID\":\"" + id + "\""));
    }

    /** An order under way is not deleted, by the screen nor by the server; a deleted order can't be deleted again. */
    @Test
    public void deletingAnOrderUnderWayOrTwiceIsRefused() throws Exception {
        MainActivity main = login();
        // Both orders are for doctor E005. The one kept in open stays at useflag 4 with no words;
        // the one kept in refused ends at useflag 3 with a reason.
        String open = order("E005", "1", "4", null);
        String refused = order("E005", "3", "3", "请线下就诊");
        interrogationrecordActivity records = records(main);
        ListView list = records.findViewById(R.id.listView);
        // Row 0 must be an order the screen will not delete, so the long press only shows a toast.
        list.getOnItemLongClickListener().onItemLongClick(list, list, 0, 0);
        assertEquals("此订单不可删除", ShadowToast.getTextOfLatestToast());
        // Sending the delete straight to the gateway gets the same refusal message, so the rule is
        // not only a screen check.
        assertEquals("此订单不可删除", gateway("APP_ONLINE_DELETE_APP", Map.of("ORDERID", open)).getString("msg"));

        // RESULT 1 marks a completed delete. Repeating it on the same ID answers RESULT 0 with a
        // message instead of failing the call.
        assertEquals("1", gateway("APP_ONLINE_DELETE_APP", Map.of("ORDERID", refused)).getJSONObject("data").getString("RESULT"));
        JSONObject again = gateway("APP_ONLINE_DELETE_APP", Map.of("ORDERID", refused));
        assertEquals("0", again.getJSONObject("data").getString("RESULT"));
        assertEquals("订单不存在或已删除", again.getString("msg"));
    }

    /**
     * Opens 我的 and then its 问诊记录 entry; the settle lets the tab switch finish before the entry is
     * clicked.
     */
    private static interrogationrecordActivity records(MainActivity main) {
        main.findViewById(R.id.wode).performClick();
        settle();
        main.findViewById(R.id.wode_wenzhen).performClick();
        return next(main, interrogationrecordActivity.class);
    }

    /**
     * An order of the account holder as the order screens save it; unless useflag is null, paid as the payment
     * screens report it and then answered by the doctor (who has no screen in this app).
     */
    private static String order(String dr, String type, String useflag, String words) throws Exception {
        // The first contact returned for the user becomes the person asking; getJSONObject(0)
        // throws if the account has none.
        Object contact = gateway("APP_Y_PHONE_USER_FRIEND_GET", Map.of("USERID", configureBean.useid)).getJSONArray("data").getJSONObject(0).get("ID");
        // Map.of gives an immutable map, so the fields are copied into a HashMap, which putAll can
        // then extend.
        Map<String, Object> data = new HashMap<>(Map.of("ASKID", "WZ" + dr, "DR", dr, "ASKTYPE", type, "ASKUSERID", contact));
        data.putAll(Map.of("SICKNAME", "咳嗽", "SICKDETAIL", "咳嗽一周，夜间明显，无发热"));
        // The save returns the new order's id in data.CODE; the payment calls below and the caller
        // use it as ID.
        String id = gateway("APP_ASK_SAVE_APP", data).getJSONObject("data").getString("CODE");
        if (useflag != null) {
            // Payment runs the way the app's screens drive it: sign an Alipay order to get its
            // OrderCode, then report the result for that code with JSTYPE 1.
            String code = gateway("APP_PAY_ALIPAY_SIGN", Map.of("ID", id)).getJSONObject("data").getString("OrderCode");
            gateway("APP_PAY_RESULT", Map.of("ID", id, "ORDERCODE", code, "JSTYPE", "1"));
            // backend.consult.answer sets the paid order's useflag and the doctor's words, so the
            // order reaches the state the test asked for.
            backend.consult.answer(id, useflag, words);
        }
        // With useflag null the order comes back unpaid, exactly as it was saved.
        return id;
    }

    /**
     * Reads the text of a TextView found by id anywhere under root. A missing id or a view of
     * another type throws and fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
