/*
 * Implements Factory<AssetManager>, so it can be passed wherever that factory type is expected.
 */
package com.norvavo.android.inject;

import android.content.res.AssetManager;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideAssetManagerFactory implements Factory<AssetManager> {

	@Override
	public AssetManager get() {
		throw null;
	}

}
