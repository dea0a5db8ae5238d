/*
 * Lists drug-bank entries from the server and filters them by name as the user types. initView
 * empties the DataBean table. initCarousel then posts a request with PARENTID "0", appends each
 * returned element to list, saves every item into that table, reads the whole table back into all
 * and shows it. Each text change runs a LIKE query on the table's Name column and replaces both
 * all and the adapter contents, so searching covers only rows saved by this screen's load. A tap
 * opens YaopinkuActivity2 with the entry's ID and name; leaving by back or the LinearLayout header
 * empties the table again.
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

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.health.DrugLibraryAdpter;
import com.example.wangning.ylianw.app.MyAppcation;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.health.DataBean;
import com.example.wangning.ylianw.bean.health.IllnessBean2;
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
 * 药品库页面
 */

public class YaopingkuActivty extends BaseActivity implements View.OnClickListener {

    private String StringID;
    private ListView listView;
    private EditText editText;
    /**
     * Holds whatever the adapter currently shows: the rows read back after loading or the latest
     * search result; null until one of them is assigned.
     */
    List<DataBean> all;
    private DbManager db;
    private DataBean dataBean;
    /**
     * Items in the order the server returned them; the click handler falls back to this when all
     * is null or empty.
     */
    private List<DataBean> list = new ArrayList<>();
    private LinearLayout relativeLayout;
    private DrugLibraryAdpter yaopinkuAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaopingku_activtycc);
        ExitApplication.getInstance().addActivity(this);
        x.view().inject(this);
        initView();
        // The adapter must exist before initCarousel, since the success callback calls clearAll
        // and add on it.
        yaopinkuAdpter = new DrugLibraryAdpter(this);
        listView.setAdapter(yaopinkuAdpter);
        initCarousel();
        listView.setDivider(null);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Input "  abc " trims to "abc" and becomes the pattern "%abc%"; empty input gives
                // "%%", which matches every row with a non-null Name and so brings back the full
                // list.
                String trim = editText.getText().toString().trim();
                try {
                    // If the query throws, the assignment and the adapter updates below are
                    // skipped, so the previous results stay on screen.
                    all = db.selector(DataBean.class).where("Name", "like", "%" + trim + "%").findAll();
                    // Clearing first makes each search replace the shown rows instead of appending
                    // to them.
                    yaopinkuAdpter.clearAll();
                    yaopinkuAdpter.add(all);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private String id;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The adapter shows the search result or the rows read back from the table, both
                // held in "all"; only without them does position index "list".
                if (all != null && all.size() > 0) {
                    String id = all.get(position).getID();
                    String name = all.get(position).getNAME();
                    Intent intent = new Intent(YaopingkuActivty.this, YaopinkuActivity2.class);
                    intent.putExtra("StringID", id);
                    intent.putExtra("name", name);
                    startActivity(intent);
                } else {
                    String id = list.get(position).getID();
                    String name = list.get(position).getNAME();
                    Intent intent = new Intent(YaopingkuActivty.this, YaopinkuActivity2.class);
                    intent.putExtra("StringID", id);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }

            }
        });
    }

    private void initView() {
        // The DbManager comes from the application object; this screen reads and writes only the
        // DataBean table through it.
        db = MyAppcation.getMyAppcation().getDb();
        listView = (ListView) findViewById(R.id.myhealth_listview2);
        editText = (EditText) findViewById(R.id.MyHealth_jibingku2_EditText);
        relativeLayout = (LinearLayout) findViewById(R.id.LinearLayout);
        relativeLayout.setOnClickListener(this);
        try {
            // Emptying the table before the load keeps rows from an earlier visit out of the saved
            // set and the search results.
            db.delete(DataBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Going back also empties the table, so it holds rows only while this screen is open.
        try {
            db.delete(DataBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.LinearLayout:
                try {
                    // The header click empties the table before finishing, the same as pressing
                    // back.
                    db.delete(DataBean.class);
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


    private void initCarousel() {
        // Closed by progressCancel in both callbacks.
        progress(YaopingkuActivty.this);
        Map<Object, Object> map = new HashMap<Object, Object>();
        // "0" asks for entries at the level this screen shows; YaopinkuActivity2 sends the tapped
        // entry's ID instead.
        map.put("PARENTID", "0");
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_DRUGBANK_APPGET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_DRUGBANK_APPGET", new SimpleCallback(YaopingkuActivty.this) {
            private IllnessBean2 illnessBean2;

            @Override
            public void fail() {
                progressCancel();
            }

            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("-------------------", "success: " + json.toString());
                if (json != null) {

                    try {
                        // A missing or non-array "data" throws JSONException, which is only
                        // logged, so the list stays empty.
                        JSONArray data = new JSONObject(json.toString()).getJSONArray("data");
                        if (data.length() > 0) {
                            Gson gson = new Gson();
                            illnessBean2 = gson.fromJson(json.toString(), IllnessBean2.class);
                            JsonParser jsonParser = new JsonParser();
                            JsonObject asJsonObject = jsonParser.parse(json.toString()).getAsJsonObject();
                            JsonArray asJsonObject1 = asJsonObject.getAsJsonArray("data");
                            if (asJsonObject1.size() > 0) {
                                // Each element is parsed into its own DataBean and appended; three
                                // elements add three items to list.
                                for (int i = 0; i < asJsonObject1.size(); i++) {
                                    JsonElement root = asJsonObject1.get(i);
                                    dataBean = gson.fromJson(root, DataBean.class);
                                    Log.e("-------zh-----", "success: " + dataBean);
                                    list.add(dataBean);
                                }
                            }
                            // 存入本地数据库，供搜索使用
                            for (int i = 0; i < list.size(); i++) {
                                try {
                                    // Each save is tried on its own; a failed one is logged and
                                    // skipped, so the table can hold fewer rows than list.
                                    db.save(list.get(i));
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }

                            List<DataBean> data1 = null;
                            try {
                                // If reading fails, data1 stays null, so all becomes null and taps
                                // fall back to indexing list.
                                data1 = db.findAll(DataBean.class);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }

                            // From here on, taps index these table rows, because the condition in
                            // the click handler sees a non-empty all.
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
