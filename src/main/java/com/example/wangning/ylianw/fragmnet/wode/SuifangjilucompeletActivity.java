package com.example.wangning.ylianw.fragmnet.wode;

import android.os.Bundle;
import android.view.View;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.shouye.Useless.Suifangxiangqingjilu;

/**
 * 随访记录详情, opened from a row of WodesuifangjiluActivity (no extras). It is the follow-up detail
 * screen Suifangxiangqingjilu (its two tabs and ExitApplication registration); only the back bar
 * differs: here it returns to the record list.
 */
public class SuifangjilucompeletActivity extends Suifangxiangqingjilu {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.RelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
