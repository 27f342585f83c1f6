// Stand-in for chip.platform.ServiceResolver of the CHIP controller's Android platform layer (unpublished, a native
// device stack): the DNS-SD resolver contract the stack hands its lookups and announcements to, as NsdResolver
// implements it.
package chip.platform;

public interface ServiceResolver {
    void resolve(String instanceName, String serviceType, long callbackHandle, long contextHandle,
            ChipMdnsCallback chipMdnsCallback);

    void publish(String serviceName, String serviceType, String protocol, int port, String[] textEntriesKeys,
            byte[][] textEntriesDatas, String[] subTypes);

    void removeServices();
}
