/*
 * Hosts two collection fragments, DCfragment and HPfragment, in one container and switches between
 * them with a tab row. On start only DCfragment (tag "dc") is shown, while HPfragment (tag "hp")
 * is created on the first tap of its tab. Each tap opens a transaction, hides whichever fragments
 * exist, then shows the chosen one or adds it. The selected tab label gets the highlighted
 * background and white text, and the other turns grey on a transparent background. The activity
 * registers with ExitApplication when created and removes itself when destroyed.
 */
package com.example.wangning.ylianw.fragmnet.wode.Collection;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;

public class ShoucangActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back;
    private LinearLayout taocanfuwu, xieyifuwu;
    private RelativeLayout xieyineirong;
    private TextView textView2, textview1;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    DCfragment dCfragment;
    HPfragment hPfragment;
    private ImageView imageView;
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoucang);
        ExitApplication.getInstance().addActivity(this);
        state = getIntent().getStringExtra("state");
        back = (LinearLayout) findViewById(R.id.LinearLayout1);
        back.setOnClickListener(this);
        // initView must run before the tag lookups below, because it sets fragmentManager.
        initView();
        // After recreation the framework restores added fragments, so they are looked up by tag
        // instead of being added a second time. The first fragment is then shown again.
        if (savedInstanceState != null) {
            dCfragment = (DCfragment) fragmentManager.findFragmentByTag("dc");
            hPfragment = (HPfragment) fragmentManager.findFragmentByTag("hp");
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        if (dCfragment != null) {
            fragmentTransaction.show(dCfragment);
        } else {
            dCfragment = new DCfragment();
            fragmentTransaction.add(R.id.fragment_container, dCfragment, "dc");
        }
        fragmentTransaction.commit();

    }


    /**
     * Every fragment that already exists is hidden, so that only the one shown afterwards is
     * visible.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (dCfragment != null) {
            fragmentTransaction.hide(dCfragment);
        }
        if (hPfragment != null) {
            fragmentTransaction.hide(hPfragment);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);

    }

    private void initView() {

        fragmentManager = getSupportFragmentManager();
        back = (LinearLayout) findViewById(R.id.LinearLayout1);
        // This replaces the listener set in onCreate, so back taps finish the activity here
        // instead of going through onClick.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        taocanfuwu = (LinearLayout) findViewById(R.id.familydoctor_lijiqinayue_linearLaout1);
        xieyifuwu = (LinearLayout) findViewById(R.id.familydoctor_lijiqinayue_linearLaout2);
        xieyineirong = (RelativeLayout) findViewById(R.id.RelativeLayout1);
        taocanfuwu.setOnClickListener(this);
        xieyifuwu.setOnClickListener(this);
        textview1 = (TextView) findViewById(R.id.familydoctor_lijiqinayue_textview1);
        textView2 = (TextView) findViewById(R.id.familydoctor_lijiqinayue_textview2);
    }

    @Override
    public void onClick(View v) {
        // A new transaction is opened and committed on every click, including the back case.
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (v.getId()) {
            case R.id.LinearLayout1:
                finish();
                break;
            case R.id.familydoctor_lijiqinayue_linearLaout1://yisheng
                textview1.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
                textview1.setTextColor(Color.WHITE);
                // The unselected label uses opaque grey with each channel at 153.
                textView2.setTextColor(Color.argb(255, 153, 153, 153));
                textView2.setBackgroundResource(R.drawable.touming);
                if (dCfragment != null) {
                    fragmentTransaction.show(dCfragment);
                } else {
                    dCfragment = new DCfragment();
                    fragmentTransaction.add(R.id.fragment_container, dCfragment, "dc");
                }

                break;
            case R.id.familydoctor_lijiqinayue_linearLaout2://醫院
                textView2.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
                textView2.setTextColor(Color.WHITE);
                textview1.setTextColor(Color.argb(255, 153, 153, 153));
                textview1.setBackgroundResource(R.drawable.touming);
                // An existing HPfragment is reused, and its onHiddenChanged reloads its data when
                // it is shown again.
                if (hPfragment != null) {
                    fragmentTransaction.show(hPfragment);
                } else {
                    hPfragment = new HPfragment();
                    // Adding the fragment while the activity is resumed brings it to onResume,
                    // which starts its first load.
                    fragmentTransaction.add(R.id.fragment_container, hPfragment, "hp");


                }

                break;

        }
        fragmentTransaction.commit();
    }


}
