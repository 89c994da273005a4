package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.ToDoItemBean;
import com.sylafen.xzyj.mvp.model.bean.save.UndoTaskBean;

import java.util.List;

public interface HomeTodoSearchContract {

    interface View extends BaseView {
        /**
         * Carries the refresh case as a boxed Boolean, so a caller may pass null.
         * getUndoTaskRefreshSucc sits beside it as a separate path.
         */
        void getUndoTaskSucc(UndoTaskBean listbean,Boolean isRefresh);
        void getUndoTaskRefreshSucc(UndoTaskBean listbean);
        void initGridView(List<ToDoItemBean.StatusListBean> list);
        void showError(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void setOnlineStatus(String stateUid);
        void getStateList();
    }
}
