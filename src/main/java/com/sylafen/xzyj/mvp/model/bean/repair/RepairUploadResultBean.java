/*
 * Nested holder for a four-level object shape: the outer object has data, which holds a result
 * string and a second data object, whose attrs object holds a url. Reading the url means walking
 * getData().getData().getAttrs().getUrl(), and any level may be null if it was never set.
 */
package com.sylafen.xzyj.mvp.model.bean.repair;

public class RepairUploadResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String result;
        private DataBeanX data;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        /**
         * Named DataBeanX because Java forbids a nested class from sharing its enclosing class's
         * name, and this type sits inside DataBean.
         */
        public static class DataBeanX {

            private AttrsBean attrs;

            public AttrsBean getAttrs() {
                return attrs;
            }

            public void setAttrs(AttrsBean attrs) {
                this.attrs = attrs;
            }

            public static class AttrsBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
