/*
 * Wraps a list of StatusListBean entries, each a flat record of upper-case fields with accessors
 * and no behavior. statusList stays null until it is set. getStatusList returns the stored list
 * itself, so adding or removing entries through it changes this object.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

public class ToDoItemBean {

    /**
     * Null and an empty list are different states here, so callers should check for null before
     * iterating.
     */
    private List<StatusListBean> statusList;

    public List<StatusListBean> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<StatusListBean> statusList) {
        this.statusList = statusList;
    }

    public static class StatusListBean {

        private String PNO;
        private String CNNAME;
        private String ITEMNO;
        /**
         * ISSYS and ISLEAF are primitive booleans, so they read false when never set.
         */
        private boolean ISSYS;
        private String ENNAME;
        private String BIG5NAME;
        /**
         * ORDERINDEX defaults to 0 when never set. Nothing here sorts statusList by it, so list
         * order is whatever the list was given.
         */
        private int ORDERINDEX;
        private boolean ISLEAF;
        private String NAME;

        public String getPNO() {
            return PNO;
        }

        public void setPNO(String PNO) {
            this.PNO = PNO;
        }

        public String getCNNAME() {
            return CNNAME;
        }

        public void setCNNAME(String CNNAME) {
            this.CNNAME = CNNAME;
        }

        public String getITEMNO() {
            return ITEMNO;
        }

        public void setITEMNO(String ITEMNO) {
            this.ITEMNO = ITEMNO;
        }

        /**
         * Boolean fields get is-prefixed getters built from the field name as it stands, giving
         * isISSYS and isISLEAF.
         */
        public boolean isISSYS() {
            return ISSYS;
        }

        public void setISSYS(boolean ISSYS) {
            this.ISSYS = ISSYS;
        }

        public String getENNAME() {
            return ENNAME;
        }

        public void setENNAME(String ENNAME) {
            this.ENNAME = ENNAME;
        }

        public String getBIG5NAME() {
            return BIG5NAME;
        }

        public void setBIG5NAME(String BIG5NAME) {
            this.BIG5NAME = BIG5NAME;
        }

        public int getORDERINDEX() {
            return ORDERINDEX;
        }

        public void setORDERINDEX(int ORDERINDEX) {
            this.ORDERINDEX = ORDERINDEX;
        }

        public boolean isISLEAF() {
            return ISLEAF;
        }

        public void setISLEAF(boolean ISLEAF) {
            this.ISLEAF = ISLEAF;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }
    }
}
