/*
 * Shows the alarm settings for one device type in a pull-to-refresh list, and lets the user save
 * edits or clear one device's alarm data. Settings are requested from the presenter using the type
 * code from the intent. Each result arrives in setAbnormalSettingListData, which rebuilds the
 * adapter. The save button uploads only new or changed rows as JSON. A confirmed clear sends the
 * device id instead. Button-driven requests open the loading indicator, every presenter callback
 * dismisses it, and a successful save triggers a fresh load.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.AbnormalSettingContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.AbnormalSettingBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.AbnormalSettingUpdataBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.NotifyMessageBean;
import com.sylafen.xzyj.mvp.presenter.equipment.AbnormalSettingPresenter;
import com.sylafen.xzyj.ui.equipment.adapter.AbnormalSettingAdapter;
import com.sylafen.xzyj.ui.equipment.adapter.Product;
import com.sylafen.xzyj.ui.main.dialog.CommonWarningDialog;
import com.sylafen.xzyj.util.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the presenter's results through the contract's View callbacks, and each of them
 * dismisses the loading indicator.
 */
public class AbnormalSettingActivity extends BaseActivity<AbnormalSettingPresenter> implements AbnormalSettingContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.info_title_name)
    TextView info_title_name;
    @BindView(R.id.info_title_right)
    TextView info_title_right;
    @BindView(R.id.refresh)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.sr_view)
    ViewGroup ll_empty;
    private List<NotifyMessageBean.ListBean> messageDatas;
    private AbnormalSettingAdapter abnormalSettingAdapter;
    private List<Product.Classify> classifies = new ArrayList<>();
    /**
     * deviceId keys only the clear request, while typeCode keys both loading and saving. Both come
     * from the launching intent and are null when their extra is absent.
     */
    private String deviceId, typeCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_abnormal_setting;
    }

    @Override
    protected void initEventAndData() {
        String title = getIntent().getStringExtra("key_title");
        deviceId = getIntent().getStringExtra(Constants.DEVICEID);
        typeCode = getIntent().getStringExtra(Constants.DEVICE_TYPE_CODE);
        info_title_name.setText(title);
        info_title_name.setText(title);
        // The indicator stays up until setAbnormalSettingListData or onError dismisses it.
        showLoading("加载中...");
        mPresenter.getAbnormalSettingListData(typeCode);
        initView();
    }

    private void initData() {


    }


    private void initView() {
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull re-requests the same type code. The reply comes back through
                // setAbnormalSettingListData, which also ends the refresh animation.
                mPresenter.getAbnormalSettingListData(typeCode);
            }

            @Override
            public void loadMore() {
            }
        });

        // Settings arrive as one whole list, so paging is turned off and loadMore does nothing.
        refreshLayout.setCanLoadMore(false);

    }

    @OnClick({R.id.iv_back, R.id.info_title_right, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.info_title_right:
                // Saving needs a loaded, non-empty list; otherwise the click has no effect.
                if (abnormalSettingAdapter != null && abnormalSettingAdapter.getData() != null && abnormalSettingAdapter.getData().size() > 0) {
                    List<AbnormalSettingUpdataBean> list = new ArrayList<>();
                    for (AbnormalSettingBean bean : abnormalSettingAdapter.getData()) {
                        // A row is uploaded if its setId is empty or it is flagged as changed. For
                        // rows with setIds "", "a" (unchanged) and "b" (changed), the first and
                        // third are sent.
                        if (TextUtils.isEmpty(bean.getSetId()) || bean.isChange()) {
                            list.add(new AbnormalSettingUpdataBean(bean.getSetId(), bean.getAbnormalId(), bean.getWarnLevel(), bean.getWarnStatus()));
                        }
                    }
                    // If no row qualifies, Gson still produces the empty array "[]" and the
                    // request is sent anyway.
                    String json = new Gson().toJson(list);
                    showLoading("");
                    mPresenter.updataAbnormalSettingData(typeCode, json);

                }
                break;
            case R.id.tv_clear:
                // Clearing is keyed by device id, so without one the click is ignored and no
                // dialog opens.
                if (TextUtils.isEmpty(deviceId)) {
                    return;
                }
                CommonWarningDialog warningDialog = new CommonWarningDialog(this, "您确定清除当前设备所有告警数据？", "");
                warningDialog.setOnButtonClickListener(new CommonWarningDialog.OnButtonClickListener() {
                    @Override
                    public void onOkClick() {
                        warningDialog.dismiss();
                        showLoading("");
                        // The clear runs only from the dialog's OK callback, after the dialog is
                        // dismissed and the indicator shown.
                        mPresenter.clearAbnormalSettingData(deviceId);
                    }
                });
                warningDialog.show();
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }


    @Override
    public void setAbnormalSettingListData(List<AbnormalSettingBean> listData) {
        dismissLoading();
        refreshLayout.finishRefresh();
        // Only a null list shows the empty view. An empty but non-null list still shows the
        // recycler, with no rows.
        if (listData == null) {
            ll_empty.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // A new adapter is built on every load, so unsaved edits held by the previous adapter
            // are dropped whenever the list reloads.
            abnormalSettingAdapter = new AbnormalSettingAdapter(listData);
            recycler.setAdapter(abnormalSettingAdapter);

        }
    }

    @Override
    public void clearAbnormalSettingData(boolean succ, String msg) {
        // The message is shown whether or not clearing succeeded, and the settings list is not
        // reloaded.
        dismissLoading();
        ToastUtils.show(msg);
    }


    @Override
    public void upData(boolean succ, String msg) {
        dismissLoading();
        ToastUtils.show(msg);
        // Only a successful save reloads the list, so the rows shown reflect what was stored; on
        // failure the user's edits stay in the adapter.
        if (succ) {
            refreshLayout.autoRefresh();
            mPresenter.getAbnormalSettingListData(typeCode);
        }
    }

    @Override
    public void onError(String msg) {
        // Stops every progress display a request may have started, but the message itself is not
        // shown.
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

}
