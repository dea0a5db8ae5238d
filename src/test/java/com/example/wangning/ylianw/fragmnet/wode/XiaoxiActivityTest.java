/*
 * Tests the message inbox opened from the bell on the main screen. Messages are left directly in
 * the backend store before login, the inbox list is read through its adapter, and taps go through
 * the list's item listener. Read state is checked in the store, where newest picks the last
 * message left, and in an inbox opened again after the tap. The second test reads the server's
 * answers from the app's log under its tag.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import backend.Store;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuguahaochenggongdingdangxiiaingqingActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class XiaoxiActivityTest extends AppTest {
    /** J45: the bell opens my messages, newest first and unread; tapping one marks it read and opens its order. */
    @Test
    public void readsMessagesAndMarksOneRead() {
        Store.User me = backend.store.byLoginName(PHONE);
        // Left first, so it is the older message and lists second; unlike the next message it
        // carries no order id.
        backend.store.leaveMessage(me, "", "签约申请已提交", "您的家庭医生签约申请已提交，请等待审核。", null);
        backend.store.leaveMessage(me, "2", "预约成功", "您已成功预约杭州市第一人民医院心血管内科。", "A900");
        MainActivity main = login();
        XiaoxiActivity inbox = inbox(main);
        ListView list = inbox.findViewById(R.id.xiaoxi_lixtview);
        // Position 0 is the later message; both messages are still 未读.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).containsAll(List.of("预约成功", "您已成功预约杭州市第一人民医院心血管内科。", "未读")));
        assertTrue(texts(list.getAdapter().getView(1, null, list)).containsAll(List.of("签约申请已提交", "未读")));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        settle();
        // The tap starts the order detail screen with the message's order id under ODERID.
        Intent order = shadowOf(inbox).getNextStartedActivity();
        assertEquals(YuguahaochenggongdingdangxiiaingqingActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("A900", order.getStringExtra("ODERID"));
        assertEquals("1", newest(me).get("ISREAD"));
        // Opens the inbox again so the list reloads read state: the tapped message reads 已读 and
        // the other stays 未读.
        list = inbox(main).findViewById(R.id.xiaoxi_lixtview);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("已读"));
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("未读"));
    }

    /** Marking a message read twice: the second mark is refused and the message stays read. */
    @Test
    public void markingReadTwiceIsRefused() {
        Store.User me = backend.store.byLoginName(PHONE);
        backend.store.leaveMessage(me, "", "健康提醒", "请按时服药。", null);
        XiaoxiActivity inbox = inbox(login());
        ListView list = inbox.findViewById(R.id.xiaoxi_lixtview);
        // Two taps on the same row send the read mark twice.
        for (int tap = 0; tap < 2; tap++) {
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            settle();
        }
        // The app logs each server answer under this tag. The last two entries answer the two
        // taps: first code 0, then the refusal 该消息已读.
        List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag("修改消息已读标志");
        assertTrue(answers.get(answers.size() - 2).msg.contains("\"code\":0"));
        assertTrue(answers.get(answers.size() - 1).msg.contains("该消息已读"));
        assertEquals("1", newest(me).get("ISREAD"));
    }

    private static XiaoxiActivity inbox(MainActivity main) {
        tappable(main.findViewById(R.id.ImageView_massage)).performClick();
        return next(main, XiaoxiActivity.class);
    }

    /**
     * The store keeps messages in the order they were left, so the last one is the newest and
     * shows at list position 0.
     */
    private static Map<String, Object> newest(Store.User me) {
        List<Map<String, Object>> all = backend.store.messages(me);
        return all.get(all.size() - 1);
    }
}
