/*
 * Renders a tree of network nodes. Each row shows an expand arrow, an icon and a name, and rows
 * for WAN network entries also show a description label and lock and power toggle images. The
 * extras that appear depend on the type of the node's bean (DeviceNetworkWanBean, its NetworkBean,
 * or the nested OutDevBean), and only NetworkBean rows make them visible. Tapping lock or power
 * flips that status on the NetworkBean in place, swaps the image, and reports the node id and new
 * status to the OnDeviceNodeClickListener; tapping the WAN label reports just the id. The node
 * list and expansion come from TreeRecyclerAdapter, built from the recycler, the nodes and the
 * default expand level.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceNetworkWanBean;
import com.sylafen.xzyj.widget.treelist.Node;
import com.sylafen.xzyj.widget.treelist.TreeRecyclerAdapter;

import java.util.List;

public class DeviceNetworkSettingAdapter extends TreeRecyclerAdapter {
    /**
     * Optional; each handler checks it for null, so the beans and images still toggle when no
     * listener is set.
     */
    private OnDeviceNodeClickListener onDeviceNodeClickListener;
    private Context mContext;

    public void setOnTreeNodeClickListener(OnDeviceNodeClickListener onDeviceNodeClickListener) {
        this.onDeviceNodeClickListener = onDeviceNodeClickListener;
    }

    /**
     * The context is kept for inflating rows and reading colors; the tree setup is passed straight
     * to the base constructor.
     */
    public DeviceNetworkSettingAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_device_network_setting, parent, false);
        return new BranchHolder(v);
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, int position) {
        final BranchHolder viewHolder = (BranchHolder) holder;
        // The divider is hidden on the first row; INVISIBLE keeps its space, so row heights match.
        if (position > 0) {
            viewHolder.vDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vDivider.setVisibility(View.INVISIBLE);
        }
        // Both branches set a background, because a reused holder may still carry the highlight
        // from a checked node.
        if (node.isChecked()) {
            viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_F5F8FF));
        } else {
            viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
        if (node.isExpand()) {
            viewHolder.arrow.setImageResource(R.mipmap.icon_arrow_down);
        } else {
            viewHolder.arrow.setImageResource(R.mipmap.icon_arrow_right);
        }

        // Leaf nodes hide the arrow but keep its space, so icons and names line up across levels.
        if (!node.isLeaf()) {
            viewHolder.arrow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.arrow.setVisibility(View.INVISIBLE);
        }

        // All optional views are reset to GONE first, so a holder reused from a NetworkBean row
        // does not show them on other node types.
        viewHolder.cbControl.setVisibility(View.GONE);
        viewHolder.cbLock.setVisibility(View.GONE);
        viewHolder.labelWan.setVisibility(View.GONE);
        viewHolder.labelWanLeft.setVisibility(View.GONE);
        viewHolder.labelWanRight.setVisibility(View.GONE);
        Object nodeBean = node.getBean();
        if (nodeBean instanceof DeviceNetworkWanBean) {
            //Wan口
            viewHolder.cbLock.setImageResource(R.mipmap.icon_device_power_locked);
            viewHolder.cbControl.setImageResource(R.mipmap.icon_device_power_close);
        } else if (nodeBean instanceof DeviceNetworkWanBean.NetworkBean) {
            //Wan口子内容（网络类型和室外设备）
            viewHolder.cbControl.setVisibility(View.VISIBLE);
            viewHolder.cbLock.setVisibility(View.VISIBLE);
            viewHolder.labelWan.setVisibility(View.VISIBLE);
            viewHolder.labelWanLeft.setVisibility(View.VISIBLE);
            viewHolder.labelWanRight.setVisibility(View.VISIBLE);
            DeviceNetworkWanBean.NetworkBean networkBean = (DeviceNetworkWanBean.NetworkBean) nodeBean;
            viewHolder.labelWan.setText(networkBean.getDesc());
            //0上锁，对应锁状态图（1解锁）
            viewHolder.cbLock.setImageResource(networkBean.getLockStatus() == 1 ? R.mipmap.icon_device_power_unlock : R.mipmap.icon_device_power_locked);
            //0开，即对应1开关状态图（1关）
            viewHolder.cbControl.setImageResource(networkBean.getSwitchStatus() == 0 ? R.mipmap.icon_device_power_open : R.mipmap.icon_device_power_close);
        } else if (nodeBean instanceof DeviceNetworkWanBean.NetworkBean.OutDevBean) {
            //Wan口子内容的孙内容（室外设备）
            viewHolder.cbLock.setImageResource(R.mipmap.icon_device_power_locked);
            viewHolder.cbControl.setImageResource(R.mipmap.icon_device_power_close);
        }

        viewHolder.icon.setImageResource(node.getIcon());
        viewHolder.label.setText(node.getName());

        // Marks which of the two image views each one is.
        viewHolder.cbLock.setTag("cbLock");
        viewHolder.cbControl.setTag("cbControl");

        // The cast assumes a NetworkBean. On other rows this view is GONE and normally cannot be
        // tapped, and if it is reached with another bean type, the ClassCastException is caught
        // and only printed.
        viewHolder.cbControl.setOnClickListener(v -> {
            try {
                DeviceNetworkWanBean.NetworkBean networkBean = (DeviceNetworkWanBean.NetworkBean) node.getBean();
                if (networkBean != null) {
                    // Status 1 becomes 0 and anything else becomes 1. For example, 0 becomes 1,
                    // which shows the close image and reports status 1.
                    int mStatus = networkBean.getSwitchStatus() == 1 ? 0 : 1;
                    networkBean.setSwitchStatus(mStatus);
                    viewHolder.cbControl.setImageResource(mStatus == 0 ? R.mipmap.icon_device_power_open : R.mipmap.icon_device_power_close);
                    if (onDeviceNodeClickListener != null) {
                        // The node id is cast to Integer, so nodes are expected to carry integer
                        // ids.
                        onDeviceNodeClickListener.onPowerControlClick(((Integer) node.getId()).intValue(), networkBean.getSwitchStatus());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        viewHolder.cbLock.setOnClickListener(v -> {
            try {
                DeviceNetworkWanBean.NetworkBean networkBean = (DeviceNetworkWanBean.NetworkBean) node.getBean();
                if (networkBean != null) {
                    // Same flip for the lock: 1 becomes 0 and shows locked, while 0 becomes 1 and
                    // shows unlocked.
                    int mStatus = networkBean.getLockStatus() == 1 ? 0 : 1;
                    networkBean.setLockStatus(mStatus);
                    viewHolder.cbLock.setImageResource(mStatus == 1 ? R.mipmap.icon_device_power_unlock : R.mipmap.icon_device_power_locked);
                    if (onDeviceNodeClickListener != null) {
                        onDeviceNodeClickListener.onPowerLockClick(((Integer) node.getId()).intValue(), networkBean.getLockStatus());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        // Reports only the node id; the bean is left unchanged.
        viewHolder.labelWan.setOnClickListener(v -> {
            if (onDeviceNodeClickListener != null) {
                onDeviceNodeClickListener.onPowerNameClick(((Integer) node.getId()).intValue());
            }
        });
    }

    public interface OnDeviceNodeClickListener {
        void onPowerControlClick(int clientId, int status);

        void onPowerLockClick(int clientId, int status);

        void onPowerNameClick(int clientId);
    }

    /**
     * One holder serves every row type; views are found once in the constructor and shown or
     * hidden on each bind.
     */
    static class BranchHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;
        public TextView labelWan;
        public TextView labelWanLeft;
        public TextView labelWanRight;
        public ImageView arrow;
        public ImageView cbLock;
        public ImageView cbControl;
        public View vDivider;

        public BranchHolder(View itemView) {
            super(itemView);
            vDivider = itemView.findViewById(R.id.v_device_divider);
            icon = itemView.findViewById(R.id.iv_device_type);
            arrow = itemView.findViewById(R.id.iv_device_network_arrow);
            label = itemView.findViewById(R.id.tv_device_name);
            labelWan = itemView.findViewById(R.id.tv_device_name_wan);
            labelWanLeft = itemView.findViewById(R.id.tv_device_name_wan_left);
            labelWanRight = itemView.findViewById(R.id.tv_device_name_wan_right);
            cbLock = itemView.findViewById(R.id.ib_device_lock);
            cbControl = itemView.findViewById(R.id.ib_device_power_control);
        }
    }
}
