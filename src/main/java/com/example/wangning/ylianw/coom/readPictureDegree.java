/*
 * Turns the EXIF orientation tag of a picture into a clockwise angle, reading the picture through
 * the application's ContentResolver; the result is the kind of angle rotateBitmapByDegree takes.
 */
package com.example.wangning.ylianw.coom;

import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import com.example.wangning.ylianw.app.MyAppcation;

import java.io.IOException;
import java.io.InputStream;

public class readPictureDegree {

    /**
     * 读取图片 EXIF 中的旋转角度（0/90/180/270）；读不到时为 0。path 是图片的 uri 字符串（"file:…" 或
     * "content:…"），经应用的 ContentResolver 读取；Android 7.0 以下只读得到 file 的。
     */
    public static int readPictureDegree(String path) {
        Uri uri = Uri.parse(path);
        // Try-with-resources closes the stream on every path; a failed open or an unreadable EXIF
        // block lands in the catch and yields 0.
        try (InputStream in = MyAppcation.getMyAppcation().getContentResolver().openInputStream(uri)) {
            ExifInterface exifInterface = Build.VERSION.SDK_INT >= 24 ? new ExifInterface(in) : new ExifInterface(uri.getPath());
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored and transposed orientations fall to default and also give 0; for example
            // tag value 6 (ROTATE_90) gives 90.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
