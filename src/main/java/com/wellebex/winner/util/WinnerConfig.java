/*
 * Keeps one in-memory key/value map for the process, backed by "winner/winner.dat" on external
 * storage. The file is read once, as key=value lines, when getInstance first creates the instance,
 * and only if storage is mounted. putValue changes only memory until save writes the map back, and
 * clear deletes both the file and the map. appendLog is a separate helper that appends timestamped
 * text to a file under the storage root.
 */
package com.wellebex.winner.util;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

public final class WinnerConfig {
	// Data Members

	private static WinnerConfig instance;

	private HashMap<String, String> cache;
	private String filePath;

	private WinnerConfig() {
		cache = new HashMap<String, String>();
		// The path is set before the mount check, so save and clear still have a path when loading
		// is skipped.
		filePath = Environment.getExternalStorageDirectory().getPath();
		filePath += "/winner/winner.dat";

		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return;
		}

		String values = "";

		try {
			FileInputStream fis = new FileInputStream(filePath);
			byte[] buffer = new byte[fis.available()];
			fis.read(buffer); // Get buffer
			values = EncodingUtils.getString(buffer, "UTF-8");
			fis.close();
		} catch (FileNotFoundException e) {
			// With no file yet, the parent directory is created so a later save can write the
			// file; the map stays empty.
			String dirPath = filePath.substring(0, filePath.lastIndexOf(File.separator));
			File dir = new File(dirPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 每行一个 key=value
		String[] items = values.split("\n");
		for (int i = 0; i < items.length; ++i) {
			// Lines without "=" are skipped, and only the text between the first and second "=" is
			// kept as the value; for example "a=b=c" stores "a" mapped to "b".
			String[] pair = items[i].split("=");
			if (pair.length >= 2) {
				cache.put(pair[0], pair[1]);
			}
		}
	}

	// Static Functions

	public static WinnerConfig getInstance() {
		// The instance is created and the file loaded on the first call only; later calls return
		// the same map.
		if (instance == null) {
			instance = new WinnerConfig();
		}
		return instance;
	}

	public static void appendLog(String filePath, String string) {
		File file = null;
		BufferedWriter bw = null;
		try {
			// The path is relative to the storage root. Each entry is a timestamp line followed by
			// the text, both ending in "\r\n", appended to what the file already holds.
			file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath);
			if (!file.exists()) {
				file.createNewFile();
			}
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			String date = dateFormat.format(new Date());
			bw.write(date + "\r\n" + string + "\r\n");
			bw.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// Operations

	public final void save() {
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return;
		}
		String values = "";
		for (String key : cache.keySet()) {
			String value = cache.get(key);
			// Null and empty values are not written, so a key put with "" is gone after the next
			// load.
			if (value == null || 0 == value.length()) {
				// PASS
			} else {
				values += key;
				values += "=";
				values += value;
				values += "\n";
			}
		}
		try {
			File file = new File(filePath);

			FileOutputStream fos = new FileOutputStream(file);
			// The text is passed through ResourceUtils.encode before it replaces the whole file.
			fos.write(ResourceUtils.encode(values.getBytes()));
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void putValue(String key, String value) {
		// Null keys are ignored; null values stay in memory but are never saved.
		if (key == null) {
			return;
		}
		cache.put(key, value);
	}

	public final void clear() {
		File file = new File(filePath);
		file.delete();
		cache.clear();
	}

	// Properties

	public final Map<String, String> getValues() {
		// Returns the live map, not a copy, so changes through it are written by the next save.
		return cache;
	}
}
