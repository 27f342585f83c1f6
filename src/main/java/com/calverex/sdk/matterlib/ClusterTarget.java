package com.calverex.sdk.matterlib;

/**
 * The context tag a field of a MatterPayloadBuilder payload is written under. Written from its callers (in
 * no file of the tree).
 */
public class ClusterTarget {
    public final int tag;

    public ClusterTarget(int tag) {
        this.tag = tag;
    }
}
