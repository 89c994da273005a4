/*
 * Replacement for the log library com.lj.loglibrary (not served by Maven Central): the settings
 * that LogUtil.init takes: lowest level logged, tag, and whether thread, stack depth and border are shown.
 */
package com.lj.loglibrary;

public class LogConfiguration {
    final int logLevel;
    final String tag;
    final boolean withThread;
    final int stackDepth;
    final boolean withBorder;

    private LogConfiguration(Builder builder) {
        logLevel = builder.logLevel;
        tag = builder.tag;
        withThread = builder.withThread;
        stackDepth = builder.stackDepth;
        withBorder = builder.withBorder;
    }

    public static class Builder {
        private int logLevel = android.util.Log.VERBOSE;
        private String tag = "LOG";
        private boolean withThread;
        private int stackDepth;
        private boolean withBorder;

        public Builder logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Shows the thread's name. */
        public Builder t() {
            withThread = true;
            return this;
        }

        /** Shows this many frames of the caller's stack. */
        public Builder st(int depth) {
            stackDepth = depth;
            return this;
        }

        /** Draws a border around each message. */
        public Builder b() {
            withBorder = true;
            return this;
        }

        public LogConfiguration build() {
            return new LogConfiguration(this);
        }
    }
}
