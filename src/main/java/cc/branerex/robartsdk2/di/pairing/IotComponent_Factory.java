/*
 * Marks a Dagger factory class for the pairing IoT component; it declares no fields or methods.
 */
package cc.branerex.robartsdk2.di.pairing;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IotComponent_Factory {
}
