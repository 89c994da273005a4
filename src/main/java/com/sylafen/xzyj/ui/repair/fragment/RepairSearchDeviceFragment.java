/*
 * Lets the user find a device by name while reporting a fault, and keeps a list of past search
 * words. Tapping search, or pressing the keyboard's search or Enter key, records the word and asks
 * the presenter to search. The presenter answers through showSearchDevices or onError, and both
 * end the loading shown in search(). The history list arrives through showSearchRecord, which is
 * first requested in initEventAndData. Picking a device hands its name and uuid to
 * SelectAbnormalDeviceActivity.
 */
package com.sylafen.xzyj.ui.repair.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.repair.RepairSearchDeviceContract;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairDevicesBean;
import com.sylafen.xzyj.mvp.model.db.RepairDeviceHistorySearch;
import com.sylafen.xzyj.mvp.presenter.repair.RepairSearchDevicePresenter;
import com.sylafen.xzyj.ui.repair.activity.SelectAbnormalDeviceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障申报选设备：按名称搜索设备（带搜索历史），点设备返回申报页
 */
public class RepairSearchDeviceFragment extends BaseFragment<RepairSearchDevicePresenter> implements RepairSearchDeviceContract.View {

    @BindView(R.id.et_repair_search)
    EditText etSearch;
    @BindView(R.id.ll_repair_history)
    LinearLayout llHistory;
    @BindView(R.id.lv_repair_history)
    ListView lvHistory;
    @BindView(R.id.lv_repair_devices)
    ListView lvDevices;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_search_device;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Only the key-up of Enter counts, so one press searches once; the key-down is left
        // unconsumed.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                search();
                return true;
            }
            return false;
        });
        mPresenter.getHistorySearchList();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        ((SelectAbnormalDeviceActivity) mActivity).changeFragment(1);
    }

    @OnClick(R.id.tv_repair_search)
    public void search() {
        // Leading and trailing spaces are dropped, so a keyword of only spaces counts as empty and
        // nothing is recorded or sent.
        String keyWord = etSearch.getText().toString().trim();
        if (keyWord.isEmpty()) {
            ToastUtils.showShort("请输入设备名称");
            return;
        }
        // The word goes into history before the search runs, so it is kept even when the search
        // later fails.
        mPresenter.recordHistorySearch(keyWord);
        showLoading("");
        mPresenter.searchDeviceByName(keyWord);
    }

    @OnClick(R.id.tv_repair_history_clear)
    public void clearHistory() {
        mPresenter.deletRepairDeviceHistory(Constants.NEW_UID);
    }

    @Override
    public void showSearchRecord(List<RepairDeviceHistorySearch> repairs) {
        // A null result is treated as no history, which leaves the list empty.
        final List<RepairDeviceHistorySearch> list = repairs == null ? new ArrayList<>() : repairs;
        List<String> words = new ArrayList<>();
        for (RepairDeviceHistorySearch h : list) {
            words.add(h.getKeyWord());
        }
        lvHistory.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, words));
        //点历史再搜一次，长按删除
        lvHistory.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping refills the box and reruns search(), which records the word again.
            etSearch.setText(list.get(position).getKeyWord());
            search();
        });
        lvHistory.setOnItemLongClickListener((parent, view, position, id) -> {
            mPresenter.deleteHistorySearch(list.get(position));
            return true;
        });
    }

    @Override
    public void showSearchDevices(RepairDevicesBean result) {
        dismissLoading();
        // Entries with a null or empty uuid are dropped. The click handler indexes this filtered
        // list, so names and devices stay aligned by position.
        final List<RepairDevicesBean.AreaNodeBean> devices = new ArrayList<>();
        if (result != null && result.getAreaNode() != null) {
            for (RepairDevicesBean.AreaNodeBean bean : result.getAreaNode()) {
                if (bean.getUuid() != null && !bean.getUuid().isEmpty()) {
                    devices.add(bean);
                }
            }
        }
        // An empty result still replaces the history with an empty device list after the toast.
        if (devices.isEmpty()) {
            ToastUtils.showShort("没有找到设备");
        }
        List<String> names = new ArrayList<>();
        for (RepairDevicesBean.AreaNodeBean bean : devices) {
            names.add(bean.getName());
        }
        // The history panel is hidden here, and nothing in this class shows it again.
        llHistory.setVisibility(View.GONE);
        lvDevices.setVisibility(View.VISIBLE);
        lvDevices.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
        lvDevices.setOnItemClickListener((parent, view, position, id) ->
                ((SelectAbnormalDeviceActivity) mActivity).goBackWithData(devices.get(position).getName(), devices.get(position).getUuid()));
    }

    @Override
    public void onError(String errorMsg) {
        dismissLoading();
        ToastUtils.showShort(errorMsg);
    }
}
