/*
 * Shows the system's users in a RecyclerView and opens a management screen or the phone dialer
 * when parts of a row are tapped. initEventAndData asks the presenter whether the user may edit
 * others and sets the layout manager, and every onResume asks for the list again.
 * getUserListResult builds or refreshes the adapter, dropping the first entry whose user name is
 * "admin", and posts RxBus events, one of them carrying the number of users shown. The flag stored
 * by checkPermission decides whether a row tap opens UserManagementActivity; most other contract
 * callbacks do nothing here.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.UserContract;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UserBean;
import com.sylafen.xzyj.mvp.model.bean.UserCountBean;
import com.sylafen.xzyj.mvp.model.bean.UserOnlineCountBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.presenter.main.UserPresenter;
import com.sylafen.xzyj.ui.main.activity.UserManagementActivity;
import com.sylafen.xzyj.ui.main.adapter.UserListAdapter;

import java.util.ArrayList;

public class UserListFragment extends BaseFragment<UserPresenter> implements UserContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Backs the adapter and is indexed by adapter position in onItemChildClick; each result
     * replaces it with the presenter's list.
     */
    ArrayList<UserBean> datas = new ArrayList<>();
    UserListAdapter adapter;
    /**
     * Stays false until the presenter answers through checkPermission, so taps made before then
     * are refused.
     */
    private boolean permission = false;

    @Override
    protected void initInject() {
        // Injection supplies mPresenter, which initEventAndData and onResume use.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_userlist;
    }

    @Override
    protected void initEventAndData() {

        mPresenter.checkPermission();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void checkPermission(boolean isPermission) {
        permission = isPermission;
    }

    @Override
    public void getUserListResult(ArrayList<UserBean> list) {
        // Posted for every result, empty ones included, before anything else is done with the
        // list.
        RxBus.getDefault().post(new CommonEvent(104));
        datas.clear();
        // From here datas is the presenter's own list, so the admin removal below changes that
        // list.
        datas = list;
        // An empty first result builds no adapter and returns before the count event at the end is
        // posted.
        if (datas.size() <= 0 && adapter == null) return;
        if (adapter == null) {
            // Hide the admin account from the list
            for (int i = 0; i < datas.size(); i++) {
                String userName = datas.get(i).getUserName();
                if ("admin".equals(userName)) {
                    UserBean removeUserBean = datas.get(i);
                    datas.remove(removeUserBean);
                    // Only the first "admin" entry is removed; the loop stops right after the
                    // removal.
                    break;
                }
            }
            adapter = new UserListAdapter(datas, getActivity());
            adapter.setOnItemChildClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            for (int i = 0; i < datas.size(); i++) {
                String userName = datas.get(i).getUserName();
                if ("admin".equals(userName)) {
                    UserBean removeUserBean = datas.get(i);
                    datas.remove(removeUserBean);
                    break;
                }
            }
            // Later results reuse the existing adapter, so the child-click listener set above
            // stays attached.
            adapter.setNewData(datas);
            adapter.notifyDataSetChanged();
        }
        // Carries the visible count, e.g. five users including one admin gives 4.
        RxBus.getDefault().post(new CommonEvent(100, datas.size()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also refreshes the list when the user comes back from the management
        // screen.
        mPresenter.getUserList();
    }

    @Override
    public void requestError(String msg) {
        dismissLoading();
        ToastUtils.showShort(msg);
    }

    /**
     * These contract callbacks have no work to do on this screen.
     */
    @Override
    public void deleteResultSucc() {

    }

    @Override
    public void resetPwdResultSucc() {
    }

    @Override
    public void updateInfoResultSucc() {

    }

    @Override
    public void addUserResultSucc() {

    }

    @Override
    public void getUserOnlineCountSucc(ArrayList<UserOnlineCountBean> bean) {
    }

    @Override
    public void setUserCountText(int count) {
    }

    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void getSystemUserCountSucc(UserCountBean bean) {
    }

    @Override
    public void checkMobileResult(ResultBean resultBean) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.tv_unit:
            case R.id.tv_name:
            case R.id.tv_type:
            case R.id.rl_user_info:
                // Without the permission flag a toast says there is no operation right and to
                // contact the administrator.
                if (!permission) {
                    ToastUtils.showShort("无操作权限，请联系管理员!");
                    return;
                }
                Intent intent = new Intent(getActivity(), UserManagementActivity.class);
                // The tapped UserBean goes as the "userInfo" extra, and request code 1000 marks
                // the result.
                intent.putExtra("userInfo", datas.get(position));
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_phone:
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; any failure
                    // becomes a toast asking to check the SIM card.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + datas.get(position).getMobile()));
                    startActivity(dialIntent);
                } catch (Exception e) {
                    ToastUtils.showShort("拨点电话出错，请检查SIM卡状态");
                }
                break;
        }
    }

    @Override
    public void gotoCallPhone(boolean ishasPermission, String phoneNum) {
        // Dials only when the caller reports dialing permission; otherwise a toast says the call
        // cannot be made.
        if (ishasPermission) {
            try {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                startActivity(dialIntent);
            } catch (Exception e) {
                ToastUtils.showShort("拨点电话出错，请检查SIM卡状态");
            }
        } else {
            ToastUtils.showShort("无拨号权限，不能呼叫！");
        }
    }
}
