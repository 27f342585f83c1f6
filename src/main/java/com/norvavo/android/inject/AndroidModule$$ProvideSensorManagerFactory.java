/*
 * Implements Factory<SensorManager>, so it can be passed wherever that factory type is expected.
 */
package com.norvavo.android.inject;

import android.hardware.SensorManager;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideSensorManagerFactory implements Factory<SensorManager> {

	@Override
	public SensorManager get() {
		throw null;
	}

}
