/*
 * Represents one abnormal-alarm setting whose text fields never read back as null. It also carries
 * a local change flag and maps warnLevel to a drawable resource. Setters turn null into an empty
 * string, and getters do the same for fields never set. isChange does not appear in the sample
 * payload and starts as false.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

import com.sylafen.xzyj.R;

public class AbnormalSettingBean {

    /**
     * setId : 1e84e93d-ee40-446f-906f-b1aa26d4441c
     * abnormalId : 502729c3-28ad-4fbd-bcbf-bb97f574de9f
     * abnormalName : 网络设备异常告警
     * warnLevel : 1
     * warnStatus : 1
     */

    private boolean isChange = false;
    private String setId;
    private String abnormalId;
    private String abnormalName;
    private String warnLevel;
    private String warnStatus;

    /**
     * Only setChange alters this flag, and every new instance starts with it false.
     */
    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public String getSetId() {
        return setId == null ? "" : setId;
    }

    public void setSetId(String setId) {
        this.setId = setId == null ? "" : setId;
    }

    public String getAbnormalId() {
        return abnormalId == null ? "" : abnormalId;
    }

    public void setAbnormalId(String abnormalId) {
        this.abnormalId = abnormalId == null ? "" : abnormalId;
    }

    public String getAbnormalName() {
        return abnormalName == null ? "" : abnormalName;
    }

    public void setAbnormalName(String abnormalName) {
        this.abnormalName = abnormalName == null ? "" : abnormalName;
    }

    public String getWarnLevel() {
        return warnLevel == null ? "" : warnLevel;
    }

    public void setWarnLevel(String warnLevel) {
        this.warnLevel = warnLevel == null ? "" : warnLevel;
    }

    public String getWarnStatus() {
        return warnStatus == null ? "" : warnStatus;
    }

    public void setWarnStatus(String warnStatus) {
        this.warnStatus = warnStatus == null ? "" : warnStatus;
    }

    /**
     * Picks the icon from the raw warnLevel field: "1" gives ic_level_high and "0" gives
     * ic_level_middle. Anything else, including null, empty or "2", falls through to ic_level_low.
     * Calling equals on the literal keeps a null field from throwing.
     */
    public int getRes() {
        if ("1".equals(warnLevel)) {
            return R.drawable.ic_level_high;
        }
        if ("0".equals(warnLevel)) {
            return R.drawable.ic_level_middle;
        }
        return R.drawable.ic_level_low;
    }
}
