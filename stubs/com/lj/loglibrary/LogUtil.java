/*
 * Replacement for the log library com.lj.loglibrary (not served by Maven Central): formats a message by
 * the configuration and hands it to each printer.
 */
package com.lj.loglibrary;

import android.util.Log;

import com.lj.loglibrary.printer.Printer;

public class LogUtil {
    private static LogConfiguration config = new LogConfiguration.Builder().build();
    private static Printer[] printers = new Printer[0];

    public static void init(LogConfiguration configuration, Printer[] logPrinters) {
        config = configuration;
        printers = logPrinters;
    }

    public static void d(String msg) {
        println(Log.DEBUG, msg);
    }

    static void println(int level, String msg) {
        if (level < config.logLevel) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (config.withThread) {
            text.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (int i = 2; i < stack.length && i < 2 + config.stackDepth; i++) {
            text.append("\tat ").append(stack[i]).append('\n');
        }
        text.append(msg);
        String out = config.withBorder ? "+----\n| " + text.toString().replace("\n", "\n| ") + "\n+----" : text.toString();
        for (Printer printer : printers) {
            printer.println(level, config.tag, out);
        }
    }
}
