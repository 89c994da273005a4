/*
 * Mutable holder for three string values, a system id, its display name and an abnormal level,
 * read and written through plain getters and setters with no validation.
 */
package com.sylafen.xzyj.mvp.model.bean.repair;

public class RepairSystemParamBean {

    private String systemId;
    private String systemName;
    /**
     * Held as a String rather than a number, so the value is kept exactly as supplied and nothing
     * here parses it.
     */
    private String abnormalLevel;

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

    public String getAbnormalLevel() {
        return abnormalLevel;
    }

    public void setAbnormalLevel(String abnormalLevel) {
        this.abnormalLevel = abnormalLevel;
    }
}
