/*
 * Shows the activity_yuyueliebaio2 layout and looks up its two text views without setting text or
 * listeners; like the other screens, it joins the ExitApplication registry on create and leaves it
 * on destroy.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.os.Bundle;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;

public class Yuyueliebaio2Activity extends BaseActivity {
    private android.widget.TextView DaitextView;
    private android.widget.TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyueliebaio2);
        ExitApplication.getInstance().addActivity(this);
        DaitextView = (TextView) findViewById(R.id.wode_quxiaoyuyue_textview_dai);
        textView = (TextView) findViewById(R.id.wode_quxiaoyuyue_textview);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }
}
