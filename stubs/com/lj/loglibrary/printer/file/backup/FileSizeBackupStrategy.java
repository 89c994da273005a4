/*
 * Replacement for the log library com.lj.loglibrary (not served by Maven Central): a log file is moved
 * aside (name.bak) once it passes a size.
 */
package com.lj.loglibrary.printer.file.backup;

import java.io.File;

public class FileSizeBackupStrategy {
    private final long maxSize;

    public FileSizeBackupStrategy() {
        this(1024 * 1024);
    }

    public FileSizeBackupStrategy(long maxSize) {
        this.maxSize = maxSize;
    }

    public boolean shouldBackup(File file) {
        return file.length() > maxSize;
    }
}
