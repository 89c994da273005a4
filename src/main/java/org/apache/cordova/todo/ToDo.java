/*
 * Cordova plugin whose execute only writes an error-level log line and then returns whatever the
 * base plugin's execute returns, for any action.
 */
package org.apache.cordova.todo;

import android.util.Log;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class ToDo extends CordovaPlugin {
    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        Log.e("ToDo", "execute方法");

        return super.execute(action, args, callbackContext);
    }
}
