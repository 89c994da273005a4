/*
 * Sets grid item spacing for a RecyclerView laid out by the given GridLayoutManager. Every item
 * after the first row gets a 5dp top gap. Left and right insets are picked per column so the edge
 * columns sit flush with the RecyclerView's sides, while each inner gap is split between the two
 * neighbouring items. Only span counts 2 to 5 get horizontal insets; any other count leaves left
 * and right as they came in.
 */
package com.sylafen.xzyj.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.util.SystemUtil;

public class TableImageItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    /**
     * Read on every offset pass, so a span count changed on the layout manager takes effect at the
     * next layout.
     */
    private GridLayoutManager gridLayoutManager;

    public TableImageItemDecoration(Context mContext, GridLayoutManager gridLayoutManager) {
        this.mContext = mContext;
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = gridLayoutManager.getSpanCount();//每行展示的总数
        int currentPosition = parent.getChildAdapterPosition(view);//当前item的位置
        // The column index assumes one span per item and full rows: in a 3-column grid, position 7
        // gives 7 % 3 = 1, the middle column. NO_POSITION (-1) gives -1, which matches no case and
        // gets no top gap.
        int currentSpan = currentPosition % spanCount;//当前item的列位置
        // Positions 0 to spanCount-1 form the first row, so the grid starts flush with the top.
        if (currentPosition >= spanCount) {
            //从第二行开始加间距
            outRect.top = SystemUtil.dp2px(mContext, 5);
        }
        switch (spanCount) {
            case 2:
                // Two columns: each item gives up 2.5dp on its inner side, so the gap is 5dp and
                // both cells shrink equally.
                int ten = SystemUtil.dp2px(mContext, 2.5f);
                switch (currentSpan) {
                    case 0:
                        outRect.left = 0;
                        outRect.right = ten;
                        break;
                    case 1:
                        outRect.left = ten;
                        outRect.right = 0;
                        break;
                }
                break;

            // Three columns: each cell loses 3.5dp in total (0+3.5, 1.5+2, 3.5+0), so the cells
            // stay equal in width; the gaps come to 3.5+1.5 = 5dp and 2+3.5 = 5.5dp.
            case 3:
                switch (currentSpan) {
                    case 0:
                        outRect.left = 0;
                        outRect.right = SystemUtil.dp2px(mContext, 3.5f);
                        break;
                    case 1:
                        outRect.left = SystemUtil.dp2px(mContext, 1.5f);
                        outRect.right = SystemUtil.dp2px(mContext, 2f);
                        break;
                    case 2:
                        outRect.left = SystemUtil.dp2px(mContext, 3.5f);
                        outRect.right = 0;
                        break;
                }
                break;

            // Four columns: every gap is 2+2 = 4dp, with the outer columns losing 2dp and the
            // inner ones 4dp.
            case 4:
                int eight = SystemUtil.dp2px(mContext, 2f);
                switch (currentSpan) {
                    case 0:
                        outRect.left = 0;
                        outRect.right = SystemUtil.dp2px(mContext, 2f);
                        break;
                    case 1:
                        outRect.left = SystemUtil.dp2px(mContext, 2f);
                        outRect.right = eight;
                        break;
                    case 2:
                        outRect.left = eight;
                        outRect.right = SystemUtil.dp2px(mContext, 2f);
                        break;
                    case 3:
                        outRect.left = SystemUtil.dp2px(mContext, 2f);
                        outRect.right = 0;
                        break;
                }
                break;

            // Five columns: the insets step by 1dp across the row, so each cell loses 4dp and each
            // gap is 5dp; for example, column 1's right 3dp plus column 2's left 2dp.
            case 5:
                switch (currentSpan) {
                    case 0:
                        outRect.left = 0;
                        outRect.right = SystemUtil.dp2px(mContext, 4f);
                        break;
                    case 1:
                        outRect.left = SystemUtil.dp2px(mContext, 1f);
                        outRect.right = SystemUtil.dp2px(mContext, 3f);
                        break;
                    case 2:
                        outRect.left = SystemUtil.dp2px(mContext, 2f);
                        outRect.right = SystemUtil.dp2px(mContext, 2f);
                        break;
                    case 3:
                        outRect.left = SystemUtil.dp2px(mContext, 3f);
                        outRect.right = SystemUtil.dp2px(mContext, 1f);
                        break;
                    case 4:
                        outRect.left = SystemUtil.dp2px(mContext, 4f);
                        outRect.right = 0;
                        break;
                }
                break;

        }

    }
}
