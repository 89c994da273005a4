/*
 * Builds an IPv4 input from four equal-width EditText segments separated by dot labels. Each
 * segment's text watcher strips dots, cuts the text to three digits, caps the value at 255, and
 * moves focus to the next segment after three digits or a typed dot. Its key listener moves focus
 * back when delete is pressed in an empty segment. getText, setText and isValid read or write all
 * four segments in order, and setEnabled passes the state on to each segment.
 */
package com.sylafen.xzyj.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * IP 地址输入框：四段数字，每段 0-255，输满三位或输入“.”跳到下一段，空段按删除键回到上一段
 */
public class IPAddressView extends LinearLayout {

    /**
     * Segments in left-to-right order; the focus jumps depend on neighbouring indexes in this
     * array.
     */
    private final EditText[] mSegments = new EditText[4];

    public IPAddressView(Context context) {
        this(context, null);
    }

    public IPAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < mSegments.length; i++) {
            if (i > 0) {
                TextView dot = new TextView(context);
                dot.setText(".");
                addView(dot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            EditText segment = createSegment(context, i);
            mSegments[i] = segment;
            // Zero width with weight 1 splits the row evenly among the four segments, while the
            // dots take only their own width.
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private EditText createSegment(Context context, final int index) {
        final EditText segment = new EditText(context);
        segment.setBackground(null);
        segment.setGravity(Gravity.CENTER);
        segment.setSingleLine(true);
        segment.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The dot is accepted as a key so the watcher can see it and use it to jump to the next
        // segment.
        segment.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        // Four characters leave room for three digits plus a typed dot before the watcher removes
        // the dot.
        segment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        segment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                boolean next = false;
                if (text.contains(".")) {
                    //输入“.”跳到下一段
                    text = text.replace(".", "");
                    next = true;
                }
                if (text.length() > 3) {
                    text = text.substring(0, 3);
                }
                // e.g. "300" is replaced by "255".
                if (text.length() > 0 && Integer.parseInt(text) > 255) {
                    text = "255";
                }
                // Replace only when something changed. The replace runs this watcher again, and
                // the second pass finds the text already clean and stops.
                if (!text.equals(s.toString())) {
                    s.replace(0, s.length(), text);
                }
                // hasFocus stops text set from code on an unfocused segment from moving focus; the
                // last segment never jumps.
                if ((next || text.length() == 3) && index < mSegments.length - 1 && segment.hasFocus()) {
                    mSegments[index + 1].requestFocus();
                    mSegments[index + 1].setSelection(mSegments[index + 1].length());
                }
            }
        });
        segment.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on key down, so one press moves back one segment, with the cursor placed
            // at the end of that segment's text.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && segment.length() == 0 && index > 0) {
                mSegments[index - 1].requestFocus();
                mSegments[index - 1].setSelection(mSegments[index - 1].length());
                return true;
            }
            return false;
        });
        return segment;
    }

    /**
     * 四段都空时为""，否则为“a.b.c.d”（空段留空，由 isValid 判断）
     */
    public String getText() {
        StringBuilder sb = new StringBuilder();
        boolean empty = true;
        for (int i = 0; i < mSegments.length; i++) {
            String part = mSegments[i].getText().toString().trim();
            if (!part.isEmpty()) {
                empty = false;
            }
            if (i > 0) {
                sb.append('.');
            }
            sb.append(part);
        }
        // e.g. the segments "192", "168", "" and "1" give "192.168..1".
        return empty ? "" : sb.toString();
    }

    /**
     * 按“.”分成四段填入，多余或非数字的部分忽略
     */
    public void setText(String ip) {
        // Limit -1 keeps trailing empty parts, so "1.2." fills the third segment with an empty
        // string; parts after the fourth are dropped.
        String[] parts = TextUtils.isEmpty(ip) ? new String[0] : ip.trim().split("\\.", -1);
        for (int i = 0; i < mSegments.length; i++) {
            String part = i < parts.length ? parts[i].replaceAll("[^0-9]", "") : "";
            // setText runs the segment's watcher, which still caps parts that are too long or
            // above 255.
            mSegments[i].setText(part);
        }
    }

    /**
     * 四段都是 0-255 的数字
     */
    public boolean isValid() {
        for (EditText segment : mSegments) {
            String part = segment.getText().toString().trim();
            // The empty check comes first so parseInt never sees an empty string, and the length
            // check keeps parseInt to at most three digits.
            if (part.isEmpty() || part.length() > 3 || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (EditText segment : mSegments) {
            segment.setEnabled(enabled);
        }
    }
}
