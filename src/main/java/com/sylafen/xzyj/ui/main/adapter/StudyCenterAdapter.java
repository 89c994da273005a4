/*
 * Lists StudyInfo items in one of two layouts chosen at construction. The expanded layout shows
 * title, description and duration. The compact layout shows only the title. In both, the item's
 * checked flag chooses between two border backgrounds, and the outer container is registered as a
 * child click target.
 */
package com.sylafen.xzyj.ui.main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.StudyInfo;

import java.util.List;

public class StudyCenterAdapter extends BaseQuickAdapter<StudyInfo, BaseViewHolder> {
    /**
     * Set by the constructors, never changed later. The one-argument constructor keeps true to
     * match item_study_info_expand. The two-argument one uses item_study_info, so passing true
     * there would point at view ids that layout may not contain.
     */
    private boolean isExpand=true;

    public StudyCenterAdapter(@Nullable List<StudyInfo> data) {
        super(R.layout.item_study_info_expand, data);
    }

    public StudyCenterAdapter(@Nullable List<StudyInfo> data, boolean isExpand) {
        super(R.layout.item_study_info, data);
        this.isExpand = isExpand;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyInfo data) {
        helper.setText(R.id.tv_title, data.getTitle());
        // Each branch uses the container id of its own layout: rl_video_info_expand for expanded,
        // rl_video_info for compact.
        if (isExpand) {
            helper.setText(R.id.tv_description, data.getContent());
            helper.setText(R.id.tv_time, data.getDuration());
            helper.addOnClickListener(R.id.rl_video_info_expand);
            if (data.isChecked()) {
                helper.setBackgroundRes(R.id.rl_video_info_expand, R.drawable.bg_border_corner_bfb8b0);
            } else {
                helper.setBackgroundRes(R.id.rl_video_info_expand, R.drawable.bg_border_corner_a7b2b8);
            }
        } else {
            if (data.isChecked()) {
                helper.setBackgroundRes(R.id.rl_video_info, R.drawable.bg_border_corner_bfb8b0);
            } else {
                helper.setBackgroundRes(R.id.rl_video_info, R.drawable.bg_border_corner_a7b2b8);
            }
            helper.addOnClickListener(R.id.rl_video_info);
        }
    }
}
