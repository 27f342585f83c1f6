// Stand-in for chip.devicecontroller.ReportCallback of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): the answer of a read or subscription; the stand-in controller reports onError
// (no device answers).
package chip.devicecontroller;

import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.ChipEventPath;
import chip.devicecontroller.model.NodeState;

public interface ReportCallback {
    void onReport(NodeState nodeState);

    void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e);

    void onDone();
}
