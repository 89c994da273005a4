/*
 * Base activity that fixes the setup order: onCreate sets the layout from getLayout, binds views
 * with ButterKnife, stores the activity as mContext, then calls onViewCreated and
 * initEventAndData. It also keeps one lazily built loading dialog, shown and hidden through
 * showLoading and dismissLoading. switchFragment tracks a current fragment and swaps fragments in
 * a container by hiding and showing them. onDestroy dismisses the dialog before unbinding the
 * views.
 */
package com.sylafen.xzyj.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.main.dialog.NvToHLoading;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 无 MVP 的 Activity 基类：布局、绑定控件、加载框、切换 Fragment
 */
public abstract class SimpleActivity extends AppCompatActivity {

    /**
     * Refers to this activity itself, and is only set in onCreate after the views are bound.
     */
    protected Activity mContext;
    private Unbinder mUnBinder;
    private NvToHLoading mLoading;
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding has to follow setContentView, because the views being bound only exist once the
        // layout is inflated.
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        // Subclasses see bound views in both hooks, and onViewCreated always runs before
        // initEventAndData.
        onViewCreated();
        initEventAndData();
    }

    protected void onViewCreated() {
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** 返回键：默认关闭页面 */
    public void onBackPressedSupport() {
        finish();
    }

    public void showLoading(String msg) {
        // The dialog is built once and then reused, so the message is taken only from the first
        // call; later messages are not applied.
        if (mLoading == null) {
            mLoading = new NvToHLoading(this, R.style.dialog, msg);
        }
        // The isFinishing check avoids showing a dialog over an activity that is already closing,
        // and the isShowing check avoids a second show.
        if (!mLoading.isShowing() && !isFinishing()) {
            mLoading.show();
        }
    }

    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /** 在 containerId 中显示 fragment，已加过的只显示不重建 */
    public void switchFragment(Fragment fragment, int containerId) {
        // Passing the fragment that is already current does nothing, so no empty transaction is
        // committed.
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            // The previous fragment is hidden, not removed, so its state and views survive for a
            // later switch back.
            transaction.hide(mCurrentFragment);
        }
        // A fragment already added is only shown, which keeps it from being added to the container
        // twice.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        // This commit is also allowed after the activity's state has been saved; the change may
        // then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        mCurrentFragment = fragment;
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the activity goes away, so no dialog remains attached to a
        // destroyed window.
        dismissLoading();
        super.onDestroy();
        // Views are unbound after super.onDestroy, so they stay usable while the superclass tears
        // down.
        mUnBinder.unbind();
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
