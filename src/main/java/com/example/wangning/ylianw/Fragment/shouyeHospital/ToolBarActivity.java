/*
 * Base screen that shows the activity_tool_bar layout and gives subclasses lazy accessors for its
 * title text, left and right image buttons, a right text button and a second right button. Each
 * accessor looks its view up with findViewById on first use and caches it in a field.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.BaseActivity;
import com.example.wangning.ylianw.R;

public class ToolBarActivity  extends BaseActivity {
    private TextView tv_center_title, tv_right_btn;
    private ImageButton ib_left, ib_right, ib_right2;
    Boolean flag = false;
    /**
     * The layout must be set before any getter runs. Called earlier, a getter finds no view and
     * returns null; since null is not cached, a later call looks again.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_bar);
    }
    /**
     * Sets the image first and then makes the button visible; both calls go through the cached
     * lookup of ib_right.
     */
    public void setRightBtn(int rsid){
        getRightBtn().setImageResource(rsid);
        getRightBtn().setVisibility(View.VISIBLE);
    }
    public TextView getTitleView(){
        if(tv_center_title == null){
            tv_center_title = (TextView)findViewById(R.id.tv_center_title);
        }
        return tv_center_title;
    }
    public ImageButton getRightBtn(){
        if(ib_right == null){
            ib_right = (ImageButton)findViewById(R.id.ib_right);
        }
        return ib_right;
    }
    public ImageButton getLeftBtn(){
        if(ib_left == null){
            ib_left = (ImageButton)findViewById(R.id.ib_left);
        }
        return ib_left;
    }
    public TextView getRightTvBtn(){
        if(tv_right_btn == null){
            tv_right_btn = (TextView)findViewById(R.id.tv_right_btn);
        }
        return tv_right_btn;
    }
    public ImageButton getib_right2(){
        if(ib_right2 == null){
            ib_right2 = (ImageButton)findViewById(R.id.ib_right2);
        }
        return ib_right2;
    }
}
