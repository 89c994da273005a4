/*
 * Shows a repair list's images full screen in a ViewPager with an "n/total" counter, leaving out
 * the add button. The constructor copies every non-Drawable image path into its own list and
 * clamps the start index. onCreate gives that list to DeviceFullImageAdapter and jumps to the
 * start page without animation. It keeps targetPosition equal to the current page so showCount can
 * redraw the counter. Tapping an image closes the dialog.
 */
package com.sylafen.xzyj.ui.repair.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairImageBean;
import com.sylafen.xzyj.ui.equipment.adapter.DeviceFullImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障申报图片全屏浏览，不含新增按钮
 */
public class FullScreenImageDialog extends Dialog {
    private Context mContext;
    private List<Object> images = new ArrayList<>();
    private int targetPosition;
    private TextView tv_image_count;

    public FullScreenImageDialog(Context context, List<RepairImageBean> imageList, int targetPosition) {
        super(context, R.style.FullScreenDialogStyle);
        this.mContext = context;
        for (RepairImageBean bean : imageList) {
            if (!(bean.getImagePath() instanceof Drawable)) {
                images.add(bean.getImagePath());
            }
        }
        // The index is clamped to [0, size-1]: with 3 images a request of 5 gives 2 and -1 gives
        // 0; with no images min yields -1 and max lifts it to 0.
        this.targetPosition = Math.max(0, Math.min(targetPosition, images.size() - 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_full_screen_image);
        ViewPager vp_full_image = findViewById(R.id.vp_full_image);
        tv_image_count = findViewById(R.id.tv_image_count);
        DeviceFullImageAdapter adapter = new DeviceFullImageAdapter(images, mContext);
        vp_full_image.setAdapter(adapter);
        vp_full_image.setCurrentItem(targetPosition, false);
        showCount();
        vp_full_image.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                targetPosition = position;
                showCount();
            }
        });
        adapter.setOnItemClick(new DeviceFullImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The counter is 1-based, e.g. page 0 of 3 reads 1/3.
     */
    private void showCount() {
        tv_image_count.setText((targetPosition + 1) + "/" + images.size());
    }
}
