// Stand-in for chip.devicecontroller.SubscriptionEstablishedCallback of the CHIP device controller (Matter's Android
// controller, unpublished, a native device stack): the subscription step the callers hand the controller; no device
// answers, so none is established.
package chip.devicecontroller;

public interface SubscriptionEstablishedCallback {
    void onSubscriptionEstablished(long subscriptionId);
}
