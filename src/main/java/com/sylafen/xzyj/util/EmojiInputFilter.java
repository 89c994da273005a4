/*
 * Strips emoji from text typed or pasted into an edit box and shows a toast when it does; one
 * shared instance serves every box. filter walks the inserted text by code point and asks isEmoji,
 * which checks two wide ranges and then the BMP_EMOJI pair table. containsEmoji uses the same walk
 * to give a yes-or-no answer.
 */
package com.sylafen.xzyj.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框过滤表情符号
 */
public class EmojiInputFilter implements InputFilter {

    private static final EmojiInputFilter INSTANCE = new EmojiInputFilter();

    public static EmojiInputFilter getInstance() {
        return INSTANCE;
    }

    private EmojiInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The builder is created only at the first emoji, seeded with the clean text before it;
        // for the input a, an emoji, b it ends as "ab". When no emoji appears, it stays null and
        // the input is accepted unchanged.
        StringBuilder sb = null;
        int i = start;
        while (i < end) {
            // Stepping by code point keeps a surrogate pair together, so a two-char emoji is
            // tested and skipped as one unit.
            int codePoint = Character.codePointAt(source, i);
            int len = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (sb == null) {
                    sb = new StringBuilder(source.subSequence(start, i));
                }
            } else if (sb != null) {
                sb.appendCodePoint(codePoint);
            }
            i += len;
        }
        if (sb == null) {
            return null;   // 没有表情，原样输入
        }
        ToastUtils.show("不支持输入表情");
        return sb.toString();
    }

    /** 基本平面里默认显示为表情的字符（区间，两两一组） */
    private static final int[] BMP_EMOJI = {
            0x231A, 0x231B, 0x23E9, 0x23EC, 0x23F0, 0x23F0, 0x23F3, 0x23F3, 0x25FD, 0x25FE,
            0x2614, 0x2615, 0x2648, 0x2653, 0x267F, 0x267F, 0x2693, 0x2693, 0x26A1, 0x26A1,
            0x26AA, 0x26AB, 0x26BD, 0x26BE, 0x26C4, 0x26C5, 0x26CE, 0x26CE, 0x26D4, 0x26D4,
            0x26EA, 0x26EA, 0x26F2, 0x26F3, 0x26F5, 0x26F5, 0x26FA, 0x26FA, 0x26FD, 0x26FD,
            0x2705, 0x2705, 0x270A, 0x270B, 0x2728, 0x2728, 0x274C, 0x274C, 0x274E, 0x274E,
            0x2753, 0x2755, 0x2757, 0x2757, 0x2795, 0x2797, 0x27B0, 0x27B0, 0x27BF, 0x27BF,
            0x2B1B, 0x2B1C, 0x2B50, 0x2B50, 0x2B55, 0x2B55,
            0x200D, 0x200D, 0x20E3, 0x20E3, 0xFE0F, 0xFE0F   // 连接符、键帽、表情样式选择符
    };

    /** 是否是表情符号 */
    public static boolean isEmoji(int codePoint) {
        if ((codePoint >= 0x1F000 && codePoint <= 0x1FAFF)       // 表情、交通、符号、国旗等
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F)) { // 标签字符
            return true;
        }
        // The table is read as inclusive low and high pairs, so its length must stay even.
        for (int i = 0; i < BMP_EMOJI.length; i += 2) {
            if (codePoint >= BMP_EMOJI[i] && codePoint <= BMP_EMOJI[i + 1]) {
                return true;
            }
        }
        return false;
    }

    /** 文本中是否含有表情符号 */
    public static boolean containsEmoji(CharSequence text) {
        if (text == null) {
            return false;
        }
        int i = 0;
        while (i < text.length()) {
            int codePoint = Character.codePointAt(text, i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }
}
