/*
 * Shows one health-problem category, taking its parentid and its title from the intent. onCreate
 * wires the back button and three expandable sections, then initData fetches the category's
 * children with APP_PROBLEMBANK_APPGET. The first four child names go into fixed text views. Every
 * child from the fifth on becomes a generated row with a cycling lamp icon, and tapping it opens
 * pathogenysActivity2 with that child's ID and name. The activity registers with ExitApplication
 * when created and removes itself when destroyed.
 */
package com.example.wangning.ylianw.fragmnet.health;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.health.HealthgridView;
import com.example.wangning.ylianw.bean.health.HealthgridView2;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.HealthProblemcommon;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class pathogenysActivity1 extends BaseActivity implements View.OnClickListener {


    private TextView Titletetextview;
    private LinearLayout back;


    private RelativeLayout ImageView1;
    private RelativeLayout ImageView2;
    private RelativeLayout ImageView3;
    /**
     * Toggle state per section: the starting negative value means collapsed and 2 means expanded;
     * each section has its own collapsed value and is compared only with it.
     */
    public int clickPosition1 = -1;
    private int clickPosition2 = -2;
    private int clickPosition3 = -3;
    /**
     * One animation per arrow, so each arrow keeps its own fill-after state.
     */
    private Animation rotate;
    private Animation rotate1;
    private Animation rotate2;
    private RelativeLayout relativeLayout;
    private LinearLayout linearlayout1;
    private LinearLayout linearlayout2;
    private LinearLayout linearlayout3;
    private String parentid;
    private TextView textView;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private HealthgridView2.DataBean dataBean1;
    /**
     * Every child in server order; arrlist takes those from index 4 on, which become generated
     * rows.
     */
    private List<HealthgridView2.DataBean> list = new ArrayList<>();
    /**
     * Four lamp icons, reused in turn by the generated rows.
     */
    int[] image = {R.mipmap.myhealthicon_lamp, R.mipmap.myhealthicon_lamp_green, R.mipmap.myhealth_icon_lamp_yellow, R.mipmap.myhealthicon_lamp_blue};
    private LinearLayout RL_continue;
    private String Titielname;
    private TextView textView4;
    private List<HealthgridView2.DataBean> arrlist = new ArrayList<>();
    private HealthgridView.DataBean dataBean;
    int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pathogenys);
        flag = getIntent().getIntExtra("flag", 0);

        parentid = getIntent().getStringExtra("parentid");
        Titielname = getIntent().getStringExtra("name");
        // Registered with ExitApplication here and removed again in onDestroy.
        ExitApplication.getInstance().addActivity(this);

        Titletetextview = (TextView) findViewById(R.id.title_tetxview);
        Titletetextview.setText(Titielname);
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        back.setOnClickListener(this);
        relativeLayout = (RelativeLayout) findViewById(R.id.RelativeLayout1);

        // Opaque white: alpha, red, green and blue are all 255.
        relativeLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));

        textView3 = (TextView) findViewById(R.id.myhealthcause_textview3);
        textView1 = (TextView) findViewById(R.id.myhealthcause_textview1);
        textView2 = (TextView) findViewById(R.id.myhealthcause_textview2);
        textView = (TextView) findViewById(R.id.text_textview);
        textView4 = (TextView) findViewById(R.id.zhilai_tetxview);

        rotate = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate.setInterpolator(new LinearInterpolator());

        rotate1 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate1.setInterpolator(new LinearInterpolator());
        rotate2 = AnimationUtils.loadAnimation(this, R.anim.myhealth1);
        rotate2.setInterpolator(new LinearInterpolator());


        ImageView1 = (RelativeLayout) findViewById(R.id.myhealth_arrow_down1);
        ImageView2 = (RelativeLayout) findViewById(R.id.myhealth_arrow_down2);
        ImageView3 = (RelativeLayout) findViewById(R.id.myhealth_arrow_down3);
        linearlayout1 = (LinearLayout) findViewById(R.id.myhealthcause_LinearLayout1);
        linearlayout2 = (LinearLayout) findViewById(R.id.myhealthcause_LinearLayout2);
        linearlayout3 = (LinearLayout) findViewById(R.id.myhealthcause_LinearLayout3);
        RL_continue = (LinearLayout) findViewById(R.id.myhealth_familydoctorright1);

        ImageView1.setOnClickListener(this);
        ImageView2.setOnClickListener(this);
        ImageView3.setOnClickListener(this);
        RL_continue.setOnClickListener(this);

        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LinearLayout:
                finish();
                break;

            case R.id.myhealth_arrow_down1:
                // Flipping fill-after on every click makes the arrow keep its end pose after one
                // click and drop it after the next, matching the section's open or closed state.
                rotate.setFillAfter(!rotate.getFillAfter());
                ImageView1.startAnimation(rotate);

                // -1 means collapsed: the first tap shows the section and sets 2, and the next tap
                // hides it and restores -1.
                if (clickPosition1 == -1) {
                    linearlayout1.setVisibility(View.VISIBLE);
                    clickPosition1 = 2;


                } else {
                    // 如果下拉按钮点击之前是下拉的状态
                    linearlayout1.setVisibility(View.GONE);
                    clickPosition1 = -1;
                }
                break;
            case R.id.myhealth_arrow_down2:
                rotate1.setFillAfter(!rotate1.getFillAfter());
                ImageView2.startAnimation(rotate1);

                // Same toggle as the first section, with -2 as the collapsed value.
                if (clickPosition2 == -2) {
                    linearlayout2.setVisibility(View.VISIBLE);
                    clickPosition2 = 2;
                } else {
                    // 如果下拉按钮点击之前是下拉的状态
                    linearlayout2.setVisibility(View.GONE);
                    clickPosition2 = -2;
                }
                break;
            case R.id.myhealth_arrow_down3:
                rotate2.setFillAfter(!rotate2.getFillAfter());
                ImageView3.startAnimation(rotate2);

                // Same toggle again, with -3 as the collapsed value.
                if (clickPosition3 == -3) {
                    linearlayout3.setVisibility(View.VISIBLE);
                    clickPosition3 = 2;
                } else {
                    // 如果下拉按钮点击之前是下拉的状态
                    linearlayout3.setVisibility(View.GONE);
                    clickPosition3 = -3;
                }
                break;


        }

    }

    private void initData() {
        Map<Object, Object> map = new HashMap<>();
        // Body asks for the children of parentid; TYPE is sent as a single space.
        map.put("PARENTID", parentid);
        map.put("TYPE", " ");
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PROBLEMBANK_APPGET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PROBLEMBANK_APPGET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("-----常见问题2-------", "success: " + json.toString());


                try {

                    if (json != null) {

                        // Used only to check whether any children came back; the items themselves
                        // are parsed again with Gson.
                        JSONArray data5 = new JSONObject(json.toString()).getJSONArray("data");
                        if (data5.length() > 0) {
                            Gson gson = new Gson();
                            // Result discarded; each element is converted separately below.
                            gson.fromJson(json.toString(), HealthgridView2.class);
                            JsonParser parser = new JsonParser();
                            JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray array3 = obj.getAsJsonArray("data");

                            for (int i = 0; i < array3.size(); i++) {
                                JsonElement el = array3.get(i);
                                dataBean1 = gson.fromJson(el, HealthgridView2.DataBean.class);
                                // list is never cleared, and initData runs only from onCreate, so
                                // it holds the items of a single reply.
                                list.add(dataBean1);

                            }

                            // This loop reads indexes 0–3 on every pass, so it needs at least four
                            // items. With fewer, get throws IndexOutOfBoundsException, which is
                            // caught below after the available names have been shown.
                            for (int i = 0; i < list.size(); i++) {

                                // The same four names are rewritten on every pass; the first one
                                // is indented with eight spaces.
                                textView.setText("        " + list.get(0).getNAME());

                                textView1.setText(list.get(1).getNAME());

                                textView2.setText(list.get(2).getNAME());
                                textView3.setText(list.get(3).getNAME());
                                // Example: six children put indexes 4 and 5 into arrlist, which
                                // gives two generated rows.
                                if (i != 0 && i != 1 && i != 2 && i != 3)
                                    arrlist.add(list.get(i));
                            }


                            // Removes any views already in the container before the generated rows
                            // are added.
                            RL_continue.removeAllViews();
                            for (int i = 0; i < arrlist.size(); i++) {
                                // The local textView and relativeLayout declared in this loop
                                // shadow the fields of the same names and refer to views inside
                                // the new row.
                                HealthProblemcommon healthgridView = new HealthProblemcommon(pathogenysActivity1.this);

                                ImageView imageView = (ImageView) healthgridView.findViewById(R.id.myhealthcause_imageview1);

                                TextView textView = (TextView) healthgridView.findViewById(R.id.zhilai_tetxview);

                                RelativeLayout relativeLayout = (RelativeLayout) healthgridView.findViewById(R.id.RelativeLayout);
                                // cycle through the lamp icons
                                if (i >= image.length)
                                    imageView.setBackgroundResource(image[i % image.length]);
                                else
                                    imageView.setBackgroundResource(image[i]);
                                textView.setText(arrlist.get(i).getNAME());
                                // finalI fixes the loop index for the listener; the row at i = 5
                                // (the tenth child) shows image[5 % 4] = image[1] and opens
                                // arrlist.get(5).
                                final int finalI = i;
                                relativeLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The clicked child's ID and name are passed as the extras
                                        // id and name.
                                        String id = arrlist.get(finalI).getID();
                                        Intent intent = new Intent(pathogenysActivity1.this, pathogenysActivity2.class);
                                        intent.putExtra("id", id);
                                        intent.putExtra("name", arrlist.get(finalI).getNAME());
                                        startActivity(intent);

                                    }
                                });
                                // Rows are added in arrlist order.
                                RL_continue.addView(healthgridView);
                            }


                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    // With fewer than four children control ends up here after the available names
                    // were set, so no generated rows are built.
                    e.printStackTrace();
                }

            }

            @Override
            public void fail() {

            }
        });

    }
}
