/*
 * Holds a result string plus a DataBean whose only field is a boolean result.
 */
package com.sylafen.xzyj.mvp.model.bean.livedata;

public class PingResultBean {

    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is a primitive boolean, so it reads false when unset; it shares the name result
         * with the outer String field.
         */
        private boolean result;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
