/*
 * Pairs an abnormal item's id and name with a checked flag, so a selection state travels with each
 * item.
 */
package com.sylafen.xzyj.mvp.model.bean.repair;

public class AbnormalProjectForDialogBean {

    private String id;
    private String abnormalName;
    private boolean checked;

    /**
     * All three values are required up front, and the getters return them unchanged, including
     * null strings; checked can be flipped later through setChecked.
     */
    public AbnormalProjectForDialogBean(String id, String abnormalName, boolean checked) {
        this.id = id;
        this.abnormalName = abnormalName;
        this.checked = checked;
    }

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
