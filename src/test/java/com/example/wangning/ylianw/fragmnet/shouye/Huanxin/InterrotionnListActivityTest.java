package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.gateway;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.latestPopup;
import static com.example.wangning.ylianw.fragmnet.shouye.fragmnet.QutongGuahaoActivityTest.popupText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 首页 → 在线问诊: ordering an online consultation with a doctor (J38). */
public class InterrotionnListActivityTest extends AppTest {
    /** J38: a doctor's phone consultation is ordered at his seed phone price (not the price the app sends) and stays unpaid. */
    @Test
    public void ordersAPhoneConsultationThatStaysUnpaid() throws Exception {
        doctordetailes_activity doctor = doctor(login());
        assertEquals("王建国", text(doctor, R.id.name_textview));
        assertEquals("¥30.0", text(doctor, R.id.phone_TextView));
        doctor.findViewById(R.id.phone_LinearLayout).performClick();
        Phone_InteerogationActivity phone = next(doctor, Phone_InteerogationActivity.class);
        ((EditText) phone.findViewById(R.id.phoen)).setText("13800000001");
        ((EditText) phone.findViewById(R.id.time)).setText("明天上午");
        submit(phone, "胸闷", "近一周活动后胸闷气短，休息后缓解");
        latestPopup().getContentView().findViewById(R.id.zhifubao_RelativeLayout).performClick();
        settle();

        JSONObject order = orders("3").getJSONObject(0);
        assertEquals("王建国", order.getString("DRNAME"));
        assertEquals("张伟", order.getString("ASKNAME"));
        assertEquals("13800000001", order.getString("ASKPHONE"));
        assertEquals("30", order.getString("FEE"));
        assertEquals("0", order.getString("JSFLAG"));
    }

    /**
     * An empty description is refused on the screen; the video order's pay sheet asks its fee; a second open order of one
     * kind with one doctor is refused by the server.
     */
    @Test
    public void emptyDescriptionAndASecondOpenOrderAreRefused() throws Exception {
        doctordetailes_activity doctor = doctor(login());
        doctor.findViewById(R.id.camera_LinearLayout).performClick();
        Video_inteerogationActivity video = next(doctor, Video_inteerogationActivity.class);
        int before = orders("1").length();
        submit(video, "头痛", "");
        assertEquals("症状描述不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, orders("1").length());

        submit(video, "头痛", "反复头痛三天，夜间加重，伴有恶心");
        String fee = orders("1").getJSONObject(0).getString("FEE");
        assertEquals("实付款:¥" + Double.valueOf(fee), popupText(R.id.cost_textview));
        submit(video, "头痛", "反复头痛三天，夜间加重，伴有恶心");
        assertEquals("已经存在该医生的问诊订单，是否需要到订单详情里支付", popupText(R.id.textview2));
        assertEquals(before + 1, orders("1").length());
    }

    /** A title of 15 characters and a description of exactly 10 are within the screen's limits and order a consultation. */
    @Test
    public void fifteenCharacterTitleAndTenCharacterDescriptionAreAccepted() throws Exception {
        doctordetailes_activity doctor = doctor(login());
        doctor.findViewById(R.id.picture_LinearLayout).performClick();
        Picture_inteerogationActivity picture = next(doctor, Picture_inteerogationActivity.class);
        int before = orders("2").length();
        submit(picture, "近三天咳嗽伴有低热咽痛夜间加重", "咳嗽三天夜间加重明显");
        assertEquals(before + 1, orders("2").length());
    }

    /** A doctor the account follows opens as followed, so a tap unfollows him. */
    @Test
    public void aFollowedDoctorOpensFollowed() {
        MainActivity main = login();
        int followers = backend.home.followers("DE001");
        doctor(main).findViewById(R.id.familydoctorcollection).performClick();
        settle();
        assertEquals(followers + 1, backend.home.followers("DE001"));
        doctor(main).findViewById(R.id.familydoctorcollection).performClick();
        settle();
        assertEquals(followers, backend.home.followers("DE001"));
    }

    /** Home module 7 (在线问诊), the online doctors, the first one's page. */
    private static doctordetailes_activity doctor(MainActivity main) {
        GridView modules = main.findViewById(R.id.common_wenti_s);
        modules.performItemClick(null, 7, 7);
        InterrotionnListActivity list = next(main, InterrotionnListActivity.class);
        GridView doctors = list.findViewById(R.id.MyHealth_gridview);
        assertEquals(6, doctors.getAdapter().getCount());
        doctors.performItemClick(null, 0, 0);
        return next(list, doctordetailes_activity.class);
    }

    private static void submit(Activity screen, String title, String description) {
        ((EditText) screen.findViewById(R.id.disease)).setText(title);
        ((EditText) screen.findViewById(R.id.disease_textview)).setText(description);
        screen.findViewById(R.id.querentijiao).performClick();
        settle();
    }

    /** The account's orders of one kind as the server lists them, newest first. */
    private static JSONArray orders(String type) throws Exception {
        return gateway("APP_N_ONLINE_GET_APP", Map.of("ASKTYPE", type, "USERID", configureBean.useid, "PAGEINDEX", "1", "PAGESIZE", "50"))
                .getJSONArray("data");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
