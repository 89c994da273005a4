/*
 * A ViewPager page transformer that shrinks and fades pages as they move away from the centre.
 * Pages fully off screen become invisible.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 翻页时两侧页缩小、变淡
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Off-screen pages only get alpha 0, and their scale and translation keep the last values
        // set.
        if (position < -1 || position > 1) {
            //屏幕外
            view.setAlpha(0f);
        } else {
            // The scale is floored at 0.85. At position 0.1 the scale is 0.9 and the alpha is 0.5
            // + (0.05 / 0.15) × 0.5 ≈ 0.67. At position 0.5 or beyond, the scale is 0.85 and the
            // alpha is 0.5.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // The shift pulls a shrunken page back toward the centre, so a left page moves right
            // and a right page moves left.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
