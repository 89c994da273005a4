/*
 * Lists device search results, each an area node, through BaseQuickAdapter's convert. The device
 * name and IP are shown with every occurrence of the search keyword, fixed at construction,
 * coloured blue, matching against the lower-cased text. The node's picture name then selects an
 * icon and icon background, with "video" devices further split by control flag and device status.
 * Taps on the row content are registered with the base adapter's child-click mechanism rather than
 * handled here.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PingSearchAdapter extends BaseQuickAdapter<VideoTreeBean.DataBean.AreaNodeBean, BaseViewHolder> {

    /**
     * Set only in the constructor; no method here changes it afterwards.
     */
    private String keyWords;

    public PingSearchAdapter(@Nullable List<VideoTreeBean.DataBean.AreaNodeBean> data, String keyWords) {
        super(R.layout.item_ping_search, data);
        this.keyWords = keyWords;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTreeBean.DataBean.AreaNodeBean item) {

        helper.setText(R.id.tv_device_name, matcherSearchText(R.color.color_blue, item.getAreaName(), keyWords));
        helper.setText(R.id.tv_ping_ip, matcherSearchText(R.color.color_blue, item.getIp(), keyWords));
        String pictureName = item.getPictureName();

        // Clicks on the content area go to the child-click listener the caller registers on the
        // base adapter.
        helper.addOnClickListener(R.id.rl_ping_content);

        // "video" picks the ball icon when the control flag is "1" and the plain video icon
        // otherwise; in both cases device status "0" gets the video background and any other
        // status, null included, gets the grey one.
        if ("video".equals(pictureName)) {
            if ("1".equals(item.getIsControl())) {
                helper.setImageResource(R.id.iv_ping_device, R.drawable.icon_device_ball);
                if ("0".equals(item.getDeviceStatus())) {
                    helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_video_bg);
                } else {
                    helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_gray_bg);
                }

            } else {
                helper.setImageResource(R.id.iv_ping_device, R.drawable.icon_device_video);
                if ("0".equals(item.getDeviceStatus())) {
                    helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_video_bg);
                } else {
                    helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_gray_bg);
                }
            }
        } else if ("VN".equals(pictureName)) {

            helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_vn_bg);
            helper.setImageResource(R.id.iv_ping_device, R.drawable.icon_device_vn);

        } else if ("VM".equals(pictureName)) {

            helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_vm_bg);
            helper.setImageResource(R.id.iv_ping_device, R.drawable.icon_device_vm);

        } else if ("VE".equals(pictureName)) {
            helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_ve_bg);
            helper.setImageResource(R.id.iv_ping_device, R.drawable.icon_device_ve);

        } else if ("opticalTerminal".equals(pictureName)) {
            helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_opticalterminal_bg);
            helper.setImageResource(R.id.iv_ping_device, R.drawable.icon_device_opticalterminal);

        } else if ("flashLight".equals(pictureName)) {
            helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_flashlight_bg);
            helper.setImageResource(R.id.iv_ping_device, R.drawable.icon_device_flashlight);
        } else if ("fillLight".equals(pictureName)) {
            helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_filllight_bg);
            helper.setImageResource(R.id.iv_ping_device, R.drawable.icon_device_filllight);
        } else if ("fan".equals(pictureName)) {
            helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_fan_bg);
            helper.setImageResource(R.id.iv_ping_device, R.drawable.icon_device_fan);

        } else if ("distributionServer".equals(pictureName)) {
            helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_distributionserver_bg);
            helper.setImageResource(R.id.iv_ping_device, R.drawable.icon_device_distributionserver);
        } else if ("server".equals(pictureName)) {
            helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_server_bg);
            helper.setImageResource(R.id.iv_ping_device, R.drawable.icon_device_server);
        } else if ("network".equals(pictureName)) {
            helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_net_bg);
            helper.setImageResource(R.id.iv_ping_device, R.drawable.icon_device_net);
        } else {
            // Picture names that match none of the listed strings, null included, fall back to the
            // plain video icon and background; the constant-first equals calls keep a null name
            // from throwing.
            helper.setBackgroundRes(R.id.card_icon_video, R.drawable.corners_device_video_bg);
            helper.setImageResource(R.id.iv_ping_device, R.drawable.icon_device_video);
        }

    }


    /**
     * Forwards an image resource to the holder's view with the given id.
     */
    public void setImageResource(BaseViewHolder helper ,int id, int image) {

        helper.setImageResource(id,image);

    }

    /**
     * Returns a copy of text with a ForegroundColorSpan of a fixed blue added over each match of
     * keyword.
     */
    private SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString spannableString = new SpannableString(text);
        //用于查找字符串的正则表达式
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        // Matching runs on the lower-cased text, so "CAM-01" is searched as "cam-01" and a keyword
        // is expected in lower case; spans are then placed on the original text at the matched
        // offsets.
        Matcher matcher = pattern.matcher(new SpannableString(text.toLowerCase()));
        // For example, text "Cam-01" with keyword "cam" gives one match from 0 to 3, so the first
        // three characters of the original text are coloured.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0B8FFE")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
