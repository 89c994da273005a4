/*
 * Represents a project branch node that nests itself through children, so one root can hold a
 * whole tree; id, pid and name read empty when null.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

import java.util.List;

public class ProjectBranchBean {

    private String id;
    private String pid;
    private String name;
    private int type;
    /**
     * children is null, not empty, for a node whose list was never set, so a recursive walk must
     * check it before descending.
     */
    private List<ProjectBranchBean> children;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ProjectBranchBean> getChildren() {
        return children;
    }

    public void setChildren(List<ProjectBranchBean> children) {
        this.children = children;
    }
}
