/*
 * Implements Factory<ConnectivityManager>, so it can be passed wherever that factory type is
 * expected.
 */
package com.norvavo.android.inject;

import android.net.ConnectivityManager;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {

	@Override
	public ConnectivityManager get() {
		throw null;
	}

}
