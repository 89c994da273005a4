/*
 * Holds a list of rows, each with only an id string; the list stays null until set, and there is
 * no result field.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

public class PreListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
