/*
 * Stand-in for the virus engine core (com.c.a.a.a.AvEngine), a vendor native scanner and its
 * update client, which no package registry serves (its native libraries can't be loaded here).
 * A plain stand-in that lets the scanner code run: loading records the library paths, every
 * engine step succeeds, no file is reported infected, the pattern version stays as it is, and the
 * vendor's update server, which can't be had, never offers a newer pattern.
 */
package com.c.a.a.a;

import com.pelsavio.scanner.VersionInfo;

import java.util.ArrayList;
import java.util.List;

public final class AvEngine {
	private static AvEngine instance;

	/** 病毒库版本 */
	public int version = 0;

	/** 引擎句柄 */
	public long lastScanTime = 0;

	private String dataDir;

	private static final List<String> libraries = new ArrayList<String>();

	/** Update result: no newer pattern on the server. */
	public static final int NO_UPDATE = 4;

	private AvEngine() {
	}

	public static synchronized AvEngine getInstance() {
		if (instance == null) {
			instance = new AvEngine();
		}
		return instance;
	}

	public int init() {
		return 0;
	}

	public int setDataDir(long handle, String dir) {
		dataDir = dir;
		return 0;
	}

	public int loadDatabase(long handle, String dir, long time) {
		dataDir = dir;
		return 0;
	}

	public int reloadPattern(String dir, int flags) {
		dataDir = dir;
		return 0;
	}

	public int activate(long handle) {
		return 0;
	}

	public int release(long handle) {
		return 0;
	}

	/** 扫描一个文件：0 为安全，1 为感染 */
	public int scanFile(long handle, String path, String name) {
		return 0;
	}

	/** Loads one of the engine's native libraries by absolute path. */
	public static synchronized void load(String libraryPath) {
		libraries.add(libraryPath);
	}

	/** Asks the update server for its pattern version; 0 when answered. */
	public static int checkVersion(String proxyHost, int proxyPort, String proxyUser, String proxyPassword,
			int proxyType, String serverUrl, int currentVersion, String workDir, String patternDir, VersionInfo result) {
		result.version = currentVersion;
		return 0;
	}

	/** Downloads a newer pattern into patternDir; 0 when one was installed. */
	public static int update(String proxyHost, int proxyPort, String proxyUser, String proxyPassword, int proxyType,
			String serverUrl, int currentVersion, String userAgent, String workDir, String patternDir) {
		return NO_UPDATE;
	}
}
