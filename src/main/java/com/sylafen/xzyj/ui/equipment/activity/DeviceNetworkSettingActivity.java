/*
 * Lists a device's network ports and the devices attached to each as a tree, and sends port switch
 * commands. A refresh runs on every onResume and on pull-to-refresh. Each refresh empties the
 * adapter and asks the presenter for the device's network info. displayDeviceNetworkData flattens
 * the reply into Node records linked by parent id and hands them to the adapter. Lock and control
 * clicks send a switch command through the presenter, whose outcome is shown by showCMDHintDialog,
 * and a port name click opens the VLAN page for that port.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.DeviceNetworkSettingContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceNetworkWanBean;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceNetworkSettingPresenter;
import com.sylafen.xzyj.ui.equipment.adapter.DeviceNetworkSettingAdapter;
import com.sylafen.xzyj.ui.equipment.dialog.InstructionsSuccDialog;
import com.sylafen.xzyj.widget.treelist.Node;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备网口及网口下设备列表：下发网口开关指令，进入VLAN设置
 */

public class DeviceNetworkSettingActivity extends BaseActivity<DeviceNetworkSettingPresenter> implements DeviceNetworkSettingContract.View {
    @BindView(R.id.rv_device_network)
    RecyclerView rv_network;
    @BindView(R.id.prl_device_network_refresh)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Both values come from the launching intent; deviceType only chooses the root node's icon.
     */
    private String deviceId;
    private String deviceType;
    private DeviceNetworkSettingAdapter mAdapter;
    private InstructionsSuccDialog instructionsSuccDialog;
    @Override
    protected int getLayout() {
        return R.layout.activity_device_network_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Loading is shown here and again by the refresh in onResume, which makes the first actual
        // request.
        showLoading("");
        deviceId = getIntent().getStringExtra("deviceId");
        deviceType = getIntent().getStringExtra("deviceType");
        rv_network.setLayoutManager(new LinearLayoutManager(mContext));
        // Only pull-down refresh is used; load more is disabled and its callback is empty.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                gotoRefresh();
            }

            @Override
            public void loadMore() {

            }
        });
    }
    private void gotoRefresh() {
        showLoading("");
        // The adapter is null until the first reply arrives. Otherwise its old rows are removed
        // before displayDeviceNetworkData adds the list built from the reply.
        if(mAdapter!=null){
            mAdapter.clearAllData();
        }
        mPresenter.getDeviceNetworkInfo(deviceId);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the port states after returning from the VLAN page.
        gotoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        finish();
    }

    @Override
    public void displayDeviceNetworkData(DeviceNetworkWanBean networkWanBean) {
        dismissLoading();
        pullToRefreshLayout.finishRefresh();
        // A null reply still stops the loading and refresh indicators, then shows a toast and
        // leaves the list as gotoRefresh left it.
        if(networkWanBean==null){
            ToastUtils.showShort("数据加载失败");
            return;
        }
        List<Node> deviceList = new ArrayList<>();
        handlerNodeData(networkWanBean, deviceList);
        // The adapter and its click listener are created once; later replies reuse them.
        if(mAdapter==null){
            mAdapter = new DeviceNetworkSettingAdapter(rv_network, mContext, deviceList, 2);
            rv_network.setAdapter(mAdapter);
            mAdapter.setOnTreeNodeClickListener(new DeviceNetworkSettingAdapter.OnDeviceNodeClickListener() {
                @Override
                public void onPowerLockClick(int networkPort, int lockStatus) {
                    showLoading("");
                    // Both power clicks call the same presenter method with the port number as a
                    // string; the last argument is 1 for the lock click and 2 for the control
                    // click.
                    mPresenter.setDeviceSwitchStatus(deviceId, networkPort + "", String.valueOf(lockStatus) , 1);
                }

                @Override
                public void onPowerControlClick(int networkPort, int controlStatus) {
                    showLoading("");
                    mPresenter.setDeviceSwitchStatus(deviceId, networkPort + "", String.valueOf(controlStatus) , 2);
                }

                @Override
                public void onPowerNameClick(int networkPort) {
                    //启动VLAN配置页
                    Intent intent =new Intent(mContext, DeviceVlanSettingActivity.class);
                    // The VLAN page receives the port as an int extra under netWorkPort, plus the
                    // device id.
                    intent.putExtra("netWorkPort", networkPort);
                    intent.putExtra("deviceId", deviceId);
                    startActivity(intent);
                }
            });
        }
        mAdapter.addDataAll(deviceList,2);
    }

    private void handlerNodeData(DeviceNetworkWanBean networkWanBean, List<Node> nodes) {
        // The parent id "-1" marks this node as the top of the tree.
        Node rootNode = new Node<>(networkWanBean.getId(), "-1", networkWanBean.getDeviceName(), networkWanBean);
        if ("WTOS-VN-DH".equals(deviceType)) {
            rootNode.setIcon(R.mipmap.icon_equip_device_vn_dh);
        } else if ("WTOS-VN-ME".equals(deviceType)) {
            rootNode.setIcon(R.mipmap.icon_equip_device_vn_me);
        } else {
            rootNode.setIcon(R.mipmap.icon_equip_device_type_11);
        }
        nodes.add(rootNode);
        List<DeviceNetworkWanBean.NetworkBean> network = networkWanBean.getNetwork();
        if(network!=null){
            for (int i = 0; i < network.size(); i++) {
                DeviceNetworkWanBean.NetworkBean networkBean = network.get(i);
                // Port nodes use the port number as their id and the root id as parent.
                // Attached-device nodes then use that port number as their parent, so port numbers
                // must be unique within one device.
                Node meTetNode = new Node<>(networkBean.getNetWorkPort(), rootNode.getId(), networkBean.getName(), networkBean);
                meTetNode.setIcon(R.mipmap.icon_equip_device_power);
                nodes.add(meTetNode);
                List<DeviceNetworkWanBean.NetworkBean.OutDevBean> outdevs = networkBean.getOutDev();
                if(outdevs!=null && outdevs.size()>0){
                    // For example, a device with two ports, where the first has three attached
                    // devices, gives six nodes: root, port one, its three devices, then port two.
                    // Each child is listed right after its parent.
                    for (int j = 0; j <outdevs.size() ; j++) {
                        DeviceNetworkWanBean.NetworkBean.OutDevBean outDevBean = outdevs.get(j);
                        Node diNode = new Node<>(outDevBean.getId(), networkBean.getNetWorkPort(), outDevBean.getDeviceName(), outdevs);
                        diNode.setIcon(R.mipmap.icon_equip_device_type_1);
                        nodes.add(diNode);
                    }
                }
            }
        }
    }

    @Override
    public void showCMDHintDialog(String mTitle) {
        dismissLoading();
        // Tapping outside does not close the dialog, and closing it any other way runs
        // dismissCMDHintDialog, which drops the reference.
        instructionsSuccDialog = new InstructionsSuccDialog(mContext ,R.style.dialog, mTitle);
        instructionsSuccDialog.setCanceledOnTouchOutside(false);
        instructionsSuccDialog.show();
        instructionsSuccDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dismissCMDHintDialog();
            }
        });
    }
    private void dismissCMDHintDialog() {
        // Does nothing when no dialog is held, so both the dismiss listener and onDestroy can call
        // it; the reference is cleared even if the dialog was already hidden.
        if (instructionsSuccDialog != null) {
            if (instructionsSuccDialog.isShowing()) {
                instructionsSuccDialog.dismiss();
            }
            instructionsSuccDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter data and closes any open command dialog as the activity goes away.
        if(mAdapter!=null){
            mAdapter.clearAllData();
            mAdapter=null;
        }
        dismissCMDHintDialog();
    }
}
