/*
 * Renders an equipment tree in a RecyclerView, one row per Node, on top of TreeRecyclerAdapter.
 * onCreateViewHolder inflates a row into a BranchHolder. onBindViewHolder styles the row from the
 * Node (divider, checked background, expand arrow, label) and from the node's EquipTreeBean, whose
 * type and deviceType pick the icon and which of the add, reboot and setting buttons show. Button
 * clicks go to the OnTreeNodeClickListener kept here, so it must be set through
 * setOnTreeNodeClickListener for the buttons to report anything.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeBean;
import com.sylafen.xzyj.widget.treelist.Node;
import com.sylafen.xzyj.widget.treelist.OnTreeNodeClickListener;
import com.sylafen.xzyj.widget.treelist.TreeRecyclerAdapter;

import java.util.List;

public class EquipTreeRecyclerAdapter extends TreeRecyclerAdapter {
    private Context mContext;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public EquipTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
        mContext = context;
    }

    /**
     * The same listener goes to the superclass, while the local copy is the one the row buttons in
     * onBindViewHolder call.
     */
    @Override
    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        super.setOnTreeNodeClickListener(onTreeNodeClickListener);
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_equip_tree_list, parent, false);
        return new BranchHolder(v);
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        BranchHolder viewHolder = (BranchHolder) holder;
        // Only the top row hides its divider; INVISIBLE keeps its space so every row has the same
        // layout.
        if (position > 0) {
            viewHolder.vDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vDivider.setVisibility(View.INVISIBLE);
        }

        // Checked nodes get the highlight color and others are reset to transparent, which matters
        // because holders are reused for other nodes.
        if (node.isChecked()) {
            viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_F5F8FF));
        } else {
            viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
        // The arrow is hidden only for a leaf whose total size is zero or less; a leaf with a
        // positive total size still shows it.
        if (node.isLeaf() && node.getTotalSize() <= 0) {
            viewHolder.iv_arrow.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.iv_arrow.setVisibility(View.VISIBLE);
        }

        // The bean is cast without a type check, so each node's bean must be an EquipTreeBean or
        // null. When it is null, the arrow image, icon and buttons are left as this holder last
        // had them.
        EquipTreeBean equipTreeBean = (EquipTreeBean) node.getBean();
        if (equipTreeBean != null) {
            if (node.isExpand()) {
                viewHolder.iv_arrow.setImageResource(R.mipmap.icon_arrow_down);
            } else {
                viewHolder.iv_arrow.setImageResource(R.mipmap.icon_arrow_right);
            }
            setImageViewResource(viewHolder, equipTreeBean.getType(), equipTreeBean.getDeviceType());
        }
        viewHolder.label.setText(node.getName());

        //点击按钮
        viewHolder.ib_add.setOnClickListener(v -> {
            // Each handler reports the node and the position captured at bind time, and does
            // nothing when no listener is set.
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onAddClick(node, position);
            }
        });
        viewHolder.ib_reboot.setOnClickListener(v -> {
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onRebootClick(node, position);
            }
        });
        viewHolder.ib_setting.setOnClickListener(v -> {
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onSettingClick(node, position);
            }
        });
    }


    /**
     * Sets the row icon and the button visibility from the bean's type code and, for types 3 and
     * 6, from its deviceType string.
     */
    private void setImageViewResource(BranchHolder viewHolder, int type, String deviceType) {
        // All three buttons start hidden so a reused holder does not keep buttons from its
        // previous node; each case then turns on only its own.
        viewHolder.ib_reboot.setVisibility(View.GONE);
        viewHolder.ib_add.setVisibility(View.GONE);
        viewHolder.ib_setting.setVisibility(View.GONE);

        switch (type) {
            case 1://项目
                viewHolder.icon.setImageResource(R.mipmap.icon_project_yellow);
                viewHolder.ib_add.setVisibility(View.VISIBLE);
                break;
            // Types 2, 7 and 8 share one look: the branch icon plus the add button.
            case 2:
            case 7:
            case 8://分支
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.icon.setImageResource(R.mipmap.icon_branch_expand);
                viewHolder.ib_add.setVisibility(View.VISIBLE);
                break;
            case 4:
                // Type 4 shows its own icon and the add button, like the branches but with a
                // different image.
                viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_direct);
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.ib_add.setVisibility(View.VISIBLE);
                break;
            // Type 3 shows only the reboot button, and the icon follows deviceType. A null
            // deviceType becomes an empty string because switching on a null String throws
            // NullPointerException, and unknown values, including null, get the same icon as
            // "WTOS-VN-ME".
            case 3:
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.ib_reboot.setVisibility(View.VISIBLE);
                switch (deviceType == null ? "" : deviceType) {
                    case "WTOS-VN-DH":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_vn_dh);
                        break;
                    case "WTOS-VN-ME":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_vn_me);
                        break;
                    case "WTOS-VN-TE":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_vn_tm);
                        break;
                    default:
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_vn_me);
                        break;
                }
                break;
            // Type 5 shows both the reboot and the add button.
            case 5://电源
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.ib_reboot.setVisibility(View.VISIBLE);
                viewHolder.ib_add.setVisibility(View.VISIBLE);
                viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_power);
                break;
            // Type 6 shows the setting button only for deviceType "TM2"; for example, type 6 with
            // "TM3" ends with all three buttons GONE. "12" maps to the tm1 icon, and any unlisted
            // or null value maps to the type 11 icon.
            case 6:
                viewHolder.icon.setVisibility(View.VISIBLE);
                switch (deviceType == null ? "" : deviceType) {
                    case "TM2":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_tm2);
                        viewHolder.ib_setting.setVisibility(View.VISIBLE);
                        break;
                    case "TM3":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_tm3);
                        break;
                    case "1":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_type_1);
                        break;
                    case "2":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_type_2);
                        break;
                    case "3":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_type_3);
                        break;
                    case "4":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_type_4);
                        break;
                    case "5":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_type_5);
                        break;
                    case "6":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_type_6);
                        break;
                    case "7":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_type_7);
                        break;
                    case "8":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_type_8);
                        break;
                    case "9":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_type_9);
                        break;
                    case "10":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_type_10);
                        break;
                    case "11":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_type_11);
                        break;
                    case "12":
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_tm1);
                        break;
                    default:
                        viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_type_11);
                        break;
                }
                break;

            // Type 99 hides the icon but keeps its space, and with the buttons already GONE only
            // the arrow and label remain.
            case 99:
                viewHolder.icon.setVisibility(View.INVISIBLE);
                break;
            // Any other type leaves the icon as it was and only hides the buttons.
            default:
                break;
        }
    }

    /**
     * Looks up each row view once per holder, so later binds reuse the references instead of
     * searching the layout again.
     */
    static class BranchHolder extends RecyclerView.ViewHolder {
        public View vDivider;
        public ImageView icon;
        public TextView label;
        public ImageView iv_arrow;
        public ImageButton ib_reboot;
        public ImageButton ib_add;
        public ImageButton ib_setting;

        public BranchHolder(View itemView) {
            super(itemView);

            vDivider = (View) itemView.findViewById(R.id.v_equip_divider);
            icon = (ImageView) itemView.findViewById(R.id.iv_equip_icon);
            label = (TextView) itemView.findViewById(R.id.tv_equip_name);
            ib_reboot = (ImageButton) itemView.findViewById(R.id.ib_equip_reboot);
            ib_add = (ImageButton) itemView.findViewById(R.id.ib_equip_add);
            ib_setting = (ImageButton) itemView.findViewById(R.id.ib_equip_setting);
            iv_arrow = (ImageView) itemView.findViewById(R.id.iv_equip_arrow);
        }
    }

}
