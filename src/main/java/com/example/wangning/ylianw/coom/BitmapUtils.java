/*
 * Resizes a bitmap to exact target dimensions through a scaling matrix.
 */
package com.example.wangning.ylianw.coom;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {

    /**
     * 按宽高缩放图片到 w x h；src 为空或目标尺寸为 0 时原样返回。
     */
    public static Bitmap scaleWithWH(Bitmap src, double w, double h) {
        if (src == null || w == 0 || h == 0) {
            return src;
        }
        Matrix matrix = new Matrix();
        // Each factor is target over current size; 200x100 to 100x100 gives 0.5 and 1.0, so the
        // aspect ratio is not kept.
        matrix.postScale((float) (w / src.getWidth()), (float) (h / src.getHeight()));
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
