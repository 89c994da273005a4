/*
 * Holds one perform entry: id, code, name, description and value, all as strings. Setters store
 * null as an empty string. Every getter returns "" for a null field and otherwise sends the text
 * through CommonUtil.getNotZero. Identifiers and names therefore go through the same formatting as
 * the value.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

import com.sylafen.xzyj.util.CommonUtil;

public class DevicePerformBean {

    /**
     * id : 77f5a20c-62e2-4567-8d5a-599564064432
     * performCode : MO-101
     * performName : 散热器1档s
     * performDescription : 散热风扇逻辑s
     * performValue : 0
     */

    private String id;
    private String performCode;
    private String performName;
    private String performDescription;
    private String performValue;

    /**
     * A null id returns "" directly. Otherwise the id passes through CommonUtil.getNotZero just as
     * the value does, so any change to that helper also changes how ids read back.
     */
    public String getId() {
        return id == null ? "" : CommonUtil.getNotZero(id);
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getPerformCode() {
        return performCode == null ? "" : CommonUtil.getNotZero(performCode);
    }

    public void setPerformCode(String performCode) {
        this.performCode = performCode == null ? "" : performCode;
    }

    public String getPerformName() {
        return performName == null ? "" : CommonUtil.getNotZero(performName);
    }

    public void setPerformName(String performName) {
        this.performName = performName == null ? "" : performName;
    }

    public String getPerformDescription() {
        return performDescription == null ? "" : CommonUtil.getNotZero(performDescription);
    }

    public void setPerformDescription(String performDescription) {
        this.performDescription = performDescription == null ? "" : performDescription;
    }

    /**
     * The value is stored raw by the setter and formatted only here, so the stored text and the
     * text read back can differ.
     */
    public String getPerformValue() {
        return performValue == null ? "" : CommonUtil.getNotZero(performValue);
    }

    public void setPerformValue(String performValue) {
        this.performValue = performValue == null ? "" : performValue;
    }
}
