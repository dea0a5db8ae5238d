/*
 * Shows the children of one disease library entry. It reads the parent id and name passed in by
 * DiseaselibraryActivity1, shows the name as a title, empties its local DiseaseDataBean2 table,
 * then requests that parent's children from APP_SICKBANK_APPGET, saves them and lists the table
 * contents. The search box filters the same table by Name with a LIKE query. A tap opens
 * DiseaselibraryActivity3 with the chosen row's name and ID. Leaving by back or by the header
 * layout clears the table again, so each visit starts from an empty cache.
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
import com.example.wangning.ylianw.adpter.health.DiseaselibraryAdpter2;
import com.example.wangning.ylianw.app.MyAppcation;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.health.DiseaseBean2;
import com.example.wangning.ylianw.bean.health.DiseaseDataBean2;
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
 * 疾病库
 */
public class DiseaselibraryActivity2 extends BaseActivity implements View.OnClickListener {
    private LinearLayout relativeLayout;
    /**
     * Rows parsed from the response, replaced by the full table after saving. Taps use them when
     * no search result has rows.
     */
    private List<DiseaseDataBean2> list = new ArrayList<DiseaseDataBean2>();
    private DiseaseDataBean2 diseaseDataBean2;
    /**
     * Latest search result; it is null until the first text change.
     */
    List<DiseaseDataBean2> all;
    private ListView listView;
    private EditText editText;
    private DiseaselibraryAdpter2 diseaselibraryAdpter2;
    private DbManager db;
    private TextView viewById;
    /**
     * Parent id taken from the "StringID" extra and sent as PARENTID in the request.
     */
    private String stringID;
    private IllnessBean2 illnessBean2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diseaselibrary2);
        ExitApplication.getInstance().addActivity(this);
        x.view().inject(this);
        // DiseaselibraryActivity1 sets both extras when one of its rows is tapped.
        stringID = getIntent().getStringExtra("StringID");
        String name = getIntent().getStringExtra("name");
        Log.e("----------", "onCreate: " + stringID.toString());
        // initView runs before the title is set and the adapter attached. It looks up those views,
        // obtains db, and clears the table that initCarousel fills.
        initView();
        viewById.setText(name);
        diseaselibraryAdpter2 = new DiseaselibraryAdpter2(this);
        listView.setAdapter(diseaselibraryAdpter2);
        // The request is asynchronous, so results reach the table and adapter only in its
        // callback.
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
                // The term is trimmed. An empty box gives "%%", which matches every row with a
                // non-null Name.
                String trim = editText.getText().toString().trim();
                try {
                    // Only the local table is queried. For the term "flu" the pattern becomes
                    // "%flu%", which matches any Name containing it.
                    all = db.selector(DiseaseDataBean2.class).where("Name", "like", "%" + trim + "%").findAll();
                    // The adapter is cleared first so each search replaces the displayed rows.
                    diseaselibraryAdpter2.clearAll();
                    diseaselibraryAdpter2.add(all);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions refer to the search result when it has rows and to list otherwise. A
                // search that matched nothing therefore falls back to the full list.
                if (all != null && all.size() > 0) {
                    String name = all.get(position).getNAME();
                    String id1 = all.get(position).getID();
                    Intent intent = new Intent(DiseaselibraryActivity2.this, DiseaselibraryActivity3.class);
                    // The "name1" and "id1" extras carry the chosen row to
                    // DiseaselibraryActivity3.
                    intent.putExtra("name1", name);
                    intent.putExtra("id1", id1);
                    startActivity(intent);
                } else {
                    String name = list.get(position).getNAME();
                    String id1 = list.get(position).getID();
                    Intent intent = new Intent(DiseaselibraryActivity2.this, DiseaselibraryActivity3.class);
                    intent.putExtra("name1", name);
                    intent.putExtra("id1", id1);
                    startActivity(intent);

                }

            }
        });
    }

    private void initView() {
        // The database handle comes from the application object and serves this screen's queries,
        // saves and deletes.
        db = MyAppcation.getMyAppcation().getDb();
        viewById = (TextView) findViewById(R.id.textview_lal);
        listView = (ListView) findViewById(R.id.myhealth_listview2);
        editText = (EditText) findViewById(R.id.MyHealth_jibingku2_EditText);
        relativeLayout = (LinearLayout) findViewById(R.id.LinearLayout);
        // The header layout serves as a close control, handled in onClick.
        relativeLayout.setOnClickListener(this);

        // 清空本地缓存的疾病数据
        try {
            db.delete(DiseaseDataBean2.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing after the default back handling leaves the table empty for the next visit to
        // this screen.
        super.onBackPressed();
        try {
            db.delete(DiseaseDataBean2.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same table cleanup as the back path, then the screen finishes.
            case R.id.LinearLayout:
                try {
                    db.delete(DiseaseDataBean2.class);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {


        super.onResume();
    }

    private void initCarousel() {

        Map<Object, Object> map = new HashMap<>();
        // The parent id selects which entry's children the server returns.
        map.put("PARENTID", stringID);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_SICKBANK_APPGET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_SICKBANK_APPGET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("---Disease2--", "success: " + json.toString());
                if (json != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        JSONArray data = jsonObject.getJSONArray("data");
                        // An empty data array leaves the table, list and adapter unchanged.
                        if (data.length() > 0) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), DiseaseBean2.class);
                            JsonParser parser = new JsonParser();

                            JsonElement el = parser.parse(json.toString());
                            JsonObject asJsonObject = el.getAsJsonObject();
                            JsonArray jsonArray = asJsonObject.getAsJsonArray("data");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement element = jsonArray.get(i);
                                // Each element is mapped on its own into a DiseaseDataBean2 and
                                // appended to list.
                                diseaseDataBean2 = gson.fromJson(element, DiseaseDataBean2.class);
                                list.add(diseaseDataBean2);
                            }
                            // Each save has its own try, so one failed save is logged and the rest
                            // still run.
                            for (int i = 0; i < list.size(); i++) {
                                try {
                                    db.save(list.get(i));
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }
                            List<DiseaseDataBean2> findAll = null;
                            try {
                                // If reading the table fails, findAll stays null and list keeps
                                // the parsed rows.
                                findAll = db.findAll(DiseaseDataBean2.class);
                                if (findAll != null) {
                                    list.clear();
                                    list.addAll(findAll);
                                }
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                            // The adapter shows what the table returns, and list is refilled from
                            // it, so taps without a search index the same rows.
                            diseaselibraryAdpter2.clearAll();
                            diseaselibraryAdpter2.add(findAll);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed request leaves the table and list empty; nothing is shown or logged.
            @Override
            public void fail() {

            }
        });


    }
}
