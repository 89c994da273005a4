/*
 * Sets up text layout at construction for even edges: simple line breaking without hyphenation
 * from API 23, then a justification mode chosen by API level.
 */
package com.sylafen.xzyj.widget;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 排版整齐的 TextView：两端对齐、按字符断行（中英文混排时右边不参差），链接等 span 照常可点
 */
public class TypesetTextView extends AppCompatTextView {

    public TypesetTextView(Context context) {
        this(context, null);
    }

    public TypesetTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TypesetTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Simple breaking fills each line as far as it can instead of balancing line lengths.
            setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            //中文按字间距两端对齐
            setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_CHARACTER);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below that level only inter-word justification is used, which is available from API
            // 26; earlier levels stay unjustified.
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
