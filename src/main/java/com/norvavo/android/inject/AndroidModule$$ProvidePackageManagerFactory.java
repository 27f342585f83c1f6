/*
 * Implements Factory<PackageManager>, so it can be passed wherever that factory type is expected.
 */
package com.norvavo.android.inject;

import android.content.pm.PackageManager;

import ext.dagger.Factory;

public final class AndroidModule$$ProvidePackageManagerFactory implements Factory<PackageManager> {

	@Override
	public PackageManager get() {
		throw null;
	}

}
