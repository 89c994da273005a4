/*
 * Wraps a list of EquipTreeSearchBean items; getList returns null until setList is called.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

import java.util.List;

public class EquipTreeSearchTotalBean {

    private List<EquipTreeSearchBean> list;

    public List<EquipTreeSearchBean> getList() {
        return list;
    }

    public void setList(List<EquipTreeSearchBean> list) {
        this.list = list;
    }
}
