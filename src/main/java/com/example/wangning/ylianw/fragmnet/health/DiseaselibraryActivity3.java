/*
 * Shows one disease-library entry: its title comes from the starting intent, and its child items
 * are fetched by parent id each time the screen resumes. The response fills a header text and
 * seven section texts with the names of the first eight items. Each of the seven arrow rows opens
 * or closes its own hidden panel and rotates its arrow. The state shared between the network
 * callback and the click handler is the item list, one open/closed flag and one Animation per
 * section, and the view fields found in onCreate. Those view fields must be set before the first
 * request, which onResume sends after onCreate has run.
 */
package com.example.wangning.ylianw.fragmnet.health;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.health.DiseaseBean4;
import com.example.wangning.ylianw.bean.health.IllnessBean2;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 疾病库
 */
public class DiseaselibraryActivity3 extends BaseActivity implements View.OnClickListener {

    /**
     * Title text, set once from the "name1" extra.
     */
    private TextView name;
    private Animation rotate1;
    private TextView textview1;
    private LinearLayout Yincang1;
    private RelativeLayout Linearlayout1;
    private IllnessBean2 illnessBean2;
    /**
     * Parent id sent as PARENTID in every request; read from the "id1" extra in onCreate, so it is
     * set before onResume first calls initCarousel.
     */
    private String id1;
    private TextView textView2;
    private LinearLayout RelativeLayout;
    private RelativeLayout Linearlayout2;
    private RelativeLayout Linearlayout3;
    private RelativeLayout Linearlayout4;
    private RelativeLayout Linearlayout5;
    private RelativeLayout Linearlayout6;
    private RelativeLayout Linearlayout7;
    private LinearLayout Yincang2;
    private LinearLayout Yincang3;
    private LinearLayout Yincang4;
    private LinearLayout Yincang5;
    private LinearLayout Yincang6;
    private LinearLayout Yincang7;
    /**
     * Each arrow has its own Animation instance because its fill-after flag is flipped on every
     * click; sharing one instance would let one arrow's toggle change another arrow's resting
     * pose.
     */
    private Animation rotate3;
    private Animation rotate2;
    private Animation rotate4;
    private Animation rotate5;
    private Animation rotate6;
    private Animation rotate7;
    /**
     * Each flag starts at minus its section number, which means closed, and becomes 2 when the
     * section opens. For example, clickPosition3 starts at -3; the first click sees -3, opens and
     * stores 2; the second click sees 2, closes and restores -3.
     */
    private int clickPosition1 = -1;
    private int clickPosition2 = -2;
    private int clickPosition3 = -3;
    private int clickPosition4 = -4;
    private int clickPosition5 = -5;
    private int clickPosition6 = -6;
    private int clickPosition7 = -7;
    private TextView textView3;
    private TextView textView4;
    private TextView textView5;
    private TextView textView6;
    private TextView textView7;
    private TextView textView8;
    /**
     * Items from the latest response replace the previous ones, and the text views read fixed
     * indexes 0 to 7 from the front of this list.
     */
    private List<DiseaseBean4.DataBean> list = new ArrayList<DiseaseBean4.DataBean>();
    /**
     * Holds the item most recently parsed in the response loop; it is assigned and read only
     * there.
     */
    private DiseaseBean4.DataBean dataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diseaselibrary3);
        ExitApplication.getInstance().addActivity(this);
        String name1 = getIntent().getStringExtra("name1");
        id1 = getIntent().getStringExtra("id1");
        name = (TextView) findViewById(R.id.textview_name);
        name.setText(name1);
        textview1 = (TextView) findViewById(R.id.textview1);
        //点击动画
        rotate1 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate1.setInterpolator(new LinearInterpolator());               //设置动画插入器

        rotate3 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate3.setInterpolator(new LinearInterpolator());               //设置动画插入器

        rotate2 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate2.setInterpolator(new LinearInterpolator());               //设置动画插入器

        rotate4 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate4.setInterpolator(new LinearInterpolator());               //设置动画插入器

        rotate5 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate5.setInterpolator(new LinearInterpolator());               //设置动画插入器

        rotate6 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate6.setInterpolator(new LinearInterpolator());               //设置动画插入器

        rotate7 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate7.setInterpolator(new LinearInterpolator());               //设置动画插入器

        Yincang1 = (LinearLayout) findViewById(R.id.myhealthcause_LinearLayout1);
        Yincang2 = (LinearLayout) findViewById(R.id.myhealthcause_LinearLayout2);
        Yincang3 = (LinearLayout) findViewById(R.id.myhealthcause_LinearLayout3);
        Yincang4 = (LinearLayout) findViewById(R.id.myhealthcause_LinearLayout4);
        Yincang5 = (LinearLayout) findViewById(R.id.myhealthcause_LinearLayout5);
        Yincang6 = (LinearLayout) findViewById(R.id.myhealthcause_LinearLayout6);
        Yincang7 = (LinearLayout) findViewById(R.id.myhealthcause_LinearLayout7);
        // This LinearLayout, kept in the field named RelativeLayout, is the back control; clicking
        // it finishes the activity.
        RelativeLayout = (LinearLayout) findViewById(R.id.LinearLayout);
        RelativeLayout.setOnClickListener(this);
        Linearlayout1 = (RelativeLayout) findViewById(R.id.myhealth_arrow_down1);

        Linearlayout2 = (RelativeLayout) findViewById(R.id.myhealth_arrow_down2);
        Linearlayout3 = (RelativeLayout) findViewById(R.id.myhealth_arrow_down3);
        Linearlayout4 = (RelativeLayout) findViewById(R.id.myhealth_arrow_down4);
        Linearlayout5 = (RelativeLayout) findViewById(R.id.myhealth_arrow_down5);
        Linearlayout6 = (RelativeLayout) findViewById(R.id.myhealth_arrow_down6);
        Linearlayout7 = (RelativeLayout) findViewById(R.id.myhealth_arrow_down7);

        textView2 = (TextView) findViewById(R.id.myhealthcause_textview1);
        textView3 = (TextView) findViewById(R.id.myhealthcause_textview2);
        textView4 = (TextView) findViewById(R.id.myhealthcause_textview3);
        textView5 = (TextView) findViewById(R.id.myhealthcause_textview4);
        textView6 = (TextView) findViewById(R.id.myhealthcause_textview5);
        textView7 = (TextView) findViewById(R.id.myhealthcause_textview6);
        textView8 = (TextView) findViewById(R.id.myhealthcause_textview7);

        Linearlayout1.setOnClickListener(this);
        Linearlayout2.setOnClickListener(this);
        Linearlayout3.setOnClickListener(this);
        Linearlayout4.setOnClickListener(this);
        Linearlayout5.setOnClickListener(this);
        Linearlayout6.setOnClickListener(this);
        Linearlayout7.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent on every resume, not only once, so coming back to this screen
        // reloads list.
        initCarousel();
    }

    /**
     * Wraps PARENTID in a "data" map inside an envelope holding the method name, syssource 2,
     * timestamp, userid and appsource "1", then posts it to configureBean.YLWIP; the callback
     * fills the header and section texts.
     */
    private void initCarousel() {

        Map<Object, Object> map = new HashMap<Object, Object>();
        map.put("PARENTID", id1);
        Log.e("id1----------", "initCarousel: " + id1.toString());

        Map<String, Object> ha = new HashMap<String, Object>();
        // 代入访问地址所需要的参数
        ha.put("method", "APP_SICKBANK_APPGET");
        // 代入访问地址所需要的json格式的参数
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);

        // 获取网络数据的方法
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_SICKBANK_APPGET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("---Diseaselibrary3--", "success: " + json.toString());
                if (json != null) {
                    try {
                        JSONObject myJsonObject = new JSONObject(json.toString());
                        // getJSONArray throws JSONException when "data" is missing or is not an
                        // array; that exception is caught below, so the texts keep what they
                        // showed before.
                        JSONArray data5 = myJsonObject.getJSONArray("data");
                        // An empty array leaves both list and the texts unchanged.
                        if (data5.length() > 0) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), DiseaseBean4.class);
                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                            // Cleared only once the new array is known to be non-empty, so a
                            // response with no items never blanks the old list.
                            list.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement el = jsonArray.get(i);
                                dataBean = gson.fromJson(el, DiseaseBean4.DataBean.class);
                                list.add(dataBean);
                                Log.e("xiaotui", "--------" + dataBean.getNAME());
                            }
                            // Indexes 0 to 7 need at least eight items; with fewer, get() throws
                            // IndexOutOfBoundsException, which is caught below after the
                            // available names have been shown.
                            textview1.setText("    " + list.get(0).getNAME());
                            // Section text k shows item k. For example, with five items, textview1
                            // and textView2 to textView5 are set, then get(5) throws, so textView6
                            // to textView8 keep their earlier text.
                            textView2.setText(list.get(1).getNAME());
                            textView3.setText(list.get(2).getNAME());
                            textView4.setText(list.get(3).getNAME());
                            textView5.setText(list.get(4).getNAME());
                            textView6.setText(list.get(5).getNAME());
                            textView7.setText(list.get(6).getNAME());
                            textView8.setText(list.get(7).getNAME());


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {

            }


        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LinearLayout:
                finish();
                break;
            case R.id.myhealth_arrow_down1:
                // Flipping fill-after before each start makes the clicks alternate. The first
                // click sets it to true, so the arrow stays in its rotated end pose while the
                // panel is open. The next click sets it to false, so the rotation plays and then
                // the arrow returns to its start pose as the panel closes.
                boolean shouldStartAngle = rotate1.getFillAfter();
                rotate1.setFillAfter(!shouldStartAngle);
                Linearlayout1.startAnimation(rotate1);
                // The panel's visibility follows the flag, not the animation, so both change
                // together on one click.
                if (clickPosition1 == -1) { //打开
                    Yincang1.setVisibility(View.VISIBLE);
                    clickPosition1 = 2;
                } else {
                    Yincang1.setVisibility(View.GONE);
                    clickPosition1 = -1;
                }
                break;
            // Sections 2 to 7 repeat section 1's steps, each with its own animation, flag and
            // panel; each flag's closed value is minus its section number.
            case R.id.myhealth_arrow_down2:
                boolean shouldStartAngle2 = rotate2.getFillAfter();
                rotate2.setFillAfter(!shouldStartAngle2);
                Linearlayout2.startAnimation(rotate2);
                if (clickPosition2 == -2) { //打开
                    Yincang2.setVisibility(View.VISIBLE);
                    clickPosition2 = 2;
                } else {
                    Yincang2.setVisibility(View.GONE);
                    clickPosition2 = -2;
                }
                break;
            case R.id.myhealth_arrow_down3:
                boolean shouldStartAngle3 = rotate3.getFillAfter();
                rotate3.setFillAfter(!shouldStartAngle3);
                Linearlayout3.startAnimation(rotate3);
                if (clickPosition3 == -3) { //打开
                    Yincang3.setVisibility(View.VISIBLE);
                    clickPosition3 = 2;
                } else {
                    Yincang3.setVisibility(View.GONE);
                    clickPosition3 = -3;
                }
                break;
            case R.id.myhealth_arrow_down4:
                boolean shouldStartAngle4 = rotate4.getFillAfter();
                rotate4.setFillAfter(!shouldStartAngle4);
                Linearlayout4.startAnimation(rotate4);
                if (clickPosition4 == -4) { //打开
                    Yincang4.setVisibility(View.VISIBLE);
                    clickPosition4 = 2;
                } else {
                    Yincang4.setVisibility(View.GONE);
                    clickPosition4 = -4;
                }
                break;
            case R.id.myhealth_arrow_down5:
                boolean shouldStartAngle5 = rotate5.getFillAfter();
                rotate5.setFillAfter(!shouldStartAngle5);
                Linearlayout5.startAnimation(rotate5);
                if (clickPosition5 == -5) { //打开
                    Yincang5.setVisibility(View.VISIBLE);
                    clickPosition5 = 2;
                } else {
                    Yincang5.setVisibility(View.GONE);
                    clickPosition5 = -5;
                }
                break;
            case R.id.myhealth_arrow_down6:
                boolean shouldStartAngle6 = rotate6.getFillAfter();
                rotate6.setFillAfter(!shouldStartAngle6);
                Linearlayout6.startAnimation(rotate6);
                if (clickPosition6 == -6) { //打开
                    Yincang6.setVisibility(View.VISIBLE);
                    clickPosition6 = 2;
                } else {
                    Yincang6.setVisibility(View.GONE);
                    clickPosition6 = -6;
                }
                break;
            case R.id.myhealth_arrow_down7:
                boolean shouldStartAngle7 = rotate7.getFillAfter();
                rotate7.setFillAfter(!shouldStartAngle7);
                Linearlayout7.startAnimation(rotate7);
                if (clickPosition7 == -7) { //打开
                    Yincang7.setVisibility(View.VISIBLE);
                    clickPosition7 = 2;
                } else {
                    Yincang7.setVisibility(View.GONE);
                    clickPosition7 = -7;
                }
                break;
        }
    }
}
