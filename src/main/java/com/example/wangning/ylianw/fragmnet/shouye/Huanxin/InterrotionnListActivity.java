/*
 * Shows a paged grid of online-consultation doctors, which can be narrowed by hospital and
 * department through a popup or by a name search, and reloaded by pull-to-refresh. onCreate
 * fetches the hospital and department lists, and that request's success handler asks for page 1 of
 * all doctors. Each doctor response appends its entries to ContactsList, which the grid adapter
 * wraps. Every new query clears that list and records curHospid, curDeptid and curSearch, so a
 * footer pull asks for the next page with the same filters. Tapping a doctor posts its DataBean as
 * a sticky EventBus event, then starts the next screen.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.OnlineOnterrtionAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.OnlininterrogtionBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.myview.Backview;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.PullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.exceptions.EMServiceNotReadyException;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterrotionnListActivity extends BaseActivity implements View.OnClickListener,PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    private GridView mGridView;
    private List<OnlininterrogtionBean> list=new ArrayList<>();
    private List<EaseBaseFragment>fragments=new ArrayList<>();
    private TextView screen_textview;
    private EditText editText;
    private RelativeLayout back;
    /**
     * Static, so it is shared by every instance. It holds the last row tapped in either popup list
     * and is what gets passed to sendInfo.
     */
    public static int mPosition;
    /**
     * HOSPID picked in the popup. onClick resets it to null before the popup opens, and Sure falls
     * back to the first hospital when it is still empty.
     */
    private String DCName;
    /**
     * DEPTID picked in the popup. It is reset and defaulted the same way as DCName, using the
     * first department.
     */
    private String DPName;
    /**
     * Doctors accumulated across all loaded pages for the current query. Grid positions index
     * straight into it in both click handlers, so it must stay in the same order as the adapter's
     * rows.
     */
    private List<OnlininterrogtionBean.DataBean> ContactsList = new ArrayList<>();
    private OnlineOnterrtionAdpter onlineOnterrtionAdpter;
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it. This
     * activity field is initialised on the main thread, so messages run on the UI thread.
     */
    private Handler handler = new Handler() {
        // Message 1 comes only from the popup's Sure button. Any other what value is ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The old results are cleared and the grid is refreshed before the request, so
                    // the filtered page replaces the old list instead of appending to it.
                    ContactsList.clear();
                    if (onlineOnterrtionAdpter != null) {
                        onlineOnterrtionAdpter.notifyDataSetChanged();
                    }
                    // Records the filter so that onFooterRefresh requests later pages of this same
                    // hospital and department.
                    curHospid = DCName;
                    curDeptid = DPName;
                    curSearch = "";
                    mypages = 1;
                    // Page "1" is passed literally, which matches mypages having just been reset
                    // to 1.
                    APP_N_DR_GET_APP(DCName,DPName,"","1");

                    Log.e("医院科室", "onClick: "+ DCName + "---------" +DPName );

                    break;
                default:
                    break;
            }
        }
    };
    private PullToRefreshView mPullToRefreshView;
    /**
     * Username that voice and video use as the call target.
     */
    private String uerName0 ="1234567890";
    private final String getUerName = "123456789";
    private ImageView shouye_sousuo1;
    /**
     * hospid, HOSPNM, DEPTID and DEPTNAME are overwritten for each parsed row, so after parsing
     * they hold only the last row's values.
     */
    private String hospid;
    private String HOSPNM;
    private String DEPTID;
    private String DEPTNAME;
    /**
     * Hospital entries (HOSPID, HOSPNM) from APP_N_HOSPANDDEPT_GET. They back the left list of the
     * popup.
     */
    private List<doctorbean> doctorbeenlist = new ArrayList<doctorbean>();
    /**
     * Department entries (DEPTID, DEPTNAME). They back the second list of the popup.
     */
    private List<departmentbean> departmentbeanlist=new ArrayList<departmentbean>();
    /**
     * Confirm button of the most recently opened popup.
     */
    private View Sure;
    /**
     * Next page index for the current list; starts at 1 and is reset to 1 on pull-down refresh,
     * filter and search.
     */
    private int mypages=1;
    /**
     * Filters of the listing currently shown. An empty string means no filter. The search sets
     * only curSearch, and the popup sets only the hospital and department.
     */
    private String curHospid = "";
    private String curDeptid = "";
    private String curSearch = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interrotionn_list);
        ExitApplication.getInstance().addActivity(this);
        inintView();
        // The doctor list loads only from this request's success handler. If the request fails, no
        // doctors are requested at start.
        APP_N_HOSPANDDEPT_GET();     //   初始化参数
        // Pull listeners are always attached; the last-updated time is set only if the network
        // was available at creation.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        // Both pull directions call back into this activity, with the header pull first and the
        // footer pull after it.
        mPullToRefreshView.setOnFooterRefreshListener(this);
        if (NetworkUtils.isNetworkAvailable(InterrotionnListActivity.this)) {
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());
        }
    }

    /***
     * 获取问诊医院科室
     */

    private void APP_N_HOSPANDDEPT_GET() {
        // Request envelope: method name, syssource 2, timestamp taken from configureBean.jkid,
        // user id, appsource "1" and an empty data field. APP_N_DR_GET_APP reuses the same
        // envelope with a nested data map.
        Map<String, Object> params = new HashMap<>();
        params.put("method", "APP_N_HOSPANDDEPT_GET");
        params.put("syssource", 2);
        params.put("timestamp", configureBean.jkid);
        params.put("userid", configureBean.useid);
        params.put("appsource", "1");
        params.put("data", "");

        HttpUtils.post1(configureBean.YLWIP, params, "APP_N_HOSPANDDEPT_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("在线问诊获取问诊医院、科室", "success: " + json.toString());
                InterrotionnListActivity.this.progressCancel();

                try {
                    // HOSP and DEPT are both read before either loop runs. If the response has no
                    // DEPT array, the JSONException skips both loops and neither list gets any
                    // entries.
                    JSONObject jsonObject = new JSONObject(json.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray hosp = data.getJSONArray("HOSP");
                    JSONArray dept = data.getJSONArray("DEPT");
                    // Each success appends to the lists without clearing them. This method is
                    // called only from onCreate, so entries are added once for each activity
                    // instance.
                    for (int i = 0; i < hosp.length(); i++) {
                         hospid = hosp.getJSONObject(i).getString("HOSPID");
                     HOSPNM = hosp.getJSONObject(i).getString("HOSPNM");
                        doctorbean doctorbean = new doctorbean();
                        doctorbean.setHOSPID(hospid);
                        doctorbean.setHOSPNM(HOSPNM);
                        doctorbeenlist.add(doctorbean);
                    }
                    for (int i = 0; i < dept.length(); i++) {
                         DEPTID = dept.getJSONObject(i).getString("DEPTID");
                         DEPTNAME = dept.getJSONObject(i).getString("DEPTNAME");
                        departmentbean departmentbean = new departmentbean();
                        departmentbean.setDEPTID(DEPTID);
                        departmentbean.setDEPTNAME(DEPTNAME);
                        departmentbeanlist.add(departmentbean);
                        }
                    } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try/catch whatever the parse outcome, so a malformed response
                // still starts the unfiltered doctor load. mypages is 1 at this point, and the
                // empty filters match the initial cur* values.
                APP_N_DR_GET_APP("","","",mypages+"");
            }
            @Override
            public void fail() {
            }
        });
    }

    /***
     * 获取在线问诊医生列表
     */
    private void APP_N_DR_GET_APP(String hospid, String deptid, String searchname, String mymage) {
        // Inner data map: hospital, department, search name, page index as a string and a fixed
        // page size of 20. For example, the second footer pull after a filter sends PAGEINDEX "3"
        // with that filter's HOSPID and DEPTID.
        Map<String, Object> params = new HashMap<>();
        params.put("HOSPID", hospid);
        params.put("DEPTID", deptid);
        params.put("SEARCHNAME", searchname);
        params.put("PAGEINDEX", mymage);
        params.put("PAGESIZE", "20");
        params.put("USERID", configureBean.useid);
        // The outer envelope carries the same fields as the hospital request, with the filter map
        // nested under "data".
        Map<String, Object> param = new HashMap<>();
        param.put("method", "APP_N_DR_GET_APP");
        param.put("syssource", 2);
        param.put("timestamp", configureBean.jkid);
        param.put("userid", configureBean.useid);
        param.put("appsource", "1");
        param.put("data", params);
        HttpUtils.post1(configureBean.YLWIP, param, "APP_N_DR_GET_APP", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("在线问诊获取问诊医生列表", "success: " + json.toString());
                try {
                    JSONObject mdata=new JSONObject(json.toString());
                    // If data is missing or not an array, getJSONArray throws. The catch below
                    // logs it and adds nothing.
                    JSONArray data = mdata.getJSONArray("data");
                    // An empty page adds nothing and does not touch the adapter. A footer pull
                    // past the last page therefore leaves the grid unchanged, even though mypages
                    // has already been incremented.
                    if (data.length() > 0) {
                        Gson gson = new Gson();
                        OnlininterrogtionBean users1 = gson.fromJson(json.toString(), OnlininterrogtionBean.class);
                        JsonParser jsonParser = new JsonParser();
                        JsonObject jsonObject = jsonParser.parse(json.toString()).getAsJsonObject();
                        JsonArray  jsonArray=jsonObject.getAsJsonArray("data");
                            // Each array element is converted on its own into a DataBean and
                            // appended in response order after the entries already loaded.
                            for (int i = 0; i < jsonArray.size(); i++) {
                            JsonElement jsonarr=jsonArray.get(i);
                                OnlininterrogtionBean.DataBean databen = gson.fromJson(jsonarr, OnlininterrogtionBean.DataBean.class);
                            ContactsList.add(databen);
                        }
                        // The adapter is created on the first non-empty response; it wraps
                        // ContactsList, so earlier pages stay visible.
                        if (onlineOnterrtionAdpter == null) {
                        onlineOnterrtionAdpter = new OnlineOnterrtionAdpter(InterrotionnListActivity.this, ContactsList,new OnlineOnterrtionAdpter.phoneCallbackView() {
                            @Override
                            public void phone(View view, String name, int postion, int tab) {
                                // postion indexes ContactsList, so it is valid only while the list
                                // matches the adapter's rows.
                                OnlininterrogtionBean.DataBean dataBean = ContactsList.get(postion);
                                EventBus.getDefault().postSticky(dataBean); // 发送dataBean给Phone_InteerogationActivity界面
                                // The sticky event is posted before the screen starts, so the
                                // event is already waiting when the screen registers. tab travels
                                // as a string extra.
                                Intent intentphone =new Intent(InterrotionnListActivity.this,Phone_InteerogationActivity.class);
                                intentphone.putExtra("tab",tab+"");
                                startActivity(intentphone);
                            }
                        });
                        mGridView.setAdapter(onlineOnterrtionAdpter);
                        }
                        // Runs on every non-empty page, including the first, after the appends.
                        onlineOnterrtionAdpter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail() {
            }
        });
    }


    private void inintView() {
        // View lookups. These must run before onCreate attaches the pull listeners to
        // mPullToRefreshView.
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        shouye_sousuo1 = (ImageView) findViewById(R.id.shouye_sousuo1);
         shouye_sousuo1.setOnClickListener(this);
        screen_textview = (TextView) findViewById(R.id.screen_textview);
        screen_textview.setOnClickListener(this);
        mGridView = (GridView) findViewById(R.id.MyHealth_gridview);
        editText = (EditText) findViewById(R.id.MyHealth_jibingku2_EditText);
        back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        // The Backview is placed into the back container. Its LinearLayout logs out of the
        // EMClient session before closing this screen.
        Backview backview = new Backview(this);
        LinearLayout myback =(LinearLayout)backview.findViewById(R.id.LinearLayout);

        myback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EMClient.getInstance().logout(true);
                finish();
            }
        });

        back.addView(backview);
        // The position maps into ContactsList. The sticky DataBean is what doctordetailes_activity
        // receives.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                OnlininterrogtionBean.DataBean dataBean =ContactsList.get(position);
                EventBus.getDefault().postSticky(dataBean);
                Intent intent=new Intent(InterrotionnListActivity.this,doctordetailes_activity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * After a 3000 ms delay, the spinner is finished and the next page is requested. For example,
     * after a search that loaded page 1, the first footer pull asks for page 2 with the same
     * curSearch.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                mypages=mypages+1;
                // Footer paging repeats the filters of the last popup filter or search.
                APP_N_DR_GET_APP(curHospid,curDeptid,curSearch,mypages+"");
            }
        }, 3000);
    }

    /**
     * After a 3000 ms delay, the header is finished with a timestamp label, then finished again
     * with no label. The list, the filters and the page counter are then reset to an unfiltered
     * page 1.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("------" + Calendar.getInstance().getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                ContactsList.clear();
                if (onlineOnterrtionAdpter != null) {
                    onlineOnterrtionAdpter.notifyDataSetChanged();
                }
                curHospid = "";
                curDeptid = "";
                curSearch = "";
                // Passes "1" literally, so setting mypages on the next line instead of before
                // changes nothing in the request.
                APP_N_DR_GET_APP("","","","1");
                mypages=1;
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity registration made in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }


    /**
     * Starts an outgoing voice call screen, with isComingCall false, addressed to uerName0.
     */
    private void voice() {
        Intent intent = new Intent(InterrotionnListActivity.this, VoiceCallActivity.class);
        intent.putExtra("username", uerName0);
        intent.putExtra("isComingCall", false);
        startActivity(intent);
    }


    private void video(){
        Log.e("0000000000000", "call: 几百年了哈哈哈哈" );
        try {
            // If the call service is not ready, makeVideoCall throws and the catch logs it, so
            // VideoChatActivity is not started.
            EMClient.getInstance().callManager().makeVideoCall(uerName0);
            Intent intent = new Intent(InterrotionnListActivity.this,VideoChatActivity.class);
            startActivity(intent);
        } catch (EMServiceNotReadyException e) {
            e.printStackTrace();
            Log.e("yufs", "视频拨打失败："+e.toString());
        }
    }

    private void voice1() {

    }

    /*
    *科室、医院
    */
    private void showPopwindow(View v) {
        // Each open inflates a fresh popup and builds new adapters over the shared hospital and
        // department lists.
        View view = getLayoutInflater().inflate(R.layout.onlinelistview_papa, null);
        final ListView doctorlistview = (ListView) view.findViewById(R.id.shoye_listview);
        final ListView Departmentlistview = (ListView) view.findViewById(R.id.keishi_listview);
         Sure=view.findViewById(R.id.sure);
        final doctorAdpter doctorAdpter1 = new doctorAdpter(InterrotionnListActivity.this, doctorbeenlist);
        doctorlistview.setAdapter( doctorAdpter1);
        doctorAdpter1.notifyDataSetChanged();
        // mSelect is static and keeps its value between opens. Resetting it to 0 makes the
        // highlight match the first-row default that Sure applies, because onClick cleared DCName
        // and DPName before opening.
        doctorAdpter1.changeSelected(0);

        DepartmentAdpter departmentAdpter = new DepartmentAdpter(InterrotionnListActivity.this, departmentbeanlist);
        Departmentlistview.setAdapter(departmentAdpter);
        departmentAdpter.notifyDataSetChanged();
        departmentAdpter.changeSelected(0);

        doctorlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mPosition and sendInfo are shared by both lists, so the callback receives a row
                // number without saying which list it came from.
                mPosition = position;
                doctorAdpter1.notifyDataSetChanged();
                doctorAdpter1.changeSelected(position);
                if (sendInfo != null) {
                    sendInfo.sendLocation(mPosition);
                }
                DCName=null;
                // Only the hospital id is kept. The tapped row's name is shown but not stored.
                DCName=doctorbeenlist.get(position).getHOSPID();
            }
        });
        Departmentlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPosition = position;
                departmentAdpter.notifyDataSetChanged();
                departmentAdpter.changeSelected(position);
                if (sendInfo != null) {
                    sendInfo.sendLocation(mPosition);
                }
                DPName=null;
                // Only the department id is kept for the request.
                DPName=departmentbeanlist.get(position).getDEPTID();
            }
        });
        // Full-screen popup. Making it focusable lets it take touch and key input away from the
        // activity while it is shown.
        PopupWindow window = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any selection left empty defaults to the first entry. For example, if the user
                // taps only department row 2 and confirms, the request uses the first hospital's
                // HOSPID with row 2's DEPTID. If a list is empty, the value stays null.
                if (TextUtils.isEmpty(DCName)) {
                    if (doctorbeenlist.size() > 0) {
                        DCName = doctorbeenlist.get(0).getHOSPID();
                    }
                }

                if (TextUtils.isEmpty(DPName)) {
                    if (departmentbeanlist.size() > 0) {
                        DPName = departmentbeanlist.get(0).getDEPTID();
                    }
                }

                // The handler runs the request on a later main-looper pass, after this click
                // handler has returned and the popup has been dismissed.
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = list;
                handler.sendMessage(message);
                window.dismiss();
            }
        });
        // Anchored to the filter view's window at the bottom with no offset.
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The filter button clears the previous popup choices so that Sure applies its defaults
     * afresh. The search button hides the keyboard and starts a name-only search.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.screen_textview:
                DPName = null;
                DCName = null;
                showPopwindow(screen_textview);
                break;
            case R.id.shouye_sousuo1:
                //点击搜索,关闭键盘
                InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when a focused view exists and has a window token.
                // Otherwise this step is skipped.
                if (imm.isActive()&&getCurrentFocus()!=null){
                    if (getCurrentFocus().getWindowToken()!=null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // A search clears the loaded doctors and the hospital and department filters, so
                // the search text is the only filter. It restarts at page 1, and footer pulls keep
                // that text.
                ContactsList.clear();
                if (onlineOnterrtionAdpter != null) {
                    onlineOnterrtionAdpter.notifyDataSetChanged();
                }
                curHospid = "";
                curDeptid = "";
                curSearch = editText.getText().toString();
                mypages = 1;
                APP_N_DR_GET_APP("","",curSearch,"1");
                break;
        }
    }

    /**
     * Callback that receives the row position tapped in either popup list.
     */
    public interface SendInfo {
        void sendLocation(int position);
    }


    /**
     * Null until setSendInfo is called. Both popup listeners check for null before calling it.
     */
    public SendInfo sendInfo;


    public void setSendInfo(SendInfo sendInfo) {
        this.sendInfo = sendInfo;
    }



    /**
     * Adapter for the hospital list in the popup. It styles the row at mSelect as selected and
     * every other row as unselected.
     */
    static class doctorAdpter extends BaseAdapter {
        private Context context;
        private List<doctorbean> list = new ArrayList<doctorbean>();
        /**
         * Static, so every doctorAdpter instance shares one selection, and the value survives
         * closing and reopening the popup.
         */
        public   static int mSelect = 0;   //用于记录用户选择的变量
        /**刷新listview和TextVie的颜色*/

        public  void  changeSelected(int positon) {
            // Repeating the current position does nothing, so no redraw is triggered.
            if (positon != mSelect) {
                    mSelect = positon;
                    notifyDataSetChanged();
            }
        }

        public doctorAdpter(Context context, List<doctorbean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder is allocated on each call, but for a recycled row it is replaced by the
            // holder stored in the tag.
            ViewHolder viewHolder = new ViewHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.onlinelistview_papa_item,null);
                viewHolder.tv = (TextView) convertView.findViewById(R.id.shouye_zhengzuangliebiao_textview);
                viewHolder.view = convertView.findViewById(R.id.view);
                viewHolder.RelativeLayout_white = (RelativeLayout)convertView.findViewById(R.id.RelativeLayout_white);
                // Sets the base grey background at inflation. The branches below overwrite it for
                // each row state.
                viewHolder.RelativeLayout_white.setBackgroundColor(Color.argb(255, 245, 245, 245));
                viewHolder.imageView = (ImageView)convertView.findViewById(R.id.onlinetriangle);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv.setText(list.get(position).getHOSPNM());
            // The selected row hides the child with id view, shows the triangle image and turns
            // the text blue on white. The other branch sets all four properties back, so a
            // recycled row never keeps a previous row's selected look.
            if (position == mSelect) {
                viewHolder.view.setVisibility(View.GONE);
                convertView.setBackgroundResource(R.drawable.aa);
                viewHolder.tv.setTextColor(Color.rgb(84,145,255));
                viewHolder.imageView.setVisibility(View.VISIBLE);
                viewHolder.RelativeLayout_white.setBackgroundColor(Color.argb(255, 255, 255, 255));
            } else {
                convertView.setBackgroundColor(Color.parseColor("#f4f4f4"));
                viewHolder.tv.setTextColor(Color.GRAY);
                viewHolder.view.setVisibility(View.VISIBLE);
                viewHolder.imageView.setVisibility(View.GONE);
                viewHolder.RelativeLayout_white.setBackgroundColor(Color.argb(255, 245, 245, 245));
            }
            return convertView;
        }

        private static class ViewHolder {
            TextView tv;
            View view;
            RelativeLayout  RelativeLayout_white;
            ImageView imageView;
        }
    }

    /**
     * Adapter for the department list. It uses the same item layout as doctorAdpter but styles
     * only the text, the child with id view and the row background.
     */
    static class DepartmentAdpter extends BaseAdapter {
        private Context context;
        private List<departmentbean> list = new ArrayList<departmentbean>();
        /**
         * A separate static selection from doctorAdpter's, so each list keeps its own highlighted
         * row across popup opens.
         */
        public   static int mSelect = 0;   //用于记录用户选择的变量
        /**刷新listview和TextVie的颜色*/

        public  void  changeSelected(int positon) {
            // Redraws only when the position actually changes.
            if (positon != mSelect) {
                    mSelect = positon;
                    notifyDataSetChanged();
            }
        }

        public DepartmentAdpter(Context context, List<departmentbean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = new ViewHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.onlinelistview_papa_item,null);
                viewHolder.tv = (TextView) convertView.findViewById(R.id.shouye_zhengzuangliebiao_textview);
                viewHolder.view = convertView.findViewById(R.id.view);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv.setText(list.get(position).getDEPTNAME());
            // The selected row hides the child with id view and turns the text blue. Unselected
            // rows get grey text on the #f4f4f4 background with the view visible.
            if (position == mSelect) {
                viewHolder.view.setVisibility(View.GONE);
                convertView.setBackgroundResource(R.drawable.aa);
                viewHolder.tv.setTextColor(Color.rgb(84,145,255));
            } else {
                convertView.setBackgroundColor(Color.parseColor("#f4f4f4"));
                viewHolder.tv.setTextColor(Color.GRAY);
                viewHolder.view.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        private static class ViewHolder {
            TextView tv;
            View view;
        }
    }




}
