/*
 * Base RecyclerView adapter that holds a list of items plus an optional header view in adapter
 * position 0. When a header is set, getItemViewType, getItemCount and getRealPosition all shift
 * positions by one. Subclasses therefore see only data indexes through onCreate and onBind and
 * never deal with the header row. Every data change triggers notifyDataSetChanged.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器，可添加一个头部 View
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    /**
     * Never null; it starts empty and is only added to or removed from.
     */
    private ArrayList<T> mDatas = new ArrayList<>();
    private View mHeaderView;

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports the header as a new row at position 0, ahead of all data rows.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void addDatas(List<T> datas) {
        // A null list adds nothing but still triggers a full refresh.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public void removeData(T data) {
        // Removes only the first element equal to data; a value not in the list changes nothing
        // but still refreshes.
        mDatas.remove(data);
        notifyDataSetChanged();
    }

    public ArrayList<T> getAllDatas() {
        // Returns the live backing list, so changes made through it skip the notify calls above.
        return mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The header holder wraps the stored view directly; without a header, every view type goes
        // to the subclass.
        if (mHeaderView != null && viewType == TYPE_HEADER) return new Holder(mHeaderView);
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The header row has no data to bind.
        if (getItemViewType(position) == TYPE_HEADER) return;
        final int pos = getRealPosition(position);
        onBind(viewHolder, pos, mDatas.get(pos));
    }

    public int getRealPosition(int position) {
        // Example: with a header, adapter position 3 maps to data index 2; without one it stays 3.
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items plus a header give 6 rows.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, final int viewType);

    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, T data);

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
