/*
 * Hosts four fragments (Homepagefragment, FramilyDoctorFragment, HealthFragment, MyFragment) in
 * one container and switches among them with a radio group. Each fragment is created once and then
 * toggled with hide and show. onCreate binds views, rebinds fragments the FragmentManager
 * restored, starts a contact request, adds the home fragment, then lets Intent extras pick a
 * starting tab through initshouye, inithealtFragment, initMy and initDoctorFamily in that order.
 * Checking a radio button runs onCheckedChanged, which hides every known fragment and shows or
 * adds the chosen one. The contact response is reordered and written into configureBean's static
 * MYPCID and StateContinue fields.
 */
package com.example.wangning.ylianw;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.coom.EntryBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.FramilyDoctorFragment;
import com.example.wangning.ylianw.fragmnet.HealthFragment;
import com.example.wangning.ylianw.fragmnet.Homepagefragment;
import com.example.wangning.ylianw.fragmnet.MyFragment;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    private RadioButton Radiobuttonjiatingyisheng;
    private RadioButton Radiobuttonjiangkang;
    private RadioButton Radiobuttonnshouye;
    private RadioButton radioButtonwode;
    private FragmentManager fragmentManager;
    /**
     * Each transaction field is begun and committed once inside a single method:
     * fragmentTransaction in onCheckedChanged, 1 in onCreate, and 3 to 6 in the init methods.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentTransaction fragmentTransaction1;
    private FragmentTransaction fragmentTransaction2;
    private FragmentTransaction fragmentTransaction3;
    private FragmentTransaction fragmentTransaction4;
    private FragmentTransaction fragmentTransaction5;
    private FragmentTransaction fragmentTransaction6;
    private SharedPreferences test;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;
    /**
     * Each fragment reference stays null until its tab is first added or restored; once non-null,
     * the fragment is already in the container and must be shown, not added again.
     */
    private Homepagefragment firstPageFragment;
    private HealthFragment healthFragment;
    private MyFragment myFragment;
    private SharedPreferences pref;
    private FramilyDoctorFragment framilyDoctorFragment;
    private EntryBean entryBean;
    private int menzhengjiaofeiActivity;
    /**
     * Contacts parsed from the response, in server order.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    /**
     * The same contacts reordered so DEFAULTFLAG 1 entries come first.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();
    private int SateAA = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ExitApplication.getInstance().addActivity(this);
        Radiobuttonjiatingyisheng = (RadioButton) findViewById(R.id.jiatingyisheng);
        Radiobuttonjiangkang = (RadioButton) findViewById(R.id.jiangkang);
        Radiobuttonnshouye = (RadioButton) findViewById(R.id.shouye);
        radioButtonwode = (RadioButton) findViewById(R.id.wode);
        // Opens the same "Data" preferences file that onCheckedChanged reads the saved credentials
        // from.
        test = getSharedPreferences("Data", MODE_PRIVATE);
        // Must run first: it sets fragmentManager, which restoreFragments and every transaction
        // below use, and it registers the listener that lets the setChecked calls below switch
        // tabs.
        inintView();
        // Only after recreation does the FragmentManager already hold fragments; rebinding them
        // here lets the null checks below show those instances instead of adding second copies.
        if (savedInstanceState != null) {
            restoreFragments();
        }
        //请求联系人接口
        PCIDData();
        fragmentTransaction1 = fragmentManager.beginTransaction();
        //第一个选项卡被点击时改变为选中状态
        if (firstPageFragment != null) {
            fragmentTransaction1.show(firstPageFragment);
        } else {
            firstPageFragment = new Homepagefragment();
            fragmentTransaction1.add(R.id.fragment_container, firstPageFragment);
            Radiobuttonnshouye.setChecked(true);
        }
        fragmentTransaction1.commit();
        // The four init methods run in this order and each commits its own transaction, so when
        // several extras match, the last matching method's setChecked decides the tab that ends up
        // shown.
        initshouye();
        inithealtFragment();
        initMy();
        initDoctorFamily();
    }

    private void initDoctorFamily() {
        fragmentTransaction6 = fragmentManager.beginTransaction();
        // Defaults 40 and 258 never equal 450 or 221, so without these extras the transaction is
        // committed empty.
        int contractSucceedActivity = getIntent().getIntExtra("ContractSucceedActivity", 40);
        int jiatingchenyaunxiangqingActivity = getIntent().getIntExtra("JiatingchenyaunxiangqingActivity", 258);
        if (contractSucceedActivity == 450 || jiatingchenyaunxiangqingActivity == 221) {
            if (framilyDoctorFragment != null) {
                fragmentTransaction6.show(framilyDoctorFragment);
            } else {
                framilyDoctorFragment = new FramilyDoctorFragment();
                fragmentTransaction6.add(R.id.fragment_container, framilyDoctorFragment);
                // Through onCheckedChanged this shows the FramilyDoctorFragment added above
                // instead of adding another instance.
                Radiobuttonjiatingyisheng.setChecked(true);
            }
        }
        fragmentTransaction6.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    private void initshouye() {
        fragmentTransaction4 = fragmentManager.beginTransaction();
        int id = getIntent().getIntExtra("yu", 5);
        int chneggong = getIntent().getIntExtra("qinayueguanli", 6);
        int Suifangxiangqingjilu = getIntent().getIntExtra("Suifangxiangqingjilu", 7);
        int yiyuankehsiActivity = getIntent().getIntExtra("YiyuankehsiActivity", 8);
        int yiyuankehsiActivity2 = getIntent().getIntExtra("YuyuechenggongActivity2", 9);
        int yuyuechenggongActivity = getIntent().getIntExtra("YuyuechenggongActivity", 10);
        int qinayueguanli = getIntent().getIntExtra("qinayueguanli", 11);
        int InquirerecordActivity = getIntent().getIntExtra("InquirerecordActivity", 12);
        // Kept in a field rather than a local; it holds 13 unless the caller passed
        // MenzhengjiaofeiActivity.
        menzhengjiaofeiActivity = getIntent().getIntExtra("MenzhengjiaofeiActivity", 13);
        // Missing extras make this branch run: id defaults to 5 and chneggong to 6, and both
        // match. "qinayueguanli" is read twice with defaults 6 and 11, so passing 66 fails the
        // chneggong test but passes the qinayueguanli one. On a plain launch firstPageFragment is
        // already set by onCreate, so it is just shown.
        if (id == 5 || chneggong == 6|| Suifangxiangqingjilu == 11 || yiyuankehsiActivity == 12 || yuyuechenggongActivity == 14 || qinayueguanli == 66 || yiyuankehsiActivity2 == 200 || menzhengjiaofeiActivity == 1999 || InquirerecordActivity == 144) {
            //第一个选项卡被点击时改变为选中状态
            if (firstPageFragment != null) {
                fragmentTransaction4.show(firstPageFragment);
            } else {
                firstPageFragment = new Homepagefragment();
                fragmentTransaction4.add(R.id.fragment_container, firstPageFragment);
                Radiobuttonnshouye.setChecked(true);
            }
        }
        fragmentTransaction4.commit();
    }

    private void initMy() {
        fragmentTransaction5 = fragmentManager.beginTransaction();
        int Qianyuexiangqing1 = getIntent().getIntExtra("Qianyuexiangqing1", 44);
        int Yuyueliebaio = getIntent().getIntExtra("Yuyueliebaio", 55);
        int JiuozhenjiluActivity = getIntent().getIntExtra("JiuozhenjiluActivity", 33);
        int ShoucangActivity = getIntent().getIntExtra("ShoucangActivity", 23);
        int JiatingchengyaunActivity = getIntent().getIntExtra("JiatingchengyaunActivity", 45);
        int XiaoxiActivity = getIntent().getIntExtra("XiaoxiActivity", 213);
        int WodeJiangkangziceActivity = getIntent().getIntExtra("WodeJiangkangziceActivity", 12);

        // Only explicit extras can match, because every default differs from the value it is
        // compared with; for example, WodeJiangkangziceActivity defaults to 12 and is compared
        // with 15.
        if (Qianyuexiangqing1 == 7 || Yuyueliebaio == 8 || JiuozhenjiluActivity == 9 || ShoucangActivity == 14 || JiatingchengyaunActivity == 15 || XiaoxiActivity == 16 || WodeJiangkangziceActivity == 15) {
            if (myFragment != null) {
                fragmentTransaction5.show(myFragment);
            } else {
                myFragment = new MyFragment();
                fragmentTransaction5.add(R.id.fragment_container, myFragment);
                // This goes through onCheckedChanged, which still applies the login check; without
                // saved credentials it selects the home tab instead.
                radioButtonwode.setChecked(true);
            }
        }
        fragmentTransaction5.commit();
    }

    private void inithealtFragment() {
        fragmentTransaction3 = fragmentManager.beginTransaction();
        // The default 0 means only an explicit Health extra of 2 selects this tab.
        int Health = getIntent().getIntExtra("Health", 0);
        if (Health == 2) {
            if (healthFragment != null) {
                fragmentTransaction3.show(healthFragment);
            } else {
                healthFragment = new HealthFragment();
                fragmentTransaction3.add(R.id.fragment_container, healthFragment);
                Radiobuttonjiangkang.setChecked(true);
            }
        }
        fragmentTransaction3.commit();
    }

    private void inintView() {
        radioGroup = (RadioGroup) findViewById(R.id.rd_group);
        radioGroup.setOnCheckedChangeListener(this);
        //获取Fragment管理类
        fragmentManager = this.getSupportFragmentManager();
    }

    private void restoreFragments() {
        // Matches each restored fragment by type to the field for its tab and ignores other types;
        // a null list leaves every field as it was.
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment f : fragments) {
            if (f instanceof Homepagefragment) {
                firstPageFragment = (Homepagefragment) f;
            } else if (f instanceof HealthFragment) {
                healthFragment = (HealthFragment) f;
            } else if (f instanceof MyFragment) {
                myFragment = (MyFragment) f;
            } else if (f instanceof FramilyDoctorFragment) {
                framilyDoctorFragment = (FramilyDoctorFragment) f;
            }
        }
    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Hides every fragment that exists, so after the caller shows one, exactly that one is
        // visible; null fields are skipped because those tabs were never added.
        if (firstPageFragment != null) {
            fragmentTransaction.hide(firstPageFragment);
        }
        if (framilyDoctorFragment != null) {
            fragmentTransaction.hide(framilyDoctorFragment);
        }

        if (healthFragment != null) {
            fragmentTransaction.hide(healthFragment);
        }
        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
    }

    /**
     * Runs on every check change, including those caused by setChecked in the init methods, and
     * builds one transaction that hides everything and then shows the chosen tab, adding it on
     * first use.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //获取FragmentManager接口实现类
        fragmentTransaction = fragmentManager.beginTransaction();
        //先隐藏所用Fragment
        hideFragments(fragmentTransaction);
        switch (checkedId) {
            case R.id.shouye:
                if (firstPageFragment != null) {
                    fragmentTransaction.show(firstPageFragment);
                } else {
                    firstPageFragment = new Homepagefragment();
                    fragmentTransaction.add(R.id.fragment_container, firstPageFragment);
                }

                break;
            case R.id.jiatingyisheng:
                if (framilyDoctorFragment != null) {
                    fragmentTransaction.show(framilyDoctorFragment);
                } else {
                    framilyDoctorFragment = new FramilyDoctorFragment();
                    fragmentTransaction.add(R.id.fragment_container, framilyDoctorFragment);
                }
                break;
            case R.id.jiangkang:
                if (healthFragment != null) {
                    fragmentTransaction.show(healthFragment);
                } else {
                    healthFragment = new HealthFragment();
                    fragmentTransaction.add(R.id.fragment_container, healthFragment);
                }

                break;
            case R.id.wode:
                // Only the presence of LOGINNAME and PASSWORD is checked; their values are not
                // compared with anything.
                pref = getSharedPreferences("Data", MODE_PRIVATE);
                String name = pref.getString("LOGINNAME", null);
                String age = pref.getString("PASSWORD", null);
                // If either saved credential is missing, the home tab is selected instead and
                // this transaction is not committed.
                if (name == null || age == null) {
                    Toast.makeText(this, "请登录", Toast.LENGTH_LONG).show();
                    Radiobuttonnshouye.setChecked(true);
                    return;
                } else {
                    if (myFragment != null) {
                        fragmentTransaction.show(myFragment);
                    } else {
                        myFragment = new MyFragment();
                        fragmentTransaction.add(R.id.fragment_container, myFragment);

                    }
                }


                break;
            default:
                break;
        }
        // An unrecognised id reaches default and commits a transaction that only hides.
        fragmentTransaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // A second back press within 2000 ms exits. Example: presses at t and t+1500 give a
        // difference of 1500, which is not over 2000, so the else branch runs; a press at t+2500
        // instead shows the hint again and resets exitTime.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();
            } else {
                // Finishes every activity registered with ExitApplication (this one registers
                // itself in onCreate), then ends the process.
                ExitApplication.getInstance().finishAllActivity();
                finish();
                System.exit(0);
            }
        } else {
            // Other keys keep the default handling, while a handled back press is consumed by
            // returning true.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    //请求联系人的接口
    private void PCIDData() {
        // progress here is paired with progressCancel in both success and fail.
        progress(this);
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);

        // Request envelope: method names the endpoint, data carries USERID, and timestamp takes
        // configureBean.jkid.
        Map<String, Object> h = new HashMap<>();
        h.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        h.put("syssource", 2);
        h.put("timestamp", configureBean.jkid);
        h.put("userid", configureBean.useid);
        h.put("appsource", "1");
        h.put("data", map);

        HttpUtils.post1(configureBean.YLWIP, h, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("获取家庭联系人", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    // getJSONArray throws JSONException when data is missing or is not an array;
                    // the catch below then leaves StateContinue unchanged.
                    JSONArray data2 = jsonObject.getJSONArray("data");
                    if (data2.length() > 0) {
                        if (json != null && json.length() > 0) {
                            Gson gson = new Gson();
                            APP_Y_PHONE_USER_FRIEND_GETBean personlist = gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                            JsonParser parser = new JsonParser();  //创建JSON解析器
                            // The data array is parsed again with Gson's parser so each element
                            // can be converted to a DataBean.
                            JsonArray arry = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                            // Cleared before refilling so a repeated response does not append
                            // duplicates.
                            PCIDlisterdodic.clear();
                            if (arry.size() > 0) {
                                for (int j = 0; j < arry.size(); j++) {
                                    JsonElement person = arry.get(j);
                                    APP_Y_PHONE_USER_FRIEND_GETBean.DataBean personBean = gson.fromJson(person, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                    PCIDlisterdodic.add(personBean);
                                }
                                // Builds PCIDlist2 in two passes, first the DEFAULTFLAG 1 entries
                                // and then the rest, each pass keeping server order, and MYPCID
                                // ends as the PCID of the last default entry. Example: flags 0, 1,
                                // 0 on A, B, C give [B, A, C] and MYPCID is B's PCID.
                                PCIDlist2.clear();
                                for (int MY = 0; MY < PCIDlisterdodic.size(); MY++) {
                                    // DEFAULTFLAG must parse as an integer; the catch below
                                    // handles only JSONException.
                                    if (Integer.parseInt(PCIDlisterdodic.get(MY).getDEFAULTFLAG()) == 1) {
                                        PCIDlist2.add(PCIDlisterdodic.get(MY));
                                        configureBean.MYPCID = PCIDlisterdodic.get(MY).getPCID();
                                    }
                                }

                                for (int o = 0; o < PCIDlisterdodic.size(); o++) {
                                    if (Integer.parseInt(PCIDlisterdodic.get(o).getDEFAULTFLAG()) != 1) {
                                        PCIDlist2.add(PCIDlisterdodic.get(o));
                                    }
                                }

                                // Every pass reads element 0, so StateContinue is 1 exactly when
                                // some default entry exists, because such an entry is sorted
                                // first, and 2 otherwise; the example above yields 1.
                                for (int L = 0; L < PCIDlist2.size(); L++) {
                                    if (Integer.parseInt(PCIDlist2.get(0).getDEFAULTFLAG()) == 1) {
                                        configureBean.StateContinue = 1;
                                    } else {
                                        configureBean.StateContinue = 2;
                                    }
                                }
                            }
                        }
                    } else {
                        // An empty data array is treated the same as having no default contact.
                        configureBean.StateContinue=2;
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

    //验证签约居民是否建档
    private void APP_SIGN_VALIPEOPLE() {
        // Sends the same envelope shape for APP_SIGN_VALIPEOPLE, but only logs the response;
        // failure does nothing and no progress is shown.
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);

        Map<String, Object> h = new HashMap<>();
        h.put("method", "APP_SIGN_VALIPEOPLE");
        h.put("syssource", 2);
        h.put("timestamp", configureBean.jkid);
        h.put("userid", configureBean.useid);
        h.put("appsource", "1");
        h.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, h, "APP_SIGN_VALIPEOPLE", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("验证签约居民是否建档", "success: " + json.toString());
            }

            @Override
            public void fail() {

            }
        });

    }


}
