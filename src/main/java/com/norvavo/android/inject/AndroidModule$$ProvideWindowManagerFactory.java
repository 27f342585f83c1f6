/*
 * Implements Factory<WindowManager>, so it can be passed wherever that factory type is expected.
 */
package com.norvavo.android.inject;

import android.view.WindowManager;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideWindowManagerFactory implements Factory<WindowManager> {

	@Override
	public WindowManager get() {
		throw null;
	}

}
