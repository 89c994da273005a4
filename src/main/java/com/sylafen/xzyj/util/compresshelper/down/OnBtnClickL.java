package com.sylafen.xzyj.util.compresshelper.down;

/**
 * describe 点击事件回调接口
 */
public interface OnBtnClickL {
    /**
     * 按钮被点击的回调接口
     */
    void onBtnClick();
}
