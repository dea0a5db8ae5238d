/*
 * Walks the health-archive flow in one Robolectric test: it logs in, opens the archive module from
 * home, taps the first visit, then turns the visit's pager through tabs 1 to 4. Each tab is
 * checked against the data the test backend serves. The steps must run in this order because each
 * one works on a screen or view that the step before opened. page() is the shared helper: it makes
 * a tab current and returns that tab fragment's view, and text() reads a TextView by id.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import static com.example.wangning.ylianw.fragmnet.shouye.HealthSeek.HealthcounselingActivityTest.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class HealthFileActivityTest extends AppTest {
    /** J28: my archive lists my visits; a visit shows its detail, case documents, orders, reports and costs. */
    @Test
    public void browsesAVisitOfMyArchive() throws Exception {
        MainActivity main = login();
        module(main, "健康档案");
        HealthFileActivity file = next(main, HealthFileActivity.class);
        assertEquals("张伟", text(file, R.id.mName_tv));
        ListView visits = file.findViewById(R.id.listview);
        // The archive lists two visits. The row is built with getView(0, null, visits), so its
        // texts are read even if the row was never laid out on screen.
        assertEquals(2, visits.getAdapter().getCount());
        assertTrue(texts(visits.getAdapter().getView(0, null, visits)).contains("王建国"));
        // A null view with position 0 and id 0 fires the list's item listener as a tap on the
        // first visit.
        visits.performItemClick(null, 0, 0);
        ActivtyPomr visit = next(file, ActivtyPomr.class);
        assertEquals("原发性高血压2级", text(visit, R.id.edical_diagnose_text));
        // Both fees are shown with the ￥ sign and two decimals, so the text must match exactly,
        // for example "￥242.00" and not "￥242.0".
        assertEquals("￥242.00", text(visit, R.id.AllFee));
        assertEquals("￥169.40", text(visit, R.id.InsuranceFee));

        // Tab 1 holds one child view per case document under LL_continuer; the seeded visit has
        // two.
        LinearLayout documents = page(visit, 1).findViewById(R.id.LL_continuer);
        assertEquals(2, documents.getChildCount());
        documents.getChildAt(0).findViewById(R.id.item_view_LL).performClick();
        Case page = next(visit, Case.class);
        // The shadow only records the last URL passed to the WebView, without rendering anything.
        // So the test checks the URL and then fetches the page itself.
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(backend.url() + "pages/case?ID=BL1001011", url);
        // The whole response body is read as UTF-8, which keeps the Chinese diagnosis text intact
        // for the contains check.
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains("诊断：原发性高血压2级。"));

        View order = page(visit, 2);
        ListView orders = order.findViewById(R.id.mLIistview);
        assertEquals(3, orders.getAdapter().getCount());
        // This opens the order-type popup. Tapping its first entry filters the order list from 3
        // rows down to 1.
        order.findViewById(R.id.LL_continuer_left).performClick();
        ListView types = shadowOf(getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popo_listview);
        types.performItemClick(null, 0, 0);
        settle();
        // orders is the same ListView object fetched before the filter, so its adapter count here
        // shows the result after filtering.
        assertEquals(1, orders.getAdapter().getCount());

        View report = page(visit, 3);
        ListView reports = report.findViewById(R.id.report_chas);
        assertEquals("血生化", texts(reports.getAdapter().getView(0, null, reports)).get(0));
        // cherk_view1 switches the report kind, so the first row changes from 血生化 to 心电图.
        report.findViewById(R.id.cherk_view1).performClick();
        settle();
        assertEquals("心电图", texts(reports.getAdapter().getView(0, null, reports)).get(0));

        LinearLayout costs = page(visit, 4).findViewById(R.id.LL_continuer);
        // The cost tab has four child views under LL_continuer, and the second one holds the
        // ￥57.00 line.
        assertEquals(4, costs.getChildCount());
        assertTrue(texts(costs.getChildAt(1)).contains("￥57.00"));
    }

    /** Turns the visit's pager to tab i and answers that tab's view. */
    private static View page(ActivtyPomr visit, int i) {
        ((ViewPager) visit.findViewById(R.id.viewpager)).setCurrentItem(i);
        // The page is made current before getView is read. A ViewPager fragment whose page has not
        // been created yet has no view, and getView would return null.
        settle();
        // This assumes index i of list_fragment matches pager page i.
        return visit.list_fragment.get(i).getView();
    }

    /**
     * The cast throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static android.app.Application getApplication() {
        // The Robolectric application is needed to reach its shadow, which keeps the latest popup
        // window shown.
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
