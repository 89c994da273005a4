/*
 * A TextWatcher for a numeric EditText. After each change, afterTextChanged can clear a lone "0"
 * when zero is not allowed, and it replaces any value above max with max and shows a toast.
 * Passing -1 for min or max turns the range check off. Only the upper bound is enforced on the
 * text.
 */
package com.sylafen.xzyj.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextWatcherFilter implements TextWatcher {
    EditText edt;
    int min,max;//最大值和最小值
    boolean canZero;//是否可以输入零
    //-1不限制

    public TextWatcherFilter(EditText edt, int min, int max,boolean canZero) {
        this.edt = edt;
        this.min = min;
        this.max = max;
        this.canZero = canZero;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     *
     * @param charSequence 输入框内容
     * @param start 起始位置
     * @param before
     * @param count 输入框输入字符数
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (start > 1 && min != -1 && max != -1) {
            Double num = Double.parseDouble(charSequence.toString());
            if (num > max) {
                String newStr = String.valueOf(max);
            }else if (num < min) {
                String newStr = String.valueOf(min);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        //首位不能为0
        if (!canZero) {
            String newStr = s.toString();
            if (s.toString().length() == 1 && newStr.equals("0")) {
                // Only the exact single-character text "0" is cleared. "05" or "0.5" stay as they
                // are.
                s.clear();
            }
        }
        //大小限制，不能大于最大值
        if (s!=null&&!s.equals("")) {
            if (min != -1 && max != -1) {
                Double valueof = 0.0;
                try {
                    // Text that does not parse as a number counts as 0.0, so it is never clamped.
                    valueof = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    valueof = 0.0;
                }
                if( valueof > max) {
                    // Editing s inside afterTextChanged fires the watcher again. On that second
                    // pass the text equals max, which is not greater than max, so the edits stop
                    // there. For example, with max 100, typing "150" becomes "100" and the toast
                    // shows "不能大于100".
                    s.clear();
                    s.append(max+"");
                    ToastUtils.show("不能大于"+max);
                }
            }
        }
    }
}
