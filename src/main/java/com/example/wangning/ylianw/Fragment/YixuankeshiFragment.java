/*
 * Shows the departments of one group inside YiyuankehsiActivity. onCreateView reads the group list
 * "list1" from the arguments and installs two callbacks on the host. SendInfo1 fills the list from
 * group 0 and records the hospital id, while SendInfo fills it from the group at a given index.
 * Both callbacks clear and refill the shared listData. Tapping a row stores the department id and
 * name in configureBean and posts a sticky KeshiBeanchuangzhi. It then opens
 * YishixiangqingActivity with the department id and HSpID. The fragment is registered with
 * EventBus from onCreate to onDestroy.
 */
package com.example.wangning.ylianw.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.YiyuankeshiAdpter2;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.KeshiBeanfragment;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YishixiangqingActivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YiyuankehsiActivity;
import com.example.wangning.ylianw.fragmnet.shouye.fragmnet.KeshiBeanchuangzhi;
import com.example.wangning.ylianw.myview.CustomListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class YixuankeshiFragment extends Fragment {
    private CustomListView listView;
    private YiyuankeshiAdpter2 yiyuankeshiAdpter2;
    private int anInt;
    public YiyuankehsiActivity yiyuankeshi;
    private String HSpID;
    private TextView textView;
    private LinearLayout linearLayout;
    private ArrayList<String> listData = new ArrayList<>();
    /**
     * Each element is a department group that has its own LIST of departments; callbacks index
     * into it by group.
     */
    ArrayList<KeshiBeanfragment.DataBean> list1;
    public static final String TAG = "MyFragment";
    public static final String TAG1 = "MyFragment1";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the fragment subscribed for its
        // whole lifetime, including before its view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky, so the last posted DataBean is also delivered at registration, on the posting
     * thread. It requires the bean's LIST to be non-empty, or get(0) throws.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void onEventMainThread(KeshiBeanfragment.DataBean listBean1) {
            TextView textView = new TextView(getActivity());
        Log.e("cccc", "onEventMainThread: 222222"+listBean1.getLIST().get(0).getNAME() );
             textView.setText(listBean1.getLIST().get(0).getNAME());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yixuankeshi, null);
        // The host must be a YiyuankehsiActivity, or this cast throws ClassCastException.
        yiyuankeshi = (YiyuankehsiActivity) getActivity();
        listView = (CustomListView) view.findViewById(R.id.shouye_doctorkesiihi_listview);
        listView.setDivider(null);
        Bundle arguments = getArguments();
        // The arguments bundle must be present, since getInt is called on it directly.
        anInt = getArguments().getInt(TAG);
        list1 = arguments.getParcelableArrayList("list1");
        yiyuankeshi.setSendInfo1(new YiyuankehsiActivity.SendInfo1() {
            @Override
            public void sendLocation(String name, String hspId) {
                if (list1 != null) {
                        HSpID = hspId;
                        listData.clear();
                        // The adapter and click listener are rebuilt on every pass over the same
                        // growing listData. With 3 departments, 3 adapters are made and the last,
                        // holding all 3 names, remains.
                        for (int i = 0; i < list1.get(0).getLIST().size(); i++) {
                            listData.add(list1.get(0).getLIST().get(i).getNAME());
                            yiyuankeshiAdpter2 = new YiyuankeshiAdpter2(getActivity(), listData);
                            listView.setAdapter(yiyuankeshiAdpter2);
                            yiyuankeshiAdpter2.notifyDataSetChanged();
                            // Sets the list's height to the measured sum of its rows so every row
                            // is shown.
                            setListViewHeightBasedOnChildren(listView);
                            //listView的点击事件
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    //得到当前的deptid
                                    String deptid = list1.get(0).getLIST().get(position).getDEPTID();
                                    Log.e("----deptid--", "onItemClick: " + deptid);
                                    KeshiBeanchuangzhi keshiBeanchuangzhi = new KeshiBeanchuangzhi(deptid);
                                    //传值
                                    EventBus.getDefault().postSticky(keshiBeanchuangzhi);
                                    // These are static fields, overwritten on each tap.
                                    configureBean.PATIA  = deptid;
                                    configureBean.HOPITName  = list1.get(0).getLIST().get(position).getNAME();
                                    //传值
                                    Intent intent = new Intent(getActivity(), YishixiangqingActivity.class);
                                    // Positions index group 0's LIST directly, because listData
                                    // was filled in the same order.
                                    intent.putExtra("getDEPTID", list1.get(0).getLIST().get(position).getDEPTID());
                                    intent.putExtra("getNAME",list1.get(0).getLIST().get(position).getNAME());
                                    intent.putExtra("HSpID", HSpID);
                                    startActivity(intent);
                                }
                            });

                        }
                    }
                }
        });
        // information is an index into list1; a value outside its range throws in the log lines
        // below.
        yiyuankeshi.setSendInfo(new YiyuankehsiActivity.SendInfo() {
            @Override
            public void sendLocation(final int information) {
                    Log.e(TAG, "sendLocation: " + list1.get(information).getDEPTNM());
                    Log.e(TAG, "sendLocation: " + list1.get(information).getLIST().size());
                listData.clear();
                // The old adapter shares listData, so notifying it right after clear shows it as
                // empty before the new rows are added.
                if (yiyuankeshiAdpter2 != null) {
                    yiyuankeshiAdpter2.notifyDataSetChanged();
                }
                    // With an empty group, listData stays cleared and the old adapter is told the
                    // list is now empty.
                    if (list1.get(information).getLIST().size() > 0) {
                        for (int i = 0; i < list1.get(information).getLIST().size(); i++) {
                            listData.add(list1.get(information).getLIST().get(i).getNAME());
                            yiyuankeshiAdpter2 = new YiyuankeshiAdpter2(getActivity(), listData);
                            listView.setAdapter(yiyuankeshiAdpter2);
                            yiyuankeshiAdpter2.notifyDataSetChanged();
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    //得到当前的deptid
                                    String deptid = list1.get(information).getLIST().get(position).getDEPTID();
                                    Log.e("----deptid--", "onItemClick: " + deptid);
                                    KeshiBeanchuangzhi keshiBeanchuangzhi = new KeshiBeanchuangzhi(deptid);
                                    configureBean.PATIA  = deptid;
                                    configureBean.HOPITName  = list1.get(information).getLIST().get(position).getNAME();
                                    //传值
                                    EventBus.getDefault().postSticky(keshiBeanchuangzhi);
                                    Intent intent = new Intent(getActivity(), YishixiangqingActivity.class);
                                    intent.putExtra("getDEPTID", list1.get(information).getLIST().get(position).getDEPTID());
                                    intent.putExtra("HSpID", HSpID);
                                    startActivity(intent);
                                }
                            });

                        }
                    }
                }
        });
        return view;
    }

    /**
     * Measures every row at unspecified size and sums the heights, then adds one divider height
     * per gap. With 3 rows of 100 px and a divider of 2 px, the height is 300 + 2 × 2 = 304. The
     * adapter must be a YiyuankeshiAdpter2, and with zero rows the result is minus one divider
     * height.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter

        YiyuankeshiAdpter2 shouyeAdpter = (YiyuankeshiAdpter2) listView.getAdapter();
        if (shouyeAdpter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = shouyeAdpter.getCount(); i < len; i++) {
            // shouyeAdpter.getCount()返回数据项的数目

            View listItem = shouyeAdpter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度

            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (shouyeAdpter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度

        listView.setLayoutParams(params);
    }
}
