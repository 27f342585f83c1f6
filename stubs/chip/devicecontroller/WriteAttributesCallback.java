// Stand-in for chip.devicecontroller.WriteAttributesCallback of the CHIP device controller (Matter's Android
// controller, unpublished, a native device stack): the answer of an attribute write; the stand-in controller reports
// onError (no device answers).
package chip.devicecontroller;

import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.Status;

public interface WriteAttributesCallback {
    void onResponse(ChipAttributePath attributePath, Status status);

    void onError(ChipAttributePath attributePath, Exception e);

    void onDone();
}
