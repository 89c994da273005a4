/*
 * Carries a result string, a message and a data record whose only field is a status string. Result
 * and status are separate values, and nothing here relates them, so a caller may need to check
 * both.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class PolicyBean {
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
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
