/*
 * Lets a user pick key-population tags and submit a pre-signing request for a doctor and service
 * package. On create it reads the doctor, package, PCID and user ids from the Intent and builds
 * three FlowTagView tag groups. It then fetches the IMPORTPROP dictionary and splits its items by
 * INFO.TYPE into those groups. Group one acts as single choice through is_check and one_list,
 * while groups two and three act as multi-choice through is_choosed and chooseList. The off_on
 * toggle hides every group and switches submit to a mode that sends no tags; submit joins the
 * chosen DICT_CDE codes with commas and posts them, and a bizcode of 6100 resets the page and
 * opens ContractSucceedActivity.
 */
package com.example.wangning.ylianw.fragmnet.familydoctor.renew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.familydoctor.adpter.EvaluateAdapter1;
import com.example.wangning.ylianw.fragmnet.familydoctor.common.EvaluateAdapter;
import com.example.wangning.ylianw.fragmnet.familydoctor.common.FlowTagView;
import com.example.wangning.ylianw.fragmnet.familydoctor.moble.Evaluate;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class CantrcatActivity extends BaseActivity implements View.OnClickListener {

    //切换
    private ImageView off_on;
    //全局textview
    private TextView title_TV;
    //全局返回键
    private RelativeLayout RL_back;
    //预约人电话号码
    private EditText z_phonenumber_edittext;
    //签约点击按钮
    private Button sure_button;
    //得到含有重点人群的集合（全局变量）

    private EvaluateAdapter1 adapter;
    /**
     * Groups two and three share the EvaluateAdapter type, while group one uses EvaluateAdapter1.
     * Group one's click listener marks items through setIs_check; the other two listeners flip the
     * public is_choosed flag instead.
     */
    private EvaluateAdapter adapter2;
    private EvaluateAdapter adapter3;
    private FlowTagView mContainer;
    private FlowTagView mContainer2;
    private FlowTagView mContainer3;
    /**
     * These lists hold the fetched dictionary items split by INFO.TYPE 1, 2 and 3. Each successful
     * dictionary fetch refills them from scratch with fresh objects parsed from the response.
     */
    private List<Evaluate.DataBean> listKeyCrowdBean1 = new ArrayList<>();
    private List<Evaluate.DataBean> listKeyCrowdBean2 = new ArrayList<>();
    private List<Evaluate.DataBean> listKeyCrowdBean3 = new ArrayList<>();
    private List<Evaluate.DataBean> listsingle=new ArrayList<>();
    //得到点击重点人群
    private List<Evaluate.DataBean> chooseList = new ArrayList<>();
    private List<Evaluate.DataBean> chooseList_single=new ArrayList<>();
    /**
     * Holds at most one item: the last tag clicked in group one, even if that click unchecked it.
     * Submit only uses the item when its is_check is true.
     */
    private List<Evaluate.DataBean> one_list=new ArrayList<>();


    //接受重点人群和电话号码
    StringBuffer sb = new StringBuffer();
    /**
     * Collects the codes read from chooseList before they are appended to sb. It is cleared at the
     * start of each submit.
     */
    private List<String> satelist=new ArrayList<>();
    //设置ture为选中图片
    private Boolean stateBooleanIamgeView = false;
    /**
     * Submit mode is 1 while the tag groups are shown and a tag is required, and 0 while they are
     * hidden and tags are skipped. It is kept in step with stateBooleanIamgeView, which is false
     * in mode 1 and true in mode 0.
     */
    private int stateIamgeView=1;
    /**
     * Copied from the launching Intent's DOCTORID, servce, PCID and USERID extras. Any extra that
     * is absent stays null and is put into the save request as null.
     */
    private String doctorid;
    private String servce;
    private String pcid;
    private String userid;
    /**
     * Index used to read one_list at submit. It is not assigned anywhere in this class, so it
     * keeps the int default 0, which is the only index one_list can hold.
     */
    private int mPosotion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cantrcat);
        ExitApplication.getInstance().addActivity(this);
        doctorid = getIntent().getStringExtra("DOCTORID");
        servce = getIntent().getStringExtra("servce");
        pcid = getIntent().getStringExtra("PCID");
        userid = getIntent().getStringExtra("USERID");
        // Views and adapters are created before the fetch, so the callback's setItems calls find
        // the adapters already in place.
        inItView ();
        APP_BASEDICTIONARIES_GET();

    }

    //初始化页面和重点人群数据
    private void inItView() {

        RL_back = (RelativeLayout) findViewById(R.id.RL_back);
        RL_back.setOnClickListener(this);

        title_TV = (TextView) findViewById(R.id.title_TV);
        title_TV.setText("签约");

        mContainer =  findViewById(R.id.container);
        mContainer2=findViewById(R.id.container2);
        mContainer3=findViewById(R.id.container3);
        z_phonenumber_edittext = (EditText) findViewById(R.id.z_phonenumber_edittext);
        // The field starts out filled with configureBean.myPCID, and setSelection moves the cursor
        // past its last character.
        z_phonenumber_edittext.setText(configureBean.myPCID);
        //获取EditText的文本
        //获取EditText的文本长度
        z_phonenumber_edittext.setSelection(z_phonenumber_edittext.getText().toString().length());
        off_on = (ImageView) findViewById(R.id.off_on);
        off_on.setOnClickListener(this);

        sure_button = (Button) findViewById(R.id.sure_button);
        sure_button.setOnClickListener(this);

        adapter = new EvaluateAdapter1(this);
        adapter2=new EvaluateAdapter(this);
        adapter3=new EvaluateAdapter(this);
        mContainer.setAdapter(adapter);
        mContainer.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                Log.e("loge", "itemClick: " + position);
                // Single-choice rule: the clicked item flips its is_check, and every other item in
                // group one is set to false, so at most one stays checked. Example: with A, B and
                // C and A checked, clicking B sets B true and A and C false; clicking B again
                // leaves all three false.
                for (int i = 0; i < listKeyCrowdBean1.size(); i++) {


                    if (i == position) {
                        Evaluate.DataBean dataBean = listKeyCrowdBean1.get(position);
                        Boolean is_check = dataBean.getIs_check();
                        if (is_check) {
                            dataBean.setIs_check(false);
                            chooseList_single.add(dataBean);
                            adapter.notifyDataSetChanged();
                        } else {
                            dataBean.setIs_check(true);
                            chooseList_single.add(dataBean);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Evaluate.DataBean dataBean = listKeyCrowdBean1.get(i);
                        dataBean.setIs_check(false);
                        chooseList_single.add(dataBean);
                        adapter.notifyDataSetChanged();
                    }
                }
                // one_list is replaced rather than appended to, so it holds only the item just
                // clicked.
                one_list.clear();
                one_list.add(listKeyCrowdBean1.get(position));
            }


        });
        mContainer2.setAdapter(adapter2);
        mContainer2 .setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Multi-choice rule: each click flips is_choosed and then adds the item to
                // chooseList or removes it, so a chosen item appears there once. Groups two and
                // three feed the same list.
                Evaluate.DataBean e = (Evaluate.DataBean) adapter2.getItem(position);
                e.is_choosed = !e.is_choosed;
                if (e.is_choosed) {
                    chooseList.add(e);
                }
                else {
                    chooseList.remove(e);
                }
                adapter2.notifyDataSetChanged();
            }
        });

        mContainer3.setAdapter(adapter3);
        mContainer3 .setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                Evaluate.DataBean e = (Evaluate.DataBean) adapter3.getItem(position);
                e.is_choosed = !e.is_choosed;
                if (e.is_choosed) {
                    chooseList.add(e);
                } else {
                    chooseList.remove(e);
                }
                adapter3.notifyDataSetChanged();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from ExitApplication, pairing with the addActivity call in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }

    private String tag="rxjava";
    /**
     * Emits one fixed string through an RxJava Observable. The subscriber logs it in onNext and
     * then logs again in onCompleted.
     */
    private void onJust(){
        Observable.just("杭州你好").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                //结束后的操作
                Log.d(tag, "Item: ");
            }

            @Override
            public void onError(Throwable e) {
                //更新出现错误
            }

            @Override
            public void onNext(String s) {
                //执行的操作
                Log.d(tag,"Item: " + s);
            }
        });
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.RL_back://全局返回图片
                finish();
                break;
            case R.id.sure_button://点击提交签约
                Log.e("chooseList", "onClick: "+chooseList.size() );
                // In mode 1, at least one tag must have been clicked in some group before anything
                // is built.
                if (stateIamgeView==1){
                    if (chooseList.size()>0||one_list.size()>0) {
                            satelist.clear();
                            // sb is a field reused across submits, so it is emptied before any
                            // codes are appended.
                            sb.delete(0, sb.length());
                            for (int i = 0; i < chooseList.size(); i++) {
                                Boolean isSelect = chooseList.get(i).is_choosed;
                                if (isSelect) {
                                    String dict_cde = chooseList.get(i).getDICT_CDE();
                                    satelist.add(dict_cde);
                                }
                            }
                        // The group-one code goes first, and only if its item is still checked.
                        // Each chosen group two or three code follows, and every code ends in a
                        // comma. Example: A checked in group one and B, C chosen elsewhere gives
                        // "A,B,C,", which APP_PRE_SIGN_SAVE trims to "A,B,C".
                        for (int j=0;j<one_list.size();j++){
                            Evaluate.DataBean dataBean = one_list.get(mPosotion);
                            Boolean is_check = dataBean.getIs_check();
                            if (is_check==true){
                                String dict_cde = dataBean.getDICT_CDE();
                                sb.append(dict_cde+",");
                            }
                        }
                        if (satelist.size()>0){
                            for (int i=0;i<satelist.size();i++){
                                String s=satelist.get(i);
                                sb.append(s+",");
                            }
                            Log.e("------", "onClick: "+sb.toString() );
                        }
                            String s = z_phonenumber_edittext.getText().toString().trim();
                            // A non-empty configureBean.myPCID skips the phone check; otherwise
                            // the trimmed field text must be non-empty. In either case an empty sb
                            // shows the choose-tags toast instead of posting, for example when a
                            // group-one tag was clicked off and nothing else is chosen. This mode
                            // posts the pcid taken from the Intent.
                            if (!TextUtils.isEmpty(configureBean.myPCID)){

                                    if (sb.length()>0){
                                        APP_PRE_SIGN_SAVE(pcid,sb.toString());
                                    }else {
                                        Toast.makeText(getApplicationContext(), "请选择重点人群", Toast.LENGTH_SHORT).show();
                                    }

                            }else if (!TextUtils.isEmpty(s)){
                                    if (sb.length()>0){
                                        APP_PRE_SIGN_SAVE(pcid,sb.toString());}
                                    else {
                                        Toast.makeText(getApplicationContext(), "请选择重点人群", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                Toast.makeText(getApplicationContext(), "电话号码不能为空", Toast.LENGTH_SHORT).show();
                            }
                    } else {
                        Toast.makeText(getApplicationContext(), "请选择重点人群", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (stateIamgeView==0){

                    // In mode 0, chooseList is emptied before the loop, so the loop has nothing to
                    // read and sb stays empty. The request then carries an empty IMPORTANT value.
                    chooseList.clear();
                        satelist.clear();
                        sb.delete(0,sb.length());
                        for (int i=0;i<chooseList.size();i++){
                            Boolean is_check = chooseList.get(i).getIs_check();
                            if (is_check==true){
                                String dict_cde = chooseList.get(i).getDICT_CDE();
                                satelist.add(dict_cde);
                            }
                            else if (chooseList.get(i).is_choosed){
                                String dict_cde = chooseList.get(i).getDICT_CDE();
                                satelist.add(dict_cde);
                            }
                        }
                        if (satelist.size()>0){
                            for (int i=0;i<satelist.size();i++){
                                String s=satelist.get(i);
                                sb.append(s+",");
                            }
                            Log.e("------", "onClick: "+sb.toString() );
                        }

                    String s = z_phonenumber_edittext.getText().toString().trim();
                    // Here a non-empty configureBean.myPCID is itself sent as PCID. Only when it
                    // is empty does the phone field decide, and then the Intent's pcid is sent.
                    if (!TextUtils.isEmpty(configureBean.myPCID)){
                            String pcid1 = configureBean.myPCID;
                            APP_PRE_SIGN_SAVE(pcid1,sb.toString());

                    }else if (!TextUtils.isEmpty(s)){
                            APP_PRE_SIGN_SAVE(pcid,sb.toString());
                        }else {
                        Toast.makeText(getApplicationContext(), "电话号码不能为空", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            case R.id.off_on://切换
                Log.e("嘻嘻嘻嘻", "onClick: ");
                // Switching off clears every selection, hides the three groups and sets mode 0.
                // Switching on clears them again, shows the groups, sets mode 1 and refetches the
                // dictionary so the tags come back as fresh objects.
                if (stateBooleanIamgeView==false){
                    chooseList.clear();
                    one_list.clear();
                    listsingle.clear();

                    Log.e("嘻嘻嘻嘻111", "onClick: ");
                    stateIamgeView=0;
                    stateBooleanIamgeView=true;

                    off_on.setBackgroundResource(R.mipmap.iconsclose);
                    mContainer.setVisibility(View.GONE);
                    mContainer2.setVisibility(View.GONE);
                    mContainer3.setVisibility(View.GONE);

                }else if (stateBooleanIamgeView==true){
                    chooseList.clear();
                    one_list.clear();
                    listsingle.clear();

                    stateIamgeView=1;
                    stateBooleanIamgeView=false;
                    off_on.setBackgroundResource(R.mipmap.iconsopen);
                    mContainer.setVisibility(View.VISIBLE);
                    mContainer2.setVisibility(View.VISIBLE);
                    mContainer3.setVisibility(View.VISIBLE);

                    APP_BASEDICTIONARIES_GET();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 获取所有基础字典信息
     */
    private void APP_BASEDICTIONARIES_GET() {

        // Asks for dictionary type IMPORTPROP inside the common envelope shared with the save
        // request: method name, syssource 2, timestamp from configureBean.jkid, userid, appsource
        // "1" and data.
        Map<String, Object> ha2 = new HashMap<>();
        ha2.put("DICT_TYPE", "IMPORTPROP");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method","APP_BASEDICTIONARIES_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource","1");
        ha.put("data",ha2);
        HttpUtils.post1(configureBean.YLWIP, ha,"APP_BASEDICTIONARIES_GET",new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {


                Log.e("获取重点人群", "success: " + json.toString());

                try {
                    // The data array is read with org.json only to check its length; the whole
                    // response is then parsed again with Gson into Evaluate.
                    JSONObject object = new JSONObject(json.toString());
                    JSONArray data1 = object.getJSONArray("data");
                    // Clearing happens only after the data key is found, so a response without it
                    // throws JSONException and leaves the previous tags in place. Because the
                    // lists are cleared first, repeated fetches, such as after the toggle, never
                    // duplicate items.
                    listKeyCrowdBean1.clear();
                    listKeyCrowdBean2.clear();
                    listKeyCrowdBean3.clear();
                    if (data1.length() > 0) {
                        Gson gson = new Gson();
                        Evaluate evaluate = gson.fromJson(json.toString(), Evaluate.class);
                        List<Evaluate.DataBean> data = evaluate.getData();
                        for (int i=0;i<data.size();i++){

                            // TYPE is a string parsed to int, and values other than 1, 2 or 3 are
                            // dropped. A non-numeric TYPE throws NumberFormatException, which the
                            // JSONException handler does not catch.
                            if (Integer.parseInt(data.get(i).getINFO().getTYPE())==1){
                                listKeyCrowdBean1.add(data.get(i));
                            }
                            else if (Integer.parseInt(data.get(i).getINFO().getTYPE())==2){
                                listKeyCrowdBean2.add(data.get(i));
                            }else if (Integer.parseInt(data.get(i).getINFO().getTYPE())==3){
                                listKeyCrowdBean3.add(data.get(i));
                            }
                        }




                        adapter.setItems(listKeyCrowdBean1);
                        adapter2.setItems(listKeyCrowdBean2);
                        adapter3.setItems(listKeyCrowdBean3);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            // A failed fetch changes nothing, so the tag groups keep their last items.
            @Override
            public void fail() {

            }
        });
    }


    /**
     * 用户预签约
     */
    private void APP_PRE_SIGN_SAVE(String s,String important) {
        // The progress dialog is cancelled in success() and in fail().
        progress(this);
        // When important is non-empty it always ends in a comma, so its last character is cut. An
        // empty string is sent as empty.
        String keyString="";
        if (important.length()>0){
             keyString = important.substring(0, important.length() - 1);
        }
        Map<String, Object> ha2 = new HashMap<>();
        ha2.put("PCID", s);
        ha2.put("SIGNDR", doctorid);
        ha2.put("PACKID", servce);
        ha2.put("USERID", userid);
        ha2.put("IMPORTANT", keyString);
        // PPHONE is read from the field when the request is built. It may be empty when a
        // non-empty configureBean.myPCID let submit go ahead.
        ha2.put("PPHONE",z_phonenumber_edittext.getText().toString().trim());

        Map<String, Object> ha = new HashMap<>();
        ha.put("method","APP_PRE_SIGN_SAVE");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource","1");
        ha.put("data",ha2);

        HttpUtils.post1(configureBean.YLWIP, ha,"APP_PRE_SIGN_SAVE",new SimpleCallback(this) {
            @Override
            public void success(JSONObject s) {
                progressCancel();
                Log.e("预签约提交", "success: " + s.toString());

                try {
                    JSONObject object = new JSONObject(s.toString());
                    // getInt throws JSONException when bizcode is missing or not a number; the
                    // exception is caught and only logged.
                    int bizcode = object.getInt("bizcode");
                    // Only bizcode 6100 resets the page and opens ContractSucceedActivity; any
                    // other code just dismisses the dialog with no message. After the reset the
                    // page is in mode 1, and if it had been in mode 0 the groups are shown again
                    // and refetched.
                    if (bizcode == 6100) {
                        chooseList.clear();
                        stateIamgeView=1;
                        if (stateBooleanIamgeView==true){
                            one_list.clear();
                            listsingle.clear();
                            stateBooleanIamgeView=false;
                            off_on.setBackgroundResource(R.mipmap.iconsopen);
                            mContainer.setVisibility(View.VISIBLE);
                            mContainer2.setVisibility(View.VISIBLE);
                            mContainer3.setVisibility(View.VISIBLE);
                            APP_BASEDICTIONARIES_GET();
                        }
                        Intent intent = new Intent(CantrcatActivity.this, ContractSucceedActivity.class);
                        startActivity(intent);

                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }


}
