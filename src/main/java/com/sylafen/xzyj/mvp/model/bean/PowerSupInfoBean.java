/*
 * Holds a response whose data object wraps the list returned by getGetPowerGetInfoList, each entry
 * holding an id and a powerAdd string. All members are plain getters and setters, and fields stay
 * null until set.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

public class PowerSupInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The getter returns this field's reference as stored, or null when no list was set.
         */
        private List<GetPowerGetInfoListBean> getPowerGetInfoList;

        public List<GetPowerGetInfoListBean> getGetPowerGetInfoList() {
            return getPowerGetInfoList;
        }

        public void setGetPowerGetInfoList(List<GetPowerGetInfoListBean> getPowerGetInfoList) {
            this.getPowerGetInfoList = getPowerGetInfoList;
        }

        /**
         * One entry of the list, with its id and powerAdd kept as strings.
         */
        public static class GetPowerGetInfoListBean {
            private String id;
            private String powerAdd;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPowerAdd() {
                return powerAdd;
            }

            public void setPowerAdd(String powerAdd) {
                this.powerAdd = powerAdd;
            }
        }
    }
}
