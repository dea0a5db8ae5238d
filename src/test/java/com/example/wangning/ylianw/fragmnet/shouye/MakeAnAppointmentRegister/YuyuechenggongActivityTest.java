/*
 * Tests the booking-success screen. It books through another test class's book helper, opens the
 * order detail from the success screen, and cancels the order twice. cancel() taps the cancel
 * button and confirms the popup. The first cancel changes the status text and records a push
 * message titled 预约已取消. The second cancel only shows a toast saying not to cancel again.
 */
package com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister;

import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.book;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.latestPopup;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.lastMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class YuyuechenggongActivityTest extends AppTest {
    /** J21: from the booking's success screen to the order, cancel it; cancelling it again is refused. */
    @Test
    public void viewTheOrderAndCancelIt() {
        login();
        // book("D0103", 0) makes the booking and returns its success screen.
        YuyuechenggongActivity done = book("D0103", 0);
        done.findViewById(R.id.chakanyuyuedingdan).performClick();
        YuguahaochenggongdingdangxiiaingqingActivity order = next(done, YuguahaochenggongdingdangxiiaingqingActivity.class);
        assertTrue(texts(order.getWindow().getDecorView()).contains("订单状态:已预约"));

        cancel(order);
        assertEquals("您的预约已经取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("订单状态:已取消", ((TextView) order.findViewById(R.id.yuyuezhuangtai)).getText().toString());
        // lastMessage() reads the latest pushed message, and its PUSH_TITLE shows that the
        // cancellation was notified.
        assertEquals("预约已取消", lastMessage().get("PUSH_TITLE"));

        // This repeats the cancel on the same, already cancelled order, so the toast now warns
        // against cancelling again.
        cancel(order);
        assertEquals("您的预约已经取消成功，请勿重复取消预约", ShadowToast.getTextOfLatestToast());
    }

    private static void cancel(YuguahaochenggongdingdangxiiaingqingActivity order) {
        order.findViewById(R.id.cancel_textview).performClick();
        // The cancel only takes effect once the confirm button in the latest popup is tapped.
        latestPopup().getContentView().findViewById(R.id.familydoctor_JiaTingXingXi_ensure).performClick();
        settle();
    }
}
