/*
 * Holds a list of abnormal project items two levels down: the outer bean has one ListBean named
 * list, and that ListBean holds the AbnormalProject list.
 */
package com.sylafen.xzyj.mvp.model.bean.repair;

import java.util.List;

public class AbnormalProjectBean {

    /**
     * list is a single object, not a collection, so reading the items takes
     * getList().getAbnormalProject(), and either step can return null.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<AbnormalProject> abnormalProject;

        public List<AbnormalProject> getAbnormalProject() {
            return abnormalProject;
        }

        public void setAbnormalProject(List<AbnormalProject> abnormalProject) {
            this.abnormalProject = abnormalProject;
        }

        public static class AbnormalProject {

            private String id;
            private String abnormalName;

            /**
             * Both getters return null when unset.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAbnormalName() {
                return abnormalName;
            }

            public void setAbnormalName(String abnormalName) {
                this.abnormalName = abnormalName;
            }
        }
    }
}
