package com.example.wangning.ylianw.fragmnet.shouye.questionnaireinvestigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class investigation_ActivityTest extends AppTest {
    /** J48: the questionnaire page opens for the logged-in account; its answers are kept. */
    @Test
    public void fillsInTheQuestionnaire() throws Exception {
        login();
        investigation_Activity screen = open(investigation_Activity.class, null);
        String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(backend.url() + "pages/QuestionNaire/QuestionNaire/Details?FLAG=0&UID=" + configureBean.useid, url);
        assertTrue(read(url).contains("您对医生的服务态度是否满意？"));

        String answers = "&Q1=" + URLEncoder.encode("满意", "UTF-8") + "&Q2=" + URLEncoder.encode("一般", "UTF-8");
        String save = backend.url() + "pages/QuestionNaire/QuestionNaire/Save?UID=" + configureBean.useid + answers;
        assertTrue(read(save).contains("请回答全部问题"));
        assertTrue(read(save + "&Q3=" + URLEncoder.encode("愿意", "UTF-8")).contains("提交成功"));
        assertEquals("一般", backend.service.questionnaires.get(configureBean.useid).get("Q2"));
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
