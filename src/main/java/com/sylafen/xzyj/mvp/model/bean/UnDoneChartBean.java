/*
 * Wraps a result string, a message and a DataBean, whose dataList holds DataListBean rows, each
 * with a user name and all, arrived and unarrived counts. Readers go through getData() and then
 * getDataList(), and either step returns null when never set, so each needs a check.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

public class UnDoneChartBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {

            /**
             * The field name is in capitals and its accessors are getUSERNAME and setUSERNAME, so
             * renaming the field changes the accessor names that callers use.
             */
            private String USERNAME;
            /**
             * All three counts are strings, so a chart needs them parsed to numbers, and nothing
             * here checks that arrived plus unarrived equals all.
             */
            private String allCount;
            private String arrivedCount;
            private String unArrivedCount;

            public String getUSERNAME() {
                return USERNAME;
            }

            public void setUSERNAME(String USERNAME) {
                this.USERNAME = USERNAME;
            }

            public String getAllCount() {
                return allCount;
            }

            public void setAllCount(String allCount) {
                this.allCount = allCount;
            }

            public String getArrivedCount() {
                return arrivedCount;
            }

            public void setArrivedCount(String arrivedCount) {
                this.arrivedCount = arrivedCount;
            }

            public String getUnArrivedCount() {
                return unArrivedCount;
            }

            public void setUnArrivedCount(String unArrivedCount) {
                this.unArrivedCount = unArrivedCount;
            }
        }
    }
}
