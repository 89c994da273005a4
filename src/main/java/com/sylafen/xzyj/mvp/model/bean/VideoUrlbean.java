/*
 * Wraps a result string and a DataBean holding a single rtmpStr string. Readers reach the string
 * through getData().getRtmpStr(), which throws NullPointerException when data was never set.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class VideoUrlbean {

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

        private String rtmpStr;

        public String getRtmpStr() {
            return rtmpStr;
        }

        public void setRtmpStr(String rtmpStr) {
            this.rtmpStr = rtmpStr;
        }
    }
}
