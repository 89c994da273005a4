/*
 * Holds one inflated row view and binds data of type T to it.
 */
package com.sylafen.xzyj.base;

import android.view.View;

public abstract class BasicHolder<T> {

    /**
     * initHolderView runs while fields initialize, before any subclass constructor body, so
     * subclass fields are still unset there.
     */
    public View holderView = initHolderView();

    public BasicHolder(){
        // Storing the holder as the view's tag lets code get the holder back from the view.
        holderView.setTag(this);
    }
    /**
     *初始化 布局
     */
    public abstract View initHolderView();
    /**
     *绑定数据
     */
    public abstract void bindData(T data);

    public View getHolderView() {
        return holderView;
    }

}
