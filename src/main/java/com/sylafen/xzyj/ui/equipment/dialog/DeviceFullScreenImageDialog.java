/*
 * Shows one image full screen in a paging view and closes itself when the image is tapped. The
 * constructor only stores the context, the image source and the starting page. onCreate inflates
 * the layout and then initView wires the adapter, the page counter and the listeners, so the views
 * exist only after the dialog is created. The counter's total is fixed at one because the adapter
 * is built from a one-element list.
 */
package com.sylafen.xzyj.ui.equipment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.equipment.adapter.DeviceFullImageAdapter;
import com.sylafen.xzyj.widget.PhotoViewPager;

import java.util.Arrays;

/**
 * @ClassName: DeviceFullScreenImageDialog
 * @Description: 设备图片全屏预览Dialog
 */
public class DeviceFullScreenImageDialog extends Dialog{
    public final static String TAG = DeviceFullScreenImageDialog.class.getSimpleName();
    private Context mContext;
    /**
     * Image source of whatever type the adapter accepts; it is wrapped into a one-element list
     * when the adapter is built.
     */
    private Object url;
    private PhotoViewPager vp_full_image;
    private DeviceFullImageAdapter adapter;
    /**
     * Page to open on; the page listener overwrites it as the user swipes.
     */
    private int targetPosition;
    private TextView tv_image_count;

    public DeviceFullScreenImageDialog(Context context, Object url, int targetPosition){
        super(context, R.style.FullScreenDialogStyle);
        this.mContext = context;
        this.url = url;
        this.targetPosition = targetPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_full_screen_image, null);
        setContentView(contentView);
        initView();
    }

    private void initView(){
        vp_full_image = findViewById(R.id.vp_full_image);
        tv_image_count = findViewById(R.id.tv_image_count);
        adapter = new DeviceFullImageAdapter(Arrays.asList(url),mContext);
        vp_full_image.setAdapter(adapter);
        // Passing false jumps straight to the page without a scroll animation.
        vp_full_image.setCurrentItem(targetPosition,false);
        // Java evaluates left to right, so the int sum comes before the concatenation: for
        // targetPosition 0 this shows "1/1".
        tv_image_count.setText(targetPosition + 1 + "/1");
        vp_full_image.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                targetPosition = position;
                tv_image_count.setText(targetPosition + 1 + "/1");
            }
        });
        adapter.setOnItemClick(new DeviceFullImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // A tap on the image closes the preview.
                dismiss();
            }
        });
    }
}
