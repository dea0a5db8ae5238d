/*
 * Lets a patient send a written health consultation, with optional photos, to their signed family
 * doctor. On creation it fetches the patient's sign-up record and stores the first doctor's
 * fields. Only after that does it bind the form, or show the no-doctor layout. Chosen images are
 * kept as URIs in a grid list whose last entry is always an empty placeholder Uri: camera and
 * album results are inserted before it, and a preview screen can remove one by position. On submit
 * each image is re-read, Base64 encoded and posted with the title and text, then the details
 * screen opens with the returned RELATEID.
 */
package com.example.wangning.ylianw.fragmnet.shouye.HealthSeek;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.Adpter;
import com.example.wangning.ylianw.bean.APP_PATSIGNINFO_GETBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.ConstructionSuccessBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.bitmapToBase64;
import com.example.wangning.ylianw.fragmnet.shouye.InquirerecordActivity;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.redare.imagepicker.AndroidImagePicker;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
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
 * Doctor fields are filled only by the sign-info callback, so every view that depends on them is
 * bound from that callback rather than from onCreate.
 */
public class healthcounselingActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout back;
    private GridView gridview;
    private Adpter adpter;
    /**
     * Appended to the external storage root in initeView to build the folder the camera writes
     * photos into.
     */
    public final static String APP_SD_ROOT_DIR = "/huoyifk";
    private InputMethodManager imm;
    private InputMethodManager manager = null;
    private String fileCache;
    private TextView Name;
    private TextView attendDoctor;
    private ImageView SexImage;
    PopupWindow window;
    private ImageView imgeview;
    private String cameraPath;
    private String timeStamp;
    private File mediaFile;
    //显示上传的图片
    private List<Bitmap> listimage = new ArrayList<>();
    /**
     * Image URIs shown in the grid; the final element is the empty Uri placeholder seeded by
     * initeView, and inserting at size()-1 keeps it last.
     */
    private List<Uri> listURL = new ArrayList<>();
    private TextView HospitalName;
    private TextView Department;
    private TextView jilu;
    private String titlecn;
    private String name;
    private String sex;
    private String photo;
    private String usr_id;
    private LinearLayout phone;
    private LinearLayout picture;
    private TextView cancel;
    private EditText Titlt;
    private String datapotion;
    private String datapotion1;
    private EditText contextEdittext;
    /**
     * Target file URI handed to the camera; it is kept here because the capture result is read
     * back from this field in onActivityResult rather than from the returned Intent.
     */
    private Uri imageUri;
    private String hospid;
    private APP_PATSIGNINFO_GETBean.DataBean data1;
    private String hospphone;
    private String deptid;
    private String deptcn;
    Map<String, File> map = new HashMap<>();
    private RelativeLayout commitBtn;
    private RelativeLayout NullRelative;
    private RelativeLayout signLayout;
    /**
     * Base64 strings of the attached images, rebuilt from listURL on every valid submit click.
     */
    private ArrayList<String> bplist = new ArrayList<>();
    /**
     * Decides CONSULTFLAG when submitting: non-null sends "1", null sends "0".
     */
    private String relateid;
    private List<APP_PATSIGNINFO_GETBean.DataBean.SIGNBean> listdata = new ArrayList<APP_PATSIGNINFO_GETBean.DataBean.SIGNBean>();
    private List<APP_PATSIGNINFO_GETBean.DataBean.SIGNBean.GOODATBean> listdatapck = new ArrayList<>();
    private List<String> listStirng = new ArrayList<String>();
    private static final int PICK_IMAGE = 3;//相册
    private static final int TAKE_PHOTO = 4;//打开相机
    /**
     * USER_IMAGES payload; each element is a map with the single key VALUE holding one Base64
     * image.
     */
    private List<Object> list = new ArrayList<>();
    private Map<String, HashMap<String, String>> HashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiangkangzixun);
        ExitApplication.getInstance().addActivity(this);//管理页面关闭的接收
        // Fresco is initialised here before the layout's views are used.
        Fresco.initialize(this);//初始化Fresco
        // The picker's limit is set to three images.
        AndroidImagePicker.getInstance().setSelectLimit(3);//设置相册选择图片数
        NullRelative = (RelativeLayout) findViewById(R.id.RelativeLayout6);
        signLayout = (RelativeLayout) findViewById(R.id.RelativeLayout5);
        jilu = (TextView) findViewById(R.id.textview2);

        Log.e("---", "onCreate: "+relateid );
        // The remaining views and listeners are bound in initeView, which runs only after the
        // sign-info response arrives, so the form has no handlers until then.
        initData1();//请求数据

    }

    //点击提交按钮
    private void initClick() {
        commitBtn.setOnClickListener(new View.OnClickListener() {
            private Bitmap bitmap;

            @Override
            public void onClick(View v) {
                // Title and content must both be non-empty; attached images are optional.
                if (Titlt.getText().toString().length() != 0 && contextEdittext.getText().toString().length() != 0) {//判断标题和内容是否已填写
                    // Cleared first so that pressing submit twice does not double the encoded
                    // images.
                    bplist.clear();
                    // Stops one short of the end to skip the placeholder; with two chosen images
                    // the list has three entries and only indices 0 and 1 are encoded.
                    for (int i = 0; i < listURL.size() - 1; i++) {
                        Log.e("----listimage----", "onClick: " + listURL.get(i).toString());
                        try {
                            // If a URI cannot be opened, the FileNotFoundException is only
                            // printed, that image is skipped and submission goes on with the rest.
                            InputStream in = getContentResolver().openInputStream(listURL.get(i));
                            Bitmap bitPre;
                            try {
                                bitPre = BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                            String s = bitmapToBase64.bitmapToBase_64(bitPre);
                            bplist.add(s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    //请求网络
                    initdata1();
                } else {
                    Toast.makeText(getApplication(), "请检查数据是否填写完整", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    private void initeView() {
        // Resolves to the external storage root followed by /huoyifk/Cache.
        fileCache = Environment.getExternalStorageDirectory() + APP_SD_ROOT_DIR + File.separator + "Cache";//得到相机拍照路径
        gridview = (GridView) findViewById(R.id.MyHealth_gridview);
        listURL.clear();
        // Seeds the placeholder entry that the adapter is given as its last grid cell.
        listURL.add(new Uri.Builder().build());
        Log.e("--URl--", "initeView: " + String.valueOf(listURL.get(0)));
        //绑定view
        adpter = new Adpter(this, listURL, new Adpter.Callback1() {
            @Override
            public void click1(View v) {
                hideInput(healthcounselingActivity.this, v);
                showPopwindow2(v);
            }
        }, new Adpter.Callback2() {
            @Override
            public void click1(View v, Uri bitmap1, int p) {
                Intent intent = new Intent(healthcounselingActivity.this, PictureActivity.class);
                // Position is passed as text; the position sent back is parsed with
                // Integer.parseInt in onActivityResult.
                intent.putExtra("potion", p + "");
                intent.putExtra("bitmap", bitmap1.toString());
                startActivityForResult(intent, 10);
            }
        });
        gridview.setAdapter(adpter);
        adpter.notifyDataSetChanged();
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        //得到个人信息
        Name = (TextView) findViewById(R.id.familydoctor_sign_name);//找到姓名控件
        attendDoctor = (TextView) findViewById(R.id.familydoctor_sign_zhuzhiyishi);//找到职称
        HospitalName = (TextView) findViewById(R.id.familydoctor_sign_yiyuanname);//找到所在医院控件
        Department = (TextView) findViewById(R.id.familydoctor_sign_keshi);//找到所属科室
        SexImage = (ImageView) findViewById(R.id.ImageView2);//找到男女图片
        commitBtn = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_queding);//找到提交按钮控件
        back = (RelativeLayout) findViewById(R.id.textview_back);
        contextEdittext = (EditText) findViewById(R.id.EditText_contect);
        imgeview = (ImageView) findViewById(R.id.ImageView4);//找到医生头像控件

        // name is assigned only when the response held at least one SIGN entry, so null means no
        // family doctor.
        if (name != null) {//判断是否有家庭医生
            NullRelative.setVisibility(View.GONE);
            initClick();
            // A sex value of "F" picks the female icon; any other value picks the male one.
            if (sex.equals("F")) {//判断是否是女医生，显示不同图片
                SexImage.setBackgroundResource(R.mipmap.familydoctorwoman);
            } else {
                SexImage.setBackgroundResource(R.mipmap.familydoctorman);
            }
            back.setOnClickListener(this);
            // The record link reacts to taps only when the doctor's user id is known, since it is
            // passed on to the next screen.
            if (usr_id != null){
                jilu.setOnClickListener(this);
            }

            // photo is a relative path prefixed with configureBean.stringIP; without it, a bundled
            // drawable chosen by sex is shown using Optionsnull.
            if (!TextUtils.isEmpty(photo)) {
                ImageLoader.getInstance().displayImage(configureBean.stringIP + photo, imgeview, Optionscircular());
            } else {
                if (sex.equals("F")) {
                    ImageLoader.getInstance().displayImage("drawable://2130903080", imgeview, Optionsnull());
                } else{
                    ImageLoader.getInstance().displayImage("drawable://2130903081", imgeview, Optionsnull());
                }
            }
            // Looked up only in this branch; the submit listener reads it at click time, after
            // this has run.
            Titlt = (EditText)findViewById(R.id.alertTitle);
            Name.setText(name);//显示姓名
            attendDoctor.setText(titlecn); //显示主治医师
            // hospphone holds HOSPCN from the sign record, which is shown in the hospital field.
            HospitalName.setText(hospphone);//显示医院
            Department.setText(deptcn);//科室
        } else { //没有家庭医生布局显示没有家庭医生签约
            NullRelative.setVisibility(View.VISIBLE);
            signLayout.setVisibility(View.GONE);
            jilu.setVisibility(View.GONE);
        }
    }

    /**
     * 相冊的权限动态申请
     **/
    private static final int PERMISSIONS_ALBUM = 0;

    /**
     * If storage permission is missing it only requests it and shows a toast; the album is not
     * opened in this call, so the user picks the option again once it is granted.
     */
    @Subscribe(threadMode = ThreadMode.PostThread, sticky = true)
    public void chooseAlbum() {
        if (ContextCompat.checkSelfPermission(healthcounselingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //存储权限没有被授权
            ActivityCompat.requestPermissions(healthcounselingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_ALBUM);
            //申请WRITE_EXTERNAL_STORAGE权限
            Toast.makeText(getApplicationContext(), "请打开文件存储权限", Toast.LENGTH_SHORT).show();
        } else {
            choosePhoto();
        }
    }

    /**
     * 相机的权限动态申请
     **/
    private static final int PERMISSIONS_CAMERA = 1;

    /**
     * takePhoto runs only when camera, write and read storage are all granted; if any is missing,
     * all three are requested together.
     */
    private void chooseCamera() {
        if (ContextCompat.checkSelfPermission(healthcounselingActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(healthcounselingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(healthcounselingActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            ActivityCompat.requestPermissions(healthcounselingActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_CAMERA);
        }
    }

    /**
     * 将图片设置到相机返回后的图片存放路径
     **/
    protected Uri getOutputMediaFileUri(String path) {
        File file = new File(path);

        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }

        timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        mediaFile = new File(path + File.separator + timeStamp + ".jpg");
        cameraPath = mediaFile.getAbsolutePath();

        if (Build.VERSION.SDK_INT >= 24) {
            // 适配android 7.0
            imageUri = FileProvider.getUriForFile(healthcounselingActivity.this, "com.example.wangning.ylianw.fileprovider", mediaFile);
        } else {
            imageUri = Uri.fromFile(mediaFile);
        }

        return imageUri;
    }

    /**
     * 打开相机
     **/
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app read the content URI it is given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The same URI is also kept in imageUri, which the TAKE_PHOTO result reads.
        Uri fileUri = getOutputMediaFileUri(fileCache);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /*得到个人签约信息*/
    private void initData1() {
        // Every request uses this envelope: method name, syssource 2, timestamp from
        // configureBean.jkid, userid, appsource "1" and the payload under data.
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PATSIGNINFO_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PATSIGNINFO_GET", new SimpleCallback(this) {
            private ConstructionSuccessBean constructionSuccessBean;
            private String remark;

            @Override
            public void success(JSONObject json) {
                Log.e("----获取患者签约信息-----", "success: " + json.toString());
                if (json != null) {
                    try {
                        // getJSONArray throws JSONException when SIGN or PRESIGN is absent, and
                        // the catch below then shows the no-doctor layout.
                        JSONObject jsdata = new JSONObject(json.toString()).getJSONObject("data");
                        JSONArray jsSign = jsdata.getJSONArray("SIGN");
                        // The PRESIGN array is not kept; this call serves only as a presence
                        // check.
                        jsdata.getJSONArray("PRESIGN");
                        if (jsSign.length() > 0) {
                            Gson gson = new Gson();
                            // The same response is parsed a second time with Gson into the typed
                            // bean to read the doctor fields.
                            APP_PATSIGNINFO_GETBean signdetailsBean = gson.fromJson(json.toString(), APP_PATSIGNINFO_GETBean.class);
                            List<APP_PATSIGNINFO_GETBean.DataBean.SIGNBean> sign = signdetailsBean.getData().getSIGN();
                            listdata.clear();
                            if (sign.size()>0){
                                // Only the first SIGN entry is used.
                                APP_PATSIGNINFO_GETBean.DataBean.SIGNBean SIGNBean = sign.get(0);
                                usr_id= SIGNBean.getUSR_ID();
                                photo = SIGNBean.getPHOTO();
                                hospid=SIGNBean.getHOSPID();
                                hospphone = SIGNBean.getHOSPCN();
                                sex = SIGNBean.getSEX();
                                name = SIGNBean.getNAME();
                                titlecn = SIGNBean.getTITLECN();
                                deptcn = SIGNBean.getDEPTCN();
                                deptid = SIGNBean.getDEPTID();
                                // Posted sticky so EventBus subscribers that register later still
                                // receive this record.
                                EventBus.getDefault().postSticky(SIGNBean);
                                // Called after the fields above are set, because initeView reads
                                // name, sex, photo and the other doctor fields.
                                initeView();
                                listdata.add(SIGNBean);
                            }

                        } else {
                            // An empty SIGN array means no signed doctor, so the empty layout
                            // replaces the form and the record link.
                            NullRelative.setVisibility(View.VISIBLE);
                            signLayout.setVisibility(View.GONE);
                            jilu.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        NullRelative.setVisibility(View.VISIBLE);
                        signLayout.setVisibility(View.GONE);
                        jilu.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void fail() {

            }
        });

    }

    //打开相册
    public void choosePhoto() {
        // Asks for an image from the external media store; the chosen content URI comes back under
        // PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    //接收打開相機和相冊内容
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    try {
                        Uri uri = data.getData();
                        // Inserts before the placeholder; [placeholder] becomes [uri,
                        // placeholder], so the add cell stays last.
                        listURL.add(listURL.size() - 1, uri);
                        Log.e("---相册--uri---", "onActivityResult: " + uri.toString());
                        adpter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("huhu", e.getMessage());
                        Toast.makeText(this, "程序崩溃", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i("PICK_IMAGE", "失败");
                }
                break;
            case TAKE_PHOTO://接受拍照
                if (resultCode == RESULT_OK) {
                    try {
                        // With EXTRA_OUTPUT set, the camera's result carries no URI, so the saved
                        // imageUri is added instead.
                        listURL.add(listURL.size() - 1, imageUri);
                        adpter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Toast.makeText(this, "程序崩溃", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i("TAKE_PHOTO", "失败");
                }
                break;
            // The preview returns "datapotion". The text "10000" means keep all images, any other
            // value is an index to remove; for example "1" removes the second image.
            case 10://图片预览返回，按位置删除图片
                datapotion1 = data.getStringExtra("datapotion");
                if (!datapotion1.equals("10000")) {
                    datapotion = data.getStringExtra("datapotion");
                    listURL.remove(Integer.parseInt(datapotion));
                    adpter.notifyDataSetChanged();
                }
                break;
        }

    }

    //选择图片来源的popwindow
    private void showPopwindow2(View v) {
        View view = getLayoutInflater().inflate(R.layout.shoyeselectpicture, null);
        phone = (LinearLayout) view.findViewById(R.id.linearlaoutphone);
        picture = (LinearLayout) view.findViewById(R.id.linearlaoutpicture);
        cancel = (TextView) view.findViewById(R.id.cancel_textview);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCamera();
                window.dismiss();
            }
        });
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAlbum();
                window.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview_back:
                finish();
                break;
            case R.id.textview2:
                Intent intent = new Intent(this, InquirerecordActivity.class);
                intent.putExtra("UER_ID", usr_id);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addActivity in onCreate so the exit registry does not keep a finished
        // activity.
        ExitApplication.getInstance().removeActivity(this);
    }

    //提交健康咨询
    private void initdata1() {
        String CONSULTFLAG;
        if (relateid!=null){
            CONSULTFLAG="1";
        }else {
            CONSULTFLAG="0";
        }

        // Wraps each Base64 string as {"VALUE": data} in list, the USER_IMAGES payload.
        list.clear();
        for (int i = 0; i < bplist.size(); i++) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("VALUE", bplist.get(i));
            list.add(hashMap);
        }
        // The progress dialog is dismissed in the success callback.
        progress(this);
        Map<String, Object> map_login2 = new HashMap<String, Object>();
        map_login2.put("CONSULTFLAG", CONSULTFLAG);
        // String concatenation turns a null relateid into the text "null".
        map_login2.put("RELATEID", relateid+"");
        map_login2.put("DRID", usr_id);
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("HOSPID", hospid);
        map_login2.put("DEPTID", deptid);
        map_login2.put("TITLE", Titlt.getText().toString());
        map_login2.put("CONSULTCONTENT", contextEdittext.getText().toString());
        map_login2.put("USER_IMAGES", list);
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_HEALTH_CONSULT_ADD");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_HEALTH_CONSULT_ADD", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("initCarousel", "success: " + json.toString());
                // The title and content fields are cleared as soon as a response arrives, before
                // it is parsed.
                Titlt.setText(null);
                contextEdittext.setText(null);
                progressCancel();
                if (json.toString() != null) {
                    try {
                        // data is read as a string and parsed again to get the new consultation's
                        // RELATEID for the details screen.
                        String data = new JSONObject(json.toString()).getString("data");
                        String relateid = new JSONObject(data).getString("RELATEID");
                        Intent intent2 = new Intent(healthcounselingActivity.this, HealthconsurltdetailsActivity.class);
                        intent2.putExtra("relateid", relateid + "");
                        startActivity(intent2);
                        // The image list is cleared before this screen finishes and the details
                        // screen is shown.
                        listURL.clear();
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }


}
