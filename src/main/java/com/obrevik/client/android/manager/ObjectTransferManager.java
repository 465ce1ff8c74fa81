/*
 * Passes objects between components by name through one static map. A successful read removes the
 * entry, so each stored object is handed out once.
 */
package com.obrevik.client.android.manager;

import java.util.HashMap;
import java.util.Map;

public class ObjectTransferManager {

	private static Map<String, Object> map = new HashMap<String, Object>();

	public static void putObject(String name, Object object) {
		map.put(name, object);
	}

	public static Object getObject(String name) {
		Object result = map.get(name);
		// An entry stored with a null value is not removed, so containsKey still reports its key
		// after a read.
		if (result != null)
			map.remove(name);
		return result;
	}

	@SuppressWarnings("unchecked")
	public static <T> T getTypedObject(String name) {
		return (T) getObject(name);
	}
	
	public static boolean containsKey(String key) {
		return map.containsKey(key);
	}

}
