/*
 * Replacement for the log library com.lj.loglibrary (not served by Maven Central): one log file a day,
 * named by its date.
 */
package com.lj.loglibrary.printer.file.naming;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFileNameGenerator {
    public String generateFileName(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }
}
