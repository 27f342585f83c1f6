/*
 * Callable that returns the Branerex SDK factory singleton's IoT manager, or throws
 * RobRuntimeException when that field is null, so call never yields null.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex;

import cc.branerex.robartsdk2.exceptions.RobRuntimeException;
import cc.branerex.robartsdk2.factory.BranerexSDKFactory;

import java.util.concurrent.Callable;

public final class IotManagerProvider implements Callable {
    @Override
    public final Object call() {
        BranerexSDKFactory factory = BranerexSDKFactory.getInstance();
        // The SDK's IoT manager must have been created before pairing.
        if (factory.iotManager == null) {
            throw new RobRuntimeException("iot manager cannot be null");
        }
        return factory.iotManager;
    }
}
