/*
 * Lets the user open a QR scanner and acts on the scanned text. A tap on the submit image first
 * checks the camera permission and both storage permissions. When all three are granted it shows a
 * full-screen confirm popup; otherwise it asks for the missing ones. Confirming in the popup
 * starts CaptureActivity with request code 0, and onActivityResult reads the "result" extra from
 * that request. Only text equal to the literal compared there opens OrderPatientDoctorActivity and
 * closes this screen; any other non-empty text shows a toast only.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.rock.qrcodelibrary.CaptureActivity;

/**
 * 扫描就诊人二维码
 */
public class ScanPatientDoctorActivity extends BaseActivity implements View.OnClickListener
{
    private LinearLayout LinearLayout1_back;
    private ImageView iv_submit_order;
    private EditText edittex_scan;
    private TextView Sure;
    private View Cancel;
    /**
     * Request code used both by the camera request and by the storage request made from onClick.
     */
    private static final int PERMISSIONS_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_patient_doctor);

        initView();
    }

    /**
     * Wires the back and submit clicks to onClick; the EditText is only looked up here.
     */
    private void initView()
    {
        LinearLayout1_back = (LinearLayout) findViewById(R.id.LinearLayout1_back);
        LinearLayout1_back.setOnClickListener(this);
        iv_submit_order = (ImageView) findViewById(R.id.iv_submit_order);
        iv_submit_order.setOnClickListener(this);
        edittex_scan = (EditText) findViewById(R.id.edittex_scan);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call in the popup's confirm button,
        // and only a RESULT_OK return is read, so a cancelled scan is ignored.
        if (requestCode == 0 && resultCode == RESULT_OK)
        {
            String result = data.getExtras().getString("result");

            Log.e("aaa", "onActivityResult+++++++++: " + result.toString());
            if (!TextUtils.isEmpty(result))
            {

                Log.e("aaa", "onActivityResult+++++++++: " + result.toString());
                Toast.makeText(ScanPatientDoctorActivity.this, "hahah" + result, Toast.LENGTH_SHORT).show();
                // Exact, case-sensitive String.equals match; a scan that differs in any character
                // leaves this activity open after the toast.
                if (!TextUtils.isEmpty(result) && result.toString().equals("哈哈哈"))
                {
                    Intent intent = new Intent(ScanPatientDoctorActivity.this, OrderPatientDoctorActivity.class);
                    startActivity(intent);
                    // finish removes this screen from the back stack, so Back from the next screen
                    // does not return here.
                    finish();
                }

            }
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.LinearLayout1_back:
                finish();
                break;
            case R.id.iv_submit_order:
                // The popup is reached only through this check: camera, write-storage and
                // read-storage must all be granted, and any one missing takes the else branch.
                if (ContextCompat.checkSelfPermission(ScanPatientDoctorActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ScanPatientDoctorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ScanPatientDoctorActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED)
                {
                    showPopwindow(iv_submit_order);
                } else
                {
                    // A missing camera permission is requested first; if the camera is granted
                    // but a storage permission is not, the storage permissions are requested.
                    if (ActivityCompat.checkSelfPermission(ScanPatientDoctorActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    {
                        Toast.makeText(ScanPatientDoctorActivity.this, "请打开相机权限", Toast.LENGTH_SHORT).show();
                        //申请权限
                        requestPermission();

                    } else
                    {
                        // Reached only when the camera is granted, so at least one storage
                        // permission is missing; both are requested together under the same code.
                        ActivityCompat.requestPermissions(ScanPatientDoctorActivity.this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_CAMERA);
                    }

                }
                break;
        }
    }

    /**
     * 显示弹出窗口
     */
    private void showPopwindow(View v)
    {
        // Inflated with a null root, so layout params on the popup layout's root are not applied
        // and the PopupWindow size below decides the size.
        final View view = LayoutInflater.from(this).inflate(R.layout.shouye_zxing_papa, null);
        Sure = (TextView) view.findViewById(R.id.queding_TextView);
        Cancel = view.findViewById(R.id.cancel_TextView);
        //配置
        final PopupWindow window = new PopupWindow(view, -1, -1);
        // Focusable lets the popup take key input, so Back dismisses the popup rather than the
        // activity.
        window.setFocusable(true);

        Sure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent Zx = new Intent(ScanPatientDoctorActivity.this, CaptureActivity.class);
                // Code 0 must stay in sync with the check in onActivityResult; the popup is
                // dismissed right after the launch.
                startActivityForResult(Zx, 0);
                window.dismiss();
            }
        });
        Cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                window.dismiss();
            }
        });

        // Shown in the window of v with Gravity.BOTTOM and zero offsets.
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);


    }

    //申请摄像权限
    private void requestPermission()
    {
        // Logs whether the system would show a rationale for the camera; this is false before the
        // first request and after the user chose not to be asked again.
        Log.d("requestPermission", "*****" + ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA));
        //检查是否有访问摄像头权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            Log.d("requestPermission", "需要获取权限" + ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA));
            //判断是否需要向用户解释为什么需要这个权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))
            {
                Log.d("requestPermission", "打开dialog获取权限");
                // The dialog has only a confirm button; closing it any other way sends no request.
                new AlertDialog.Builder(this).setMessage("申请相机权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                //request（申请）Camera（摄像专用）Permission（权限）
                                ActivityCompat.requestPermissions(ScanPatientDoctorActivity.this, new String[]{ Manifest.permission.CAMERA}, PERMISSIONS_CAMERA);
                            }
                        }).show();

            } else
            {
                //申请权限
                //request（申请）Camera（摄像专用）Permission（权限）
                ActivityCompat.requestPermissions(ScanPatientDoctorActivity.this, new String[]{ Manifest.permission.CAMERA}, PERMISSIONS_CAMERA);
            }
        }
    }
}
