/*
 * Walks from the logged-in main screen through 我的 to the help center, checks its first question
 * group, then follows that group's first question to its answer page and reads the page's HTML
 * straight from the server.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.wode.ShoucahngBean.SCdetailActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

public class myhelpActivityTest extends AppTest {
    /** J47: 我的 → 帮助中心 shows the help groups with their first questions; a question opens its answer page. */
    @Test
    public void readsTheHelpCenter() throws Exception {
        MainActivity main = login();
        main.findViewById(R.id.wode).performClick();
        settle();
        main.findViewById(R.id.wode_bangzhu).performClick();
        myhelpActivity help = next(main, myhelpActivity.class);
        ListView list = help.findViewById(R.id.listview);
        // Exactly three help groups are expected in the list.
        assertEquals(3, list.getAdapter().getCount());
        // getView with a null convertView builds a fresh row, so its texts come from group 0
        // alone: the title, then its questions in order.
        View group = list.getAdapter().getView(0, null, list);
        assertEquals(List.of("账号与登录", "忘记密码怎么办？", "如何更换登录手机号？"), texts(group));

        ((ViewGroup) group.findViewById(R.id.right_linearlayout)).getChildAt(0).performClick();
        SCdetailActivity answer = next(help, SCdetailActivity.class);
        // Robolectric's WebView renders nothing, so the test takes the URL last passed to loadUrl
        // and downloads the page itself to check the answer text.
        String url = shadowOf((WebView) answer.findViewById(R.id.webView)).getLastLoadedUrl();
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("输入注册手机号，获取验证码后即可设置新密码"));
        }
    }
}
