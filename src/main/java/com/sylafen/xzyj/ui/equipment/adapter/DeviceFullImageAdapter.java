/*
 * Supplies a ViewPager with one full-size ImageView per list entry; pages are created in
 * instantiateItem and removed in destroyItem. The ImageView itself is the page key that
 * isViewFromObject compares. Each entry picks its loader by type: a Drawable is set directly, a
 * String goes through the device-image loader, and any other non-null object goes through the
 * generic loader. All pages forward taps to the one click listener.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sylafen.xzyj.util.ImageLoader;

import java.util.List;

/**
 * 全屏图片预览的 ViewPager 适配器，图片可以是地址或 Drawable
 */
public class DeviceFullImageAdapter extends PagerAdapter {
    private List<Object> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public DeviceFullImageAdapter(List<Object> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A null entry leaves its ImageView empty.
        Object image = mList.get(position);
        if (image instanceof Drawable) {
            imageView.setImageDrawable((Drawable) image);
        } else if (image instanceof String) {
            ImageLoader.loadDeviceImageForDefault(mContext, (String) image, imageView);
        } else if (image != null) {
            ImageLoader.load(mContext, image, imageView);
        }
        // The listener field is read at click time, so calling setOnItemClick after pages exist
        // still reaches them.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v);
                }
            }
        });
        container.addView(imageView);
        // Returning the view itself is what makes view == object hold in isViewFromObject.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
