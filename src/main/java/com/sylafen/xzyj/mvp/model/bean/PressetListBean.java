/*
 * Carries a result string and a data record with a single res string; res is raw text and data can
 * be null, so read res only after checking data.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class PressetListBean {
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
        private String res;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }
    }
}
