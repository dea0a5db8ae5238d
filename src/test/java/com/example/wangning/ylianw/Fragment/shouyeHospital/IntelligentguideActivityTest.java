package com.example.wangning.ylianw.Fragment.shouyeHospital;

import static com.example.wangning.ylianw.fragmnet.shouye.HealthSeek.HealthcounselingActivityTest.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.fragmnet.shouye.Intelligence.RecommendDepartmentActivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YishixiangqingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class IntelligentguideActivityTest extends AppTest {
    /** J40: body part, symptom, questions answered, recommended big department, its departments, one opened. */
    @Test
    public void triageLeadsToARecommendedDepartment() {
        MainActivity main = login();
        module(main, "智能导诊");
        IntelligentguideActivity guide = next(main, IntelligentguideActivity.class);
        guide.man_guge.findViewById(R.id.head_icon).performClick();
        ListView parts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_po);
        assertEquals(List.of("头部", "眼部"), rows(parts, R.id.tv));
        parts.performItemClick(null, 0, 0);

        Activty_symptom_list symptoms = next(guide, Activty_symptom_list.class);
        ListView right = symptoms.findViewById(R.id.symptom_is);
        assertEquals(List.of("头痛", "头晕"), rows(right, R.id.tv));
        right.performItemClick(null, 0, 0);

        Activty_zhenzhaung questions = next(symptoms, Activty_zhenzhaung.class);
        assertEquals("头痛伴发热、鼻塞、咽痛", questions.text_zhenzhuan.getText().toString());
        questions.icon_wrong.performClick();
        assertEquals("头痛反复发作，测量血压偏高", questions.text_zhenzhuan.getText().toString());
        questions.icon_right.performClick();

        Activty_recommend_kes advice = next(questions, Activty_recommend_kes.class);
        assertTrue(advice.recommend_text.getText().toString().startsWith("可能与高血压有关"));
        assertEquals(List.of("内科"), rows(advice.keshi_list, R.id.textview));
        advice.keshi_list.performItemClick(null, 0, 0);

        RecommendDepartmentActivity departments = next(advice, RecommendDepartmentActivity.class);
        ListView list = departments.findViewById(R.id.listview);
        assertEquals(List.of("心血管内科", "消化内科", "呼吸内科"), rows(list, R.id.shouye_yuyueguahao_doctorname));
        assertEquals(List.of("杭州市第一人民医院", "杭州市第一人民医院", "宁波市第一医院"),
                rows(list, R.id.shouye_yiyuan_dengji_textview));
        list.performItemClick(null, 0, 0);
        assertEquals(YishixiangqingActivity.class.getName(),
                shadowOf(departments).getNextStartedActivity().getComponent().getClassName());
        assertEquals("D0101", configureBean.PATIA);
        assertEquals("H001", configureBean.Hospid);
    }

    /** J40 on the female figure: the first 切换 turns it to the back, whose arm lists its parts. */
    @Test
    public void theFemaleBackArmListsItsParts() {
        MainActivity main = login();
        module(main, "智能导诊");
        IntelligentguideActivity guide = next(main, IntelligentguideActivity.class);
        guide.findViewById(R.id.nv_sex).performClick();
        guide.findViewById(R.id.change_icon).performClick();
        guide.man_guge.findViewById(R.id.imageViewl).performClick();
        ListView parts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_po);
        assertEquals(List.of("上肢"), rows(parts, R.id.tv));
    }

    private static List<String> rows(ListView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return out;
    }
}
