/*
 * Replacement for the log library com.lj.loglibrary (not served by Maven Central): appends each message to
 * a file in a folder, named by the generator, backs a file up and cleans old ones by the strategies.
 */
package com.lj.loglibrary.printer.file;

import com.lj.loglibrary.printer.Printer;
import com.lj.loglibrary.printer.file.backup.FileSizeBackupStrategy;
import com.lj.loglibrary.printer.file.clean.FileLastModifiedCleanStrategy;
import com.lj.loglibrary.printer.file.naming.DateFileNameGenerator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class FilePrinter implements Printer {
    private final File folder;
    private final DateFileNameGenerator fileNameGenerator;
    private final FileSizeBackupStrategy backupStrategy;
    private final FileLastModifiedCleanStrategy cleanStrategy;

    private FilePrinter(Builder builder) {
        folder = new File(builder.folderPath);
        fileNameGenerator = builder.fileNameGenerator;
        backupStrategy = builder.backupStrategy;
        cleanStrategy = builder.cleanStrategy;
    }

    @Override
    public synchronized void println(int logLevel, String tag, String msg) {
        folder.mkdirs();
        File[] old = folder.listFiles();
        if (old != null) {
            for (File file : old) {
                if (cleanStrategy.shouldClean(file)) {
                    file.delete();
                }
            }
        }
        File file = new File(folder, fileNameGenerator.generateFileName(System.currentTimeMillis()));
        if (backupStrategy.shouldBackup(file)) {
            File backup = new File(folder, file.getName() + ".bak");
            backup.delete();
            file.renameTo(backup);
        }
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(tag + ": " + msg + "\n");
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped
        }
    }

    public static class Builder {
        private final String folderPath;
        private DateFileNameGenerator fileNameGenerator = new DateFileNameGenerator();
        private FileSizeBackupStrategy backupStrategy = new FileSizeBackupStrategy();
        private FileLastModifiedCleanStrategy cleanStrategy = new FileLastModifiedCleanStrategy(Long.MAX_VALUE);

        public Builder(String folderPath) {
            this.folderPath = folderPath;
        }

        public Builder fileNameGenerator(DateFileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public Builder backupStrategy(FileSizeBackupStrategy strategy) {
            backupStrategy = strategy;
            return this;
        }

        public Builder cleanStrategy(FileLastModifiedCleanStrategy strategy) {
            cleanStrategy = strategy;
            return this;
        }

        public FilePrinter build() {
            return new FilePrinter(this);
        }
    }
}
