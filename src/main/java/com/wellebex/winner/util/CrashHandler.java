/*
 * Records an uncaught exception as a text file on external storage and then decides how the crash
 * ends. uncaughtException writes the stack trace to a scratch file named temp in the crash
 * directory. It reads that trace back line by line, puts a block of Build fields in front of it,
 * passes the whole text through ResourceUtils.encode and writes the result to a file named after
 * the current second. It then creates a private lock file, which isLocked reports on later.
 * Finally, by handlerMode, it either kills the process on the main thread or hands the crash to
 * defaultHandler.
 */
package com.wellebex.winner.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static Context appContext;

    private static final String LINE_SEP = "\r\n";

    /**
     * Name of the app-private file whose existence marks that a crash was recorded; isLocked and
     * uncaughtException both use it.
     */
    private static String lockFileName = "lock";

    private static String crashDirName = "";

    private static String crashDir;

    /**
     * 处理模式
     * <li>0 - 当前行为</li>
     * <li>1 - system行为</li>
     */
    private static int handlerMode;

    /**
     * Consulted only when handlerMode is 1, and skipped while it is null.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * 判断当前是否锁定状态
     */
    public static boolean isLocked(Context context) {
        // getFileStreamPath resolves the name inside the app's private files directory, the same
        // place openFileOutput creates the lock in uncaughtException.
        return context.getFileStreamPath(lockFileName).exists();
    }

    @Override
    public final void uncaughtException(Thread ex, Throwable throwable) {
        // The trace is printed to standard error first, so it is logged even if writing the file
        // fails below.
        throwable.printStackTrace();

        // The directory path is rebuilt on each crash from the current external storage root; the
        // result of mkdirs is not checked.
        crashDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + crashDirName;
        File crashFilepath = new File(crashDir);
        if (!crashFilepath.exists()) {
            crashFilepath.mkdirs();
        }

        if (crashDir != null) {
            // The pattern resolves to the second, so a second crash within the same second opens
            // the same file name and truncates the earlier report.
            String now = (new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",
                    Locale.getDefault()))
                    .format(Calendar.getInstance().getTime());
            String crashFileName = "crash--" + now + ".txt";

            // Any temp file still present is deleted before the trace is written into it.
            File temp = new File(crashDir + File.separator + "temp");
            if (temp.exists()) {
                temp.delete();
            }

            try {
                File crashFile = new File(crashDir + File.separator
                        + crashFileName);

                // printStackTrace needs a stream or writer, so the trace goes to temp first and is
                // read back below, to be placed after the device block.
                FileOutputStream fos = new FileOutputStream(temp);
                PrintWriter pw = new PrintWriter(fos);
                throwable.printStackTrace(pw);
                pw.close();
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                FileInputStream fin = new FileInputStream(temp);
                // 读取临时文件中的堆栈
                BufferedReader input = new BufferedReader(
                        new InputStreamReader(fin));

                FileOutputStream stackos = new FileOutputStream(crashFile);
                BufferedWriter output = new BufferedWriter(
                        new OutputStreamWriter(stackos));

                // 设备信息在前，堆栈在后
                StringBuffer buf = new StringBuffer();
                String line = "";

                // Every field after the first starts with a comma and ends with LINE_SEP, so each
                // field sits on its own line.
                line = line + "Product: " + Build.PRODUCT + LINE_SEP;
                line = line + ", CPU_ABI: " + Build.CPU_ABI + LINE_SEP;
                line = line + ", TAGS: " + Build.TAGS + LINE_SEP;
                // This entry writes the literal 1, not a Build field.
                line = line + ", VERSION_CODES.BASE: " + 1 + LINE_SEP;
                line = line + ", MODEL: " + Build.MODEL + LINE_SEP;
                line = line + ", SDK: " + Build.VERSION.SDK + LINE_SEP;
                line = line + ", VERSION.RELEASE: " + Build.VERSION.RELEASE
                        + LINE_SEP;
                line = line + ", DEVICE: " + Build.DEVICE + LINE_SEP;
                line = line + ", DISPLAY: " + Build.DISPLAY + LINE_SEP;
                line = line + ", BRAND: " + Build.BRAND + LINE_SEP;
                line = line + ", BOARD: " + Build.BOARD + LINE_SEP;
                line = line + ", FINGERPRINT: " + Build.FINGERPRINT + LINE_SEP;
                line = line + ", ID: " + Build.ID + LINE_SEP;
                line = line + ", MANUFACTURER: " + Build.MANUFACTURER
                        + LINE_SEP;
                line = line + ", USER: " + Build.USER + LINE_SEP;

                buf = buf.append(line);
                // Each stack line is re-terminated with LINE_SEP, giving CRLF line ends whatever
                // the trace used.
                while ((line = input.readLine()) != null) {
                    buf = buf.append(line + LINE_SEP);
                }
                // The whole report is built and encoded as one string before anything is written
                // to crashFile.
                output.write(ResourceUtils.encode(buf.toString()));
                // 关闭写入
                output.close();
                input.close();
                fin.close();
                stackos.close();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // temp is removed whether or not the copy succeeded; an exception from delete
                    // is swallowed.
                    temp.delete();
                } catch (Exception e) {
                }
            }
        }

        try {
            // Runs even when the crash file could not be written. The lock file is made only when
            // appContext has been set.
            if (appContext != null) {
                appContext.openFileOutput(lockFileName, Context.MODE_PRIVATE).close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Mode 0 ends the process only when the crash reached this handler on the main looper's
        // thread; on any other thread the method returns and that thread ends.
        if ((handlerMode == 0)
                && (Looper.myLooper() == Looper.getMainLooper())) {
            Process.killProcess(Process.myPid());
        }
        // Mode 1 passes the same thread and throwable on to defaultHandler.
        if ((handlerMode == 1) && (defaultHandler != null)) {
            defaultHandler.uncaughtException(ex, throwable);
        }
    }
}
