/*
 * Personal tab: shows the logged-in name and twelve entries, each leading to its own screen. The
 * entry ids are wired in one loop to the fragment as listener, onClick maps the tapped id to an
 * activity class and starts it, and the name is read afresh from shared preferences each time the
 * fragment resumes.
 */
package com.example.wangning.ylianw.fragmnet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.wode.Collection.ShoucangActivity;
import com.example.wangning.ylianw.fragmnet.wode.InterrogationRecord.interrogationrecordActivity;
import com.example.wangning.ylianw.fragmnet.wode.JiatingchengyaunActivity;
import com.example.wangning.ylianw.fragmnet.wode.JiuozhenjiluActivity;
import com.example.wangning.ylianw.fragmnet.wode.MyRecordQureyActivity;
import com.example.wangning.ylianw.fragmnet.wode.MySetActivity;
import com.example.wangning.ylianw.fragmnet.wode.OpinionfeedbackActivity;
import com.example.wangning.ylianw.fragmnet.wode.WodeJiangkangziceActivity;
import com.example.wangning.ylianw.fragmnet.wode.WodesuifangjiluActivity;
import com.example.wangning.ylianw.fragmnet.wode.XiaoxiActivity;
import com.example.wangning.ylianw.fragmnet.wode.myhelpActivity;
import com.example.wangning.ylianw.fragmnet.wode.mymessageActivity;

import static android.content.Context.MODE_PRIVATE;

/**
 * 我的
 */
public class MyFragment extends Fragment implements View.OnClickListener {
    private View view;
    /**
     * Kept as a field because onResume fills it after onCreateView has run.
     */
    private TextView name_textview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);
        name_textview = (TextView) view.findViewById(R.id.wode_name_textview);
        // Every id here must exist in fragment_my, since a null from findViewById would make the
        // loop throw; adding an entry means adding its id here and a case in onClick.
        int[] entries = {R.id.wode_mymessage, R.id.wode_jiatingchengyuan, R.id.wode_yuyueguahao, R.id.wode_jiuzhenjilu,
                R.id.wode_shoucang, R.id.wode_xiaoxi, R.id.wode_jiankangzice, R.id.wode_suifangjilu, R.id.wode_wenzhen,
                R.id.wode_yijianfankui, R.id.wode_bangzhu, R.id.wode_shezhi};
        for (int id : entries) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read in onResume rather than at creation, so a LOGINNAME written by another screen shows
        // as soon as this tab comes back; a missing key shows an empty name.
        SharedPreferences pref = getActivity().getSharedPreferences("Data", MODE_PRIVATE);
        name_textview.setText(pref.getString("LOGINNAME", ""));
    }

    @Override
    public void onClick(View v) {
        // Every path through the switch assigns target, so the start call below always has a
        // class.
        Class<?> target;
        switch (v.getId()) {
            case R.id.wode_mymessage:
                target = mymessageActivity.class;
                break;
            case R.id.wode_jiatingchengyuan:
                target = JiatingchengyaunActivity.class;
                break;
            case R.id.wode_yuyueguahao:
                target = MyRecordQureyActivity.class;
                break;
            case R.id.wode_jiuzhenjilu:
                target = JiuozhenjiluActivity.class;
                break;
            case R.id.wode_shoucang:
                target = ShoucangActivity.class;
                break;
            case R.id.wode_xiaoxi:
                target = XiaoxiActivity.class;
                break;
            case R.id.wode_jiankangzice:
                target = WodeJiangkangziceActivity.class;
                break;
            case R.id.wode_suifangjilu:
                target = WodesuifangjiluActivity.class;
                break;
            case R.id.wode_wenzhen:
                target = interrogationrecordActivity.class;
                break;
            case R.id.wode_yijianfankui:
                target = OpinionfeedbackActivity.class;
                break;
            case R.id.wode_bangzhu:
                target = myhelpActivity.class;
                break;
            // Default serves wode_shezhi, the only listed id without its own case; any other id
            // would also open MySetActivity.
            default:
                target = MySetActivity.class;
                break;
        }
        // One start call shared by all twelve entries; no extras are passed.
        startActivity(new Intent(getActivity(), target));
    }
}
