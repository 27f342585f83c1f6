/*
 * Marks a Dagger factory class for the firmware download component; it declares no fields or
 * methods.
 */
package cc.branerex.robartsdk2.di.firmware;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadFirmwareComponent_Factory {
}
