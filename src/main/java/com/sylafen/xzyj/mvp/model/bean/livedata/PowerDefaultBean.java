/*
 * Pairs a name with a default state string, both given at construction, since no no-argument
 * constructor is declared.
 */
package com.sylafen.xzyj.mvp.model.bean.livedata;

public class PowerDefaultBean {

    private String name;
    private String defaultState;

    public PowerDefaultBean(String name, String defaultState) {
        this.name = name;
        this.defaultState = defaultState;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns an empty string for null, including a null passed to the constructor.
     */
    public String getDefaultState() {
        return defaultState == null ? "" : defaultState;
    }

    public void setDefaultState(String defaultState) {
        this.defaultState = defaultState;
    }
}
