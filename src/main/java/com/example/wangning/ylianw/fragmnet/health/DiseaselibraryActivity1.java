/*
 * Shows the top level of a disease library. On creation it empties the local DiseaseDataBean1
 * table, requests entries with parent id "0" from the APP_SICKBANK_APPGET endpoint, saves them to
 * that table and lists what the table then holds. Typing in the search box runs a LIKE query on
 * the Name column of the same table and swaps the results into the adapter. Tapping a row opens
 * DiseaselibraryActivity2 with that row's ID and name. The table acts as a per-screen cache that
 * is cleared again when the user leaves by back or by the header layout.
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
import com.example.wangning.ylianw.adpter.health.DiseaselibraryAdpter1;
import com.example.wangning.ylianw.app.MyAppcation;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.health.DiseaseBean1;
import com.example.wangning.ylianw.bean.health.DiseaseDataBean1;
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
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 疾病库
 */
public class DiseaselibraryActivity1 extends BaseActivity implements View.OnClickListener {

    /**
     * Rows parsed from the server response. After saving, they are replaced by everything read
     * back from the table, and they resolve taps when no search result holds rows.
     */
    private List<DiseaseDataBean1> list = new ArrayList<DiseaseDataBean1>();
    private DiseaseDataBean1 diseaseDataBean1;
    private ListView listView;
    private EditText editText;
    /**
     * Latest search result. It is null until the first text change, and taps use it instead of
     * list when it is non-empty.
     */
    List<DiseaseDataBean1> all;
    private LinearLayout relativeLayout;
    private DiseaselibraryAdpter1 diseaselibraryAdpter1;
    private DbManager db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diseaselibrary1);
        ExitApplication.getInstance().addActivity(this);
        x.view().inject(this);
        // initView must run before the adapter is attached and the request is sent. It sets db and
        // the views those steps use, and it clears the table that initCarousel later fills.
        initView();
        diseaselibraryAdpter1 = new DiseaselibraryAdpter1(this);
        listView.setAdapter(diseaselibraryAdpter1);
        listView.setDivider(null);
        // The request is asynchronous and its callback fills the table and adapter later. A search
        // typed before it returns therefore queries an empty table.
        initCarousel();
        /**
         * 模糊查询
         */
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The term is trimmed. An empty term gives the pattern "%%", which matches every
                // row with a non-null Name and so brings back the full list.
                String trim = editText.getText().toString().trim();
                try {
                    // Only the local table is queried, with no network call. The term is placed
                    // between % wildcards, so "cold" becomes "%cold%" and matches any Name
                    // containing it.
                    all = db.selector(DiseaseDataBean1.class).where("Name", "like", "%" + trim + "%").findAll();
                    // The adapter is cleared first so that each result replaces the shown rows
                    // instead of adding to them.
                    diseaselibraryAdpter1.clearAll();
                    diseaselibraryAdpter1.add(all);
                    diseaselibraryAdpter1.notifyDataSetChanged();
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
        /**
         * 跳转
         */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private String id;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions index the search result when it holds rows. When the last search
                // matched nothing, or no search has run, they index list, which mirrors the table
                // contents loaded by initCarousel.
                if (all != null && all.size() > 0) {
                    String id1 = all.get(position).getID();
                    String name = all.get(position).getNAME();
                    Intent intent = new Intent(DiseaselibraryActivity1.this, DiseaselibraryActivity2.class);
                    // DiseaselibraryActivity2 reads the "StringID" and "name" extras as its
                    // request's parent id and as its title.
                    intent.putExtra("StringID", id1);
                    intent.putExtra("name", name);
                    startActivity(intent);
                } else {
                    String id1 = list.get(position).getID();
                    String name = list.get(position).getNAME();
                    Intent intent = new Intent(DiseaselibraryActivity1.this, DiseaselibraryActivity2.class);
                    intent.putExtra("StringID", id1);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }


            }
        });
    }

    @Override
    public void onBackPressed() {
        // The table is cleared after the default back handling starts finishing the activity, so
        // the next visit starts from an empty cache.
        super.onBackPressed();
        if (DiseaseDataBean1.class != null) {
            try {
                db.delete(DiseaseDataBean1.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    private void initCarousel() {
        // The progress indicator is dismissed in success and in fail.
        progress(this);
        // PARENTID "0" requests the top-level entries; the second screen sends the tapped row's ID
        // here instead.
        Map<Object, Object> map = new HashMap<>();
        map.put("PARENTID", "0");
        // Request envelope: the method name, source flags, the configured timestamp and user id,
        // with the payload under "data".
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_SICKBANK_APPGET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_SICKBANK_APPGET", new SimpleCallback(this) {
            private IllnessBean2 illnessBean2;

            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("-------疾病库---------", "success: " + json.toString());
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        JSONArray data = jsonObject.getJSONArray("data");
                        // An empty data array leaves the table, list and adapter untouched.
                        if (data.length() > 0) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), DiseaseBean1.class);
                            JsonParser parser = new JsonParser();

                            JsonElement el = parser.parse(json.toString());
                            JsonArray jsonArray = el.getAsJsonObject().getAsJsonArray("data");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement element = jsonArray.get(i);
                                    // Each array element is mapped separately into a
                                    // DiseaseDataBean1 and appended to list.
                                    diseaseDataBean1 = gson.fromJson(element, DiseaseDataBean1.class);
                                    list.add(diseaseDataBean1);
                                }
                            }
                            // Each row is saved in its own try, so a failed save is logged and the
                            // remaining rows are still saved.
                            for (int i = 0; i < list.size(); i++) {
                                try {
                                    db.save(list.get(i));
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }
                            List<DiseaseDataBean1> findAll = null;
                            try {
                                // Reading back the whole table makes the table, not the response,
                                // the source for both list and the adapter. If the read fails,
                                // findAll stays null and list keeps the parsed rows.
                                findAll = db.findAll(DiseaseDataBean1.class);
                                if (findAll != null) {
                                    list.clear();
                                    list.addAll(findAll);
                                }
                            } catch (DbException e) {
                                e.printStackTrace();
                            }

                            // The shown rows are replaced with the table contents, the same rows
                            // list now holds.
                            diseaselibraryAdpter1.clearAll();
                            diseaselibraryAdpter1.add(findAll);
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


    private void initView() {
        // The database handle comes from the application object and serves this screen's queries,
        // saves and deletes.
        db = MyAppcation.getMyAppcation().getDb();
        listView = (ListView) findViewById(R.id.myhealth_listview2);
        editText = (EditText) findViewById(R.id.MyHealth_jibingku2_EditText);
        relativeLayout = (LinearLayout) findViewById(R.id.LinearLayout);
        // The header layout acts as a close control, handled in onClick.
        relativeLayout.setOnClickListener(this);

        // 清空本地缓存的疾病数据
        if (DiseaseDataBean1.class != null) {
            try {
                db.delete(DiseaseDataBean1.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Removes the activity from ExitApplication, pairing with the addActivity call in
        // onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears the cached table before finishing, the same cleanup as the back-button path.
            case R.id.LinearLayout:
                if (DiseaseDataBean1.class != null) {
                    try {
                        db.delete(DiseaseDataBean1.class);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
                finish();
                break;
        }
    }
}
