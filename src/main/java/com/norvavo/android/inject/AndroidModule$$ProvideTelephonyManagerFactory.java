/*
 * Implements Factory<TelephonyManager>, so it can be passed wherever that factory type is
 * expected.
 */
package com.norvavo.android.inject;

import android.telephony.TelephonyManager;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {

	@Override
	public TelephonyManager get() {
		throw null;
	}

}
