/*
 * Opens the 满意度调查 home module after login. It checks the exact URL the screen's WebView was asked
 * to load, which carries the logged-in user id from configureBean.useid, and then reads that URL
 * to check the questionnaire text it serves.
 */
package com.example.wangning.ylianw.fragmnet.shouye.questionnaireinvestigation;

import static com.example.wangning.ylianw.fragmnet.shouye.HealthSeek.HealthcounselingActivityTest.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class investigation_ActivityTest extends AppTest {
    /** J48: the home page's 满意度调查 opens the questionnaire page of the logged-in account. */
    @Test
    public void opensTheQuestionnaire() throws Exception {
        MainActivity main = login();
        module(main, "满意度调查");
        investigation_Activity screen = next(main, investigation_Activity.class);
        // The WebView shadow renders nothing and only keeps the last URL, so the page content is
        // checked separately through read.
        String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        // The whole address must match, query string included. The UID has to be the id that
        // login() set, so this check only holds after login.
        assertEquals(backend.url() + "pages/QuestionNaire/QuestionNaire/Details?FLAG=0&UID=" + configureBean.useid, url);
        assertTrue(read(url).contains("您对医生的服务态度是否满意？"));
    }

    /**
     * Fetches the URL from the test backend and decodes the body as UTF-8. Try-with-resources
     * closes the stream even when reading fails, and an IOException propagates and fails the test.
     */
    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
