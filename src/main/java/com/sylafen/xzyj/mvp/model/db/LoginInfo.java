package com.sylafen.xzyj.mvp.model.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class LoginInfo {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String username;
    private String password;
    private String serverIp;
    private String serverPort;
    private String projectName;
    private Boolean isPrivateProject;
    private String sessionId;

    @Generated(hash = 776219953)
    public LoginInfo(Long id, String username, String password, String serverIp, String serverPort, String projectName, Boolean isPrivateProject, String sessionId) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.serverIp = serverIp;
        this.serverPort = serverPort;
        this.projectName = projectName;
        this.isPrivateProject = isPrivateProject;
        this.sessionId = sessionId;
    }

    @Generated(hash = -1604417832)
    public LoginInfo() {
    }

    public LoginInfo(String username, String password, String serverIp, String serverPort,
            String projectName, Boolean isPrivateProject, String sessionId) {
        this.username = username;
        this.password = password;
        this.serverIp = serverIp;
        this.serverPort = serverPort;
        this.projectName = projectName;
        this.isPrivateProject = isPrivateProject;
        this.sessionId = sessionId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getServerIp() {
        return this.serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getServerPort() {
        return this.serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Boolean getIsPrivateProject() {
        return this.isPrivateProject;
    }

    public void setIsPrivateProject(Boolean isPrivateProject) {
        this.isPrivateProject = isPrivateProject;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
