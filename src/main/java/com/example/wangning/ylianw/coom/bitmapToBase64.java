/*
 * Compresses a Bitmap to JPEG in memory and returns the bytes as a Base64 string. It returns null
 * when the bitmap is null or when compression or encoding throws.
 */
package com.example.wangning.ylianw.coom;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class bitmapToBase64 {
    /**
     * bitmap转为base64
     */
    public static String bitmapToBase_64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        if (bitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                // Quality 70 on the 0–100 scale trades image detail for a shorter string.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT wraps output into lines with newline characters, so the result
                // contains line breaks.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        // Closing again is harmless, because closing a ByteArrayOutputStream has
                        // no effect.
                        baos.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
