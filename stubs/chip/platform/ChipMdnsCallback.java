// Stand-in for chip.platform.ChipMdnsCallback of the CHIP controller's Android platform layer (unpublished, a
// native device stack): the browse and resolve results the platform's mDNS hands to the stack, as MatterMdnsCallback
// extends it.
package chip.platform;

import java.util.Map;

public interface ChipMdnsCallback {
    void handleServiceBrowse(String[] types, String name, long errorCode, long callbackHandle);

    void handleServiceResolve(String serviceName, String serviceType, String hostName, String address, int port,
            Map<String, byte[]> attributes, long ttl, long callbackHandle);
}
