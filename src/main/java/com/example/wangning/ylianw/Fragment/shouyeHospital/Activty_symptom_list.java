/*
 * Two-list symptom picker. The left list (symptom_buwei) shows entries with SEQ 0, taken from the
 * intent's "list" or "list0" extra and filtered by sex. Picking one posts an APP_INTELLIGENT_SICK
 * request with its DICT_CDE, and the response fills the second list (symptom_buwe_s). Tapping a
 * row there opens Activty_zhenzhaung with that row's ID. Sex comes from the "sex" extra, then from
 * the man_nan and wman_nan views, which swap the visible underline view and rebuild the left list.
 * list1s is shared state: each rebuild replaces its contents, and the left list's click handler
 * indexes into it.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.Bean.SymptomCodeName;
import com.example.wangning.ylianw.Fragment.shouyeHospital.SYAdpter.Symptom_adapter;
import com.example.wangning.ylianw.Fragment.shouyeHospital.SYAdpter.Symptom_buwei_s;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.IntelligenceSymptomAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.Doctordetails;
import com.example.wangning.ylianw.bean.shouye.IntelligenceBean;
import com.example.wangning.ylianw.bean.shouye.IntelligenceSymptomBean;
import com.example.wangning.ylianw.coom.HttpUtils;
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

public class Activty_symptom_list extends BaseActivity implements View.OnClickListener {

    public static List<String> keyListstr;
    public static int SYMOTOU = 0;
    public static List<String> list_name = new ArrayList<>();
    public static List<List<String>> lists = new ArrayList<>();
    public List<List<SymptomCodeName>> supr;
    public List<SymptomCodeName> symptomCodeNames_list;

    private LinearLayout LinearLayoutmy;
    private RelativeLayout back;

    /**
     * Entries from the "list" extra; preferred over list0s as the row source whenever the filters
     * run.
     */
    private ArrayList<IntelligenceBean.DataBean> arrayList;
    /**
     * Filled by manData and womanData; onClick clears it before each refill.
     */
    private ArrayList<IntelligenceBean.DataBean> arrayList1 = new ArrayList<>();
    private IntelligenceSymptomAdpter intelligenceSymptomAdpter;
     Symptom_adapter symptom_adapter;
     Symptom_buwei_s symptom_buwei_s;

    @Bind(R.id.symptom_buwei)
    ListView symptom_buwei;
    @Bind(R.id.symptom_is)
    ListView symptom_buwe_s;
    /**
     * Current sex choice, "1" or "2", set by the two sex views.
     */
    String sex="1";
    private String id;
    /**
     * ID from the "id1" extra; when a sex extra is given, the left-list row whose ID equals it is
     * the one selected first.
     */
    String halder=null;


    private List<IntelligenceBean.DataBean> list = new ArrayList<>();
    private String IDsex = "1";
    /**
     * Rows of the left list; rebuilt on every sex change and read by position in the left list's
     * click handler.
     */
    private ArrayList<IntelligenceBean.DataBean> list1s = new ArrayList<>();
    private ArrayList<IntelligenceBean.DataBean> womlist1s = new ArrayList<>();
    /**
     * Rows of the second list from the latest response; cleared at the start of each success
     * callback.
     */
    private List<IntelligenceSymptomBean.DataBean> IntelligenceSymptomBeanlist = new ArrayList<>();
    @Bind(R.id.man_nan)
    View man_nan;
    @Bind(R.id.man_nan_lien)
    View man_nan_lien;
    @Bind(R.id.wman_nan)
    View wman_nan;
    @Bind(R.id.wman_nan_lien)
    View wman_nan_lien;
    /**
     * Entries from the "list0" extra, used when no sex extra is given and as the fallback when
     * arrayList is null.
     */
    private ArrayList<IntelligenceBean.DataBean> list0s;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activty_symptom_list);


        LinearLayoutmy = (LinearLayout) findViewById(R.id.LinearLayout);
        LinearLayoutmy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        arrayList = getIntent().getParcelableArrayListExtra("list");
        list0s = getIntent().getParcelableArrayListExtra("list0");
        halder = getIntent().getStringExtra("id1");

        String sex1 = getIntent().getStringExtra("sex");
        // into() binds the annotated views, so it must run before any bound view is touched below.
        into();
        // No sex extra: the male filter runs over list0s, so list0s must be present; row 0 goes to
        // changeSelected, and its symptoms load only if list1s is non-empty.
        if (sex1 ==null){

            man_nan_lien.setVisibility(View.VISIBLE);
            wman_nan_lien.setVisibility(View.GONE);
            manData();
            Log.e("------0000----", "onItemClick: "+halder );
            list1s.clear();

            for (int i = 0; i < list0s.size(); i++) {
                Log.e("--loge-", "onCreate: "+list0s.get(i).getSEQ() );
                Log.e("--loge-", "onCreate: "+list0s.get(i).getNAME() );
                Log.e("--loge-", "onCreate: "+list0s.get(i).getSEX() );
                // Male filter keeps rows whose SEX is not 2 and whose SEQ is 0; SEX 0 and 1 pass,
                // so an entry with SEX "0" appears for both sexes. A non-numeric SEX makes
                // parseInt throw NumberFormatException.
                if (Integer.parseInt(list0s.get(i).getSEX()) != 2) {
                    if (list0s.get(i).getSEQ() == 0) {
                        list1s.add(list0s.get(i));
                    }
                }
            }
            symptom_adapter = new Symptom_adapter(this,list1s);
            symptom_buwei.setAdapter(symptom_adapter);
            symptom_adapter.notifyDataSetChanged();
            // The code is read from the row that changeSelected(0) highlights.
            String id1 = list1s.isEmpty() ? null : list1s.get(0).getDICT_CDE();
            symptom_adapter.changeSelected(0);

            if (id1 !=null){
                initdata1(id1);
            }
        }




        // With a sex extra of "1" or "2", rows come from arrayList, which must then be present;
        // any other value builds no adapter and leaves the left list empty.
        if (sex1 != null) {
            if (sex1.equals("1")) {
                man_nan_lien.setVisibility(View.VISIBLE);
                wman_nan_lien.setVisibility(View.GONE);
                manData();
                list1s.clear();
                for (int i = 0; i < arrayList.size(); i++) {
                    if (Integer.parseInt(arrayList.get(i).getSEX()) != 2) {
                        if (arrayList.get(i).getSEQ() == 0) {
                            list1s.add(arrayList.get(i));
                        }
                    }
                }
                symptom_adapter = new Symptom_adapter(this,list1s);
                symptom_buwei.setAdapter(symptom_adapter);

                symptom_adapter.notifyDataSetChanged();
                Log.e("---arr---", "onCreate: "+arrayList.get(0).getID() );
                Log.e("---arr11---", "onCreate: "+halder );

                // Only the row whose ID equals halder is selected and loaded; with no match
                // nothing is selected and no request is sent, and with several matches each one
                // sends a request.
                for (int i = 0; i <list1s.size() ; i++) {
                    Log.e("---arr222---", "onCreate: "+list1s.get(i).getID() );
                        if (list1s.get(i).getID().equals(halder)){
                            String id1 = list1s.get(i).getDICT_CDE();
                            symptom_adapter.changeSelected(i);
                            initdata1(id1);
                        }
                    }

            } else if (sex1.equals("2")) {
                wman_nan_lien.setVisibility(View.VISIBLE);
                man_nan_lien.setVisibility(View.GONE);
                list1s.clear();
                womanData();
                for (int i = 0; i < arrayList.size(); i++) {
                    // Female filter is the mirror image: SEX other than 1 and SEQ 0, so SEX 0 and
                    // 2 pass.
                    if (Integer.parseInt(arrayList.get(i).getSEX()) != 1) {
                        if (arrayList.get(i).getSEQ() == 0) {
                            list1s.add(arrayList.get(i));
                        }
                    }
                }
                symptom_adapter = new Symptom_adapter(this,list1s);
                symptom_buwei.setAdapter(symptom_adapter);
                symptom_adapter.notifyDataSetChanged();
                for (int i = 0; i <list1s.size() ; i++) {
                    if (list1s.get(i).getID().equals(halder)){
                        String id1 = list1s.get(i).getDICT_CDE();
                        symptom_adapter.changeSelected(i);
                        if (id1 != null) {
                            initdata1(id1);
                        }
                    }
                }
            }
        }


        // Reads the code from list1s, the same list the adapter was given, so positions match the
        // shown rows.
        symptom_buwei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String id1 = list1s.get(position).getDICT_CDE();
                symptom_adapter.notifyDataSetChanged();
                symptom_adapter.changeSelected(position);
                Log.e("-------id1----", "onItemClick: "+id1 );
                if (id1 != null) {
                    initdata1(id1);
                }
            }
        });
        // Passes the symptom's ID, not a DICT_CDE code, as the "id1" extra.
        symptom_buwe_s.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String id1 = IntelligenceSymptomBeanlist.get(position).getID();
                if (id1 != null) {
                    Intent intent = new Intent(Activty_symptom_list.this, Activty_zhenzhaung.class);
                    intent.putExtra("id1",id1);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Binds the annotated views and sets this activity as click listener on the back bar and both
     * sex views, which onClick tells apart by view id.
     */
    private void into() {
        ButterKnife.bind(this);
        back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        back.setOnClickListener(this);

        man_nan.setOnClickListener(this);
        wman_nan.setOnClickListener(this);
    }



        /**
         * Loads the symptoms for one body-part code into the right list; the progress dialog is
         * closed on success and on failure.
         */
        private void initdata1( String s) {
            progress(Activty_symptom_list.this);
            // Request envelope: the code goes under data.ID, with method, syssource 2, timestamp,
            // userid and appsource "1" beside it; post1 also gets the method name.
            Map<String, Object> map_login2 = new HashMap<String, Object>();
            map_login2.put("ID", s);

            //组织头部
            Map<String, Object> ha = new HashMap<String, Object>();
            ha.put("method", "APP_INTELLIGENT_SICK");
            ha.put("syssource",2);
            ha.put("data", map_login2);
            ha.put("timestamp", configureBean.jkid);
            ha.put("userid", configureBean.useid);
            ha.put("appsource", "1");

            HttpUtils.post1(configureBean.YLWIP, ha, "APP_INTELLIGENT_SICK", new SimpleCallback(Activty_symptom_list.this) {

                private Doctordetails doctordetails;

                @Override
                public void success(JSONObject json) {

                    progressCancel();
                    // Clearing first makes each response replace, not extend, the rows; if json is
                    // null the list stays empty and no adapter is built.
                    IntelligenceSymptomBeanlist.clear();
                    Log.e("yiyuanjianjie", "success: "+json );
                    try {
                        if (json != null) {
                            // The response is parsed again as a JSONObject only to read the length
                            // of its data array; a missing or non-array data field throws
                            // JSONException, which is printed and leaves the list cleared.
                            JSONArray data5 = new JSONObject(json.toString()).getJSONArray("data");
                            if (data5.length() > 0) {
                                symptom_buwe_s.setVisibility(View.VISIBLE);
                                Gson gson = new Gson();

                                gson.fromJson(json.toString(), IntelligenceSymptomBean.class);

                                JsonParser parser = new JsonParser();  //创建JSON解析器
                                // Gson's JsonParser then walks the same data array, turning each
                                // element into an IntelligenceSymptomBean.DataBean.
                                JsonArray array = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                                if (array.size() > 0) {
                                    for (int i = 0; i < array.size(); i++) {
                                        JsonElement el = array.get(i);
                                        IntelligenceSymptomBean.DataBean entity1baoao = gson.fromJson(el, IntelligenceSymptomBean.DataBean.class);

                                        IntelligenceSymptomBeanlist.add(entity1baoao);

                                    }
                                }
                                // A new adapter is built on every non-empty response over the
                                // shared list.
                                intelligenceSymptomAdpter = new IntelligenceSymptomAdpter(Activty_symptom_list.this, IntelligenceSymptomBeanlist);
                                symptom_buwe_s.setAdapter(intelligenceSymptomAdpter);
                                intelligenceSymptomAdpter.notifyDataSetChanged();
                            } else {
                                // An empty data array hides the second list; INVISIBLE keeps its
                                // space in the layout.
                                symptom_buwe_s.setVisibility(View.INVISIBLE);
                            }
                        }

                        } catch(JSONException e){
                            e.printStackTrace();
                        }

                }

                // On failure the progress dialog is closed and the list is unchanged.
                @Override
                public void fail() {
                    progressCancel();
                }

        });
    }

    @Override
    public void onClick(View v) {
        // Both cases run the same steps: record sex, swap the underline views, refill arrayList1,
        // rebuild list1s from arrayList (or list0s when arrayList is null), then select row 0 and
        // load its symptoms.
        switch (v.getId()){
            //男
            case R.id.man_nan:
                sex="1";
                man_nan_lien.setVisibility(View.VISIBLE);
                wman_nan_lien.setVisibility(View.GONE);
                arrayList1.clear();
                manData();
                list1s.clear();
                // Unlike manData, which also falls back when arrayList is empty, this test checks
                // only for null, so an empty arrayList gives an empty left list.
                if (arrayList !=null){
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (Integer.parseInt(arrayList.get(i).getSEX()) != 2) {
                            if (arrayList.get(i).getSEQ() == 0) {
                                list1s.add(arrayList.get(i));
                            }
                        }
                    }
                }else {
                    for (int i = 0; i < list0s.size(); i++) {
                        if (Integer.parseInt(list0s.get(i).getSEX()) != 2) {
                            if (list0s.get(i).getSEQ() == 0) {
                                list1s.add(list0s.get(i));
                            }
                        }
                    }
                }



                symptom_adapter = new Symptom_adapter(this,list1s);
                symptom_buwei.setAdapter(symptom_adapter);
                symptom_adapter.notifyDataSetChanged();
                // Loads the symptoms of the highlighted row 0, if there is one.
                String id1 = list1s.isEmpty() ? null : list1s.get(0).getDICT_CDE();
                symptom_adapter.changeSelected(0);

                if (id1 != null) {
                    initdata1(id1);
                }

                break;
                //女
            case R.id.wman_nan:

                   sex="2";
                   wman_nan_lien.setVisibility(View.VISIBLE);
                   man_nan_lien.setVisibility(View.GONE);
                   arrayList1.clear();
                   womanData();
                list1s.clear();

                if (arrayList !=null){
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (Integer.parseInt(arrayList.get(i).getSEX()) != 1) {
                            if (arrayList.get(i).getSEQ() == 0) {
                                list1s.add(arrayList.get(i));
                            }
                        }
                    }
                }else {
                    for (int i = 0; i < list0s.size(); i++) {
                        if (Integer.parseInt(list0s.get(i).getSEX()) != 1) {
                            if (list0s.get(i).getSEQ() == 0) {
                                list1s.add(list0s.get(i));
                            }
                        }
                    }
                }


                symptom_adapter = new Symptom_adapter(this,list1s);
                symptom_buwei.setAdapter(symptom_adapter);
                symptom_adapter.notifyDataSetChanged();
                // Same as the male branch: the highlighted row 0, if there is one.
                String id12 = list1s.isEmpty() ? null : list1s.get(0).getDICT_CDE();
                symptom_adapter.changeSelected(0);
                if (id12 != null) {
                    initdata1(id12);
                }
                break;
        }
    }

    /**
     * Adds every entry whose DICT_TYPE is not "INTELLIGENCE" to arrayList1, whatever its SEX. It
     * reads arrayList when that is non-null and non-empty, and list0s otherwise. It appends
     * without clearing.
     */
    private void womanData() {
        if (arrayList != null && !arrayList.isEmpty()) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (!arrayList.get(i).getDICT_TYPE().equals("INTELLIGENCE")) {

                    Log.e("------------", "womanData: " + arrayList.get(i).getSEX());
                    arrayList1.add(arrayList.get(i));
                }
            }
        }else {
            // A null list0s here throws, so one of the two extras must be present.
            for (int i = 0; i < list0s.size(); i++) {
                if (!list0s.get(i).getDICT_TYPE().equals("INTELLIGENCE")) {

                    Log.e("------------", "womanData: " + list0s.get(i).getSEX());
                    arrayList1.add(list0s.get(i));
                }
            }
        }
    }

    /**
     * Same source choice as womanData, but only entries whose SEX string equals "0" are added.
     */
    private void manData() {
        if (arrayList != null && !arrayList.isEmpty()) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (!arrayList.get(i).getDICT_TYPE().equals("INTELLIGENCE")) {
                    if (arrayList.get(i).getSEX().equals("0")) {

                        Log.e("------------", "manData: " + arrayList.get(i).getSEX());
                        arrayList1.add(arrayList.get(i));
                    }
                }
            }
        }else {
            for (int i = 0; i < list0s.size(); i++) {
                if (!list0s.get(i).getDICT_TYPE().equals("INTELLIGENCE")) {
                    if (list0s.get(i).getSEX().equals("0")) {

                        Log.e("------------", "manData: " + list0s.get(i).getSEX());
                        arrayList1.add(list0s.get(i));
                    }
                }
            }
        }
    }

}
