/*
 * Lets the user write a reply to a health consultation, attach photos from the camera or gallery,
 * and post it all to the server as one JSON request. The selected image Uris sit in listURL, which
 * the grid adapter shows and which always ends with one empty placeholder Uri used as the "add"
 * cell. Tapping that cell opens a popup that leads, after permission checks, to the camera or
 * gallery intents. onActivityResult inserts each result before the placeholder or removes an entry
 * reported by PictureActivity. On submit, every real Uri is decoded, JPEG-compressed and
 * Base64-encoded into the request, and the screen closes once the server returns a RELATEID.
 */
package com.example.wangning.ylianw.fragmnet.shouye.HealthSeek;

import android.Manifest;
import android.content.Context;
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
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.AgainhealThconsurltDetailsAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.coom.HttpUtils;

import java.io.ByteArrayOutputStream;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads relateid, usr_id, hospid and deptid from the launching Intent and sends them back
 * unchanged in the submit request.
 */
public class AgainhealthconsurltdetailsActivity extends BaseActivity implements View.OnClickListener {
    private EditText EditText_contect;
    private LinearLayout LL_continuer;
    private String relateid;
    private String usr_id;
    private String hospid;
    private String deptid;
    /**
     * Shared with the adapter as its data; real image Uris come first and the last slot is always
     * the placeholder, so its size is the picture count plus one.
     */
    private List<Uri> listURL = new ArrayList<>();
    private GridView MyHealth_gridview;
    private AgainhealThconsurltDetailsAdpter adpter;
    private RelativeLayout commitBtn;
    public static final String APP_SD_ROOT_DIR = "/huoyifk";
    PopupWindow window;
    private LinearLayout phone;
    private LinearLayout picture;
    private TextView cancel;
    /**
     * Rebuilt on every submit; holds one Base64 JPEG string per attached image, in grid order.
     */
    private ArrayList<String> bplist = new ArrayList<>();
    private String datapotion1,datapotion;
    /**
     * Wraps each Base64 string in a map with the single key VALUE; this is what the request sends
     * as USER_IMAGES.
     */
    private List<Object> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_againhealthconsurltdetails);
        // Any of these extras may be null if the caller left it out; relateid being null is what
        // selects CONSULTFLAG "0" at submit time.
        relateid = getIntent().getStringExtra("relateid");
        usr_id = getIntent().getStringExtra("usr_id");
        hospid = getIntent().getStringExtra("hospid");
        deptid = getIntent().getStringExtra("deptid");
        initView();
        LL_continuer = (LinearLayout) findViewById(R.id.LL_continuer);
        LL_continuer.setOnClickListener(this);
        hintKbTwo();
    }

    //隐藏键盘
    private void hintKbTwo() {
        // Asks the window to keep the keyboard hidden when the screen opens, whatever its
        // previous state.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private String fileCache;
    private Uri imageUri;
    private String cameraPath;
    private File mediaFile;
    private String timeStamp;
    /**
     * Request codes: the two permission codes go to requestPermissions, and PICK_IMAGE and
     * TAKE_PHOTO go to startActivityForResult; 10 is used inline for PictureActivity.
     */
    private static final int PERMISSIONS_ALBUM = 0;//相册存储权限
    private static final int PERMISSIONS_CAMERA = 1;//相机权限
    private static final int PICK_IMAGE = 3; // 调用相册
    private static final int TAKE_PHOTO = 4; // 调用相机

    private void initView() {
        EditText_contect = (EditText) findViewById(R.id.EditText_contect);
        // Directory on external storage where camera shots are written; getOutputMediaFileUri
        // creates it on first use.
        fileCache = Environment.getExternalStorageDirectory() + APP_SD_ROOT_DIR + File.separator + "Cache";
        MyHealth_gridview = (GridView) findViewById(R.id.MyHealth_gridview);
        commitBtn = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_queding);
        listURL.clear();
        // An empty Uri is added as the trailing placeholder; all later inserts go at size() - 1 so
        // it stays last, and the submit loop stops before it.
        listURL.add(new Uri.Builder().build());
        Log.e("--URl--", "initeView: " + String.valueOf(listURL.get(0)));
        // Callback1 fires for the add cell and opens the source picker; Callback2 fires for a real
        // image and passes its Uri and grid position.
        adpter = new AgainhealThconsurltDetailsAdpter(AgainhealthconsurltdetailsActivity.this, listURL, new AgainhealThconsurltDetailsAdpter.Callback1() {
            @Override
            public void click1(View v) {
                hideInput(AgainhealthconsurltdetailsActivity.this, v);
                showPopwindow2(v);
            }
        }, new AgainhealThconsurltDetailsAdpter.Callback2() {
            @Override
            public void click1(View v, Uri bitmap1, int p) {
                Intent intent = new Intent(AgainhealthconsurltdetailsActivity.this, PictureActivity.class);
                // The position is sent as a string and is expected back as the datapotion extra,
                // which onActivityResult parses as the index to remove.
                intent.putExtra("potion", "" + p);
                intent.putExtra("bitmap", bitmap1.toString());
                startActivityForResult(intent, 10);
            }
        });
        MyHealth_gridview.setAdapter(adpter);
        adpter.notifyDataSetChanged();
        initClick();
    }

    private void initClick() {
        commitBtn.setOnClickListener(new View.OnClickListener() {
            private Bitmap bitmap;

            @Override
            public void onClick(View v) {
                // The length is counted in Java chars, so 1 to 200 characters are accepted and an
                // empty reply is rejected with a toast before any network work starts.
                if (EditText_contect.getText().toString().length() < 1 || EditText_contect.getText().toString().length() > 200) {
                    Toast.makeText(getApplication(), "回复的内容必须在1到200字之间", Toast.LENGTH_SHORT).show();
                } else {
                    initdata1();
                }
            }
        });
    }

    private void initdata1() {
        // The progress dialog is closed in the success and fail callbacks, or here when an image
        // cannot be opened.
        progress(AgainhealthconsurltdetailsActivity.this);
        bplist.clear();
        list.clear();
        // Stops one short of the end to skip the placeholder; with [a, b, placeholder] it encodes
        // a and b only.
        for (int j = 0; j < listURL.size() - 1; j++) {
            Log.e("----listimage----", "onClick: " + listURL.get(j).toString());
            try {
                // Decodes the full-size image through the content resolver, so both FileProvider,
                // file and gallery content Uris work here.
                InputStream in = getContentResolver().openInputStream(listURL.get(j));
                Bitmap bitPre;
                try {
                    bitPre = BitmapFactory.decodeStream(in);
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                String base64 = bitmapToBase64(bitPre);
                bplist.add(base64);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                progressCancel();
                Toast.makeText(getApplication(), "图片无法读取，请重新选择", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String CONSULTFLAG;
        // CONSULTFLAG is "1" for a follow-up on an existing consultation and "0" when no relateid
        // was supplied.
        if (relateid != null) {
            CONSULTFLAG = "1";
        } else {
            CONSULTFLAG = "0";
        }
        for (int i = 0; i < bplist.size(); i++) {
            Map<String, String> map5 = new HashMap<>();
            map5.put("VALUE", bplist.get(i));
            list.add(map5);
        }
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("CONSULTFLAG", CONSULTFLAG);
        // String concatenation turns a null relateid into the four-letter text null rather than
        // leaving the field out.
        map_login2.put("RELATEID", "" + relateid);
        map_login2.put("DRID", usr_id);
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("HOSPID", hospid);
        map_login2.put("DEPTID", deptid);
        map_login2.put("TITLE", "");
        map_login2.put("CONSULTCONTENT", EditText_contect.getText().toString());
        map_login2.put("USER_IMAGES", list);
        // Outer envelope: method names the server action, data carries the consultation fields,
        // and the timestamp and userid come from configureBean's static state.
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_HEALTH_CONSULT_ADD");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);

        // post1 is given the same method name used in the envelope; the anonymous SimpleCallback
        // receives the parsed reply or a failure.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_HEALTH_CONSULT_ADD", new SimpleCallback(AgainhealthconsurltdetailsActivity.this) {
            @Override
            public void success(JSONObject json) {
                Log.e("initCarousel", "success: " + json.toString());
                // The text box is cleared and the progress dialog closed before the reply is
                // inspected, even if parsing then fails.
                EditText_contect.setText(null);
                progressCancel();
                if (json.toString() != null) {
                    try {
                        JSONObject json1 = new JSONObject(json.toString());
                        String data = json1.getString("data");
                        // The reply must contain a data object with RELATEID; a missing key throws
                        // JSONException, which is logged and leaves the screen open.
                        String relateid = new JSONObject(data).getString("RELATEID");
                        if (!TextUtils.isEmpty(relateid)) {
                            finish();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                progressCancel();
                // A saved reply has already finished the screen by now.
                if (!isFinishing()) {
                    Toast.makeText(getApplication(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back container is wired to this listener; any other view id falls through
        // without action.
        switch (v.getId()) {
            case R.id.LL_continuer:
                finish();
                break;
        }
    }


    /**
     * 将bitmap转成base64
     */
    public String bitmapToBase64(Bitmap bitmap) {
        // Returns null when the bitmap is null, for example when decodeStream could not read the
        // image, or when compression throws.
        String reslut = null;
        ByteArrayOutputStream baos = null;
        if (bitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                // Quality 80 JPEG; this recompresses every image, so PNG or other formats are sent
                // as JPEG.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks every 76 output characters, and those breaks
                // are part of the string placed in the request.
                reslut = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Closing a ByteArrayOutputStream has no effect, so calling close both before toByteArray
        // and again in finally still returns the full bytes.
        return reslut;
    }

    //选择拍照与相册
    private void showPopwindow2(View v) {
        View view = getLayoutInflater().inflate(R.layout.shoyeselectpicture, null);
        phone = (LinearLayout) view.findViewById(R.id.linearlaoutphone);
        picture = (LinearLayout) view.findViewById(R.id.linearlaoutpicture);
        cancel = (TextView) view.findViewById(R.id.cancel_textview);
        // A full-screen focusable popup so touches and the back key go to it; each button
        // dismisses it after starting its action.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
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
        // Anchored to the tapped grid cell only to obtain its window token; Gravity.BOTTOM places
        // the content at the bottom of the screen.
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /*--------------------------相册--------------------------------*/

    public void chooseAlbum() {
        // Without storage permission only a request is made and the gallery is not opened; the
        // user must tap again after granting.
        if (ContextCompat.checkSelfPermission(AgainhealthconsurltdetailsActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AgainhealthconsurltdetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, AgainhealthconsurltdetailsActivity.PERMISSIONS_ALBUM);
        } else {
            choosePhoto();
        }

    }

    public void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // setType clears the data Uri set just above, so the intent ends up with only the image
        // MIME type.
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }



    /*-----------------------相机相关---------------------------*/

    private void chooseCamera() {
        // All three permissions must already be granted; if any is missing, all three are
        // requested under PERMISSIONS_CAMERA and the camera is not launched this time.
        if (ContextCompat.checkSelfPermission(AgainhealthconsurltdetailsActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(AgainhealthconsurltdetailsActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(AgainhealthconsurltdetailsActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager
                        .PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AgainhealthconsurltdetailsActivity.this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, PERMISSIONS_CAMERA);
        } else {
            takePhoto();
        }
    }

    /**
     * Builds a new JPEG path in the given directory and stores it in mediaFile, cameraPath and the
     * imageUri field; returns null only when the directory cannot be created.
     */
    protected Uri getOutputMediaFileUri(String cacheFile) {
        File mediaStorageDir = new File(cacheFile);
        //如果目录不存在，则创建目录
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // The file name is the local time to the second, for example 20XXMMdd_HHmmss.jpg, so each
        // shot gets its own file unless two are taken within the same second.
        timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        //创建一个file对象用于存储拍照后的图片
        mediaFile = new File(cacheFile + File.separator
                + timeStamp + ".jpg");
        cameraPath = mediaFile.getAbsolutePath();
        // From API 24 on, file Uris cannot be shared with other apps, so a content Uri is issued
        // through the FileProvider with this authority, which must match the manifest entry.
        if (Build.VERSION.SDK_INT >= 24) {
            //7.0及以上通过FileProvider获取Uri
            imageUri = FileProvider.getUriForFile(AgainhealthconsurltdetailsActivity.this,
                    "com.example.wangning.ylianw.fileprovider", mediaFile);
        } else {
            //低于7.0使用此方法
            imageUri = Uri.fromFile(mediaFile);
        }
        return imageUri;
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The read grant lets the camera app open the FileProvider Uri it receives in
        // EXTRA_OUTPUT.
        if (Build.VERSION.SDK_INT >= 23) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The local shadows the field, but getOutputMediaFileUri also sets the field, and
        // onActivityResult reads the field to find the saved photo.
        Uri imageUri = getOutputMediaFileUri(fileCache);
        //指定存储路径，这样就可以保存原图了
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case TAKE_PHOTO: {
                if (resultCode == RESULT_OK) {
                    try {
                        // The camera returns no data for EXTRA_OUTPUT captures, so the Uri
                        // prepared before launch is inserted just before the placeholder: [a,
                        // placeholder] becomes [a, photo, placeholder].
                        listURL.add(listURL.size() - 1, imageUri);
                        adpter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Toast.makeText(this, "程序崩溃", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i("TAKE_PHOTO", "失败");
                }

                break;
            }
            case PICK_IMAGE: {
                if (resultCode == RESULT_OK) {
                    try {
                        // The gallery result carries the chosen image's content Uri, inserted
                        // before the placeholder the same way as a photo.
                        Uri uri = data.getData();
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
            }
            // Result from PictureActivity: a datapotion of "10000" leaves the list unchanged, any
            // other value is parsed as the index to delete, so "1" removes the second image.
            case 10:
                datapotion1 = data.getStringExtra("datapotion");
                if (!datapotion1.equals("10000")) {
                    datapotion = data.getStringExtra("datapotion");
                    listURL.remove(Integer.parseInt(datapotion));
                    adpter.notifyDataSetChanged();
                }
                break;
            default:
                break;

        }
    }
}
