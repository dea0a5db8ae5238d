/*
 * Robolectric test of the fee query screen reached through a hospital's tile. The outpatient tab
 * lists paid orders as cards that expand to show their items, the inpatient tab lists charge
 * groups, and switching the visiting person changes which fee fragments are shown. hospital, tile
 * and switchPerson come from MenzhengjiaofeiActivityTest. cards returns the ll_container of the
 * first visible fragment of a given type, and shown counts the visible fragments in
 * fragment_container.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Feequeryfragment;

import static com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei.MenzhengjiaofeiActivityTest.hospital;
import static com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei.MenzhengjiaofeiActivityTest.switchPerson;
import static com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei.MenzhengjiaofeiActivityTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.R;

import java.util.List;

import org.junit.Test;

/** 医院 → 费用查询 (J25): the paid outpatient and the inpatient charges of the default visiting person, then another's. */
public class CostqueryActivityTest extends AppTest {
    @Test
    public void looksUpPaidOutpatientAndInpatientCharges() {
        login();
        CostqueryActivity costs = tile(hospital("H001"), "费用查询", CostqueryActivity.class);
        ViewGroup paid = cards(costs, MZ.class);
        assertEquals(1, paid.getChildCount());
        assertTrue(texts(paid).containsAll(List.of("张伟", "¥177.00", "杭州市第一人民医院", "开单医生: 王建国", "2024-03-12 ")));
        // The order is the first child of the card's RelativeLayout1, and clicking the order's own
        // RelativeLayout1 expands it so its drug line and price appear.
        ViewGroup order = (ViewGroup) ((ViewGroup) paid.getChildAt(0).findViewById(R.id.RelativeLayout1)).getChildAt(0);
        order.findViewById(R.id.RelativeLayout1).performClick();
        assertTrue(texts(order).containsAll(List.of("苯磺酸氨氯地平片", "¥57.00")));

        // hospital_text switches to the inpatient tab; settle lets the fragment swap finish before
        // cards looks for the visible ZY fragment.
        costs.findViewById(R.id.hospital_text).performClick();
        settle();
        ViewGroup inpatient = cards(costs, ZY.class);
        assertEquals(2, inpatient.getChildCount());
        assertTrue(texts(inpatient.getChildAt(0)).containsAll(List.of("¥320.00", "检查费", "¥260.00", "开单医生: 李敏")));
        assertTrue(texts(inpatient.getChildAt(1)).contains("¥98.50"));
        // Child 1 of the first inpatient card is its exam group, which expands to show the exam
        // item.
        ViewGroup exam = (ViewGroup) ((ViewGroup) inpatient.getChildAt(0).findViewById(R.id.RelativeLayout1)).getChildAt(1);
        exam.findViewById(R.id.RelativeLayout1).performClick();
        assertTrue(texts(exam).containsAll(List.of("检查费", "心脏彩超")));

        switchPerson(costs.findViewById(R.id.contact_relativelaout), "李秀英");
        // After switching to the other person, exactly one fee fragment is left visible.
        assertEquals(1, shown(costs));
    }

    /** How many fee fragments the screen shows. */
    public static long shown(FragmentActivity screen) {
        // Only fragments in fragment_container that are not hidden are counted, so tabs kept but
        // hidden are left out.
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_container && !f.isHidden()).count();
    }

    /** The cards of the shown tab's fragment of this type. */
    public static ViewGroup cards(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The first visible fragment of the type is used; if none exists, the AssertionError
            // names the missing type.
            if (type.isInstance(f) && !f.isHidden()) {
                return f.getView().findViewById(R.id.ll_container);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
