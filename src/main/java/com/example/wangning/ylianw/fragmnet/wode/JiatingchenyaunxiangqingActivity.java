/*
 * Lets the user view and edit one saved family member, chosen by the name passed in the "pname"
 * extra. Start-up chains three requests, each started from the previous one's success callback.
 * First the member list fills the form, and setting the ID number fires the ID watcher, which
 * derives age, age unit and sex. Next the relationship dictionary loads, and then the signing
 * info, which sets the cantrcat_tv label and decides where wancheng leads. Saving runs several
 * checks, shows a confirm prompt, sends APP_FAMILYCONTACT_EDIT with the derived fields and
 * finishes on bizcode 0.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.JianjiachengyaunActivityAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.bean.my.ConstructionSuccessBean;
import com.example.wangning.ylianw.bean.my.MemberRelationShipBean;
import com.example.wangning.ylianw.bean.shouye.ContectpeopleBean3;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.IDCardUtil;
import com.example.wangning.ylianw.coom.IdentityUtils;
import com.example.wangning.ylianw.coom.MatcherUtil;
import com.example.wangning.ylianw.coom.Result;
import com.example.wangning.ylianw.fragmnet.familydoctor.renew.SelectDoctoryActivity;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.PickerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

/**
 * 编辑家庭成员
 * 列表item的家庭成员
 */
public class JiatingchenyaunxiangqingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Form inputs. The name and ID fields are made non-focusable in initview, so only the address,
     * phone and insurance number can be typed.
     */
    private EditText editTextname, editTextDZ, editTextPhonename, editTextSFZ, editTextYBH;
    private String mSex;
    /**
     * back closes the screen, jiatingguanxi opens the relationship picker, wancheng opens signing
     * or doctor selection, and XBage is the sex/age row shown only for a valid ID.
     */
    private RelativeLayout back, guanxi, wancheng,jiatingguanxi,XBage;
    /**
     * Record ID of the loaded member, taken from the server list and sent back as "ID" so the edit
     * targets that record.
     */
    private String stringFID;
    /**
     * Dictionary code (DICT_CDE) resolved from the chosen relationship name just before the edit
     * request; it stays null if no name matches.
     */
    private String StringRelationship;
    /**
     * Name from the starting intent. Every list record whose PNAME equals it fills the form.
     */
    private String pname;
    private TextView mComplete_tv, jiatingguanxitextView,cantrcat_tv;
    private TextView Sex, Age;
    /**
     * Age unit code ("Y", "M" or "D") set only by the ID watcher, together with mMYD.
     */
    private String AGE_text;
    private int mMYD;
    /**
     * Relationship picker popup; recreated on every open and dismissed on item tap.
     */
    PopupWindow window;
    private ListView papalistView;
    private PickerView pickerView;
    /**
     * Relationship dictionary entries. The picker adapter shows this list, and initData1 searches
     * it to turn the chosen name into a code.
     */
    private List<MemberRelationShipBean.DataBean> list = new ArrayList<>();
    private JianjiachengyaunActivityAdpter mCostqureryAdpter;

    // 成功默认0次
    private int mNnmber = 0;

    /**
     * Age text with its unit suffix, e.g. "3月", built by the ID watcher.
     */
    private String age_trings;
    /**
     * Trimmed form values captured when the complete button is tapped and then read by initData1.
     */
    private String trimSFZ;
    private String trimname;
    private String trimdizhzi;
    private String trimPhonename;
    private String trimYBH;
    private String mstring;
    private String phone;
    /**
     * ID number as loaded from the server; saving is refused unless the ID field still equals it.
     */
    private String pcid;
    /**
     * Signing arrays from APP_PATSIGNINFO_GET. Both stay null until that call parses them, and
     * wancheng does nothing while either is null.
     */
    JSONArray presign;
    JSONArray sign;
    /**
     * "data" object of the signing response, kept as a field.
     */
    JSONObject data1;

    /**
     * ID number and user ID of the loaded member, passed on to SelectDoctoryActivity.
     */
    private String m_PCID;
    private String m_UERID;

    /**
     * Last relationship name picked in the popup; it is only written there and copied into the
     * relationship text.
     */
    private String fenshu2 = "父母";
    private Boolean yincang = false;
    private List<ContectpeopleBean3.DataBean> list2 = new ArrayList<>();

    /**
     * 编辑获取家庭成员信息
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> list22 = new ArrayList<>();

    /**
     * Registers the screen with ExitApplication, reads the member name, then builds the views,
     * which starts the load chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiatingchenyaunxiangqing);

        //将activity添加到维护列表
        ExitApplication.getInstance().addActivity(this);

        pname = getIntent().getStringExtra("pname");
        initview();
    }


    /**
     * Removes the screen from the ExitApplication list that onCreate added it to.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Finds and wires the views, attaches the ID watcher, locks the name and ID fields, then
     * starts loading the member.
     */
    private void initview() {
        mComplete_tv = (TextView) findViewById(R.id.mComplete_tv);
        mComplete_tv.setOnClickListener(this);
        cantrcat_tv = findViewById(R.id.cantrcat_tv);
        back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        back.setOnClickListener(this);
        /**
         * 家庭成员关系
         */
        jiatingguanxi = (RelativeLayout) findViewById(R.id.RelativeLayout_RelativeLayout);
        jiatingguanxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
//                隐藏软键盘
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showPopwindowfamily(v);
            }
        });
        jiatingguanxitextView = (TextView) findViewById(R.id.jiatinggaunxi_TextView);

        editTextname = (EditText) findViewById(R.id.edittext_name);

        editTextSFZ = (EditText) findViewById(R.id.edittext_SFZ);

        editTextYBH = (EditText) findViewById(R.id.edittex_yibaohao);

        editTextDZ = (EditText) findViewById(R.id.edittext_dizhi);

        editTextPhonename = (EditText) findViewById(R.id.edittext_phonename);

        XBage = findViewById(R.id.RelativeLayout8);

        Sex = (TextView) findViewById(R.id.textview_xingbie);
        Age = (TextView) findViewById(R.id.textview_age);

        wancheng = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_xiayibu);
        wancheng.setOnClickListener(this);

        // The watcher fires on every change to the ID text, including the setText during loading,
        // so age, unit and sex are always derived from the ID. Only afterTextChanged does any
        // work.
        editTextSFZ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //1.验证身份证号的合法性
                final Result result = IDCardUtil.validateIDNum(s.toString());
                //2.是否合法
                boolean legal = result.isLegal();
                // Only a legal ID updates the sex/age row; an illegal one hides it.
                if (legal) {

                    // A 15-digit ID is converted to the 18-digit form first, so the birth date can
                    // always be read the same way: year at 6–10, month at 10–12, day at 12–14.
                    if (s.length() == 15) {
                        /**
                         * 把15位身份证号码转为18位
                         *
                         */
                        String newIDCard = IdentityUtils.getNewIDCard(s.toString());

                        strYear = newIDCard.substring(6, 10);
                        strMonth = newIDCard.substring(10, 12);
                        strDay = newIDCard.substring(12, 14);
                        time = strYear + "-" + strMonth + "-" + strDay;

                    } else {
                        strYear = s.toString().substring(6, 10);
                        strMonth = s.toString().substring(10, 12);
                        strDay = s.toString().substring(12, 14);
                        time = strYear + "-" + strMonth + "-" + strDay;

                    }

                    SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;

                    // If parsing fails, the fields keep their old values and XBage is not changed.
                    try {
                        date = simpledateformat.parse(time);
                        // AS is the time in milliseconds since the birth date. If the date lies in
                        // the future, AS is negative, no branch matches and the age fields stay as
                        // they were.
                        Long AS = System.currentTimeMillis() - date.getTime();
                        // Whole years use 365-day years, so 400 days gives 1 and shows "1岁" with
                        // unit "Y".
                        if ((AS / 24 / 3600 / 1000 / 365) > 0) {
                            Log.e("你好", (AS / 24 / 3600 / 1000 / 365) + "");
                            age_string = (int) (AS / 24 / 3600 / 1000 / 365);
                            // mMYD is what initData1 sends as PAGE, and AGE_text its unit (Y, M or
                            // D), sent as PAGEUNIT.
                            mMYD = age_string;
                            age_trings = age_string + "岁";
                            Age.setText(age_trings);
                            AGE_text = "Y";
                        } else {
                            // Under a year the age is counted in 30-day months, but only from 1 to
                            // 11. For example, 200 days gives 6, which shows "6月". At 360–364 days
                            // the month count is 12, so the day branch shows e.g. "362天".
                            if ((AS / 24 / 3600 / 1000 / 30) < 12 && 0 < AS / 24 / 3600 / 1000 / 30) {
                                Log.e("你好", (AS / 24 / 3600 / 1000 / 30) + "");
                                age_string = (int) (AS / 24 / 3600 / 1000 / 30);
                                mMYD = age_string;
                                age_trings = age_string + "月";
                                Age.setText(age_trings);
                                AGE_text = "M";
                            } else {
                                // Under 30 days the raw day count is used. For example, 20 days
                                // gives "20天" with unit "D". Zero days sets nothing.
                                if (AS / 24 / 3600 / 1000 > 0) {
                                    age_string = (int) (AS / 24 / 3600 / 1000);
                                    Log.e("你好", (AS / 24 / 3600 / 1000) + "");
                                    mMYD = age_string;
                                    age_trings = age_string + "天";
                                    Age.setText(age_trings);
                                    AGE_text = "D";
                                }
                            }
                        }

                        // The sex digit is the last one of a 15-digit ID and the 17th of an
                        // 18-digit ID. An odd digit gives 男 and an even one gives 女.
                        if (s.length() == 15) {
                            String sex_a = s.toString().substring(14, 15);
                            if (Integer.parseInt(sex_a) % 2 == 0) {
                                Sex.setText("女");
                            } else {
                                Sex.setText("男");
                            }
                        } else {
                            String sex_a = s.toString().substring(16).substring(0, 1);
                            if (Integer.parseInt(sex_a) % 2 == 0) {
                                Sex.setText("女");
                            } else {
                                Sex.setText("男");
                            }
                        }

                        XBage.setVisibility(View.VISIBLE);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    XBage.setVisibility(View.GONE);
                }

            }
        });

        // The name and ID cannot be focused, so the user cannot edit the identity that the
        // ID-match check at save time relies on.
        editTextSFZ.setFocusable(false);
        editTextSFZ.setFocusableInTouchMode(false);
        editTextname.setFocusable(false);
        editTextname.setFocusableInTouchMode(false);


        initData122();

    }

    /**
     * Birth date parts and the joined "yyyy-MM-dd" text built by the ID watcher; age_string is the
     * numeric age in the chosen unit.
     */
    String strDay, strMonth, strYear;
    private String time;
    private int age_string;
    private int anInt;

    @Override
    public void onClick(View v) {
        // Handles the back, wancheng and complete buttons. Other views fall through to default.
        switch (v.getId()) {
            case R.id.RelativeLayout:
                finish();
                break;

            case R.id.familydoctor_jiatingdizhi_xiayibu:
                // While the signing info is unloaded or failed to parse, tapping wancheng does
                // nothing.
                if (sign == null || presign == null) {
                    break;
                }
                // Existing signed or pre-signed records open MainActivity with an extra keyed by
                // this class name. Otherwise doctor selection opens with the member's ID number
                // and user ID.
                if (sign.length() > 0 || presign.length() > 0) {
                    Intent intent1 = new Intent(this, MainActivity.class);
                    intent1.putExtra("JiatingchenyaunxiangqingActivity", 221);
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(this, SelectDoctoryActivity.class);
                    intent.putExtra("PCID", m_PCID);
                    intent.putExtra("UERID", m_UERID);
                    startActivity(intent);
                }
                break;

            case R.id.mComplete_tv:
                // The trimmed values are captured before validation because initData1 later reads
                // these fields, not the views.
                trimname = editTextname.getText().toString().trim();

                trimdizhzi = editTextDZ.getText().toString().trim();

                trimPhonename = editTextPhonename.getText().toString().trim();

                trimYBH = editTextYBH.getText().toString().trim();

                trimSFZ = editTextSFZ.getText().toString().trim();

                Log.e("jiatingguanxitextView--", "onClick: " + jiatingguanxitextView.getText());
                // A relationship must be shown. It comes from the loaded code or from the picker.
                if (!TextUtils.isEmpty(jiatingguanxitextView.getText())) {

                    Log.e("---111-mNnmbe", "success: " + mNnmber);
                    // mNnmber counts successful edit responses, so after six this path only shows
                    // the limit toast.
                    if (mNnmber < 6) {
                        //1.验证身份证号的合法性
                        final Result result = IDCardUtil.validateIDNum(trimSFZ.toString());
                        //2.是否合法
                        boolean legal = result.isLegal();
                        if (legal) {
                            //手机验证
                            boolean mobileNumber = MatcherUtil.isMobileNumber(trimPhonename);
                            boolean phoneNumber = MatcherUtil.isPhoneNumber(trimPhonename);
                            // The phone passes if it is a mobile number, or a phone number that is
                            // exactly 11 characters. Anything else shows a toast and stops.
                            if (!mobileNumber) {
                                if (!(phoneNumber && trimPhonename.length() == 11)) {
                                    Toast.makeText(getApplication(), "电话号码错误", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            //地址验证
                            if (!TextUtils.isEmpty(trimdizhzi)) {
                                // The ID must equal the loaded one. A match shows a confirm
                                // prompt, and the request is sent only when its confirm view
                                // NullLayoutEnsure_prompt is tapped.
                                if (editTextSFZ.getText().toString().equals(pcid)) {
                                    showPopwindowNULL_prompt(wancheng, "请确定您所填写的姓名与身份证号码准确无误，一旦绑定，本平台不支持随意修改。");
                                    NullLayoutEnsure_prompt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            initData1();

                                        }
                                    });
                                } else {
                                    Toast.makeText(getApplicationContext(), "身份证号码不一致", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "地址不能为空", Toast.LENGTH_SHORT).show();
                                return;
                            }

                        } else {
                            // An illegal ID hides the sex/age row so no stale derived values show.
                            XBage.setVisibility(View.GONE);
                            Toast.makeText(getApplication(), "身份证错误！ ", Toast.LENGTH_LONG).show();
                        }
                    }

                    else {
                        Toast.makeText(getApplication(), "添加成员超过上限！ ", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplication(), "请选择家庭关系！ ", Toast.LENGTH_LONG).show();
                }


                break;

            default:
                break;

        }

    }


    /**
     * Fetches the RELATIONSHIP dictionary into list. It runs after the member load and again each
     * time the picker opens.
     */
    private void initData() {
        Map<String, String> map1 = new HashMap<>();
        map1.put("DICT_TYPE", "RELATIONSHIP");
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_BASEDICTIONARIES_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map1);

        // Whether parsing works or not, success always ends by requesting the signing info. A
        // failed call does neither.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_BASEDICTIONARIES_GET", new SimpleCallback(this) {

            @Override
            public void success(JSONObject json) {
                Log.e("--获取字典信息---", "success: " + json.toString());
                if (json != null) {
                    try {
                        // A missing or non-array "data" throws a JSONException, which is logged,
                        // and list is left unchanged.
                        JSONObject jsonObject = new JSONObject(json.toString());
                        JSONArray data5 = jsonObject.getJSONArray("data");

                        if (data5.length() > 0) {
                            Gson gson = new Gson();
                            MemberRelationShipBean memberrelationshibbean = gson.fromJson(json.toString(), MemberRelationShipBean.class);

                            JsonParser parser = new JsonParser();  //创建JSON解析器
                            JsonObject object = (JsonObject) parser.parse(json.toString());  //创建JsonObject对象
                            JsonArray array = object.getAsJsonArray("data");

                            // Clearing first keeps repeated picker opens from duplicating entries.
                            list.clear();

                            // Each array element is mapped to a DataBean separately, so list holds
                            // the same entries in the same order as the response.
                            for (int i = 0; i < array.size(); i++) {
                                JsonElement el = array.get(i);
                                MemberRelationShipBean.DataBean dataBean = gson.fromJson(el, MemberRelationShipBean.DataBean.class);
                                list.add(dataBean);
                            }
                            // The adapter is null when this runs during start-up, before the
                            // picker has ever opened.
                            if (mCostqureryAdpter != null) {
                                mCostqureryAdpter.notifyDataSetChanged();
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                APP_PATSIGNINFO_GET();
            }

            @Override
            public void fail() {

            }
        });
    }


    /**
     * Builds a full-screen focusable popup listing the relationship dictionary and anchors it at
     * the bottom of the screen.
     */
    private void showPopwindowfamily(View v) {
        View view1 = getLayoutInflater().inflate(R.layout.popwindow_wheelview_two, null);

        papalistView = (ListView) view1.findViewById(R.id.coastlistView_papa);
        window = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);


        // The fetch is asynchronous, so the adapter below starts with whatever list already holds
        // and refreshes when the response is handled.
        initData();
        // The adapter shares the list instance, so the later clear-and-fill shows up after
        // notifyDataSetChanged.
        mCostqureryAdpter = new JianjiachengyaunActivityAdpter(this, list, R.layout.popwindow_listview_item);
        papalistView.setAdapter(mCostqureryAdpter);
        mCostqureryAdpter.notifyDataSetChanged();

        papalistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry's NAME becomes the shown relationship; its code is looked up
                // again by name in initData1.
                MemberRelationShipBean.DataBean dataBean = list.get(position);
                String use_status = dataBean.getNAME();
                fenshu2 = use_status;
                jiatingguanxitextView.setText(fenshu2);
                window.dismiss();

            }
        });

        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }


    /**
     * Sends the edited member to APP_FAMILYCONTACT_EDIT, using the values captured at the complete
     * tap and those derived by the ID watcher.
     */
    private void initData1() {
        // The shown name is matched against every dictionary entry, and the last match sets the
        // code. A name absent from list leaves the previous code, which is null if none was ever
        // set.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNAME().equals(jiatingguanxitextView.getText().toString())) {
                Log.e("----------", "initData1: " + jiatingguanxitextView.getText().toString());
                StringRelationship = list.get(i).getDICT_CDE();
            }
        }

        // Any text other than 女 is sent as "M".
        if (Sex.getText().equals("女")) {
            mSex = "F";
        } else {
            mSex = "M";
        }

        Map<String, String> map1 = new HashMap<>();
        map1.put("DEFAULTFLAG", "0");
        map1.put("PADDRESS", trimdizhzi.toString());
        map1.put("PPHONE", trimPhonename.toString());
        // PAGE and PAGEUNIT come from the watcher, not from the Age text that loading overwrote.
        // For example, 6 and "M" are sent as "6" and "M".
        map1.put("PAGE", mMYD + "");
        map1.put("PAGEUNIT", AGE_text);
        map1.put("PCID", trimSFZ.toString());
        map1.put("PNAME", trimname.toString());
        map1.put("PSEX", mSex);
        // The email is always sent as a single space.
        map1.put("PEMIAL", " ");
        map1.put("RELATIONSHIP", StringRelationship);
        map1.put("ID", stringFID);
        // The insurance number is read from the view as it is now, not from trimYBH.
        map1.put("YBBH", editTextYBH.getText() + "");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_FAMILYCONTACT_EDIT");
        ha.put("syssource", "2");
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map1);
        Log.e("-----map---", "initData1: " + ha.toString());
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_FAMILYCONTACT_EDIT", new SimpleCallback(this) {
            private ConstructionSuccessBean constructionSuccessBean;

            @Override
            public void success(JSONObject json) {
                // The counter rises on every success callback, before the response is checked.
                mNnmber = mNnmber + 1;
                Log.e("---111-mNnmber----", "success: " + mNnmber);

                Log.e("获取成员信息", "success: " + json.toString());

                if (json != null) {
                    if (json.length() > 0) {
                        Gson gson = new Gson();
                        constructionSuccessBean = gson.fromJson(json.toString(), ConstructionSuccessBean.class);
                        // Only bizcode 0 clears the form, closes the screen and shows the success
                        // toast. Any other code changes nothing on screen.
                        if (constructionSuccessBean.getBizcode() == 0) {
                            jiatingguanxitextView.setText(null);
                            editTextSFZ.setText(null);
                            editTextYBH.setText(null);
                            editTextname.setText(null);
                            editTextPhonename.setText(null);
                            editTextDZ.setText(null);
                            XBage.setVisibility(View.GONE);
                            finish();
                            Toast.makeText(getApplication(), "联系人添加成功", Toast.LENGTH_LONG).show();
                        }

                    }


                }
            }

            @Override
            public void fail() {

            }
        });
    }


    /**
     * 获取家庭成员信息
     */
    private void initData122() {
        // The progress shown here is cancelled in this call's success and fail, and again when the
        // signing info arrives.
        progress(this);
        Map<String, String> map1 = new HashMap<>();
        map1.put("USERID", configureBean.useid);

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map1);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(this) {

                    @Override
                    public void success(JSONObject json) {

                        progressCancel();
                        Log.e("----获取家庭联系人-----", "success: " + json.toString());
                        if (json != null) {
                            if (json.length() > 0) {
                                try {
                                    // Parsing errors are logged, and the dictionary load below
                                    // still runs.
                                    JSONObject jsonObject = new JSONObject(json.toString());
                                    JSONArray data1 = jsonObject.getJSONArray("data");
                                    if (data1.length() > 0) {
                                        Gson gson = new Gson();

                                        APP_Y_PHONE_USER_FRIEND_GETBean app_y_phone_user_friend_getBean = gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);

                                        JsonParser parser = new JsonParser();  //创建JSON解析器
                                        JsonObject object = (JsonObject) parser.parse(json.toString());  //创建JsonObject对象
                                        JsonArray array = object.getAsJsonArray("data");
                                        list22.clear();

                                        if (array.size() > 0) {
                                            for (int i = 0; i < array.size(); i++) {
                                                JsonElement el = array.get(i);
                                                APP_Y_PHONE_USER_FRIEND_GETBean.DataBean dataBeann = gson.fromJson(el, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                                list22.add(dataBeann);
                                            }


                                            for (int j = 0; j < list22.size(); j++) {
                                                // Every record with a matching name fills the form,
                                                // so when names repeat, the last one wins.
                                                if (list22.get(j).getPNAME().equals(pname)) {
                                                    if (list22.get(j).getRELATIONSHIP() != null) {
                                                        // Codes "00" to "07" map to fixed labels. Any other
                                                        // code leaves the relationship text as it was.
                                                        if (list22.get(j).getRELATIONSHIP().equals("00")) {
                                                            jiatingguanxitextView.setText("本人");
                                                        } else if (list22.get(j).getRELATIONSHIP().equals("01")) {
                                                            jiatingguanxitextView.setText("配偶");
                                                        } else if (list22.get(j).getRELATIONSHIP().equals("02")) {
                                                            jiatingguanxitextView.setText("子女");
                                                        } else if (list22.get(j).getRELATIONSHIP().equals("03")) {
                                                            jiatingguanxitextView.setText("兄弟姐妹");
                                                        } else if (list22.get(j).getRELATIONSHIP().equals("04")) {
                                                            jiatingguanxitextView.setText("父母");
                                                        } else if (list22.get(j).getRELATIONSHIP().equals("05")) {
                                                            jiatingguanxitextView.setText("亲戚");
                                                        } else if (list22.get(j).getRELATIONSHIP().equals("06")) {
                                                            jiatingguanxitextView.setText("朋友");
                                                        } else if (list22.get(j).getRELATIONSHIP().equals("07")) {
                                                            jiatingguanxitextView.setText("其他");
                                                        }

                                                    }

                                                    stringFID = list22.get(j).getID() + "";
                                                    editTextname.setText(list22.get(j).getPNAME());
                                                    // Setting the ID text fires the watcher, which sets
                                                    // mMYD, AGE_text and sex, and shows XBage.
                                                    editTextSFZ.setText(list22.get(j).getPCID());

                                                    m_UERID = list22.get(j).getUSERID();
                                                    m_PCID = list22.get(j).getPCID();

                                                    // The server sex replaces the one derived from the
                                                    // ID: "F" gives 女, and anything else gives 男.
                                                    if (list22.get(j).getPSEX().equals("F")) {

                                                        Sex.setText("女");

                                                    } else {
                                                        Sex.setText("男");
                                                    }
                                                    // Replaces the watcher's age text with the server
                                                    // age in years; mMYD and AGE_text keep the watcher's
                                                    // values.
                                                    Age.setText(list22.get(j).getPAGE() + "岁");
                                                    editTextPhonename.setText(list22.get(j).getPPHONE());
                                                    // The cursor is placed at the end of the phone text.
                                                    editTextPhonename.setSelection(editTextPhonename.length());
                                                    // Taken after setText, so they hold exactly what the
                                                    // fields display; pcid is what the save check
                                                    // compares against.
                                                    pcid = editTextSFZ.getText().toString();
                                                    phone = editTextPhonename.getText().toString();

                                                    editTextDZ.setText(list22.get(j).getPADDRESS());
                                                    editTextDZ.setSelection(editTextDZ.length());
                                                    // Concatenating a null number with "" yields "null",
                                                    // so the field is left empty in that case.
                                                    if ("null".equals(list22.get(j).getYBBH() + "")) {
                                                        editTextYBH.setText("");
                                                    } else {
                                                        editTextYBH.setText(list22.get(j).getYBBH() + "");
                                                    }
                                                }
                                            }


                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }


                        }
                        // The dictionary load follows every successful response, even one with no
                        // data or a parse error.
                        initData();
                    }

                    @Override
                    public void fail() {
                        progressCancel();
                    }
                }

        );
    }


    /**
     * Loads the user's signing records and labels cantrcat_tv by whether any exist; the parsed
     * arrays also drive the wancheng click.
     */
    private void APP_PATSIGNINFO_GET() {
        Map<String, String> map1 = new HashMap<>();
        map1.put("USERID", configureBean.useid);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PATSIGNINFO_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map1);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PATSIGNINFO_GET", new SimpleCallback(this) {

                    @Override
                    public void success(JSONObject json) {
                        progressCancel();
                        Log.e("----获取患者签约信息-----", "success: " + json.toString());
                        if (json.toString() != null) {

                            try {
                                JSONObject jsonObject10 = new JSONObject(json.toString());
                                // The fields are assigned in order. If "PRESIGN" is missing, sign
                                // is already set but presign stays null, so wancheng still does
                                // nothing.
                                data1 = jsonObject10.getJSONObject("data");
                                sign = data1.getJSONArray("SIGN");
                                presign = data1.getJSONArray("PRESIGN");

                                // Any signed or pre-signed entry shows "查看签约信息". With none, the
                                // label invites signing a family doctor.
                                if (sign.length() > 0 || presign.length() > 0) {
                                    cantrcat_tv.setText("查看签约信息");
                                } else {
                                    cantrcat_tv.setText("签约家庭医生");

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail() {

                    }
                }

        );
    }
}
