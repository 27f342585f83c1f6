/*
 * Declares the download-firmware and firmware-info subcomponents as children of whichever
 * component installs this module. It also adds each subcomponent's Builder to a map of
 * FirmwareComponentBuilder entries, which DataFactory receives and reads by string key.
 */
package cc.branerex.robartsdk2.di.binding;

import cc.branerex.robartsdk2.di.builders.FirmwareComponentBuilder;
import cc.branerex.robartsdk2.di.firmware.DownloadFirmwareComponent;
import cc.branerex.robartsdk2.di.firmware.FirmwareInfoComponent;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module(subcomponents = { DownloadFirmwareComponent.class, FirmwareInfoComponent.class })
public abstract class FirmwareBinding {

    @Binds
    @IntoMap
    public abstract FirmwareComponentBuilder downloadFirmwareComponentBuilder(
            DownloadFirmwareComponent.Builder builder);

    @Binds
    @IntoMap
    public abstract FirmwareComponentBuilder latestFirmwareComponentBuilder(
            FirmwareInfoComponent.Builder builder);

}
