/*
 * Receives a long press on a tree node, with the pressed view, node and position.
 */
package com.sylafen.xzyj.widget.treelist;

import android.view.View;

public interface OnTreeNodeLongClickListener {
    void onLongClick(View view, Node node, int position);
}
