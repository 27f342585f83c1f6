/*
 * Implements Lazy for any type T yet declares no fields or methods of its own.
 */
package ext.dagger.internal;

import ext.dagger.Lazy;

public final class DoubleCheckLazy<T> implements Lazy<T> {
}
