/*
 * Produces the request stream for an appliance: it prepares the appliance first in every case,
 * then sends the state request for type 0 or the info request for any other type.
 */
package iot.appliance;

import com.zensavo.modcore.model.iot.IotAppliance;
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManagerImpl;

import java.util.concurrent.Callable;

/**
 * Prepares the appliance, then sends one of the protocol requests selected by {@code type}.
 */
public final class ApplianceCommunicationCallable implements Callable<Object> {

    public final int type;
    public final SebIotApplianceCommunicationManagerImpl instance;
    public final IotAppliance iotAppliance;

    public ApplianceCommunicationCallable(SebIotApplianceCommunicationManagerImpl instance, IotAppliance iotAppliance, int type) {
        this.type = type;
        this.instance = instance;
        this.iotAppliance = iotAppliance;
    }

    @Override
    public Object call() {
        switch (type) {
            case 0:
                // The protocol is fetched and send is called while call builds the chain; andThen
                // subscribes to that result only after prepareAppliance completes.
                return instance.prepareAppliance(iotAppliance).andThen(instance.getOrCreateProtocol(iotAppliance).stateRequest.send());
            default:
                return instance.prepareAppliance(iotAppliance).andThen(instance.getOrCreateProtocol(iotAppliance).infoRequest.send());
        }
    }
}
