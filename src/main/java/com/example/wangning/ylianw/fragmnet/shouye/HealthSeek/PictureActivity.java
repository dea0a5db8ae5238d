/*
 * Shows one picture full-screen, taken from a URI string passed as the "bitmap" extra, and closes
 * with result code 100 and a "datapotion" extra. The back key, the back row and a tap on the image
 * all return the fixed value "10000". The cancel row returns the "potion" extra the caller sent,
 * so the caller can tell which path closed the screen.
 */
package com.example.wangning.ylianw.fragmnet.shouye.HealthSeek;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PictureActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imageView;
    private int width;

    private String bitmap1;
    private RelativeLayout back;
    /**
     * Received from the caller and handed back unchanged, but only by the cancel row.
     */
    private String potion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        imageView = (ImageView) findViewById(R.id.ImageView);
        back = (RelativeLayout) findViewById(R.id.textview_back);
        //接收图片
        Intent intent = getIntent();
        potion= intent.getStringExtra("potion");
        Log.e("------", "onCreate: "+potion );
        bitmap1 =intent.getStringExtra("bitmap");
        Uri uri = Uri.parse(bitmap1);//解析一个已经编码的字符串为分层的URI
        Log.e("-uri--", "onCreate: " + uri.toString());
        ImageLoader.getInstance().displayImage(uri.toString(), imageView, Options());
        // The back and cancel rows reach onClick through android:onClick in the layout.
        imageView.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true stops the default back handling, which would finish without this result;
        // the key sets result 100 with "10000" exactly as the back row does.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent1 = new Intent();
            intent1.putExtra("datapotion", "10000");
            setResult(100, intent1);//结果码
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview_back:
                Intent intent = new Intent();
                intent.putExtra("datapotion", "10000");
                setResult(100, intent);//结果码
                finish();
                break;
            case R.id.ImageView:
                Intent intent1 = new Intent();
                intent1.putExtra("datapotion", "10000");
                setResult(100, intent1);//结果码
                finish();
                break;
            case R.id.cancel_textview:
                // This is the only path that returns the caller's own potion value instead of
                // "10000".
                Intent cancelintent = new Intent();
                cancelintent.putExtra("datapotion", potion);
                setResult(100, cancelintent);//结果码
                finish();
                break;
        }

    }
}
