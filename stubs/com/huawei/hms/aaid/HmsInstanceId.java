/*
 * Stand-in for Huawei HMS push (com.huawei.hms.aaid, not served by Maven Central), which cannot reach
 * HMS Core here: getToken() gives an empty token, as HMS does when the token is to come later through
 * the push service, and an app id or scope that is missing fails as in HMS.
 */
package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    // 参数无效
    public static final int ERROR_ARGUMENTS_INVALID = 907135000;

    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(scope)) {
            throw new ApiException(ERROR_ARGUMENTS_INVALID, "appId or scope is empty");
        }
        return "";
    }

    /**
     * 本地不保存令牌，只检查参数
     */
    public void deleteToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(scope)) {
            throw new ApiException(ERROR_ARGUMENTS_INVALID, "appId or scope is empty");
        }
    }
}
