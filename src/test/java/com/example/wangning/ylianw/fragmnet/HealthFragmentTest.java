/*
 * Robolectric tests that walk the health tab's problem bank, disease library, drug library and
 * health news from a logged-in main screen down to their detail screens. Each test starts with
 * entry, which logs in, switches to the health tab and taps one entry, then follows each started
 * screen with next from the inherited test base. The checks read list rows, expanded sections and
 * the URLs that the web views load. rows renders every adapter position to read one text view,
 * text reads a single TextView, and fetch downloads a URL's body as UTF-8 so the served page
 * content is checked as well as its address.
 */
package com.example.wangning.ylianw.fragmnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.fragmnet.health.DiseaselibraryActivity1;
import com.example.wangning.ylianw.fragmnet.health.DiseaselibraryActivity2;
import com.example.wangning.ylianw.fragmnet.health.DiseaselibraryActivity3;
import com.example.wangning.ylianw.fragmnet.health.HealthconsultActivity;
import com.example.wangning.ylianw.fragmnet.health.MyHealthActivity;
import com.example.wangning.ylianw.fragmnet.health.YaopingkuActivty;
import com.example.wangning.ylianw.fragmnet.health.YaopinkuActivity2;
import com.example.wangning.ylianw.fragmnet.health.YaopinkuActivity3;
import com.example.wangning.ylianw.fragmnet.health.pathogenysActivity1;
import com.example.wangning.ylianw.fragmnet.health.pathogenysActivity2;
import com.example.wangning.ylianw.fragmnet.health.webViewActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class HealthFragmentTest extends AppTest {
    /** J41: a health problem's summary, its sections and one of its articles, served as a page. */
    @Test
    public void healthProblemShowsItsKnowledgeAndArticle() throws Exception {
        // The grid must list exactly three problems in this order; clicking position 0 then opens
        // the first one's summary screen.
        MyHealthActivity bank = entry(R.id.health_wenti, MyHealthActivity.class);
        AbsListView grid = bank.findViewById(R.id.MyHealth_gridview);
        assertEquals(List.of("失眠", "便秘", "肥胖"), rows(grid, R.id.tv));
        // performItemClick with a null view hands position 0 and id 0 to the grid's item click
        // listener, as a tap on the first cell would.
        grid.performItemClick(null, 0, 0);

        pathogenysActivity1 problem = next(bank, pathogenysActivity1.class);
        assertTrue(text(problem, R.id.text_textview).contains("入睡困难"));
        // The cause text is only looked for after this arrow is clicked, which expands its
        // section.
        problem.findViewById(R.id.myhealth_arrow_down1).performClick();
        // texts gathers every string under the whole content view, so the check holds wherever the
        // expanded cause text is placed.
        assertTrue(texts(problem.findViewById(android.R.id.content)).contains(
                "精神压力大、作息不规律、睡前使用手机、饮用咖啡或浓茶，以及焦虑、抑郁等都可引起失眠。"));
        ViewGroup articles = problem.findViewById(R.id.myhealth_familydoctorright1);
        assertEquals(List.of("睡前做好这几件事，帮你快速入睡", "失眠了要不要吃安眠药？"), texts(articles));
        // Child 1 is the second article, and the click goes to that row's view with the
        // RelativeLayout id rather than to the row root.
        articles.getChildAt(1).findViewById(R.id.RelativeLayout).performClick();

        pathogenysActivity2 article = next(problem, pathogenysActivity2.class);
        // The WebView's shadow records the last URL given to loadUrl, so the address can be
        // asserted without rendering the page.
        String url = shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl();
        // The expected URL is the configured web base plus the problem bank page path and the
        // article ID W0102.
        assertEquals(configureBean.getWEBVIEWCOM() + "/WebSystem/ProblemBank/PageIndex?ID=W0102", url);
        // Fetching the URL confirms that the server actually serves the article body, not only
        // that the app asked for that address.
        assertTrue(fetch(url).contains("切勿自行长期服用安眠药"));
    }

    /** J42: disease category, disease, then its sections. */
    @Test
    public void diseaseLibraryShowsADisease() {
        DiseaselibraryActivity1 categories = entry(R.id.health_jibingku, DiseaselibraryActivity1.class);
        AbsListView list = categories.findViewById(R.id.myhealth_listview2);
        assertEquals(List.of("内科疾病", "外科疾病", "儿科疾病"), rows(list, R.id.yaopingku_textview));
        // Position 0 is the first category, whose diseases are listed on the next screen.
        list.performItemClick(null, 0, 0);

        DiseaselibraryActivity2 diseases = next(categories, DiseaselibraryActivity2.class);
        list = diseases.findViewById(R.id.myhealth_listview2);
        assertEquals(List.of("高血压", "慢性胃炎"), rows(list, R.id.yaopingku_textview));
        list.performItemClick(null, 0, 0);

        DiseaselibraryActivity3 disease = next(diseases, DiseaselibraryActivity3.class);
        assertEquals("高血压", text(disease, R.id.textview_name));
        assertTrue(text(disease, R.id.textview1).contains("体循环动脉血压增高"));
        // Arrow 5 expands the fifth section; its layout counts as shown only after this click, and
        // its text view then holds the treatment text.
        disease.findViewById(R.id.myhealth_arrow_down5).performClick();
        assertTrue(disease.findViewById(R.id.myhealthcause_LinearLayout5).isShown());
        assertEquals("改善生活方式，在医生指导下长期规律服用降压药物。", text(disease, R.id.myhealthcause_textview5));
    }

    /** J43: drug category, drug, then its sections (the ninth entry is the storage). */
    @Test
    public void drugLibraryShowsADrug() {
        YaopingkuActivty categories = entry(R.id.health_yaopinku, YaopingkuActivty.class);
        AbsListView list = categories.findViewById(R.id.myhealth_listview2);
        assertEquals(List.of("心血管系统用药", "消化系统用药", "抗感染药"), rows(list, R.id.yaopingku_textview));
        // Position 2 is the third category, which holds a single drug.
        list.performItemClick(null, 2, 0);

        YaopinkuActivity2 drugs = next(categories, YaopinkuActivity2.class);
        list = drugs.findViewById(R.id.myhealth_listview2);
        assertEquals(List.of("阿莫西林胶囊"), rows(list, R.id.yaopingku_textview));
        list.performItemClick(null, 0, 0);

        YaopinkuActivity3 drug = next(drugs, YaopinkuActivity3.class);
        assertEquals("阿莫西林胶囊", text(drug, R.id.textview_name));
        drug.findViewById(R.id.myhealth_arrow_down5).performClick();
        assertEquals("青霉素过敏者及青霉素皮试阳性者禁用。", text(drug, R.id.myhealthcause_textview5));
        // textview8 is read without expanding its section, because getText works on a TextView
        // that is not shown; only arrow 5 needed a click.
        assertEquals("密封，在阴凉干燥处保存。", text(drug, R.id.myhealthcause_textview8));
    }

    /** J44: the first page of health news, newest first; a news item opens its page. */
    @Test
    public void healthNewsOpensAnArticle() throws Exception {
        HealthconsultActivity news = entry(R.id.health_zixun, HealthconsultActivity.class);
        AbsListView list = news.findViewById(R.id.shouye_doctor_yiyuanyisheng_listview);
        List<String> titles = rows(list, R.id.health_title);
        // Nine rows make up the first page, and row 0 is the newest item.
        assertEquals(9, titles.size());
        assertEquals("夏季高温来临，谨防中暑", titles.get(0));
        // Position 1 opens the second news item, not the first.
        list.performItemClick(null, 1, 0);

        webViewActivity page = next(news, webViewActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.consultdetailed_web)).getLastLoadedUrl();
        // The URL that consultdetailed_web last loaded is fetched so the article text served at
        // that address is checked.
        assertTrue(fetch(url).contains("每天步行6000至10000步"));
    }

    /** Library search (local, over the loaded level): nothing found empties the list, an empty field shows all again. */
    @Test
    public void librarySearchFindsNothingOrAll() {
        DiseaselibraryActivity1 categories = entry(R.id.health_jibingku, DiseaselibraryActivity1.class);
        AbsListView list = categories.findViewById(R.id.myhealth_listview2);
        EditText search = categories.findViewById(R.id.MyHealth_jibingku2_EditText);
        // The list filters as the text changes, with no button press; this term matches none of
        // the three categories, so the adapter count drops to 0.
        search.setText("骨科");
        assertEquals(0, list.getAdapter().getCount());
        // Clearing the field brings back the full loaded list in its original order.
        search.setText("");
        assertEquals(List.of("内科疾病", "外科疾病", "儿科疾病"), rows(list, R.id.yaopingku_textview));
        search.setText("外科");
        // This term matches only the second category, so the filtered list has one row.
        assertEquals(List.of("外科疾病"), rows(list, R.id.yaopingku_textview));
        // Position 0 of the filtered list is the second loaded category, so the click must resolve
        // to the filtered item; the single disease on the next screen proves that it did.
        list.performItemClick(null, 0, 0);
        DiseaselibraryActivity2 diseases = next(categories, DiseaselibraryActivity2.class);
        assertEquals(List.of("急性阑尾炎"), rows(diseases.findViewById(R.id.myhealth_listview2), R.id.yaopingku_textview));
    }

    /** Logs in, opens the health tab and taps one of its entries. */
    private static <T extends Activity> T entry(int id, Class<T> screen) {
        MainActivity main = login();
        main.findViewById(R.id.jiangkang).performClick();
        // settle runs between the tab click and the entry click so the tab's content is in place
        // before the entry view is looked up.
        settle();
        main.findViewById(id).performClick();
        return next(main, screen);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each row is built fresh with getView(i, null, list), so every adapter item is read,
     * including items a real list would not have laid out; the view with textId must be a
     * TextView.
     */
    private static List<String> rows(AbsListView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return out;
    }

    /**
     * Opens a real connection to the URL and decodes the whole response as UTF-8; the
     * try-with-resources closes the stream even when reading fails.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
