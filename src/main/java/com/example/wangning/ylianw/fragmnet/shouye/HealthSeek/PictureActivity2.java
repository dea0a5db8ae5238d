/*
 * Shows the picture whose server-relative path arrives as the "URL" extra, loading it from
 * configureBean.stringIP plus that path. Tapping the image closes the screen;
 * HealthconsurltdetailsActivity opens it from its list.
 */
package com.example.wangning.ylianw.fragmnet.shouye.HealthSeek;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PictureActivity2 extends BaseActivity {

    private ImageView imageView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture2);
        Intent intent=getIntent();
        url=intent.getStringExtra("URL");
        imageView= (ImageView) findViewById(R.id.image);
        ImageLoader.getInstance().displayImage(configureBean.stringIP +url, imageView, Options());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so the caller gets nothing back.
                finish();
            }
        });
    }
}
