/*
 * Walks 我的 → 随访记录 and opens the first of its 20 rows. It switches the record to the qingguchaxun
 * tab and checks which panel shows, then taps the back bar and expects the record screen to
 * finish.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;

import org.junit.Test;

public class WodesuifangjiluActivityTest extends AppTest {
    /** J32: the follow-up records open a record whose tabs switch, and its back bar returns. */
    @Test
    public void opensAFollowUpRecord() {
        MainActivity main = login();
        main.findViewById(R.id.wode).performClick();
        settle();
        main.findViewById(R.id.wode_suifangjilu).performClick();
        WodesuifangjiluActivity records = next(main, WodesuifangjiluActivity.class);
        ListView rows = records.findViewById(R.id.listview_suifengjilu);
        assertEquals(20, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        SuifangjilucompeletActivity record = next(records, SuifangjilucompeletActivity.class);
        record.findViewById(R.id.qingguchaxun_textview).performClick();
        // Switching tabs swaps visibility, so the other panel must be GONE.
        assertEquals(View.VISIBLE, record.findViewById(R.id.shuju_LinearLayout3).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.shuju_LinearLayout2).getVisibility());
        record.findViewById(R.id.RelativeLayout).performClick();
        assertTrue(record.isFinishing());
    }
}
