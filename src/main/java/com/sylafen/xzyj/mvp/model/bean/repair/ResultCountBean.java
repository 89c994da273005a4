/*
 * Holds a single int count; an instance whose count was never set reports zero.
 */
package com.sylafen.xzyj.mvp.model.bean.repair;

public class ResultCountBean {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
