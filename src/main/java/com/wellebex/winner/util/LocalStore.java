package com.wellebex.winner.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库存储：服务器下发的配置项（setting 表，按名称）和带分组的配置项（config 表，按名称、分组、类型）
 */
public final class LocalStore extends SQLiteOpenHelper {

	private static LocalStore instance;

	private LocalStore(Context context) {
		super(context.getApplicationContext(), "winner_local.db", null, 1);
	}

	public static synchronized LocalStore getInstance(Context context) {
		if (instance == null) {
			instance = new LocalStore(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE setting (name TEXT PRIMARY KEY, value TEXT, type TEXT)");
		// Column order is read by index: 0 name, 1 idx, 2 value, 3 type, 4 market, 5 money_type.
		db.execSQL("CREATE TABLE config (name TEXT, idx INTEGER, value TEXT, type TEXT, market TEXT, money_type TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 打开数据库，没有时建表 */
	public void init() {
		getDatabase();
	}

	public SQLiteDatabase getDatabase() {
		return getWritableDatabase();
	}

	/** Returns null when the name has no row. */
	public String getValue(String name) {
		Cursor c = getDatabase().query("setting", new String[] { "value" }, "name=?",
				new String[] { name }, null, null, null);
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	public String getString(String name) {
		return getValue(name);
	}

	public String getSetting(String name) {
		return getValue(name);
	}

	/** Columns: 0 name, 1 value. */
	public Cursor querySettings() {
		return getDatabase().query("setting", new String[] { "name", "value" }, null, null,
				null, null, null);
	}

	public void insertSetting(String name, String value, String type) {
		ContentValues cv = new ContentValues();
		cv.put("name", name);
		cv.put("value", value);
		cv.put("type", type);
		getDatabase().insert("setting", null, cv);
	}

	public void updateSetting(String name, String value, String type) {
		ContentValues cv = new ContentValues();
		cv.put("value", value);
		cv.put("type", type);
		getDatabase().update("setting", cv, "name=?", new String[] { name });
	}

	/** Inserts the setting, or replaces its value when the name already has a row. */
	public void saveValue(String name, String value) {
		if (getValue(name) == null) {
			insertSetting(name, value, null);
		} else {
			updateSetting(name, value, null);
		}
	}

	public void remove(String name) {
		getDatabase().delete("setting", "name=?", new String[] { name });
	}

	/** Rows of the given group, all names when name is null. Columns as in the config table. */
	public Cursor query(String name, int index) {
		if (name == null) {
			return getDatabase().query("config", null, "idx=?",
					new String[] { String.valueOf(index) }, null, null, null);
		}
		return getDatabase().query("config", null, "name=? AND idx=?",
				new String[] { name, String.valueOf(index) }, null, null, null);
	}

	/** The value of the "version" row of the group, or null. */
	public String getVersion(int index) {
		Cursor c = query("version", index);
		try {
			return c.moveToFirst() ? c.getString(2) : null;
		} finally {
			c.close();
		}
	}

	/** Returns null when there is no row for name, index and type. */
	public String getTypedSetting(String name, int index, String type) {
		Cursor c = getDatabase().query("config", new String[] { "value" },
				"name=? AND idx=? AND type=?",
				new String[] { name, String.valueOf(index), String.valueOf(type) }, null, null, null);
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	public void insertTypedSetting(String name, int index, String value, String type,
			String market, String moneyType) {
		ContentValues cv = new ContentValues();
		cv.put("name", name);
		cv.put("idx", index);
		cv.put("value", value);
		cv.put("type", type);
		cv.put("market", market);
		cv.put("money_type", moneyType);
		getDatabase().insert("config", null, cv);
	}

	public void updateTypedSetting(String name, int index, String value, String type,
			String market, String moneyType) {
		ContentValues cv = new ContentValues();
		cv.put("value", value);
		cv.put("market", market);
		cv.put("money_type", moneyType);
		getDatabase().update("config", cv, "name=? AND idx=? AND type=?",
				new String[] { name, String.valueOf(index), String.valueOf(type) });
	}

	/** 清除全部本地配置 */
	public void clear() {
		getDatabase().delete("setting", null, null);
		getDatabase().delete("config", null, null);
	}
}
