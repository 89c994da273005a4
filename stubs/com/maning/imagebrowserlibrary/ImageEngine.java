/*
 * Replacement for MNImageBrowser (com.maning.imagebrowserlibrary, not served by Maven Central): how the
 * browser loads one picture.
 */
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {

    /**
     * 把 url 的图片加载进 imageView；progressView 在加载时显示，加载结束（成功或失败）后由实现隐藏
     */
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
