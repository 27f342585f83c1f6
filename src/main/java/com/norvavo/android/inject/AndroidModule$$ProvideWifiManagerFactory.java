/*
 * Implements Factory<WifiManager>, so it can be passed wherever that factory type is expected.
 */
package com.norvavo.android.inject;

import android.net.wifi.WifiManager;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideWifiManagerFactory implements Factory<WifiManager> {

	@Override
	public WifiManager get() {
		throw null;
	}

}
