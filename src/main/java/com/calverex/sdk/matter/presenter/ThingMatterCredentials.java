package com.calverex.sdk.matter.presenter;

/**
 * The Matter session checks the controller files make before using a device pointer. Written from its
 * callers (in no file of the tree): a pointer of 0 is no session.
 */
public enum ThingMatterCredentials {
    INSTANCE;

    public boolean sessionExpired(long devicePointer) {
        return devicePointer == 0;
    }
}
