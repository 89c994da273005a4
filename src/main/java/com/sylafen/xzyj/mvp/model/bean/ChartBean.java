/*
 * Groups two ranking lists, countWorkInTime and countReplaceInfo, built from the same ChartInfo
 * entry type, which holds a name, a count, a photo and a rank as strings.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

public class ChartBean {
    private List<ChartInfo> countWorkInTime;
    private List<ChartInfo> countReplaceInfo;

    public List<ChartInfo> getCountWorkInTime() {
        return countWorkInTime;
    }

    public void setCountWorkInTime(List<ChartInfo> countWorkInTime) {
        this.countWorkInTime = countWorkInTime;
    }

    public List<ChartInfo> getCountReplaceInfo() {
        return countReplaceInfo;
    }

    public void setCountReplaceInfo(List<ChartInfo> countReplaceInfo) {
        this.countReplaceInfo = countReplaceInfo;
    }

    public static class ChartInfo {
        private String NAME;
        /**
         * COUNT and rankNumber are Strings, so sorting them as text puts "10" before "2"; parse
         * with Integer.parseInt first, which throws on null or non-digit text.
         */
        private String COUNT;
        private String photo;
        private String rankNumber;

        /**
         * Under JavaBeans naming, getNAME maps to the property "NAME", which matches the
         * upper-case field.
         */
        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getCOUNT() {
            return COUNT;
        }

        public void setCOUNT(String COUNT) {
            this.COUNT = COUNT;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getRankNumber() {
            return rankNumber;
        }

        public void setRankNumber(String rankNumber) {
            this.rankNumber = rankNumber;
        }
    }
}
