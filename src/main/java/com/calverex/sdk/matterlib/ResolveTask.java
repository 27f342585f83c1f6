package com.calverex.sdk.matterlib;

import chip.platform.ChipMdnsCallback;

/**
 * One DNS-SD resolution CHIP asked for, as NsdResolver queues and retries it: the service, CHIP's handles
 * and the callback its answer goes to. Written from its callers (in no file of the tree).
 */
public class ResolveTask {
    public final String serviceName;
    public final String serviceType;
    public final long callbackHandle;
    public final long contextHandle;
    public final ChipMdnsCallback callback;

    public ResolveTask(String serviceName, String serviceType, long callbackHandle, long contextHandle, ChipMdnsCallback callback) {
        this.serviceName = serviceName;
        this.serviceType = serviceType;
        this.callbackHandle = callbackHandle;
        this.contextHandle = contextHandle;
        this.callback = callback;
    }
}
