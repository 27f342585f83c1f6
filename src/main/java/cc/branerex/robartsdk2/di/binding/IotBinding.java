/*
 * Declares the IoT subcomponent as a child of the installing component and adds its Builder to the
 * map of IotComponentBuilder entries that DataFactory reads by key.
 */
package cc.branerex.robartsdk2.di.binding;

import cc.branerex.robartsdk2.di.builders.IotComponentBuilder;
import cc.branerex.robartsdk2.di.pairing.IotComponent;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module(subcomponents = { IotComponent.class })
public abstract class IotBinding {

    @Binds
    @IntoMap
    public abstract IotComponentBuilder iotCheckPairedDeviceComponentBuilder(IotComponent.Builder builder);

}
