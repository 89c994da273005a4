/*
 * Lets the user pick one abnormal project from a list in a centered dialog 90% of the display
 * wide. The inner ProjectAdapter renders each bean's name and shows the check icon only for beans
 * marked checked. A row tap marks that bean alone as checked in the list passed in, refreshes the
 * rows, reports the bean to the optional listener and closes. Cancel closes without changing
 * anything. Because the checked flags are written into the caller's beans, reopening with the same
 * list shows the last choice.
 */
package com.sylafen.xzyj.ui.repair.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.repair.AbnormalProjectForDialogBean;

import java.util.List;

/**
 * 选择异常项目（单选）
 */
public class SelectAbnormalProjectDialog extends Dialog {
    private Context mContext;
    private List<AbnormalProjectForDialogBean> mList;
    private OnDialogCheckedListener onDialogCheckedListener;

    public SelectAbnormalProjectDialog(Context context, List<AbnormalProjectForDialogBean> list) {
        super(context, R.style.dialog_device);
        this.mContext = context;
        this.mList = list;
    }

    public void setOnCheckedClick(OnDialogCheckedListener onDialogCheckedListener) {
        this.onDialogCheckedListener = onDialogCheckedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_abnormal_project);
        ListView listView = findViewById(R.id.lv_abnormal_project);
        View cancel = findViewById(R.id.btn_abnormal_project_cancel);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9);
            window.setAttributes(params);
        }

        final ProjectAdapter adapter = new ProjectAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Every bean is rewritten, so exactly one stays checked; e.g. tapping row 1 of 3
            // leaves the flags false, true, false.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setChecked(i == position);
            }
            adapter.notifyDataSetChanged();
            // The callback runs before dismiss; without a listener the choice is only recorded in
            // the beans' checked flags.
            if (onDialogCheckedListener != null) {
                onDialogCheckedListener.onCheckedClick(view, position, mList.get(position));
            }
            dismiss();
        });
        cancel.setOnClickListener(v -> dismiss());
    }

    public interface OnDialogCheckedListener {
        void onCheckedClick(View v, int position, AbnormalProjectForDialogBean data);
    }

    /**
     * This is an inner, non-static class so it reads the dialog's mList and mContext directly;
     * rows are indexed by ListView position, and getItemId returns that same position.
     */
    private class ProjectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when the ListView offers no recycled view; the views are
            // looked up and both name and icon visibility are set on every call, so a recycled row
            // is fully reset.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_abnormal_project, parent, false);
            }
            TextView tvName = convertView.findViewById(R.id.tv_abnormal_project_name);
            ImageView ivCheck = convertView.findViewById(R.id.iv_abnormal_project_check);
            AbnormalProjectForDialogBean bean = mList.get(position);
            tvName.setText(bean.getAbnormalName());
            // INVISIBLE keeps the icon's space in the row, so the row layout does not shift when
            // the check moves.
            ivCheck.setVisibility(bean.isChecked() ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }
}
