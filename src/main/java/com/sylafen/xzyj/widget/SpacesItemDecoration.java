/*
 * Gives each RecyclerView item a left, right and bottom gap of the given size, plus a top gap only
 * at adapter position 0, so the gaps between items are not doubled.
 */
package com.sylafen.xzyj.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项四周留间距（第一项上方也留）
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        } else {
            // The other items rely on the previous item's bottom gap.
            outRect.top = 0;
        }
    }
}
