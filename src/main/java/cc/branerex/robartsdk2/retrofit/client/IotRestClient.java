/*
 * Holds the Dagger IoT component built for one RobotIotConfiguration. Assisted injection lets
 * callers pass the configuration at runtime through IotRestClientFactory while Dagger supplies the
 * component factory. The constructor builds the component at once.
 */
package cc.branerex.robartsdk2.retrofit.client;

import cc.branerex.robartsdk2.configuration.RobotIotConfiguration;
import cc.branerex.robartsdk2.di.pairing.IotComponent;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Generic REST Client for the API IOT
 */

public class IotRestClient {

    public final IotComponent component;

    @AssistedInject
    public IotRestClient(
            @Assisted RobotIotConfiguration configuration,
            IotComponent.IotComponentFactory factory
    ) {
        this.component = factory.create(configuration);
    }

    @AssistedFactory
    public interface IotRestClientFactory {
        IotRestClient create(RobotIotConfiguration configuration);
    }
}
