/*
 * Receives a click on a video tree node together with its position.
 */
package com.sylafen.xzyj.widget.treelist.video;

public interface OnVideoTreeNodeClickListener {
    void onClick(VideoNode node, int position);
}
