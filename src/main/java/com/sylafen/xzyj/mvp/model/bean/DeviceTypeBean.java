package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

/**
 * Holds a response whose data object wraps a list of entries, each with three strings: id,
 * device_type and type_name. Every class here is plain getters and setters with no checks, so each
 * value is null until its setter runs.
 */
public class DeviceTypeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The stored list is returned by reference, and is null if never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list: its id, device_type and type_name are three separate strings with
         * no link kept between them.
         */
        public static class ListBean {
            private String id;
            private String device_type;
            private String type_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDevice_type() {
                return device_type;
            }

            public void setDevice_type(String device_type) {
                this.device_type = device_type;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }
    }
}
