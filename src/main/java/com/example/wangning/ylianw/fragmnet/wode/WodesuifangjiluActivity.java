/*
 * Shows a list of follow-up records, and tapping any row opens the detail screen. onCreate first
 * builds twenty records in memory, then binds the views so the adapter gets the filled list; the
 * back view closes the screen.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.followupAdpter;
import com.example.wangning.ylianw.bean.my.FollowupRecordBEan;
import com.example.wangning.ylianw.myview.ExitApplication;

import java.util.ArrayList;
import java.util.List;

//随访记录
public class WodesuifangjiluActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout back;
    //随访记录
    private ListView listView;
    /**
     * Filled once in inteData and handed to the adapter; nothing else changes it after that.
     */
    private List<FollowupRecordBEan> suifangjiluBeenlist = new ArrayList<>();
    private followupAdpter suifangjiluAdpter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodesuifangjilu);
        ExitApplication.getInstance().addActivity(this);
        // Must run before initView, because the adapter is created there over this list.
        inteData();
        initView();
    }

    private void inteData() {
        // Builds 20 records, and each of the four strings gets the loop index 0 to 19 appended, so
        // rows differ only by that suffix.
        for (int i = 0; i < 20; i++) {
            FollowupRecordBEan keshixiangqing=new FollowupRecordBEan();
            keshixiangqing.setString1("李明"+i);
            keshixiangqing.setString2("主任医师"+i);
            keshixiangqing.setString3("浙江省人民医院"+i);
            keshixiangqing.setString4("内科"+i);
            suifangjiluBeenlist.add(keshixiangqing);
        }
    }

    private void initView() {
        back = findViewById(R.id.RelativeLayout);
        back.setOnClickListener(this);
        listView = findViewById(R.id.listview_suifengjilu);
        suifangjiluAdpter=new followupAdpter(this, suifangjiluBeenlist);
        // Removing the divider leaves the spacing between rows to the row layout.
        listView.setDivider(null);
        listView.setAdapter(suifangjiluAdpter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(WodesuifangjiluActivity.this,SuifangjilucompeletActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.RelativeLayout:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addActivity in onCreate so the shared tracker drops this instance when it is
        // destroyed.
        ExitApplication.getInstance().removeActivity(this);
    }
}
