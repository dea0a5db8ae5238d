/*
 * Follows one doctor and one hospital through their detail screens, then goes through the 我的 tab
 * to the collection screen and checks the first row of each of its two lists. The follow clicks
 * and a settle come before the collection screen opens, so the lists it shows are built after both
 * follows.
 */
package com.example.wangning.ylianw.fragmnet.wode.Collection;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.shouye.HospitalDetialActivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.DoctordetailsActivity;

import org.junit.Test;

public class ShoucangActivityTest extends AppTest {
    /**
     * Inflates a fresh row view from the adapter for the given position and reads one TextView in
     * it, so the list never has to lay out on screen.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** J18: "我的收藏" lists the doctor and the hospital the account follows. */
    @Test
    public void listsFollowedDoctorsAndHospitals() {
        MainActivity main = login();
        // The doctor screen is opened directly with the extras RD, regtype and deptid rather than
        // through the department lists; its collection control then follows doctor E004.
        open(DoctordetailsActivity.class, new Intent().putExtra("RD", "E004").putExtra("regtype", "1").putExtra("deptid", "D0104"))
                .findViewById(R.id.familydoctorcollection).performClick();
        open(HospitalDetialActivity.class, new Intent().putExtra("hospid", "H002"))
                .findViewById(R.id.familydoctorcollection).performClick();
        // One settle after both clicks lets the pending follow requests finish before the 我的 tab
        // is used.
        settle();
        main.findViewById(R.id.wode).performClick();
        settle();
        main.findViewById(R.id.wode_shoucang).performClick();
        ShoucangActivity collection = next(main, ShoucangActivity.class);
        ListView doctors = collection.findViewById(R.id.listview);
        assertEquals("赵丽", text(doctors, 0, R.id.familydoctor_sign_name));
        // Switches the collection screen to its hospital list; the settle lets that fragment build
        // its view before it is looked up.
        collection.findViewById(R.id.familydoctor_lijiqinayue_linearLaout2).performClick();
        settle();
        // The hospital list is taken from the fragment at index 1 of the fragment manager, which
        // is the second tab's fragment once the switch above has settled.
        ListView hospitals = (ListView) collection.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.listview);
        assertEquals("杭州市中医院", text(hospitals, 0, R.id.shouye_yuyueguahao_doctorname));
    }
}
