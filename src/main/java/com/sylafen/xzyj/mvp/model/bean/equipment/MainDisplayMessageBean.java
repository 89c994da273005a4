/*
 * Pairs one NotifyMessageBean.ListBean with a haveMore flag; both are given to the only
 * constructor and can be replaced later through the setters.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class MainDisplayMessageBean {
    private NotifyMessageBean.ListBean listBean;
    private boolean haveMore;

    /**
     * listBean is stored as given with no null check, so getListBean can return null.
     */
    public MainDisplayMessageBean(NotifyMessageBean.ListBean listBean, boolean haveMore) {
        this.listBean = listBean;
        this.haveMore = haveMore;
    }

    public NotifyMessageBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(NotifyMessageBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public boolean isHaveMore() {
        return haveMore;
    }

    public void setHaveMore(boolean haveMore) {
        this.haveMore = haveMore;
    }
}
