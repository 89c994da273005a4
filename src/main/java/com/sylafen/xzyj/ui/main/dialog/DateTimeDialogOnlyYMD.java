/*
 * Date picker dialog that can show only the year, the year and month, or the full date. The
 * constructor hides the DatePicker's inner spinners by looking up the platform ids day, month and
 * year, and any wider field stays visible whenever a narrower one is shown. On confirm, onClick
 * builds a Date from the visible fields, fills hidden ones with January and day 1, and reports the
 * precision as type 1, 2 or 3.
 */
package com.sylafen.xzyj.ui.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.sylafen.xzyj.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择对话框，可只显示年、年月或年月日
 */
public class DateTimeDialogOnlyYMD extends AlertDialog implements DialogInterface.OnClickListener {
    private DatePicker mDatePicker;
    private MyOnDateSetListener mOnDateSetListener;
    /**
     * These two flags decide which fields onClick reads; no year flag is kept because the year is
     * always read.
     */
    private boolean isDayVisible;
    private boolean isMonthVisible;

    //选中日期回调，type：1 年，2 年月，3 年月日
    public interface MyOnDateSetListener {
        void onDateSet(Date date, int type);
    }

    public DateTimeDialogOnlyYMD(Context context, MyOnDateSetListener callBack, boolean isDayVisible, boolean isMonthVisible, boolean isYearVisible) {
        super(context);
        this.mOnDateSetListener = callBack;
        this.isDayVisible = isDayVisible;
        this.isMonthVisible = isMonthVisible;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_time_only_ymd, null);
        setView(view);
        mDatePicker = view.findViewById(R.id.dp_date);
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", this);

        setPickerVisible("day", isDayVisible);
        // Example: isDayVisible true with the other two flags false still shows the month and the
        // year, since a day means nothing without them.
        setPickerVisible("month", isMonthVisible || isDayVisible);
        setPickerVisible("year", isYearVisible || isMonthVisible || isDayVisible);
    }

    /**
     * 显示或隐藏 DatePicker 内部的年、月、日选择框
     */
    private void setPickerVisible(String name, boolean visible) {
        // Resolves the framework's id for the named spinner; 0 means this platform has no such id,
        // and the call then does nothing.
        int id = Resources.getSystem().getIdentifier(name, "id", "android");
        if (id == 0) {
            return;
        }
        View picker = mDatePicker.findViewById(id);
        // A null view means the picker's current mode has no such child, so nothing is hidden.
        if (picker != null) {
            picker.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void hideOrShow() {
        if (!isShowing()) {
            show();
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && mOnDateSetListener != null) {
            // Clearing focus makes a spinner that is still being typed into commit its value
            // before it is read.
            mDatePicker.clearFocus();
            Calendar calendar = Calendar.getInstance();
            // clear resets every field, so after set the Date holds only the chosen year, month
            // and day, at midnight.
            calendar.clear();
            // Example: in year-only mode with year Y picked, the month is 0 and the day is 1,
            // giving January 1 of Y with type 1.
            int month = isMonthVisible || isDayVisible ? mDatePicker.getMonth() : 0;
            int day = isDayVisible ? mDatePicker.getDayOfMonth() : 1;
            calendar.set(mDatePicker.getYear(), month, day);
            int type = isDayVisible ? 3 : (isMonthVisible ? 2 : 1);
            mOnDateSetListener.onDateSet(calendar.getTime(), type);
        }
        // Both buttons close the dialog, and so does a confirm when no listener is set.
        dismiss();
    }
}
