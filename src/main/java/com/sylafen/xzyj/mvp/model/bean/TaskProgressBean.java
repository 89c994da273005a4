/*
 * Holds two int counts with plain accessors. Both start at 0, and nothing keeps hasConfirmNum at
 * or below allConfirmNum, so any ratio between them must guard against a zero divisor.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class TaskProgressBean {

//    hasConfirmNum：已确认人数（已故障确认人数）
//    allConfirmNum：总个数人数（总处警人数）
    private int hasConfirmNum;
    private int allConfirmNum;

    public int getHasConfirmNum() {
        return hasConfirmNum;
    }

    public void setHasConfirmNum(int hasConfirmNum) {
        this.hasConfirmNum = hasConfirmNum;
    }

    public int getAllConfirmNum() {
        return allConfirmNum;
    }

    public void setAllConfirmNum(int allConfirmNum) {
        this.allConfirmNum = allConfirmNum;
    }
}
