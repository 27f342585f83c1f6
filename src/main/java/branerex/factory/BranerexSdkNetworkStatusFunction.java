/*
 * Forms the second stage of the infrastructure configuration chain. Mode 0 takes the Boolean from
 * the unique-local address check. If it is true, mode 0 builds a deferred network status request
 * (BranerexSdkSingleCallable type 0) and flat-maps it into mode 1; if it is false, it fails with a
 * ConnectionException. Mode 1 takes the robot's NetworkStatus and, on the io scheduler, rebuilds
 * the stored infrastructure configuration with a host configuration that holds the IPv6 address
 * picked by ipV6Configuration.
 */
package branerex.factory;

import cc.branerex.robartsdk2.configuration.RobotHostConfiguration;
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration;
import cc.branerex.robartsdk2.configuration.RobotIpV6Configuration;
import cc.branerex.robartsdk2.datatypes.NetworkAddress;
import cc.branerex.robartsdk2.datatypes.NetworkStatus;
import cc.branerex.robartsdk2.exceptions.ConnectionException;
import cc.branerex.robartsdk2.factory.BranerexSDKFactory;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

import java.net.Inet6Address;
import java.net.InetAddress;

/**
 * Type 0 maps an ip availability flag to the network status lookup; any other type maps a
 * {@link NetworkStatus} to a deferred configuration single.
 */
public final class BranerexSdkNetworkStatusFunction implements Function {

    /**
     * 0 maps the availability flag; any other value maps a NetworkStatus.
     */
    public final int type;
    public final BranerexSDKFactory factory;
    /**
     * Mode 1 builds its result from a copy of this configuration made with toBuilder; the stored
     * object itself is not changed here.
     */
    public final RobotInfrastructureConfiguration configuration;

    public BranerexSdkNetworkStatusFunction(BranerexSDKFactory factory, RobotInfrastructureConfiguration configuration, int type) {
        this.type = type;
        this.factory = factory;
        this.configuration = configuration;
    }

    @Override
    public Object apply(Object connectionStatus) {
        switch (type) {
            case 0:
                BranerexSDKFactory branerexSdkFactory = factory;
                Single networkStatusSingle;
                if ((Boolean) connectionStatus) {
                    BranerexSdkSingleCallable networkStatusCall = new BranerexSdkSingleCallable(branerexSdkFactory, 0);
                    SingleDefer<NetworkStatus> networkStatus = new SingleDefer(networkStatusCall);
                    BranerexSdkNetworkStatusFunction networkStatusCheck = new BranerexSdkNetworkStatusFunction(branerexSdkFactory, this.configuration, 1);
                    SingleFlatMap checkedNetworkStatus = new SingleFlatMap(networkStatus, networkStatusCheck);
                    // doOnSuccess with Object::toString leaves the emitted configuration unchanged
                    // as it passes through.
                    networkStatusSingle = new SingleDoOnSuccess(checkedNetworkStatus, Object::toString);
                } else {
                    ConnectionException c = new ConnectionException("no ip available.");
                    networkStatusSingle = Single.error(c);
                }

                return networkStatusSingle;
            default:
                NetworkStatus connectionResponse = (NetworkStatus) connectionStatus;
                // The task that combines the network status with the infrastructure configuration
                // is built lazily inside SingleDefer.
                SingleDefer ipV6InfrastructureConfiguration = new SingleDefer(() -> Single.fromCallable(() -> ipV6Configuration(connectionResponse))
                        .subscribeOn(Schedulers.io())
                        .map(ipV6 -> configuration.toBuilder().withHostConfiguration(new RobotHostConfiguration(ipV6)).build()));
                // The returned Single emits the rebuilt configuration, or fails with what
                // ipV6Configuration throws, such as an UnknownHostException.
                return ipV6InfrastructureConfiguration;
        }
    }

    /**
     * The robot's IPv6 address from its network status: link-local addresses are skipped, the last
     * other v6 address wins.
     */
    static RobotIpV6Configuration ipV6Configuration(NetworkStatus status) throws Exception {
        // Stays null when the status lists no usable IPv6 address; the configuration is then built
        // with a null address.
        String ipAddress = null;
        for (NetworkAddress address : status.getNetworkAddresses()) {
            // Address types are matched by substring, so any type containing v6 is considered.
            if (address.getAddressType().contains("v6")) {
                InetAddress inetAddress = InetAddress.getByName(address.getIpAddress());
                // Example: entries fe80::1 then fd00::5 give fd00::5, because the link-local
                // fe80::1 is skipped. With two non-link-local v6 entries, the later one overwrites
                // the earlier.
                if (inetAddress instanceof Inet6Address && !inetAddress.isLinkLocalAddress()) {
                    ipAddress = address.getIpAddress();
                }
            }
        }
        return new RobotIpV6Configuration(ipAddress);
    }
}
