/*
 * Empty type whose nested DataBean is also empty; neither of them carries any data.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class HistoryListsBean {
    public static class DataBean {
    }
}
