package com.calverex.sdk.matterlib;

/**
 * The Matter activator's state, which its steps set and check: the activation status and the current
 * stage. Written from its callers (in no file of the tree).
 */
public class ActivatorState {
    public static final String IDLE = "idle";
    public static final String PAIRING = "pairing";
    public static final String COMMISSIONING = "commissioning";
    public static final String ACTIVATING = "activating";
    public static final String CLOUD_ACTIVATING = "cloud_activating";
    public static final String THIRD_PARTY_ACTIVATING = "third_party_activating";
    public static final String ACTIVATED = "activated";
    public static final String connectingStatus = "connecting";
    public static final String pairingState = "pairing_state";
    public static final String pairingStatus = "pairing_status";
    public static final String cancelledStatus = "cancelled";

    public static volatile String status = IDLE;
    public static volatile String currentStatus = IDLE;
    public static volatile String lastStatus = IDLE;

    private ActivatorState() {
    }
}
