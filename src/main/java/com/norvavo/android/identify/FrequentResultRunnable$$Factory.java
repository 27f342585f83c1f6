/*
 * Factory under the ext.dagger Factory contract for the FrequentResultRunnable type.
 */
package com.norvavo.android.identify;

import ext.dagger.Factory;

public final class FrequentResultRunnable$$Factory implements Factory<FrequentResultRunnable> {
    @Override
    public final FrequentResultRunnable get() {
        throw null;
    }
}
