package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

/**
 * Holds a response whose data object wraps a list of entries, each with an id and a fac_name
 * string. All of it is plain getters and setters, and fields stay null until set.
 */
public class DeviceCSBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * getList returns the stored reference as is, or null when no list has been set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list, pairing an id with its fac_name.
         */
        public static class ListBean {
            private String id;
            private String fac_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFac_name() {
                return fac_name;
            }

            public void setFac_name(String fac_name) {
                this.fac_name = fac_name;
            }
        }
    }
}
