/*
 * Maps a response holding a list of AbnormalSystem records, each made of six strings: sysCode,
 * sysCompany, sysContacts, sysInfor, systemId and systemName. Accessors pass values through
 * unchanged, so any of them can be null.
 */
package com.sylafen.xzyj.mvp.model.bean.repair;

import java.util.List;

public class AbnormalSystemBean {

    private List<AbnormalSystem> list;

    /**
     * Null until setList is called; nothing substitutes an empty list.
     */
    public List<AbnormalSystem> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getList.
     */
    public void setList(List<AbnormalSystem> list) {
        this.list = list;
    }

    /**
     * Static nested class, so a record can be created without an enclosing AbnormalSystemBean.
     */
    public static class AbnormalSystem{
        private String sysCode;
        private String sysCompany;
        private String sysContacts;
        private String sysInfor;
        private String systemId;
        private String systemName;

        public String getSysCode() {
            return sysCode;
        }

        public void setSysCode(String sysCode) {
            this.sysCode = sysCode;
        }

        public String getSysCompany() {
            return sysCompany;
        }

        public void setSysCompany(String sysCompany) {
            this.sysCompany = sysCompany;
        }

        public String getSysContacts() {
            return sysContacts;
        }

        public void setSysContacts(String sysContacts) {
            this.sysContacts = sysContacts;
        }

        public String getSysInfor() {
            return sysInfor;
        }

        public void setSysInfor(String sysInfor) {
            this.sysInfor = sysInfor;
        }

        public String getSystemId() {
            return systemId;
        }

        public void setSystemId(String systemId) {
            this.systemId = systemId;
        }

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        @Override
        public String toString() {
            // Prints all six fields in declaration order with values in single quotes; a null
            // field appears as 'null', for example sysCode='null'.
            return "AbnormalSystem{" +
                    "sysCode='" + sysCode + '\'' +
                    ", sysCompany='" + sysCompany + '\'' +
                    ", sysContacts='" + sysContacts + '\'' +
                    ", sysInfor='" + sysInfor + '\'' +
                    ", systemId='" + systemId + '\'' +
                    ", systemName='" + systemName + '\'' +
                    '}';
        }
    }
}
