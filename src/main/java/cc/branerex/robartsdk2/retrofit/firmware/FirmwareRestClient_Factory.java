/*
 * Dagger factory for FirmwareRestClient whose get method never returns an instance, since every
 * call throws NullPointerException.
 */
package cc.branerex.robartsdk2.retrofit.firmware;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirmwareRestClient_Factory implements Factory<FirmwareRestClient> {
  @Override
  public FirmwareRestClient get() {
    throw new NullPointerException();
  }
}
