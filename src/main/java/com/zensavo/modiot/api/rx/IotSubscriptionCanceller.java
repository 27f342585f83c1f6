/*
 * Undoes one IoT subscription: it holds an appliance, a protocol and a numeric kind, and cancel
 * asks the manager's service to unsubscribe that appliance from that protocol. RxJava invokes a
 * Cancellable when the emitter it is registered with is disposed.
 */
package com.zensavo.modiot.api.rx;

import com.zensavo.modcore.model.iot.IotAppliance;
import com.zensavo.modiot.api.IotManager;
import com.zensavo.modiot.api.IotProtocol;

import io.reactivex.functions.Cancellable;

/**
 * {@link Cancellable} that unsubscribes a protocol of an appliance from the IoT Manager.
 * The kind selects the protocol type: 0 message, 1 status, 2 shadow, any other error.
 */
public final class IotSubscriptionCanceller implements Cancellable {

    public final IotRxManager manager;
    public final IotAppliance appliance;
    public final IotProtocol protocol;
    public final int kind;

    public IotSubscriptionCanceller(IotRxManager manager, IotAppliance appliance, IotProtocol protocol, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.appliance = appliance;
        this.protocol = protocol;
    }

    @Override
    public final void cancel() {
        // kind picks which unsubscribe overload receives the protocol through a cast, so the
        // protocol's runtime type must match: kind 1 with a protocol that is not a StatusProtocol
        // throws ClassCastException. Any kind outside 0 to 2, such as 3 or -1, takes the error
        // branch.
        switch (kind) {
            case 0:
                manager.getService().unsubscribe(appliance, (MessageProtocol) protocol);
                break;
            case 1:
                manager.getService().unsubscribe(appliance, (StatusProtocol) protocol);
                break;
            case 2:
                manager.getService().unsubscribe(appliance, (ShadowProtocol) protocol);
                break;
            default:
                manager.getService().unsubscribe(appliance, (ErrorProtocol) protocol);
                break;
        }
    }
}
