// Stand-in for chip.devicecontroller.ResubscriptionAttemptCallback of the CHIP device controller (Matter's Android
// controller, unpublished, a native device stack): the resubscription step the callers hand the controller.
package chip.devicecontroller;

public interface ResubscriptionAttemptCallback {
    void onResubscriptionAttempt(long terminationCause, long nextResubscribeIntervalMsec);
}
