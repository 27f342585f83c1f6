/*
 * Implements Factory<Context>, letting it be used wherever such a factory is expected.
 */
package com.norvavo.android.inject;

import android.content.Context;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideContextFactory implements Factory<Context> {

	@Override
	public Context get() {
		throw null;
	}

}
