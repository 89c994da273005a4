/*
 * Wraps the top-level ProjectBranchBean nodes, each of which may hold its own children; the list
 * is null until it is set.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

import java.util.List;

public class ProjectBranchTotalBean {

    private List<ProjectBranchBean> list;

    public List<ProjectBranchBean> getList() {
        return list;
    }

    public void setList(List<ProjectBranchBean> list) {
        this.list = list;
    }
}
