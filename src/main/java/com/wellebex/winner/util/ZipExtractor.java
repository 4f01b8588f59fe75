/*
 * Writes files to local storage: it copies an app asset to a file, writes a byte array to a file,
 * and extracts a zip archive into a folder. The two copy methods are static and create the target
 * directory first. unzip runs on the lazily created singleton and keeps the open archive and a
 * 4096-byte copy buffer in its fields. All three print and swallow exceptions, so the caller gets
 * no failure signal.
 */
package com.wellebex.winner.util;

import com.wellebex.winner.application.base.WinnerApplication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipExtractor {
    private static ZipExtractor instance = null;
    private int bufferSize = 4096;
    /**
     * Shared by every unzip call on the singleton and reused for each entry.
     */
    private byte[] buffer = new byte[this.bufferSize];
    private ZipFile zipFile;

    private ZipExtractor() {
    }

    public static ZipExtractor getInstance() {
        if (instance == null) {
            instance = new ZipExtractor();
        }
        return instance;
    }

    /**
     * fileName names the asset, and value is the full destination file path used on its own; path
     * is only created as a directory and is not joined to value.
     */
    public static void copyAssetFile(String fileName, String value, String path) {
        try {
            File tmpFile = new File(path);
            if (!tmpFile.exists()) {
                tmpFile.mkdirs();
            }
            tmpFile = new File(value);
            if (!tmpFile.exists()) {
                tmpFile.createNewFile();
            }
            InputStream bis = WinnerApplication.getInstance().getResources().getAssets().open(fileName);
            FileOutputStream fos = new FileOutputStream(tmpFile);
            byte[] buffer = new byte[1024];
            while (true) {
                int b = bis.read(buffer);
                if (b != -1) {
                    fos.write(buffer, 0, b);
                } else {
                    fos.close();
                    bis.close();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as copyAssetFile, with the in-memory array as the source; fileName is the full
     * destination path.
     */
    public static void writeBytesToFile(byte[] data, String fileName, String path) {
        try {
            File tmpFile = new File(path);
            if (!tmpFile.exists()) {
                tmpFile.mkdirs();
            }
            tmpFile = new File(fileName);
            if (!tmpFile.exists()) {
                tmpFile.createNewFile();
            }
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            FileOutputStream fos = new FileOutputStream(tmpFile);
            byte[] buffer = new byte[1024];
            while (true) {
                int b = bis.read(buffer);
                if (b != -1) {
                    fos.write(buffer, 0, b);
                } else {
                    fos.close();
                    bis.close();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean fileExists(String path) {
        try {
            File tmpFile = new File(path);
            boolean exists = tmpFile.exists();
            if (!exists) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final void unzip(String fileName, String path) {
        if (!fileExists(path)) {
            new File(path).mkdirs();
        }
        try {
            this.zipFile = new ZipFile(fileName);
            // The trailing separator matters: without it, a sibling folder such as "/data/out2/a"
            // would pass a prefix check against "/data/out".
            String targetPath = new File(path).getCanonicalPath() + File.separator;
            Enumeration<?> entryEnum = this.zipFile.entries();
            while (entryEnum.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entryEnum.nextElement();
                File file = new File(path + File.separator + entry.getName());
                // skip entries that would land outside the target folder
                if (!file.getCanonicalPath().startsWith(targetPath)) {
                    continue;
                }
                // Directory entries are only created. The parent check below still covers files
                // whose directory entry comes later in the archive or is missing.
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    InputStream in = this.zipFile.getInputStream(entry);
                    FileOutputStream out = new FileOutputStream(file);
                    while (true) {
                        int count = in.read(this.buffer);
                        // A read of 0 or less ends the copy of this entry.
                        if (count <= 0) {
                            break;
                        }
                        out.write(this.buffer, 0, count);
                    }
                    out.close();
                    in.close();
                }
            }
            this.zipFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
