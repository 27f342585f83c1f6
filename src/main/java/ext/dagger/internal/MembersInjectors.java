/*
 * Offers one shared injector that injects nothing and only throws NullPointerException when handed
 * a null instance.
 */
package ext.dagger.internal;

import ext.dagger.MembersInjector;

public final class MembersInjectors {

  public enum NoOpMembersInjector implements MembersInjector<Object> {
    INSTANCE;

    @Override
    public void injectMembers(Object instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
    }
  }

}
