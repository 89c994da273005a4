/*
 * Shows a message above a list of tree nodes and lets the user mark exactly one of them. The
 * constructor stores the text and the caller's list, and onCreate builds the layout, sizes the
 * window, binds the list to the adapter and wires the buttons. Tapping a row clears the checked
 * flag on every node in that list and sets it on the tapped one, so the choice is held in the node
 * objects themselves. OK only notifies the listener, with no arguments, and does not dismiss;
 * Cancel just dismisses.
 */
package com.sylafen.xzyj.ui.equipment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.equipment.adapter.MoveExternalDeviceAdapter;
import com.sylafen.xzyj.widget.treelist.Node;

import java.util.ArrayList;
import java.util.List;

public class MoveExternalDeviceDialog extends Dialog {
    private Context mContext;
    private String msg;
    private MoveExternalDeviceAdapter adapter;
    private List<Node> mList;
    private OnOkButtonClickListener onOkButtonClickListener;

    public void setOnOkButtonClickListener(OnOkButtonClickListener onOkButtonClickListener) {
        this.onOkButtonClickListener = onOkButtonClickListener;
    }

    public MoveExternalDeviceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MoveExternalDeviceDialog(Context context, String message, List<Node> mList) {
        super(context, R.style.dialog_device);
        mContext = context;
        msg = message;
        this.mList = mList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_move_external_device);
        TextView tvMsg = findViewById(R.id.tv_move_external_device);
        RecyclerView recyclerView = findViewById(R.id.rv_move_external_device);
        Button cancel = findViewById(R.id.btn_dialog_cancel);
        Button ok = findViewById(R.id.btn_dialog_ok);

        tvMsg.setText(msg);

        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = window.getWindowManager().getDefaultDisplay().getWidth();
            // Full screen width by four fifths of that width, with integer division first: a
            // 1080-pixel-wide display gives 1080 / 5 * 4 = 864 pixels of height.
            params.height = window.getWindowManager().getDefaultDisplay().getWidth() / 5 * 4;
            window.setAttributes(params);
        }


        cancel.setOnClickListener(v -> {
            dismiss();
        });
        ok.setOnClickListener(v -> {
            if (onOkButtonClickListener != null) {
                onOkButtonClickListener.onOkButtonClick();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MoveExternalDeviceAdapter(mContext);
        // The cast requires the list passed to the constructor to be an ArrayList, otherwise it
        // throws ClassCastException.
        adapter.addDatas((ArrayList<Node>) mList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((position, view) -> {
            final Node node = mList.get(position);
            // Unchecking every node before checking the tapped one keeps the selection single;
            // notifyDataSetChanged then redraws all rows, because any of them may have changed
            // state.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setChecked(false);
            }
            node.setChecked(true);
            adapter.notifyDataSetChanged();
        });
    }

    public interface OnOkButtonClickListener {
        void onOkButtonClick();
    }
}
