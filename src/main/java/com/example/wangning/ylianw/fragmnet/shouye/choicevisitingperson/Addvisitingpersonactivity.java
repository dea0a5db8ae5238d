/*
 * Form for adding a patient: name, ID number, phone, a relation chosen from a popup picker, and
 * one of two card-number fields chosen by two image toggles. initData fills the relation list
 * before inintView wires the views. Tapping the relation row inflates a full-screen PopupWindow
 * whose PickerView writes the scrolled choice into fenshu2, and its confirm button copies fenshu2
 * into the Name label. The two image toggles swap their backgrounds and show one card field while
 * hiding the other. Confirm opens CheckpresentationActvity and back finishes the screen.
 */
package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.PickerView;

import java.util.ArrayList;

public class Addvisitingpersonactivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout BacklinearLayout;
    private LinearLayout TureLinearLayout;
    private TextView Name;
    private RelativeLayout jiatingguanxi;
    private EditText IDCeditText;  //就诊人身份证
    private EditText NameeditText;  //就诊人姓名
    private EditText PhoneviewById;  //就诊人电话
    private ImageView YBimageView,GHimageView;
    private RelativeLayout YBrelativeLayout,GHrelativeLayout;
    private EditText YBeditText,GHeditText;  //医保   就诊卡
    private String sIDC;  //身份证

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addvisitingpersonactivity);
        ExitApplication.getInstance().addActivity(this);
        // initData runs once per onCreate; a second call would append the nine relations again,
        // since grade is never cleared.
        initData();
        inintView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    private void inintView() {
        // Name is the relation label that the popup's confirm button writes to, not the
        // patient-name input, which is NameeditText.
        Name = (TextView) findViewById(R.id.textview_name);
        jiatingguanxi = (RelativeLayout)findViewById(R.id.RelativeLayout_RelativeLayout);
        jiatingguanxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow(v);
            }
        });
        TureLinearLayout = (LinearLayout) findViewById(R.id.enter_LinearLayout);
        BacklinearLayout = (LinearLayout) findViewById(R.id.back_linearlayout);
        IDCeditText = (EditText)findViewById(R.id.edittext_SFZ);
        NameeditText = (EditText)findViewById(R.id.edittext_name);
        PhoneviewById = (EditText)findViewById(R.id.edittext_phonename);
        // YBimageView and GHimageView reach the wode_yb and wode_addvisiting_sb cases through
        // android:onClick in the layout.
        YBimageView = (ImageView) findViewById(R.id.wode_yb);
        GHimageView = (ImageView) findViewById(R.id.wode_addvisiting_sb);
        YBrelativeLayout = (RelativeLayout) findViewById(R.id.RelativeLayout_yibaoka);
        GHrelativeLayout = (RelativeLayout) findViewById(R.id.RelativeLayout_jiuzhengak);
        YBeditText= (EditText)findViewById(R.id.edittext_dizhi);
        GHeditText= (EditText)findViewById(R.id.edittex_yibaohao);
        TureLinearLayout.setOnClickListener(this);
        BacklinearLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter_LinearLayout:
                // The intent carries no extras; nothing typed into the form is read or passed on
                // here.
                Intent intent = new Intent(Addvisitingpersonactivity.this, CheckpresentationActvity.class);
                startActivity(intent);
                break;
            case R.id.back_linearlayout:
                finish();
                break;
            case R.id.wode_yb:
                // The selected toggle gets addvisiting_enter and the other gets addvisiting.
                // Together with the next case, each click leaves exactly one of the two card
                // layouts visible.
                YBimageView.setBackgroundResource(R.mipmap.addvisiting_enter);
                GHimageView.setBackgroundResource(R.mipmap.addvisiting);
                YBrelativeLayout.setVisibility(View.VISIBLE);
                GHrelativeLayout.setVisibility(View.GONE);
                break;
            case R.id.wode_addvisiting_sb:
                YBimageView.setBackgroundResource(R.mipmap.addvisiting);
                GHimageView.setBackgroundResource(R.mipmap.addvisiting_enter);
                YBrelativeLayout.setVisibility(View.GONE);
                GHrelativeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Relation written to Name on confirm. It starts as 本人 and keeps the last picked value across
     * popups, so confirming without scrolling reuses the previous choice.
     */
    private String fenshu2 = "本人";
    private PickerView pickerView;
    /**
     * Relation options, filled by initData and passed to every picker instance.
     */
    private ArrayList<String> grade = new ArrayList<>();

    private void showPopwindow(View v) {
        // A new view, PopupWindow and PickerView are made on every tap; the pickerView field only
        // holds the latest one.
        View view = getLayoutInflater().inflate(R.layout.familydoctor_jiedao_papa, null);
        final PopupWindow window =new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);

        // Focusable so that the popup, not the activity underneath, receives key events.
        window.setFocusable(true);
        pickerView = (PickerView) view.findViewById(R.id.picker6);
        pickerView.setData(grade);
        // 确定按钮
        TextView queding = (TextView) view.findViewById(R.id.familydoctor_JiaTingXingXi_queding);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Name.setText(fenshu2);
                window.dismiss();
            }
        });
        pickerView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                fenshu2 = text;
            }
        });
        // v serves only as the anchor that supplies the window token; the popup fills the screen
        // from the bottom edge with no offset.
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Nine relations, in the order the picker receives them.
     */
    private void initData() {
        grade.add("奶奶");
        grade.add("爸爸");
        grade.add("妈妈");
        grade.add("爷爷");
        grade.add("本人");
        grade.add("外公");
        grade.add("外婆");
        grade.add("姐姐");
        grade.add("弟弟");
    }

}
