/*
 * Fragment base that makes request states visible: loading shows the host's loading dialog, and an
 * error shows a toast after the base class hides the dialog.
 */
package com.sylafen.xzyj.base;

import android.widget.Toast;

/**
 * 请求状态要让用户看到的 Fragment：加载中显示加载框，出错时提示
 */
public abstract class RootFragment<T extends BasePresenter> extends BaseFragment<T> {

    /** 页面打开时为正常状态 */
    @Override
    protected void initEventAndData() {
        // Subclasses that override initEventAndData replace this call unless they call super.
        stateMain();
    }

    @Override
    public void stateLoading() {
        showLoading("");
    }

    @Override
    public void stateError() {
        super.stateError();
        // mContext is set in onAttach, so no toast appears before the fragment is attached.
        if (mContext != null) {
            Toast.makeText(mContext, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
}
