/*
 * Logs in, opens the home page's 家医签约 module and checks its package list in full for one row. It
 * then taps the row's control that loads the agreement into the WebView, and fetches that URL from
 * the test backend to check the agreement text.
 */
package com.example.wangning.ylianw.fragmnet.shouye.SingnAdministration;

import static com.example.wangning.ylianw.RegisterActivityTest.click;
import static com.example.wangning.ylianw.fragmnet.shouye.HealthSeek.HealthcounselingActivityTest.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

/** J36: the home page's 家医签约: the service packages and the signing agreement. */
public class SignRegistrationActivityTest extends AppTest {
    @Test
    public void showsPackagesAndTheAgreement() throws Exception {
        MainActivity main = login();
        module(main, "家医签约");
        SignRegistrationActivity sign = next(main, SignRegistrationActivity.class);
        ListView packs = sign.findViewById(R.id.listview);
        // Three packages come from the seed data. Only the third row (index 2) is compared in
        // full, in display order: name, type, price and the four numbered service lines.
        assertEquals(3, packs.getAdapter().getCount());
        assertEquals(List.of("慢病管理服务包", "个性化包", "¥120", "1.高血压、糖尿病随访管理", "2.每季度一次血压、血糖检测", "3.用药指导", "4.优先预约转诊"),
                texts(packs.getAdapter().getView(2, null, packs)));

        click(sign, R.id.familydoctor_lijiqinayue_linearLaout2);
        // Robolectric's WebView shadow only records the URL it was asked to load, so the test
        // reads that URL back and fetches the page itself below.
        String url = shadowOf((WebView) sign.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a failing run shows what was loaded.
        assertTrue(url, url.startsWith(backend.url() + "pages/"));
        try (InputStream in = new URL(url).openStream()) {
            // The body is decoded as UTF-8 so the Chinese heading and list item compare exactly.
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("<h3>家庭医生签约服务协议</h3>"));
            assertTrue(page.contains("<li>慢病管理服务包（个性化包，¥120）</li>"));
        }
    }
}
