package com.calverex.sdk.matterlib;

import com.calverex.smart.sdk.bean.ConnectResult;

/**
 * The activation status that a discovered gateway's advertisement is weighed against before it is
 * reported. Written from its callers (in no file of the tree): nothing in the tree records a
 * status, so no discovered device is held back.
 */
public class ActivatorStatusHolder {
    private static final ActivatorStatusHolder INSTANCE = new ActivatorStatusHolder();

    public static ActivatorStatusHolder getInstance() {
        return INSTANCE;
    }

    /** Milliseconds to wait before reporting the device; none, as no status is recorded. */
    public long computeDelay(int status, int productHash, int productId, ConnectResult.DiscoveryType type) {
        return 0;
    }

    /** Forgets the recorded status at the end of a commissioning; none is recorded. */
    public void reset() {
    }
}
