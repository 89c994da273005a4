/*
 * Tree record built from flat id/pId data: it holds the ids, a name and a payload bean, the parent
 * link and children list that TreeRecyclerAdapter rebuilds on every sort, and row state (expanded,
 * checked, disabled, icons). The level is derived from the parent chain on each call rather than
 * kept up to date, and collapsing a node also collapses its whole subtree.
 */
package com.sylafen.xzyj.widget.treelist;

import java.util.ArrayList;
import java.util.List;

public class Node<T, B> {
    private T id;
    private T pId;
    private String name;
    private int level;
    private boolean isExpand = false;
    /**
     * -1 means no icon; the adapter sets it from iconExpand or iconNoExpand according to the
     * expand state.
     */
    private int icon = -1;
    public int iconExpand = -1;
    public int iconNoExpand = -1;
    /**
     * null marks a root; isRoot, isParentExpand and getLevel all rely on this.
     */
    private Node parent;
    private List<Node> children = new ArrayList<>();
    // 是否是新加进来的结点
    public boolean isNewAdd = true;
    public B bean;
    private boolean isChecked;//是否选择
    private boolean isDisable;//是否不可选
    private int totalSize;//子结点总数（未加载的也算）

    public Node() {
    }

    public Node(T id, T pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public Node(T id, T pId, String name, B bean) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.bean = bean;
    }

    public T getId() {
        return id;
    }

    public void setId(T id) {
        this.id = id;
    }

    public T getpId() {
        return pId;
    }

    public void setpId(T pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public B getBean() {
        return bean;
    }

    public void setBean(B bean) {
        this.bean = bean;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    //勾选
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Returns the live list, not a copy; the adapter clears and refills it on every sort.
     */
    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * 判断父节点是否展开
     */
    public boolean isParentExpand() {
        // A root gives false here; TreeRecyclerAdapter shows roots anyway because it walks the
        // ancestor chain itself.
        if (parent == null) {
            return false;
        }
        return parent.isExpand();
    }

    /**
     * 是否是叶子界点
     */
    public boolean isLeaf() {
        // Only loaded children count, so a node whose children are not loaded yet is a leaf even
        // when totalSize is above zero.
        return children.size() == 0;
    }

    /**
     * 获取level
     */
    public int getLevel() {
        // Recomputed recursively on each call, e.g. root 0, its child 1, grandchild 2; a cycle in
        // parent links would recurse without end, which the adapter's sort avoids creating.
        level = parent == null ? 0 : parent.getLevel() + 1;
        return level;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * 设置展开，收起时子结点一起收起
     */
    public void setExpand(boolean isExpand) {
        // Expanding touches only this node, but collapsing recurses, e.g. collapsing A with
        // expanded child B collapses B too, so re-expanding A later shows only A's direct
        // children.
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node node : children) {
                node.setExpand(false);
            }
        }
    }
}
