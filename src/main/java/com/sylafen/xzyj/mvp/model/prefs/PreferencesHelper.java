/*
 * Contract for stored login credentials, connection settings, a location address and boolean app
 * switches, implemented by ImplPreferencesHelper.
 */
package com.sylafen.xzyj.mvp.model.prefs;

import com.sylafen.xzyj.mvp.model.db.LoginInfo;

/**
 * SharedPreferences帮助类
 */

public interface PreferencesHelper {

    void setLoginUerInfo(String name,String psd,String serverip,String serverport);
    /**
     * The seven-argument form also stores project name, private-project flag and session id; in
     * the implementation, the four-argument form leaves those unchanged.
     */
    void setLoginUerInfo(String name,String psd,String serverip,String serverport,String projectName,Boolean isPrivateProject,String sessionid);
    void setLocationAddr(String addr);
    String getLocationAddr();

    LoginInfo getUserInfo();

    boolean getIsLogout();
    boolean getFirstOpenPrivace();

    void setIsLogout(boolean isLogout);
    /**
     * key is used directly as the storage key.
     */
    boolean getResRecord(String key);
    void setResRecord(String key,boolean collect);
    boolean getAutoLoginState();
    boolean getRemberPsdState();
    void setRemberPsdState(boolean state);
    boolean getLocallNetWork();
    void setLocallNetWork(boolean state);
    void setAutoLoginState(boolean state);

    void setOpenPrivace(boolean state);
}
