/*
 * Shows a patient record screen with three tabs switched by tapping their headers: one shows the
 * section inside linearLayoutBL, one an always-expanded ExpandableListView of grouped
 * ContentEntity rows built from hard-coded values, and one two linear sections plus an
 * ElseListview filled with five ElseBean rows. onCreate wires the back bar, registers the activity
 * with ExitApplication, then runs initView, initData and initData2 in that order, because both
 * data methods use views and the list_Son collection that initView assigns. After a tab click,
 * onClick has recoloured the titles and underlines and made visible only that tab's content.
 * onDestroy removes the registration.
 */
package com.example.wangning.ylianw.fragmnet.shouye;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.ContentAdapter;
import com.example.wangning.ylianw.adpter.shouye.ElseAdpter;
import com.example.wangning.ylianw.adpter.shouye.ElseBean;
import com.example.wangning.ylianw.bean.my.ContentEntity;
import com.example.wangning.ylianw.myview.ElseListview;
import com.example.wangning.ylianw.myview.ExitApplication;

import java.util.ArrayList;
import java.util.List;

public class PatientConsultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Group titles for m_elv; the title at index i names the child list at index i of list_Son, so
     * the two lists must keep the same length and order.
     */
    private List<String> father_List;
    /**
     * One child list per group, passed with father_List to ContentAdapter; created in initView and
     * filled in initData.
     */
    private List<List<ContentEntity>> list_Son;
    private LinearLayout relativeLayouthead;
    private TextView textviewHead;
    private TextView textviewfoot;
    private RelativeLayout jiageRelativeLayout;
    private RelativeLayout back;
    private ExpandableListView m_elv;
    private RelativeLayout relativeLayoutBL;//病历信息
    private TextView shujuchaxunTextview;
    private TextView shujuhengxian;
    private RelativeLayout relativeLayoutCF;//处方信息
    private TextView qingguchaxuntextview;
    private TextView qingguhengxian;
    private TextView elseMessage;//其他信息
    private TextView lineMessage;

    private RelativeLayout relativeLayoutElse;
    private LinearLayout linearLayoutBL;//病历
    private ScrollView scrollView;
    private LinearLayout linearLayoutelse1;
    private LinearLayout linearLayoutelse2;
    //listview用于测试
    private View view;
    private View view2;
    private ElseListview listView;
    /**
     * Rows for the ElseListview; initData2 fills it with five entries.
     */
    private List<ElseBean> list = new ArrayList<>();
    private ElseAdpter elseadpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huanzhezice);
        back = (RelativeLayout)findViewById(R.id.RelativeLayout);
        back.setOnClickListener(this);
        // Registered here and removed in onDestroy, so the entry lasts for the activity's
        // lifetime.
        ExitApplication.getInstance().addActivity(PatientConsultActivity.this);
        // initView must run first: initData dereferences m_elv, list_Son and scrollView, and
        // initData2 uses listView, all of which are assigned there.
        initView();
        initData();
        initData2();
    }

    private void initData2()
    {
        // Builds five rows whose text runs from "12.0" through "12.4".
        for (int i = 0; i < 5; i++)
        {
            ElseBean elseBean = new ElseBean();
            elseBean.setString("12."+i);

            list.add(elseBean);
        }
        elseadpter = new ElseAdpter(PatientConsultActivity.this);
        listView.setAdapter(elseadpter);
        setListViewHeightBasedOnChildren(listView);
        elseadpter.add(list);
    }



    private void initView() {
        listView = (ElseListview)findViewById(R.id.listview);
        // A null divider plus zero divider height removes spacing between rows, which also makes
        // the divider term in setListViewHeightBasedOnChildren zero for this list.
        listView.setDivider(null);
        listView.setDividerHeight(0);
        // Inflated with a null parent, so layout attributes on the footer layout's root are not
        // applied.
        View footView =  LayoutInflater.from(PatientConsultActivity.this).inflate(R.layout.elseitem_foot,null);
        listView.addFooterView(footView);
        shujuchaxunTextview = (TextView)findViewById(R.id.textview_binglixinxi);//数据查询
        qingguchaxuntextview = (TextView)findViewById(R.id.textview_chufangxinxi);//处方信息
        elseMessage = (TextView)findViewById(R.id.textview_qitaxinxi);//其他信息
        shujuhengxian = (TextView)findViewById(R.id.view_binglixinxi);//数据查询下方横线
        qingguhengxian = (TextView)findViewById(R.id.view_chufangxinxi);//处方信息下方横线
        lineMessage = (TextView)findViewById(R.id.view_qitaxinxixinxi);//其他信息下方横线

        relativeLayoutBL = (RelativeLayout)findViewById(R.id.RelativeLayout_binglixinxi);
        relativeLayoutCF = (RelativeLayout)findViewById(R.id.RelativeLayout_chufangxingxi);
        relativeLayoutElse = (RelativeLayout)findViewById(R.id.RelativeLayout_qitaxingxi);
        linearLayoutBL = (LinearLayout)findViewById(R.id.LinearLayout_zong);
        back = (RelativeLayout)findViewById(R.id.RelativeLayout);

        // All three tab headers share this activity as listener; onClick tells them apart by view
        // id.
        relativeLayoutBL.setOnClickListener(this);
        relativeLayoutCF.setOnClickListener(this);
        relativeLayoutElse.setOnClickListener(this);
        m_elv = (ExpandableListView) findViewById(R.id.elv);
        m_elv.setGroupIndicator(null);
        // Created here rather than in initData, which fills it with one list per group.
        list_Son = new ArrayList<>();

        scrollView =(ScrollView)findViewById(R.id.ScrollView);
        linearLayoutelse1 = (LinearLayout)findViewById(R.id.LinearLayout_elsemessage_1);
        linearLayoutelse2 = (LinearLayout)findViewById(R.id.LinearLayout_elsemessage_2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    private void initData() {

        ContentEntity contentEntity01 = new ContentEntity();
        contentEntity01.setName("腕关节正侧*1");
        contentEntity01.setInfo("X拍片");
        contentEntity01.setTime("200");
        // Type is 0 for rows in the two examination groups, 1 for the prescription row and 2 for
        // the health-advice row, matching the group each list is placed under below.
        contentEntity01.setType(0);


        ContentEntity contentEntity05 = new ContentEntity();
        contentEntity05.setName("腕关节正侧*1");
        contentEntity05.setInfo("X拍片");
        contentEntity05.setTime("200");
        contentEntity05.setType(0);


        ContentEntity contentEntity02 = new ContentEntity();
        contentEntity02.setName("腕关节正侧*1");
        contentEntity02.setInfo("X拍片");
        contentEntity02.setTime("100");
        contentEntity02.setSchoolName("武松打虎");
        contentEntity02.setType(0);


        ContentEntity contentEntity03 = new ContentEntity();
        contentEntity03.setName("213");
        contentEntity03.setInfo("艾西斯本肯排尿片");
        contentEntity03.setTime("口服  每天一次  一次三粒");
        contentEntity03.setType(1);


        ContentEntity contentEntity04 = new ContentEntity();
        contentEntity04.setName("您好，你必须");
        contentEntity04.setType(2);


        //第一个条目孩子数据
        List<ContentEntity> son_List01 = new ArrayList<>();
        son_List01.add(contentEntity01);
        son_List01.add(contentEntity05);

        //第二个子项条目孩子数据
        List<ContentEntity> son_List02 = new ArrayList<>();
        son_List02.add(contentEntity02);

        //第三个子项条目孩子数据
        List<ContentEntity> son_List03 = new ArrayList<>();
        son_List03.add(contentEntity03);

        //第四个子项条目孩子数据
        List<ContentEntity> son_List04 = new ArrayList<>();
        son_List04.add(contentEntity04);


        //将数据添加到集合
        list_Son.add(son_List01);
        list_Son.add(son_List02);
        list_Son.add(son_List03);
        list_Son.add(son_List04);


        //封装父项数据
        father_List = new ArrayList<>();
        father_List.add("影像检查");
        father_List.add("生化检查");
        father_List.add("西医处方");
        father_List.add("健康建议");


        //头条目
        View headerView = LayoutInflater.from(this).inflate(R.layout.wode_jiuzhenjilu_item_head, null);
        relativeLayouthead = (LinearLayout) headerView.findViewById(R.id.LinearLayout);
        textviewHead = (TextView) headerView.findViewById(R.id.text1);//子项头布局条目


        m_elv.setFocusable(false);//为ScrollView不滑动到listview，需要进行此设置。
        //脚条目
        View headerViewfoot = LayoutInflater.from(this).inflate(R.layout.wode_jiuzhenjilu_foot, null);
        jiageRelativeLayout = (RelativeLayout) headerViewfoot.findViewById(R.id.RelativeLayout);//价格条目
        textviewfoot = (TextView) headerViewfoot.findViewById(R.id.jiage);//尾条目

        // Header and footer are added before setAdapter; the list places headers above and footers
        // below the groups regardless of the order they are added in.
        m_elv.addFooterView(headerViewfoot);
        m_elv.addHeaderView(headerView);
        //父子项绑定数据的适配器
        ContentAdapter adapter = new ContentAdapter(PatientConsultActivity.this, father_List, list_Son);

        //设置适配器
        m_elv.setAdapter(adapter);

        m_elv.setDivider(null);

        //默认展开（无论点击的哪一个父条目，子条目均展开）
        //对所有父条目进行展开
        for (int i = 0; i < father_List.size(); i++) {
            m_elv.expandGroup(i);
        }

        m_elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return true;//返回true拦截点击，父条目不会被收起。
            }
        });
        // Scrolls the outer ScrollView to a vertical offset of 20 px once the list is built; the
        // third tab repeats the same scroll.
        scrollView.smoothScrollTo(0,20);

    }

    @Override
    public void onClick(View v) {
        // Each tab case gives its own title and underline the highlight colour (84, 145, 255),
        // turns the other titles grey (153, 153, 153) and their underlines white, then shows only
        // its own content: linearLayoutBL, m_elv, or the two other-info sections.
        switch (v.getId()) {
            // The back bar finishes the activity, which leads to onDestroy and its ExitApplication
            // removal.
            case R.id.RelativeLayout:
                finish();
                break;
            case R.id.RelativeLayout_binglixinxi:

                shujuchaxunTextview.setTextColor(Color.argb(255, 84, 145, 255));
                qingguchaxuntextview.setTextColor(Color.argb(255, 153, 153, 153));
                elseMessage.setTextColor(Color.argb(255, 153, 153, 153));
                shujuhengxian.setBackgroundColor(Color.argb(255, 84, 145, 255));
                qingguhengxian.setBackgroundColor(Color.argb(255, 255, 255, 255));
                lineMessage.setBackgroundColor(Color.argb(255, 255, 255, 255));

                linearLayoutBL.setVisibility(View.VISIBLE);
                m_elv.setVisibility(View.GONE);
                linearLayoutelse1.setVisibility(View.GONE);
                linearLayoutelse2.setVisibility(View.GONE);
                break;
            case R.id.RelativeLayout_chufangxingxi:
                shujuchaxunTextview.setTextColor(Color.argb(255, 153, 153, 153));
                qingguchaxuntextview.setTextColor(Color.argb(255, 84, 145, 255));
                elseMessage.setTextColor(Color.argb(255, 153, 153, 153));
                shujuhengxian.setBackgroundColor(Color.argb(255, 255, 255, 255));
                qingguhengxian.setBackgroundColor(Color.argb(255, 84, 145, 255));
                lineMessage.setBackgroundColor(Color.argb(255, 255, 255, 255));

                linearLayoutBL.setVisibility(View.GONE);
                m_elv.setVisibility(View.VISIBLE);
                linearLayoutelse1.setVisibility(View.GONE);
                linearLayoutelse2.setVisibility(View.GONE);
                break;
            case R.id.RelativeLayout_qitaxingxi:
                // Only this tab resets the scroll position, to the same offset used at setup.
                scrollView.smoothScrollTo(0,20);
                qingguchaxuntextview.setTextColor(Color.argb(255, 153, 153, 153));
                shujuchaxunTextview.setTextColor(Color.argb(255, 153, 153, 153));
                elseMessage.setTextColor(Color.argb(255, 84, 145, 255));
                shujuhengxian.setBackgroundColor(Color.argb(255, 255, 255, 255));
                qingguhengxian.setBackgroundColor(Color.argb(255, 255, 255, 255));
                lineMessage.setBackgroundColor(Color.argb(255, 84, 145, 255));

                linearLayoutBL.setVisibility(View.GONE);
                m_elv.setVisibility(View.GONE);
                linearLayoutelse1.setVisibility(View.VISIBLE);
                linearLayoutelse2.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Sets a fixed height on a ListView equal to the sum of its rows' measured heights plus
     * dividers, so the whole list can be laid out at once inside a scrolling parent; it returns
     * without change if the view or its adapter is null.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built fresh with no recycled view, so getView runs once per position
            // here in addition to the list's own rendering.
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs for both width and height, so each row
            // reports its natural size rather than one bounded by the list's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three rows of 40 px with a 2 px divider give 120 + 2 × 2 = 124. With zero rows
        // the divider term is minus one divider height, which is 0 for the list in initData2.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
