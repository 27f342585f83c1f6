/*
 * Stores and reads one preference flag, through the shared helper, telling whether a gyro map is
 * available. The flag reads false until it has been written.
 */
package com.zensavo.dralalor.map.gyro.helper;

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper;

public class GSGyroMapPrefHelper extends GSGenericPrefHelper {
	private static final String GYRO_MAP_AVAILABLE = "gyro_map_available";

	public static boolean isGyroMapAvailable() {
		return getPrefs().getBoolean(GYRO_MAP_AVAILABLE, false);
	}

	public static void setGyroMapAvailable(boolean gyroMapAvailable) {
		GSGenericPrefHelper.writeToPref(gyroMapAvailable, GYRO_MAP_AVAILABLE);
	}

}
