/*
 * Shows one drug-library screen. The title comes from the intent extra "name1". When "id1" is
 * present, the screen posts an APP_DRUGBANK_APPGET request for that parent id and writes up to
 * nine returned names into fixed labels. Eight arrow headers each toggle a matching hidden section
 * and play their own animation, and the header view bound to R.id.LinearLayout closes the screen.
 * The activity registers with ExitApplication in onCreate and removes itself in onDestroy.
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
import com.example.wangning.ylianw.bean.health.IllnessBean2;
import com.example.wangning.ylianw.bean.health.IllnessBean4;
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

public class YaopinkuActivity3 extends BaseActivity implements View.OnClickListener {

    /**
     * Each clickPosition starts at the negative of its row number, and that value means the
     * section is hidden. Opening the section sets it to 2, and closing it restores the row's own
     * start value. onClick compares each field against its own start value, so changing one
     * initial value without its matching case would invert that row's toggle.
     */
    private int clickPosition1 = -1;
    private int clickPosition2 = -2;
    private int clickPosition3 = -3;
    private int clickPosition4 = -4;
    private int clickPosition5 = -5;
    private int clickPosition6 = -6;
    private int clickPosition7 = -7;
    private int clickPosition8 = -8;
    /**
     * Yincang1..8 are the collapsible sections. They pair by number with the arrow headers
     * Linearlayout1..8, the animations rotate1..8 and the textView2..textView9 labels.
     */
    private LinearLayout Yincang1, Yincang2, Yincang3, Yincang4, Yincang5, Yincang6, Yincang7, Yincang8;
    private TextView textview1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, name;
    /**
     * Despite its name, this field holds a LinearLayout bound to R.id.LinearLayout, and clicking
     * it finishes the activity.
     */
    private LinearLayout RelativeLayout;
    private RelativeLayout Linearlayout1, Linearlayout2, Linearlayout3, Linearlayout4, Linearlayout5, Linearlayout6, Linearlayout7, Linearlayout8;
    /**
     * Each row gets its own Animation instance because the fill-after flag belongs to the
     * Animation object. With one shared instance, toggling one row would change how every other
     * row's arrow ends.
     */
    private Animation rotate1, rotate2, rotate3, rotate4, rotate5, rotate6, rotate7, rotate8;
    /**
     * This is the parent id sent as PARENTID. When it is null, no request is made.
     */
    private String id1;
    /**
     * Parsed entries are appended here and the list is never cleared, so its indexes match the
     * labels only because initCarousel runs once per activity instance.
     */
    private List<IllnessBean4.DataBean>list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myhealth_yaopinku_activity);
        // This registration is paired with removeActivity in onDestroy.
        ExitApplication.getInstance().addActivity(this);
        String name1 = getIntent().getStringExtra("name1");
        id1 = getIntent().getStringExtra("id1");
        name = findViewById(R.id.textview_name);
        name.setText(name1);
        textview1 = findViewById(R.id.textview1);
        // The linear interpolator gives each arrow animation a constant speed. The same resource
        // is loaded eight times to produce separate instances.
        rotate1 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate1.setInterpolator(new LinearInterpolator());

        rotate3 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate3.setInterpolator(new LinearInterpolator());

        rotate2 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate2.setInterpolator(new LinearInterpolator());

        rotate4 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate4.setInterpolator(new LinearInterpolator());

        rotate5 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate5.setInterpolator(new LinearInterpolator());

        rotate6 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate6.setInterpolator(new LinearInterpolator());

        rotate7 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate7.setInterpolator(new LinearInterpolator());

        rotate8 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate8.setInterpolator(new LinearInterpolator());

        Yincang1 = findViewById(R.id.myhealthcause_LinearLayout1);
        Yincang2 = findViewById(R.id.myhealthcause_LinearLayout2);
        Yincang3 = findViewById(R.id.myhealthcause_LinearLayout3);
        Yincang4 = findViewById(R.id.myhealthcause_LinearLayout4);
        Yincang5 = findViewById(R.id.myhealthcause_LinearLayout5);
        Yincang6 = findViewById(R.id.myhealthcause_LinearLayout6);
        Yincang7 = findViewById(R.id.myhealthcause_LinearLayout7);
        Yincang8 = findViewById(R.id.myhealthcause_LinearLayout8);
        RelativeLayout = findViewById(R.id.LinearLayout);
        RelativeLayout.setOnClickListener(this);
        Linearlayout1 = findViewById(R.id.myhealth_arrow_down1);
        Linearlayout2 = findViewById(R.id.myhealth_arrow_down2);
        Linearlayout3 = findViewById(R.id.myhealth_arrow_down3);
        Linearlayout4 = findViewById(R.id.myhealth_arrow_down4);
        Linearlayout5 = findViewById(R.id.myhealth_arrow_down5);
        Linearlayout6 = findViewById(R.id.myhealth_arrow_down6);
        Linearlayout7 = findViewById(R.id.myhealth_arrow_down7);
        Linearlayout8 = findViewById(R.id.myhealth_arrow_down8);
        textView2 = findViewById(R.id.myhealthcause_textview1);
        textView3 = findViewById(R.id.myhealthcause_textview2);
        textView4 = findViewById(R.id.myhealthcause_textview3);
        textView5 = findViewById(R.id.myhealthcause_textview4);
        textView6 = findViewById(R.id.myhealthcause_textview5);
        textView7 = findViewById(R.id.myhealthcause_textview6);
        textView8 = findViewById(R.id.myhealthcause_textview7);
        textView9 = findViewById(R.id.myhealthcause_textview8);
        // Only the eight arrow headers and the close view receive clicks. The sections themselves
        // have no listener.
        Linearlayout1.setOnClickListener(this);
        Linearlayout2.setOnClickListener(this);
        Linearlayout3.setOnClickListener(this);
        Linearlayout4.setOnClickListener(this);
        Linearlayout5.setOnClickListener(this);
        Linearlayout6.setOnClickListener(this);
        Linearlayout7.setOnClickListener(this);
        Linearlayout8.setOnClickListener(this);

        // Without an id, every label keeps its layout default text.
        if (id1 != null) {
            initCarousel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Builds the request envelope. The inner map carries only PARENTID, and the outer map adds the
     * method name, syssource 2, configureBean.jkid as timestamp, the user id and appsource "1".
     * The map is then posted to configureBean.YLWIP, with the method name passed again as the
     * third argument.
     */
    private void initCarousel() {
        Map<Object, Object> map = new HashMap<>();
        map.put("PARENTID",id1);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_DRUGBANK_APPGET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_DRUGBANK_APPGET", new SimpleCallback(YaopinkuActivity3.this) {
            private IllnessBean2 illnessBean2;
            private IllnessBean4.DataBean dataBean;

            @Override
            public void success(JSONObject json) {
                Log.e("---YaopinkuActivity3--", "success: " + json.toString());
                if (json != null) {
                    try {
                        // The payload is re-parsed with org.json only to test the length of
                        // "data". If "data" is missing or not an array, a JSONException jumps
                        // straight to the catch and no label changes.
                        JSONArray data5 = new JSONObject(
                                json.toString()
                        ).getJSONArray("data");

                        // An empty "data" array leaves every label untouched.
                        if (data5.length() > 0) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), IllnessBean4.class);
                            // Each array element is converted to a DataBean on its own and
                            // appended in server order. A fresh object is assigned to dataBean on
                            // every pass, so the list holds distinct entries even though the field
                            // is reused.
                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement el = jsonArray.get(i);
                                dataBean = gson.fromJson(el, IllnessBean4.DataBean.class);
                                list.add(dataBean);

                            }
                            // Indexes 0 through 8 are read only while the list holds them. With
                            // eight or fewer entries in "data", the remaining labels keep their
                            // layout defaults. The entries map in order to
                            // textview1 and textView2..textView9, so the server's order decides
                            // which row shows which name.
                            textview1.setText("    "+list.get(0).getNAME());
                            if (list.size() > 1) textView2.setText(list.get(1).getNAME());
                            if (list.size() > 2) textView3.setText(list.get(2).getNAME());
                            if (list.size() > 3) textView4.setText(list.get(3).getNAME());
                            if (list.size() > 4) textView5.setText(list.get(4).getNAME());
                            if (list.size() > 5) textView6.setText(list.get(5).getNAME());
                            if (list.size() > 6) textView7.setText(list.get(6).getNAME());
                            if (list.size() > 7) textView8.setText(list.get(7).getNAME());
                            if (list.size() > 8) textView9.setText(list.get(8).getNAME());
                        }

                    } catch (JSONException e) {
                        // A parse failure is only printed, and the screen keeps whatever text it
                        // already had.
                        e.printStackTrace();
                    }
                }
            }

            // A failed request does nothing here, so the labels stay at their layout defaults.
            @Override
            public void fail() {
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. All eight arrow cases follow the same pattern,
     * differing only in their row number and sentinel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myhealth_arrow_down1:
                // The flag is flipped before each play, so consecutive clicks alternate between
                // holding the animation's end state and snapping back. For example, if the flag
                // starts false, click one holds the end state and click two returns the arrow to
                // its start.
                rotate1.setFillAfter(!rotate1.getFillAfter());
                Linearlayout1.startAnimation(rotate1);
                // The sentinel -1 means hidden. The first click shows the section and stores 2,
                // and the next click hides it and restores -1.
                if (clickPosition1 == -1) {
                    Yincang1.setVisibility(View.VISIBLE);
                    clickPosition1 = 2;
                } else {
                    Yincang1.setVisibility(View.GONE);
                    clickPosition1 = -1;
                }
                break;
            case R.id.myhealth_arrow_down2:
                rotate2.setFillAfter(!rotate2.getFillAfter());
                Linearlayout2.startAnimation(rotate2);
                // Same toggle for row two, using -2 as its hidden value.
                if (clickPosition2 == -2) {
                    Yincang2.setVisibility(View.VISIBLE);
                    clickPosition2 = 2;
                } else {
                    Yincang2.setVisibility(View.GONE);
                    clickPosition2 = -2;
                }
                break;
            case R.id.myhealth_arrow_down3:
                rotate3.setFillAfter(!rotate3.getFillAfter());
                Linearlayout3.startAnimation(rotate3);
                // Row three uses -3 as its hidden value.
                if (clickPosition3 == -3) {
                    Yincang3.setVisibility(View.VISIBLE);
                    clickPosition3 = 2;
                } else {
                    Yincang3.setVisibility(View.GONE);
                    clickPosition3 = -3;
                }
                break;
            case R.id.myhealth_arrow_down4:
                rotate4.setFillAfter(!rotate4.getFillAfter());
                Linearlayout4.startAnimation(rotate4);
                // Row four uses -4 as its hidden value.
                if (clickPosition4 == -4) {
                    Yincang4.setVisibility(View.VISIBLE);
                    clickPosition4 = 2;
                } else {
                    Yincang4.setVisibility(View.GONE);
                    clickPosition4 = -4;
                }
                break;
            case R.id.myhealth_arrow_down5:
                rotate5.setFillAfter(!rotate5.getFillAfter());
                Linearlayout5.startAnimation(rotate5);
                // Row five uses -5 as its hidden value.
                if (clickPosition5 == -5) {
                    Yincang5.setVisibility(View.VISIBLE);
                    clickPosition5 = 2;
                } else {
                    Yincang5.setVisibility(View.GONE);
                    clickPosition5 = -5;
                }
                break;
            case R.id.myhealth_arrow_down6:
                rotate6.setFillAfter(!rotate6.getFillAfter());
                Linearlayout6.startAnimation(rotate6);
                // Row six uses -6 as its hidden value.
                if (clickPosition6 == -6) {
                    Yincang6.setVisibility(View.VISIBLE);
                    clickPosition6 = 2;
                } else {
                    Yincang6.setVisibility(View.GONE);
                    clickPosition6 = -6;
                }
                break;
            case R.id.myhealth_arrow_down7:
                rotate7.setFillAfter(!rotate7.getFillAfter());
                Linearlayout7.startAnimation(rotate7);
                // Row seven uses -7 as its hidden value.
                if (clickPosition7 == -7) {
                    Yincang7.setVisibility(View.VISIBLE);
                    clickPosition7 = 2;
                } else {
                    Yincang7.setVisibility(View.GONE);
                    clickPosition7 = -7;
                }
                break;
            case R.id.myhealth_arrow_down8:
                rotate8.setFillAfter(!rotate8.getFillAfter());
                Linearlayout8.startAnimation(rotate8);
                // Row eight uses -8 as its hidden value.
                if (clickPosition8 == -8) {
                    Yincang8.setVisibility(View.VISIBLE);
                    clickPosition8 = 2;
                } else {
                    Yincang8.setVisibility(View.GONE);
                    clickPosition8 = -8;
                }
                break;
            case R.id.LinearLayout:
                // Finishing the activity leads to onDestroy, which removes it from
                // ExitApplication.
                finish();
                break;
        }
    }
}
