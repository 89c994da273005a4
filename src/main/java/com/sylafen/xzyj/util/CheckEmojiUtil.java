/*
 * Adds the shared EmojiInputFilter to an EditText's existing filter chain, leaving filters such as
 * a length limit in place.
 */
package com.sylafen.xzyj.util;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * 输入框禁止输入表情
 */
public class CheckEmojiUtil {

    /**
     * 给输入框加上表情过滤，保留原有的过滤（如最大长度）
     */
    public static void addEmojiListener(EditText editText) {
        if (editText == null) {
            return;
        }
        InputFilter[] old = editText.getFilters();
        // Calling twice is harmless: an edit text that already has the filter is left unchanged.
        for (InputFilter filter : old) {
            if (filter instanceof EmojiInputFilter) {
                return;
            }
        }
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = EmojiInputFilter.getInstance();
        editText.setFilters(filters);
    }
}
