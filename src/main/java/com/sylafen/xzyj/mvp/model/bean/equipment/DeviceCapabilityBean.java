/*
 * Holds a device's fan, heater, threshold, switch-protection and port settings as strings, along
 * with an int type and a local helper that trims a trailing ".0". Every setter except the one for
 * DEV_ILLEGAL_ACCESS_STATUS stores null as an empty string. Most getters pass the stored text
 * through CommonUtil.getNotZero before returning it. performCode, the four SW_SET values and
 * DEV_ILLEGAL_ACCESS_STATUS come back without that step. Fields filled without their setters keep
 * null, which every String getter except the one for DEV_ILLEGAL_ACCESS_STATUS maps to an empty
 * string.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

import android.text.TextUtils;

import com.sylafen.xzyj.util.CommonUtil;

public class DeviceCapabilityBean {
    /**
     * The fan and heater each have four fields: power, mode, work status and temperature
     * threshold. All eight getters format their value through CommonUtil.getNotZero.
     */
    private String FAN_POWER_ID;//风扇开关
    private String FAN_MODE;//风扇工作模式
    private String FAN_WORK_STATUS;//风扇工作状态
    private String FAN_TEMP_THRESHOLD;//风扇开启温度阀值
    private String HEATER_POWER_ID;//加热器开关
    private String HEATER_MODE;//加热器模式
    private String HEATER_WORK_STATUS;//加热器状态
    private String HEATER_TEMP_THRESHOLD;//加热器开启温度阀值
    /**
     * Although it is declared apart from the thresholds, AMM_PORT is formatted through
     * CommonUtil.getNotZero in the same way.
     */
    private String AMM_PORT;

    /**
     * The only String field with no null handling. Its setter keeps null and its getter returns
     * it, so callers must check the value before use.
     */
    private String DEV_ILLEGAL_ACCESS_STATUS;
    private String performCode;
    /**
     * Each of the eight thresholds below is stored raw and formatted only when read, so the text
     * passed to a setter and the text a getter returns can differ.
     */
    private String HIGHTEMP_THRESHOLD;  //高温阈值
    private String LOWTEMP_THRESHOLD;   //低温阈值
    private String HIGHVOLTAGE_THRESHOLD;  //高电压阈值
    private String LOWVOLTAGE_THRESHOLD;   //低电压阈值
    private String LEAN_THRESHOLD_LEFT;   //左倾角阈值
    private String LEAN_THRESHOLD_RIGHT;   //右倾角阈值
    private String LEAN_THRESHOLD_FRONT; //前倾角阈值
    private String LEAN_THRESHOLD_BACK;  //后倾角阈值

    /**
     * These four switch values skip CommonUtil.getNotZero, so a value such as "30.0" reads back
     * exactly as it was stored.
     */
    private String SW_SET_LEAK_ELEC;//漏电流
    private String SW_SET_OVERVOLTAGE;//过压
    private String SW_SET_UNDERVOLTAGE;//欠压
    private String SW_SET_OVERCURRENT;//过流


    //修改后是否刷新  1 -fan /2 - heat
    private int type;

    /**
     * Defaults to 0, which is neither of the values 1 and 2 noted above, until a caller sets it.
     * Nothing in this class reads it.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only maps null to an empty string. Unlike the threshold getters, the code is not passed
     * through CommonUtil.getNotZero.
     */
    public String getPerformCode() {
        return performCode == null ? "" : performCode;
    }

    public void setPerformCode(String performCode) {
        this.performCode = performCode == null ? "" : performCode;
    }

    /**
     * A null field yields "" without calling CommonUtil.getNotZero. Otherwise the result is
     * whatever that helper returns for the stored text, and the seven threshold getters below
     * follow the same rule.
     */
    public String getHIGHTEMP_THRESHOLD() {
        return HIGHTEMP_THRESHOLD == null ? "" : CommonUtil.getNotZero(HIGHTEMP_THRESHOLD);
    }

    public void setHIGHTEMP_THRESHOLD(String HIGHTEMP_THRESHOLD) {
        this.HIGHTEMP_THRESHOLD = HIGHTEMP_THRESHOLD == null ? "" : HIGHTEMP_THRESHOLD;
    }

    public String getLOWTEMP_THRESHOLD() {
        return LOWTEMP_THRESHOLD == null ? "" : CommonUtil.getNotZero(LOWTEMP_THRESHOLD);
    }

    public void setLOWTEMP_THRESHOLD(String LOWTEMP_THRESHOLD) {
        this.LOWTEMP_THRESHOLD = LOWTEMP_THRESHOLD == null ? "" : LOWTEMP_THRESHOLD;
    }

    public String getHIGHVOLTAGE_THRESHOLD() {
        return HIGHVOLTAGE_THRESHOLD == null ? "" : CommonUtil.getNotZero(HIGHVOLTAGE_THRESHOLD);
    }

    public void setHIGHVOLTAGE_THRESHOLD(String HIGHVOLTAGE_THRESHOLD) {
        this.HIGHVOLTAGE_THRESHOLD = HIGHVOLTAGE_THRESHOLD == null ? "" : HIGHVOLTAGE_THRESHOLD;
    }

    public String getLOWVOLTAGE_THRESHOLD() {
        return LOWVOLTAGE_THRESHOLD == null ? "" : CommonUtil.getNotZero(LOWVOLTAGE_THRESHOLD);
    }

    public void setLOWVOLTAGE_THRESHOLD(String LOWVOLTAGE_THRESHOLD) {
        this.LOWVOLTAGE_THRESHOLD = LOWVOLTAGE_THRESHOLD == null ? "" : LOWVOLTAGE_THRESHOLD;
    }

    public String getLEAN_THRESHOLD_LEFT() {
        return LEAN_THRESHOLD_LEFT == null ? "" : CommonUtil.getNotZero(LEAN_THRESHOLD_LEFT);
    }

    public void setLEAN_THRESHOLD_LEFT(String LEAN_THRESHOLD_LEFT) {
        this.LEAN_THRESHOLD_LEFT = LEAN_THRESHOLD_LEFT == null ? "" : LEAN_THRESHOLD_LEFT;
    }

    public String getLEAN_THRESHOLD_RIGHT() {
        return LEAN_THRESHOLD_RIGHT == null ? "" : CommonUtil.getNotZero(LEAN_THRESHOLD_RIGHT);
    }

    public void setLEAN_THRESHOLD_RIGHT(String LEAN_THRESHOLD_RIGHT) {
        this.LEAN_THRESHOLD_RIGHT = LEAN_THRESHOLD_RIGHT == null ? "" : LEAN_THRESHOLD_RIGHT;
    }

    public String getLEAN_THRESHOLD_FRONT() {
        return LEAN_THRESHOLD_FRONT == null ? "" : CommonUtil.getNotZero(LEAN_THRESHOLD_FRONT);
    }

    public void setLEAN_THRESHOLD_FRONT(String LEAN_THRESHOLD_FRONT) {
        this.LEAN_THRESHOLD_FRONT = LEAN_THRESHOLD_FRONT == null ? "" : LEAN_THRESHOLD_FRONT;
    }

    public String getLEAN_THRESHOLD_BACK() {
        return LEAN_THRESHOLD_BACK == null ? "" : CommonUtil.getNotZero(LEAN_THRESHOLD_BACK);
    }

    public void setLEAN_THRESHOLD_BACK(String LEAN_THRESHOLD_BACK) {
        this.LEAN_THRESHOLD_BACK = LEAN_THRESHOLD_BACK == null ? "" : LEAN_THRESHOLD_BACK;
    }

    /**
     * The fan and heater getters follow the threshold pattern: "" for null, otherwise the output
     * of CommonUtil.getNotZero.
     */
    public String getFAN_POWER_ID() {
        return FAN_POWER_ID == null ? "" : CommonUtil.getNotZero(FAN_POWER_ID);
    }

    public void setFAN_POWER_ID(String FAN_POWER_ID) {
        this.FAN_POWER_ID = FAN_POWER_ID == null ? "" : FAN_POWER_ID;
    }

    public String getFAN_MODE() {
        return FAN_MODE == null ? "" : CommonUtil.getNotZero(FAN_MODE);
    }

    public void setFAN_MODE(String FAN_MODE) {
        this.FAN_MODE = FAN_MODE == null ? "" : FAN_MODE;
    }

    public String getFAN_WORK_STATUS() {
        return FAN_WORK_STATUS == null ? "" : CommonUtil.getNotZero(FAN_WORK_STATUS);
    }

    public void setFAN_WORK_STATUS(String FAN_WORK_STATUS) {
        this.FAN_WORK_STATUS = FAN_WORK_STATUS == null ? "" : FAN_WORK_STATUS;
    }

    public String getFAN_TEMP_THRESHOLD() {
        return FAN_TEMP_THRESHOLD == null ? "" : CommonUtil.getNotZero(FAN_TEMP_THRESHOLD);
    }

    public void setFAN_TEMP_THRESHOLD(String FAN_TEMP_THRESHOLD) {
        this.FAN_TEMP_THRESHOLD = FAN_TEMP_THRESHOLD == null ? "" : FAN_TEMP_THRESHOLD;
    }

    public String getHEATER_POWER_ID() {
        return HEATER_POWER_ID == null ? "" : CommonUtil.getNotZero(HEATER_POWER_ID);
    }

    public void setHEATER_POWER_ID(String HEATER_POWER_ID) {
        this.HEATER_POWER_ID = HEATER_POWER_ID == null ? "" : HEATER_POWER_ID;
    }

    public String getHEATER_MODE() {
        return HEATER_MODE == null ? "" : CommonUtil.getNotZero(HEATER_MODE);
    }

    public void setHEATER_MODE(String HEATER_MODE) {
        this.HEATER_MODE = HEATER_MODE == null ? "" : HEATER_MODE;
    }

    public String getHEATER_WORK_STATUS() {
        return HEATER_WORK_STATUS == null ? "" : CommonUtil.getNotZero(HEATER_WORK_STATUS);
    }

    public void setHEATER_WORK_STATUS(String HEATER_WORK_STATUS) {
        this.HEATER_WORK_STATUS = HEATER_WORK_STATUS == null ? "" : HEATER_WORK_STATUS;
    }

    public String getHEATER_TEMP_THRESHOLD() {
        return HEATER_TEMP_THRESHOLD == null ? "" : CommonUtil.getNotZero(HEATER_TEMP_THRESHOLD);
    }

    public void setHEATER_TEMP_THRESHOLD(String HEATER_TEMP_THRESHOLD) {
        this.HEATER_TEMP_THRESHOLD = HEATER_TEMP_THRESHOLD == null ? "" : HEATER_TEMP_THRESHOLD;
    }

    /**
     * Returns the stored text unchanged apart from the null check, as do the other three SW_SET
     * getters.
     */
    public String getSW_SET_LEAK_ELEC() {
        return SW_SET_LEAK_ELEC == null ? "" : SW_SET_LEAK_ELEC;
    }

    public void setSW_SET_LEAK_ELEC(String SW_SET_LEAK_ELEC) {
        this.SW_SET_LEAK_ELEC = SW_SET_LEAK_ELEC == null ? "" : SW_SET_LEAK_ELEC;
    }

    public String getSW_SET_OVERVOLTAGE() {
        return SW_SET_OVERVOLTAGE == null ? "" : SW_SET_OVERVOLTAGE;
    }

    public void setSW_SET_OVERVOLTAGE(String SW_SET_OVERVOLTAGE) {
        this.SW_SET_OVERVOLTAGE = SW_SET_OVERVOLTAGE == null ? "" : SW_SET_OVERVOLTAGE;
    }

    public String getSW_SET_UNDERVOLTAGE() {
        return SW_SET_UNDERVOLTAGE == null ? "" : SW_SET_UNDERVOLTAGE;
    }

    public void setSW_SET_UNDERVOLTAGE(String SW_SET_UNDERVOLTAGE) {
        this.SW_SET_UNDERVOLTAGE = SW_SET_UNDERVOLTAGE == null ? "" : SW_SET_UNDERVOLTAGE;
    }

    public String getSW_SET_OVERCURRENT() {
        return SW_SET_OVERCURRENT == null ? "" : SW_SET_OVERCURRENT;
    }

    public void setSW_SET_OVERCURRENT(String SW_SET_OVERCURRENT) {
        this.SW_SET_OVERCURRENT = SW_SET_OVERCURRENT == null ? "" : SW_SET_OVERCURRENT;
    }

    public String getAMM_PORT() {
        return AMM_PORT == null ? "" : CommonUtil.getNotZero(AMM_PORT);
    }

    public void setAMM_PORT(String AMM_PORT) {
        this.AMM_PORT = AMM_PORT == null ? "" : AMM_PORT;
    }

    /**
     * Stores the argument as it is, so null stays null here.
     */
    public void setDEV_ILLEGAL_ACCESS_STATUS(String dev_illegal_access_status) {
        DEV_ILLEGAL_ACCESS_STATUS = dev_illegal_access_status;
    }

    public String getDEV_ILLEGAL_ACCESS_STATUS() {
        return DEV_ILLEGAL_ACCESS_STATUS;
    }

    /**
     * Returns an empty string for null or empty input. Otherwise, text ending in ".0" has each
     * ".0" removed, so "25.0" becomes "25", and any other text is returned unchanged. The
     * formatting getters call CommonUtil.getNotZero, not this method, so editing it does not
     * change what they return.
     */
    public String getNotZero(String result) {
        if (TextUtils.isEmpty(result) || result == null || "".equals(result) || "0.0".equals("".equals(result))) {
            return "";
        }
        // Only text ending in ".0" is altered. For example, "25.5" fails this test and is returned
        // as it is.
        if (result.endsWith(".0")) {
            return result.replace(".0", "");
        }
        return result;
    }
}
