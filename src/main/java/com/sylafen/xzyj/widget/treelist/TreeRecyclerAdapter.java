/*
 * Shows a tree in a RecyclerView from a flat list of Node records linked by id and pId. sortNodes
 * rebuilds parent and child links, orders mAllNodes depth-first with each node ahead of its
 * subtree, applies the default expand level to nodes not seen before, and refreshVisible then
 * derives mNodes, the rows actually bound. A row click toggles that node and rebuilds the visible
 * list before the client's listener runs. Subclasses create view holders and fill each row in the
 * abstract onBindViewHolder(Node, ...); every change ends in notifyDataSetChanged.
 */
package com.sylafen.xzyj.widget.treelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 树形列表（RecyclerView）：扁平的结点列表按 id/pId 排成树，点击展开/收起
 */
public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected RecyclerView mTree;
    protected LayoutInflater mInflater;
    //全部结点（已按树排序）
    protected List<Node> mAllNodes = new ArrayList<>();
    //显示的结点
    protected List<Node> mNodes = new ArrayList<>();

    private OnTreeNodeClickListener onTreeNodeClickListener;
    private OnTreeNodeLongClickListener onTreeNodeLongClickListener;
    //默认展开几级
    private int defaultExpandLevel;
    private int iconExpand = -1;
    private int iconNoExpand = -1;
    //每一级缩进
    private final int indent;
    /**
     * Each item view's own left padding, recorded on its first bind; recycled views move between
     * levels, so indentation is added to this base rather than to the current padding, which would
     * otherwise grow on every bind.
     */
    private final Map<View, Integer> basePaddingLeft = new WeakHashMap<>();

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        this.mTree = mTree;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.defaultExpandLevel = defaultExpandLevel;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        // 15 dp per level in pixels, e.g. density 3 gives 45 px.
        this.indent = (int) (15 * context.getResources().getDisplayMetrics().density);
        if (datas != null) {
            mAllNodes.addAll(datas);
        }
        // Sorting here makes mNodes ready before the first getItemCount.
        sortNodes();
    }

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public void setOnTreeNodeLongClickListener(OnTreeNodeLongClickListener onTreeNodeLongClickListener) {
        this.onTreeNodeLongClickListener = onTreeNodeLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        Node node = mNodes.get(position);
        View itemView = holder.itemView;
        Integer left = basePaddingLeft.get(itemView);
        if (left == null) {
            left = itemView.getPaddingLeft();
            basePaddingLeft.put(itemView, left);
        }
        // Example: base padding 16 px, level 2, density 2 gives 16 + 2 × 30 = 76 px.
        itemView.setPadding(left + node.getLevel() * indent, itemView.getPaddingTop(),
                itemView.getPaddingRight(), itemView.getPaddingBottom());

        // Listeners read the holder's current adapter position at click time, not the bound
        // position, since rows shift as nodes open and close; NO_POSITION (-1) is rejected.
        itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0 || pos >= mNodes.size()) {
                return;
            }
            // Read before toggling because expandOrCollapse replaces mNodes; the listener gets the
            // clicked node and its position from before the change.
            Node clicked = mNodes.get(pos);
            expandOrCollapse(pos);
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onClick(clicked, pos);
            }
        });
        itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // Returning false when no listener is set leaves the long press unconsumed.
            if (onTreeNodeLongClickListener == null || pos < 0 || pos >= mNodes.size()) {
                return false;
            }
            onTreeNodeLongClickListener.onLongClick(v, mNodes.get(pos), pos);
            return true;
        });
        // Called after padding and listeners are set, so the subclass can change either for its
        // row.
        onBindViewHolder(node, holder, position);
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    /**
     * 展开或收起显示列表中的某个结点（未加载子结点的也可展开，由调用者再加载）
     */
    public void expandOrCollapse(int position) {
        if (position < 0 || position >= mNodes.size()) {
            return;
        }
        Node node = mNodes.get(position);
        node.setExpand(!node.isExpand());
        setNodeIcon(node);
        refreshVisible();
        // A full refresh, since one toggle can add or remove a whole subtree of rows.
        notifyDataSetChanged();
    }

    /**
     * 清空所有节点
     */
    public void clearAllData() {
        // Expand state and isNewAdd stay on the node objects, so nodes added back later keep them.
        mAllNodes.clear();
        mNodes.clear();
        notifyDataSetChanged();
    }

    /**
     * 全部结点（已排序）
     */
    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    /**
     * 取消所有结点的勾选
     */
    public void cancelAllNodeChecked() {
        // Only clears the flags; nothing is notified, so bound rows show the old state until the
        // caller refreshes.
        for (Node node : mAllNodes) {
            node.setChecked(false);
        }
    }

    /**
     * 加入结点（如某结点的子结点），保留已有结点的展开状态
     */
    public void addData(int index, List<Node> nodes) {
        if (nodes == null || nodes.isEmpty()) {
            return;
        }
        // Clamped, e.g. index 10 with 4 nodes gives 4 and -1 gives 0. After sorting, the index
        // only decides order among siblings or among roots.
        index = Math.max(0, Math.min(index, mAllNodes.size()));
        mAllNodes.addAll(index, nodes);
        sortNodes();
        notifyDataSetChanged();
    }

    public void addData(List<Node> nodes) {
        addData(mAllNodes.size(), nodes);
    }

    /**
     * 换成新的全部结点
     */
    public void addDataAll(List<Node> nodes, int defaultExpandLevel) {
        // The new level applies only to nodes still marked isNewAdd; node objects reused from
        // earlier keep their expand state.
        this.defaultExpandLevel = defaultExpandLevel;
        List<Node> newNodes = new ArrayList<>();
        if (nodes != null) {
            newNodes.addAll(nodes);
        }
        // A copy, so the caller's list is neither reordered nor held.
        mAllNodes = newNodes;
        sortNodes();
        notifyDataSetChanged();
    }

    /**
     * 按 id/pId 重建父子关系，深度优先排序；新结点按默认级别展开
     */
    private void sortNodes() {
        Map<Object, Node> byId = new HashMap<>();
        for (Node node : mAllNodes) {
            // Links from earlier sorts are cleared first so moved or removed nodes leave no stale
            // children behind.
            node.setParent(null);
            node.getChildren().clear();
            // The first node with a given id wins; later duplicates and nodes with a null id are
            // still listed but can never be a parent.
            if (node.getId() != null && !byId.containsKey(node.getId())) {
                byId.put(node.getId(), node);
            }
        }
        List<Node> roots = new ArrayList<>();
        for (Node node : mAllNodes) {
            // A null pId or one that matches no id makes the node a root, so children whose parent
            // is not loaded appear at top level.
            Node parent = node.getpId() == null ? null : byId.get(node.getpId());
            // Checked against links made so far, in list order: with A(pId=B) then B(pId=A), A
            // goes under B, then A's chain reaches B, so B stays a root instead of closing a
            // cycle.
            if (parent == null || isSelfOrDescendant(parent, node)) {
                roots.add(node);
            } else {
                node.setParent(parent);
                parent.getChildren().add(node);
            }
        }
        // Depth-first from the roots: each node lands just before its subtree, and siblings keep
        // their relative order from mAllNodes.
        List<Node> sorted = new ArrayList<>();
        for (Node root : roots) {
            addNode(sorted, root);
        }
        mAllNodes = sorted;
        refreshVisible();
    }

    //parent 是否就是 node 或在 node 之下（防止成环）
    private boolean isSelfOrDescendant(Node parent, Node node) {
        for (Node p = parent; p != null; p = p.getParent()) {
            if (p == node) {
                return true;
            }
        }
        return false;
    }

    private void addNode(List<Node> sorted, Node node) {
        sorted.add(node);
        if (node.isNewAdd) {
            // Uses the links just built, e.g. defaultExpandLevel 1 expands only roots (level 0)
            // and 0 expands nothing.
            if (defaultExpandLevel > node.getLevel()) {
                node.setExpand(true);
            }
            node.isNewAdd = false;
        }
        // Run for every node, new or not, so the adapter's icons reach all of them.
        setNodeIcon(node);
        List<Node> children = node.getChildren();
        for (int i = 0; i < children.size(); i++) {
            addNode(sorted, children.get(i));
        }
    }

    private void setNodeIcon(Node node) {
        node.iconExpand = iconExpand;
        node.iconNoExpand = iconNoExpand;
        // With both icons -1 the node's icon is left unchanged; otherwise an expanded node gets
        // iconExpand even if only iconNoExpand was given.
        if (iconExpand != -1 || iconNoExpand != -1) {
            node.setIcon(node.isExpand() ? iconExpand : iconNoExpand);
        }
    }

    //上级全部展开的结点才显示
    private void refreshVisible() {
        List<Node> visible = new ArrayList<>();
        for (Node node : mAllNodes) {
            boolean show = true;
            // Every ancestor must be expanded, not just the parent, so a collapsed grandparent
            // hides the node even if its parent is still expanded.
            for (Node p = node.getParent(); p != null; p = p.getParent()) {
                if (!p.isExpand()) {
                    show = false;
                    break;
                }
            }
            if (show) {
                visible.add(node);
            }
        }
        mNodes = visible;
    }
}
