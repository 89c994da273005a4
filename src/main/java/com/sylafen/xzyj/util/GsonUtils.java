/*
 * Wraps one shared Gson instance to convert between objects, JSON strings and loosely typed Maps.
 * A network payload already parsed into generic objects is reshaped into a typed class by writing
 * it to JSON and reading it back.
 */
package com.sylafen.xzyj.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

public class GsonUtils {

    private static Gson gson = new Gson();

    /**把网络数据转化为实体的方法*/
    public static <T> T convertGson(Object data,Class<T> tClass) {
        // Overload choice depends on the static type. A String passed as Object lands here and is
        // serialized as a quoted JSON string, not parsed as JSON.
        String json = gson.toJson(data);
        return gson.fromJson(json, tClass);
    }

    /**把字符串转化为实体类*/
    public static <T> T convertGson(String str,Class<T> tClass) {
        return gson.fromJson(str, tClass);
    }

    /**
     * JavaBean转换成json
     * @param obj
     * @return
     */
    public static String beanToJson(Object obj) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(obj);
        return jsonStr;
    }

    /**
     * 解析json为Map
     * @param JSONString
     */
    public static Map getResultMap(String JSONString) {
        if (TextUtils.isEmpty(JSONString)) {
            return null;
        }

        Map result = null;
        try {
            Gson gson = new Gson();
            // Gson's default handling turns every JSON number inside the Map into a Double.
            result = gson.fromJson(JSONString, Map.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
