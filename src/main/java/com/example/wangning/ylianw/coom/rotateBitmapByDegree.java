/*
 * Rotates a bitmap by an angle into a new, filtered bitmap through a Matrix, keeping the original
 * as the fallback.
 */
package com.example.wangning.ylianw.coom;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class rotateBitmapByDegree {

    /**
     * 将图片按角度顺时针旋转；内存不足时返回原图。
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // The whole source area is copied, so a 100x50 bitmap turned 90 degrees comes back
            // 50x100.
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        return returnBm;
    }
}
