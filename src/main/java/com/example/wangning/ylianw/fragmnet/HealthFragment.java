/*
 * Health tab: inflates four entry tiles and opens the matching screen when one is tapped. The
 * fragment itself is the click listener of every tile, and onClick picks the target activity from
 * the tapped view's id.
 */
package com.example.wangning.ylianw.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.health.DiseaselibraryActivity1;
import com.example.wangning.ylianw.fragmnet.health.HealthconsultActivity;
import com.example.wangning.ylianw.fragmnet.health.MyHealthActivity;
import com.example.wangning.ylianw.fragmnet.health.YaopingkuActivty;

/**
 * 健康
 */
public class HealthFragment extends Fragment implements View.OnClickListener {
    /**
     * Root view kept from onCreateView; nothing else in this class reads it.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_health, container, false);
        view.findViewById(R.id.health_wenti).setOnClickListener(this);
        view.findViewById(R.id.health_jibingku).setOnClickListener(this);
        view.findViewById(R.id.health_yaopinku).setOnClickListener(this);
        view.findViewById(R.id.health_zixun).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Each case starts a fresh activity with no extras; an id outside the four does nothing.
        switch (v.getId()) {
            case R.id.health_wenti:
                //健康问题
                startActivity(new Intent(getActivity(), MyHealthActivity.class));
                break;
            case R.id.health_jibingku:
                //疾病库
                startActivity(new Intent(getActivity(), DiseaselibraryActivity1.class));
                break;
            case R.id.health_yaopinku:
                //药品库
                startActivity(new Intent(getActivity(), YaopingkuActivty.class));
                break;
            case R.id.health_zixun:
                //健康资讯
                startActivity(new Intent(getActivity(), HealthconsultActivity.class));
                break;
        }
    }
}
