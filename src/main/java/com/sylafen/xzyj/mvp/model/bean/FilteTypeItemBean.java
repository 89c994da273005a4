/*
 * Holds one selectable filter entry: a selected flag and a largeType label, plus optional value,
 * type and taskStatus fields that only the five-argument constructor or the setters fill.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class FilteTypeItemBean {

    private boolean isSelected;

    private String largeType;

    private String value;

    private int type;

    private String taskStatus;




    /**
     * With this constructor value and taskStatus stay null and type stays 0, so readers must
     * handle those defaults.
     */
    public FilteTypeItemBean(boolean isSelected, String largeType) {
        this.isSelected = isSelected;
        this.largeType = largeType;
    }

    public FilteTypeItemBean(boolean isSelected, String largeType, String value, int type, String taskStatus) {
        this.isSelected = isSelected;
        this.largeType = largeType;
        this.value = value;
        this.type = type;
        this.taskStatus = taskStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The setter takes selected while the getter is isSelected, which follows JavaBean naming for
     * a boolean field.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLargeType() {
        return largeType;
    }

    public void setLargeType(String largeType) {
        this.largeType = largeType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
