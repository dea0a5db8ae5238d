/*
 * Shows a tappable body diagram and, for the tapped region, pops up a list of items taken from a
 * part list that is fetched once at start. onCreate binds views. into() then inflates four diagram
 * layouts and makes this activity the click listener for the part images in them. initCarousel()
 * sends the request, and its callback fills list and groups it into map_lis under Chinese region
 * keys. onClick turns a part's id into a key, stores the matching items in list_name2 and calls
 * showp. showp anchors a dimmed popup over the tapped part, and tapping a row opens
 * Activty_symptom_list with list, that row's ID and sex. sex and ZF_mian together decide which
 * diagram sits inside man_guge.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.IntelligenceBean;
import com.example.wangning.ylianw.bean.shouye.IntelligenceBean2;
import com.example.wangning.ylianw.bean.shouye.IntelligenceSymptomBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.githang.statusbar.StatusBarCompat;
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

public class IntelligentguideActivity extends ToolBarActivity implements View.OnClickListener {
    @Bind(R.id.man_guge)
    RelativeLayout man_guge;
    /**
     * 0 while a front diagram is shown and 1 while a back diagram is shown; each tap on a sex tab
     * resets it to 0.
     */
    int ZF_mian = 0;
    View man_one;
    /**
     * Holds the back_man layout, which is shown when ZF_mian is 1 and sex is "1".
     */
    View view;
    View view_wuman;//女性前面
    View view_wuman_back;  //女性背面
    View view_man;  //男性前面
    ImageView left_aactive;

    List<String> list_name = new ArrayList<>();
    /**
     * Maps a region key to the items of one DICT_TYPE, built by InItLIist. A key is absent when
     * the response held no item of that type, so get returns null for it.
     */
    Map<String, List<IntelligenceBean2>> map_lis = new HashMap<>();

    @Bind(R.id.change_icon)
    RelativeLayout change;

    private ImageView EnterimageView;
    /**
     * The latest popup created by showp; onStop dismisses it if it is showing.
     */
    PopupWindow popupWindow = null;

    @Bind(R.id.nan_sex)
    TextView nan_sex;
    @Bind(R.id.nv_sex)
    TextView nv_sex;
    /**
     * "1" by default and after a nan_sex tap, "2" after an nv_sex tap. It chooses the diagram pair
     * and is sent along when a popup row is tapped.
     */
    public String sex = "1";

    /**
     * The items in the open popup. onItemClick indexes it by row position, so it has to match the
     * list the adapter was given in showp.
     */
    List<IntelligenceBean2> list_name2;
    /**
     * The raw 阴部 list, read before the SEX filter in the kucha and wuman_sunt cases.
     */
    List<IntelligenceBean2> list_name3;

    @Bind(R.id.LinearLayout1_back)
    LinearLayout LinearLayout1_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, Color.argb(255, 68, 141, 227), true);
        setContentView(R.layout.activity_intelligentguide);
        // Must run before into(), which sets listeners on nan_sex, change and nv_sex; those fields
        // are null until binding.
        ButterKnife.bind(this);
        // into() inflates view_man, so it must run before view_man is added below.
        into();
        man_guge.setOnClickListener(this);
        EnterimageView = (ImageView) findViewById(R.id.ImageView_icon_symptom);

        EnterimageView.setOnClickListener(this);

        // The starting state is the view_man diagram with ZF_mian 0 and sex "1", matching the
        // field defaults.
        man_guge.removeAllViews();
        man_guge.addView(view_man);

        // The request is asynchronous. Until its success callback fills map_lis, a tap on a part
        // opens an empty popup, because get returns null and the adapter counts zero rows.
        initCarousel();//访问症状部位列表

        new Thread() {
            @Override
            public void run() {
                super.run();
            }
        }.start();
    }

    /**
     * Every DataBean from the response, in server order. It is also sent whole to
     * Activty_symptom_list.
     */
    private ArrayList<IntelligenceBean.DataBean> list = new ArrayList<>();
    private List<IntelligenceSymptomBean.DataBean> IntelligencelistData = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Each body-part case reads one key from map_lis into list_name2 and calls showp. Ids on
        // different diagrams can share a key: left_icon, right_icon, hand_back and imageViewl all
        // read 手部.
        switch (v.getId()) {
            case R.id.LinearLayout1_back:
                finish();
                break;
            case R.id.back_d:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("背部");
                showp(v);
                break;
            case R.id.ImageView_icon_symptom: //跳到症状列表页面
                // Opens the list page only once the response has added items; before that the tap
                // does nothing.
                if (list.size() > 0) {
                    Intent intent = new Intent(IntelligentguideActivity.this, Activty_symptom_list.class);
                    intent.putExtra("list0", list);
                    startActivity(intent);
                }
                break;

            case R.id.head_icon:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("头部");
                Log.e("-------头部1--------", "onClick: " + (list_name2 == null ? 0 : list_name2.size()));
                Log.e("----头部----", "onClick: " + (list_name2 == null ? 0 : list_name2.size()));
                showp(v);
                break;
            case R.id.jin:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("颈部");
                showp(v);
                break;
            case R.id.xiong:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("胸部");
                showp(v);
                break;
            case R.id.left_icon:
                Log.e("wokao", "wokaop");
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("手部");
                showp(v);
                break;
            case R.id.right_icon:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("手部");
                showp(v);
                break;
            case R.id.fubu:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("腹部");
                showp(v);
                break;
            case R.id.kucha:
                list_name2 = new ArrayList<>();
                // Builds the new list_name2 from copies of the map entries, so the list stored in
                // map_lis stays unchanged. Items whose SEX is "0" or "1" are kept: SEX values "0",
                // "1", "2" keep the first two.
                list_name3 = map_lis.get("阴部");
                // The null check comes first in the condition, so a missing 阴部 key gives an empty
                // popup instead of a crash.
                for (int i = 0; list_name3 != null && i < list_name3.size(); i++) {
                    Log.e("---list_name3----", "onClick: " + list_name3.get(i).getNamme().toString());
                    Log.e("---list_name3----", "onClick: " + list_name3.get(i).getSEX().toString());
                    if (list_name3.get(i).getSEX().equals("0") || list_name3.get(i).getSEX().equals("1")) {
                        list_name2.add(list_name3.get(i));
                    }
                }

                showp(v);
                break;
            case R.id.left_aactive:
                left_aactive.setBackgroundResource(R.drawable.limbs_left_ioc);
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("腿部");
                showp(v);
                break;
            case R.id.right_active:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("腿部");
                showp(v);
                break;
            // For sex "1", the toggle alternates between view_man (state 0) and view (state 1).
            // For sex "2", likewise between view_wuman (state 0) and view_wuman_back (state 1).
            case R.id.change_icon:  //切换正面和反面
                Log.e("wokao", "wokao");
                // If sex holds any value other than "1" or "2", no branch matches and the diagram
                // stays as it is.
                if (ZF_mian == 0 && sex.equals("1")) {
                    man_guge.removeAllViews();
                    man_guge.addView(view);
                    ZF_mian = 1;

                } else if (ZF_mian == 1 && sex.equals("1")) {
                    man_guge.removeAllViews();
                    man_guge.addView(view_man);
                    ZF_mian = 0;

                } else if (ZF_mian == 0 && sex.equals("2")) {
                    man_guge.removeAllViews();
                    man_guge.addView(view_wuman_back);
                    ZF_mian = 1;
                } else if (ZF_mian == 1 && sex.equals("2")) {
                    man_guge.removeAllViews();
                    man_guge.addView(view_wuman);
                    ZF_mian = 0;

                }
                break;
            case R.id.nan_sex:
                // Goes back to the front diagram and sets ZF_mian to 0, so the next change_icon
                // tap shows view. The two tab backgrounds are swapped.
                man_guge.removeAllViews();
                man_guge.addView(view_man);
                ZF_mian = 0;
                sex = "1";
                nan_sex.setBackgroundResource(R.drawable.bule_z);
                nv_sex.setBackgroundResource(R.drawable.bulc_r);
                break;
            case R.id.nv_sex:
                // Like nan_sex: resets to the front view_wuman diagram with ZF_mian 0 and swaps
                // the tab backgrounds the other way.
                sex = "2";
                ZF_mian = 0;

                man_guge.removeAllViews();
                man_guge.addView(view_wuman);

                nan_sex.setBackgroundResource(R.drawable.bulc_z);
                nv_sex.setBackgroundResource(R.drawable.bule_r);
                break;
            case R.id.back_haed_icon:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("头部");
                showp(v);
                break;
            case R.id.back_neck:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("颈部");
                showp(v);
                break;
            case R.id.back_icon_s:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("背部");
                showp(v);
                break;
            case R.id.back_icon_s1:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("腰部");
                showp(v);
                break;
            case R.id.hand_back:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("手部");
                showp(v);
                break;
            case R.id.back_lowewr_rigth:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("手部");
                showp(v);
                break;
            case R.id.limbs_lge:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("臀部");
                showp(v);
                break;
            case R.id.lien_zou:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("腿部");
                showp(v);
                break;
            case R.id.right_leg:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("腿部");
                showp(v);
                break;
            case R.id.wkao:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("头部");
                showp(v);
                break;
            case R.id.neck_d:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("颈部");
                showp(v);
                break;
            case R.id.back_waist:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("腰部");
                showp(v);
                break;
            case R.id.wuman_back_lowerlimbs_right:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("腿部");
                showp(v);
                break;
            case R.id.wuman_back_lowerlimbs_left:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("腿部");
                showp(v);
                break;
            case R.id.examin_namecr:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("臀部");
                showp(v);
                break;
            case R.id.imageViewl:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("手部");
                showp(v);
                break;
            case R.id.imageViewr:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("手部");
                showp(v);
                break;
            /**
             *<p/>
             *女性前面
             */
            case R.id.wuman_head:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("头部");
                showp(v);
                break;
            case R.id.wuman_nack:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("颈部");
                showp(v);
                break;
            case R.id.wuman_chest:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("胸部");
                showp(v);
                break;
            case R.id.wuman_hread:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("手部");
                showp(v);
                break;
            case R.id.wuman_rigth_hread:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("手部");
                showp(v);
                break;
            case R.id.wuman_abdomen:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("腹部");
                showp(v);
                break;
            case R.id.lest_tui:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("腿部");
                showp(v);
                break;
            case R.id.wuman_lowerlimbsleft:
                list_name2 = new ArrayList<>();
                list_name2 = map_lis.get("腿部");
                showp(v);
                break;
            case R.id.wuman_sunt:
                list_name2 = new ArrayList<>();
                list_name3 = map_lis.get("阴部");
                // This filter differs from the kucha case: every item whose SEX is not "1" is
                // kept. With SEX values "0", "1", "2" it keeps "0" and "2".
                for (int i = 0; list_name3 != null && i < list_name3.size(); i++) {
                    Log.e("---list_name3----", "onClick: " + list_name3.get(i).getNamme().toString());
                    Log.e("---list_name3----", "onClick: " + list_name3.get(i).getSEX().toString());
                    if (!list_name3.get(i).getSEX().equals("1")) {
                        list_name2.add(list_name3.get(i));
                    }
                }
                showp(v);
                break;
            default:
                break;
        }
    }

    /**
     * 访问服务器获取症状大部位
     */
    private void initCarousel() {
        // The progress indicator is shown before the request and cancelled first thing in success
        // and in fail().
        progress(this);
        // Request parameters. method names the server action and is also passed to post1;
        // timestamp and userid come from static fields of configureBean.
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_INTELLIGENT_BIGPART");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", "");
        // SimpleCallback receives either success or fail, and both start by cancelling the
        // progress indicator.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_INTELLIGENT_BIGPART", new SimpleCallback(this) {
            @Override
            public void success(final JSONObject json) {
                progressCancel();
                Log.e("IntelligenceBean-----", "success: " + json.toString());
                if (json != null) {
                    JSONArray data5;
                    try {
                        // Re-parses the JSON text. Only a non-empty data array is processed, so an
                        // empty response leaves list and map_lis empty.
                        data5 = new JSONObject(json.toString()).getJSONArray("data");
                        if (data5.length() > 0) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), IntelligenceBean.class);
                            JsonParser parser = new JsonParser();  //创建JSON解析器
                            JsonArray array = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");  //创建JsonArray数组，将从服务器上接受的数据解析成数组形式
                            if (array.size() > 0) {
                                // Each array element is converted on its own to a DataBean and
                                // appended. list is never cleared, so repeating the request would
                                // duplicate entries.
                                for (int i = 0; i < array.size(); i++) {
                                    JsonElement el = array.get(i);
                                    IntelligenceBean.DataBean data = gson.fromJson(el, IntelligenceBean.DataBean.class);
                                    list.add(data);
                                }
                            }

                            // Grouping runs only after every element has been added to list.
                            InItLIist();//加载症状部位列表
                            Log.e("===========", "success: " + (map_lis.get("头部") == null ? 0 : map_lis.get("头部").size()));
                        }
                    } catch (JSONException e) {
                        // A missing or non-array data field ends up here, with list and map_lis
                        // left as they were.
                        e.printStackTrace();
                    }
                }
            }

            //设置症状部位List
            private void InItLIist() {
                List<IntelligenceBean2> HEADllist = new ArrayList<>();
                List<IntelligenceBean2> CHESTllist = new ArrayList<>();
                List<IntelligenceBean2> BACKllist = new ArrayList<>();
                List<IntelligenceBean2> REPRODUCTIONllist = new ArrayList<>();
                List<IntelligenceBean2> HIPSlist = new ArrayList<>();
                List<IntelligenceBean2> LEGlist = new ArrayList<>();
                List<IntelligenceBean2> ARMllist = new ArrayList<>();
                List<IntelligenceBean2> NECKlist = new ArrayList<>();
                List<IntelligenceBean2> ABDOMENlist = new ArrayList<>();
                List<IntelligenceBean2> WAISTlist = new ArrayList<>();
                List<IntelligenceBean2> WAISTllist = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Log.e("----大部=====", "InItLIist: " + list.size());
                    if (list.get(i).getDICT_TYPE().equals("HEAD")) {
                        IntelligenceBean2 intelligenceBean2 = new IntelligenceBean2();
                        intelligenceBean2.setNamme(list.get(i).getNAME());
                        intelligenceBean2.setID(list.get(i).getID());
                        intelligenceBean2.setSEX(list.get(i).getSEX());
                        HEADllist.add(intelligenceBean2);
                        map_lis.put("头部", HEADllist);
                    } else if (list.get(i).getDICT_TYPE().equals("CHEST")) {
                        IntelligenceBean2 intelligenceBean2 = new IntelligenceBean2();
                        intelligenceBean2.setNamme(list.get(i).getNAME());
                        intelligenceBean2.setID(list.get(i).getID());
                        intelligenceBean2.setSEX(list.get(i).getSEX());
                        CHESTllist.add(intelligenceBean2);
                        map_lis.put("胸部", CHESTllist);
                    } else if (list.get(i).getDICT_TYPE().equals("WAIST")) {
                        IntelligenceBean2 intelligenceBean2 = new IntelligenceBean2();
                        intelligenceBean2.setNamme(list.get(i).getNAME());
                        intelligenceBean2.setID(list.get(i).getID());
                        intelligenceBean2.setSEX(list.get(i).getSEX());
                        WAISTllist.add(intelligenceBean2);
                        map_lis.put("腰部", WAISTllist);
                    } else if (list.get(i).getDICT_TYPE().equals("BACK")) {
                        IntelligenceBean2 intelligenceBean2 = new IntelligenceBean2();
                        intelligenceBean2.setNamme(list.get(i).getNAME());
                        intelligenceBean2.setID(list.get(i).getID());
                        intelligenceBean2.setSEX(list.get(i).getSEX());
                        BACKllist.add(intelligenceBean2);
                        map_lis.put("背部", BACKllist);
                    } else if (list.get(i).getDICT_TYPE().equals("REPRODUCTION")) {
                        IntelligenceBean2 intelligenceBean2 = new IntelligenceBean2();
                        intelligenceBean2.setNamme(list.get(i).getNAME());
                        intelligenceBean2.setID(list.get(i).getID());
                        intelligenceBean2.setSEX(list.get(i).getSEX());
                        REPRODUCTIONllist.add(intelligenceBean2);
                        map_lis.put("阴部", REPRODUCTIONllist);
                    } else if (list.get(i).getDICT_TYPE().equals("HIPS")) {
                        IntelligenceBean2 intelligenceBean2 = new IntelligenceBean2();
                        intelligenceBean2.setNamme(list.get(i).getNAME());
                        intelligenceBean2.setID(list.get(i).getID());
                        intelligenceBean2.setSEX(list.get(i).getSEX());
                        HIPSlist.add(intelligenceBean2);
                        map_lis.put("臀部", HIPSlist);
                    } else if (list.get(i).getDICT_TYPE().equals("LEG")) {
                        IntelligenceBean2 intelligenceBean2 = new IntelligenceBean2();
                        intelligenceBean2.setNamme(list.get(i).getNAME());
                        intelligenceBean2.setID(list.get(i).getID());
                        intelligenceBean2.setSEX(list.get(i).getSEX());
                        LEGlist.add(intelligenceBean2);
                        map_lis.put("腿部", LEGlist);
                    } else if (list.get(i).getDICT_TYPE().equals("ARM")) {
                        IntelligenceBean2 intelligenceBean2 = new IntelligenceBean2();
                        intelligenceBean2.setNamme(list.get(i).getNAME());
                        intelligenceBean2.setID(list.get(i).getID());
                        intelligenceBean2.setSEX(list.get(i).getSEX());
                        ARMllist.add(intelligenceBean2);
                        map_lis.put("手部", ARMllist);
                    } else if (list.get(i).getDICT_TYPE().equals("NECK")) {
                        IntelligenceBean2 intelligenceBean2 = new IntelligenceBean2();
                        intelligenceBean2.setNamme(list.get(i).getNAME());
                        intelligenceBean2.setID(list.get(i).getID());
                        intelligenceBean2.setSEX(list.get(i).getSEX());
                        NECKlist.add(intelligenceBean2);
                        map_lis.put("颈部", NECKlist);
                    } else if (list.get(i).getDICT_TYPE().equals("ABDOMEN")) {
                        IntelligenceBean2 intelligenceBean2 = new IntelligenceBean2();
                        intelligenceBean2.setNamme(list.get(i).getNAME());
                        intelligenceBean2.setID(list.get(i).getID());
                        intelligenceBean2.setSEX(list.get(i).getSEX());
                        ABDOMENlist.add(intelligenceBean2);
                        map_lis.put("腹部", ABDOMENlist);
                    } else if (list.get(i).getDICT_TYPE().equals("WAIST")) {
                        IntelligenceBean2 intelligenceBean2 = new IntelligenceBean2();
                        intelligenceBean2.setNamme(list.get(i).getNAME());
                        intelligenceBean2.setID(list.get(i).getID());
                        intelligenceBean2.setSEX(list.get(i).getSEX());
                        WAISTlist.add(intelligenceBean2);
                        map_lis.put("腰部", WAISTlist);
                    }
                }
            }

            @Override
            public void fail() {
                // On failure only the indicator is cancelled; map_lis stays empty, so every part
                // popup shows no rows.
                progressCancel();
            }
        });
    }

    /**
     * Dims the activity window to half opacity, fills a focusable popup from list_name2 and
     * positions it from the tapped view's place on screen. Full opacity comes back when the popup
     * is dismissed.
     */
    public void showp(View view) {
        final WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        View conview = LayoutInflater.from(IntelligentguideActivity.this).inflate(R.layout.list_popu, null);
        ListView listView = (ListView) conview.findViewById(R.id.list_po);
        // The adapter gets the current list_name2 object; if it is null, the popup shows zero
        // rows.
        listView.setAdapter(new Popu_list(list_name2));

        popupWindow = new PopupWindow(conview, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position indexes the activity's list_name2, which is the list handed to the
                // adapter when this popup was built.
                String id1 = list_name2.get(position).getID();
                // Navigates only when the item has an ID and the server list is non-empty. The
                // whole list goes along with the chosen id1 and the current sex.
                if (id1 != null && list.size() > 0 && sex != null) {
                    Intent intent = new Intent(IntelligentguideActivity.this, Activty_symptom_list.class);
                    intent.putExtra("list", list);
                    intent.putExtra("id1", id1);
                    intent.putExtra("sex", sex);
                    startActivity(intent);
                }
            }
        });

        // These are the measured sizes of the tapped part, not of the popup. They set the offsets
        // passed to showAtLocation below.
        int popupWidth = view.getMeasuredWidth();      //被点击部位的宽度
        int popupHeight = view.getMeasuredHeight();    //被点击部位的高度
        conview.setBackgroundResource(R.drawable.data_pow);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.data_pow));
        int[] location = new int[2];
        // location receives the tapped view's top-left corner in screen coordinates.
        view.getLocationOnScreen(location);

        // x = left + width/2 - measuredWidth/2. y = top - measuredHeight. Example: a part at (200,
        // 500) sized 80 by 60 gives x = 200 + 40 - 40 = 200 and y = 500 - 60 = 440.
        popupWindow.showAtLocation(view, 3, (location[0] + view.getWidth() / 2) - popupWidth / 2, (location[1]) - popupHeight);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reuses the lp object captured above, so any dismissal, including the one in
                // onStop, restores full opacity.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Sets this activity as listener on the sex tabs and change_icon, inflates the four diagrams
     * once and wires the part images in each. onClick tells parts apart only by view id.
     */
    public void into() {
        nan_sex.setOnClickListener(this);
        change.setOnClickListener(this);
        nv_sex.setOnClickListener(this);
        man_one = findViewById(R.id.man_one);
        list_name.add("头部");
        list_name.add("前胸");
        list_name.add("后背");
        list_name.add("生殖部位");
        list_name.add("臀部");
        list_name.add("腿部");
        list_name.add("手臂");
        list_name.add("颈部");
        list_name.add("腹部");
        list_name.add("腰");
        list_name.add("皮肤");
        // Inflated with no parent, so each stays detached until man_guge.addView. The same
        // instances are reused on every switch, which keeps the listeners set here.
        view = LayoutInflater.from(this).inflate(R.layout.back_man, null);
        view_wuman = LayoutInflater.from(this).inflate(R.layout.wuman_icon, null);
        view_wuman_back = LayoutInflater.from(this).inflate(R.layout.wuman_back, null);

        view_man = LayoutInflater.from(this).inflate(R.layout.man_ico, null);


        /**
         *
         * man_ico  男性前面
         */

        ImageView left_icon = (ImageView) view_man.findViewById(R.id.left_icon);
        ImageView head_icon = (ImageView) view_man.findViewById(R.id.head_icon);
        ImageView jin = (ImageView) view_man.findViewById(R.id.jin);
        ImageView xiong = (ImageView) view_man.findViewById(R.id.xiong);
        ImageView right_icon = (ImageView) view_man.findViewById(R.id.right_icon);
        ImageView fubu = (ImageView) view_man.findViewById(R.id.fubu);
        ImageView kucha = (ImageView) view_man.findViewById(R.id.kucha);
        left_aactive = (ImageView) view_man.findViewById(R.id.left_aactive);
        // left_aactive is kept as a field because its onClick case sets this background again.
        left_aactive.setBackgroundResource(R.drawable.limbs_left_ioc);
        ImageView right_active = (ImageView) view_man.findViewById(R.id.right_active);
        left_icon.setOnClickListener(this);
        head_icon.setOnClickListener(this);
        jin.setOnClickListener(this);
        xiong.setOnClickListener(this);
        right_icon.setOnClickListener(this);
        fubu.setOnClickListener(this);
        kucha.setOnClickListener(this);
        left_aactive.setOnClickListener(this);
        right_active.setOnClickListener(this);

        /**
         *
         * back _man  后面
         */

        ImageView back_haed_icon = (ImageView) view.findViewById(R.id.back_haed_icon);
        ImageView back_neck = (ImageView) view.findViewById(R.id.back_neck);
        ImageView hand_back = (ImageView) view.findViewById(R.id.hand_back);
        ImageView back_icon_s = (ImageView) view.findViewById(R.id.back_icon_s);
        ImageView back_icon_s1 = (ImageView) view.findViewById(R.id.back_icon_s1);
        ImageView back_lowewr_rigth = (ImageView) view.findViewById(R.id.back_lowewr_rigth);
        ImageView limbs_lge = (ImageView) view.findViewById(R.id.limbs_lge);
        ImageView lien_zou = (ImageView) view.findViewById(R.id.lien_zou);
        ImageView right_leg = (ImageView) view.findViewById(R.id.right_leg);
        back_haed_icon.setOnClickListener(this);
        back_neck.setOnClickListener(this);
        hand_back.setOnClickListener(this);
        back_icon_s.setOnClickListener(this);
        back_icon_s1.setOnClickListener(this);
        back_lowewr_rigth.setOnClickListener(this);
        limbs_lge.setOnClickListener(this);
        lien_zou.setOnClickListener(this);
        right_leg.setOnClickListener(this);

        /**
         *女生前面
         */

        ImageView wuman_head = (ImageView) view_wuman.findViewById(R.id.wuman_head);
        ImageView wuman_nack = (ImageView) view_wuman.findViewById(R.id.wuman_nack);
        ImageView wuman_hread = (ImageView) view_wuman.findViewById(R.id.wuman_hread);
        ImageView wuman_chest = (ImageView) view_wuman.findViewById(R.id.wuman_chest);
        ImageView wuman_sunt = (ImageView) view_wuman.findViewById(R.id.wuman_sunt);
        ImageView wuman_rigth_hread = (ImageView) view_wuman.findViewById(R.id.wuman_rigth_hread);
        ImageView wuman_abdomen = (ImageView) view_wuman.findViewById(R.id.wuman_abdomen);
        ImageView lest_tui = (ImageView) view_wuman.findViewById(R.id.lest_tui);
        ImageView wuman_lowerlimbsleft = (ImageView) view_wuman.findViewById(R.id.wuman_lowerlimbsleft);

        wuman_head.setOnClickListener(this);
        wuman_nack.setOnClickListener(this);
        wuman_hread.setOnClickListener(this);
        wuman_chest.setOnClickListener(this);
        wuman_rigth_hread.setOnClickListener(this);
        wuman_abdomen.setOnClickListener(this);
        wuman_sunt.setOnClickListener(this);
        lest_tui.setOnClickListener(this);
        wuman_lowerlimbsleft.setOnClickListener(this);


        /**
         *女生背面
         */

        ImageView wkao = (ImageView) view_wuman_back.findViewById(R.id.wkao);
        ImageView neck_d = (ImageView) view_wuman_back.findViewById(R.id.neck_d);
        ImageView back_d = (ImageView) view_wuman_back.findViewById(R.id.back_d);
        ImageView back_waist = (ImageView) view_wuman_back.findViewById(R.id.back_waist);
        ImageView examin_namecr = (ImageView) view_wuman_back.findViewById(R.id.examin_namecr);
        ImageView imageViewr = (ImageView) view_wuman_back.findViewById(R.id.imageViewr);
        ImageView imageViewl = (ImageView) view_wuman_back.findViewById(R.id.imageViewl);
        ImageView wuman_back_lowerlimbs_right = (ImageView) view_wuman_back.findViewById(R.id.wuman_back_lowerlimbs_right);
        ImageView wuman_back_lowerlimbs_left = (ImageView) view_wuman_back.findViewById(R.id.wuman_back_lowerlimbs_left);

        wkao.setOnClickListener(this);
        neck_d.setOnClickListener(this);
        back_d.setOnClickListener(this);
        back_waist.setOnClickListener(this);
        examin_namecr.setOnClickListener(this);
        imageViewr.setOnClickListener(this);
        wuman_back_lowerlimbs_right.setOnClickListener(this);
        wuman_back_lowerlimbs_left.setOnClickListener(this);
        imageViewl.setOnClickListener(this);

    }

    @Override
    protected void onStop() {
        // Dismissing here fires the popup's dismiss listener, which restores window opacity before
        // the activity stops.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onStop();
    }

    /**
     * Adapter over the list given to its constructor. Each entry becomes one item_department row
     * showing getNamme(), and a null list counts as zero rows.
     */
    class Popu_list extends BaseAdapter {

        private IntelligenceBean2 intelligenceBean2;
        private List<IntelligenceBean2> list_name2;

        public Popu_list(List<IntelligenceBean2> list_name2) {
            this.list_name2 = list_name2;
        }

        @Override
        public int getCount() {
            return list_name2 == null ? 0 : list_name2.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than an item; the item click handler reads
            // list_name2 directly instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(IntelligentguideActivity.this).inflate(R.layout.item_department, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            Log.e("--------", "getView: " + list_name2.size());
            // The field only carries the current entry for this call's text; nothing else reads
            // it.
            intelligenceBean2 = list_name2.get(position);
            tv.setText(intelligenceBean2.getNamme());
            return view;
        }
    }
}
