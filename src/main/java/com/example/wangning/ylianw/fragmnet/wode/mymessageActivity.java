/*
 * Shows and submits the signed-in user's personal profile. onCreate builds the views and calls
 * getIpeople, which loads the stored profile. If one exists it fills the form and locks the name
 * and ID fields; if not, it leaves them editable and shows an ID-card capture row. Typing or
 * scanning an ID number runs a TextWatcher that validates it and derives age, age unit and sex
 * into fields the submit path later reads. The head image comes from the gallery or the camera,
 * and onActivityResult turns it into a Base64 string. Submitting checks the required fields, asks
 * for confirmation and posts everything through initdataZingxing, which updates shared
 * configureBean values on success.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.coom.BitmapUtils;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.IDCardUtil;
import com.example.wangning.ylianw.coom.IdentityUtils;
import com.example.wangning.ylianw.coom.Result;
import com.example.wangning.ylianw.coom.bitmapToBase64;
import com.example.wangning.ylianw.coom.readPictureDegree;
import com.example.wangning.ylianw.coom.rotateBitmapByDegree;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves the back row, the submit text, the head image row and the ID-card image. The request codes below
 * keep the camera, gallery and card-capture results apart in onActivityResult.
 */
public class mymessageActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout bcak;
    private RelativeLayout relativeLayoutIM;
    private ImageView logeIamgeview;
    private   LinearLayout phonecc,picture;
    private RelativeLayout RL_continuer_pcid;
    private TextView textView, SuccessTextview, cancel;
    private TextView Agetextvew, Sex;
    private EditText Nametextview, CardID, Adreess, Email, YibaoNember, phone;
    private RelativeLayout XBage;
    private TextView txtInfo;
    private ImageView familydoctorpicdpositiv;
    private ImageView imgIdCard;
    private String informationstart;
    String StringIamgeview;//存放图片的base64
    private File mediaFile;
    /**
     * Output location handed to the camera. onActivityResult reads this field, so
     * getOutputMediaFileUri must have set it before TAKE_PHOTO returns.
     */
    private Uri imageUri;
    private String timeStamp;
    private String cameraPath;
    /**
     * Age count derived from the ID birth date, in the unit named by AGE_text; it is sent as PAGE.
     */
    private int mMYD;
    /**
     * Age unit letter "Y", "M" or "D". It stays null until a valid ID yields a positive day count,
     * and the submit press does nothing while it is null.
     */
    private String AGE_text;
    private int age_string;
    private String age_trings;
    private String Transformation;
    private String mstring;
    private ImageView familydoctorpicdpositiv_iv;
    /**
     * Directory for camera output. It is assigned in the RelativeLayout_imaeview click case before
     * the chooser opens, and takePhoto relies on it being set.
     */
    private String fileCache;
    private CheckBox checkbox;
    PopupWindow window;
    /**
     * Request codes. PICK_IMAGE, TAKE_PHOTO and CHECK_PICD_STATE must differ because
     * onActivityResult switches on them.
     */
    private static final int PERMISSIONS_ALBUM = 0;
    private static final int PERMISSIONS_CAMERA = 1;
    private static final int PICK_IMAGE = 3;
    private static final int TAKE_PHOTO = 4;
    String strYear; //年
    String strMonth;//月份
    String strDay;  //日期
    private String time;    //出生日期
    String mSex;
    /**
     * Image path reported by the card-capture screen; it is stored only.
     */
    private String PICD_IV_STATE;
    private static final int CHECK_PICD_STATE = 100;
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> list2 = new ArrayList<>();
    /**
     * Relative to the external storage root; "Cache" is appended under it to form fileCache.
     */
    public static final String APP_SD_ROOT_DIR = "/huoyifk";//缓存目录

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        // Keeps the keyboard hidden on entry even though the form holds several EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_my_message);
        initView();
        // Runs after initView because its callback writes into the views found there.
        getIpeople();
    }

    private void initView() {

        familydoctorpicdpositiv = (ImageView) findViewById(R.id.familydoctorpicdpositiv);
        familydoctorpicdpositiv_iv = (ImageView) findViewById(R.id.familydoctorpicdpositiv_iv);
        RL_continuer_pcid = (RelativeLayout) findViewById(R.id.RL_continuer_pcid);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        imgIdCard = (ImageView) findViewById(R.id.img_front_id);
        txtInfo = (TextView) findViewById(R.id.txt_info);

        familydoctorpicdpositiv.setOnClickListener(this);
        bcak = (LinearLayout) findViewById(R.id.LinearLayout);
        relativeLayoutIM = (RelativeLayout) findViewById(R.id.RelativeLayout_imaeview);
        relativeLayoutIM.setOnClickListener(this);
        SuccessTextview = (TextView) findViewById(R.id.wode_quxuaiyuyue);
        logeIamgeview = (ImageView) findViewById(R.id.loge_iamgeview);
        Agetextvew = (TextView) findViewById(R.id.textview_age);
        Nametextview = (EditText) findViewById(R.id.edittext_name);
        CardID = (EditText) findViewById(R.id.edittext_SFZ);
        phone = (EditText) findViewById(R.id.edittext_phone);
        Email = (EditText) findViewById(R.id.edittext_email);
        YibaoNember = (EditText) findViewById(R.id.edittext_medicine_number);
        Adreess = (EditText) findViewById(R.id.edittext_family_address);
        Sex = (TextView) findViewById(R.id.textview_xingbie);
        XBage = (RelativeLayout) findViewById(R.id.RelativeLayout8);
        // Shows the default head image until getIpeople or a picked image replaces it.
        ImageLoader.getInstance().displayImage("drawable://2130903276", logeIamgeview, Optionscircular());
        textView = (TextView) findViewById(R.id.textview);
        textView.setText(Html.fromHtml("如果您需要签约家庭医生或者预约挂号，请务必完成 <font color='#ff2414'>* </font>信息<font color='#2b7cb2'>"));
        bcak.setOnClickListener(this);
        SuccessTextview.setOnClickListener(this);

        //获取身份证号码
        CardID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the age/sex row first, so it only reappears when the new text parses
                // fully.
                XBage.setVisibility(View.GONE);
                // Each edit revalidates the whole text, so age and sex always follow the current
                // number. Setting CardID from code, from the server profile or a card scan, also
                // runs this watcher.
                Result result = IDCardUtil.validateIDNum(s.toString());
                boolean legal = result.isLegal();
                if (legal == true) {
                    // A 15-digit number is converted with IdentityUtils.getNewIDCard, and the
                    // result is sliced with the 18-digit offsets: index 6-9 year, 10-11 month,
                    // 12-13 day. For example, "19900307" starting at index 6 gives time
                    // "1990-03-07".
                    if (s.length() == 15) {
                        String iDCard = s.toString();
                        String newId = IdentityUtils.getNewIDCard(iDCard);
                         strYear = newId.substring(6, 10); //年
                         strMonth = newId.substring(10, 12);//月份
                         strDay = newId.substring(12, 14);  //日期
                         time = strYear + "-" + strMonth + "-" + strDay;    //出生日期
                    } else {
                         strYear = s.toString().substring(6, 10); //年
                         strMonth = s.toString().substring(10, 12);//月份
                         strDay = s.toString().substring(12, 14);  //日期
                         time = strYear + "-" + strMonth + "-" + strDay;    //出生日期
                    }
                    // The parsed date and the current time are both in milliseconds, so age holds
                    // the elapsed milliseconds.
                    SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = myFormatter.parse(time);//身份证号码时间
                        Long age = System.currentTimeMillis() - date.getTime();
                        // age/24/3600000 is whole days, and units are tried largest first. 400
                        // days gives 400/365 = 1, "1岁" and unit Y. 100 days gives 0 years and
                        // 100/30 = 3, so "3月" and M. 20 days gives 0 months, so "20天" and D.
                        if (((age / 24 / 3600000) / 365) > 0) {
                            Log.e("你好", ((age / 24 / 3600000) / 365) + "");
                            age_string = (int) ((age / 24 / 3600000) / 365);
                            mMYD = age_string;
                            age_trings = age_string + "岁";
                            Agetextvew.setText(age_trings);
                            AGE_text = "Y";
                        } else if (((age / 24 / 3600000) / 30) < 12 && 0 < ((age / 24 / 3600000) / 30)) {
                            Log.e("你好", ((age / 24 / 3600000) / 30) + "");
                            age_string = (int) ((age / 24 / 3600000) / 30);
                            mMYD = age_string;
                            age_trings = age_string + "月";
                            Agetextvew.setText(age_trings);
                            AGE_text = "M";
                        } else {
                            age_string = (int) ((age / 24 / 3600000));
                            Log.e("你好", ((age / 24 / 3600000)) + "");
                            mMYD = age_string;
                            age_trings = age_string + "天";
                            Agetextvew.setText(age_trings);
                            AGE_text = "D";
                        }
                        // The sex digit is the last one of a 15-digit number (index 14) and the
                        // seventeenth of an 18-digit one (index 16); odd means male, even means
                        // female.
                        if (s.length() == 15) {
                            String iDCard = s.toString();
                            String sex_a = iDCard.substring(14, 15);
                            if ((Integer.parseInt(sex_a) % 2) == 0) {
                                Sex.setText("女");
                            } else {
                                Sex.setText("男");
                            }
                        } else {
                            String iDCard = s.toString();
                            String nwId = iDCard.substring(16);
                            String sex = nwId.substring(0, 1);
                            if ((Integer.parseInt(sex) % 2) == 0) {
                                Sex.setText("女");
                            } else {
                                Sex.setText("男");
                            }
                        }
                        // Shown only after both age and sex are set.
                        XBage.setVisibility(View.VISIBLE);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An invalid number clears only the age text; AGE_text, mMYD and Sex keep
                    // their earlier values.
                    Agetextvew.setText(null);
                }
            }
        });
    }

    @Override
    public void onClick(View mView) {
        // Target directory for the card-capture image. It is passed only when the checkbox is
        // ticked, otherwise null.
        String outpath = Environment.getExternalStorageDirectory() + "/images";
            switch (mView.getId()) {
            case R.id.familydoctorpicdpositiv:
                // The scan result comes back in onActivityResult under CHECK_PICD_STATE.
                CaptureActivity.startAction(this, CardType.TYPE_ID_CARD_FRONT,
                        checkbox.isChecked() ? outpath : null, CHECK_PICD_STATE);
                break;
            case R.id.LinearLayout:
                finish();
                break;
            case R.id.wode_quxuaiyuyue:
                // The name is checked on its own first to give a specific message. ID and address
                // are also required, while e-mail, insurance number and phone are optional.
                if (!TextUtils.isEmpty(Nametextview.getText().toString().trim())) {
                    if (!Nametextview.getText().toString().trim().equals("") && !CardID.getText().toString().trim().equals("")  &&!Adreess.getText().toString().trim().equals("")) {
                        // When no age unit has been derived there is no else branch, so the press
                        // does nothing visible.
                        if (AGE_text != null) {
                            // Anything other than the male label, including an empty Sex view,
                            // maps to "F".
                            if (Sex.getText().toString().equals("男")) {
                                mSex = "M";
                            } else {
                                mSex = "F";
                            }
                            // Revalidated here because the text may have changed since the watcher
                            // last ran.
                            Result result = IDCardUtil.validateIDNum(CardID.getText().toString());
                            boolean legal = result.isLegal();
                            if (legal == true) {
                                //获取系统时间
                                final SimpleDateFormat formatter = new SimpleDateFormat  ("yyyy-MM-dd HH:mm:ss");
                                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                final String str = formatter.format(curDate);
                                if (!TextUtils.isEmpty(mMYD + "")) {
                                     // showPopwindowNULL_prompt and NullLayoutEnsure_prompt come
                                     // from the BaseActivity hierarchy. The request is sent only
                                     // from the confirm view's click listener, which is attached
                                     // after the popup is shown.
                                     showPopwindowNULL_prompt(SuccessTextview, "请确定您所填写的姓名与身份证号码准确无误，一旦绑定，本平台不支持随意修改。");
                                     NullLayoutEnsure_prompt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            initdataZingxing(mSex, str);
                                        }
                                    });
                                } else {
                                    Toast.makeText(getApplication(), "年龄不能为空", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                XBage.setVisibility(View.GONE);
                                Toast.makeText(getApplication(), "身份证号码错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(getApplication(), "带*为必填项，请核对自己的信息", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplication(), "姓名不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.RelativeLayout_imaeview:
                // Hides the keyboard from the two optional fields so it does not cover the bottom
                // chooser.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Email.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(YibaoNember.getWindowToken(), 0);
                //相册/相机
                //获取外部存储的文件夹,目录名叫做"huoyifk"
                fileCache = Environment.getExternalStorageDirectory() + APP_SD_ROOT_DIR + File.separator + "Cache";
                showPopwindow2(logeIamgeview);
                break;
        }
    }

    //自定义照片或者是相机拍照的dialog
    private void showPopwindow2(View root) {
        // Inflated fresh on each call, so phonecc, picture, cancel and window are reassigned every
        // time.
        View view = getLayoutInflater().inflate(R.layout.shoyeselectpicture, null);
        phonecc = (LinearLayout) view.findViewById(R.id.linearlaoutphone);
        picture = (LinearLayout) view.findViewById(R.id.linearlaoutpicture);
        cancel = (TextView) view.findViewById(R.id.cancel_textview);
        // Full screen and focusable, so it takes all touches until one of its three rows dismisses
        // it.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        phonecc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is dismissed after the action starts, whether or not a permission
                // had to be requested.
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
        window.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    //调用相机功能
    private void chooseCamera() {
        //检查权限
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // All three permissions must be held. If any is missing, all three are requested under
            // PERMISSIONS_CAMERA and no photo is taken in this call.
            takePhoto();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_CAMERA);
        }
    }
    //调用系统相机
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//意图是拍照
        // On API 23 and up, the camera app is granted read access to the output Uri.
        if (Build.VERSION.SDK_INT >= 23) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // This local shadows the field, but getOutputMediaFileUri also stores the same Uri in the
        // imageUri field, which onActivityResult reads.
        Uri imageUri = getOutputMediaFileUri(fileCache);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//指定图片输出地址
        startActivityForResult(intent, TAKE_PHOTO);//启动拍照
    }

    /**
     * Creates the directory if needed, names the file by the current second in the pattern
     * yyyyMMdd_HHmmss.jpg and records its path in cameraPath. It returns null only when the
     * directory cannot be created. On API 24 and up it returns a FileProvider content Uri, because
     * file Uris may not be handed to another app there; below that it returns a plain file Uri.
     */
    protected Uri getOutputMediaFileUri(String fileCache) {
        File file = new File(fileCache);
        //如果file目录不存在则创建它
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;//建立失败
            }
        }
        // Two captures within the same second map to the same file name.
        timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date());
        //创建媒体文件
        mediaFile = new File(fileCache + File.separator + timeStamp + ".jpg");//创建了个照片文件
        cameraPath = mediaFile.getAbsolutePath();
        //7.0返回file的provider
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, "com.example.wangning.ylianw.fileprovider", mediaFile);
        } else {
            imageUri = Uri.fromFile(mediaFile);
        }
        return imageUri;
    }

    /**
     * 调用系统相册
     */
    public void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//图片
        intent.setType("image/*");//相片类型
        // The chosen image's Uri returns in onActivityResult under PICK_IMAGE.
        startActivityForResult(intent, PICK_IMAGE);
    }
    /**
     * 调用系统相册之前的权限检查
     */
    public void chooseAlbum() {
        // Only write access is checked here, whereas the camera path needs three permissions.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_ALBUM);//返回结果在 onRequestPermissionsResult 中
        } else {//有权限直接调用系统相册
            choosePhoto();
        }
    }
    /**
     * Returns a new bitmap rotated 90 degrees clockwise with filtering; width and height swap, so
     * 300x200 becomes 200x300.
     */
    public static Bitmap toturn(Bitmap img) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90); /*翻转90度*/
        int width = img.getWidth();
        int height = img.getHeight();
        img = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
        return img;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch checks its own result code, and a result other than RESULT_OK only logs.
        switch (requestCode) {
            case PICK_IMAGE:
                if (resultCode == RESULT_OK) {//选择相册照片后的回调
                    try {
                        // data and its Uri are dereferenced inside the try, so a missing intent or
                        // Uri ends in the catch with a toast.
                        Uri uri = data.getData();
                        Log.e("---相册--uri---", "onActivityResult: " + uri.toString());
                        //显示本地图片
                        ImageLoader.getInstance().displayImage(uri.toString(), logeIamgeview, Optionscircular());
                        //文件转换成base64以便上传
                        InputStream in = getContentResolver().openInputStream(uri);
                        Bitmap bitPre = BitmapFactory.decodeStream(in);
                        in.close();
                        int degree = readPictureDegree.readPictureDegree(uri.toString());
                        Bitmap bitmap = rotateBitmapByDegree.rotateBitmapByDegree(bitPre, degree);
                        Bitmap bit = BitmapUtils.scaleWithWH(bitmap, 300.0, 300.0);
                        StringIamgeview = bitmapToBase64.bitmapToBase_64(bit);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("huhu", e.getMessage());
                        Toast.makeText(this, "程序崩溃", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i("PICK_IMAGE", "失败");
                }
                break;
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {//相机拍照
                    try {
                        // The first decode only reads the bounds. The second decodes with
                        // inSampleSize 4, so a 4000x3000 photo loads as 1000x750.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        InputStream in = getContentResolver().openInputStream(imageUri);
                        BitmapFactory.decodeStream(in, null, options);
                        in.close();
                        options.inSampleSize = 4;
                        options.inJustDecodeBounds = false;
                        in = getContentResolver().openInputStream(imageUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                        in.close();
                        //保存图片到系统相册
                        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                        //发广播更新系统图库
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri);
                        sendBroadcast(intent);
                        //对相机拍照照片进行处理
                        String brand = Build.BRAND;
                        Log.e("brand", "onActivityResult: " + brand);
                        // The rotation applied depends only on the device brand: 90 degrees when
                        // Build.BRAND matches the literal below, 0 for all others.
                        int angle = 0;
                        angle = readPictureDegree.readPictureDegree(imageUri.toString());
                        Log.e("-----------", "onActivityResult: " + angle);
                        if (brand.equals("samsung")) {
                            angle = 90;
                        } else {
                            angle = 0;
                        }
                        int angless = angle;
                        Matrix m = new Matrix(); //旋转图片 动作
                        m.postRotate(angless);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // The rotation is done in memory. The rotated bitmap is inserted into the
                        // media store a second time, and that new entry's Uri is what the header
                        // displays.
                        Bitmap newBit = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
                        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), newBit, null, null));
                        //显示本地图片
                        ImageLoader.getInstance().displayImage(uri.toString(), logeIamgeview, Optionscircular());
                        //转换成base64以便上传
                        StringIamgeview = bitmapToBase64.bitmapToBase_64(newBit);
                    } catch (Exception e) {
                        Toast.makeText(this, "程序崩溃", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i("TAKE_PHOTO", "失败");
                }
                break;
            case CHECK_PICD_STATE:
                // Filling CardID here fires the TextWatcher, so age and sex are derived from the
                // scanned number just as if it had been typed.
                if (resultCode == RESULT_OK) {
                    IdCardInfo info = (IdCardInfo) data.getSerializableExtra("bean");
                    PICD_IV_STATE = info.getImageUrl();
                    String id = info.getId();
                    String name = info.getName();
                    String dataTime = info.getValidDate();
                    Nametextview.setText(name);
                    CardID.setText(id);
                    //显示身份证照片
                    if (!TextUtils.isEmpty(info.getImageUrl())) {
                        imgIdCard.setVisibility(View.GONE);
                        familydoctorpicdpositiv.setVisibility(View.VISIBLE);
                        familydoctorpicdpositiv.setImageBitmap(BitmapFactory.decodeFile(info.getImageUrl()));
                    }
                }
                break;
        }
    }

    //基本信息录入
    private void initdataZingxing(String mSex, String str) {
        // ISUPDATEHEAD "1" sends the freshly encoded image. "2" resends the photo value from
        // getIpeople, which is still null if that request has not succeeded.
        if (StringIamgeview != null) {
            Transformation = StringIamgeview;
            mstring = "1";
        } else {
            Transformation = photo;
            mstring = "2";
        }
        String MPHONE;
        // An empty phone field falls back to configureBean.myPCID.
        if (!TextUtils.isEmpty(phone.getText().toString().trim())) {
            MPHONE = phone.getText().toString().trim();
        } else {
            MPHONE = configureBean.myPCID;
        }
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("USERID", configureBean.useid);//用户ID
        map_login2.put("YBBH", YibaoNember.getText().toString().trim());//医保编号
        map_login2.put("USENAME", Nametextview.getText().toString());//用户登陆的帐号
        map_login2.put("REMARK", "");
        map_login2.put("REALNAME", Nametextview.getText().toString().trim());//真实姓名
        map_login2.put("PSEX", mSex);//性别F 女 M 男
        map_login2.put("PHOTO", Transformation);//头像
        map_login2.put("PHONE", MPHONE);//电话号
        map_login2.put("PCID", CardID.getText().toString().trim());//身份证号码
        map_login2.put("PAGEUNIT", AGE_text);//年龄类型 Y D M
        map_login2.put("PAGE", mMYD);//年龄
        map_login2.put("PADDRESS", Adreess.getText().toString().trim());//家庭住址
        map_login2.put("GROUPID", "0");
        map_login2.put("GRADE", "0");
        map_login2.put("EMAIL", Email.getText().toString().trim());//邮箱
        map_login2.put("ADDDATE", str);//添加时间
        map_login2.put("ISUPDATEHEAD", mstring);//将更新的头像传到服务器上
        // Outer envelope: method name, source flags, configureBean.jkid as timestamp, the user id,
        // and the profile under data.
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_INFORMATION_ADD");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);//接口ID
        ha.put("userid", configureBean.useid);//用户ID
        ha.put("appsource", "1");//平台识别号
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_INFORMATION_ADD",
                new SimpleCallback(this) {
                    @Override
                    public void success(JSONObject json) {
                        Log.e("----------", "success: " + json.toString());
                        configureBean.headimage = StringIamgeview;
                        configureBean.StateContinue = 1;
                        configureBean.MYPCID = CardID.getText().toString().trim();
                        finish();
                    }
                    @Override
                    public void fail() {

                    }
                });
    }

    //获取用户个人信息  APP_GETUSERINFORMATION_IN
    String photo;
    /**
     * Fetches the stored profile for configureBean.useid. It runs once from onCreate and decides
     * which fields stay editable.
     */
    private void getIpeople() {
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);//用户ID
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_GETUSERINFORMATION_IN");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);//接口ID
        ha.put("userid", configureBean.useid);//用户ID
        ha.put("appsource", "1");//平台识别号
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_GETUSERINFORMATION_IN", new SimpleCallback(this) {
            private String string;

            @Override
            public void success(JSONObject json) {
                Log.e("APP端获取用户信息", "success: " + json.toString());
                try {
                    // The response nests JSON inside strings: data is parsed again, and
                    // USERINFORMATION again inside it.
                    JSONObject object = new JSONObject(json.toString());
                    String data = object.getString("data");
                    JSONObject json_03 = new JSONObject(data);
                    //获取用户信息
                    String userinformation1 = json_03.getString("USERINFORMATION");
                    Log.e("userinformation1", "success: " + userinformation1);
                    // org.json getString turns a JSON null into the text "null", which is why each
                    // field is compared with that string. With no profile yet, name and ID stay
                    // editable and the card-capture row is shown.
                    if (userinformation1.equals("null")) {
                        ImageLoader.getInstance().displayImage("drawable://2130903276", logeIamgeview, Optionscircular());
                        XBage.setVisibility(View.GONE);
                        Nametextview.setFocusable(true);
                        Nametextview.setFocusableInTouchMode(true);
                        CardID.setFocusable(true);
                        CardID.setFocusableInTouchMode(true);
                        //如果为空的话让他显示
                        RL_continuer_pcid.setVisibility(View.VISIBLE);
                    } else {
                        // A stored profile locks name and ID; each is unlocked again below only if
                        // the server holds no value for it.
                        RL_continuer_pcid.setVisibility(View.GONE);
                        XBage.setVisibility(View.VISIBLE);
                        //设置焦点不可用
                        Nametextview.setFocusable(false);
                        Nametextview.setFocusableInTouchMode(false);
                        CardID.setFocusable(false);
                        CardID.setFocusableInTouchMode(false);
                        String userinformation = json_03.getString("USERINFORMATION");
                        JSONObject json_02 = new JSONObject(userinformation);
                        //获取真实名称
                        String realname = json_02.getString("REALNAME");
                        if (realname.equals("null")) {
                            Nametextview.setText(null);
                            Nametextview.setFocusable(true);
                            Nametextview.setFocusableInTouchMode(true);
                        } else {
                            Nametextview.setText(realname);
                        }
                        //获取用户名称
                        String usename = json_02.getString("USENAME");
                        //获取用户性别
                        String psex = json_02.getString("PSEX").toString();
                        //获取身份证号码
                        String pcid = json_02.getString("PCID");
                        // Setting CardID runs the TextWatcher, which fills age and sex from the
                        // stored number.
                        CardID.setText(json_02.getString("PCID"));
                        if (pcid.equals("null")) {
                            CardID.setText(null);
                            CardID.setFocusable(true);
                            CardID.setFocusableInTouchMode(true);
                        } else {
                            CardID.setText(pcid);
                        }
                        //获取用户住址
                        String paddress = json_02.getString("PADDRESS");
                        if (paddress.equals("null")) {
                            Adreess.setText("");
                        } else {
                            Adreess.setText(paddress);
                        }
                        String email = json_02.getString("EMAIL");
                        if (email.equals("null")) {
                            Email.setText("");
                        } else {
                            Email.setText(email);
                            // Moves the cursor to the end of the filled text.
                            Email.setSelection(Email.length());  //光标移动到指定位置
                        }
                        String ybbh = json_02.getString("YBBH");
                        if (ybbh.equals("null")) {
                            YibaoNember.setText("");
                        } else {
                            YibaoNember.setText(ybbh);
                            YibaoNember.setSelection(YibaoNember.length());  //光标移动到指定位置
                        }
                        // BINDPHONE is shown as returned, or left empty when the server has no
                        // value.
                        String bindphone = json_02.getString("BINDPHONE");
                        phone.setText(bindphone.equals("null") ? "" : bindphone);
                        photo = json_02.getString("PHOTO");
                        if (photo.equals("null")) {
                            photo = null;
                        }
                        //显示头像
                        if (!TextUtils.isEmpty(photo)) {
                            ImageLoader.getInstance().displayImage(configureBean.stringIP + photo, logeIamgeview, Optionscircular());
                        } else {
                            ImageLoader.getInstance().displayImage("drawable://2130903276", logeIamgeview, Optionscircular());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void fail() {
            }
        });
    }
}
