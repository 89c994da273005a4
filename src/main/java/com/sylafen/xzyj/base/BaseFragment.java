/*
 * Base fragment for MVP pages that ties a layout, view binding and an injected presenter to the
 * fragment lifecycle. On attach it keeps the host as activity and context. onCreateView inflates
 * getLayoutId. onViewCreated then injects and attaches the presenter, binds views and calls
 * initEventAndData. Loading calls reach the host only when it is a SimpleActivity; the binding is
 * released in onDestroyView and the presenter detached in onDestroy.
 */
package com.sylafen.xzyj.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.di.component.DaggerFragmentComponent;
import com.sylafen.xzyj.di.component.FragmentComponent;
import com.sylafen.xzyj.di.module.FragmentModule;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Fragment 基类：布局、绑定控件、注入 Presenter 并与页面绑定
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;
    /**
     * Root view inflated in onCreateView; the field keeps its reference after onDestroyView.
     */
    protected View mView;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context throws
        // ClassCastException here.
        mActivity = (Activity) context;
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection and attachment come first, so subclass setup in initEventAndData can already
        // use mPresenter.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Binding precedes initEventAndData, so bound views are ready when subclass setup runs.
        mUnBinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    /**
     * Each call builds a new component tied to the app-wide component.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    /** 返回键：返回 true 表示已处理 */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String msg) {
        // Does nothing when the host is not a SimpleActivity.
        if (mActivity instanceof SimpleActivity) {
            ((SimpleActivity) mActivity).showLoading(msg);
        }
    }

    public void dismissLoading() {
        if (mActivity instanceof SimpleActivity) {
            ((SimpleActivity) mActivity).dismissLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound view references while the fragment instance itself can
        // outlive its view.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        // Detaching drops the view reference and clears the presenter's subscriptions.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void stateMain() {
        dismissLoading();
    }

    @Override
    public void stateLoading() {
        // 普通页面不为加载弹框，由页面自己决定
    }

    @Override
    public void stateError() {
        dismissLoading();
    }

    @Override
    public void stateEmpty() {
        dismissLoading();
    }

    @Override
    public void useNightMode(boolean isNight) {
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData();
}
