/*
 * Base Flowable subscriber that gives every subclass the same error handling: onError asks the
 * attached BaseView to switch to its error state, unless the view is null or error display was
 * turned off, and onComplete does nothing. Subclasses supply onNext and override onError for
 * special cases.
 */
package com.sylafen.xzyj.widget;

import com.sylafen.xzyj.base.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * @description:
 * 将通用相同的错误处理交给自己
 * 如果特殊的单独重写onError
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private BaseView mView;
    /**
     * Starts true; only the two constructors that take a flag can turn the error state off.
     */
    private boolean isShowErrorState = true;
    private String mErrorMsg;

    protected CommonSubscriber(BaseView view, String errorMsg) {
        mView = view;
        mErrorMsg = errorMsg;
    }

    protected CommonSubscriber(BaseView view, String errorMsg, boolean isShowErrorState) {
        mView = view;
        mErrorMsg = errorMsg;
        this.isShowErrorState = isShowErrorState;
    }


    protected CommonSubscriber(BaseView view) {
        mView = view;
    }

    protected CommonSubscriber(BaseView view, boolean isShowErrorState) {
        mView = view;
        this.isShowErrorState = isShowErrorState;
    }


    @Override
    public void onError(Throwable e) {
        if (mView == null) {
            return;
        }
        if (isShowErrorState) {
            mView.stateError();
        }
    }

    @Override
    public void onComplete() {
    }
}
