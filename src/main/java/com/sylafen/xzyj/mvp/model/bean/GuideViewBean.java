/*
 * Carries a result string and a data record holding a list of strings; either data or the list may
 * be null, so callers reaching list entries must check both levels.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

public class GuideViewBean {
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
        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
