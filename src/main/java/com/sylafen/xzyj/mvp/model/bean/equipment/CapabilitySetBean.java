/*
 * Describes one capability entry by id, name, code, description and an int command flag. The only
 * constructor fills the code, name and flag. id and description start as null until their setters
 * are called. Every String getter turns null into an empty string.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class CapabilitySetBean {

    /**
     * id : 9f449d59-1cce-4513-b297-c06a95129521
     * performName : 感知层数据更新间隔
     * performCode : 0xA0000004
     * performDescription : 感知数据更新的时间间隔 (0-不采集 1 - 10s)
     */

    private String id;
    private String performName;
    private String performCode;
    private String performDescription;

    /**
     * A plain int that keeps whatever the constructor or setter was given. No range is enforced
     * here.
     */
    private int isCommand;

    /**
     * Stores its arguments without the null check the setters apply. The getters still report a
     * null code or name as an empty string.
     */
    public CapabilitySetBean(String performCode, String performName, int isCommand) {
        this.performCode = performCode;
        this.performName = performName;
        this.isCommand = isCommand;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getPerformName() {
        return performName == null ? "" : performName;
    }

    public void setPerformName(String performName) {
        this.performName = performName == null ? "" : performName;
    }

    public String getPerformCode() {
        return performCode == null ? "" : performCode;
    }

    public void setPerformCode(String performCode) {
        this.performCode = performCode == null ? "" : performCode;
    }

    public String getPerformDescription() {
        return performDescription == null ? "" : performDescription;
    }

    public void setPerformDescription(String performDescription) {
        this.performDescription = performDescription == null ? "" : performDescription;
    }

    public int getIsCommand() {
        return isCommand;
    }

    public void setIsCommand(int isCommand) {
        this.isCommand = isCommand;
    }
}
