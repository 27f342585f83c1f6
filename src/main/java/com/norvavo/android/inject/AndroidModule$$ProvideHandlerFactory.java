/*
 * Implements Factory<Handler>, letting it be used wherever such a factory is expected.
 */
package com.norvavo.android.inject;

import android.os.Handler;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideHandlerFactory implements Factory<Handler> {

	@Override
	public Handler get() {
		throw null;
	}

}
