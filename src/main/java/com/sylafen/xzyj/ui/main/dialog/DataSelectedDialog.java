/*
 * Offers four date-range choices in an AlertDialog and reports the one picked as a code string.
 * The listener constructor builds the view at once and measures its natural width, and hideOrShow
 * uses that width to size the window each time it opens. tv_current_time sends "1", tv_yesterday
 * "2", tv_last_week "3" and tv_last_month "4" to the listener, and then the dialog dismisses. The
 * last-week and last-month labels can be replaced through their setters.
 */
package com.sylafen.xzyj.ui.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylafen.xzyj.R;

public class DataSelectedDialog extends AlertDialog implements View.OnClickListener {

    private MySatueSetListener mySatueSetListener;
    private TextView lastMonth;
    private TextView lastWeek;
    /**
     * Natural pixel width of the option group, measured once in initView.
     */
    private int measureWidth;

    //实现dialog的监听，负责将点击事件传递给使用者，使用者需创建对象
    public interface MySatueSetListener {
        void onSatatue(String statu);
    }

    /**
     * Builds no content view and leaves lastWeek and lastMonth null, because initView runs only
     * from the other constructor.
     */
    protected DataSelectedDialog(Context context) {
        super(context);
    }

    public DataSelectedDialog(Context context, MySatueSetListener mySatueSetListener) {
        super(context);
        this.mySatueSetListener = mySatueSetListener;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);//获取系统服务
        View contentView = inflater.inflate(R.layout.view_statu_selected, null);//获取dialog布局
        setView(contentView);

        LinearLayout llGroup = contentView.findViewById(R.id.ll_group);
        TextView currentTime = contentView.findViewById(R.id.tv_current_time);
        TextView yesterDay = contentView.findViewById(R.id.tv_yesterday);
        lastWeek = contentView.findViewById(R.id.tv_last_week);
        lastMonth = contentView.findViewById(R.id.tv_last_month);


        currentTime.setOnClickListener(this);
        yesterDay.setOnClickListener(this);
        lastWeek.setOnClickListener(this);
        lastMonth.setOnClickListener(this);

        // 测量布局宽度，显示时用于设置对话框宽度
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        llGroup.measure(width, height);
        measureWidth = llGroup.getMeasuredWidth();
    }


    public void hideOrShow() {
        if (!isShowing()) {
            show();
            // Applied after show() on every opening. The width is the measured content plus 400
            // pixels, e.g. a 500-pixel group gives 900.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = measureWidth + 400;
            getWindow().setAttributes(params);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through, with no callback and no dismiss.
        switch (v.getId()){
            case R.id.tv_current_time:
                onOkButtonClick("1");
                dismiss();
                break;
            case R.id.tv_last_month:
                onOkButtonClick("4");
                dismiss();
                break;
            case R.id.tv_last_week:
                onOkButtonClick("3");
                dismiss();
                break;
            case R.id.tv_yesterday:
                onOkButtonClick("2");
                dismiss();
                break;
        }
    }

    /**
     * With no listener the choice is dropped, but onClick still dismisses the dialog.
     */
    private void onOkButtonClick(String statu) {
        if (mySatueSetListener != null) {
            mySatueSetListener.onSatatue(statu);
        }
    }

    public void setLastWeekTv(String data) {
        lastWeek.setText(data);
    }

    public void setLastMonthTv(String data) {
        lastMonth.setText(data);
    }
}
