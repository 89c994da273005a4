/*
 * Stand-in for the OPPO (Heytap) push SDK (com.heytap.msp.push, not served by Maven Central): the
 * answers of the push service to the app.
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {

    // code 0 为成功，registerID 为注册 id
    void onRegister(int code, String registerID);

    void onUnRegister(int code);

    void onSetPushTime(int code, String result);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);
}
