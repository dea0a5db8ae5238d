package com.example.wangning.ylianw.fragmnet.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        visits.performItemClick(null, 1, 0);
        Jiuzhenjilu2Activity record = next(records, Jiuzhenjilu2Activity.class);
        assertEquals("100101", record.getIntent().getStringExtra("regid"));
        assertEquals("P0001", record.getIntent().getStringExtra("patid"));
        assertEquals(4, ((ExpandableListView) record.findViewById(R.id.elv)).getExpandableListAdapter().getGroupCount());
    }
}
