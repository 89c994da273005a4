/*
 * Shows a direction name above a list of OutDeviceNumBean items and offers OK and Cancel. The
 * constructor stores the name and the caller's list. onCreate sizes the window from the list
 * length, binds the list to TmDeviceAdjustAdapter and wires the buttons. OK only tells the
 * listener which view was clicked and does not dismiss, while Cancel dismisses.
 */
package com.sylafen.xzyj.ui.equipment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.OutDeviceNumBean;
import com.sylafen.xzyj.ui.equipment.adapter.TmDeviceAdjustAdapter;

import java.util.ArrayList;
import java.util.List;

public class TmDeviceAdjustDialog extends Dialog {
    private Context mContext;
    private String directName;
    private OnButtonClickListener onButtonClickListener;
    private TmDeviceAdjustAdapter adapter;
    /**
     * Package-private and holding the caller's own list, since the constructor assigns the
     * reference. It must be non-null before onCreate, because its size picks the window height.
     */
    List<OutDeviceNumBean> mList;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public TmDeviceAdjustDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TmDeviceAdjustDialog(Context context, String message, List<OutDeviceNumBean> mList) {
        super(context, R.style.dialog_device);
        mContext = context;
        directName = message;
        this.mList = mList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tm_device_adjust);
        TextView tvName = findViewById(R.id.tv_device_direct_name);
        RecyclerView recyclerView = findViewById(R.id.rv_device_direct);
        Button cancel = findViewById(R.id.btn_device_direct_cancel);
        Button ok = findViewById(R.id.btn_device_direct_ok);

        tvName.setText(directName);

        // Touches outside the window do not close it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = window.getWindowManager().getDefaultDisplay().getWidth();
            // With fewer than 5 items the height is four fifths of the display width, for example
            // 1080 / 5 * 4 = 864; with 5 or more it equals the full width, 1080.
            if (mList.size() < 5) {
                params.height = window.getWindowManager().getDefaultDisplay().getWidth() / 5 * 4;
            } else {
                params.height = window.getWindowManager().getDefaultDisplay().getWidth();
            }
            window.setAttributes(params);
        }

        cancel.setOnClickListener(v -> {
            dismiss();
        });
        ok.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onOkButtonClick(v);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TmDeviceAdjustAdapter(mContext);
        // The list passed in must be an ArrayList for this cast to succeed.
        adapter.addDatas((ArrayList<OutDeviceNumBean>) mList);
        recyclerView.setAdapter(adapter);
    }

    public interface OnButtonClickListener {
        void onOkButtonClick(View view);
    }
}
