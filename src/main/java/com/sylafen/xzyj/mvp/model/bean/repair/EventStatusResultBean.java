/*
 * Holds two strings, TASK_STATUS and EVENT_TYPE, whose accessors keep the upper-case names; values
 * pass through unchanged and may be null.
 */
package com.sylafen.xzyj.mvp.model.bean.repair;

public class EventStatusResultBean {

    private String TASK_STATUS;
    private String EVENT_TYPE;

    public String getTASK_STATUS() {
        return TASK_STATUS;
    }

    public void setTASK_STATUS(String TASK_STATUS) {
        this.TASK_STATUS = TASK_STATUS;
    }

    public String getEVENT_TYPE() {
        return EVENT_TYPE;
    }

    public void setEVENT_TYPE(String EVENT_TYPE) {
        this.EVENT_TYPE = EVENT_TYPE;
    }


}
