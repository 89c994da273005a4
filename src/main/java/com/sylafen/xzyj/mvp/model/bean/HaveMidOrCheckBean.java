/*
 * Holds a response whose data object carries two int values, theirData and ownData, through plain
 * getters and setters.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class HaveMidOrCheckBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both fields are primitive ints, so they read as 0 when never set, never null.
         */
        private int theirData;
        private int ownData;

        public int getTheirData() {
            return theirData;
        }

        public void setTheirData(int theirData) {
            this.theirData = theirData;
        }

        public int getOwnData() {
            return ownData;
        }

        public void setOwnData(int ownData) {
            this.ownData = ownData;
        }
    }
}
