package ext.dagger.internal;

import ext.dagger.Factory;

import java.util.Set;

/**
 * Every call to get throws, so this factory never yields a set.
 */
public final class SetFactory<T> implements Factory<Set<T>> {

  @Override
  public final Set<T> get() {
    // there are no providers to build the set from
    throw new NullPointerException();
  }
}
