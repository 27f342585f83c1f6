/*
 * Empty class that only nests a Dagger assisted factory interface with no methods.
 */
package cc.branerex.robartsdk2.di.firmware

import dagger.assisted.AssistedFactory

class DownloadFirmwareComponent {
    @AssistedFactory
    interface DownloadFirmwareComponentFactory {
    }
}
