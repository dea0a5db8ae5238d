/*
 * Checks the 就诊记录 list under 我的 and the record screen that each visit opens. The test walks to the
 * list and checks its two visits. It then opens each visit in turn and uses rows to collect every
 * text of the record's case section and of each prescription group. This shows that each record
 * lists its own diagnosis, exams and drugs and none of the other visit's.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;

import java.util.List;

import org.junit.Test;

public class JiuozhenjiluActivityTest extends AppTest {
    /** J30: my family's outpatient visits, newest first; a visit opens its record. */
    @Test
    public void listsMyFamilysVisitsAndOpensOne() {
        MainActivity main = login();
        main.findViewById(R.id.wode).performClick();
        settle();
        main.findViewById(R.id.wode_jiuzhenjilu).performClick();
        JiuozhenjiluActivity records = next(main, JiuozhenjiluActivity.class);
        ListView visits = records.findViewById(R.id.listview);
        assertEquals(2, visits.getAdapter().getCount());
        assertTrue(texts(visits.getAdapter().getView(0, null, visits)).containsAll(List.of("杭州市第一人民医院", "赵丽", "儿科")));
        // Clicking by position with a null view still reaches the item listener, which starts the
        // record screen for that visit.
        visits.performItemClick(null, 0, 0);
        List<String> child = rows(next(records, Jiuzhenjilu2Activity.class));
        assertTrue(child.containsAll(List.of("诊断：急性上呼吸道感染", "胸部正位片", "小儿氨酚黄那敏颗粒")));
        // This drug must not be listed in the child's record.
        assertFalse(child.contains("艾西斯本肯排尿片"));
        visits.performItemClick(null, 1, 0);
        Jiuzhenjilu2Activity record = next(records, Jiuzhenjilu2Activity.class);
        // Row 1 is the account holder's own visit, opened with its regid and patid extras.
        assertEquals("100101", record.getIntent().getStringExtra("regid"));
        assertEquals("P0001", record.getIntent().getStringExtra("patid"));
        List<String> mine = rows(record);
        assertTrue(mine.containsAll(List.of("诊断：原发性高血压2级", "心电图", "苯磺酸氨氯地平片", "口服  每日一次  5mg")));
        // Neither the child visit's diagnosis nor 腕关节正侧*1 may appear in this record.
        assertFalse(mine.contains("诊断：急性上呼吸道感染") || mine.contains("腕关节正侧*1"));
    }

    /** The record screen's case rows and the rows of every group of its prescription tab. */
    private static List<String> rows(Jiuzhenjilu2Activity record) {
        // Starts with every text under the case layout, then adds each child row of each group
        // built fresh from the adapter, so groups need not be expanded.
        List<String> out = texts(record.findViewById(R.id.LinearLayout_zong));
        ExpandableListView elv = record.findViewById(R.id.elv);
        ExpandableListAdapter adapter = elv.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                out.addAll(texts(adapter.getChildView(g, c, false, null, elv)));
            }
        }
        return out;
    }
}
