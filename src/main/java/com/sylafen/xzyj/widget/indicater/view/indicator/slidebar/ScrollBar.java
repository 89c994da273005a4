/*
 * A sliding indicator bar that supplies its view and placement, sizes itself from the tab size,
 * and follows page scroll progress.
 */
package com.sylafen.xzyj.widget.indicater.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {
    enum Gravity {
        TOP, TOP_FLOAT, BOTTOM, BOTTOM_FLOAT, CENTENT, CENTENT_BACKGROUND
    }

    View getSlideView();

    Gravity getGravity();

    int getWidth(int tabWidth);

    int getHeight(int tabHeight);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

}
