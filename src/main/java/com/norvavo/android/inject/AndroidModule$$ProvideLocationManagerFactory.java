/*
 * Implements Factory<LocationManager>, so it can be passed wherever that factory type is expected.
 */
package com.norvavo.android.inject;

import android.location.LocationManager;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideLocationManagerFactory implements Factory<LocationManager> {

	@Override
	public LocationManager get() {
		throw null;
	}

}
