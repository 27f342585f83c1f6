/*
 * Implements DownloadFirmwareComponentFactory from DownloadFirmwareComponent for Dagger, declaring
 * no fields or methods of its own.
 */
package cc.branerex.robartsdk2.di.firmware;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadFirmwareComponent_DownloadFirmwareComponentFactory_Impl implements DownloadFirmwareComponent.DownloadFirmwareComponentFactory {
}
