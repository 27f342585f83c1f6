/*
 * Implements Factory<LayoutInflater>, so it can be passed wherever that factory type is expected.
 */
package com.norvavo.android.inject;

import android.view.LayoutInflater;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {

	@Override
	public LayoutInflater get() {
		throw null;
	}

}
