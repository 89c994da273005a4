/*
 * Helpers that build full server URLs from relative portal paths, using the logged-in user's
 * server IP and port and Constants.NEW_SID. Each builder returns "" when the input lacks the
 * expected prefix. A lazily created singleton exposes percent-encoding of a few special
 * characters.
 */
package com.sylafen.xzyj.util;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.mvp.model.db.LoginInfo;
import com.sylafen.xzyj.util.compresshelper.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UriUtil {

    public static UriUtil getInstance() {
        // The holder class is loaded only on first access, so the instance is created lazily and
        // the JVM's class initialization makes this thread-safe.
        return UriUtil.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static UriUtil instance = new UriUtil();
    }

    public String replaceSpecialCharacters(String name) {

        // "%" is encoded first, so the "%" signs produced by the later replacements are not
        // encoded again. For example, "a+b#" becomes "a%2Bb%23".
        return name.replace("%", replaceString("%"))
                .replace("+", replaceString("+"))
                .replace("$", replaceString("$"))
                .replace("#", replaceString("#"));
    }

    private String replaceString(String characters) {
        String encode = null;
        try {
            encode = URLEncoder.encode(characters, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returns null if the charset is not supported. UTF-8 is always available on the JVM.
        return encode;
    }


    /**
     * 判断是否是图片地址
     * @param url
     * @return
     */
    public static boolean isImageUrl(String url){
        if(StringUtil.isEmpty(url)){
            return false;
        }
        return url.startsWith("../apps");
    }


    /**
     * 替换图片地址
     * @param url
     * @return
     */
    public static String replaceImageUrl(String url){
        if(!isImageUrl(url)){
            return "";
        }
        LoginInfo userInfo = MyApplication.getAppComponent().getDataManager().getUserInfo();
        String baseUrl = "http://"+userInfo.getServerIp()+":"+userInfo.getServerPort()+"/portal/";
        String newStr = url.substring(3);
        String replaceUrl = baseUrl+newStr;
        // Only the literal text "&sid=null" is replaced. An empty or already set sid is kept
        // unchanged.
        String finalUrl = replaceUrl.replace("&sid=null","&sid="+Constants.NEW_SID);
        return finalUrl;
    }

    /**
     * 判断是否是旗帜地址
     * @param url
     * @return
     */
    public static boolean isFlagUrl(String url){
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        return url.startsWith("./df?");
    }

    /**
     * 替换旗帜地址
     * @param url
     * @return
     */
    public static String replaceFlagUrl(String url){
        if(!isFlagUrl(url)){
            return "";
        }
        LoginInfo userInfo = MyApplication.getAppComponent().getDataManager().getUserInfo();
        String baseUrl = "http://"+userInfo.getServerIp()+":"+userInfo.getServerPort()+"/portal/r/df";
        // Drops "./df", leaving the text from "?" on. For example, "./df?id=7&sid=null" becomes
        // ".../portal/r/df?id=7&sid=" followed by NEW_SID.
        String newStr = url.substring(4);
        String replaceUrl = baseUrl+newStr;
        String finalUrl = replaceUrl.replace("&sid=null","&sid="+Constants.NEW_SID);
        return finalUrl;
    }

    /**
     * 替换标志地址
     * @param url
     * @return
     */
    public static String replaceSignUrl(String url){
        if (StringUtil.isEmpty(url)) {
            return "";
        }
        if (!url.startsWith("./df?")) {
            return "";
        }
        LoginInfo userInfo = MyApplication.getAppComponent().getDataManager().getUserInfo();
        String baseUrl = "http://"+userInfo.getServerIp()+":"+userInfo.getServerPort()+"/portal/r/df";
        // The prefix check above guarantees that "?" is at index 4, so this gives the same tail as
        // replaceFlagUrl.
        int index = url.indexOf("?");
        String newStr = url.substring(index);
        String replaceUrl = baseUrl+newStr;
        // Unlike replaceFlagUrl, this matches any "&sid=", so NEW_SID is inserted right after the
        // equals sign and fills an empty value.
        String finalUrl = replaceUrl.replace("&sid=","&sid="+Constants.NEW_SID);
        return finalUrl;
    }
}
