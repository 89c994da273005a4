/*
 * A tree node holding a generic id and parent id, string attributes, an optional payload bean, and
 * links to its parent and children. Parent and child links are set from outside. From those links
 * the node derives its depth, whether it is a root or a leaf, and whether its parent is expanded.
 * Collapsing a node collapses its whole subtree, while expanding changes only the node itself.
 * Equality and hash codes depend only on the id.
 */
package com.sylafen.xzyj.widget.treelist.video;

import java.util.ArrayList;
import java.util.List;

public class VideoNode<T, B> {
    /**
     * This is the only key for equals and hashCode. Changing it while the node sits in a
     * hash-based collection leaves the node filed under its old hash.
     */
    private T id;

    private String devFlag;
    private String ip;

    private T pId;

    private String name;
    private String areaCode;
    private String control;
    private String deviceTypeCode;
    private String isVideo;
    public int iconExpand = -1;
    public int iconNoExpand = -1;
    private String stata;
    private int deviceNum;
    private String devicePictureName;


    private int level;

    private boolean isExpand = false;

    private int icon = -1;

    /**
     * Null marks a root; isRoot, isParentExpand and getLevel all test or walk this link.
     */
    private VideoNode parent;
    /**
     * Starts empty, so a new node is a leaf until children are added.
     */
    private List<VideoNode> children = new ArrayList<>();
    // 是否是新加进来的结点
    public boolean isNewAdd = true;
    public B bean;
    private boolean isChecked;//是否选择

    public VideoNode() {
    }


    public VideoNode(T id, T pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }


    public VideoNode(T id, T pId, String name, B bean) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.bean = bean;
    }

    public VideoNode(T id, T pId, String devFlag, String ip, String name, String areaCode, String control, String isVideo, String stata, int deviceNum, String deviceTypeCode) {
        this.id = id;
        this.pId = pId;
        this.devFlag = devFlag;
        this.ip = ip;
        this.name = name;
        this.areaCode = areaCode;
        this.control = control;
        this.isVideo = isVideo;
        this.stata = stata;
        this.deviceNum = deviceNum;
        this.deviceTypeCode = deviceTypeCode;
    }

    //勾选
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The getClass check above guarantees o is a VideoNode. Only ids are compared, so nodes
        // with the same id but different names or parents are equal, and two null ids count as
        // equal.
        VideoNode<T, B> user = (VideoNode<T, B>) o;
        return id != null ? id.equals(user.id) : user.id == null;
    }

    public String getDevFlag() {
        return devFlag;
    }

    public void setDevFlag(String devFlag) {
        this.devFlag = devFlag;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public String getDevicePictureName() {
        return devicePictureName;
    }

    public void setDevicePictureName(String devicePictureName) {
        this.devicePictureName = devicePictureName;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public String getIsVideo() {
        return isVideo;
    }


    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public String getStata() {
        return stata;
    }

    public void setStata(String stata) {
        this.stata = stata;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids hash alike, and a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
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

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public List<VideoNode> getChildren() {
        return children;
    }

    public void setChildren(List<VideoNode> children) {
        this.children = children;
    }

    /**
     * 获取某个结点的所有子结点（递归调用）
     */

    public List<VideoNode> getAllChildren(VideoNode parent) {
        // Depth-first and pre-order: each child is added before its own descendants. For a node A
        // with children B and C, where B has child D, the result is [B, D, C]. The walk starts
        // from the argument, not this node, and leaves the argument out; a null child list adds
        // nothing.
        List<VideoNode> childList = new ArrayList<>();
        List<VideoNode> children = parent.getChildren();
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                VideoNode child = children.get(i);
                childList.add(child);
                List<VideoNode> twoChildren = getAllChildren(child);
                childList.addAll(twoChildren);
            }
        }
        return childList;
    }


    public VideoNode getParent() {
        return parent;
    }

    public void setParent(VideoNode parent) {
        this.parent = parent;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * 判断父节点是否展开
     */
    public boolean isParentExpand() {
        // A root has no parent to be expanded, so it reports false.
        if (parent == null) {
            return false;
        }
        return parent.isExpand();
    }


    /**
     * 是否是叶子界点
     */
    public boolean isLeaf() {
        return children.size() == 0;
    }

    /**
     * 获取level
     */
    public int getLevel() {
        // Computed by recursing up the parent chain on each call: a root is 0, its child 1, a
        // grandchild 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * 设置展开
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Only collapsing cascades: collapsing A closes every descendant, so A's children show
        // closed when A is re-expanded. Expanding leaves the children as they were.
        if (!isExpand) {
            for (VideoNode node : children) {
                node.setExpand(isExpand);
            }
        }
    }
}
