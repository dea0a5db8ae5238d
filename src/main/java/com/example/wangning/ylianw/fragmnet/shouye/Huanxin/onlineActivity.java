/*
 * Shows the online consultation header with two tabs, finding doctors by hospital and by
 * department, and moves the highlight to whichever tab is clicked. The activity adds itself to
 * ExitApplication on create and removes itself on destroy, so it stays listed there only while it
 * exists.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;

public class onlineActivity extends BaseActivity implements View.OnClickListener{

    private TextView title_tv;
    private LinearLayout LinearLayout_back;
    private RelativeLayout include_rl_left;
    private RelativeLayout include_rl_right;
    private TextView tv_left;
    private TextView tv_left_line;
    private TextView tv_right;
    private TextView tv_rigth_line;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online);
        // Paired with removeActivity in onDestroy.
        ExitApplication.getInstance().addActivity(this);

        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("在线问诊");

        LinearLayout_back = (LinearLayout)findViewById(R.id.LinearLayout_back);
        LinearLayout_back.setOnClickListener(this);

        include_rl_left = (RelativeLayout)findViewById(R.id.include_rl_left);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_left_line = (TextView) findViewById(R.id.tv_left_line);
        include_rl_right = (RelativeLayout)findViewById(R.id.include_rl_right);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_rigth_line = (TextView)findViewById(R.id.tv_rigth_line);
        include_rl_left.setOnClickListener(this);
        include_rl_right.setOnClickListener(this);
        // The screen starts with the left tab selected: blue text and underline colour
        // (84,155,255), a dark grey right label (57,57,57) and a hidden right underline. The left
        // underline's visibility comes from the layout.
        tv_left.setText("按医院找医生");
        tv_left.setTextColor(Color.argb(255,84,155,255));
        tv_left_line.setTextColor(Color.argb(255,84,155,255));
        tv_right.setText("按科室找医生");
        tv_right.setTextColor(Color.argb(255,57,57,57));
        tv_rigth_line.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {

        // Selecting a tab turns its text blue, shows its underline and resets the other tab.
        // Clicking the tab already selected just applies the same state again. The back layout
        // closes the screen.
        switch (v.getId()){
            case R.id.include_rl_left:
                tv_left.setTextColor(Color.argb(255,84,155,255));
                tv_right.setTextColor(Color.argb(255,57,57,57));
                tv_rigth_line.setVisibility(View.GONE);
                tv_left_line.setVisibility(View.VISIBLE);
                break;
            case R.id.include_rl_right:
                tv_right.setTextColor(Color.argb(255,84,155,255));
                tv_left.setTextColor(Color.argb(255,57,57,57));
                tv_left_line.setVisibility(View.GONE);
                tv_rigth_line.setVisibility(View.VISIBLE);
                break;
            case R.id.LinearLayout_back:
                finish();
                break;
        }

    }

}
