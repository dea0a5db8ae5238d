/*
 * Shows the activity_frist_outpatient_detail layout and nothing else: it adds no listeners, data
 * loading or ExitApplication registration.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Useless;

import android.os.Bundle;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;

public class FristOutpatientDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frist_outpatient_detail);
    }

}
