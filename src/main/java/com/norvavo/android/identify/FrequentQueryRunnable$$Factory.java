/*
 * Factory under the ext.dagger Factory contract for the FrequentQueryRunnable type.
 */
package com.norvavo.android.identify;

import ext.dagger.Factory;

public final class FrequentQueryRunnable$$Factory implements Factory<FrequentQueryRunnable> {
    @Override
    public final FrequentQueryRunnable get() {
        throw null;
    }
}
