package com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei;

import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.latestPopup;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.popupText;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.RegisterActivityTest;
import com.example.wangning.ylianw.fragmnet.shouye.Feequeryfragment.CostqueryActivity;
import com.example.wangning.ylianw.fragmnet.shouye.HospitalDetialActivity;
import com.example.wangning.ylianw.fragmnet.shouye.Hospitalization.PreFeeactivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuyuechenggongActivity;

import java.util.List;

import org.junit.Test;

/** 医院 → 门诊缴费 (J24), and the fee tiles without a default visiting person. */
public class MenzhengjiaofeiActivityTest extends AppTest {
    /**
     * J24: the unpaid fees of a visit, its items, a charge of the server's sum; Alipay ends unpaid and the fees stay.
     * The chooser closed without 确定 leaves the person shown to pay for; a person with nothing unpaid sees the empty view.
     */
    @Test
    public void payOutpatientFeesEndsUnpaid() {
        login();
        MenzhengjiaofeiActivity fees = tile(hospital("H001"), "门诊缴费", MenzhengjiaofeiActivity.class);
        ViewGroup cards = fees.findViewById(R.id.ll_container);
        assertEquals(1, cards.getChildCount());
        View card = cards.getChildAt(0);
        assertTrue(texts(card).containsAll(List.of("陈志强", "¥362.20", "西药处方", "检查申请")));

        View order = ((ViewGroup) card.findViewById(R.id.RelativeLayout1)).getChildAt(0);
        order.findViewById(R.id.RelativeLayout1).performClick();
        settle();
        assertTrue(texts(order).containsAll(List.of("奥美拉唑肠溶胶囊", "¥37.20", "铝碳酸镁咀嚼片", "胃镜检查")));

        card.findViewById(R.id.textview_pay).performClick();
        settle();
        assertEquals("实付款:¥362.20", popupText(R.id.cost_textview));
        latestPopup().getContentView().findViewById(R.id.zhifubao_RelativeLayout).performClick();
        settle();
        settle();
        assertFalse(started(fees, YuyuechenggongActivity.class));
        MenzhengjiaofeiActivity again = open(MenzhengjiaofeiActivity.class, new Intent().putExtra("HOSPID", "H001"));
        assertTrue(texts(again.findViewById(R.id.ll_container)).contains("¥362.20"));

        tagPerson(again.findViewById(R.id.RR_Continue), "李秀英");
        latestPopup().dismiss();
        ((ViewGroup) again.findViewById(R.id.ll_container)).getChildAt(0).findViewById(R.id.textview_pay).performClick();
        settle();
        assertEquals("实付款:¥362.20", popupText(R.id.cost_textview));
        latestPopup().dismiss();
        switchPerson(again.findViewById(R.id.RR_Continue), "李秀英");
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.ll_container)).getChildCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.nulllinearlayout).getVisibility());
    }

    /** Without a default visiting person (no profile yet) the fee tiles ask for one and open nothing. */
    @Test
    public void feeTilesNeedADefaultVisitingPerson() {
        login(RegisterActivityTest.account("13900000091"), PASSWORD);
        HospitalDetialActivity hospital = hospital("H001");
        Object[][] tiles = {{"门诊缴费", "完善信息后才能门诊缴费", MenzhengjiaofeiActivity.class},
                {"费用查询", "完善信息后才能费用查询", CostqueryActivity.class}, {"住院预交", "完善信息后才能预交款", PreFeeactivity.class}};
        for (Object[] t : tiles) {
            tap(hospital, (String) t[0]);
            assertEquals(t[1], popupText(R.id.textview2));
            assertFalse(started(hospital, (Class<?>) t[2]));
        }
    }

    /** The hospital page as the home list opens it (after login). */
    public static HospitalDetialActivity hospital(String hospid) {
        Intent intent = new Intent().putExtra("hospid", hospid).putExtra("photo_big", "hosp/" + hospid + "_big.png");
        return open(HospitalDetialActivity.class, intent);
    }

    /** Taps the hospital page's tile with this name; answers the screen it opened. */
    public static <T extends Activity> T tile(HospitalDetialActivity hospital, String name, Class<T> type) {
        tap(hospital, name);
        return next(hospital, type);
    }

    /** 切换就诊人: the person's tag on the popup that this view opens, then 确定. */
    public static void switchPerson(View opener, String name) {
        tagPerson(opener, name);
        latestPopup().getContentView().findViewById(R.id.queding_TextView).performClick();
        settle();
    }

    /** The person's tag on the popup that this view opens. */
    private static void tagPerson(View opener, String name) {
        opener.performClick();
        ViewGroup tags = latestPopup().getContentView().findViewById(R.id.familyhealth_off_hand_LinearLayout);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (texts(tags.getChildAt(i)).contains(name)) {
                tags.getChildAt(i).performClick();
            }
        }
    }

    private static void tap(HospitalDetialActivity hospital, String name) {
        GridView modules = hospital.findViewById(R.id.common_wenti_s);
        for (int i = 0; i < modules.getAdapter().getCount(); i++) {
            if (texts(modules.getAdapter().getView(i, null, modules)).contains(name)) {
                modules.performItemClick(modules, i, i);
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }
}
