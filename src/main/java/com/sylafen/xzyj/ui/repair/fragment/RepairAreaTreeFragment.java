/*
 * Shows areas and devices as one expandable tree and returns the tapped device to the host
 * SelectAbnormalDeviceActivity. initEventAndData sets up the adapter and click handling, shows
 * loading and asks the presenter for the data. The presenter answers through fetchAreaAndDevices
 * or onError, and both hide the loading. Each AreaNodeBean becomes a Node built from its id, pid,
 * name and the bean itself. Tap handling and search cast mActivity to
 * SelectAbnormalDeviceActivity, so the fragment has to be hosted there.
 */
package com.sylafen.xzyj.ui.repair.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.repair.SelectAreaTreeContract;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairDevicesBean;
import com.sylafen.xzyj.mvp.presenter.repair.SelectAreaTreePresenter;
import com.sylafen.xzyj.ui.repair.activity.SelectAbnormalDeviceActivity;
import com.sylafen.xzyj.widget.treelist.Node;
import com.sylafen.xzyj.widget.treelist.OnTreeNodeClickListener;
import com.sylafen.xzyj.widget.treelist.TreeRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障申报选设备：区域与设备树，点设备返回申报页
 */
public class RepairAreaTreeFragment extends BaseFragment<SelectAreaTreePresenter> implements SelectAreaTreeContract.View {

    @BindView(R.id.rv_repair_area_tree)
    RecyclerView rvAreaTree;
    @BindView(R.id.tv_repair_empty)
    TextView tvEmpty;

    private AreaTreeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_area_tree;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        rvAreaTree.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AreaTreeAdapter(rvAreaTree);
        rvAreaTree.setAdapter(mAdapter);
        mAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // getBean returns the AreaNodeBean stored when the node was built in
                // fetchAreaAndDevices; taps on beans without a uuid do nothing here.
                RepairDevicesBean.AreaNodeBean bean = (RepairDevicesBean.AreaNodeBean) node.getBean();
                //有 uuid 的是设备，选中后返回
                if (bean != null && bean.getUuid() != null && !bean.getUuid().isEmpty()) {
                    ((SelectAbnormalDeviceActivity) mActivity).goBackWithData(bean.getName(), bean.getUuid());
                }
            }

            // The listener interface also reports reboot, settings and add taps; these are left
            // empty, so those events are ignored.
            @Override
            public void onRebootClick(Node node, int position) {
            }

            @Override
            public void onSettingClick(Node node, int position) {
            }

            @Override
            public void onAddClick(Node node, int position) {
            }
        });
        // Loading stays up until the presenter calls fetchAreaAndDevices or onError;
        // Constants.NEW_UID is passed through as is.
        showLoading("");
        mPresenter.getAbnormalDevicesAndArea(Constants.NEW_UID);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        mActivity.finish();
    }

    @OnClick(R.id.tv_repair_search)
    public void toSearch() {
        ((SelectAbnormalDeviceActivity) mActivity).changeFragment(2);
    }

    @Override
    public void fetchAreaAndDevices(List<RepairDevicesBean.AreaNodeBean> areaNodeBeans) {
        dismissLoading();
        // A null result is treated like an empty one: no nodes are built and the empty text is
        // shown.
        List<Node> nodes = new ArrayList<>();
        if (areaNodeBeans != null) {
            for (RepairDevicesBean.AreaNodeBean bean : areaNodeBeans) {
                nodes.add(new Node<>(bean.getId(), bean.getPid(), bean.getName(), bean));
            }
        }
        tvEmpty.setVisibility(nodes.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.addDataAll(nodes, 1);
    }

    @Override
    public void onError(String errorMsg) {
        dismissLoading();
        // An error leaves the tree and the empty text as they were and only shows the message.
        ToastUtils.showShort(errorMsg);
    }

    /**
     * 区域/设备名称的树
     */
    private static class AreaTreeAdapter extends TreeRecyclerAdapter {

        /**
         * The adapter starts with an empty node list; data arrives later through addDataAll.
         */
        AreaTreeAdapter(RecyclerView tree) {
            super(tree, tree.getContext(), new ArrayList<>(), 1);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_area_tree, parent, false);
            // onBindViewHolder casts itemView to TextView, so item_repair_area_tree must have a
            // TextView as its root; the anonymous subclass is needed because
            // RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
            // Leaves get no marker, while parent nodes show ▾ when expanded and ▸ when collapsed,
            // e.g. a collapsed area named A reads "▸ A".
            String prefix = node.isLeaf() ? "" : (node.isExpand() ? "▾ " : "▸ ");
            ((TextView) holder.itemView).setText(prefix + node.getName());
        }
    }
}
