/*
 * Buffers timestamped debug messages in memory and appends them to a per-day text file under the
 * public Documents/log directory once 1024 characters have built up. appendLog is the entry point
 * and does nothing while needWrite is false, which is its initial value. writeLogToFile creates
 * the directory and the file when they are absent and appends each batch.
 */
package com.dalsatec.util.common;

import android.os.Environment;
import android.util.Log;

import com.dalsatec.patient.util.UserTypeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 本地调试日志工具类
 */
public class LocalLogUtil {
    private static final String TAG = "LocalLogUtil";

    private static final String LOG_FILE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/log/";

    private static final String LOG_FILE_NAME = "dalsatec_log.txt";
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static StringBuilder logBuilder = new StringBuilder();
    private static Boolean needWrite = false;
    public static void appendLog(String msg) {
        try {
            if (needWrite) {
                String logMessage = sdf.format(new Date()) + "\n" + msg + "\n";
                logBuilder.append(logMessage);
                // Each message adds a timestamp line. Once the builder holds at least 1024
                // characters, the whole buffer is written, so shorter output stays only in memory.
                if (logBuilder.length() >= 1024) {
                    String logToWrite = logBuilder.toString();
                    // The buffer is replaced before writing, so a batch whose write fails is
                    // dropped rather than retried.
                    logBuilder = new StringBuilder();
                    writeLogToFile(logToWrite);
                }
            }
        } catch (Exception exception) {
            // Any failure, including unchecked ones from the file write, is printed and swallowed
            // so that callers never see an exception.
            exception.printStackTrace();
        }
    }

    private static void writeLogToFile(String logMessage) {
        File dir = new File(LOG_FILE_DIR);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e(TAG, "create log dir failed: " + LOG_FILE_DIR);
                return;
            }
        }
        //对需要写入日志的日期、登录类型描述到文件名称上
        SimpleDateFormat logDateSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String logDate = logDateSdf.format(new Date());
        // One file per day and login type: "yyyy-MM-dd_" + login type + "dalsatec_log.txt", with no
        // separator before the fixed name.
        File file = new File(LOG_FILE_DIR + logDate + "_" + UserTypeUtil.INSTANCE.getLoginType() + LOG_FILE_NAME);
        if (!file.exists()) {
            try {
                if (!file.createNewFile()) {
                    Log.e(TAG, "create log file failed: " + LOG_FILE_NAME);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "create log file failed: " + e.getMessage());
                return;
            }
        }
        // Opened in append mode so that successive batches build up in the same daily file.
        // getBytes uses the platform default charset.
        try (FileOutputStream fos = new FileOutputStream(file, true)) {
            fos.write(logMessage.getBytes());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "write log file failed: " + e.getMessage());
        }
    }
}
