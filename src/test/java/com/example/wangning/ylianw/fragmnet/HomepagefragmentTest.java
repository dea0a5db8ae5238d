/*
 * Robolectric tests of the home page after login, covering its module grid, banner carousel,
 * notice marquee and hospital list, then the important notices screen and a hospital's detail page
 * with its introduction and follow toggle. Each test logs in through the inherited base, clicks
 * into a screen and picks up the started screen with next. Rows are read by building them with
 * getView, and the follow toggle is checked through the toast text and the backend's follower
 * count.
 */
package com.example.wangning.ylianw.fragmnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.Fragment.SYhospitalsummary.Activty_hospital_introduce;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.shouye.HospitalDetialActivity;
import com.example.wangning.ylianw.fragmnet.shouye.ImportanceNoticeActivity;
import com.example.wangning.ylianw.fragmnet.shouye.NoticeDetailsActivity2;
import com.example.wangning.ylianw.myview.MarqueeView;
import com.example.wangning.ylianw.myview.lunbo.CycleViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomepagefragmentTest extends AppTest {
    /** J13: the home page shows the region's modules, the banners, the notices and the region's hospitals. */
    @Test
    public void homePageShowsModulesBannersNoticesAndHospitals() {
        MainActivity main = login();
        GridView grid = main.findViewById(R.id.common_wenti_s);
        // Ten modules are expected, and the first tile's first text is the booking module label.
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals("预约挂号", texts(grid.getAdapter().getView(0, null, grid)).get(0));
        CycleViewPager banners = (CycleViewPager) main.getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        // two banners, with the last one's copy before the first and the first one's after the last
        assertEquals(4, ((ViewPager) ((ViewGroup) banners.getView()).getChildAt(0)).getAdapter().getCount());
        MarqueeView marquee = main.findViewById(R.id.marqueeView);
        assertEquals("家庭医生签约服务全面开放线上申请", ((TextView) marquee.getChildAt(0)).getText().toString());
        // The first marquee child carries the first notice's title, and three children are
        // expected in all.
        assertEquals(3, marquee.getChildCount());
        ListView hospitals = main.findViewById(R.id.shouye_doctor_yiyuanyisheng_listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < hospitals.getAdapter().getCount(); i++) {
            // Each hospital row is built with getView and read through its
            // shouye_yuyueguahao_doctorname TextView, which holds the hospital name in this list.
            View row = hospitals.getAdapter().getView(i, null, hospitals);
            names.add(((TextView) row.findViewById(R.id.shouye_yuyueguahao_doctorname)).getText().toString());
        }
        assertEquals(List.of("杭州市第一人民医院", "杭州市中医院", "杭州市西湖区社区卫生服务中心", "杭州市健康体检中心"), names);
    }

    /** J14: the important notices, newest first, and one notice's page. */
    @Test
    public void readsImportantNotices() {
        MainActivity main = login();
        // The notices entry goes through tappable from the base class before the click, and the
        // screen it starts is then taken with next.
        tappable(main.findViewById(R.id.shouye_zhongyaogonggao)).performClick();
        ImportanceNoticeActivity notices = next(main, ImportanceNoticeActivity.class);
        ListView list = notices.findViewById(R.id.listview_importancenotice);
        // Row 0 must show exactly two texts, a title and then a timestamp.
        assertEquals(List.of("家庭医生签约服务全面开放线上申请", "2024-04-20 10:00:00"), texts(list.getAdapter().getView(0, null, list)));
        assertEquals(3, list.getAdapter().getCount());
        // Position 1 with id 1 opens the second notice.
        list.performItemClick(null, 1, 1);
        NoticeDetailsActivity2 notice = next(notices, NoticeDetailsActivity2.class);
        WebView page = notice.findViewById(R.id.webView);
        // The notice page is loaded with loadDataWithBaseURL, so its HTML is checked through the
        // shadow's recorded data rather than through a URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("预约挂号实行实名制"));
    }

    /** J15: a hospital of the home list, its introduction, and following then unfollowing it. */
    @Test
    public void viewsFollowsAndUnfollowsAHospital() {
        MainActivity main = login();
        ListView hospitals = main.findViewById(R.id.shouye_doctor_yiyuanyisheng_listview);
        hospitals.performItemClick(null, 0, 0);
        HospitalDetialActivity hospital = next(main, HospitalDetialActivity.class);
        assertEquals("杭州市第一人民医院", ((TextView) hospital.findViewById(R.id.location_textview)).getText().toString());
        GridView modules = hospital.findViewById(R.id.common_wenti_s);
        // Module 1 of the hospital's own grid is its introduction, which the click at position 1
        // then opens.
        assertEquals("医院介绍", texts(modules.getAdapter().getView(1, null, modules)).get(0));
        modules.performItemClick(null, 1, 1);
        Activty_hospital_introduce intro = next(hospital, Activty_hospital_introduce.class);
        assertTrue(texts(intro.getWindow().getDecorView()).contains("杭州市第一人民医院是一所集医疗、教学、科研、预防为一体的三级甲等综合性医院，开放床位1800张。"));

        // The count is read before following so that later checks are relative, +1 after the first
        // click and back to the start after the second, whatever the seed's starting number is.
        int followers = backend.home.followers("HH001");
        // The same view toggles: the first click follows and the second unfollows, each with its
        // own toast; settle lets the reply and the toast arrive before the checks.
        hospital.findViewById(R.id.familydoctorcollection).performClick();
        settle();
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(followers + 1, backend.home.followers("HH001"));
        hospital.findViewById(R.id.familydoctorcollection).performClick();
        settle();
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(followers, backend.home.followers("HH001"));
    }
}
