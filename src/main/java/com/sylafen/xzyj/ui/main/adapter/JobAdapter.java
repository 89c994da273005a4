/*
 * Lists job posts (UnitBean.PostInfosBean) as item_select_unit rows with a name label and a
 * checkbox view. onCreate inflates a MyViewHolder. onBind writes the post name and sends taps on
 * the label or the whole row to the MyOnItemListener passed in, together with the row position and
 * its data.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.UnitBean;

public class JobAdapter extends BaseRecyclerAdapter<UnitBean.PostInfosBean> {
    private Context mContext;
    private MyOnItemListener onItemCheckedListener;
    private boolean isShowCheckbox = true;

    /**
     * Both constructors store the listener, and onBind calls it on every tap, so it must not be
     * null.
     */
    public JobAdapter(Context context, MyOnItemListener onItemCheckedListener) {
        this.mContext = context;
        this.onItemCheckedListener = onItemCheckedListener;
    }
    public JobAdapter(boolean isShowCheckbox, MyOnItemListener onItemCheckedListener) {

        this.isShowCheckbox = isShowCheckbox;
        this.onItemCheckedListener = onItemCheckedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_unit, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Listeners are attached again on each bind, so the captured position and data match the item
     * now in the holder. The position passed on is the value at bind time.
     */
    @Override
    public void onBind(final RecyclerView.ViewHolder holder, final int position, final UnitBean.PostInfosBean data) {
        ((MyViewHolder) holder).tv_unit_owner.setText(data.getPostName());
        ((MyViewHolder) holder).tv_unit_owner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemCheckedListener.onItemClickListener(position, v, data);
            }
        });
        ((MyViewHolder) holder).rlJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemCheckedListener.onItemClickListener(position, v, data);
            }
        });

    }

    public interface MyOnItemListener {
        void onItemClickListener(int position, View view, UnitBean.PostInfosBean data);
    }

    /**
     * Holds the label, the checkbox and the row container, which ButterKnife binds from the item
     * view.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_unit_owner)
        TextView tv_unit_owner;
        @BindView(R.id.cb_owner_unit)
        AppCompatCheckBox cb_owner_unit;

        @BindView(R.id.rl_job)
        RelativeLayout rlJob;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
