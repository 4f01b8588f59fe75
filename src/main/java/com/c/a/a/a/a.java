/*
 * Holds one process-wide instance of this class, created lazily by getInstance, along with public
 * static int settings and the per-instance fields lastScanTime and version. The instance methods
 * and the two static overloads are native and bound through JNI. Calling any of them before the
 * matching native library is loaded throws UnsatisfiedLinkError.
 */
package com.c.a.a.a;

import com.pelsavio.scanner.VersionInfo;

public final class a {
	private static a instance;
	private static int initCount;
	public static int errorNone = -1;
	public static int defaultVsc = -1;
	public static int scanFlags = 3;
	public static int noVersion = -1;
	
	public static String engineVersion;
	public long lastScanTime = 0;

	public int version = 0;

	private a() {
	}

	/**
	 * Synchronized so that threads racing on the first call still create just one instance.
	 */
	public static synchronized a getInstance() {
		if (instance == null) {
			instance = new a();
		}
		return instance;
	}

	@Override
	public final Object clone() throws CloneNotSupportedException {
		// Always throws, so the single instance cannot be duplicated through clone.
		throw new CloneNotSupportedException();
	}

	public final native int a(long vsc);

	public final native int a(long vsc, String filePath);

	public final native int b();

	public final native int a(long vsc, String tempDir, long nowTime);

	public final native int b(long vsc);

	public final native int a(long vsc, String oldVersion, String trendUserAgent);

	public final native int a(String path, int flags);

	public static native int a(String proxyHost, int proxyPort, String proxyUser, String proxyPassword, int proxyType,
			String serverUrl, int currentVersion, String workDir, String patternDir, VersionInfo result);

	public static native int a(String proxyHost, int proxyPort, String proxyUser, String proxyPassword, int proxyType,
			String serverUrl, int currentVersion, String userAgent, String workDir, String patternDir);

}
