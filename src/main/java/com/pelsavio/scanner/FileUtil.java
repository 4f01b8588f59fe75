/*
 * Helpers for finding the app's private data directory, returned with a trailing slash, and for
 * copying one stream into another through large buffers.
 */
package com.pelsavio.scanner;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 * 
 */
final class FileUtil {
    /**
     * Size of both buffers in copyStream: 2 * 1024 * 1024 = 2097152 bytes, allocated on each call;
     * the field is public and not final, so changing it affects later copies.
     */
    public static int BUFFER_SIZE = 2 * 1024 * 1024;

    /**
     * 获取应用程序目录/data/data/%package%
     * 
     * @param context
     * @return
     */
    public static String getDataDir(Context context) {
        String stringPath;
        try {
            android.content.pm.PackageInfo packageinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            stringPath = packageinfo.applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            stringPath = context.getFilesDir().getParent();
        }

        if (!stringPath.endsWith("/")) {
            stringPath += "/";
        }

        return stringPath;
    }

    /**
     * 包读取流（默认缓存2M）
     * 
     * @param in
     * @param out
     * @throws java.io.IOException
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        in = new BufferedInputStream(in, BUFFER_SIZE);
        out = new BufferedOutputStream(out, BUFFER_SIZE);

        int value;
        while ((value = in.read()) != -1) {
            out.write(value);
        }
        // Needed because the wrapper can hold up to a full buffer of bytes not yet written to out;
        // neither stream is closed here.
        out.flush();
    }
}
