/*
 * Gives callers subcomponent builders by string key, so they never touch the dependency graph
 * themselves. The constructor creates the app component and injects both builder maps into this
 * object, and every later lookup reads those maps. A lookup checks the key first and then asks
 * that key's Provider for a builder.
 */
package cc.branerex.robartsdk2.di.factory;

import autovalue.shaded.com.google$.common.base.$Preconditions;

import cc.branerex.robartsdk2.di.app.DaggerRobSDKAppComponent;
import cc.branerex.robartsdk2.di.binding.HasIotSubcomponentBuilders;
import cc.branerex.robartsdk2.di.binding.HasSubcomponentBuilders;
import cc.branerex.robartsdk2.di.builders.FirmwareComponentBuilder;
import cc.branerex.robartsdk2.di.builders.IotComponentBuilder;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * DataFactory is mainly used as a facade for Dagger, with this we can avoid having
 * to have the same code everywhere just because of Dagger.
 */
public class DataFactory implements HasSubcomponentBuilders<FirmwareComponentBuilder>,
        HasIotSubcomponentBuilders<IotComponentBuilder> {

    @Inject
    Map<String, Provider<FirmwareComponentBuilder>> firmwareComponentMapBuilders;

    @Inject
    Map<String, Provider<IotComponentBuilder>> iotComponentMapBuilders;

    public DataFactory() {
        createAndInjectAppComponent();
    }

    /**
     * Runs from the constructor, so an override runs before any subclass field initializers. It
     * must fill both maps, or the getters throw NullPointerException on the map.
     */
    protected void createAndInjectAppComponent() {
        DaggerRobSDKAppComponent.create().inject(this);
    }

    @Override
    public IotComponentBuilder getIotComponentBuilder(final String keyClass) {
        // A null key or a key missing from the map fails here with IllegalArgumentException,
        // rather than as a NullPointerException from calling get() on a null provider.
        $Preconditions.checkArgument(keyClass != null);
        $Preconditions.checkArgument(iotComponentMapBuilders.containsKey(keyClass));
        return iotComponentMapBuilders.get(keyClass).get();
    }

    @Override
    public FirmwareComponentBuilder getFirmwareComponentBuilder(final String keyClass) {
        // Same guards as the IoT lookup: a null key or an unknown key throws
        // IllegalArgumentException before the map is read.
        $Preconditions.checkArgument(keyClass != null);
        $Preconditions.checkArgument(firmwareComponentMapBuilders.containsKey(keyClass));
        return firmwareComponentMapBuilders.get(keyClass).get();
    }
}
