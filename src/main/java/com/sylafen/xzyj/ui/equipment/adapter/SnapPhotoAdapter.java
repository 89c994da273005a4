/*
 * Renders device capture snapshots with BaseQuickAdapter. Each row loads its image, shows the
 * capture time and a tip icon, and reports taps on the image, with the image URL, to an optional
 * listener.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceCaptureBean;
import com.sylafen.xzyj.util.ImageLoader;

import java.util.List;

public class SnapPhotoAdapter extends BaseQuickAdapter<DeviceCaptureBean.ListBean, BaseViewHolder> {
    private OnIgnoreClickListener onIgnoreClickListener;

    public SnapPhotoAdapter(@Nullable List<DeviceCaptureBean.ListBean> data) {
        // Each row is inflated from item_snap_photo and then filled by convert.
        super(R.layout.item_snap_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceCaptureBean.ListBean item) {
        ImageLoader.loadDeviceImageForDefault(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.rci_img));
        // The tip icon shows only when doorType is the string "2". A null doorType hides it,
        // because equals is called on the literal.
        helper.setVisible(R.id.img_tip, "2".equals(item.getDoorType()));
        helper.setText(R.id.tv_time, item.getCaptureTime());
        helper.setOnClickListener(R.id.rci_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the image do nothing.
                if (onIgnoreClickListener != null) {
                    onIgnoreClickListener.onIgnoreClick(item.getImageUrl());
                }
            }
        });
    }

    public void setOnIgnoreClickListener(OnIgnoreClickListener onIgnoreClickListener) {
        this.onIgnoreClickListener = onIgnoreClickListener;
    }

    public interface OnIgnoreClickListener {
        void onIgnoreClick(String url);
    }
}
