/*
 * Replacement for the log library com.lj.loglibrary (not served by Maven Central): a log file untouched
 * for longer than the given time is deleted.
 */
package com.lj.loglibrary.printer.file.clean;

import java.io.File;

public class FileLastModifiedCleanStrategy {
    private final long maxTimeMillis;

    public FileLastModifiedCleanStrategy(long maxTimeMillis) {
        this.maxTimeMillis = maxTimeMillis;
    }

    public boolean shouldClean(File file) {
        return System.currentTimeMillis() - file.lastModified() > maxTimeMillis;
    }
}
