/*
 * Holds a ping reply: a result string, a message, and a nested DataBean with complete and data
 * strings.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class PingResBean {

    private String result;
    private String msg;
    private DataBean data;

    /**
     * No getter in this file maps null, so result, msg, data and both DataBean fields all read
     * null when unset.
     */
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

        /**
         * complete is a String, not a boolean, so callers test it by its text.
         */
        private String complete;
        private String data;

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
