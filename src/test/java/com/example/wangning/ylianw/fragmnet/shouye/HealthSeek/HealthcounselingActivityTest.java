/*
 * Robolectric tests of health counseling with the family doctor: asking a question, following up
 * in its thread, reading the history and a replied thread, and refusing an empty question or a
 * doctor without a contract. module finds a home grid tile by its label and clicks it, and row
 * renders one list row to its texts. The tests change backend.doctor's consults and contracts, so
 * reloadSeed reloads its seed after each test.
 */
package com.example.wangning.ylianw.fragmnet.shouye.HealthSeek;

import static com.example.wangning.ylianw.RegisterActivityTest.click;
import static com.example.wangning.ylianw.RegisterActivityTest.text;
import static com.example.wangning.ylianw.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import backend.DoctorApi;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.shouye.InquirerecordActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J37: asking the family doctor from the home page's 健康咨询, following up, and the history with the doctor's replies. */
public class HealthcounselingActivityTest extends AppTest {
    @After
    public void reloadSeed() {
        // Runs after each test because tests add consults and clear contracts; without it, later
        // tests would start from that changed state.
        backend.doctor.load();
    }

    /** Taps the home page's module with this label; answers the tile. */
    public static View module(MainActivity main, String label) {
        GridView grid = main.findViewById(R.id.common_wenti_s);
        // Each tile is rendered with getView and searched for the label, and the first match is
        // clicked with its index as both position and id.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (texts(tile).contains(label)) {
                grid.performItemClick(tile, i, i);
                return tile;
            }
        }
        throw new AssertionError("no module " + label);
    }

    private static List<String> row(Activity screen, int list, int i) {
        ListView rows = screen.findViewById(list);
        return texts(rows.getAdapter().getView(i, null, rows));
    }

    /** J37: a new question, a follow-up in its thread, the history, the doctor's answer to an earlier one; after a login elsewhere, a thread asks to log in again. */
    @Test
    public void asksFollowsUpAndReadsTheReply() {
        MainActivity main = login();
        // The tile's texts are a count of "1" followed by the label.
        assertEquals(List.of("1", "健康咨询"), texts(module(main, "健康咨询")));
        healthcounselingActivity ask = next(main, healthcounselingActivity.class);
        assertEquals("周静", text(ask, R.id.familydoctor_sign_name));
        type(ask, R.id.alertTitle, "血压偏高");
        type(ask, R.id.EditText_contect, "最近早上血压150/95，需要调整用药吗？");
        click(ask, R.id.familydoctor_jiatingdizhi_queding);
        HealthconsurltdetailsActivity thread = next(ask, HealthconsurltdetailsActivity.class);
        // Text 1 of row 0 in the thread is the question's title.
        assertEquals("血压偏高", row(thread, R.id.healthconsurltdetails_listview, 0).get(1));
        click(thread, R.id.Consultagain_button);
        AgainhealthconsurltdetailsActivity again = next(thread, AgainhealthconsurltdetailsActivity.class);
        type(again, R.id.EditText_contect, "另外晚上睡眠不好");
        click(again, R.id.familydoctor_jiatingdizhi_queding);
        // Sending the follow-up finishes its screen, which returns to the thread.
        assertTrue(again.isFinishing());

        click(thread, R.id.RelativeLayout);
        InquirerecordActivity history = next(thread, InquirerecordActivity.class);
        List<String> mine = row(history, R.id.opinionfeelback_listview, 0);
        // Texts 0, 2 and 3 of the newest row are the title, the reply status and the content; text
        // 1 is left unchecked.
        assertEquals(List.of("血压偏高", "未回复", "最近早上血压150/95，需要调整用药吗？"), List.of(mine.get(0), mine.get(2), mine.get(3)));
        assertEquals("已回复", row(history, R.id.opinionfeelback_listview, 1).get(2));
        ((ListView) history.findViewById(R.id.opinionfeelback_listview)).performItemClick(null, 1, 1);
        HealthconsurltdetailsActivity answered = next(history, HealthconsurltdetailsActivity.class);
        // The doctor's reply is row 1 of that older thread.
        assertTrue(row(answered, R.id.healthconsurltdetails_listview, 1).get(1).startsWith("夜间咳嗽加重"));
        // After the threads are opened, every message of every consult must be marked read.
        for (DoctorApi.Consult c : backend.doctor.consults.values()) {
            for (Map<String, Object> m : c.messages) {
                assertEquals(true, m.get("READ"));
            }
        }

        // A new login on the store makes the app's session stale, so opening a thread again brings
        // up the relogin dialog.
        backend.store.login(backend.store.byLoginName(PHONE)); // the same account logs in on another device
        ((ListView) history.findViewById(R.id.opinionfeelback_listview)).performItemClick(null, 1, 1);
        next(history, HealthconsurltdetailsActivity.class);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未登录/账号被异地登录，请重新登录"));
    }

    /** An empty question stays on the form and a blank one is refused; once the contract has ended the doctor can't be asked. */
    @Test
    public void refusesAnEmptyQuestionAndConsultingWithoutAContract() {
        MainActivity main = login();
        module(main, "健康咨询");
        healthcounselingActivity ask = next(main, healthcounselingActivity.class);
        int threads = backend.doctor.consults.size();
        type(ask, R.id.alertTitle, "血压偏高");
        // Only the title is filled in, so sending shows the incomplete-form toast.
        click(ask, R.id.familydoctor_jiatingdizhi_queding);
        assertEquals("请检查数据是否填写完整", ShadowToast.getTextOfLatestToast());
        // A content of blanks is sent too; the thread count check below shows that it created no
        // thread.
        type(ask, R.id.EditText_contect, "   ");
        click(ask, R.id.familydoctor_jiatingdizhi_queding);
        // With the contracts cleared, even a complete form must create no thread.
        backend.doctor.contracts.clear();
        type(ask, R.id.alertTitle, "血压偏高");
        type(ask, R.id.EditText_contect, "需要调整用药吗？");
        click(ask, R.id.familydoctor_jiatingdizhi_queding);
        assertEquals(threads, backend.doctor.consults.size());
        // Each activity the ask screen started is drained, and none named a component, so no
        // thread screen was opened.
        for (Intent i; (i = shadowOf(ask).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
        module(main, "健康咨询");
        healthcounselingActivity none = next(main, healthcounselingActivity.class);
        // Without a contract the reopened screen shows RelativeLayout6 and hides RelativeLayout5.
        assertEquals(View.VISIBLE, none.findViewById(R.id.RelativeLayout6).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.RelativeLayout5).getVisibility());
    }
}
