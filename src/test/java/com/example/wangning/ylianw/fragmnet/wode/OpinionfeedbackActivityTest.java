/*
 * Exercises the 意见反馈 form under 我的. send fills the title and content and taps submit. The test
 * then checks either the backend's kept feedback and the 我的反馈 list the app opens next, or the
 * refusal toasts together with an unchanged feedback count.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import backend.Store;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OpinionfeedbackActivityTest extends AppTest {
    /** J46: 我的 → 意见反馈: the sent feedback is kept and listed first; the answered earlier one shows its reply. */
    @Test
    public void sendsFeedbackAndReadsReplies() {
        OpinionfeedbackActivity form = form();
        send(form, "挂号页面太慢", "选择医生后要等很久才出现号源。");
        MyOpinoinfeedback mine = next(form, MyOpinoinfeedback.class);
        // The backend appends feedback, so the last entry is the one just sent.
        List<Map<String, Object>> kept = backend.service.feedback(backend.store.byLoginName(PHONE));
        assertEquals("选择医生后要等很久才出现号源。", kept.get(kept.size() - 1).get("SUGGESTCONTENT"));

        ListView list = mine.findViewById(R.id.healthconsurltdetails_listview);
        // List position 0 is the newest entry, the one just sent.
        List<String> sent = texts(list.getAdapter().getView(0, null, list));
        assertTrue(sent.containsAll(List.of("挂号页面太慢", "选择医生后要等很久才出现号源。")));
        // The seeded reply starts with 感谢; the new feedback has no reply yet, so no text starts
        // that way.
        assertFalse(sent.stream().anyMatch(t -> t.startsWith("感谢")));
        // The last position holds the older, answered feedback with its time and its reply.
        List<String> answered = texts(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list));
        assertTrue(answered.containsAll(List.of("希望增加就诊提醒", "2024-03-03 10:20:00",
                "感谢您的建议，就诊提醒功能已在规划中，上线后将通过消息通知您。")));
    }

    /** Empty feedback, and a title over 15 characters, are stopped on the form: nothing reaches the server. */
    @Test
    public void emptyOrTooLongFeedbackIsNotSent() {
        Store.User me = backend.store.byLoginName(PHONE);
        // Takes the count before the attempts; an unchanged count afterwards shows that neither
        // refused send reached the server.
        int before = backend.service.feedback(me).size();
        OpinionfeedbackActivity form = form();
        send(form, "", "");
        assertEquals("标题或者内容不能为空", ShadowToast.getTextOfLatestToast());
        // The title is 16 characters, one over the 15 allowed.
        send(form, "一二三四五六七八九十一二三四五六", "内容");
        assertEquals("标题不能超过15个字", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.service.feedback(me).size());
    }

    private static OpinionfeedbackActivity form() {
        MainActivity main = login();
        main.findViewById(R.id.wode).performClick();
        settle();
        main.findViewById(R.id.wode_yijianfankui).performClick();
        return next(main, OpinionfeedbackActivity.class);
    }

    private static void send(OpinionfeedbackActivity form, String title, String content) {
        ((EditText) form.findViewById(R.id.EditText_titile)).setText(title);
        ((EditText) form.findViewById(R.id.EditText_content)).setText(content);
        // Taps the submit button; settle lets the request, and any next screen's start, finish.
        form.findViewById(R.id.familydoctor_jiatingdizhi_queding).performClick();
        settle();
    }
}
