/*
 * Lists the current user's consultation orders of one ASKTYPE in a pull-to-refresh ListView, video
 * ("1") by default. onCreateView wires the refresh listeners and loads page 1. After a 3000 ms
 * delay, pulling the header reloads page 1 and pulling the footer asks for the next page.
 * APP_N_ONLINE_GET_APP posts the paged request; a non-empty "data" array rebuilds lists and
 * installs a new adapter, while an empty one shows the empty-state view and steps mpage back. Each
 * row derives its status and action button from ORDERFLAG, JSFLAG and USEFLAG. Tapping a row posts
 * the order as a sticky event and opens interrogtiondetailActivity, which picks it up when it
 * registers.
 */
package com.example.wangning.ylianw.fragmnet.wode.InterrogationRecord;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.APP_N_ONLINE_GET_APPBean;
import com.example.wangning.ylianw.bean.shouye.ImaportantBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.fragmnet.shouye.Huanxin.ChatActivity;
import com.example.wangning.ylianw.myview.PullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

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

/**
 * 视频问诊
 */

public class videoFragmnet extends BSFfragment implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {


    private View inflate;
    private ListView listView;
    private LinearLayout nulllinearlayout;
    private TextView null_date_tv;
    /**
     * Holds only the rows of the latest non-empty response, because it is cleared before each
     * parse. A footer load of page 2 therefore replaces page 1's rows instead of adding to them.
     */
    private List<APP_N_ONLINE_GET_APPBean.DataBean> lists = new ArrayList<APP_N_ONLINE_GET_APPBean.DataBean>();
    private PullToRefreshView mPullToRefreshView;
    /**
     * Page last asked for by a footer pull, starting at 1. A header pull resets it to 1, and an
     * empty reply for any page after the first lowers it by one.
     */
    private int mpage = 1;
    private ListViewAdapter adapter;
    private SwipeMenuLayout swipeMenuLayout;
    /**
     * Rebuilt on every row bind in convert and shared by all rows' avatar loads.
     */
    private DisplayImageOptions options;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_video_fragmnet, container, false);
        //拿到listview
        listView = (ListView) inflate.findViewById(R.id.listView);
        //上拉下拉刷新View
        mPullToRefreshView = (PullToRefreshView) inflate.findViewById(R.id.main_pull_refresh_view);
        // Refresh listeners are always attached; the last-updated time is set only if the
        // network is up when the view is created.
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        if (networkAvailable == true) {
            // Date.toLocaleString gives the device-locale form of the current time; without a
            // network the header keeps whatever text it had.
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());

        }
        //拿到线性布局
        nulllinearlayout = (LinearLayout) inflate.findViewById(R.id.nulllinearlayout);
        //拿到数据为空提示
        null_date_tv = (TextView) inflate.findViewById(R.id.null_date_tv);
        //查询问诊记录
        APP_N_ONLINE_GET_APP(1);
        //返回View对象
        return inflate;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The 3000 ms delay lets the footer animation show before the request. The page number is
        // raised inside the runnable, so two quick pulls raise it twice.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                // Incremented before the request; if page 3 returns empty, mpage goes back to 2
                // and the next pull asks for 3 again.
                mpage = mpage + 1;
                APP_N_ONLINE_GET_APP(mpage);
            }
        }, 3000);
    }

    @Override
    public void onHeaderRefresh(final PullToRefreshView view) {
        // After the delay this ends the refresh animation and reloads page 1. Resetting mpage
        // after the call is harmless, because the response handler tests its own page argument,
        // not mpage.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("------" + Calendar.getInstance().getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                APP_N_ONLINE_GET_APP(1);
                mpage = 1;
            }
        }, 3000);
    }

    @Override
    public void onClick(View v) {

    }

    /** ASKTYPE of the listed orders: "1" video; phoneFragment and pictureFragment override it. */
    protected String askType() {
        return "1";
    }

    /**
     * Builds the request envelope with the paging arguments inside "data". ASKTYPE comes from
     * askType() and PAGESIZE "10" is fixed, so each page holds at most 10 orders.
     */
    private void APP_N_ONLINE_GET_APP(final int page) {
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("ASKTYPE", askType());
        map_login2.put("USERID", configureBean.useid);
        // Sent as text, so page 2 becomes "2"; the other envelope values come from configureBean
        // and the fixed literals here.
        map_login2.put("PAGEINDEX", page + "");
        map_login2.put("PAGESIZE", "10");
        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_N_ONLINE_GET_APP");
        request.put("syssource", 2);
        request.put("timestamp", configureBean.jkid);
        request.put("userid", configureBean.useid);
        request.put("appsource", "1");
        request.put("data", map_login2);
        // fail() is empty. After a failed footer load, mpage keeps the value it was raised to and
        // the list stays as it was, so the next pull skips ahead one page.
        HttpUtils.post1(configureBean.YLWIP, request, "APP_N_ONLINE_GET_APP", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                Log.e("获取问诊订单列表", "success: " + json.toString());
                JSONObject jsonObject = null;
                try {
                    // The reply is copied into a fresh org.json object. A missing or non-array
                    // "data" throws JSONException, which is caught at the end, leaving the list
                    // and mpage unchanged.
                    jsonObject = new JSONObject(json.toString());
                    //拿到数组，判断是否有数据
                    JSONArray data1 = jsonObject.getJSONArray("data");
                    // A reply with rows hides the empty-state layout before the rows are parsed,
                    // so it disappears once data arrives after an empty result.
                    if (data1.length() > 0) {
                        nulllinearlayout.setVisibility(View.GONE);
                        if (json.toString() != null) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), ImaportantBean.class);
                            //正常解析
                            JsonParser parser = new JsonParser();
                            // The same text is parsed again with Gson's tree parser, so each
                            // element of "data" can be mapped to a DataBean in array order.
                            JsonObject jsonObjectt = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray asJsonArray = jsonObjectt.getAsJsonArray("data");
                            // 循环遍历，转换
                            //先清空集合
                            lists.clear();
                            if (asJsonArray.size() > 0) {
                                for (int i = 0; i < asJsonArray.size(); i++) {
                                    JsonElement el = asJsonArray.get(i);
                                    APP_N_ONLINE_GET_APPBean.DataBean data = gson.fromJson(el, APP_N_ONLINE_GET_APPBean.DataBean.class);
                                    lists.add(data);
                                }
                            }
                            // A new adapter is installed on every successful load instead of
                            // updating an existing one. ListView then lays out from its first row
                            // again, so after a footer load the user sees the top of the new page.
                            listView.setAdapter(new CommonAdapter<APP_N_ONLINE_GET_APPBean.DataBean>(getActivity(), lists, R.layout.item_layout) {
                                @Override
                                public void convert(final ViewHolder holder, final APP_N_ONLINE_GET_APPBean.DataBean testBean, int itemType, final View itemv) {
                                    //设置文字
                                    holder.setText(R.id.listview_tv, testBean.getDRNAME());
                                    holder.setText(R.id.listview_time, testBean.getINDATE());

                                    final TextView listview_tv_state = (TextView) holder.getView(R.id.listview_tv_state);
                                    final TextView pay_state_tv = (TextView) holder.getView(R.id.pay_state_tv);
                                    RelativeLayout refuse_reson_continer = (RelativeLayout) holder.getView(R.id.refuse_reson_continer);
                                    listview_tv_state.setVisibility(View.VISIBLE);
                                    //app订单
                                    if (Integer.parseInt(testBean.getORDERFLAG()) == 1) {
                                        //未结算
                                        if (Integer.parseInt(testBean.getJSFLAG()) == 0) {
                                            pay_state_tv.setText("未支付");
                                            pay_state_tv.setTextColor(Color.argb(0xff, 0x99, 0x99, 0x99));
                                            listview_tv_state.setText("去支付");
                                            listview_tv_state.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
                                            listview_tv_state.setBackgroundResource(R.drawable.familyhealth_off_hand_sign_papa4);
                                        }
                                        //已结算
                                        else if (Integer.parseInt(testBean.getJSFLAG()) == 1) {
                                            if (Integer.parseInt(testBean.getUSEFLAG()) == 1) {
                                                //已申请
                                                pay_state_tv.setText("已申请");
                                                pay_state_tv.setTextColor(Color.argb(0xff, 0x99, 0x99, 0x99));
                                                listview_tv_state.setText("退费");
                                                listview_tv_state.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
                                                listview_tv_state.setBackgroundResource(R.drawable.familyhealth_off_hand_sign_papa);

                                            } else if (Integer.parseInt(testBean.getUSEFLAG()) == 2) {
                                                //已撤回
                                                pay_state_tv.setText("已撤回");
                                                pay_state_tv.setTextColor(Color.argb(0xff, 0x99, 0x99, 0x99));
                                                // Views are recycled by the adapter; the action
                                                // button is made VISIBLE for every row before
                                                // states that hide it are applied.
                                                listview_tv_state.setVisibility(View.GONE);

                                            } else if (Integer.parseInt(testBean.getUSEFLAG()) == 3) {
                                                //已拒绝
                                                pay_state_tv.setText("已拒绝");
                                                pay_state_tv.setTextColor(Color.argb(0xff, 0x99, 0x99, 0x99));
                                                listview_tv_state.setVisibility(View.GONE);

                                            } else if (Integer.parseInt(testBean.getUSEFLAG()) == 4) {
                                                //已同意
                                                pay_state_tv.setText("已同意");
                                                pay_state_tv.setTextColor(Color.argb(0xff, 0x99, 0x99, 0x99));
                                                listview_tv_state.setText("开始问诊");
                                                listview_tv_state.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
                                                listview_tv_state.setBackgroundResource(R.drawable.familyhealth_off_hand_sign_papa);

                                            } else if (Integer.parseInt(testBean.getUSEFLAG()) == 5) {
                                                //已完成
                                                pay_state_tv.setText("已完成");
                                                pay_state_tv.setTextColor(Color.argb(0xff, 0x99, 0x99, 0x99));
                                                listview_tv_state.setText("问诊详情");
                                                listview_tv_state.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
                                                listview_tv_state.setBackgroundResource(R.drawable.familyhealth_off_hand_sign_papa);

                                            }
                                        }

                                    } else {
                                        //已关闭
                                        pay_state_tv.setText("已关闭");
                                        pay_state_tv.setTextColor(Color.argb(0xff, 0x99, 0x99, 0x99));
                                        listview_tv_state.setVisibility(View.GONE);

                                    }
                                    //设置疾病关键字
                                    holder.setText(R.id.listview_title, testBean.getSICKNAME());

                                    // The refusal row is hidden when REFUSE is empty and shown
                                    // when a reason is present.
                                    if (!TextUtils.isEmpty(testBean.getREFUSE())) {
                                        refuse_reson_continer.setVisibility(View.VISIBLE);
                                        holder.setText(R.id.content_tv, testBean.getREFUSE());
                                    } else {
                                        refuse_reson_continer.setVisibility(View.GONE);
                                    }

                                    //设置头像
                                    final ImageView DRImageView = (ImageView) holder.getView(R.id.listview_iv);

                                    // Memory and disk caching avoid refetching an avatar when rows
                                    // are rebound while scrolling. RGB_565 halves the bytes per
                                    // pixel against ARGB_8888, and RoundedBitmapDisplayer takes
                                    // its corner radius in pixels, here 600.
                                    options = new DisplayImageOptions.Builder()
                                            .cacheInMemory(true)    //缓存在内存-->单击多次不再网络加载
                                            .cacheOnDisk(true)      //缓存在磁盘
                                            .considerExifParams(true)
                                            .bitmapConfig(Bitmap.Config.RGB_565)//-->解决内存溢出方法
                                            .displayer(new RoundedBitmapDisplayer(600)) //设置圆角矩形弧度
                                            .build();
                                    //网络图片
                                    ImageLoader.getInstance().displayImage(configureBean.stringIP + testBean.getDRPHOTO(), DRImageView, options);


                                    // Repeats the state test when tapped. Only USEFLAG 4
                                    // navigates, opening ChatActivity with the doctor's login name
                                    // as "name". JSFLAG 0 and USEFLAG 1 to 3 only show a toast,
                                    // and USEFLAG 5 rewrites the texts the row already shows.
                                    holder.setOnClickListener(R.id.listview_tv_state, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //app订单
                                            if (Integer.parseInt(testBean.getORDERFLAG()) == 1) {
                                                //未结算
                                                if (Integer.parseInt(testBean.getJSFLAG()) == 0) {
                                                    Toast.makeText(getActivity(), "去支付", Toast.LENGTH_SHORT).show();

                                                }
                                                //已结算
                                                else if (Integer.parseInt(testBean.getJSFLAG()) == 1) {
                                                    if (Integer.parseInt(testBean.getUSEFLAG()) == 1) {
                                                        //已申请
                                                        Toast.makeText(getActivity(), "退费", Toast.LENGTH_SHORT).show();

                                                    } else if (Integer.parseInt(testBean.getUSEFLAG()) == 2) {
                                                        //已撤回
                                                        Toast.makeText(getActivity(), "已撤回", Toast.LENGTH_SHORT).show();

                                                    } else if (Integer.parseInt(testBean.getUSEFLAG()) == 3) {
                                                        //点击拒绝
                                                        Toast.makeText(getActivity(), "有拒绝", Toast.LENGTH_SHORT).show();

                                                    } else if (Integer.parseInt(testBean.getUSEFLAG()) == 4) {
                                                        //点击同意
                                                        Toast.makeText(getActivity(), "开始问诊", Toast.LENGTH_SHORT).show();
                                                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                                                        intent.putExtra("name", testBean.getDRLOGINNAME());
                                                        startActivity(intent);
                                                    } else if (Integer.parseInt(testBean.getUSEFLAG()) == 5) {
                                                        //点击完成
                                                        pay_state_tv.setText("已完成");
                                                        pay_state_tv.setTextColor(Color.argb(0xff, 0x99, 0x99, 0x99));
                                                        listview_tv_state.setText("问诊详情");
                                                        listview_tv_state.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
                                                        listview_tv_state.setBackgroundResource(R.drawable.familyhealth_off_hand_sign_papa);
                                                    }
                                                }

                                            } else {
                                                //关闭
                                                pay_state_tv.setText("已关闭");
                                                pay_state_tv.setTextColor(Color.argb(0xff, 0x99, 0x99, 0x99));
                                                listview_tv_state.setVisibility(View.GONE);
                                            }
                                        }
                                    });

                                    //侧滑菜单设置
                                    ((SwipeMenuLayout) holder.getConvertView()).setIos(true).setLeftSwipe(true);
                                    //跳转
                                    holder.setOnClickListener(R.id.RelativeLayout_1, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Posted as sticky before startActivity, so the bean
                                            // is still held when interrogtiondetailActivity
                                            // registers in onCreate. Without it that activity
                                            // finishes at once.
                                            EventBus.getDefault().postSticky(testBean);
                                            Intent intent = new Intent(getActivity(), interrogtiondetailActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                        }

                    }
                    else {
                        // A page 1 request never lowers mpage, so an empty first page leaves it at
                        // 1. The ListView is not cleared here and keeps its previous adapter; only
                        // the empty-state layout and its message are made visible.
                        if (page != 1) {
                            mpage = mpage - 1;
                        }
                        nulllinearlayout.setVisibility(View.VISIBLE);
                        null_date_tv.setText("您还没有问诊记录数据哦");
                    }

                } catch (JSONException e) {
                    // Only the stack trace is printed; no message reaches the user, and mpage
                    // stays where the refresh left it.
                    e.printStackTrace();
                }

            }

            @Override
            public void fail() {

            }
        });
    }
}
