/*
 * Ties a clear button to a text input: the button is visible only while the input has text, and
 * tapping it empties the input and moves focus back to it.
 */
package com.sylafen.xzyj.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * 输入框有内容时显示清除按钮，点击清除按钮清空输入框
     */
    public static void clearButtonListener(final EditText editText, final View clearView) {
        clearView.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility is refreshed after every edit, including the empty setText from the
                // clear button, which hides it.
                clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                // Focus returns to the emptied input, so typing can resume immediately.
                editText.requestFocus();
            }
        });
    }
}
