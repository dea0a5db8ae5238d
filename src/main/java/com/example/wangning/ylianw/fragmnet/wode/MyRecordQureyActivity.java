/*
 * Hosts two record tabs, appointments (YuyueFragment, tag "yy") and registrations (GuaHaoFragment,
 * tag "gh"), inside R.id.fragment_container. Every tab change opens a transaction, hides whichever
 * fragments exist, then either shows the chosen one or creates and adds it with its tag. A
 * fragment is therefore kept alive while hidden instead of being rebuilt. After recreation both
 * fragments are found again by tag through the FragmentManager, so the tags used when adding must
 * match those lookups. The activity registers with ExitApplication in onCreate and unregisters in
 * onDestroy.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.health.GuaHaoFragment;
import com.example.wangning.ylianw.fragmnet.health.YuyueFragment;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.ExitApplication;

public class MyRecordQureyActivity extends BaseActivity implements View.OnClickListener {
    private TextView yuyueQuery,guahaoQuery,wenzhengQuery;
    private YuyueFragment yuyueFragment;
    private GuaHaoFragment guaHaoFragment;
    private LinearLayout back;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private CustomListView listview;
    private CustomListView listview2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_record_qurey);
        ExitApplication.getInstance().addActivity(this);
        // Must run before the restore below, because it is what assigns fragmentManager.
        initView();
        if (savedInstanceState != null) {
            // A tag lookup returns null for a tab that was never opened; for example, if only
            // appointments were viewed, guaHaoFragment stays null and is created on first
            // selection.
            yuyueFragment = (YuyueFragment) fragmentManager.findFragmentByTag("yy");
            guaHaoFragment = (GuaHaoFragment) fragmentManager.findFragmentByTag("gh");
        }
        // The appointment tab is the initial one, so its fragment is added on first creation;
        // fragments restored after recreation are hidden and reused.
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        if(yuyueFragment!=null) {
            fragmentTransaction.show(yuyueFragment);
        } else {
            yuyueFragment = new YuyueFragment();
            fragmentTransaction.add(R.id.fragment_container,yuyueFragment,"yy");
        }
        fragmentTransaction.commit();
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        back=(LinearLayout) findViewById(R.id.LinearLayout);
        yuyueQuery=(TextView)findViewById(R.id.yuyue_query);
        guahaoQuery=(TextView)findViewById(R.id.guahao_query);
        yuyueQuery.setOnClickListener(this);
        guahaoQuery.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }


    @Override
    public void onClick(View v) {
        // The back button also passes through here, so a hide-only transaction is committed while
        // the activity finishes.
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (v.getId()) {
            case R.id.LinearLayout:
                finish();
                break;
            case R.id.yuyue_query:
                // The selected tab gets white text on the highlight drawable, and the other tab
                // gets dark text on a plain white background.
                yuyueQuery.setTextColor(Color.argb(255, 255, 255, 255));
                guahaoQuery.setTextColor(Color.argb(255, 51, 51, 51));
                yuyueQuery.setBackgroundResource(R.drawable.family_doctor_dizhi_hui);
                guahaoQuery.setBackgroundColor(Color.argb(255, 255, 255, 255));
                if (yuyueFragment != null) {
                    fragmentTransaction.show(yuyueFragment);
                } else {
                    yuyueFragment = new YuyueFragment();
                    fragmentTransaction.add(R.id.fragment_container, yuyueFragment, "yy");
                }
                break;
            case R.id.guahao_query:
                // Mirror of the appointment case: registrations become highlighted, and
                // appointments go back to dark text on white.
                yuyueQuery.setTextColor(Color.argb(255, 51, 51, 51));
                guahaoQuery.setTextColor(Color.argb(255, 255, 255, 255));
                guahaoQuery.setBackgroundResource(R.drawable.family_doctor_dizhi_hui);
                yuyueQuery.setBackgroundColor(Color.argb(255, 255, 255, 255));
                if (guaHaoFragment != null) {
                    fragmentTransaction.show(guaHaoFragment);
                } else {
                    guaHaoFragment = new GuaHaoFragment();
                    fragmentTransaction.add(R.id.fragment_container, guaHaoFragment, "gh");
                }
                break;

        }
        fragmentTransaction.commit();
    }

    /**
     * Each fragment is hidden only if it exists, because a tab that was never opened has no
     * fragment yet.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (yuyueFragment!=null) {
            fragmentTransaction.hide(yuyueFragment);
        }
        if (guaHaoFragment!=null) {
            fragmentTransaction.hide(guaHaoFragment);
        }
    }
}
