/*
 * Base activity for MVP pages: after the view is created, a subclass injects its presenter through
 * the activity component, the presenter is attached, and it is detached before the activity is
 * destroyed. Request states map to the loading dialog of the parent activity class, with a short
 * toast on error.
 */
package com.sylafen.xzyj.base;

import android.widget.Toast;

import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.di.component.ActivityComponent;
import com.sylafen.xzyj.di.component.DaggerActivityComponent;
import com.sylafen.xzyj.di.module.ActivityModule;

import javax.inject.Inject;

/**
 * MVP Activity 基类：注入 Presenter 并与页面绑定
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * Each call builds a new component tied to the app-wide component.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // initInject must set mPresenter before the null check below; a subclass that injects
        // nothing leaves it null and no presenter is attached.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching drops the presenter's view reference and clears its subscriptions before the
        // activity goes away.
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
        showLoading("");
    }

    @Override
    public void stateError() {
        dismissLoading();
        Toast.makeText(this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void stateEmpty() {
        dismissLoading();
    }

    @Override
    public void useNightMode(boolean isNight) {
    }

    protected abstract void initInject();
}
