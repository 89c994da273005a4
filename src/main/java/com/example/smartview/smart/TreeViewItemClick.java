/*
 * Callback interface that receives the clicked view of a list item.
 */
package com.example.smartview.smart;

import android.view.View;

/**
 * 列表项点击
 */
public interface TreeViewItemClick {
    void onItemClick(View v);
}
