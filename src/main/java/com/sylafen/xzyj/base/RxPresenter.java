/*
 * Base presenter that holds the attached view and collects subscriptions into one
 * CompositeDisposable, created on the first addSubscribe. detachView drops the view and disposes
 * the collected subscriptions, so their results stop arriving once the page is gone.
 */
package com.sylafen.xzyj.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类：持有 View，页面销毁时取消所有订阅
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected CompositeDisposable mCompositeDisposable;

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            // clear disposes the current subscriptions but keeps the container usable, so the
            // presenter can subscribe again after reattaching.
            mCompositeDisposable.clear();
        }
    }

    protected void addSubscribe(Disposable subscription) {
        // Created lazily, so a presenter that never subscribes holds no container and unSubscribe
        // skips it.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }
}
