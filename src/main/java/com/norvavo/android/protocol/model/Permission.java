package com.norvavo.android.protocol.model;

/** What the bootstrap lets the SDK do. */
public enum Permission {
    NONE, FULL;

    public final boolean canLog() {
        return this == FULL;
    }
}
