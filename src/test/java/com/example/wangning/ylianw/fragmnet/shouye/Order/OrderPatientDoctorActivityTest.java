package com.example.wangning.ylianw.fragmnet.shouye.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.R;
import com.rock.qrcodelibrary.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J49: ordering meals for an inpatient, from the hospital page's 订餐 tile. The Order screens call no gateway method. */
public class OrderPatientDoctorActivityTest extends AppTest {
    private static final String DAY = "周0 早餐0 肉0 肉1 肉2 早餐1 肉0 肉1 肉2";

    /** J49: scan the bed code, see the menu and tap a dish, open the order to submit, then the patient's order detail. */
    @Test
    public void orderMealsForAnInpatient() {
        OrderPatientDoctorActivity order = start();
        ScanPatientDoctorActivity scan = scanner(order);
        scan(scan, "哈哈哈");
        assertTrue(scan.isFinishing());
        next(scan, OrderPatientDoctorActivity.class);

        order.findViewById(R.id.catered_tv).performClick();
        OrderCateredActivity menu = next(order, OrderCateredActivity.class);
        View day = row(menu, R.id.list_view, 0);
        assertEquals(DAY, String.join(" ", texts(day)));
        ((ViewGroup) ((ViewGroup) day.findViewById(R.id.continue_RelativeLayout)).getChildAt(1)
                .findViewById(R.id.food_continer_LinearLayout)).getChildAt(2)
                .findViewById(R.id.orderdetail_listview_item_item_iv).performClick();
        assertEquals("照片!2", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.LinearLayout1_back).performClick();
        assertTrue(menu.isFinishing());

        order.findViewById(R.id.submit_tv).performClick();
        SubmitOrderActivity submit = next(order, SubmitOrderActivity.class);
        assertEquals(3, ((ListView) submit.findViewById(R.id.list_view)).getAdapter().getCount());
        assertEquals(DAY.replace("周0", "周2"), String.join(" ", texts(row(submit, R.id.list_view, 2))));

        order.findViewById(R.id.detail_tv).performClick();
        PatientDoctordetailActivity detail = next(order, PatientDoctordetailActivity.class);
        assertEquals(DAY, String.join(" ", texts(row(detail, R.id.orderdetail_listview, 0))));
    }

    /**
     * The scanner accepts only the code it compares with: another code is shown back and the scanner stays,
     * an empty one is ignored. Nothing is picked on the menu (it keeps no cart) and the order screen has no
     * check: opened straight away it shows the same fixed days, and 结算 does nothing. Without the camera the
     * scanner asks for it.
     */
    @Test
    public void refusedCodesAndSubmittingWithNothingPicked() {
        OrderPatientDoctorActivity order = start();
        ScanPatientDoctorActivity scan = scanner(order);
        shadowOf(scan).clearNextStartedActivities();
        scan(scan, "B03-12");
        assertEquals("hahahB03-12", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        scan(scan, "");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
        assertNull(shadowOf(scan).getNextStartedActivity());

        SubmitOrderActivity submit = next(clickThen(order, R.id.submit_tv), SubmitOrderActivity.class);
        assertEquals(DAY, String.join(" ", texts(row(submit, R.id.list_view, 0))));
        submit.findViewById(R.id.Settlement_LL).performClick();
        settle();
        assertNull(shadowOf(submit).getNextStartedActivity());
        assertFalse(submit.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        scan.findViewById(R.id.iv_submit_order).performClick();
        assertEquals("请打开相机权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** After login, the hospital page opens 订餐 with the hospital's HOSPID. */
    private static OrderPatientDoctorActivity start() {
        login();
        return open(OrderPatientDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderPatientDoctorActivity.class).putExtra("HOSPID", "H001"));
    }

    private static ScanPatientDoctorActivity scanner(OrderPatientDoctorActivity order) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return next(clickThen(order, R.id.scan_tv), ScanPatientDoctorActivity.class);
    }

    /** The scan icon, the popup's 扫一扫, the code typed into the QR stand-in, and its answer back to the scanner. */
    private static void scan(ScanPatientDoctorActivity scan, String code) {
        scan.findViewById(R.id.iv_submit_order).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.queding_TextView).performClick();
        Intent request = shadowOf(scan).peekNextStartedActivity();
        CaptureActivity camera = next(scan, CaptureActivity.class);
        ViewGroup root = (ViewGroup) camera.findViewById(android.R.id.content);
        ViewGroup form = (ViewGroup) root.getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
        shadowOf(scan).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        settle();
    }

    private static Activity clickThen(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
        return screen;
    }

    private static View row(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }
}
