/*
 * Holds an app version response: a result string plus a nested data record with content, url,
 * version and size. Each value is read and written through plain accessors that do no checks.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class AppVersionBean {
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
        private String content;
        private String url;
        /**
         * Kept as a String, so comparing versions as text goes character by character and puts
         * "1.10" before "1.9"; a numeric comparison needs splitting and parsing first.
         */
        private String version;
        private int size;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
