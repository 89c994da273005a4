/*
 * Plain holder for a response carrying a result string and a nested data object whose list holds
 * untyped elements, with fields set and read only through the accessors and no checks.
 */
package com.example.smartview.smart;

import java.util.List;

public class BusBean {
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
         * Elements are typed as Object, so callers cast each item themselves.
         */
        private List<Object> list;

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }
    }
}
