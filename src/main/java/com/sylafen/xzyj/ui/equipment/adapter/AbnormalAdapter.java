/*
 * Fills each item_warn row from a device abnormality record. The row shows a numbered name, with
 * the number prefix in black and the rest colored by abnormality level, plus a marker shown when
 * the right status is "0", the creation time with its leading part trimmed, and an ignore button.
 * A tap on ignore passes the record id to the listener set through setOnIgnoreClickListener;
 * without a listener the tap does nothing.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceAbnormalBean;

import java.util.List;

public class AbnormalAdapter extends BaseQuickAdapter<DeviceAbnormalBean, BaseViewHolder> {
    /**
     * Optional, and read at click time, so it can be set before or after rows are bound.
     */
    private OnIgnoreClickListener onIgnoreClickListener;

    public AbnormalAdapter(@Nullable List<DeviceAbnormalBean> data) {
        super(R.layout.item_warn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DeviceAbnormalBean item) {
        // Numbering is 1-based, from the holder position: position 0 with name "Offline" gives
        // "1.Offline".
        String textString = (helper.getPosition() + 1) + "." + item.getAbnormalName();
        SpannableStringBuilder hintBuilder = new SpannableStringBuilder(textString);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.black3));
        ForegroundColorSpan colorSpan;

        // Level "1" gives the high color and "0" gives the middle color; any other value,
        // including null, gives the low color.
        if ("1".equals(item.getAbnormalLevel())) {
            colorSpan = new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.level_high_color));
        } else if ("0".equals(item.getAbnormalLevel())) {
            colorSpan = new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.level_middle_color));
        } else {
            colorSpan = new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.level_low_color));
        }
        // Only the first two characters are black. For rows 1 to 9 that covers the digit and the
        // dot; for row 10 it covers "10", and the dot takes the level color.
        hintBuilder.setSpan(blackSpan, 0, 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintBuilder.setSpan(colorSpan, 2, textString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);

        helper.setVisible(R.id.tv_normal, "0".equals(item.getAbnormalRightStatus()));
        helper.setText(R.id.tv_name, hintBuilder);

        String time = item.getCreateDate();
        if (time != null) {
            // Drops everything up to and including the first hyphen, so a "YYYY-MM-DD hh:mm" value
            // shows as "MM-DD hh:mm". With no hyphen, or one at index 0, index stays 0 and the
            // whole string is shown.
            int tmp_index = time.indexOf("-");
            int index = 0;
            if (tmp_index > 0) {
                index = tmp_index + 1;
            }
            helper.setText(R.id.tv_time, time.substring(index));
        }

        // A new listener is made on each bind and captures this item, so a recycled row reports
        // the id of the record it currently shows.
        helper.setOnClickListener(R.id.tv_ignore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIgnoreClickListener != null) {
                    onIgnoreClickListener.onIgnoreClick(item.getId());
                }
            }
        });
    }

    public void setOnIgnoreClickListener(OnIgnoreClickListener onIgnoreClickListener) {
        this.onIgnoreClickListener = onIgnoreClickListener;
    }

    public interface OnIgnoreClickListener {
        void onIgnoreClick(String id);
    }
}
