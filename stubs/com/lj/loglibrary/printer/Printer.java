/*
 * Replacement for the log library com.lj.loglibrary (not served by Maven Central): where a message goes.
 */
package com.lj.loglibrary.printer;

public interface Printer {
    void println(int logLevel, String tag, String msg);
}
