/*
 * Activity that only shows the activity_register_detial layout; it has no fields, listeners or
 * data loading.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital;

import android.app.Activity;
import android.os.Bundle;

import com.example.wangning.ylianw.R;

public class RegisterDetialActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_detial);
    }
}
