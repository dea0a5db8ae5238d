/*
 * Shows the child entries of one drug-bank entry and filters them by name, doing for the DataBean3
 * table what YaopingkuActivty does for DataBean. onCreate reads the parent ID and title sent as
 * "StringID" and "name", empties the table in initView, shows the title, and posts a request with
 * PARENTID set to that ID. The success callback saves each returned item, reads the table back
 * into all and shows it; typing re-queries the table by Name. A tap opens YaopinkuActivity3 with
 * the entry's name and ID as "name1" and "id1". Because a separate table is used, the parent
 * screen's DataBean rows stay searchable after the user returns.
 */
package com.example.wangning.ylianw.fragmnet.health;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.health.DurgLibraryAdpter2;
import com.example.wangning.ylianw.app.MyAppcation;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.health.DataBean3;
import com.example.wangning.ylianw.bean.health.IllnessBean2;
import com.example.wangning.ylianw.bean.health.IllnessBean3;
import com.example.wangning.ylianw.coom.HttpUtils;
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
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 药品库子分类页面
 */

public class YaopinkuActivity2 extends BaseActivity implements View.OnClickListener {

    private String stringID;
    private DbManager db;
    private TextView viewById;
    private ListView listView;
    private EditText editText;
    /**
     * The rows the adapter shows, from the post-load table read or the latest search; null until
     * one of them is assigned.
     */
    List<DataBean3> all;
    private DataBean3 dataBean3;
    /**
     * Child items in server order, used by the click handler only when all is null or empty.
     */
    private List<DataBean3> list = new ArrayList<>();
    private LinearLayout relativeLayout;
    private DurgLibraryAdpter2 yaopinkuAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yaopingku2_activity);
        ExitApplication.getInstance().addActivity(this);
        x.view().inject(this);
        // Both extras are put by YaopingkuActivty when it starts this screen.
        stringID = getIntent().getStringExtra("StringID");
        String name = getIntent().getStringExtra("name");
        // toString is called on stringID here, so the "StringID" extra must be present or onCreate
        // throws a NullPointerException.
        Log.e("----------", "onCreate: " + stringID.toString());
        // Must come before setText, because initView assigns viewById.
        initView();
        viewById.setText(name);
        // Created before initCarousel so the success callback has an adapter to fill.
        yaopinkuAdpter = new DurgLibraryAdpter2(this);
        listView.setAdapter(yaopinkuAdpter);
        initCarousel();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same pattern rule as the parent screen: "  abc " becomes "%abc%", and empty
                // input matches every row with a non-null Name.
                String trim = editText.getText().toString().trim();
                try {
                    // Only DataBean3 rows are searched, so results come from this entry's children
                    // as saved by the last load.
                    all = db.selector(DataBean3.class).where("Name", "like", "%" + trim + "%").findAll();
                    // Clearing before adding makes each keystroke replace the shown rows rather
                    // than append to them.
                    yaopinkuAdpter.clearAll();
                    yaopinkuAdpter.add(all);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // While a search result or the loaded table rows exist, clicks index them;
                // otherwise they index "list" in server order.
                if (all != null && all.size() > 0) {
                    String name1 = all.get(position).getNAME();
                    String id = all.get(position).getID();
                    Intent intent = new Intent(YaopinkuActivity2.this, YaopinkuActivity3.class);
                    intent.putExtra("name1", name1);
                    intent.putExtra("id1", id);
                    startActivity(intent);
                } else {
                    String name1 = list.get(position).getNAME();
                    String id = list.get(position).getID();
                    Intent intent = new Intent(YaopinkuActivity2.this, YaopinkuActivity3.class);
                    intent.putExtra("name1", name1);
                    intent.putExtra("id1", id);
                    startActivity(intent);
                }


            }
        });

    }


    private void initView() {
        db = MyAppcation.getMyAppcation().getDb();
        viewById = (TextView) findViewById(R.id.textview_lal);
        listView = (ListView) findViewById(R.id.myhealth_listview2);
        editText = (EditText) findViewById(R.id.MyHealth_jibingku2_EditText);
        relativeLayout = (LinearLayout) findViewById(R.id.LinearLayout);
        relativeLayout.setOnClickListener(this);
        try {
            // Emptying DataBean3 at start keeps children of an earlier parent out of this screen's
            // saved rows and search results.
            db.delete(DataBean3.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back empties only DataBean3; the parent screen's DataBean table is left as it was.
        try {
            db.delete(DataBean3.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.LinearLayout:
                try {
                    // Same cleanup as pressing back, followed by finish.
                    db.delete(DataBean3.class);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }


    /**
     * 请求服务器获取子分类并存入本地数据库
     */


    private void initCarousel() {

        // No progress dialog is shown here, and fail() does nothing, so on a failed request the
        // list simply stays empty.
        Map<Object, Object> map = new HashMap<Object, Object>();
        // The parent is the ID passed in from the previous screen, so the server returns that
        // entry's children.
        map.put("PARENTID", stringID);
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_DRUGBANK_APPGET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_DRUGBANK_APPGET", new SimpleCallback(YaopinkuActivity2.this) {
            private IllnessBean2 illnessBean2;

            @Override
            public void fail() {

            }

            @Override
            public void success(JSONObject json) {
                Log.e("---YaopinkuActivity2--", "success: " + json.toString());
                if (json != null) {

                    try {
                        // A missing or non-array "data" throws JSONException, which is only logged
                        // and leaves the list empty.
                        JSONArray data = new JSONObject(json.toString()).getJSONArray("data");
                        if (data.length() > 0) {
                            Gson gson = new Gson();
                            IllnessBean3 illnessBean3 = gson.fromJson(json.toString(), IllnessBean3.class);
                            JsonParser jsonParser = new JsonParser();
                            JsonObject asJsonObject = jsonParser.parse(json.toString()).getAsJsonObject();
                            JsonArray asJsonObject1 = asJsonObject.getAsJsonArray("data");
                            int i = 0;
                            // Each element is parsed into one DataBean3 and appended; two elements
                            // add two items.
                            for (i = 0; i < asJsonObject1.size(); i++) {
                                JsonElement root = asJsonObject1.get(i);
                                dataBean3 = gson.fromJson(root, DataBean3.class);
                                list.add(dataBean3);
                            }
                            for (int j = 0; j < list.size(); j++) {
                                try {
                                    // Saves are tried one by one; a failed save is logged and
                                    // skipped, so the table can end up with fewer rows than list.
                                    db.save(list.get(j));
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }

                            List<DataBean3> data1 = null;
                            try {
                                // If this read fails, data1 stays null and all becomes null, so
                                // taps index list instead.
                                data1 = db.findAll(DataBean3.class);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }

                            // From here taps use these table rows, because all is now non-empty
                            // whenever the read returned any rows.
                            all = data1;
                            yaopinkuAdpter.clearAll();
                            yaopinkuAdpter.add(data1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
