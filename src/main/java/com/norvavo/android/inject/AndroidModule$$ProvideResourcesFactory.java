/*
 * Implements Factory<Resources>, letting it be used wherever such a factory is expected.
 */
package com.norvavo.android.inject;

import android.content.res.Resources;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideResourcesFactory implements Factory<Resources> {

	@Override
	public Resources get() {
		throw null;
	}

}
