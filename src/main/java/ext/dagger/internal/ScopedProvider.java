package ext.dagger.internal;

import ext.javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
  /**
   * Sentinel compared by identity; no other object can equal it.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Object instance;

  @Override
  public final T get() {
    // double-checked locking
    Object result = instance;
    // Fast path reads the volatile field once and skips the lock when a value is set.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock, since another thread may have set the value meanwhile.
        result = instance;
        if (result == UNINITIALIZED) {
          // there is no provider to create the instance from
          throw new NullPointerException();
        }
      }
    }
    return (T) result;
  }
}
