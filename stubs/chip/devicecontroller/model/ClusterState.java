// Stand-in for chip.devicecontroller.model.ClusterState of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): a cluster's attributes in a report, by attribute id.
package chip.devicecontroller.model;

import java.util.HashMap;
import java.util.Map;

public class ClusterState {
    public final Map<Long, AttributeState> attributeStateMap = new HashMap<>();
}
