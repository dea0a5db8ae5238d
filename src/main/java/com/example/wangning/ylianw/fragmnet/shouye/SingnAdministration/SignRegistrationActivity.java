/*
 * Hosts two tabs that swap ServcePakageFragment and WebViewfragment in fragment_container, with a
 * header image loaded from the server. onCreate calls initView first, since that sets
 * fragmentManager, then starts a transaction that hides any fragments restored by tag and shows or
 * adds the package fragment. Each tab click starts a new transaction that hides both fragments,
 * restyles the tab labels, and shows the chosen fragment, creating it on first use. The activity
 * registers with ExitApplication in onCreate and unregisters in onDestroy.
 */
package com.example.wangning.ylianw.fragmnet.shouye.SingnAdministration;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.PictrueBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignRegistrationActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout back;
    private ImageView imageView;
    private TextView textview1, textView2;


    private RelativeLayout xieyineirong;


    /**
     * Assigned in initView; onCreate uses it immediately afterwards, so initView must run first.
     */
    private FragmentManager fragmentManager;
    /**
     * These two fields cache the fragments; each stays null until it is found by tag or created,
     * and the tags used in findFragmentByTag must match the ones passed to add.
     */
    private ServcePakageFragment servcePakageFragment;
    private WebViewfragment webViewfragment;
    /**
     * Replaced on every click, because a committed transaction cannot be reused.
     */
    private FragmentTransaction fragmentTransaction;

    private LinearLayout taocanfuwu;

    private LinearLayout xieyifuwu;
    private ScrollView scrollView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qianyueguanlli);
        ExitApplication.getInstance().addActivity(this);
        initView();
        fragmentTransaction = fragmentManager.beginTransaction();


        // Null on a first start; after recreation the restored fragments are found by tag.
        servcePakageFragment = (ServcePakageFragment) fragmentManager.findFragmentByTag("servcePakage");
        // A restored web fragment is hidden by the next call and is shown again only when its tab
        // is clicked.
        webViewfragment = (WebViewfragment) fragmentManager.findFragmentByTag("webView");
        // Hides whichever fragments exist, so that only the package fragment is visible at start.
        hideFragments(fragmentTransaction);
        if (servcePakageFragment != null) {
            fragmentTransaction.show(servcePakageFragment);
        } else {
            servcePakageFragment = new ServcePakageFragment();
            fragmentTransaction.add(R.id.fragment_container, servcePakageFragment, "servcePakage");
        }
        fragmentTransaction.commit();
    }

    // 将所有的Fragment都置为隐藏状态。
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (servcePakageFragment != null) {
            fragmentTransaction.hide(servcePakageFragment);
        }
        if (webViewfragment != null) {
            fragmentTransaction.hide(webViewfragment);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);

    }

    private void initView() {

        fragmentManager = getSupportFragmentManager();

        back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        imageView = (ImageView) findViewById(R.id.ImageView);
        taocanfuwu = (LinearLayout) findViewById(R.id.familydoctor_lijiqinayue_linearLaout1);
        xieyifuwu = (LinearLayout) findViewById(R.id.familydoctor_lijiqinayue_linearLaout2);
        xieyineirong = (RelativeLayout) findViewById(R.id.RelativeLayout1);

        // Both tabs share this activity as their click listener, and onClick tells them apart by
        // view id.
        taocanfuwu.setOnClickListener(this);
        xieyifuwu.setOnClickListener(this);
        textview1 = (TextView) findViewById(R.id.familydoctor_lijiqinayue_textview1);
        textView2 = (TextView) findViewById(R.id.familydoctor_lijiqinayue_textview2);
        scrollView = (ScrollView) findViewById(R.id.ScrollView);
        // Runs last, after imageView has been found, because the request callback draws into that
        // view.
        initCarousel();

    }

    @Override
    public void onClick(View v) {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (v.getId()) {
            case R.id.familydoctor_lijiqinayue_linearLaout1:
                // The selected tab gets the highlight background with white text, and the other
                // tab gets gray text (153, 153, 153) with the touming background.
                textview1.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
                textview1.setTextColor(Color.WHITE);
                textView2.setTextColor(Color.argb(255, 153, 153, 153));
                textView2.setBackgroundResource(R.drawable.touming);
                if (servcePakageFragment != null) {


                    fragmentTransaction.show(servcePakageFragment);
                } else {
                    // Created only on the first selection and reused from the cached field
                    // afterwards.
                    servcePakageFragment = new ServcePakageFragment();
                    fragmentTransaction.add(R.id.fragment_container, servcePakageFragment, "servcePakage");
                }


                break;
            case R.id.familydoctor_lijiqinayue_linearLaout2:
                textView2.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
                textView2.setTextColor(Color.WHITE);
                textview1.setTextColor(Color.argb(255, 153, 153, 153));
                textview1.setBackgroundResource(R.drawable.touming);
                if (webViewfragment != null) {
                    fragmentTransaction.show(webViewfragment);
                } else {
                    // Created lazily, so the web page starts loading only when this tab is first
                    // opened.
                    webViewfragment = new WebViewfragment();
                    fragmentTransaction.add(R.id.fragment_container, webViewfragment, "webView");
                }

                break;

        }


        fragmentTransaction.commit();

    }

    private void initCarousel() {

        // Nested under the data key of the request, where ServcePakageFragment sends an empty
        // string instead.
        final Map<String, Object> ha1 = new HashMap<String, Object>();
        ha1.put("DICT_CDE", "PAT_HOMEDR");


        final Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PICTURE_RETURN_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", ha1);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PICTURE_RETURN_GET", new SimpleCallback(this) {

            @Override
            public void fail() {

            }

            @Override
            public void success(JSONObject json) {
                Log.e("initCarousel", "success: " + json.toString());

                try {

                    JSONObject jsonObject = new JSONObject(json.toString());
                    // Throws JSONException when data is missing or not an array, and the catch
                    // only prints the trace.
                    JSONArray data = jsonObject.getJSONArray("data");
                    if (data.length() > 0 && json != null) {

                        Gson gson = new Gson();

                        gson.fromJson(json.toString(), PictrueBean.class);

                        JsonParser parser = new JsonParser();

                        JsonObject jsonObject1 = parser.parse(json.toString()).getAsJsonObject();

                        JsonArray dataArray = jsonObject1.getAsJsonArray("data");

                        // Every item is drawn into the same imageView, so later items overwrite
                        // earlier ones; with 3 items, the third item's image is normally the one
                        // left showing.
                        for (int i = 0; i < dataArray.size(); i++) {

                            JsonElement el = dataArray.get(i);
                            PictrueBean.DataBean BeanData = gson.fromJson(el, PictrueBean.DataBean.class);
                            // Joins stringIP and IMAGE with no separator, so any needed slash must
                            // already be part of one of them.
                            ImageLoader.getInstance().displayImage(configureBean.stringIP + BeanData.getIMAGE(), imageView);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
