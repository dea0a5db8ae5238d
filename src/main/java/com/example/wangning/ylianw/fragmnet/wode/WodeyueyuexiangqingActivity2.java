package com.example.wangning.ylianw.fragmnet.wode;

import android.os.Bundle;
import android.widget.TextView;

import com.example.wangning.ylianw.R;

/**
 * The appointment detail after the cancel popup of WodeyuyuexiangqiangActivity was confirmed: the
 * same screen, with the cancel text showing "已取消预约" and no longer opening the popup.
 */
public class WodeyueyuexiangqingActivity2 extends WodeyuyuexiangqiangActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView quxiaoyuyue = (TextView) findViewById(R.id.wode_quxuaiyuyue);
        quxiaoyuyue.setText("已取消预约");
        quxiaoyuyue.setOnClickListener(null);
    }
}
