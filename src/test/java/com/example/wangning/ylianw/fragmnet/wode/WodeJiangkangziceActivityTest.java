/*
 * Tests the 健康自测 screen under 我的. open walks there, type writes a value into one row of the entry
 * list, and the save button sends what was typed. sessions counts the backend's self-test sessions
 * for the user, so a successful save adds exactly one and a refused one adds none. The query tab's
 * expandable list is read back to find the newest session.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WodeJiangkangziceActivityTest extends AppTest {
    /** J31: fill in two measurements, save them, and see them as the newest session on the query tab. */
    @Test
    public void recordsAndReviewsASelfTest() {
        WodeJiangkangziceActivity screen = open();
        int before = sessions();
        ListView entry = screen.findViewById(R.id.listview);
        // The list has seven entry rows; only rows 0 and 1 are filled, with 175 and 70.5.
        assertEquals(7, entry.getAdapter().getCount());
        type(entry, 0, "175");
        type(entry, 1, "70.5");
        screen.findViewById(R.id.familydoctor_jiatingdizhi_xiayibu).performClick();
        settle();
        assertEquals("录入数据成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, sessions());
        ExpandableListView query = screen.findViewById(R.id.expandablelistview);
        ExpandableListAdapter sessions = query.getExpandableListAdapter();
        // Group 0 is the newest session and has two children, one per filled row, so empty rows
        // are not kept.
        assertEquals(2, sessions.getChildrenCount(0));
        // Child 1 is the second row, weight, shown with its value and the kg unit.
        assertEquals(List.of("体重", "70.5", "kg"), texts(sessions.getChildView(0, 1, false, null, query)));
    }

    /** A value that is no number, or one no one can measure, is refused: nothing is kept, the entry tab stays. */
    @Test
    public void refusesAValueThatIsNoMeasurement() {
        WodeJiangkangziceActivity screen = open();
        int before = sessions();
        ListView entry = screen.findViewById(R.id.listview);
        // "一百七" is not a number, and 500 for row 0 is beyond any measurable value; each value is
        // tried on its own.
        for (String value : new String[]{"一百七", "500"}) {
            type(entry, 0, value);
            screen.findViewById(R.id.familydoctor_jiatingdizhi_xiayibu).performClick();
            settle();
            assertEquals(before, sessions());
            // The entry list is still visible, so the screen did not switch to the query tab.
            assertEquals(View.VISIBLE, entry.getVisibility());
        }
    }

    private static WodeJiangkangziceActivity open() {
        MainActivity main = login();
        main.findViewById(R.id.wode).performClick();
        settle();
        main.findViewById(R.id.wode_jiankangzice).performClick();
        return next(main, WodeJiangkangziceActivity.class);
    }

    /**
     * Writes into the EditText of a row view the adapter builds fresh. The successful save above
     * shows that the adapter keeps what is typed there.
     */
    private static void type(ListView entry, int row, String value) {
        ((EditText) entry.getAdapter().getView(row, null, entry).findViewById(R.id.ImageView_shengao)).setText(value);
    }

    private static int sessions() {
        return backend.records.selftests(backend.store.byLoginName(PHONE)).size();
    }
}
