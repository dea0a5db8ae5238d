/*
 * Feedback history screen that shows a list of feedback titles, filled from a local list of three
 * items titled "标题0" to "标题2". onCreate fills the list first, then creates the adapter and hands
 * it the list, and the back row finishes the activity. It registers with ExitApplication in
 * onCreate and unregisters in onDestroy.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.OpinionFeelBack2Adpter;
import com.example.wangning.ylianw.bean.my.OpinionFeelBackBean;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.ExitApplication;

import java.util.ArrayList;
import java.util.List;

public class Opinionfeelback2Activity extends BaseActivity implements View.OnClickListener{
    private LinearLayout back;
    private OpinionFeelBack2Adpter Adpter;
    private CustomListView listView;
    /**
     * initData fills this list before it is passed to the adapter in onCreate.
     */
    private List<OpinionFeelBackBean> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinionfeelback2);
        ExitApplication.getInstance().addActivity(this);
        initData();
        listView = (CustomListView) findViewById(R.id.shouye_doctor_yiyuanyisheng_listview);
        back = (LinearLayout) findViewById(R.id.LinearLayout1_back);
        back.setOnClickListener(this);
        // A null divider removes the separator lines between rows.
        listView.setDivider(null);
        Adpter=new OpinionFeelBack2Adpter(this);
        listView.setAdapter(Adpter);
        // The list is already filled at this point, since initData runs before the views are
        // looked up.
        Adpter.add(list);
    }

    private void initData() {
        // Builds three beans and sets only string1 (the title) on each; the adapter gets no other
        // values.
        for (int i=0;i<3;i++){
            OpinionFeelBackBean opinionFeelBackBean=new OpinionFeelBackBean();
            opinionFeelBackBean.setString1("标题"+i);
            list.add(opinionFeelBackBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.LinearLayout1_back:
                finish();
                break;
        }
    }
}
