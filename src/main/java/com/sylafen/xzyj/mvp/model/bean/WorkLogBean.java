/*
 * Holds a list of work-log entries. Each ItemsBean carries an id, author name and photo, creation
 * date, two content strings, remarks, an examine flag and a comment count, plus its own list of
 * CommentBean replies. The levels are reached by getItems() and then getComment() on an entry, and
 * each list stays null until it is set.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

public class WorkLogBean {

    /**
     * The getter hands back the stored list itself, so a caller that changes it also changes this
     * bean.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String id;
        private String userName;
        private String photoUrl;
        private String createDate;
        /**
         * todWorkContent and towWorkSchedule are two separate strings with similar prefixes, each
         * with its own getter and setter, so swapping them in a caller goes unnoticed by the
         * compiler.
         */
        private String todWorkContent;
        private String towWorkSchedule;
        private String remarks;
        /**
         * hasExamine is an int, not a boolean, so it can hold any value, and it reads 0 when
         * unset.
         */
        private int hasExamine;
        /**
         * commentNum is stored apart from the comment list, and nothing here keeps it equal to
         * comment.size(); an entry with commentNum 3 may carry fewer or no CommentBean entries,
         * for instance when comment is null.
         */
        private int commentNum;
        private List<CommentBean> comment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getTodWorkContent() {
            return todWorkContent;
        }

        public void setTodWorkContent(String todWorkContent) {
            this.todWorkContent = todWorkContent;
        }

        public String getTowWorkSchedule() {
            return towWorkSchedule;
        }

        public void setTowWorkSchedule(String towWorkSchedule) {
            this.towWorkSchedule = towWorkSchedule;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getHasExamine() {
            return hasExamine;
        }

        public void setHasExamine(int hasExamine) {
            this.hasExamine = hasExamine;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * Each comment keeps its own userName, photoUrl and createDate, separate from the entry's
         * fields of the same names.
         */
        public static class CommentBean {

            private String userName;
            private String photoUrl;
            private String createDate;
            private String commentWords;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCommentWords() {
                return commentWords;
            }

            public void setCommentWords(String commentWords) {
                this.commentWords = commentWords;
            }
        }
    }
}
