/*
 * Drives the hospital detail page from its module grid. The tests cover news and a news item's
 * served page, departments and their doctors by tab, a doctor's profile, following and
 * unfollowing, and the cases that are refused. hospital() logs in and opens the page with the
 * extras the home list passes, and tile() taps the grid cell whose texts contain a name. rows()
 * turns a list into its first texts, and fragmentView() finds a tab fragment's view on the doctors
 * screen. Follower counts are read from backend.home before each tap, so every assertion is
 * relative to the state left by other tests.
 */
package com.example.wangning.ylianw.fragmnet.shouye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.Fragment.SYhospitalsummary.NewnoticeActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.DoctordetailsActivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YishixiangqingActivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YiyuankehsiActivity;
import com.example.wangning.ylianw.fragmnet.shouye.fragmnet.PTfragment;
import com.example.wangning.ylianw.fragmnet.shouye.fragmnet.TXFragment;
import com.example.wangning.ylianw.fragmnet.shouye.fragmnet.ZJFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HospitalDetialActivityTest extends AppTest {
    /** The hospital page as the home list opens it, after login. */
    private static HospitalDetialActivity hospital(String hospid) {
        login();
        // The photo path is built from the id, so "H001" gives "hosp/H001_big.png".
        Intent intent = new Intent().putExtra("hospid", hospid).putExtra("photo_big", "hosp/" + hospid + "_big.png");
        return open(HospitalDetialActivity.class, intent);
    }

    /** Taps the hospital page's module tile with this name. */
    private static void tile(HospitalDetialActivity hospital, String name) {
        GridView modules = hospital.findViewById(R.id.common_wenti_s);
        // Every adapter position is checked by building its view with getView, so tiles that are
        // off screen are still found.
        for (int i = 0; i < modules.getAdapter().getCount(); i++) {
            if (texts(modules.getAdapter().getView(i, null, modules)).contains(name)) {
                // The first cell whose texts contain the name is tapped, and any later match is
                // ignored.
                modules.performItemClick(null, i, i);
                return;
            }
        }
        // Reaching this line means no position matched. The error names the missing tile so a
        // renamed module is easy to spot.
        throw new AssertionError("no tile " + name);
    }

    /** The first text of each row. */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // get(0) takes the first text of each row. A row with no TextView throws
            // IndexOutOfBoundsException.
            out.add(texts(list.getAdapter().getView(i, null, list)).get(0));
        }
        return out;
    }

    private static View fragmentView(YishixiangqingActivity screen, Class<? extends Fragment> type) {
        // This returns the view of the first attached fragment that is an instance of type. It is
        // null if that fragment has no view yet.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** J16: a hospital's news, newest first, and one item's page as served. */
    @Test
    public void readsHospitalNews() throws Exception {
        HospitalDetialActivity hospital = hospital("H001");
        tile(hospital, "医院动态");
        NewnoticeActivity news = next(hospital, NewnoticeActivity.class);
        ListView list = news.findViewById(R.id.listview_importancenotice);
        // The expected order is newest first, so a change in how news is sorted fails here.
        assertEquals(List.of("我院心血管内科成功开展首例左心耳封堵术", "我院开展世界卫生日义诊活动"), rows(list));
        list.performItemClick(null, 0, 0);
        NoticeDetailsActivity item = next(news, NoticeDetailsActivity.class);
        String url = shadowOf((WebView) item.findViewById(R.id.webView)).getLastLoadedUrl();
        // The item URL is the configured web base plus the path, with HOSPID=H001 and the news ID
        // W001 as query parameters.
        assertEquals(configureBean.getWEBVIEWCOM() + "WeChatManage/WeChatContent/NewsDetail?HOSPID=H001&ID=W001", url);
        // try-with-resources closes the stream even when the assertion fails.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("成功为一名房颤患者实施左心耳封堵术"));
        }
    }

    /** J17: departments, the doctors of a department by tab, a doctor's profile, following the doctor. */
    @Test
    public void findsADoctorAndFollowsHim() {
        HospitalDetialActivity hospital = hospital("H001");
        tile(hospital, "预约挂号");
        YiyuankehsiActivity departments = next(hospital, YiyuankehsiActivity.class);
        // Three department groups are listed, and the second list already shows two entries before
        // any group is tapped.
        assertEquals(List.of("内科", "外科", "儿科"), rows(departments.findViewById(R.id.shoye_listview)));
        ListView firstGroup = departments.findViewById(R.id.shouye_doctorkesiihi_listview);
        assertEquals(List.of("心血管内科", "消化内科"), rows(firstGroup));
        firstGroup.performItemClick(null, 0, 0);
        YishixiangqingActivity doctors = next(departments, YishixiangqingActivity.class);
        // The expert tab is shown first and lists two doctors.
        ListView experts = fragmentView(doctors, ZJFragment.class).findViewById(R.id.listView);
        assertEquals(2, experts.getAdapter().getCount());
        // textview2 switches to the PTfragment tab, which has one doctor. textview3 switches to
        // TXFragment, whose nulllinearlayout is then visible.
        doctors.findViewById(R.id.keshixiangqing_textview2).performClick();
        settle();
        assertEquals(1, ((ListView) fragmentView(doctors, PTfragment.class).findViewById(R.id.listView)).getAdapter().getCount());
        doctors.findViewById(R.id.keshixiangqing_textview3).performClick();
        settle();
        assertEquals(View.VISIBLE, fragmentView(doctors, TXFragment.class).findViewById(R.id.nulllinearlayout).getVisibility());

        // Unlike the earlier taps, the row view for position 1 is passed in as the clicked view,
        // and the doctor opened there is 李敏.
        experts.performItemClick(experts.getAdapter().getView(1, null, experts), 1, 1);
        DoctordetailsActivity doctor = next(doctors, DoctordetailsActivity.class);
        assertEquals("李敏", ((TextView) doctor.findViewById(R.id.familydoctor_sign_name)).getText().toString());
        assertEquals("    擅长心律失常的药物与射频消融治疗。", ((TextView) doctor.findViewById(R.id.textview)).getText().toString());
        int followers = backend.home.followers("DE002");
        // The same button toggles. The first tap adds one follower and shows 收藏成功, and the second
        // tap takes the count back to where it started.
        doctor.findViewById(R.id.familydoctorcollection).performClick();
        settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(followers + 1, backend.home.followers("DE002"));
        doctor.findViewById(R.id.familydoctorcollection).performClick();
        settle();
        assertEquals(followers, backend.home.followers("DE002"));
    }

    /** A hospital without departments lists none; a second follow and an unfollow of what isn't followed are refused. */
    @Test
    public void refusesWhatCannotBeDone() {
        // H004 has no departments, so the department list adapter is empty.
        HospitalDetialActivity hospital = hospital("H004");
        tile(hospital, "预约挂号");
        YiyuankehsiActivity departments = next(hospital, YiyuankehsiActivity.class);
        assertEquals(0, ((ListView) departments.findViewById(R.id.shoye_listview)).getAdapter().getCount());

        // The doctor page is opened directly with its RD, regtype and deptid extras instead of
        // through the hospital page.
        Intent intent = new Intent().putExtra("RD", "E003").putExtra("regtype", "3").putExtra("deptid", "D0102");
        DoctordetailsActivity first = open(DoctordetailsActivity.class, intent);
        // Two screens for the same doctor each hold their own follow state. After first follows,
        // second still acts as if the doctor is not followed, so its tap becomes a second follow.
        DoctordetailsActivity second = open(DoctordetailsActivity.class, intent);
        int followers = backend.home.followers("DE003");
        first.findViewById(R.id.familydoctorcollection).performClick();
        settle();
        // The toast record is cleared so that shownToastCount counts only what second's tap shows.
        ShadowToast.reset();
        second.findViewById(R.id.familydoctorcollection).performClick();
        settle();
        // No toast is shown and the count rose only once, so the duplicate follow was refused.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(followers + 1, backend.home.followers("DE003"));
        // first now unfollows. second then tries to unfollow a doctor who is no longer followed,
        // and the count must stay at its starting value rather than drop below it.
        first.findViewById(R.id.familydoctorcollection).performClick();
        settle();
        ShadowToast.reset();
        second.findViewById(R.id.familydoctorcollection).performClick();
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(followers, backend.home.followers("DE003"));
    }
}
