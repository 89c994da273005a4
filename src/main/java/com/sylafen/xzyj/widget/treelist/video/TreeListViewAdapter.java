/*
 * Same tree logic as TreeRecyclerAdapter for a ListView of VideoNode records: sortNodes links
 * nodes by id and pId, orders them depth-first into mAllNodes, applies the default expand level to
 * new nodes, and refreshVisible keeps in mNodes only nodes whose ancestors are all expanded. The
 * constructor installs the adapter's own item click listener on the ListView, which toggles the
 * row and then calls the OnVideoTreeNodeClickListener. Subclasses build each row in
 * getConvertView, and getView then overwrites its padding for indentation.
 */
package com.sylafen.xzyj.widget.treelist.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 树形列表（ListView）：扁平的结点列表按 id/pId 排成树，点击展开/收起
 */
public abstract class TreeListViewAdapter extends BaseAdapter {

    protected Context mContext;
    protected ListView mTree;
    protected LayoutInflater mInflater;
    //全部结点（已按树排序）
    protected List<VideoNode> mAllNodes = new ArrayList<>();
    //显示的结点
    protected List<VideoNode> mNodes = new ArrayList<>();

    private OnVideoTreeNodeClickListener onTreeNodeClickListener;
    //默认展开几级
    private int defaultExpandLevel;
    private int iconExpand = -1;
    private int iconNoExpand = -1;
    //每一级缩进
    private final int indent;

    public TreeListViewAdapter(ListView mTree, Context context, List<VideoNode> datas,
                               int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        this.mTree = mTree;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.defaultExpandLevel = defaultExpandLevel;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        // 15 dp per level in pixels, e.g. density 2 gives 30 px.
        this.indent = (int) (15 * context.getResources().getDisplayMetrics().density);
        if (datas != null) {
            mAllNodes.addAll(datas);
        }
        // Sorting before the listener is set makes mNodes ready for the first getCount.
        sortNodes();

        // Replaces any item click listener already on the ListView, and setting another one later
        // stops the toggling. Header rows are subtracted, e.g. one header and a tap at position 3
        // gives node 2; footer taps give pos at or past the size and are ignored.
        mTree.setOnItemClickListener((parent, view, position, id) -> {
            int pos = position - mTree.getHeaderViewsCount();
            if (pos < 0 || pos >= mNodes.size()) {
                return;
            }
            // Read before toggling because expandOrCollapse replaces mNodes.
            VideoNode node = mNodes.get(pos);
            expandOrCollapse(pos);
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onClick(node, pos);
            }
        });
    }

    public TreeListViewAdapter(ListView mTree, Context context, List<VideoNode> datas, int defaultExpandLevel) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    public void setOnTreeNodeClickListener(OnVideoTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so ids change as rows appear and disappear; BaseAdapter
        // reports no stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoNode node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // All four paddings are replaced: left becomes level × indent only, e.g. level 2 at
        // density 2 gives 60 px, and the other sides a fixed 3 px, so padding from the row layout
        // is lost.
        convertView.setPadding(node.getLevel() * indent, 3, 3, 3);
        return convertView;
    }

    public abstract View getConvertView(VideoNode node, int position, View convertView, ViewGroup parent);

    /**
     * 展开或收起显示列表中的某个结点（未加载子结点的也可展开，由调用者再加载）
     */
    public void expandOrCollapse(int position) {
        if (position < 0 || position >= mNodes.size()) {
            return;
        }
        VideoNode node = mNodes.get(position);
        node.setExpand(!node.isExpand());
        setNodeIcon(node);
        refreshVisible();
        // A full refresh, since one toggle can add or remove a whole subtree of rows.
        notifyDataSetChanged();
    }

    /**
     * 加入结点（如某结点的子结点），保留已有结点的展开状态
     */
    public void addData(int index, List<VideoNode> nodes) {
        if (nodes == null || nodes.isEmpty()) {
            return;
        }
        // Clamped to 0..size, e.g. index 10 with 4 nodes gives 4; after sorting it only decides
        // order among siblings or among roots.
        index = Math.max(0, Math.min(index, mAllNodes.size()));
        mAllNodes.addAll(index, nodes);
        sortNodes();
        notifyDataSetChanged();
    }

    /**
     * 按 id/pId 重建父子关系，深度优先排序；新结点按默认级别展开
     */
    private void sortNodes() {
        Map<Object, VideoNode> byId = new HashMap<>();
        for (VideoNode node : mAllNodes) {
            // Links from earlier sorts are cleared first so moved or removed nodes leave no stale
            // children behind.
            node.setParent(null);
            node.getChildren().clear();
            // The first node with a given id wins; duplicates and null ids can never be a parent.
            if (node.getId() != null && !byId.containsKey(node.getId())) {
                byId.put(node.getId(), node);
            }
        }
        List<VideoNode> roots = new ArrayList<>();
        for (VideoNode node : mAllNodes) {
            // A null or unmatched pId makes the node a root.
            VideoNode parent = node.getpId() == null ? null : byId.get(node.getpId());
            // Refuses a parent whose chain of links made so far already reaches this node, so no
            // cycle forms.
            if (parent == null || isSelfOrDescendant(parent, node)) {
                roots.add(node);
            } else {
                node.setParent(parent);
                parent.getChildren().add(node);
            }
        }
        List<VideoNode> sorted = new ArrayList<>();
        for (VideoNode root : roots) {
            addNode(sorted, root);
        }
        mAllNodes = sorted;
        refreshVisible();
    }

    //parent 是否就是 node 或在 node 之下（防止成环）
    private boolean isSelfOrDescendant(VideoNode parent, VideoNode node) {
        for (VideoNode p = parent; p != null; p = p.getParent()) {
            if (p == node) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the node and then its subtree depth-first; new nodes above defaultExpandLevel (level 0
     * upward) start expanded, and isNewAdd is then cleared.
     */
    private void addNode(List<VideoNode> sorted, VideoNode node) {
        sorted.add(node);
        if (node.isNewAdd) {
            if (defaultExpandLevel > node.getLevel()) {
                node.setExpand(true);
            }
            node.isNewAdd = false;
        }
        setNodeIcon(node);
        List<VideoNode> children = node.getChildren();
        for (int i = 0; i < children.size(); i++) {
            addNode(sorted, children.get(i));
        }
    }

    private void setNodeIcon(VideoNode node) {
        node.iconExpand = iconExpand;
        node.iconNoExpand = iconNoExpand;
        // With both icons -1 the node's icon is left unchanged.
        if (iconExpand != -1 || iconNoExpand != -1) {
            node.setIcon(node.isExpand() ? iconExpand : iconNoExpand);
        }
    }

    //上级全部展开的结点才显示
    private void refreshVisible() {
        List<VideoNode> visible = new ArrayList<>();
        for (VideoNode node : mAllNodes) {
            boolean show = true;
            // Every ancestor must be expanded, not just the parent.
            for (VideoNode p = node.getParent(); p != null; p = p.getParent()) {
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
