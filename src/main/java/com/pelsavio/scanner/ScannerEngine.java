/*
 * Singleton scanner whose runScan sets up the native engine once per process. loadLibraries copies
 * the asset files into the VSAPI folder of the data directory unless a file with the expected
 * prefix is already there, loads two JNI libraries from that folder, creates the static engine if
 * needed, then calls init, setDataDir, loadDatabase and activate in order. A non-zero result from
 * any of the first three returns false, with release called first when setDataDir or loadDatabase
 * fails; loaded becomes true only after all succeed, so a failed attempt is retried on the next
 * scan.
 */
package com.pelsavio.scanner;

import android.content.Context;
import android.content.res.AssetManager;

import com.c.a.a.a.AvEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 扫描器对外功能提供类。
 *
 */
public final class ScannerEngine extends ScannerBase {

    @Override
    protected final boolean runScan() {
        return loadLibraries(context);
    }

    private static ScannerEngine instance;

    /**
     * 
     * 获取ScannerEngine单例,如果之前已创建过则不会重新创建.
     * 
     * @param context
     * @param listener
     * @return
     */
    public static synchronized ScannerBase getInstance(Context context, ScanListener listener) {
        // Later calls ignore their arguments, so the first context and listener stay in use.
        if (instance == null) {
            instance = new ScannerEngine(context, listener);
        }
        return instance;

    }

    private ScannerEngine(Context context, ScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static, so once true every later scan in the process skips extraction and native setup.
     */
    private static boolean loaded = false;

    static boolean loadLibraries(Context context) {

        if (loaded) {
            return true;
        }

        // 提前复制文件
        extractAssets(context);

        // 加载Jni动态连接库
        String libPath = FileUtil.getDataDir(context) + "VSAPI";
        // The libraries are loaded from the VSAPI directory the assets were copied into, so
        // extraction must come first. The engine loads them by absolute path.
        AvEngine.load(libPath + "/libtmms-vsapi-jni.so");
        AvEngine.load(libPath + "/libtmms-au-jni.so");

        // 扫描器对象初始化
        if (ScannerEngine.engine == null) {
            // Created only when absent, so a retry after a failure calls init again on the same
            // object.
            ScannerEngine.engine = AvEngine.getInstance();
        }
        int result = ScannerEngine.engine.init();// init出现错误则返回错误
        if (result != 0) {
            Logger.logWarn();
            return false;
        } else {
            Logger.logInfo();
        }
        // Each engine call here passes engine.lastScanTime first, the same value ScanTask passes
        // to scanFile.
        result = ScannerEngine.engine.setDataDir(ScannerEngine.engine.lastScanTime, FileUtil.getDataDir(context)
                + "VSAPI");
        if (result != 0) {
            Logger.logWarn();
            ScannerEngine.engine.release(ScannerEngine.engine.lastScanTime);
            return false;
        } else {
            Logger.logInfo();
        }
        result = ScannerEngine.engine.loadDatabase(ScannerEngine.engine.lastScanTime, FileUtil.getDataDir(context)
                + "VSAPI", 0L);
        if (result != 0) {
            Logger.logWarn();
            ScannerEngine.engine.release(ScannerEngine.engine.lastScanTime);
            return false;
        } else {
            Logger.logInfo();
        }
        ScannerEngine.engine.activate(ScannerEngine.engine.lastScanTime);
        loaded = true;
        return true;
    }

    /**
     * 将病毒库文件从asset复制到data dir/VSAPI。
     *
     * @param context 上下文
     * @return 复制结果
     */
    private static boolean extractAssets(Context context) {
        final File dstDir = new File(new File(FileUtil.getDataDir(context), "VSAPI").getAbsolutePath());
        final String uosFile = "msvpnaos.";

        // Any regular file whose name starts with the uosFile prefix means the assets are treated
        // as present, and nothing is copied.
        if (dstDir.exists()) {
            final File[] files = dstDir.listFiles();
            for (final File f : files) {
                if (f.isFile() && (f.getName().startsWith(uosFile))) {
                    Logger.logInfo();
                    return true;
                }
            }
        } else {
            dstDir.mkdirs();
        }

        final AssetManager as = context.getAssets();
        String[] files;
        try {
            // Every file in the PelsaVio asset folder is copied flat into VSAPI.
            files = as.list("PelsaVio");
        } catch (final IOException e) {
            Logger.logError();
            return false;
        }
        for (String file : files) {
            InputStream is = null;
            OutputStream os = null;
            try {
                is = as.open("PelsaVio" + File.separator + file, AssetManager.ACCESS_STREAMING);
                final File outFile = new File(dstDir, file);
                // createNewFile returns false when the file already exists. An existing file left
                // by an earlier interrupted copy is overwritten.
                final boolean result = outFile.createNewFile() || outFile.isFile();
                // False only when creation failed and the path is not a regular file, e.g. a
                // directory with that name.
                if (result) {
                    os = new FileOutputStream(outFile);
                    FileUtil.copyStream(is, os);
                } else {
                    Logger.logWarn();
                    return false;
                }
            } catch (final IOException e) {
                Logger.logError();
                return false;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (final IOException e) {
                        Logger.logError();
                    }
                    // os is opened only after is, so checking it inside this block still closes
                    // every stream that was opened.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (final IOException e) {
                            Logger.logError();
                        }
                    }
                }
            }
        }
        // Also true for an empty asset folder, where nothing is copied.
        return true;
    }
}
