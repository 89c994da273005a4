/*
 * Shows the project's equipment tree and loads it level by level. The first page of top-level
 * nodes is requested with the project id, further pages come on pull-up, and each node's children
 * are fetched once, on its first expansion. Presenter callbacks fill the tree and counts, and
 * loadedIds records which nodes already hold their children so that expanding them again makes no
 * request. A search replaces the tree with the path to one device; clearing it, or a successful
 * change while no search is shown, reloads from the root. Long presses, add and control buttons
 * open dialogs whose results go to the presenter, and operateNode remembers which node a pending
 * parameter fetch is for.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.blankj.utilcode.util.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.equipment.EquipTreeContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceSignalCheckParamBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeCountBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeTotalBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.OutDeviceNumBean;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipTreePresenter;
import com.sylafen.xzyj.ui.equipment.activity.DeviceLinkSettingActivity;
import com.sylafen.xzyj.ui.equipment.activity.DeviceNetworkSettingActivity;
import com.sylafen.xzyj.ui.equipment.activity.EquipExternalDeviceActivity;
import com.sylafen.xzyj.ui.equipment.activity.EquipTreeSearchActivity;
import com.sylafen.xzyj.ui.equipment.activity.EquipmentSurveyActivity;
import com.sylafen.xzyj.ui.equipment.activity.PingActivity;
import com.sylafen.xzyj.ui.equipment.adapter.EquipTreeRecyclerAdapter;
import com.sylafen.xzyj.ui.equipment.dialog.EquipBranchEditDialog;
import com.sylafen.xzyj.ui.equipment.dialog.MoveExternalDeviceDialog;
import com.sylafen.xzyj.ui.equipment.dialog.TmDeviceAdjustDialog;
import com.sylafen.xzyj.ui.equipment.dialog.PowerReCloseControlDialog;
import com.sylafen.xzyj.ui.equipment.dialog.SignalParamSettingDialog;
import com.sylafen.xzyj.ui.main.activity.HistoryExceptionListActivity;
import com.sylafen.xzyj.widget.treelist.Node;
import com.sylafen.xzyj.widget.treelist.OnTreeNodeClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 设备：项目的区域/设备树（逐级加载），设备统计，搜索定位，分支与外设的增改，电源重合闸与信号机检查设置
 * 结点 type：1 项目，2/7/8 分支，3 设备，4 直连，5 电源，6 外设
 */
public class EquipmentFragment extends BaseFragment<EquipTreePresenter> implements EquipTreeContract.View, OnTreeNodeClickListener {

    /**
     * Number of top-level nodes per page; loadMore asks for page rootPage + 1.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The children of one node come in a single request of page 1 with up to 100 entries and are
     * never paged further.
     */
    private static final int CHILD_PAGE_SIZE = 100;
    /**
     * Request codes that onActivityResult uses to tell the search result from a finished
     * external-device edit.
     */
    private static final int REQUEST_SEARCH = 3001;
    private static final int REQUEST_EXTERNAL = 3002;

    @BindView(R.id.prl_equip_refresh)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.rv_equip_tree)
    RecyclerView rv_equip_tree;
    @BindView(R.id.tv_device_search_name)
    TextView tv_search_name;
    @BindView(R.id.ib_device_search_delete)
    ImageView ib_search_delete;
    @BindView(R.id.tv_devices_count)
    TextView tv_devices_count;
    @BindView(R.id.tv_devices_offline)
    TextView tv_devices_offline;
    @BindView(R.id.tv_devices_error)
    TextView tv_devices_error;

    private EquipTreeRecyclerAdapter mAdapter;
    /**
     * Last top-level page received; it is set only from displayEquipTreeData, so a failed
     * load-more leaves it unchanged.
     */
    private int rootPage = 1;
    //已加载过子结点的结点
    private final Set<Object> loadedIds = new HashSet<>();
    //正在操作（重合闸、信号机设置）的结点
    private Node operateNode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equipment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        rv_equip_tree.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; nodes arrive through displayEquipTreeData or displaySearchAllTreeData.
        mAdapter = new EquipTreeRecyclerAdapter(rv_equip_tree, mContext, new ArrayList<>(), 0);
        mAdapter.setOnTreeNodeClickListener(this);
        // Long presses are sorted by node type in onNodeLongClick, which needs neither the view
        // nor the position.
        mAdapter.setOnTreeNodeLongClickListener((view, node, position) -> onNodeLongClick(node));
        rv_equip_tree.setAdapter(mAdapter);
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                loadRoot();
            }

            @Override
            public void loadMore() {
                // While a search path is shown, the tree is not paged, so load-more only stops its
                // spinner.
                if (TextUtils.isEmpty(tv_search_name.getText())) {
                    // The trailing -1 is the position argument; child loads pass the tapped row's
                    // position instead.
                    mPresenter.getSyncDevicesListByPid(rootPage + 1, PAGE_SIZE, Constants.PRO_ID, 1, null, -1);
                } else {
                    pullToRefreshLayout.finishLoadMore();
                }
            }
        });
        //从设备页“设备操作”进来时定位到该设备
        Bundle args = getArguments();
        // Arguments carrying a device id open directly on that device's search path; the type
        // defaults to 3, a device.
        if (args != null && !TextUtils.isEmpty(args.getString("id"))) {
            showSearchResult(args.getString("id"), args.getString("name"), args.getInt("type", 3), args.getString("deviceType"));
        } else {
            loadRoot();
        }
    }

    private void loadRoot() {
        // Forgetting the loaded ids lets every node fetch its children again in the rebuilt tree.
        loadedIds.clear();
        mPresenter.getSyncDevicesListByPid(1, PAGE_SIZE, Constants.PRO_ID, 1, null, -1);
        // The counters cover the whole project, requested at type 1, the project level.
        mPresenter.getStatisticsById(Constants.PRO_ID, 1);
    }

    private void showSearchResult(String id, String name, int type, String deviceType) {
        tv_search_name.setText(name);
        ib_search_delete.setVisibility(View.VISIBLE);
        // Ids from the previous tree are dropped; displaySearchAllTreeData marks the nodes of the
        // new path as loaded.
        loadedIds.clear();
        showLoading("");
        // The tree around the found node and that node's counters are requested together.
        mPresenter.getAsyncDevicesListByPid(id, type, deviceType);
        mPresenter.getStatisticsById(id, type);
    }

    private static boolean canExpand(EquipTreeBean bean) {
        // Types 6 and 99 are leaves; every other type gets an expand marker until a child load
        // comes back empty.
        return bean.getType() != 6 && bean.getType() != 99;
    }

    private List<Node> toNodes(List<EquipTreeBean> beans, String parentId) {
        List<Node> nodes = new ArrayList<>();
        if (beans == null) {
            return nodes;
        }
        for (EquipTreeBean bean : beans) {
            // Children take the given parent id; with null, each bean's own pid is used.
            Node<String, EquipTreeBean> node = new Node<>(bean.getId(), parentId != null ? parentId : bean.getPid(), bean.getName(), bean);
            // 1 only marks that children may exist; the real count is unknown until they load.
            node.setTotalSize(canExpand(bean) ? 1 : 0);
            nodes.add(node);
        }
        return nodes;
    }

    @Override
    public void displayEquipTreeData(int pageNumber, int itemTotle, EquipTreeTotalBean treeBean, String parentId, int listType, int isAbnormal) {
        dismissLoading();
        pullToRefreshLayout.finishRefresh();
        pullToRefreshLayout.finishLoadMore();
        List<EquipTreeBean> list = treeBean == null ? null : treeBean.getList();
        // A response for the project id is a page of top-level nodes; any other parent id means
        // children of one node.
        if (TextUtils.equals(Constants.PRO_ID, parentId)) {
            //项目下第一级作为树根
            List<Node> nodes = toNodes(list, null);
            for (Node node : nodes) {
                // Clearing pId makes these nodes roots even though their beans name the project as
                // parent.
                node.setpId(null);
            }
            // Recorded so the next loadMore asks for the page after this one.
            rootPage = pageNumber;
            if (pageNumber == 1) {
                mAdapter.addDataAll(nodes, 0);
            } else {
                mAdapter.addData(nodes);
            }
            return;
        }
        // Marked loaded even when the answer is empty, so a node without children is never
        // requested again.
        loadedIds.add(parentId);
        List<Node> nodes = toNodes(list, parentId);
        if (nodes.isEmpty()) {
            for (Node node : mAdapter.getAllNodes()) {
                if (parentId.equals(node.getId())) {
                    // An empty answer makes the parent a leaf by zeroing the total size that
                    // toNodes set to 1.
                    node.setTotalSize(0);
                }
            }
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter.addData(nodes);
    }

    @Override
    public void displaySearchAllTreeData(EquipTreeTotalBean treeTotal) {
        dismissLoading();
        pullToRefreshLayout.finishRefresh();
        List<Node> nodes = toNodes(treeTotal == null ? null : treeTotal.getList(), null);
        //搜索结果是一条从根到目标的路径，全部展开
        for (Node node : nodes) {
            // Every node on the path counts as loaded, so tapping one does not refetch children it
            // already has.
            loadedIds.add(node.getId());
        }
        mAdapter.addDataAll(nodes, Integer.MAX_VALUE);
    }

    @Override
    public void refreshEquipCountInfo(EquipTreeCountBean countBean) {
        tv_devices_count.setText("设备 " + countBean.getSumDeviceNum());
        // Offline is the total minus the linked count, floored at 0: 10 devices with 7 linked show
        // 3, and 12 linked would show 0.
        tv_devices_offline.setText("离线 " + Math.max(0, countBean.getSumDeviceNum() - countBean.getLinkDeviceNum()));
        tv_devices_error.setText("故障 " + countBean.getFaultDeviceNum());
    }

    @Override
    public void onClick(Node node, int position) {
        EquipTreeBean bean = (EquipTreeBean) node.getBean();
        // Only one node stays checked; addEquip later finds it to decide where a new entry goes.
        mAdapter.cancelAllNodeChecked();
        node.setChecked(true);
        mAdapter.notifyDataSetChanged();
        // External devices open their editor instead of expanding or loading counters.
        if (bean.getType() == 6) {
            //外设：打开编辑
            Intent intent = new Intent(mContext, EquipExternalDeviceActivity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("name", bean.getName());
            // The parent port's id is sent as powerId; a node without a parent sends an empty
            // string.
            intent.putExtra("powerId", node.getParent() == null ? "" : String.valueOf(node.getParent().getId()));
            intent.putExtra("proName", projectName());
            intent.putExtra("type", bean.getType());
            startActivityForResult(intent, REQUEST_EXTERNAL);
            return;
        }
        // Any other tap switches the counters to that node.
        mPresenter.getStatisticsById(bean.getId(), bean.getType());
        //第一次展开时加载子结点
        if (node.isExpand() && !loadedIds.contains(node.getId())) {
            // Only a tap that leaves the node expanded and not yet loaded fetches children;
            // collapsing, or expanding a loaded node again, sends nothing.
            mPresenter.getSyncDevicesListByPid(1, CHILD_PAGE_SIZE, bean.getId(), bean.getType(), bean.getDeviceType(), position);
        }
    }

    private void onNodeLongClick(Node node) {
        EquipTreeBean bean = (EquipTreeBean) node.getBean();
        int type = bean.getType();
        if (type == 3) {
            //设备操作：概况、网络设置、链路设置、Ping、历史异常
            Class<?>[] screens = {EquipmentSurveyActivity.class, DeviceNetworkSettingActivity.class, DeviceLinkSettingActivity.class,
                    PingActivity.class, HistoryExceptionListActivity.class};
            new AlertDialog.Builder(mContext).setTitle(bean.getName())
                    .setItems(new String[]{"设备概况", "网络设置", "链路设置", "Ping", "历史异常"}, (dialog, which) -> {
                        // which is the index of the chosen label, so the screens array must keep
                        // the same order as the labels.
                        Intent intent = new Intent(mContext, screens[which]);
                        intent.putExtra(Constants.DEVICEID, bean.getId());
                        intent.putExtra(Constants.DEVICE_NAME, bean.getName());
                        intent.putExtra("deviceType", bean.getDeviceType());
                        intent.putExtra("PING_DEVICEID", bean.getId());
                        startActivity(intent);
                    }).show();
        } else if (type == 2 || type == 7 || type == 8) {
            //分支改名
            String parentId = node.getParent() == null ? Constants.PRO_ID : String.valueOf(node.getParent().getId());
            // A renamed branch stays under its current parent, or under the project when it is a
            // root.
            showBranchDialog(bean.getName(), name -> mPresenter.modifyBranch(name, bean.getId(), parentId, type));
        } else if (type == 6) {
            showMoveDialog(node, bean);
        } else if (type == 4) {
            showDeviceNumDialog(node, bean);
        }
    }

    //外设移到本设备的另一端口
    private void showMoveDialog(Node node, EquipTreeBean bean) {
        // The external device's parent is the port it sits on, and that port's parent is the
        // device whose other ports are the choices.
        Node port = node.getParent();
        List<Node> ports = new ArrayList<>();
        if (port != null && port.getParent() != null) {
            for (Object child : port.getParent().getChildren()) {
                Node other = (Node) child;
                int otherType = ((EquipTreeBean) other.getBean()).getType();
                // Only sibling direct or power ports, types 4 and 5, other than the current one
                // are offered.
                if (other != port && (otherType == 4 || otherType == 5)) {
                    // Copies are offered, so checking one in the dialog does not mark the node in
                    // the tree.
                    ports.add(new Node<>(other.getId(), other.getpId(), other.getName(), other.getBean()));
                }
            }
        }
        MoveExternalDeviceDialog dialog = new MoveExternalDeviceDialog(mContext, "将" + bean.getName() + "移到", ports);
        dialog.setOnOkButtonClickListener(() -> {
            // The first checked port is used; with none checked the dialog stays open and nothing
            // is sent.
            for (Node target : ports) {
                if (target.isChecked()) {
                    dialog.dismiss();
                    showLoading("");
                    mPresenter.moveBranchOrDevice(bean.getId(), 6, target.getName(), ((EquipTreeBean) target.getBean()).getType());
                    return;
                }
            }
        });
        dialog.show();
    }

    //直连口下外设的编号
    private void showDeviceNumDialog(Node node, EquipTreeBean bean) {
        List<OutDeviceNumBean> outs = new ArrayList<>();
        // Only type 6 children are listed; this same list is serialized on confirm, so any edits
        // made to its entries in the dialog are what gets sent.
        for (Object child : node.getChildren()) {
            EquipTreeBean out = (EquipTreeBean) ((Node) child).getBean();
            if (out.getType() == 6) {
                OutDeviceNumBean num = new OutDeviceNumBean();
                num.setId(out.getId());
                num.setName(out.getName());
                num.setDeviceType(out.getDeviceType());
                num.setDeviceNum(out.getDeviceNum());
                outs.add(num);
            }
        }
        TmDeviceAdjustDialog dialog = new TmDeviceAdjustDialog(mContext, bean.getName(), outs);
        dialog.setOnButtonClickListener(view -> {
            dialog.dismiss();
            showLoading("");
            mPresenter.setupDeviceNum(new Gson().toJson(outs), bean.getType());
        });
        dialog.show();
    }

    private void showBranchDialog(String oldName, EquipBranchEditDialog.OnButtonClickListener listener) {
        EquipBranchEditDialog dialog = new EquipBranchEditDialog(mContext, oldName);
        dialog.setOnButtonClickListener(name -> {
            // An empty name keeps the dialog open and shows a hint.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入名称");
                return;
            }
            dialog.dismiss();
            listener.onOkClick(name);
        });
        dialog.show();
    }

    @Override
    public void onAddClick(Node node, int position) {
        EquipTreeBean bean = (EquipTreeBean) node.getBean();
        int type = bean.getType();
        // Direct ports and power nodes take new external devices, and the editor opens with an
        // empty id and name.
        if (type == 4 || type == 5) {
            //直连口、电源下新增外设
            Intent intent = new Intent(mContext, EquipExternalDeviceActivity.class);
            intent.putExtra("id", "");
            intent.putExtra("name", "");
            intent.putExtra("powerId", bean.getId());
            intent.putExtra("proName", projectName());
            intent.putExtra("type", type);
            startActivityForResult(intent, REQUEST_EXTERNAL);
        } else {
            //项目、分支下新增分支
            showBranchDialog(null, name -> mPresenter.modifyBranch(name, "", bean.getId(), type));
        }
    }

    @Override
    public void onRebootClick(Node node, int position) {
        // Remembered so the dialog built when the parameters arrive knows its node; a later tap
        // overwrites it.
        operateNode = node;
        EquipTreeBean bean = (EquipTreeBean) node.getBean();
        showLoading("");
        mPresenter.getReCloseControlParam(bean.getId(), bean.getType());
    }

    @Override
    public void onSettingClick(Node node, int position) {
        operateNode = node;
        showLoading("");
        mPresenter.getSignalSettingParam(((EquipTreeBean) node.getBean()).getId());
    }

    @Override
    public void displayReCloseControlDialog(boolean enable, int canEnable, String maxCloseNum, String current) {
        dismissLoading();
        // A failed fetch and a missing pending node both end here with the same message.
        if (!enable || operateNode == null) {
            ToastUtils.showShort("获取设备状态失败");
            return;
        }
        EquipTreeBean bean = (EquipTreeBean) operateNode.getBean();
        PowerReCloseControlDialog dialog = new PowerReCloseControlDialog(mContext, bean, maxCloseNum);
        dialog.setOnButtonClickListener(new PowerReCloseControlDialog.OnButtonClickListener() {
            @Override
            public void onOkButtonClick(View view, boolean isCheck) {
                dialog.dismiss();
                //选中为开（状态 0）
                String status = isCheck ? "0" : "1";
                // canEnable 3 sends the status alone as an auto-lock command; any other value
                // addresses a power port with current and status joined by a comma, e.g. current 2
                // with the switch on gives 2,0.
                if (canEnable == 3) {
                    mPresenter.setReCloseControlParam(bean.getId(), status, "AUTOLOCK_STATUS_SET");
                } else {
                    mPresenter.setReCloseControlParam(bean.getId(), current + "," + status, "POWER_PORT_SET");
                }
            }

            @Override
            public void onRebootButtonClick(View view) {
                dialog.dismiss();
                // Reboot follows the same split: REBOOT with an empty value for canEnable 3,
                // otherwise POWER_PORT_REBOOT with current.
                mPresenter.setReCloseControlParam(bean.getId(), canEnable == 3 ? "" : current, canEnable == 3 ? "REBOOT" : "POWER_PORT_REBOOT");
            }
        });
        dialog.show();
    }

    @Override
    public void displaySignalSettingDialog(DeviceSignalCheckParamBean deviceChecked) {
        dismissLoading();
        if (deviceChecked == null || operateNode == null) {
            ToastUtils.showShort("获取信号机参数失败");
            return;
        }
        EquipTreeBean bean = (EquipTreeBean) operateNode.getBean();
        SignalParamSettingDialog dialog = new SignalParamSettingDialog(mContext, deviceChecked, bean.getName());
        dialog.setOnButtonClickListener((view, starTime, endTime, green, yellow, red) -> {
            dialog.dismiss();
            Map<String, Object> param = new HashMap<>();
            param.put("startTime", starTime);
            param.put("endTime", endTime);
            param.put("green", green);
            param.put("yellow", yellow);
            param.put("red", red);
            mPresenter.setSignalSettingParam(bean.getId(), JSON.toJSONString(param));
        });
        dialog.show();
    }

    @Override
    public void showCMDHintDialog(String cmd) {
        dismissLoading();
        ToastUtils.showShort(cmd);
    }

    @Override
    public void handleResult(Boolean isSuccess, int cmd, String msg) {
        dismissLoading();
        if (isSuccess) {
            //树有变化，重新加载
            if (TextUtils.isEmpty(tv_search_name.getText())) {
                // A shown search path is left as it is; clearing the search reloads the whole tree
                // in any case.
                loadRoot();
            }
        } else if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        // The refresh and load-more spinners are stopped here as well, since a failed load would
        // otherwise leave them running.
        pullToRefreshLayout.finishRefresh();
        pullToRefreshLayout.finishLoadMore();
        ToastUtils.showShort(msg);
    }

    private String projectName() {
        for (Node node : mAdapter.getAllNodes()) {
            // Uses the first project-type node's name; an empty tree or no such node gives an
            // empty string.
            if (((EquipTreeBean) node.getBean()).getType() == 1) {
                return node.getName();
            }
        }
        return "";
    }

    /**
     * 搜索设备
     */
    public void onViewClicked() {
        startActivityForResult(new Intent(mContext, EquipTreeSearchActivity.class), REQUEST_SEARCH);
    }

    /**
     * 清除搜索，回到整棵树
     */
    public void deleteSearchWords() {
        tv_search_name.setText("");
        ib_search_delete.setVisibility(View.GONE);
        loadRoot();
    }

    /**
     * 在选中的结点（没有时在项目）下新增
     */
    public void addEquip() {
        // The checked node is the one last tapped; with none checked, a new branch goes directly
        // under the project.
        for (Node node : mAdapter.getAllNodes()) {
            if (node.isChecked()) {
                // -1 marks a call that did not come from a tree row.
                onAddClick(node, -1);
                return;
            }
        }
        showBranchDialog(null, name -> mPresenter.modifyBranch(name, "", Constants.PRO_ID, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == Activity.RESULT_OK && data != null) {
            // A missing type extra becomes 0 here, unlike the default of 3 for fragment arguments.
            showSearchResult(data.getStringExtra("id"), data.getStringExtra("name"),
                    data.getIntExtra("type", 0), data.getStringExtra("deviceType"));
        } else if (requestCode == REQUEST_EXTERNAL) {
            //外设增改后刷新
            if (TextUtils.isEmpty(tv_search_name.getText())) {
                // Runs whatever the editor's result code is, so a cancelled edit also reloads.
                loadRoot();
            }
        }
    }
}
