/*
 * Implements Factory<NfcManager>, letting it be used wherever such a factory is expected.
 */
package com.norvavo.android.inject;

import android.nfc.NfcManager;

import ext.dagger.Factory;

public final class AndroidModule$$ProvideNfcMangerFactory implements Factory<NfcManager> {

	@Override
	public NfcManager get() {
		throw null;
	}

}
