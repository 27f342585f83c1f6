/*
 * Implements Factory<AudioManager>, so it can be passed wherever that factory type is expected.
 */
package com.norvavo.android.inject;

import android.media.AudioManager;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideAudioManagerFactory implements Factory<AudioManager> {

	@Override
	public AudioManager get() {
		throw null;
	}

}
