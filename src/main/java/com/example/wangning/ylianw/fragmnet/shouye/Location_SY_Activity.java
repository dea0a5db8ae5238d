/*
 * Shows the location passed in the "locationnname" extra above a list of city names taken from
 * StartupActivity.OpenCity_list; the back bar closes the screen.
 */
package com.example.wangning.ylianw.fragmnet.shouye;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.locationBean;
import com.example.wangning.ylianw.guide.StartupActivity;
import com.example.wangning.ylianw.myview.ExitApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页定位：当前所在地区与已开通的地区
 */
public class Location_SY_Activity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back;
    private TextView location_textview;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_sy);
        ExitApplication.getInstance().addActivity(this);
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        back.setOnClickListener(this);
        location_textview = (TextView) findViewById(R.id.location_textview);
        location_textview.setText(getIntent().getStringExtra("locationnname"));
        listView = (ListView) findViewById(R.id.listview);
        List<String> names = new ArrayList<>();
        // OpenCity_list is a static list of StartupActivity and must be non-null when this opens;
        // its names are copied once, so later changes to it don't show here.
        for (locationBean.DataBean city : StartupActivity.OpenCity_list) {
            names.add(city.getDATA_NAME());
        }
        // Each name goes into the popupu_tv text view of an entyr_listview_item row; no item
        // listener is set, so tapping a city does nothing.
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.entyr_listview_item, R.id.popupu_tv, names));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addActivity in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LinearLayout:
                finish();
                break;
        }
    }
}
