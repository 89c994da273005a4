/*
 * Loads an image URL into an image view with Glide for the image browser library, and shows the
 * optional progress view while the load runs. The failure callback and the success callback both
 * hide the progress view, so it goes away whichever way the request ends.
 */
package com.sylafen.xzyj.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * 图片浏览器用 Glide 加载图片，加载中显示进度，结束后隐藏
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, final View progressView) {
        // progressView may be null; every access to it checks for null first.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide put the loaded drawable into the image view
                        // as usual.
                        return false;
                    }
                })
                .into(imageView);
    }
}
