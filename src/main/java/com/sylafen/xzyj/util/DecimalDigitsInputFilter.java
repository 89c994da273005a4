/*
 * Keeps typed text to at most one dot and a set number of digits after it.
 */
package com.sylafen.xzyj.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数点后的位数
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    /**
     * @param decimalDigits 小数点后最多几位
     */
    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;   // 删除不限制
        }
        // Checks the text as it would read after the edit. With a limit of 2, typing 4 into "12.3"
        // gives "12.34" and is kept, but a further 5 would give "12.345" and is refused.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot < 0) {
            return null;
        }
        if (result.indexOf('.', dot + 1) >= 0) {
            return "";   // 只能有一个小数点
        }
        // A limit of zero or less refuses any dot. Returning an empty string drops the whole
        // inserted chunk, including pasted text.
        if (decimalDigits <= 0 || result.length() - dot - 1 > decimalDigits) {
            return "";
        }
        return null;
    }
}
