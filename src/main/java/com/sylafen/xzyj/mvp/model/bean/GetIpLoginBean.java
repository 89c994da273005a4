/*
 * Holds a project address as text and its port as an int; a port never set reads 0 and an unset
 * address reads null.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class GetIpLoginBean {
    private String projectIp;
    private int projectPort;

    public String getProjectIp() {
        return projectIp;
    }

    public void setProjectIp(String projectIp) {
        this.projectIp = projectIp;
    }

    public int getProjectPort() {
        return projectPort;
    }

    public void setProjectPort(int projectPort) {
        this.projectPort = projectPort;
    }
}
