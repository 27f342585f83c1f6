/*
 * Dagger members injector for InjectorEntry; injectMembers performs no field or method injection
 * on the instance it receives, leaving it unchanged.
 */
package cc.branerex.robartsdk2.di;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InjectorEntry_MembersInjector implements MembersInjector<InjectorEntry> {
  @Override
  public void injectMembers(InjectorEntry injectorEntry) {

  }
}
