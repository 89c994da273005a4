/*
 * View callbacks for screen states and night-mode switching.
 */
package com.sylafen.xzyj.base;

public interface BaseView {

    void stateMain();

    void stateLoading();

    void stateError();

    void stateEmpty();

    void useNightMode(boolean isNight);

}
