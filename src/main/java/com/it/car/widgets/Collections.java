/*
 * Copies two parallel arrays into a map index by index, up to the shorter length; a null map is
 * ignored.
 */
package com.it.car.widgets;

import java.util.Map;

public class Collections {

	public static void fillMap(Map map, Object[] objKey, Object[] objValue) {
		if (map == null)  return;
		int len = Math.min(objKey.length, objValue.length);
		for (int i=0; i<len; i++) {
			map.put(objKey[i], objValue[i]);
		}
	}

}
