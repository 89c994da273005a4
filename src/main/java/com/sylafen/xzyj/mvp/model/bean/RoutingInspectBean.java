/*
 * Carries one plan record as ten String fields with getters and setters and no logic between them.
 * Nothing here parses or checks any value, so a field that was never set reads back as null.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class RoutingInspectBean {

    /**
     * id is plain text, and nothing here checks that it is unique or present.
     */
    private String id;
    private String planName;
    private String planStatus;
    private String createUser;
    /**
     * planRate is text, not a number, so callers must parse it before any arithmetic; no format is
     * enforced here.
     */
    private String planRate;
    private String createDate;
    /**
     * The validity window is stored as two independent strings, with no check that the start date
     * comes before the end date.
     */
    private String planValidStartDate;
    private String planValidEndDate;
    /**
     * finishNum and unFinishNum are both strings and are set separately. Nothing keeps them
     * consistent with each other or with planRate.
     */
    private String finishNum;
    private String unFinishNum;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getPlanRate() {
        return planRate;
    }

    public void setPlanRate(String planRate) {
        this.planRate = planRate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPlanValidStartDate() {
        return planValidStartDate;
    }

    public void setPlanValidStartDate(String planValidStartDate) {
        this.planValidStartDate = planValidStartDate;
    }

    public String getPlanValidEndDate() {
        return planValidEndDate;
    }

    public void setPlanValidEndDate(String planValidEndDate) {
        this.planValidEndDate = planValidEndDate;
    }

    public String getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(String finishNum) {
        this.finishNum = finishNum;
    }

    public String getUnFinishNum() {
        return unFinishNum;
    }

    public void setUnFinishNum(String unFinishNum) {
        this.unFinishNum = unFinishNum;
    }
}
