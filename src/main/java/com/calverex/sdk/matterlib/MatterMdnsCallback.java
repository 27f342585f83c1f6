/*
 * Extends the Matter platform's mDNS callback contract for service browse and resolve results with
 * an added onFailure method that reports an error code and message.
 */
package com.calverex.sdk.matterlib;

import chip.platform.ChipMdnsCallback;

import java.util.Map;

public interface MatterMdnsCallback extends ChipMdnsCallback {

    void onFailure(String errorCode, String message);

    @Override
    void handleServiceBrowse(String[] types, String name, long errorCode, long callbackHandle);

    @Override
    void handleServiceResolve(
            String serviceName,
            String serviceType,
            String hostName,
            String address,
            int port,
            Map attributes,
            long ttl,
            long callbackHandle);
}
