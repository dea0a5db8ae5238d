/*
 * Lists a hospital's departments and reports selections to listeners. onCreate stores the hospital
 * id from the intent, places a YixuankeshiFragment in the container, then requests the department
 * list. The reply fills list1 with one entry per department and flattens every department's LIST
 * into listdata. It then builds the adapter with the first row selected and, when SendInfo1 is
 * set, passes it the first LIST entry's name. Clicking a row records the position in the static
 * mPosition, highlights it through the adapter and passes the index to SendInfo.
 */
package com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.YixuankeshiFragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.YiyuankeshiAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.KeshiBeanfragment;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.githang.statusbar.StatusBarCompat;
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

/*
* 医院科室
* */
public class YiyuankehsiActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout back;
    private ListView listView;
    private YiyuankeshiAdpter adapter;
    //记录当前 Item的位置
    public static int mPosition;
    private YixuankeshiFragment myFragment;
    /**
     * Child entries of all departments, in department order and then LIST order; entries are
     * appended and never cleared.
     */
    private ArrayList<KeshiBeanfragment.DataBean.LISTBean> listdata = new ArrayList<>();
    /**
     * Holds one entry per element of the reply's data array; these are the rows the adapter shows.
     */
    private ArrayList<KeshiBeanfragment.DataBean> list1 = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private KeshiBeanfragment keshiBeanfragment;
    private KeshiBeanfragment.DataBean listBean1;
    protected Dialog mDialog;
    // 医院 id
    private String hospid;
    private LinearLayout linearLayout;
    // 接口回调
    public SendInfo sendInfo;
    public SendInfo1 sendInfo1;
    @Override
    protected void onRestart() {
        super.onRestart();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouye_yiyuankeshi);
        StatusBarCompat.setStatusBarColor(this, Color.argb(255, 68, 141, 227), true);
        ExitApplication.getInstance().addActivity(this);
        hospid = getIntent().getStringExtra("HOSPID");
        // Stored in the shared static configureBean field as well as in hospid.
        configureBean.Hospid=hospid;
        // The view setup must come first, because the reply handler uses listView, which initView
        // assigns.
        initView();
        initdata1();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }
    // 获取科室列表
    private void initdata1() {
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        // A null or empty id leaves HOSPID out of the request body instead of sending an empty
        // value.
        if (hospid != null && hospid.length() > 0) {
            map_login2.put("HOSPID", hospid);
        }
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_N_DEPT_LIST_GET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp",configureBean.jkid);
        ha.put("userid",configureBean.useid);
        ha.put("appsource","1");
        HttpUtils.post1(configureBean.YLWIP,ha,"APP_N_DEPT_LIST_GET", new SimpleCallback(this
        ) {
            @Override
            public void success(JSONObject json) {
                Log.e("HealthFragment", "success: " +json.toString() );
                progressCancel();
                try {
                    JSONObject jsonObject1 = new JSONObject(json.toString());
                    // getJSONArray throws JSONException if data is absent or not an array, so the
                    // null check below always passes and a malformed reply ends in the catch.
                    JSONArray data = jsonObject1.getJSONArray("data");
                    if (data != null) {
                        if (json != null) {
                            Gson gson = new Gson();
                            keshiBeanfragment = gson.fromJson(json.toString(), KeshiBeanfragment.class);
                            // 要获取LIST的值
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                            if (jsonArray.size() > 0) {
                                // Each element is decoded twice: once as a whole DataBean for
                                // list1, and once for its LIST children into listdata. For
                                // example, department A with LIST [a1, a2] and department B with
                                // LIST [b1] give list1 = [A, B] and listdata = [a1, a2, b1].
                                for (int i = 0; i < jsonArray.size();i++) {
                                    JsonElement el = jsonArray.get(i);
                                    listBean1 =gson.fromJson(el, KeshiBeanfragment.DataBean.class);
                                    list1.add(listBean1);
                                    JsonObject asJsonObject = el.getAsJsonObject();
                                    // The LIST arrays of all departments are flattened in order
                                    // into listdata. An element without a LIST array is skipped.
                                    JsonArray list = asJsonObject.has("LIST") && asJsonObject.get("LIST").isJsonArray() ? asJsonObject.getAsJsonArray("LIST") : null;
                                    if (list != null && list.size() >0) {
                                        for (int j =0; j< list.size(); j++) {
                                            JsonElement jsonElement = list.get(j);
                                            KeshiBeanfragment.DataBean.LISTBean listBean = gson.fromJson(jsonElement, KeshiBeanfragment.DataBean.LISTBean.class);
                                            listdata.add(listBean);
                                        }
                                    }
                                }
                            }
                            // With the example above, sendInfo1 receives the NAME of a1 and the
                            // hospital id. Nothing is sent when no department has LIST entries.
                            if (sendInfo1!=null && !listdata.isEmpty()){
                                sendInfo1.sendLocation(listdata.get(0).getNAME(),hospid);
                            }
                            //默认选中第一个科室
                            adapter = new YiyuankeshiAdpter(YiyuankehsiActivity.this,list1);
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            adapter.changeSelected(0);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }
    @Override
    public  Dialog prepareDialog(Context context, final String msg) {
        View v = LayoutInflater.from(context).inflate(R.layout.progress_custom, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        // The image resource must resolve to an AnimationDrawable, or the cast below throws
        // ClassCastException.
        spaceshipImage.setImageResource(R.drawable.login_d);
        // 获取ImageView上的动画背景
        AnimationDrawable animationDrawable = (AnimationDrawable) spaceshipImage.getDrawable();
        // 开始播放动画
        animationDrawable.start();
        tipTextView.setText(msg);// 设置加载信息
        // Only the inner dialog_view layout is set as content, sized to fill the dialog.
        Dialog loadingDialog = new Dialog(context,R.style.loading_dialog);
        loadingDialog.setCancelable(true);// false不可以用"返回键"取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;
    }
    @Override
    public  void progress(Context context) {
        // Each call closes any previous dialog before replacing mDialog with a new one.
        progressCancel();
        mDialog = prepareDialog(context, "");
        mDialog.show();
    }
    @Override
    public  void progress(Context context, String msg) {
        // Works the same as the one-argument form but shows msg under the animation.
        progressCancel();
        mDialog = prepareDialog(context, msg);
        mDialog.show();
    }

    @Override
    public void progressCancel() {
        // Does nothing before the first progress call, while mDialog is still null.
        if (mDialog != null) {
            mDialog.cancel();
        }
    }
    private void initView() {
        linearLayout = (LinearLayout) findViewById(R.id.LinearLayout1);
        listView = (ListView) findViewById(R.id.shoye_listview);
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        back.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the adapter refresh and the SendInfo call, so anything reading
                // mPosition during them already sees the new row.
                mPosition = position;
                // 点击后让Adapter调用notifyDataSetChanged()
                adapter.notifyDataSetChanged();
                adapter.changeSelected(position);// 刷新
                if (sendInfo != null){
                    sendInfo.sendLocation(mPosition);
                }
            }
        });
        // FragmentManager：Fragment管理器和Activity通讯的工具 碎片管理器
        myFragment = new YixuankeshiFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // 参数 父容器的ID
        fragmentTransaction.replace(R.id.fragment_container,myFragment);
        Bundle bundle = new Bundle();
        bundle.putInt("MyFragment",0);
        // Both lists are still empty here; they are filled only by the department reply that
        // initdata1 requests after initView returns.
        bundle.putParcelableArrayList("list1",list1);
        bundle.putParcelableArrayList("listdata",listdata);
        myFragment.setArguments(bundle);
        // 提交一个事物： 经常在Activity onPause  onStop之前提交事务 不然会报错
        fragmentTransaction.commit();
    }
    // 点击事件
    @Override
    public void onClick(View v) {
        // Only the back area is handled; other ids reach default and do nothing.
        switch (v.getId()){
            case R.id.LinearLayout:
                finish();
                break;
            default:
                break;
        }
    }
    // 接口回调
    public interface SendInfo {
        /**
         * Receives the clicked row index.
         */
        void sendLocation(int str);
    }
    public interface SendInfo1 {
        /**
         * Receives the NAME of the first flattened LIST entry and the hospital id after the
         * department reply.
         */
        void sendLocation(String title,String hospid);
    }
    public void setSendInfo(SendInfo sendInfo) {
        this.sendInfo = sendInfo;
    }
    public void setSendInfo1(SendInfo1 sendInfo1) {
        this.sendInfo1 = sendInfo1;
    }

}
