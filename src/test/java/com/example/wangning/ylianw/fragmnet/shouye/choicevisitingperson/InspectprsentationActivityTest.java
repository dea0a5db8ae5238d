package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import static com.example.wangning.ylianw.fragmnet.shouye.HealthSeek.HealthcounselingActivityTest.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.shouye.Healthives.ActivtyPomr;
import com.example.wangning.ylianw.fragmnet.shouye.Healthives.HealthFileActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Reports of a family member (home module 6, 送检医院). The hospital list before the person picker is the home
 * area's; these tests start at the picker with the extras that list passes for the hospital tapped.
 */
public class InspectprsentationActivityTest extends AppTest {
    /** J29: the child's lab report and exam report at a hospital; after I read mine in my archive, his lists only his items. */
    @Test
    public void readsAFamilyMembersReports() {
        MainActivity main = login();
        module(main, "健康档案");
        HealthFileActivity file = next(main, HealthFileActivity.class);
        ((ListView) file.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        ActivtyPomr visit = next(file, ActivtyPomr.class);
        ((ViewPager) visit.findViewById(R.id.viewpager)).setCurrentItem(3);
        settle();
        ((ListView) visit.findViewById(R.id.report_chas)).performItemClick(null, 0, 0);
        assertEquals(List.of("总胆固醇", "甘油三酯", "血钾"), itemNames(next(visit, TestActivity.class)));

        CheckpresentationActvity reports = reportsOf("张小明");
        ListView lab = reports.findViewById(R.id.shouye_doctor_yiyuanyisheng_listview);
        assertEquals("血常规", texts(lab.getAdapter().getView(0, null, lab)).get(0));
        lab.performItemClick(null, 0, 0);
        TestActivity test = next(reports, TestActivity.class);
        assertTrue(texts(test.findViewById(android.R.id.content)).containsAll(List.of("张小明", "14 岁", "男")));
        assertEquals(List.of("白细胞", "淋巴细胞百分比"), itemNames(test));
        ListView items = test.findViewById(R.id.listView);
        assertEquals(List.of("白细胞", "11.2", "4.0-10.0", "10^9/L"), texts(items.getAdapter().getView(0, null, items)));

        reports.findViewById(R.id.checkpresentation_textxview).performClick();
        settle();
        ListView exams = reports.findViewById(R.id.shouye_doctor_yiyuanyisheng_listview2);
        exams.performItemClick(null, 0, 0);
        CheckActivity check = next(reports, CheckActivity.class);
        LinearLayout findings = check.findViewById(R.id.RL_continuer);
        assertTrue(texts(findings).containsAll(List.of("检查所见", "支气管炎改变")));
    }

    /** A member with no records at the hospital sees the empty page on both tabs. */
    @Test
    public void aMemberWithoutRecordsSeesNone() {
        login();
        CheckpresentationActvity reports = reportsOf("李秀英");
        View empty = reports.findViewById(R.id.nulllinearlayout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        reports.findViewById(R.id.checkpresentation_textxview).performClick();
        settle();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((ListView) reports.findViewById(R.id.shouye_doctor_yiyuanyisheng_listview2)).getAdapter().getCount());
    }

    /** The item names that a lab report lists. */
    private static List<String> itemNames(TestActivity report) {
        ListView rows = report.findViewById(R.id.listView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            names.add(texts(rows.getAdapter().getView(i, null, rows)).get(0));
        }
        return names;
    }

    /** Picks the hospital H001's row, then the named person on the visiting-person picker. */
    private static CheckpresentationActvity reportsOf(String name) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChoicevisitingPersonActivity.class);
        i.putExtra("name", "杭州市第一人民医院");
        i.putExtra("hospid", "H001");
        ChoicevisitingPersonActivity pick = open(ChoicevisitingPersonActivity.class, i);
        ListView people = pick.findViewById(R.id.listview);
        for (int p = 0; p < people.getAdapter().getCount(); p++) {
            if (texts(people.getAdapter().getView(p, null, people)).contains(name)) {
                people.performItemClick(null, p, 0);
            }
        }
        return next(pick, CheckpresentationActvity.class);
    }
}
