/*
 * Wraps a list of id and model_name pairs inside a data record; there is no result field, so
 * success cannot be read from this type.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

public class DeviceModelBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            /**
             * The field keeps its underscore, and the accessors follow it as getModel_name and
             * setModel_name, so the property name stays "model_name".
             */
            private String model_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }
        }
    }
}
