/*
 * Stores login details, a location address, per-resource flags and several app switches in one
 * private SharedPreferences file, and reads them back with fixed defaults. The file is opened once
 * in the constructor, and every method shares that single handle. Each setter writes through its
 * own edit().apply() call, so a setter with several values issues several asynchronous writes
 * rather than one batch. Readers may briefly see some values updated before others. Missing text
 * keys read as an empty string, and missing flags read as false.
 */
package com.sylafen.xzyj.mvp.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.mvp.model.db.LoginInfo;

import javax.inject.Inject;

/**
 * SharePreferences的实现
 */
public class ImplPreferencesHelper implements PreferencesHelper {
    /**
     * Name of the preferences file; changing it makes previously saved values unreachable.
     */
    private static final String SHAREDPREFERENCES_NAME = "my_sp";
    private static final boolean DEFAULT_AUTOLOGIN_MODE = false;//false:不是自动登录状态
    private static final boolean DEFAULT_REMPSD_MODE = false;//false:不是记住密码状态
    /**
     * Also used as the default for isPrivateProject and for per-resource flags, not only for an
     * online state.
     */
    private static final boolean DEFAULT_ONLINE = false;//false:不是在线状态
    private static final boolean DEFAULT_LOGOUT = false;
    private final SharedPreferences mSPrefs;

    /**
     * No-arg injectable constructor so Dagger can build the object; the preferences handle is
     * fetched once here and held for the object's lifetime.
     */
    @Inject
    public ImplPreferencesHelper() {
        mSPrefs = MyApplication
                .getInstance()
                .getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);

    }

    /**
     * Writes only the four connection fields. The project name, private-project flag and session
     * id keep whatever the seven-argument overload last stored, so getUserInfo returns those older
     * values alongside the new ones.
     */
    @Override
    public void setLoginUerInfo(String name,String psd,String serverip,String serverport) {
        mSPrefs.edit().putString(Constants.SP_LOGIN_USERNAME,name).apply();
        mSPrefs.edit().putString(Constants.SP_LOGIN_PASSWORD,psd).apply();
        mSPrefs.edit().putString(Constants.SP_LOGIN_SERVERIP,serverip).apply();
        mSPrefs.edit().putString(Constants.SP_LOGIN_SERVERPORT,serverport).apply();
    }
    /**
     * isPrivateProject is unboxed for putBoolean, so passing null throws NullPointerException
     * before the session id is written, after the first five fields have already been applied.
     */
    @Override
    public void setLoginUerInfo(String name,String psd,String serverip,String serverport,String projectName,Boolean isPrivateProject,String sessionid) {
        mSPrefs.edit().putString(Constants.SP_LOGIN_USERNAME,name).apply();
        mSPrefs.edit().putString(Constants.SP_LOGIN_PASSWORD,psd).apply();
        mSPrefs.edit().putString(Constants.SP_LOGIN_SERVERIP,serverip).apply();
        mSPrefs.edit().putString(Constants.SP_LOGIN_SERVERPORT,serverport).apply();
        mSPrefs.edit().putString(Constants.SP_LOGIN_PROJECT_NAME,projectName).apply();
        mSPrefs.edit().putBoolean(Constants.SP_IS_PRIVATE_PROJECT, isPrivateProject).apply();
        mSPrefs.edit().putString(Constants.SP_SESSIONID, sessionid).apply();
    }
    @Override
    public void setLocationAddr(String addr){
        mSPrefs.edit().putString("location_addr",addr).apply();
    }
    @Override
    public String getLocationAddr(){
        return mSPrefs.getString("location_addr","");
    }

    /**
     * Rebuilds LoginInfo from the same keys the setters use; with nothing stored it yields empty
     * strings and a false private-project flag.
     */
    @Override
    public LoginInfo getUserInfo() {
        String username=mSPrefs.getString(Constants.SP_LOGIN_USERNAME,"");
        String password=mSPrefs.getString(Constants.SP_LOGIN_PASSWORD,"");
        String serverip=mSPrefs.getString(Constants.SP_LOGIN_SERVERIP,"");
        String serverport=mSPrefs.getString(Constants.SP_LOGIN_SERVERPORT,"");
        String projectName=mSPrefs.getString(Constants.SP_LOGIN_PROJECT_NAME,"");
        Boolean isPrivateProject=mSPrefs.getBoolean(Constants.SP_IS_PRIVATE_PROJECT,DEFAULT_ONLINE);
        String sessionid=mSPrefs.getString(Constants.SP_SESSIONID,"");
        return new LoginInfo( username,password,serverip,serverport,projectName,isPrivateProject,sessionid);
    }

    @Override
    public boolean getIsLogout() {
        return mSPrefs.getBoolean("is_logout", DEFAULT_LOGOUT);
    }

    @Override
    public void setIsLogout(boolean isLogout) {
        mSPrefs.edit().putBoolean("is_logout", isLogout).apply();
    }

    /**
     * The resource id itself is the preference key, so it shares the namespace with fixed keys
     * such as is_logout; an id equal to one of them reads that value. Unknown ids return false.
     */
    @Override
    public boolean getResRecord(String resId) {
        boolean ResReocrd=mSPrefs.getBoolean(resId, DEFAULT_ONLINE);
        return ResReocrd;
    }

    @Override
    public void setResRecord(String resId,boolean collect) {
        mSPrefs.edit().putBoolean(resId, collect).apply();
    }

    /**
     * Literal keys are used here and in the neighbouring methods. Each getter and setter pair must
     * spell its key the same way, since a mismatch silently returns the false default.
     */
    @Override
    public boolean getAutoLoginState() {
        return mSPrefs.getBoolean("AUTOLOGIN_mode",DEFAULT_AUTOLOGIN_MODE);
    }

    @Override
    public boolean getRemberPsdState() {
        return mSPrefs.getBoolean("REMPSD_mode",DEFAULT_REMPSD_MODE);
    }
    @Override
    public void setRemberPsdState(boolean state) {
        mSPrefs.edit().putBoolean("REMPSD_mode", state).apply();
    }
    @Override
    public boolean getLocallNetWork() {
        return mSPrefs.getBoolean("local_net",false);
    }
    @Override
    public void setLocallNetWork(boolean state) {
        mSPrefs.edit().putBoolean("local_net", state).apply();
    }
    @Override
    public void setAutoLoginState(boolean state) {
        mSPrefs.edit().putBoolean("AUTOLOGIN_mode", state).apply();
    }

    /**
     * Reads false until setOpenPrivace stores a value, so a fresh install reports false.
     */
    @Override
    public boolean getFirstOpenPrivace() {
        return mSPrefs.getBoolean("first_privace",false);
    }

    @Override
    public void setOpenPrivace(boolean state) {
        mSPrefs.edit().putBoolean("first_privace", state).apply();
    }

}
