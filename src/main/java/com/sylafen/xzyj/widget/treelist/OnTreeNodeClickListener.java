/*
 * Receives a tree node's click and three further named clicks, each with the node and its
 * position.
 */
package com.sylafen.xzyj.widget.treelist;

public interface OnTreeNodeClickListener {
    void onClick(Node node, int position);
    void onRebootClick(Node node, int position);
    void onSettingClick(Node node, int position);
    void onAddClick(Node node, int position);
}
