/*
 * Drives the inpatient deposit screen through the hospital and tile helpers of another test class,
 * and checks the server through the shared gateway helper. topUp() types an amount and taps the
 * submit button. balance() parses the shown fee, and row() builds a list's first row. The first
 * test cancels a pending top-up and then pays one. The second checks the refusals both on screen
 * and by direct gateway calls.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Hospitalization;

import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.gateway;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.latestPopup;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.popupText;
import static com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei.MenzhengjiaofeiActivityTest.hospital;
import static com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei.MenzhengjiaofeiActivityTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.wode.MyRecordQureyActivityTest.PaidPayTask;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 医院 → 住院预交 (J26): balance, top up, cancel a pending top-up, records; and the amounts and states refused. */
public class PreFeeactivityTest extends AppTest {
    /**
     * The patient id passed as PCID in the direct gateway calls.
     */
    private static final String PCID = "330106198001011235";

    /** A pending top-up is cancelled; a paid one (Alipay made to answer 9000 here only) grows the balance and is on record. */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void topUpCancelAndPay() {
        login();
        PreFeeactivity deposit = tile(hospital("H001"), "住院预交", PreFeeactivity.class);
        // The balance is captured first, so the paid top-up is checked as an increase rather than
        // as a fixed total.
        BigDecimal before = balance(deposit);
        topUp(deposit, "300");
        // Cancelling the pay sheet leaves an unpaid order whose amount still due equals the full
        // top-up.
        latestPopup().getContentView().findViewById(R.id.familydoctor_Pay_quxiao_textView).performClick();
        settle();
        View pending = row(deposit.findViewById(R.id.CustomListView));
        assertTrue(texts(pending).containsAll(List.of("张伟", "住院预交款：¥300.00", "还需支付：¥300.00")));
        pending.findViewById(R.id.RL_continuer).performClick();
        assertEquals("是否取消预交款订单？", popupText(R.id.yujioakuang));
        // Confirming the cancel prompt removes the pending order, and the list then shows its
        // empty placeholder.
        latestPopup().getContentView().findViewById(R.id.familydoctor_JiaTingXingXi_ensure).performClick();
        settle();
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.linearlaoutnull).getVisibility());

        topUp(deposit, "500");
        latestPopup().getContentView().findViewById(R.id.zhifubao_RelativeLayout).performClick();
        // BigDecimal.equals also compares scale, so a balance of "700.00" matches before + 500.00
        // only when before also has two decimals. A text like "700" would not match.
        waitFor("the new balance", () -> balance(deposit).equals(before.add(new BigDecimal("500.00"))));
        deposit.findViewById(R.id.TextView_record1).performClick();
        RecordActivity records = next(deposit, RecordActivity.class);
        assertTrue(texts(row(records.findViewById(R.id.CustomListView))).containsAll(List.of("张伟", "¥500.00")));
    }

    /** An empty or zero amount is not sent; the server refuses one too, and a paid top-up can't be cancelled. */
    @Test
    public void refusesEmptyOrZeroAmountsAndCancellingAPaidTopUp() throws Exception {
        login();
        PreFeeactivity deposit = tile(hospital("H001"), "住院预交", PreFeeactivity.class);
        // Submitting with nothing typed is refused on the screen with 请输入金额.
        deposit.findViewById(R.id.familydoctor_jiatingdizhi_guhao).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        topUp(deposit, "0");
        assertEquals("金额必须为100的倍数", ShadowToast.getTextOfLatestToast());
        // The same zero amount is sent straight to the gateway, and the server refuses it with the
        // same message as the screen.
        assertEquals("金额必须为100的倍数", gateway("APP_HOSPITALIZATIONFEE_SAVE_APP",
                Map.of("FEE", "0", "HOSPID", "H001", "PCID", PCID, "SOURCE", "2")).getString("msg"));

        Map<String, String> paid = Map.of("PCID", PCID, "HOSPID", "H001", "JS", "1", "PAGEINDEX", "1", "PAGESIZE", "10");
        JSONArray records = gateway("APP_HOSPITALIZATIONFEE_GET_APP", paid).getJSONArray("data");
        // The last record's ID is used, which needs at least one record. An empty array makes
        // getJSONObject(-1) throw JSONException.
        String id = records.getJSONObject(records.length() - 1).getString("ID");
        assertEquals("预交款已支付，不能取消", gateway("APP_HOSPITALIZATIONFEE_UPDATE_APP",
                Map.of("ID", id, "USEFLAG", "0", "HOSPID", "H001")).getString("msg"));
        // The refused cancel must leave the number of listed records unchanged.
        assertEquals(records.length(), gateway("APP_HOSPITALIZATIONFEE_GET_APP", paid).getJSONArray("data").length());
    }

    private static void topUp(PreFeeactivity deposit, String amount) {
        ((EditText) deposit.findViewById(R.id.family_doctor_quanbupingjia_EditText_phone)).setText(amount);
        // settle() after submitting lets any toast or popup appear before the caller checks for
        // it.
        deposit.findViewById(R.id.familydoctor_jiatingdizhi_guhao).performClick();
        settle();
    }

    private static BigDecimal balance(PreFeeactivity deposit) {
        // substring(1) drops the leading currency sign, so "¥700.00" becomes 700.00. Empty text
        // throws StringIndexOutOfBoundsException, and any other non-numeric rest throws
        // NumberFormatException.
        return new BigDecimal(((TextView) deposit.findViewById(R.id.fee)).getText().toString().substring(1));
    }

    private static View row(ListView list) {
        return list.getAdapter().getView(0, null, list);
    }
}
