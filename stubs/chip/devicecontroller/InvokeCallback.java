// Stand-in for chip.devicecontroller.InvokeCallback of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): the answer of a command; the stand-in controller reports onError (no device
// answers).
package chip.devicecontroller;

import chip.devicecontroller.model.InvokeElement;

public interface InvokeCallback {
    void onResponse(InvokeElement invokeElement, long successCode);

    void onError(Exception e);

    void onDone();
}
