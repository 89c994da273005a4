/*
 * Feeds a RecyclerView grid of repair images and videos from the RepairImageBean list passed to
 * the constructor, where an entry whose image path is a Drawable acts as the add button. The list
 * is kept by reference, so addItem and removeItem change the caller's list in place and then
 * refresh the whole view. addItem keeps the add button last by inserting before it. Binding shows
 * the add button's Drawable with no delete icon and loads other paths through ImageLoader with a
 * delete icon. Taps on a cell and on its delete icon go to one optional OnItemClickListener.
 */
package com.sylafen.xzyj.ui.repair.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairImageBean;
import com.sylafen.xzyj.util.ImageLoader;

import java.util.List;

/**
 * 故障申报的图片/视频表格，Drawable 条目为新增按钮
 */
public class TableImageAdapter extends RecyclerView.Adapter<TableImageAdapter.MyViewHolder> {
    private Context mContext;
    private List<RepairImageBean> mList;
    private OnItemClickListener onItemClickListener;

    public TableImageAdapter(Context context, List<RepairImageBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 添加条目，有新增按钮时放在按钮前面
     */
    public void addItem(RepairImageBean item) {
        int size = mList.size();
        // Example: [img, img, button] has size 3, so the new item goes to index 2 and the button
        // moves to 3; with an empty list, or no button last, the item is appended.
        if (size > 0 && isAddButton(mList.get(size - 1))) {
            mList.add(size - 1, item);
        } else {
            mList.add(item);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions, including -1, are ignored and trigger no refresh.
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }

    private boolean isAddButton(RepairImageBean item) {
        // A Drawable image path is the only mark of the add button; addItem and onBindViewHolder
        // both rely on this test.
        return item.getImagePath() instanceof Drawable;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_table_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final RepairImageBean data = mList.get(position);
        if (isAddButton(data)) {
            holder.ivImage.setImageDrawable((Drawable) data.getImagePath());
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            ImageLoader.load(mContext, data.getImagePath(), holder.ivImage);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
        // The play overlay depends only on isVideo, so it is set for the add button as well.
        holder.ivPlay.setVisibility(data.isVideo() ? View.VISIBLE : View.GONE);
        // Listeners are rebuilt on every bind and read the holder's position at click time, so
        // after inserts or removals the callback gets the current index; the bean passed is the
        // one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition(), data);
                }
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick(v, holder.getAdapterPosition(), data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here.
        return mList == null ? 0 : mList.size();
    }

    /**
     * onItemClick fires for any tap on a cell, including the add button; onDeleteClick fires only
     * from the delete icon, which is hidden on the add button.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, RepairImageBean data);

        void onDeleteClick(View v, int position, RepairImageBean data);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivDelete;
        ImageView ivPlay;

        MyViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_table_image);
            ivDelete = itemView.findViewById(R.id.iv_table_delete);
            ivPlay = itemView.findViewById(R.id.iv_table_video_play);
        }
    }
}
