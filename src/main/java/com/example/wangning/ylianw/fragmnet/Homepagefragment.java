/*
 * Builds the home screen of a health app from server data fetched in a chain: each request's
 * success handler starts the next one, going from the hospital modules grid to carousel pictures,
 * important notices and the paged hospital list. Every request goes through HttpUtils.post1 in one
 * envelope of method name, syssource, timestamp, userid and appsource, with the request fields
 * under "data". Six background threads tick six handlers every five seconds, which cycle
 * registration-queue text through vertical scrolling views. A sticky EventBus event supplies the
 * user details that gate some grid actions, and onResume refreshes the unread badges.
 */
package com.example.wangning.ylianw.fragmnet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.IntelligentguideActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.MyGridView;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.ShouyeAdpter;
import com.example.wangning.ylianw.bean.APP_PATSIGNINFO_GETBean;
import com.example.wangning.ylianw.bean.FristPageHospital;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.coom.EntryBean;
import com.example.wangning.ylianw.bean.my.ConstructionSuccessBean;
import com.example.wangning.ylianw.bean.my.SigndetailsBean;
import com.example.wangning.ylianw.bean.shouye.ImaportantBean;
import com.example.wangning.ylianw.bean.shouye.MessageBean;
import com.example.wangning.ylianw.bean.shouye.PictrueBean;
import com.example.wangning.ylianw.bean.shouye.ShouyeGHQueryBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.fragmnet.shouye.APP_Y_HOSP_MODULE_GETBean;
import com.example.wangning.ylianw.fragmnet.shouye.HealthSeek.healthcounselingActivity;
import com.example.wangning.ylianw.fragmnet.shouye.Healthives.HealthFileActivity;
import com.example.wangning.ylianw.fragmnet.shouye.HospitalDetialActivity;
import com.example.wangning.ylianw.fragmnet.shouye.Huanxin.InterrotionnListActivity;
import com.example.wangning.ylianw.fragmnet.shouye.ImportanceNoticeActivity;
import com.example.wangning.ylianw.fragmnet.shouye.Location_SY_Activity;
import com.example.wangning.ylianw.fragmnet.shouye.NoticeDetailsActivity2;
import com.example.wangning.ylianw.fragmnet.shouye.SingnAdministration.SignRegistrationActivity;
import com.example.wangning.ylianw.fragmnet.shouye.Useless.Suifangxiangqingjilu;
import com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson.InspectprsentationActivity;
import com.example.wangning.ylianw.fragmnet.shouye.questionnaireinvestigation.investigation_Activity;
import com.example.wangning.ylianw.fragmnet.wode.XiaoxiActivity;
import com.example.wangning.ylianw.myview.AutoVerticalScrollTextView;
import com.example.wangning.ylianw.myview.AutoVerticalScrollTextView2;
import com.example.wangning.ylianw.myview.AutoVerticalScrollTextView3;
import com.example.wangning.ylianw.myview.AutoVerticalScrollTextView5;
import com.example.wangning.ylianw.myview.AutoVerticalScrollTextView6;
import com.example.wangning.ylianw.myview.AutoVerticalScrollTextView7;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.MarqueeView;
import com.example.wangning.ylianw.myview.PullToRefreshView;
import com.example.wangning.ylianw.myview.lunbo.ADInfo;
import com.example.wangning.ylianw.myview.lunbo.CycleViewPager;
import com.example.wangning.ylianw.myview.lunbo.ViewFactory;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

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
 * Home tab fragment that acts as its own click listener for the header buttons and as the header
 * and footer listener of the pull-to-refresh container, which reloads or pages the hospital list.
 */
public class Homepagefragment extends BSFfragment implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /**
     * Log tag used by the marquee click handlers when they log the clicked notice prefix.
     */
    public static final String TAG = "MainActivity";
    SharedPreferences.Editor editor;
    /**
     * Preferences file "Data", read in onCreateView for the title and again in initView for the
     * login name.
     */
    SharedPreferences pref;
    protected Dialog mDialog;
    private ScrollView scrollView;
    private View inflate;
    private PullToRefreshView mPullToRefreshView;
    private CustomListView listview;
    private MarqueeView MarqueeView;
    private ImageView shouye_zhongyaogonggao,//重要公告
            meassge, scanImagview;
    private TextView location_textview, message_numbe_IamgeView;

    private TextView tv_title;
    private MyGridView myGridView;
    private AutoVerticalScrollTextView verticalScrollTV2;
    private AutoVerticalScrollTextView5 verticalScrollTV5;
    private AutoVerticalScrollTextView6 verticalScrollTV6;
    private AutoVerticalScrollTextView7 verticalScrollTV7;
    private AutoVerticalScrollTextView2 NumberString3;
    private AutoVerticalScrollTextView3 NumberString4;
    private RelativeLayout haoyuannullRela;
    private TextView textviewnull, textviewlien;
    private LinearLayout linearLayoutnuull1, linearLayoutnull2;
    private LinearLayout SY0;
    private View NullTextview;

    /**
     * Marquee titles derived from ImaportantBeanlist: one entry per notice with non-null CONTENT,
     * cut to 18 characters plus "..." when longer.
     */
    final List<String> Imporlist = new ArrayList<>();
    private MarqueeView Marquee;
    private LinearLayout location_continer;
    /**
     * Carousel page views: the last image, every image, then the first image again, so the pager
     * can wrap around.
     */
    private List<ImageView> views = new ArrayList<>();
    private List<ADInfo> infos = new ArrayList<>();
    private CycleViewPager cycleViewPager;
    /**
     * Full image URLs for the carousel, each built as configureBean.stringIP plus the server IMAGE
     * path; null until a picture response with data arrives.
     */
    private String[] imageUrls = null;
    /**
     * Picture records from the last non-empty carousel response, cleared before each refill.
     */
    private ArrayList<PictrueBean.DataBean> picturelist = new ArrayList<>();
    private int mhour;
    /**
     * Tick counters, one per ticker; each grows by one per five-second tick and is taken modulo
     * its array length to pick the text to show.
     */
    private int number = 0, number2 = 0, number3 = 0, number4 = 0, number5 = 0, number6 = 0, number7 = 0;
    /**
     * Ticker for the hospital-name view: on message 199 it advances the view and shows
     * strings2[number2 % length]. With three entries the first tick shows index 1, then 2, then 0.
     * It does nothing while strings2 is null or empty, for example just after onStart. The
     * no-argument Handler binds to the looper of the thread that builds the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 199:
                    if (strings2 != null && strings2.length > 0) {
                        verticalScrollTV2.next();
                        number2++;
                        verticalScrollTV2.setText(strings2[number2 % strings2.length]);
                    }
                    break;
            }
        }
    };
    /**
     * Same tick pattern as the hospital ticker, applied to the registration-name view and
     * strings3.
     */
    private Handler handler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 199:
                    if (strings3 != null && strings3.length > 0) {
                        NumberString3.next();
                        number3++;
                        NumberString3.setText(strings3[number3 % strings3.length]);
                    }
                    break;
            }
        }
    };
    /**
     * Same tick pattern, for the doctor view and strings5.
     */
    private Handler handler5 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 199:
                    if (strings5 != null && strings5.length > 0) {
                        verticalScrollTV5.next();
                        number5++;
                        verticalScrollTV5.setText(strings5[number5 % strings5.length]);
                    }
                    break;
            }
        }
    };
    /**
     * Same tick pattern, for the department view and strings6.
     */
    private Handler handler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 199:
                    if (strings6 != null && strings6.length > 0) {
                        verticalScrollTV6.next();
                        number6++;
                        verticalScrollTV6.setText(strings6[number6 % strings6.length]);
                    }
                    break;
            }
        }
    };
    /**
     * Same tick pattern, for the registration-type view and strings7; it also resets the view's
     * background drawable on every tick.
     */
    private Handler handler7 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 199:
                    if (strings7 != null && strings7.length > 0) {
                        verticalScrollTV7.next();
                        number7++;
                        verticalScrollTV7.setText(strings7[number7 % strings7.length]);
                        verticalScrollTV7.setBackgroundResource(R.drawable.familyhealth_off_hand_sign_papa4);
                    }
                    break;
            }
        }
    };
    /**
     * Same tick pattern, for the queue-number view and strings4, whose entries are status literals
     * or remaining counts.
     */
    private Handler handler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 199:
                    if (strings4 != null && strings4.length > 0) {
                        NumberString4.next();
                        number4++;
                        NumberString4.setText(strings4[number4 % strings4.length]);

                    }
                    break;
            }
        }
    };
    /**
     * Loop flag for the six ticker threads; onDestroy clears it, and each thread exits after its
     * current five-second sleep ends.
     */
    private boolean isRunning = true;
    /**
     * The six ticker arrays are filled together by initGHsuccessdetail with one entry per
     * registration record, so index i in every array describes the same record.
     */
    private String[] strings2;
    private String[] strings3;
    private String[] strings4;
    private String[] strings5;
    private String[] strings6;
    private String[] strings7;
    private ShouyeAdpter shouyeAdpter;
    /**
     * Hospital rows for the list adapter; page 1 replaces them, later pages append, and the notice
     * request also clears them.
     */
    private List<FristPageHospital.DataBean> list = new ArrayList<>();
    /**
     * Page index for the hospital list: the footer refresh raises it before loading, and the
     * header refresh resets it to 1.
     */
    private int mpage = 1;
    private String loginname;
    private int yuyuechenggongActivity;
    private int inquirerecordActivity;

    private List<String> name = new ArrayList<>();
    private List<String> iconString = new ArrayList<>();
    private List<String> price = new ArrayList<>();
    private hospitalAdpter gridAdapter;

    /**
     * Module records in grid order; a grid position indexes this list, iconString and name alike,
     * so all three must be rebuilt together.
     */
    private ArrayList<APP_Y_HOSP_MODULE_GETBean.DataBean> Codelist = new ArrayList<>();
    private ArrayList<String> Codelist_2 = new ArrayList<>();

    private String sid;
    private List<MessageBean.DataBean> messageBeanList = new ArrayList<>();

    /**
     * Notices from the last non-empty notice response; marquee clicks look up CONTENT here by
     * matching title prefixes.
     */
    private List<ImaportantBean.DataBean> ImaportantBeanlist = new ArrayList<>();
    /**
     * Registration records behind the tickers; initGHsuccessdetail appends to it and onStart
     * clears it, so each visit starts empty.
     */
    private List<ShouyeGHQueryBean.DataBean> ShouyeGHQueryBeanlist = new ArrayList<>();

    private List<APP_PATSIGNINFO_GETBean.DataBean> listdata = new ArrayList<>();
    private String userid;
    private String mPatid;
    /**
     * Raw module records from the last module response; cleared before every refill, and Codelist
     * is copied from it.
     */
    private List<APP_Y_HOSP_MODULE_GETBean.DataBean> APP_Y_HOSP_MODULE_GETBean_list = new ArrayList<>();
    /**
     * Unread consultation count from the last successful lookup; the grid shows it as a badge on
     * the module whose DICT_CDE is 4 when it is above zero.
     */
    private int noreadnum;
    /**
     * URL of the carousel picture whose NO parses to 0; a carousel click on this URL opens the
     * questionnaire screen.
     */
    private String myPicture;
    /**
     * User information from the sticky EntryBean event; while it is null the health file module
     * shows a toast instead of opening.
     */
    private EntryBean.DataBean.USERINFORMATIONBean userinformation;

    /**
     * Inflates the layout, binds the views, starts the six ticker threads and begins the request
     * chain with the module lookup for configureBean.getMarea().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_first_page, container, false);
        tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        pref = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE);
        String title = pref.getString("configurename", "");
        // Keeps the first two characters of the stored configure name, so the stored value must be
        // at least two characters long for the title to be built.
        title = title.substring(0, 2);
        tv_title.setText("健康" + title);
        // Extras read from the hosting activity's intent, defaulting to 10 and 11 when absent.
        yuyuechenggongActivity = getActivity().getIntent().getIntExtra("YuyuechenggongActivity", 10);
        inquirerecordActivity = getActivity().getIntent().getIntExtra("InquirerecordActivity", 11);
        message_numbe_IamgeView = (TextView) inflate.findViewById(R.id.message_numbe_IamgeView);
        location_continer = (LinearLayout) inflate.findViewById(R.id.location_continer);
        location_continer.setOnClickListener(this);
        // The location bar starts hidden, although its click handler is still registered.
        location_continer.setVisibility(View.GONE);
        location_textview = (TextView) inflate.findViewById(R.id.location_textview);

        myGridView = (MyGridView) inflate.findViewById(R.id.common_wenti_s);
        MarqueeView = (MarqueeView) inflate.findViewById(R.id.marqueeView);
        mPullToRefreshView = (PullToRefreshView) inflate.findViewById(R.id.main_pull_refresh_view); //上下拉刷新
        verticalScrollTV2 = (AutoVerticalScrollTextView) inflate.findViewById(R.id.textview_auto_roll2); //滚动医院
        verticalScrollTV5 = (AutoVerticalScrollTextView5) inflate.findViewById(R.id.textview_auto_roll5); //滚动医生信息
        verticalScrollTV6 = (AutoVerticalScrollTextView6) inflate.findViewById(R.id.textview_auto_roll6); //滚动科室信息
        verticalScrollTV7 = (AutoVerticalScrollTextView7) inflate.findViewById(R.id.textview_auto_roll7); //滚动挂号类型
        NumberString3 = (AutoVerticalScrollTextView2) inflate.findViewById(R.id.shouye_nmber_1);         //滚动挂号名称
        NumberString4 = (AutoVerticalScrollTextView3) inflate.findViewById(R.id.shouye_nmber_2);         //滚动叫号号码
        shouye_zhongyaogonggao = (ImageView) inflate.findViewById(R.id.shouye_zhongyaogonggao);
        shouye_zhongyaogonggao.setOnClickListener(this);
        haoyuannullRela = (RelativeLayout) inflate.findViewById(R.id.hoayuannull);
        textviewnull = (TextView) inflate.findViewById(R.id.textview); //滚动无信息
        linearLayoutnuull1 = (LinearLayout) inflate.findViewById(R.id.linearlaoutnull1);  //跳转的线性布局
        linearLayoutnull2 = (LinearLayout) inflate.findViewById(R.id.linearlaoutnull2);  //跳转的线性布局
        NullTextview = inflate.findViewById(R.id.null_view);
        scanImagview = (ImageView) inflate.findViewById(R.id.scan);
        scanImagview.setOnClickListener(this);
        textviewlien = (TextView) inflate.findViewById(R.id.textviewlien);


        // Six threads follow the same loop: sleep five seconds, then send message 199 to one
        // ticker handler. Sleeping off the main thread and updating views only through the
        // handlers keeps the view changes on the handler's looper.
        new Thread() {
            @Override
            public void run() {
                while (isRunning) {
                    SystemClock.sleep(5000);
                    handler.sendEmptyMessage(199);
                }
            }
        }.start();
        new Thread() {
            @Override
            public void run() {
                while (isRunning) {
                    SystemClock.sleep(5000);
                    handler3.sendEmptyMessage(199);
                }
            }
        }.start();
        new Thread() {
            @Override
            public void run() {
                while (isRunning) {
                    SystemClock.sleep(5000);
                    handler4.sendEmptyMessage(199);
                }
            }
        }.start();
        new Thread() {
            @Override
            public void run() {
                while (isRunning) {
                    SystemClock.sleep(5000);
                    handler5.sendEmptyMessage(199);
                }
            }
        }.start();
        new Thread() {
            @Override
            public void run() {
                while (isRunning) {
                    SystemClock.sleep(5000);
                    handler6.sendEmptyMessage(199);
                }
            }
        }.start();
        new Thread() {
            @Override
            public void run() {
                while (isRunning) {
                    SystemClock.sleep(5000);
                    handler7.sendEmptyMessage(199);

                }
            }
        }.start();
        // initView must run before the request chain, because it finds the list view and scroll
        // view, loads the login name and registers for the sticky EntryBean event that the chain's
        // click handlers read.
        initView();

        // Starts the chain: module grid, then carousel, then notices, then the hospital list. A
        // failed request stops the chain at that step, because fail() does nothing.
        APP_Y_HOSP_MODULE_GET(configureBean.getMarea());
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The "last updated" label is set only while a network connection is available.
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());
        }

        return inflate;
    }

    /**
     * Scrolls the page back to the top on each resume and reloads the unread counters, which in
     * turn refresh the message badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Posting the scroll delays it until the view's message queue runs it, after pending
        // layout work, so the scroll applies to the laid-out content.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                scrollView.scrollTo(0, 0);
            }
        });
        APP_HEALTH_CONSULT_NOREADNUM_GET(); //健康咨询未读消息数-
    }

    //进入界面后清空一次缓存
    @Override
    public void onStart() {
        // Clears the registration records and all ticker arrays, so the handlers skip their ticks
        // until initGHsuccessdetail fills them again, and hides the empty-queue panel.
        super.onStart();
        ShouyeGHQueryBeanlist.clear();
        strings2 = null;
        strings3 = null;
        strings4 = null;
        strings5 = null;
        strings6 = null;
        strings7 = null;
        haoyuannullRela.setVisibility(View.GONE);
    }

    /**
     * Last step of the request chain, run from the notice callback: it requests the current page
     * of hospitals and wires row clicks to the hospital detail screen.
     */
    private void initData() {


        initdata1(mpage);
        // Runs right after the page request is sent, so it measures whatever adapter the list
        // holds at that moment.
        setListViewHeightBasedOnChildren(listview);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent3 = new Intent(getActivity(), HospitalDetialActivity.class);
                String hospid = list.get(position).getHOSPID();
                String photo_big = list.get(position).getPHOTO_BIG();
                // Rows without a hospital id do nothing on click; otherwise the detail screen gets
                // the large photo, the hospital id and the patient id from the EntryBean event.
                if (hospid == null || hospid.length() == 0) {
                } else {
                    intent3.putExtra("photo_big", photo_big);
                    intent3.putExtra("hospid", hospid);
                    intent3.putExtra("mPatid", mPatid);
                    startActivity(intent3);
                }

            }
        });

    }

    /**
     * Registering with EventBus here delivers any sticky EntryBean at once, so patient and user
     * details are set before the server callbacks run.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        listview = (CustomListView) inflate.findViewById(R.id.shouye_doctor_yiyuanyisheng_listview);
        scrollView = (ScrollView) inflate.findViewById(R.id.shouye_ScrollView);
        Marquee = (MarqueeView) inflate.findViewById(R.id.marqueeView);
        Marquee.setOnClickListener(this);
        meassge = (ImageView) inflate.findViewById(R.id.ImageView_massage);
        meassge.setOnClickListener(this);
        SharedPreferences pref = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE);
        // The login name identifies the user in the push message lookup.
        loginname = pref.getString("LOGINNAME", "");
    }


    /**
     * Clearing the flag ends the ticker threads, and unregistering stops further EntryBean
     * deliveries to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Whenever the visibility changes, this rebuilds the marquee from the stored notices, turns
     * its auto-start on when hidden and off when shown, and refreshes the message badge in both
     * cases.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            MarqueeView.removeAllViews();
            Imporlist.clear();
            for (int i = 0; i < ImaportantBeanlist.size(); i++) {
                if (ImaportantBeanlist.get(i).getCONTENT() != null) {
                    // Titles longer than 18 characters are cut to 18 and get "..." appended; a
                    // notice with null CONTENT is left out of the marquee.
                    if (ImaportantBeanlist.get(i).getTITLE().length() > 18) {
                        String substring = ImaportantBeanlist.get(i).getTITLE().substring(0, 18);
                        Imporlist.add(substring + "...");

                    } else {
                        Imporlist.add(ImaportantBeanlist.get(i).getTITLE());
                    }
                }
            }
            MarqueeView.startWithList(Imporlist);
            MarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {

                @Override
                public void onItemClick(int position, TextView textView) {
                    for (int i = 0; i < ImaportantBeanlist.size(); i++) {
                        // The clicked text and each title are compared on their first 10
                        // characters at most. For a 21-character title the marquee shows 18
                        // characters plus "...", and both prefixes are the same 10 characters, so
                        // it matches. Each notice that matches opens its own detail screen with
                        // that notice's CONTENT.
                        String substring = textView.getText().toString().substring(0, Math.min(10, textView.getText().length()));
                        String substring2 = ImaportantBeanlist.get(i).getTITLE().substring(0, Math.min(10, ImaportantBeanlist.get(i).getTITLE().length()));
                        Log.e(TAG, "onItemClick: " + substring);
                        if (substring.contains(substring2)) {
                            Intent intent = new Intent(getActivity(), NoticeDetailsActivity2.class);
                            intent.putExtra("databean", ImaportantBeanlist.get(i).getCONTENT());
                            startActivity(intent);
                        }
                    }

                }
            });
            Marquee.setAutoStart(true);
            APP_PUSH_MSG_GET();
        } else {
            Marquee.setAutoStart(false);
            APP_PUSH_MSG_GET();
        }
    }

    /**
     * Sets the list height to the sum of its row heights plus the dividers, so the whole list can
     * lay out inside the outer scroll view. Three rows of 100 px with 2 px dividers give 300 + 2 *
     * 2 = 304 px. The list's adapter must be a ShouyeAdpter, and with no adapter the height is
     * left unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ShouyeAdpter listAdapter = (ShouyeAdpter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Measuring with 0, 0 uses the unspecified mode for both sides, so each row reports
            // the height its content asks for.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Dispatches the header clicks: the location bar opens the location screen with the current
     * location text, the message icon opens the message list, and the notice icon opens the
     * important notice list.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.location_continer:
                Intent intent = new Intent(getActivity(), Location_SY_Activity.class);
                intent.putExtra("locationnname", location_textview.getText().toString());
                startActivity(intent);
                break;
            case R.id.ImageView_massage:
                Intent intent6 = new Intent(getActivity(), XiaoxiActivity.class);
                startActivity(intent6);
                break;
            case R.id.shouye_zhongyaogonggao:             //右边重要公告
                Intent intent5 = new Intent(getActivity(), ImportanceNoticeActivity.class);
                startActivity(intent5);
                break;

        }
    }


    /**
     * Second step of the chain: it fetches the carousel pictures under the PICTURE_RETURN
     * dictionary code, builds imageUrls, fills the carousel, then requests the important notices.
     */
    private void initCarousel() {
        Map<String, Object> ha2 = new HashMap<>();
        ha2.put("DICT_CDE", "PICTURE_RETURN");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PICTURE_RETURN_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", ha2);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PICTURE_RETURN_GET", new SimpleCallback(getActivity()) {
            @Override
            public void fail() {
            }

            @Override
            public void success(JSONObject json) {
                Log.e("initCarousel", "success: " + json.toString());
                try {
                    JSONArray data2 = new JSONObject(json.toString()).getJSONArray("data");
                    // An empty data array leaves the carousel as it is but still moves on to the
                    // notices.
                    if (data2.length() > 0) {
                        if (json == null) {

                        } else {
                            Gson gson = new Gson();
                            PictrueBean registeredSuccessEntity = gson.fromJson(json.toString(), PictrueBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = obj.getAsJsonArray("data");
                            picturelist.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement el = jsonArray.get(i);
                                PictrueBean.DataBean data = gson.fromJson(el, PictrueBean.DataBean.class);
                                picturelist.add(data);
                            }

                            imageUrls = null;
                            if (picturelist.size() > 0) {
                                imageUrls = new String[picturelist.size()];
                                for (int i = 0; i < picturelist.size(); i++) {
                                    if (!TextUtils.isEmpty(picturelist.get(i).getNO())) {
                                        // The picture whose NO parses to 0 becomes the one that
                                        // opens the questionnaire when clicked; NO must be numeric
                                        // when present.
                                        if (Integer.parseInt(picturelist.get(i).getNO()) == 0) {
                                            myPicture = configureBean.stringIP + picturelist.get(i).getIMAGE();
                                        }
                                    }
                                    imageUrls[i] = configureBean.stringIP + picturelist.get(i).getIMAGE();
                                }
                            }
                            // Reached only when the data array holds at least one record, so
                            // imageUrls has at least one entry, which initialize needs for its
                            // first and last padding views.
                            initialize();
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Runs after a JSON error too, so the notice request and the hospital list still
                // load when the picture data cannot be read.
                initImportantannouncement("1");
            }
        });

    }

    /*----获取消息记录----*/

    private void APP_PUSH_MSG_GET() {
        // Asks for one record, page 1 of size 1, because only the READNO field of the first record
        // is used to drive the message badge.
        HashMap<Object, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("LOGINNAME", loginname);
        objectObjectHashMap.put("PAGEINDEX", "1");
        objectObjectHashMap.put("PAGESIZE", "1");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PUSH_MSG_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", objectObjectHashMap);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PUSH_MSG_GET", new SimpleCallback(getActivity()) {
            @Override
            public void fail() {

            }

            @Override
            public void success(JSONObject json) {
                Log.e("---获取消息记录---", "success: " + json.toString());
                if (json == null) {
                } else {
                    try {
                        JSONArray data1 = new JSONObject(json.toString()).getJSONArray("data");
                        if (data1.length() > 0) {
                            Gson gson = new Gson();
                            MessageBean fristPageHospital = gson.fromJson(json.toString(), MessageBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = obj.getAsJsonArray("data");
                            messageBeanList.clear();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement el = jsonArray.get(i);
                                    MessageBean.DataBean data = gson.fromJson(el, MessageBean.DataBean.class);
                                    messageBeanList.add(data);
                                }
                            }
                            // READNO equal to 0 or empty hides the badge; any other number is
                            // shown as text. The value must parse as an integer when present. An
                            // empty data array leaves the badge unchanged.
                            if (messageBeanList.size() > 0) {
                                if (!TextUtils.isEmpty(messageBeanList.get(0).getREADNO())) {
                                    if (Integer.parseInt(messageBeanList.get(0).getREADNO()) == 0) {
                                        message_numbe_IamgeView.setVisibility(View.GONE);
                                    } else {
                                        message_numbe_IamgeView.setVisibility(View.VISIBLE);
                                        message_numbe_IamgeView.setText(messageBeanList.get(0).getREADNO());
                                    }
                                } else {
                                    message_numbe_IamgeView.setVisibility(View.GONE);
                                }
                            }
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        // A response that cannot be read hides the badge.
                        message_numbe_IamgeView.setVisibility(View.GONE);
                    }
                }
            }

        });

    }

    /**
     * Requests one page of ten hospitals. On a non-empty page, page 1 replaces the list and later
     * pages append to it. The adapter is rebuilt over the whole list each time, so the view shows
     * every page loaded so far. An empty page leaves the list and adapter unchanged.
     */
    private void initdata1(final int page) {
        Map<String, Object> map_login2 = new HashMap<>();
        // HOSPID is sent as a fixed literal, not a real hospital id.
        map_login2.put("HOSPID", "医院编号");
        map_login2.put("PAGEINDEX", page);
        map_login2.put("PAGESIZE", "10");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_N_HOSPT_LIST_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_N_HOSPT_LIST_GET", new SimpleCallback(getActivity()) {
            @Override
            public void fail() {
            }

            @Override
            public void success(JSONObject json) {
                Log.e("APP_N_HOSPT_LIST_GET", "success: " + json.toString());
                try {
                    JSONArray data2 = new JSONObject(json.toString()).getJSONArray("data");
                    if (data2.length() > 0) {
                        if (page == 1) {
                            list.clear();
                        }
                        if (json == null) {
                        } else {
                            Gson gson = new Gson();
                            FristPageHospital fristPageHospital = gson.fromJson(json.toString(), FristPageHospital.class);
                            JsonParser parser = new JsonParser();
                            JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = obj.getAsJsonArray("data");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement el = jsonArray.get(i);
                                    FristPageHospital.DataBean data = gson.fromJson(el, FristPageHospital.DataBean.class);
                                    list.add(data);
                                }
                            }
                            shouyeAdpter = new ShouyeAdpter(list, getActivity());
                            listview.setAdapter(shouyeAdpter);
                        }
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


    /**
     * Sticky subscription: on registration the last posted EntryBean arrives at once. PostThread
     * mode calls this on the posting thread, so the fields are read on whatever thread posted the
     * event. It stores the session id, user id, patient id and user information.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void onEventMainThread(EntryBean entryBean) {
        sid = entryBean.getData().getSID();
        userid = entryBean.getData().getUSERID();
        mPatid = entryBean.getData().getPATID();
        userinformation = entryBean.getData().getUSERINFORMATION();
        Log.e("11111111", "onEventMainThread: " + mPatid);

    }

    /**
     * After a two-second delay it ends the footer animation, raises mpage and loads that page,
     * which appends to the list.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                mpage++;
                initdata1(mpage);
            }
        }, 2000);
    }

    /**
     * After a two-second delay it ends the header animation, reloads page 1, which replaces the
     * list, and resets mpage. The page is passed in directly, so resetting mpage after the call
     * does not change what is requested.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first call sets the refresh label to a marker plus the current local time;
                // the second ends the refresh with no label argument.
                mPullToRefreshView.onHeaderRefreshComplete("------" + Calendar.getInstance().getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                initdata1(1);
                mpage = 1;
            }
        }, 2000);
    }


    /**
     * Loads the patient's sign-up records, stores them in listdata and posts each record as a
     * sticky EventBus event.
     */
    private void initData1() {
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PATSIGNINFO_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PATSIGNINFO_GET", new SimpleCallback(getActivity()) {
            private ConstructionSuccessBean constructionSuccessBean;
            private String remark;

            @Override
            public void fail() {

            }

            @Override
            public void success(JSONObject json) {
                Log.e("----获取患者签约信息-----", "success: " + json.toString());
                if (json == null) {

                } else {
                    try {
                        JSONArray data5 = new JSONObject(json.toString()).getJSONArray("data");
                        if (data5.length() > 0) {
                            Gson gson = new Gson();
                            SigndetailsBean fristPageHospital = gson.fromJson(json.toString(), SigndetailsBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = obj.getAsJsonArray("data");
                            listdata.clear();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement el = jsonArray.get(i);
                                    APP_PATSIGNINFO_GETBean.DataBean data = gson.fromJson(el, APP_PATSIGNINFO_GETBean.DataBean.class);
                                    listdata.add(data);
                                    JsonArray goodAt = el.getAsJsonObject().getAsJsonArray("GOODAT");
                                    // EventBus keeps only the latest sticky event of each type, so
                                    // a subscriber that registers later sees only the last record
                                    // of this response.
                                    EventBus.getDefault().postSticky(data);

                                }
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

        });

    }

    /*---健康咨询未读信息数----*/
    private void APP_HEALTH_CONSULT_NOREADNUM_GET() {
        // ROLEFLAG "0" is sent with the user id; the count is read from the first data record.
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);
        map.put("ROLEFLAG", "0");
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_HEALTH_CONSULT_NOREADNUM_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_HEALTH_CONSULT_NOREADNUM_GET", new SimpleCallback(getActivity()) {
            @Override
            public void fail() {
            }

            @Override
            public void success(JSONObject json) {
                Log.e("获取健康咨询未读信息数", "success: " + json.toString());
                try {
                    JSONArray data = new JSONObject(json.toString()).getJSONArray("data");
                    // An empty data array throws here, and the catch keeps the previous count.
                    noreadnum = data.getJSONObject(0).getInt("NOREADNUM");
                    // Redraws the grid so the badge on the consultation module shows the new
                    // count.
                    if (gridAdapter != null) {
                        gridAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Called after a JSON error too, so the message badge refreshes on every
                // successful response.
                APP_PUSH_MSG_GET(); //获取推送消息记录总数
            }
        });
    }


    /*---获取挂号成功后的数据----*/

    private void initGHsuccessdetail() {
        // Loads the user's registrations and fills the six ticker arrays. Before parsing it shows
        // the empty-queue panel and hides the detail rows, and it swaps them back only when the
        // data array is non-empty. Records are appended to ShouyeGHQueryBeanlist, which onStart
        // clears. After any successful response it goes on to the sign-up request.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("USERID", configureBean.useid);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_MY_REGNO_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_MY_REGNO_GET", new SimpleCallback(getActivity()) {
            @Override
            public void fail() {
            }

            @Override
            public void success(JSONObject json) {
                Log.e("---获取挂号成功后的数据----", "success: " + json.toString());
                haoyuannullRela.setVisibility(View.VISIBLE);
                textviewlien.setVisibility(View.GONE);
                linearLayoutnuull1.setVisibility(View.GONE);
                linearLayoutnull2.setVisibility(View.GONE);
                try {
                    JSONArray data5 = new JSONObject(json.toString()).getJSONArray("data");
                    if (data5.length() > 0) {
                        haoyuannullRela.setVisibility(View.GONE);
                        textviewlien.setVisibility(View.VISIBLE);
                        linearLayoutnuull1.setVisibility(View.VISIBLE);
                        linearLayoutnull2.setVisibility(View.VISIBLE);
                        if (json == null) {
                        } else {
                            Gson gson = new Gson();
                            ShouyeGHQueryBean shouyeGHQueryBean = gson.fromJson(json.toString(), ShouyeGHQueryBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = obj.getAsJsonArray("data");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {

                                    JsonElement el = jsonArray.get(i);
                                    ShouyeGHQueryBean.DataBean data = gson.fromJson(el, ShouyeGHQueryBean.DataBean.class);
                                    ShouyeGHQueryBeanlist.add(data);
                                }
                            }
                            // All six arrays are reallocated at the list size, so each ticker
                            // index stays in range and refers to the same record.
                            if (ShouyeGHQueryBeanlist.size() > 0) {
                                strings2 = new String[ShouyeGHQueryBeanlist.size()];
                                strings3 = new String[ShouyeGHQueryBeanlist.size()];
                                strings4 = new String[ShouyeGHQueryBeanlist.size()];
                                strings5 = new String[ShouyeGHQueryBeanlist.size()];
                                strings6 = new String[ShouyeGHQueryBeanlist.size()];
                                strings7 = new String[ShouyeGHQueryBeanlist.size()];
                                for (int i = 0; i < ShouyeGHQueryBeanlist.size(); i++) {
                                    strings2[i] = ShouyeGHQueryBeanlist.get(i).getHOSPNM();
                                    strings3[i] = ShouyeGHQueryBeanlist.get(i).getNAME();
                                    strings5[i] = ShouyeGHQueryBeanlist.get(i).getDRNM();
                                    strings6[i] = ShouyeGHQueryBeanlist.get(i).getDEPTNM();
                                    strings7[i] = ShouyeGHQueryBeanlist.get(i).getREGTYPE();
                                    // The queue status maps as follows: the literal "未开始" passes
                                    // through, 0 becomes "叫号中", a negative number becomes "已过号",
                                    // and a positive number is shown as is, so "3" shows "3". Any
                                    // other non-numeric value fails to parse.
                                    if (ShouyeGHQueryBeanlist.get(i).getRESTNO().equals("未开始")) {
                                        strings4[i] = "未开始";
                                    } else {
                                        if (Integer.parseInt(ShouyeGHQueryBeanlist.get(i).getRESTNO()) == 0) {
                                            strings4[i] = "叫号中";
                                        } else if (Integer.parseInt(ShouyeGHQueryBeanlist.get(i).getRESTNO()) < 0) {
                                            strings4[i] = "已过号";
                                        } else if (Integer.parseInt(ShouyeGHQueryBeanlist.get(i).getRESTNO()) > 0) {
                                            strings4[i] = ShouyeGHQueryBeanlist.get(i).getRESTNO();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        haoyuannullRela.setVisibility(View.VISIBLE);
                        linearLayoutnuull1.setVisibility(View.GONE);
                        linearLayoutnull2.setVisibility(View.GONE);
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                    haoyuannullRela.setVisibility(View.VISIBLE);
                    textviewlien.setVisibility(View.GONE);
                    linearLayoutnuull1.setVisibility(View.GONE);
                    linearLayoutnull2.setVisibility(View.GONE);
                }
                // Runs after a JSON error too, so the sign-up records still load.
                initData1();
            }
        });
    }

    /*---获取医院开放模块----*/
    private void APP_Y_HOSP_MODULE_GET(String code) {

        // First step of the chain: it fetches the home modules for the given hospital code,
        // rebuilds the grid lists and click handling, then starts the carousel request.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("HOSPID", code);
        // TYPE "MODULEHOME" selects the module set shown on the home grid.
        map_login2.put("TYPE", "MODULEHOME");
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_HOSP_MODULE_GET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_HOSP_MODULE_GET", new SimpleCallback(getActivity()) {
            @Override
            public void fail() {
            }

            @Override
            public void success(JSONObject json) {
                Log.e("APP首页获取医院开放模块", "success: " + json.toString());
                Log.e("--APP首页获取医院开放模块--", "success: " + configureBean.YLWIP);
                try {
                    JSONArray data = new JSONObject(json.toString()).getJSONArray("data");
                    // The lists are cleared before the data check, so an empty response leaves an
                    // empty grid.
                    APP_Y_HOSP_MODULE_GETBean_list.clear();
                    iconString.clear();
                    name.clear();
                    Codelist.clear();
                    if (data.length() > 0) {
                        Gson gson = new Gson();
                        APP_Y_HOSP_MODULE_GETBean app_y_hosp_module_getBean = gson.fromJson(json.toString(), APP_Y_HOSP_MODULE_GETBean.class);
                        for (int i = 0; i < app_y_hosp_module_getBean.getData().size(); i++) {
                            APP_Y_HOSP_MODULE_GETBean_list.add(app_y_hosp_module_getBean.getData().get(i));
                        }
                    }
                    // Builds the three lists in one pass so that iconString, name and Codelist
                    // keep the same index for the same module; Codelist_2 is added to but not
                    // cleared here.
                    for (int i = 0; i < APP_Y_HOSP_MODULE_GETBean_list.size(); i++) {
                        Log.e("------", "success: " + APP_Y_HOSP_MODULE_GETBean_list.get(i).getNAME());
                        String name1 = APP_Y_HOSP_MODULE_GETBean_list.get(i).getNAME();
                        String icon = APP_Y_HOSP_MODULE_GETBean_list.get(i).getICON();
                        String dict_Cde = APP_Y_HOSP_MODULE_GETBean_list.get(i).getDICT_CDE();
                        String isopen = APP_Y_HOSP_MODULE_GETBean_list.get(i).getISOPEN(); //1为开通
                        Log.e("-----icon---", "success: " + icon);
                        iconString.add(icon);
                        name.add(name1);
                        Codelist.add(APP_Y_HOSP_MODULE_GETBean_list.get(i));
                        Codelist_2.add(isopen);
                    }
                    // A new adapter is built on each response; the grid reads the lists directly,
                    // so they must already be filled at this point.
                    gridAdapter = new hospitalAdpter();
                    myGridView.setAdapter(gridAdapter);
                    gridAdapter.notifyDataSetChanged();
                    myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Dispatch is chosen by DICT_CDE and allowed when ISOPEN parses to 1;
                            // otherwise a toast appears. For example, DICT_CDE "4" with ISOPEN "1"
                            // opens the consultation screen, and with ISOPEN "0" it shows the
                            // toast. Code 8 does nothing, codes 6 and 9 open the same screen with
                            // different extras, and codes outside 1 to 10 are ignored. Both fields
                            // must be numeric.
                            if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 1) {
                                if (Integer.parseInt(Codelist.get(position).getISOPEN()) == 1) {
                                    if (APP_Y_HOSP_MODULE_GETBean_list.size() > 0) {
                                        // The health file also needs user information from the
                                        // EntryBean event; without it a toast is shown.
                                        if (userinformation != null) {
                                            Intent intent = new Intent(getActivity(), HealthFileActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(getActivity(), "请完善个人信息才能查看健康档案～", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "暂未开通，敬请期待～", Toast.LENGTH_SHORT).show();
                                }

                            } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 2) {
                                if (Integer.parseInt(Codelist.get(position).getISOPEN()) == 1) {
                                    Intent intent2 = new Intent(getActivity(), SignRegistrationActivity.class);
                                    startActivity(intent2);
                                } else {
                                    Toast.makeText(getActivity(), "暂未开通，敬请期待～", Toast.LENGTH_SHORT).show();
                                }

                            } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 3) {
                                if (Integer.parseInt(Codelist.get(position).getISOPEN()) == 1) {
                                    Intent intent3 = new Intent(getActivity(), Suifangxiangqingjilu.class);
                                    startActivity(intent3);
                                } else {
                                    Toast.makeText(getActivity(), "暂未开通，敬请期待～", Toast.LENGTH_SHORT).show();
                                }
                            } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 4) {
                                if (Integer.parseInt(Codelist.get(position).getISOPEN()) == 1) {
                                    Intent intent4 = new Intent(getActivity(), healthcounselingActivity.class);
                                    startActivity(intent4);
                                } else {
                                    Toast.makeText(getActivity(), "暂未开通，敬请期待～", Toast.LENGTH_SHORT).show();
                                }

                            } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 5) {
                                if (Integer.parseInt(Codelist.get(position).getISOPEN()) == 1) {
                                    Intent Intelligentguide = new Intent(getActivity(), IntelligentguideActivity.class);
                                    startActivity(Intelligentguide);
                                } else {
                                    Toast.makeText(getActivity(), "暂未开通，敬请期待～", Toast.LENGTH_SHORT).show();
                                }

                            } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 6) {
                                if (Integer.parseInt(Codelist.get(position).getISOPEN()) == 1) {
                                    Intent intentinspect = new Intent(getActivity(), InspectprsentationActivity.class);
                                    intentinspect.putExtra("intent", "intent");
                                    startActivity(intentinspect);
                                } else {
                                    Toast.makeText(getActivity(), "暂未开通，敬请期待～", Toast.LENGTH_SHORT).show();
                                }
                            } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 7) {
                                if (Integer.parseInt(Codelist.get(position).getISOPEN()) == 1) {
                                    Intent onllineintent = new Intent(getActivity(), InterrotionnListActivity.class);
                                    startActivity(onllineintent);
                                } else {
                                    Toast.makeText(getActivity(), "暂未开通，敬请期待～", Toast.LENGTH_SHORT).show();
                                }
                            } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 8) {

                            } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 9) {
                                if (Integer.parseInt(Codelist.get(position).getISOPEN()) == 1) {
                                    Intent intentinspect1 = new Intent(getActivity(), InspectprsentationActivity.class);
                                    intentinspect1.putExtra("intentinspect1", "选择医院");
                                    startActivity(intentinspect1);

                                } else {
                                    Toast.makeText(getActivity(), "暂未开通，敬请期待～", Toast.LENGTH_SHORT).show();
                                }
                            } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 10) {
                                if (Integer.parseInt(Codelist.get(position).getISOPEN()) == 1) {
                                    Intent investigation_activity = new Intent(getActivity(), investigation_Activity.class);
                                    startActivity(investigation_activity);
                                } else {
                                    Toast.makeText(getActivity(), "暂未开通，敬请期待～", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                // Runs even when the module JSON cannot be read, so the chain continues to the
                // carousel.
                initCarousel();
            }
        });
    }

    /**
     * Third step of the chain: it fetches up to ten notices of type 2 for the given page, rebuilds
     * the marquee and its click lookup, then loads the hospital list through initData.
     */
    private void initImportantannouncement(String page) {

        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("NOTICTTYPE", "2");
        map_login2.put("PAGEINDEX", page);
        map_login2.put("PAGESIZE", "10");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_N_NOTICE_SELECT");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_N_NOTICE_SELECT", new SimpleCallback(getActivity()) {
            @Override
            public void fail() {
            }

            @Override
            public void success(JSONObject json) {
                Log.e("---重要公告---", "success: " + json.toString());
                try {
                    JSONObject jsonObject1 = new JSONObject(json.toString());
                    String data1 = jsonObject1.getString("data");
                    // The data field is read as a string first, so a missing or empty value skips
                    // parsing without touching the current marquee.
                    if (!TextUtils.isEmpty(data1)) {
                        JSONArray data2 = jsonObject1.getJSONArray("data");
                        if (data2.length() > 0) {
                            if (json == null) {

                            } else {
                                Gson gson = new Gson();
                                ImaportantBean fristPageHospital = gson.fromJson(json.toString(), ImaportantBean.class);
                                JsonParser parser = new JsonParser();
                                JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                                JsonArray jsonArray = obj.getAsJsonArray("data");
                                // Clears the stored notices, the marquee views and titles, and the
                                // hospital rows, which initData then reloads.
                                ImaportantBeanlist.clear();
                                MarqueeView.removeAllViews();
                                Imporlist.clear();
                                list.clear();
                                if (jsonArray.size() > 0) {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonElement el = jsonArray.get(i);
                                        ImaportantBean.DataBean data = gson.fromJson(el, ImaportantBean.DataBean.class);
                                        ImaportantBeanlist.add(data);
                                    }
                                }
                                // Uses the same title rule as onHiddenChanged: only notices with
                                // non-null CONTENT, and titles longer than 18 characters are cut
                                // to 18 plus "...".
                                for (int i = 0; i < ImaportantBeanlist.size(); i++) {
                                    if (ImaportantBeanlist.get(i).getCONTENT() != null) {
                                        if (ImaportantBeanlist.get(i).getTITLE().length() > 18) {
                                            String substring = ImaportantBeanlist.get(i).getTITLE().substring(0, 18);
                                            Imporlist.add(substring + "...");

                                        } else {
                                            Imporlist.add(ImaportantBeanlist.get(i).getTITLE());
                                        }
                                    }
                                }
                                MarqueeView.startWithList(Imporlist);
                                // Click lookup by the first 10 characters of the text, as in
                                // onHiddenChanged; each matching notice starts its own detail
                                // screen.
                                MarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(int position, TextView textView) {
                                        for (int i = 0; i < ImaportantBeanlist.size(); i++) {
                                            String substring = textView.getText().toString().substring(0, Math.min(10, textView.getText().length()));
                                            String substring2 = ImaportantBeanlist.get(i).getTITLE().substring(0, Math.min(10, ImaportantBeanlist.get(i).getTITLE().length()));
                                            Log.e(TAG, "onItemClick: " + substring);
                                            if (substring.contains(substring2)) {
                                                Intent intent = new Intent(getActivity(), NoticeDetailsActivity2.class);
                                                intent.putExtra("databean", ImaportantBeanlist.get(i).getCONTENT());
                                                startActivity(intent);
                                            }
                                        }

                                    }
                                });
                            }
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Called on every successful response, including an empty or unreadable one, so
                // the hospital list always loads.
                initData();
            }
        });

    }

    /*---图片轮播----*/
    @SuppressLint("NewApi")
    private void initialize() {
        // Finds the carousel fragment through the activity's FragmentManager, then rebuilds infos
        // from imageUrls and hands the padded view list to the pager. It rotates every 15000 ms
        // with the indicator dots centered.
        cycleViewPager = (CycleViewPager) getActivity().getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        infos.clear();
        if (imageUrls.length > 0) {
            for (int i = 0; i < imageUrls.length; i++) {
                ADInfo info = new ADInfo();
                info.setUrl(imageUrls[i]);
                info.setContent("图片-->" + i);
                infos.add(info);
            }
        }
        // 将最后一个ImageView添加进来
        views.add(ViewFactory.getImageView(getActivity(), infos.get(infos.size() - 1).getUrl()));
        // With images A, B and C, views becomes C, A, B, C, A. The extra first and last pages let
        // the pager jump between the two ends as it cycles.
        for (int i = 0; i < infos.size(); i++) {
            views.add(ViewFactory.getImageView(getActivity(), infos.get(i).getUrl()));
        }
        // 将第一个ImageView添加进来
        views.add(ViewFactory.getImageView(getActivity(), infos.get(0).getUrl()));

        // 设置循环，在调用setData方法前调用
        cycleViewPager.setCycle(true);
        // 加载数据
        cycleViewPager.setData(views, infos, mAdCycleViewListener);
        //设置轮播
        cycleViewPager.setWheel(true);
        // 设置轮播时间
        cycleViewPager.setTime(15000);
        //设置圆点指示图标组居中显示
        cycleViewPager.setIndicatorCenter();
    }

    /**
     * Handles carousel clicks. In cycle mode the position is shifted down by one because of the
     * leading padding page. A click on the image whose URL equals myPicture opens the
     * questionnaire screen; other images do nothing.
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            if (cycleViewPager.isCycle()) {
                position = position - 1;
                String url = info.getUrl();
                Log.e("info", "onImageClick: " + url);
                Log.e("info", "onImageClick: " + myPicture);
                if (url.equals(myPicture)) {
                    Intent investigation_activity = new Intent(getActivity(), investigation_Activity.class);
                    startActivity(investigation_activity);
                    Log.e("图片轮播的_ID", "onImageClick: " + position);
                }
            }
        }
    };

    /**
     * Grid adapter for the home modules, reading iconString, name and Codelist by position, so
     * those lists must stay the same length.
     */
    class hospitalAdpter extends BaseAdapter {

        @Override
        public int getCount() {
            return iconString.size();
        }

        @Override
        public Object getItem(int position) {
            return iconString.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the recycled row when there is one. The unread badge shows noreadnum only on the
         * module whose DICT_CDE is 4 and only when the count is above zero; other rows have it
         * hidden. The icon is loaded from configureBean.stringIP plus the module icon path.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.gridview_item_sy, null);
            }
            ImageView imageview = (ImageView) convertView.findViewById(R.id.YY_GH_IamgeView);
            TextView greens_name = (TextView) convertView.findViewById(R.id.YY_GH_Textview);
            TextView YY_GH_ImageView_number = (TextView) convertView.findViewById(R.id.YY_GH_IamgeView_number);  //健康咨询未读数
            for (int i = 0; i < Codelist.size(); i++) {
                if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 4) {
                    if (noreadnum > 0) {
                        YY_GH_ImageView_number.setVisibility(View.VISIBLE);
                        YY_GH_ImageView_number.setText("" + noreadnum);
                    } else {
                        YY_GH_ImageView_number.setVisibility(View.GONE);
                    }
                } else {
                    YY_GH_ImageView_number.setVisibility(View.GONE);
                }
            }
            Log.e("stringIP", "getView: " + configureBean.stringIP);
            ImageLoader.getInstance().displayImage(configureBean.stringIP + iconString.get(position), imageview, Options());
            greens_name.setText(name.get(position));

            return convertView;
        }

        /**
         * Image options: memory and disk caching, EXIF orientation, RGB_565 bitmaps, and a rounded
         * displayer with radius 0.
         */
        DisplayImageOptions Options() {

            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565) // 设置最常用的图片格式
                    .displayer(new RoundedBitmapDisplayer(0)).build();
            return options;
        }
    }


}
