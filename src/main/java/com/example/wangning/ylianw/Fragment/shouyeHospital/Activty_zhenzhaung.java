/*
 * Shows a list of entries from the server one at a time, lets the user step through them with the
 * wrong icon and opens the recommendation screen with the right icon. onCreate reads the "id1"
 * extra and starts the request. The success callback fills the list and shows the first name.
 * onClick then reads that list and the shared index i. The list fills asynchronously, so clicks
 * that come before the response see an empty list.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.Bean.Register;
import com.example.wangning.ylianw.Fragment.shouyeHospital.Bean.Zhen_zhuang;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.Doctordetails;
import com.example.wangning.ylianw.bean.shouye.ProblemguideBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.Backview;
import com.example.wangning.ylianw.myview.ExitApplication;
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

public class Activty_zhenzhaung extends BaseActivity implements View.OnClickListener {
    private RelativeLayout back;
    private View myLinearLayout;
    @Bind(R.id.icon_wrong)
    ImageView icon_wrong;
    @Bind(R.id.icon_right)
    ImageView icon_right;
    @Bind(R.id.text_zhenzhuan)
    TextView text_zhenzhuan;
    List<Zhen_zhuang> list_zhen = new ArrayList<Zhen_zhuang>();
    public static List<Register> registers_list = new ArrayList<Register>();
    List<Register> registers = null;
    /**
     * Index of the entry shown in text_zhenzhuan. It starts at 0 to match the first name set on
     * success and is only increased in onClick.
     */
    int  i=0;

    List<List<Register>> lists_registers = new ArrayList<List<Register>>();
    /**
     * Entries from the response's data array, in server order. The whole list is sent to the next
     * screen as a Serializable extra, so its elements must serialize too.
     */
    private ArrayList<ProblemguideBean.DataBean> list = new ArrayList<ProblemguideBean.DataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activty_zhenzhaung);
        ExitApplication.getInstance().addActivity(this);
        // Binding here, before the listeners below are set, fills icon_wrong and icon_right;
        // without it they would be null.
        ButterKnife.bind(this);
        Intent in = getIntent();
        String  s=in.getStringExtra("id1");
        // The request starts before the views are wired. Until its callback runs, the list is
        // empty and both icons fall into their empty-list branches.
        initdata1(s);
        back = (RelativeLayout)findViewById(R.id.RelativeLayout);
        Backview backview = new Backview(this);
        // The back view's LinearLayout finishes this screen; the view itself is then added into
        // the RelativeLayout container.
        myLinearLayout = backview.findViewById(R.id.LinearLayout);
        myLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        back.addView(backview);
        icon_wrong.setOnClickListener(this);
        icon_right.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_wrong:
                // On the last entry the wrong icon closes the screen. With an empty list i is 0
                // and size-1 is -1, so this does not match, and i stays at 0 until entries arrive.
                if (i == list.size() - 1){
                    this.finish();
                    return;
                }
                // When non-empty, the check above keeps i below size-1 here.
                if (list.size()  > 0){
                    // With three entries, presses move i from 0 to 1 to 2 and show each name; the
                    // next press meets the close check instead.
                    i++;
                    text_zhenzhuan.setText(list.get(i).getNAME());
                }

                break;

            case R.id.icon_right:
                // Does nothing until entries have arrived, so the next screen never opens with an
                // empty list.
                if (i > list.size() || list.size() == 0) {
                    return;
                }

                // Passes the whole list plus the name now shown, so the next screen gets the
                // chosen entry as text rather than as an index.
                Intent in = new Intent(Activty_zhenzhaung.this, Activty_recommend_kes.class);
                in.putExtra("arrayList", list);
                in.putExtra("text", text_zhenzhuan.getText().toString());
                startActivity(in);

                break;

            default:
                break;
        }
    }

    /**
     * Posts an APP_INTELLIGENT_SICK request whose data holds only the given ID, plus fixed source
     * fields and the timestamp and user id from configureBean. The progress indicator started here
     * is cancelled in both success and fail.
     */
    private void initdata1(String s1) {
        progress(this);
        Map<String, Object> map_login2 = new HashMap<String, Object>();
        map_login2.put("ID",  s1);
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_INTELLIGENT_SICK");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_INTELLIGENT_SICK", new SimpleCallback(this) {
            private Doctordetails doctordetails;
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("---问题引导---", "success: "+json );
                if (json != null) {
                    try {
                        // Reads data through org.json only to check that it is non-empty. An empty
                        // array leaves the list and text unchanged, and a missing key throws a
                        // JSONException, which is caught below.
                        JSONArray data5 = new JSONObject(json.toString()).getJSONArray("data");
                        if (data5.length() > 0) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), ProblemguideBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArrayData = jsonObject.getAsJsonArray("data");
                            if (jsonArrayData.size() > 0) {
                                // This loop's i is local, so the field index is left untouched.
                                // Each element becomes one DataBean appended to the list, so a
                                // second success would add to the existing entries.
                                for (int i = 0; i < jsonArrayData.size(); i++) {
                                    JsonElement element = jsonArrayData.get(i);
                                    ProblemguideBean.DataBean datas = gson.fromJson(element, ProblemguideBean.DataBean.class);
                                    list.add(datas);
                                }
                            }

                            // Shows the first entry, matching the field index i of 0.
                            text_zhenzhuan.setText(list.get(0).getNAME());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }

}
