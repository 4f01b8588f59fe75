package com.wellebex.sdk.core.debug;

import com.wellebex.winner.application.base.WinnerApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The app's log file in its files folder, shown by the keyboard's ".help.log.s" command.
 */
public final class LogManager {
	private static File logFile;

	private LogManager() {
	}

	/** Finds the log file, creating it empty when missing. */
	public static void init() throws IOException {
		logFile = new File(WinnerApplication.getInstance().getFilesDir(), "winner.log");
		if (!logFile.exists() && !logFile.createNewFile()) {
			throw new IOException("cannot create " + logFile);
		}
	}

	/** The whole log as UTF-8 text. */
	public static String getLogContent() throws IOException {
		if (logFile == null) {
			init();
		}
		try (FileInputStream in = new FileInputStream(logFile)) {
			byte[] data = new byte[(int) logFile.length()];
			int read = 0;
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			return new String(data, 0, read, "UTF-8");
		}
	}

	/** Empties the log file. */
	public static void clear() {
		if (logFile != null && logFile.exists()) {
			logFile.delete();
		}
		logFile = null;
	}
}
