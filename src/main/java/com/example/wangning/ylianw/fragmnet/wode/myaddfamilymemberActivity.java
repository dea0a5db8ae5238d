/*
 * Collects a new family member's details on a form and submits them to the backend as a family
 * contact. Typing or scanning an ID number triggers validation that derives an age with a unit
 * (years, months or days) and a sex, shown in a row that is hidden again while the number is
 * invalid. Opening the relationship picker fetches a dictionary from the server into the shared
 * list, and the final submission later searches that same list to turn the chosen name into its
 * code. Submission runs only after an ordered chain of field checks and a confirmation prompt.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.daltator.cardocr.lib.CaptureActivity;
import cn.com.daltator.cardocr.lib.bean.IdCardInfo;
import cn.com.daltator.cardocr.lib.common.CardType;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.JianjiachengyaunActivityAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.ConstructionSuccessBean;
import com.example.wangning.ylianw.bean.my.MemberRelationShipBean;
import com.example.wangning.ylianw.bean.shouye.ContectpeopleBean3;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.IDCardUtil;
import com.example.wangning.ylianw.coom.IdentityUtils;
import com.example.wangning.ylianw.coom.MatcherUtil;
import com.example.wangning.ylianw.coom.Result;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.PickerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class myaddfamilymemberActivity extends BaseActivity implements View.OnClickListener {
    private ImageView familydoctorpicdpositiv;
    /**
     * Request code passed to the capture screen and matched again in onActivityResult to recognise
     * its result.
     */
    private static final int CHECK_PICD_STATE =100 ;
    private RelativeLayout back,jiatingguanxi,XBage;
    private RelativeLayout guanxi;
    private RelativeLayout wancheng;
    private EditText editTextname,editTextYBH,editTextSFZ,editTextDZ,editTextPhonename;
    /**
     * Trimmed form values captured when the next button is pressed; initData1 reads them, so it
     * must only run after that handler has filled them.
     */
    private String trimname,trimSFZ,trimdizhzi,trimPhonename,trimYBH;
    private TextView Sex,Age;
    /**
     * Path of the card image returned by the last scan.
     */
    private String PICD_IV_STATE;
    private CheckBox checkbox;
    PopupWindow window;
    private  PickerView pickerView;
    private ListView papalistView;
    private EditText jiatingguanxitextView;
    /**
     * Name of the last relationship picked in the popup; the text field is only set from it when
     * an item is clicked.
     */
    private String fenshu2="父母";
    private JianjiachengyaunActivityAdpter mCostqureryAdpter;

    /**
     * Age number derived from the ID; mMYD keeps a copy that is sent as PAGE.
     */
    private int age_string;
    /**
     * AGE_text holds the unit letter Y, M or D that goes with the age, StringRelationship holds
     * the dictionary code of the chosen relationship, and time holds the birth date as yyyy-MM-dd.
     */
    private String age_trings,AGE_text,StringRelationship,time,mstring;
    private Boolean yincang=false;
    String strYear,strMonth,strDay;
    private String mSex;
    /**
     * Relationship entries from the dictionary request; written by initData and read both by the
     * popup's item click and by initData1.
     */
    private List<MemberRelationShipBean.DataBean> list=new ArrayList<>();
    /**
     * mNnmber counts responses to the add request.
     */
    private int mMYD,mNnmber=0;
    private List<ContectpeopleBean3.DataBean> list2=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jianjiachengyaun2);
        ExitApplication.getInstance().addActivity(this);
        initview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Binds the views and listeners; the only path to the server starts from the next button's
     * click.
     */
    private void initview() {

        familydoctorpicdpositiv = (ImageView) findViewById(R.id.familydoctorpicdpositiv);
        familydoctorpicdpositiv.setOnClickListener(this);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        back =(RelativeLayout)findViewById(R.id.RelativeLayout);
        back.setOnClickListener(this);
        //打开家庭关系
        jiatingguanxi =(RelativeLayout)findViewById(R.id.RelativeLayout_RelativeLayout);
        jiatingguanxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the popup opens so the relationship list is not
                // covered by it.
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                // 得到InputMethodManager的实例
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                // 关闭软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                showPopwindowfamily(v);
            }
        });
        jiatingguanxitextView=(EditText)findViewById(R.id.jiatinggaunxi_TextView);
        // With focus disabled the relationship field cannot be typed into, so its text can only
        // come from a popup pick.
        jiatingguanxitextView.setFocusable(false);
        jiatingguanxitextView.setFocusableInTouchMode(false);
        //输入姓名
        editTextname =(EditText)findViewById(R.id.edittext_name);
        //输入身份证
        editTextSFZ=(EditText)findViewById(R.id.edittext_SFZ);
        //输入医保号
        editTextYBH=(EditText)findViewById(R.id.edittex_yibaohao);

        //输入地址
        editTextDZ=(EditText)findViewById(R.id.edittext_dizhi);
        //输入手机号
        editTextPhonename=(EditText)findViewById(R.id.edittext_phonename);
        //年龄性别
        XBage=(RelativeLayout)findViewById(R.id.RelativeLayout8);
        Sex=(TextView)findViewById(R.id.textview_xingbie);
        Age=(TextView)findViewById(R.id.textview_age);
        //下一步
        wancheng=(RelativeLayout)findViewById(R.id.familydoctor_jiatingdizhi_xiayibu);
        wancheng.setOnClickListener(this);

        //身份证检测
        editTextSFZ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so partial input is not legal and keeps the age and sex row
                // hidden until a complete valid number is present.
                Result result = IDCardUtil.validateIDNum(s.toString());
                boolean legal = result.isLegal();
                if (legal) {
                    // A 15-digit number is first converted with IdentityUtils so the birth date
                    // sits at offsets 6 to 14 in both forms; for example an 18-digit number yields
                    // year from characters 6 to 9, month from 10 to 11 and day from 12 to 13.
                    if (s.length() == 15) {
                        String card = s.toString();
                        //处理15 18位的
                        String newIDCard = IdentityUtils.getNewIDCard(card);
                        strYear = newIDCard.substring(6, 10);
                        strMonth = newIDCard.substring(10, 12);
                        strDay = newIDCard.substring(12, 14);
                        time = "" + strYear + "-" + strMonth + "-" + strDay;

                    } else {
                        strYear = s.toString().substring(6, 10);
                        strMonth = s.toString().substring(10, 12);
                        strDay = s.toString().substring(12, 14);
                        time = "" + strYear + "-" + strMonth + "-" + strDay;

                    }
                    // Parses the assembled yyyy-MM-dd string; a failure is only printed and leaves
                    // the age and sex row unchanged.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = format.parse(time);
                        // AS is milliseconds since the birth date; dividing by 24 and then 3600000
                        // gives whole days.
                        Long AS = System.currentTimeMillis() - date.getTime();

                        // The unit is chosen from largest to smallest. 400 days gives "1岁" with
                        // unit Y. 100 days is under one year, so it gives "3月" with unit M. 20
                        // days gives "20天" with unit D. Under one day gives "0天" with unit
                        // D.
                        if (((AS / 24) / 3600000) / 365 > 0) {
                            Log.e("你好", (AS) / 24 / 3600000 / 365 + "");
                            age_string = (int) ((AS) / 24 / 3600000 / 365);
                            mMYD= age_string;
                            age_trings = age_string + "岁";
                            Age.setText(age_trings);
                            AGE_text="Y";
                        } else if (((AS / 24) / 3600000 / 30) < 12 && 0 < (((((AS / 24) / 3600000)) / 30))) {
                            Log.e("你好", (AS) / 24 / 3600000 / 30 + "");
                            age_string = (int) ((AS) / 24 / 3600000 / 30);
                            mMYD= age_string;
                            age_trings = age_string + "月";
                            Age.setText(age_trings);
                            AGE_text="M";
                        } else {
                            age_string = (int) ((AS) / 24 / 3600000);
                            Log.e("你好", (AS) / 24 / 3600000 + "");
                            mMYD= age_string;
                            age_trings = age_string + "天";
                            Age.setText(age_trings);
                            AGE_text="D";
                        }
                        //处理性别
                        if (s.length() == 15) {
                            // In a 15-digit number the last character is the sex digit; odd means
                            // male and even female.
                            String sex_a = s.toString().substring(14, 15);
                            if (Integer.parseInt(sex_a) % 2 == 0) {
                                Sex.setText("女");
                            } else {
                                //奇数男
                                Sex.setText("男");
                            }
                        } else {
                            // In an 18-digit number the character at index 16 carries the sex,
                            // with the same odd and even rule.
                            int Tag = Integer.parseInt(s.toString().substring(16).substring(0, 1));
                            //男奇数女偶数
                            if (Tag % 2 == 0) {
                                Sex.setText("女");
                            } else {
                                //奇数
                                Sex.setText("男");
                            }
                        }

                        // The row is shown only after age and sex are both set.
                        XBage.setVisibility(View.VISIBLE);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else {
                    XBage.setVisibility(View.GONE);
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        //程序文件夹路径
        String picdBitmappath = Environment.getExternalStorageDirectory() + "/images";
        switch (v.getId()) {
            case R.id.RelativeLayout:
                finish();
                break;
            //启动拍摄身份证id
            case R.id.familydoctorpicdpositiv:
                // The result comes back in onActivityResult under CHECK_PICD_STATE.
                CaptureActivity.startAction(this, CardType.TYPE_ID_CARD_FRONT, checkbox.isChecked() ? picdBitmappath : null, CHECK_PICD_STATE);
                break;
            //下一步
            case R.id.familydoctor_jiatingdizhi_xiayibu:
                // Values are trimmed here and kept in fields for initData1 to use once the prompt
                // is confirmed.
                trimname=editTextname.getText().toString().trim();
                trimdizhzi=editTextDZ.getText().toString().trim();
                trimPhonename=editTextPhonename.getText().toString().trim();
                trimYBH=editTextYBH.getText().toString().trim();
                trimSFZ=editTextSFZ.getText().toString().trim();

                //家庭关系不能为空
                if (!TextUtils.isEmpty(jiatingguanxitextView.getText().toString())){
                    if (!TextUtils.isEmpty(editTextname.getText().toString())) {
                        //sfz不能为空
                        if (!TextUtils.isEmpty(editTextSFZ.getText().toString())) {
                            //电话不能为空
                            if (!TextUtils.isEmpty(editTextPhonename.getText().toString())) {
                                Result result = IDCardUtil.validateIDNum(trimSFZ.toString());
                                boolean legal = result.isLegal();
                                if (legal){
                                    boolean mobileNumber = MatcherUtil.isMobileNumber(trimPhonename);
                                    // The phone must match MatcherUtil's mobile pattern and also
                                    // be exactly 11 characters long.
                                    if (mobileNumber&&trimPhonename.length()==11){
                                        if(!TextUtils.isEmpty(editTextDZ.getText().toString())){
                                            // Nothing is sent at this point; only pressing the
                                            // prompt's confirm button starts initData1 and then
                                            // closes the prompt.
                                            showPopwindowNULL_prompt(wancheng,"请确定您所填写的姓名与身份证号码准确无误，一旦绑定，本平台不支持随意修改。");
                                            NullLayoutEnsure_prompt.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    initData1();
                                                    ABwindow_prompt.dismiss();
                                                }
                                            });
                                        }else {
                                            Toast.makeText(getApplication(),"地址不能为空",Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(getApplication(),"电话号码错误",Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    // An invalid ID also hides the age and sex row so stale values
                                    // are not shown.
                                    XBage.setVisibility(View.GONE);
                                    Toast.makeText(getApplication(),"身份证错误！ ",Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getApplication(),"手机号不能为空！ ",Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplication(),"身份证不能为空！ ",Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplication(),"姓名不能为空！ ",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(getApplication(),"家庭关系不能为空 ",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Requests the RELATIONSHIP dictionary; when the response holds a non-empty data array it
     * rebuilds list and binds a new adapter to papalistView, so that view must already exist,
     * which showPopwindowfamily ensures by inflating it first. An empty array or a failure leaves
     * list and the list view unchanged.
     */
    private void initData() {
        Map<String, String> map=new HashMap<>();
        map.put("DICT_TYPE","RELATIONSHIP");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method" , "APP_BASEDICTIONARIES_GET");
        ha.put("syssource" , 2);
        // The timestamp value is taken from configureBean.jkid rather than computed here.
        ha.put("timestamp" , configureBean.jkid);
        ha.put("userid" , configureBean.useid);
        ha.put("appsource" , "1");
        ha.put("data" ,map);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_BASEDICTIONARIES_GET", new SimpleCallback(myaddfamilymemberActivity.this) {
            @Override
            public void success(JSONObject json) {
                Log.e("--获取字典信息---","success: "+json.toString());
                //获取字典信息
                if (json!=null){
                    try {
                        JSONArray data5=new JSONObject(json.toString()).getJSONArray("data");
                        if (data5.length()>0){
                            Gson gson = new Gson();
                            MemberRelationShipBean memberRelationShipBean = gson.fromJson(json.toString(), MemberRelationShipBean.class);
                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                            // Clearing before refilling keeps entries from doubling each time the
                            // popup is opened again.
                            list.clear();
                            for (int i = 0; i <jsonArray.size() ; i++) {
                                JsonElement el = jsonArray.get(i);
                                MemberRelationShipBean.DataBean data = gson.fromJson(el, MemberRelationShipBean.DataBean.class);
                                list.add(data);

                            }
                            // The adapter is built over the same list object, so list positions
                            // match the rows shown.
                            mCostqureryAdpter = new JianjiachengyaunActivityAdpter(myaddfamilymemberActivity.this, list, R.layout.popwindow_listview_item);
                            papalistView.setAdapter(mCostqureryAdpter);
                            mCostqureryAdpter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {

            }
        });
    }
    //打开家庭关系
    private void showPopwindowfamily(View v) {
        // Each opening inflates a fresh popup and fetches the dictionary again; rows appear only
        // once that response arrives.
        View view = getLayoutInflater().inflate(R.layout.popwindow_wheelview_two, null);
        //初始化控件
        papalistView = (ListView) view.findViewById(R.id.coastlistView_papa);
        window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        initData();

        //添加下拉列表的点击事件
        //点击监听
        papalistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes list directly, which holds because the adapter
                // wraps that list.
                MemberRelationShipBean.DataBean dataBean = list.get(position);
                String name = dataBean.getNAME();
                fenshu2=name;
                jiatingguanxitextView.setText(fenshu2);
                window.dismiss();
            }

        });
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Looks up the code for the chosen relationship name by scanning list; if several entries
     * share the name the last one wins, and if none match StringRelationship keeps whatever value
     * it held before, null on a first submission.
     */
    private void initData1() {
            //进行遍历查出新
            for (int i=0;i<list.size();i++){
                if (list.get(i).getNAME().equals(jiatingguanxitextView.getText().toString())){
                    Log.e("----------", "initData1: "+jiatingguanxitextView.getText().toString());
                    StringRelationship=list.get(i).getDICT_CDE();
                }
            }
            //处理性别
            if (Sex.getText().toString().equals("女")){
                mSex="F";
            }else {
                mSex="M";
            }
        Map<String, String> map=new HashMap<>();
        map.put("DEFAULTFLAG","0");
        map.put("ISCHECKED","0");
        map.put("PADDRESS",trimdizhzi.toString());
        // PAGE and PAGEUNIT travel together; an age shown as 3月 is sent as PAGE 3 with PAGEUNIT M.
        map.put("PAGE",""+mMYD);
        map.put("PCID",trimSFZ.toString());
        map.put("PNAME",trimname.toString());
        map.put("PPHONE",trimPhonename.toString());
        map.put("PSEX",mSex);
        map.put("RELATIONSHIP",StringRelationship);
        map.put("PAGEUNIT",AGE_text);
        map.put("USERID", configureBean.useid);
        // The insurance number is read straight from its field, untrimmed, and concatenation turns
        // it into a string that is empty when the field is blank.
        map.put("YBBH", ""+editTextYBH.getText());

        Map<String, Object> ha = new HashMap<>();
        ha.put("method" , "APP_FAMILYCONTACT_ADD");
        ha.put("syssource" , "2");
        ha.put("timestamp" , configureBean.jkid);
        ha.put("userid" , configureBean.useid);
        ha.put("appsource" , "1");
        ha.put("data" ,map);
        Log.e("-----map---", "initData1: "+ha.toString());
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_FAMILYCONTACT_ADD", new SimpleCallback(myaddfamilymemberActivity.this) {
            private ConstructionSuccessBean constructionSuccessBean;
            @Override
            public void success(JSONObject json) {
                Log.e("---------", "success: "+json.toString());
                // Counted on every success callback, whatever the response code.
                mNnmber+=1;
                if (json!=null&&json.length()>0){
                    Gson gson = new Gson();
                    constructionSuccessBean = gson.fromJson(json.toString(), ConstructionSuccessBean.class);
                    // Code 0 means the contact was added: the screen finishes, the form is cleared
                    // and configureBean.SCTOUpdate is set to 2000 in a static field that other
                    // screens can see.
                    if (constructionSuccessBean.getCode()==0){
                        myaddfamilymemberActivity.this.finish();
                        jiatingguanxitextView.setText(null);
                        editTextSFZ.setText(null);
                        editTextYBH.setText(null);
                        editTextname.setText(null);
                        editTextPhonename.setText(null);
                        editTextDZ.setText(null);
                        XBage.setVisibility(View.GONE);
                        Toast.makeText(myaddfamilymemberActivity.this.getApplication(),"联系人添加成功",Toast.LENGTH_LONG).show();
                        configureBean.SCTOUpdate = 2000;
                    }else {
                        // Any other code shows the server's message and keeps the form as it is,
                        // so the user can correct it and submit again.
                        Toast.makeText(getApplicationContext(),constructionSuccessBean.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void fail() {

            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so cancelled scans and other request codes are ignored.
        if (resultCode == -1 && requestCode == CHECK_PICD_STATE) {

            // The bean extra carries the fields recognised from the card.
            IdCardInfo bean = (IdCardInfo) data.getSerializableExtra("bean");
            String date = bean.getId();
            String time = bean.getValidDate();
            //获得拍摄身份证的路径
            PICD_IV_STATE = bean.getImageUrl();
            editTextname.setText(bean.getName());
            // Setting the ID text fires the TextWatcher, so a scan fills in age and sex the same
            // way typing does.
            editTextSFZ.setText(bean.getId());
            // The preview image is replaced only when the scan returned an image path.
            if (!TextUtils.isEmpty(bean.getImageUrl())) {
                familydoctorpicdpositiv.setImageBitmap(BitmapFactory.decodeFile(bean.getImageUrl()));
            }
        }
    }
}
