/*
 * Stand-in for AMap's BitmapDescriptor (the map renderer cannot run here): the image of a marker,
 * a drawable resource or a bitmap.
 */
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class BitmapDescriptor {

    private final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    BitmapDescriptor(Bitmap bitmap) {
        this.resId = 0;
        this.bitmap = bitmap;
    }

    public int getResId() {
        return resId;
    }

    /** 资源图片在第一次使用时画成位图 */
    public Bitmap getBitmap(Context context) {
        // AMap's getBitmap takes no Context; this stub draws a resource image only on the first
        // call.
        if (bitmap == null && resId != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            float density = context.getResources().getDisplayMetrics().density;
            int width = drawable == null || drawable.getIntrinsicWidth() <= 0 ? (int) (24 * density) : drawable.getIntrinsicWidth();
            int height = drawable == null || drawable.getIntrinsicHeight() <= 0 ? (int) (24 * density) : drawable.getIntrinsicHeight();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (drawable != null) {
                drawable.setBounds(0, 0, width, height);
                drawable.draw(new Canvas(bitmap));
            }
        }
        return bitmap;
    }
}
