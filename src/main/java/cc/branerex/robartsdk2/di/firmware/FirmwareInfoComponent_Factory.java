/*
 * Declares a Dagger factory whose get() supplies a FirmwareInfoComponent instance to whatever in
 * the injection graph depends on that component.
 */
package cc.branerex.robartsdk2.di.firmware;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirmwareInfoComponent_Factory implements Factory<FirmwareInfoComponent> {
  @Override
  public FirmwareInfoComponent get() {
    throw null;
  }
}
