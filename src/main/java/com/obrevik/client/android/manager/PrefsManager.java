/*
 * Static access to the app's default SharedPreferences. init must be called once with a context
 * before any getter or setter, since every one of them dereferences the instance. The constants
 * name the entries the app stores, such as the language and country that UIManager reads back at
 * start.
 */
package com.obrevik.client.android.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsManager {

	public static final String SESSION_DATA = "sessionData";
	public static final String USERNAME = "userName";
	public static final String PASSWORD = "password";
	public static final String CURRENT_CITY = "currentCity";
	public static final String APPID = "appID";
	public static final String LANGUAGE = "language";
	public static final String COUNTRY = "country";
	public static final String NICKNAME = "nickname";
	public static final String BASKET_ID = "basketId";
	
	private SharedPreferences prefs;

	private static PrefsManager instance;

	private PrefsManager(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * A second call throws IllegalStateException rather than rebinding to another context.
	 */
	static public void init(Context context) throws Exception {
		if (instance != null)
			throw new IllegalStateException("PrefsManager already initialized!");
		instance = new PrefsManager(context);
	}

	public static String getString(String key, String defValue) {
		return instance.prefs.getString(key, defValue);
	}

	public static void putString(String key, String value) {
		// apply changes the in-memory preferences at once and writes to disk in the background
		// without reporting a failure. The same holds for the other put methods and for remove.
		instance.prefs.edit().putString(key, value).apply();
	}

	public static int getInt(String key, int defValue) {
		return instance.prefs.getInt(key, defValue);
	}

	public static void putInt(String key, int value) {
		instance.prefs.edit().putInt(key, value).apply();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return instance.prefs.getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		instance.prefs.edit().putBoolean(key, value).apply();
	}

	public static void remove(String key) {
		instance.prefs.edit().remove(key).apply();
	}

}
