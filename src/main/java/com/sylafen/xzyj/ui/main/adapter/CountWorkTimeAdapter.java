/*
 * Shows a ranked list of people with a percentage value, one row per ChartBean.ChartInfo. onCreate
 * inflates the row layout into a MyViewHolder, and onBind fills it. onBind hides placeholder rows,
 * colours the value against a threshold, builds a photo URL from the server address given at
 * construction, and shows either a medal image or a number for the rank.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.mvp.model.bean.ChartBean;
import com.sylafen.xzyj.util.ImageLoader;
import com.sylafen.xzyj.widget.CircleImageView;

public class CountWorkTimeAdapter extends BaseRecyclerAdapter<ChartBean.ChartInfo> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Server host and port that getUerPhoto uses to turn relative photo paths into absolute URLs.
     */
    private String serverIp;
    private String serverPort;

    public CountWorkTimeAdapter(Context mContext, OnItemClickListener onItemClickListener, String serverIp, String serverPort) {
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        this.serverIp = serverIp;
        this.serverPort = serverPort;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_center, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder holder, final int position, final ChartBean.ChartInfo data) {
        // A row named "defaultName0" is collapsed and left unfilled. Visibility is reset to
        // VISIBLE below because a recycled holder may still be GONE from an earlier placeholder
        // row.
        if ("defaultName0".equals(data.getNAME())) {
            ((MyViewHolder) holder).rlItem.setVisibility(View.GONE);
            return;
        }
        ((MyViewHolder) holder).rlItem.setVisibility(View.VISIBLE);

        // COUNT must be non-null and numeric once the percent sign is removed, or this throws. For
        // "75.5%" count is 75.5, which is above 60 and gets the highlight colour; exactly 60 keeps
        // the normal text colour.
        Float count = Float.valueOf(data.getCOUNT().replace("%",""));
        if (count>60){
            ((MyViewHolder) holder).tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.ffa529));
        }else {
            ((MyViewHolder) holder).tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        }
        // A null or empty photo uses the default avatar drawable. A non-empty photo is first
        // rewritten into a full URL.
        if (!TextUtils.isEmpty(data.getPhoto())) {
            String urlStr =data.getPhoto();
            urlStr = getUerPhoto(urlStr);
            // If the URL still points at the server's generic photo image, the local default
            // avatar is shown and nothing is loaded.
            if (urlStr.contains("/commons/img/photo.png")) {
                ((MyViewHolder) holder).circleImageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_user_photo));
            }else {
                // The cast requires the adapter's context to be an Activity; any other Context
                // type throws ClassCastException here.
                ImageLoader.load((Activity)mContext, urlStr, ((MyViewHolder) holder).circleImageView);
            }
        } else {
            ((MyViewHolder) holder).circleImageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_user_photo));
        }
        ((MyViewHolder) holder).tvName.setText(data.getNAME());
        ((MyViewHolder) holder).tvValue.setText(data.getCOUNT());
        // Ranks "1" to "3" show a medal image and hide the number text. Any other rank string is
        // shown as text with the image hidden. Both views are set on every bind because holders
        // are reused.
        if ("1".equals(data.getRankNumber())) {
            ((MyViewHolder) holder).ivRankingNumber.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).tvRankingNumber.setVisibility(View.GONE);
            ((MyViewHolder) holder).ivRankingNumber.setImageResource(R.drawable.icon_rank_one);
        } else if ("2".equals(data.getRankNumber())) {
            ((MyViewHolder) holder).ivRankingNumber.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).tvRankingNumber.setVisibility(View.GONE);
            ((MyViewHolder) holder).ivRankingNumber.setImageResource(R.drawable.icon_rank_two);
        } else if ("3".equals(data.getRankNumber())) {
            ((MyViewHolder) holder).ivRankingNumber.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).tvRankingNumber.setVisibility(View.GONE);
            ((MyViewHolder) holder).ivRankingNumber.setImageResource(R.drawable.icon_rank_three);
        } else {
            ((MyViewHolder) holder).tvRankingNumber.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).tvRankingNumber.setText(data.getRankNumber());
            ((MyViewHolder) holder).ivRankingNumber.setVisibility(View.GONE);
        }
    }

    private String getUerPhoto(String urlStr) {
        String urlUserPhoto = "http://" + serverIp + ":" + serverPort + "/portal" + "/r/";
        urlStr = urlStr.replace("./", urlUserPhoto);
        urlStr = urlStr.replace("&sid=", "&sid=" + Constants.NEW_SID);
        return urlStr;
    }

    /**
     * Holds the six row views. ButterKnife.bind fills the annotated fields from the item view, so
     * every id must exist in the inflated row layout.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ranking_number)
        TextView tvRankingNumber;
        @BindView(R.id.civ_user_photo)
        CircleImageView circleImageView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.iv_ranking_number)
        ImageView ivRankingNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view, ChartBean.ChartInfo data);
    }

}
