/*
 * Declares an empty View and Presenter pair for video playback, bound through BasePresenter's type
 * parameter.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

public interface VideoPlayContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
