/*
 * Wraps a list of EquipTreeBean nodes; the list is null until setList is called.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

import java.util.List;

public class EquipTreeTotalBean {

    private List<EquipTreeBean> list;

    public List<EquipTreeBean> getList() {
        return list;
    }

    public void setList(List<EquipTreeBean> list) {
        this.list = list;
    }
}
