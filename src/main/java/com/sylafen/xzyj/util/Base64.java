/*
 * Turns a base64 string, with or without a data URI prefix, into a Bitmap. It returns null for
 * blank input, undecodable text, or bytes that are not an image.
 */
package com.sylafen.xzyj.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * Base64 与图片的转换
 */
public class Base64 {

    /**
     * Base64 字符串转成图片，可带 "data:image/png;base64," 前缀；内容不对时返回 null
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        if (TextUtils.isEmpty(base64Data)) {
            return null;
        }
        String data = base64Data.trim();
        // For "data:image/png;base64,AAAA", only the part after the first comma, "AAAA", is
        // decoded.
        int comma = data.indexOf(",");
        if (data.startsWith("data:") && comma > 0) {
            data = data.substring(comma + 1);
        }
        try {
            byte[] bytes = android.util.Base64.decode(data, android.util.Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
