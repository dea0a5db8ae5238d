/*
 * Shows the advice text and related departments for one symptom entry. onCreate reads a parcelable
 * list and a name from the intent, finds the entry whose NAME equals that name, and shows its
 * DRPROPOSAL text. Its BIGDEPTID string is treated as a JSON array: quoted digit runs are
 * unquoted, then Gson parses it into ZNDZbean rows for the ListView. Tapping a row opens
 * RecommendDepartmentActivity with that row's DICT_CDE as the string extra "dict_cde".
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.ZNDZadpter;
import com.example.wangning.ylianw.bean.shouye.ProblemguideBean;
import com.example.wangning.ylianw.bean.shouye.ZNDZbean;
import com.example.wangning.ylianw.fragmnet.shouye.Intelligence.RecommendDepartmentActivity;
import com.example.wangning.ylianw.myview.Backview;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 与病情相关的科室
 */
public class Activty_recommend_kes extends BaseActivity {

    private String text;
    @Bind(R.id.recommend_text)
    TextView recommend_text;
    @Bind(R.id.keshi_list)
    ListView keshi_list;
    String recommend_string;
    private ZNDZadpter zndZadpter;

    private RelativeLayout relativeLayout;
    private LinearLayout myLinearLayout;
    /**
     * Raw BIGDEPTID of the matched entry, rewritten in place by the regex loop before Gson parses
     * it.
     */
    String  bigdeptid;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activty_recommend_kes);
        ButterKnife.bind(this);
        // Registered with the ExitApplication singleton here and removed in onDestroy, so each add
        // has a matching remove.
        ExitApplication.getInstance().addActivity(this);



        // The intent must carry this extra; the loop below calls size() on it.
        ArrayList<ProblemguideBean.DataBean> arrayList =
                getIntent().getParcelableArrayListExtra("arrayList");
        text = getIntent().getStringExtra("text");
        relativeLayout = (RelativeLayout) findViewById(R.id.RelativeLayout);
        // The back bar is built in code and added to the layout; its inner LinearLayout closes the
        // screen when clicked.
        Backview backview = new Backview(this);
        myLinearLayout = (LinearLayout) backview.findViewById(R.id.LinearLayout);
        myLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        relativeLayout.addView(backview);

        // If several entries match "text", the last match wins for both the label and bigdeptid;
        // if none matches, bigdeptid stays null and the list below is left empty.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getNAME().equals(text)) {
                String name = arrayList.get(i).getDRPROPOSAL();
                bigdeptid = arrayList.get(i).getBIGDEPTID();
                recommend_text.setText(name);
            }
        }

        if (bigdeptid == null) {
            return;
        }
        //提取出数字型字符串
        String regEx = "\"(\\d+)\"";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(bigdeptid);
        // 查找字符串中是否有匹配正则表达式的字符/字符串
        while (m.find()) {
            // The matcher keeps scanning the original string while replace works on the updated
            // copy and swaps every occurrence at once, so a repeated match finds nothing left to
            // change.
            String atring = m.group();
            bigdeptid = bigdeptid.replace(atring, atring.substring(1, atring.length() - 1));

        }


        Log.e("-------", "onCreate: " + bigdeptid.toString());
        List<ZNDZbean> list = new ArrayList<>();
        list.clear();
        if (bigdeptid.toString() != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ZNDZbean>>() {
            }.getType();
            // bigdeptid must be a JSON array of ZNDZbean objects here; the same list backs the
            // adapter and the click handler, so positions line up.
            list = gson.fromJson(bigdeptid, type);
            zndZadpter = new ZNDZadpter(this, list, R.layout.zhinengdaozheng_item);
            keshi_list.setAdapter(zndZadpter);
        }
        // Effectively final copy for the anonymous listener; the listener is only set when a
        // matching entry was found, since a null bigdeptid returns earlier.
        List<ZNDZbean> finalList = list;
        keshi_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int dict_cde = finalList.get(position).getDICT_CDE();
                if (dict_cde + "" != null) {
                    Intent intent = new Intent(Activty_recommend_kes.this, RecommendDepartmentActivity.class);
                    intent.putExtra("dict_cde", dict_cde + "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }
}
