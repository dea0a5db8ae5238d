/*
 * Returns a fresh ImageView per call, scaled with FIT_XY so the picture fills the page whatever
 * its aspect ratio, and hands the url to the shared ImageLoader instance to display into it.
 */
package com.example.wangning.ylianw.myview.lunbo;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 轮播图的单页：铺满的 ImageView，图片由 ImageLoader 按 url 加载
 */
public class ViewFactory {

    public static ImageView getImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().displayImage(url, imageView);
        return imageView;
    }
}
