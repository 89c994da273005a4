/*
 * Replacement for the log library com.lj.loglibrary (not served by Maven Central): prints to logcat.
 */
package com.lj.loglibrary.printer;

import android.util.Log;

public class AndroidPrinter implements Printer {
    @Override
    public void println(int logLevel, String tag, String msg) {
        Log.println(logLevel, tag, msg);
    }
}
