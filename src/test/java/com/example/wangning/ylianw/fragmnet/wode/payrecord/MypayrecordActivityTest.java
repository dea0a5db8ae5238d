/*
 * Pays an outpatient fee at hospital H002 by choosing Alipay and checks the success screen. It
 * then follows that screen into the payment records. There it checks the paid fee's card, and that
 * tapping hospital_text leaves two cards in the mypayrecordFragment list. Last, it checks that a
 * person picked in the contact chooser still decides the list after the chooser is reopened and
 * dismissed.
 */
package com.example.wangning.ylianw.fragmnet.wode.payrecord;

import static com.example.wangning.ylianw.fragmnet.shouye.Feequeryfragment.CostqueryActivityTest.cards;
import static com.example.wangning.ylianw.fragmnet.shouye.Feequeryfragment.CostqueryActivityTest.shown;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.latestPopup;
import static com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei.MenzhengjiaofeiActivityTest.hospital;
import static com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei.MenzhengjiaofeiActivityTest.switchPerson;
import static com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei.MenzhengjiaofeiActivityTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.shouye.Feequeryfragment.MZ;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuyuechenggongActivity;
import com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei.MenzhengjiaofeiActivity;
import com.example.wangning.ylianw.fragmnet.wode.MyRecordQureyActivityTest.PaidPayTask;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * 缴费成功 → 查看缴费记录 (J27): a fee paid (Alipay made to answer 9000 here only) heads my payment records; another
 * person's records take their place, and stay when the chooser closes without 确定.
 */
public class MypayrecordActivityTest extends AppTest {
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidFeeIsInMyPaymentRecords() {
        login();
        MenzhengjiaofeiActivity fees = tile(hospital("H002"), "门诊缴费", MenzhengjiaofeiActivity.class);
        ((ViewGroup) fees.findViewById(R.id.ll_container)).getChildAt(0).findViewById(R.id.textview_pay).performClick();
        settle();
        latestPopup().getContentView().findViewById(R.id.zhifubao_RelativeLayout).performClick();
        // Polls the fees screen's shadow until an activity start is queued; the success screen is
        // looked up only after that.
        waitFor("the paid screen", () -> shadowOf(fees).peekNextStartedActivity() != null);
        YuyuechenggongActivity done = next(fees, YuyuechenggongActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).containsAll(List.of("恭喜您，缴费成功", "¥135.00")));

        done.findViewById(R.id.chakanyuyuedingdan).performClick();
        MypayrecordActivity records = next(done, MypayrecordActivity.class);
        ViewGroup outpatient = cards(records, MZ.class);
        // The first outpatient card must be the fee just paid: 张伟, 135.00, the hospital, the
        // ordering doctor and the form type.
        assertTrue(texts(outpatient.getChildAt(0)).containsAll(List.of("张伟", "¥135.00", "杭州市中医院", "开单医生: 孙文", "治疗单")));
        records.findViewById(R.id.hospital_text).performClick();
        settle();
        assertEquals(2, cards(records, mypayrecordFragment.class).getChildCount());

        switchPerson(records.findViewById(R.id.contact_relativelaout), "李秀英");
        assertEquals(1, shown(records));
        records.findViewById(R.id.contact_relativelaout).performClick();
        latestPopup().dismiss(); // closed without 确定: still 李秀英's records
        records.findViewById(R.id.doctor_text).performClick();
        settle();
        // With 张伟 absent from the outpatient cards after the reopen-and-dismiss, the chooser did
        // not switch back to the account holder.
        assertFalse(texts(cards(records, MZ.class)).contains("张伟"));
    }
}
