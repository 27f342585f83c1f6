/*
 * Declares a Dagger factory for a Boolean flag value that the injection graph obtains by calling
 * get(), with no dependencies of its own.
 */
package cc.branerex.robartsdk2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlagModule_ShouldPrintDebugFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    throw null;
  }
}
