/*
 * Static logging entry points that take a tag with an intent or message, an exception or a
 * process; every body is empty, so any argument, null included, is accepted without effect.
 */
package com.mivedex.androidcommonlibrary.log;

import android.content.Intent;

/**
 * Logging helpers; in this build they log nothing.
 */
public class LogUtil {
    public static final String TAG = "LogUtil";

    public static void logIntent(String pTag, Intent pIntent) {
    }

    public static void logDebug(String pTag, String pMessage) {
    }

    public static void logException(Exception pException) {
    }

    public static void logProcess(String pTag, Process process) {
    }
}
