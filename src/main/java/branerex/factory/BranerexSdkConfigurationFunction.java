/*
 * Acts as an RxJava function with two modes chosen by type. Mode 0 stores a Configuration on the
 * factory's connector, disposes any open robot connection and installs a fresh connection handler,
 * then returns true. Any other mode turns a Configuration into a Single. Non-infrastructure
 * configurations pass through unchanged. Infrastructure configurations have their host address
 * resolved and checked, and then pass through, are rebuilt from the robot's network status via
 * BranerexSdkNetworkStatusFunction and BranerexSdkSingleCallable, or fail with a RequestException
 * or ConnectionException. Address resolution runs on the thread that calls apply; only the
 * unique-local check and the status-based rebuild are deferred to subscription.
 */
package branerex.factory;

import android.util.Log;

import cc.branerex.robartsdk2.configuration.Configuration;
import cc.branerex.robartsdk2.configuration.IpConfiguration;
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration;
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration;
import cc.branerex.robartsdk2.configuration.RobotIpV6Configuration;
import cc.branerex.robartsdk2.datatypes.NetworkStatus;
import cc.branerex.robartsdk2.exceptions.ConnectionException;
import cc.branerex.robartsdk2.exceptions.RequestException;
import cc.branerex.robartsdk2.factory.AICUConnector;
import cc.branerex.robartsdk2.factory.BranerexSDKFactory;
import cc.branerex.robartsdk2.internal.RobotConnectionHandlerImpl;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

import cc.branerex.robartsdk2.utils.ConnectionValidationUtils;
import io.reactivex.schedulers.Schedulers;

/**
 * Type 0 installs a configuration and resets the connection handler; any other type validates
 * the host address of an infrastructure configuration before it is used.
 */
public final class BranerexSdkConfigurationFunction implements Function {

    /**
     * Selects the mode of apply: 0 installs a configuration, any other value checks one and
     * returns a Single.
     */
    public final int type;
    /**
     * In mode 0 the connector of this factory receives the configuration; in the other mode the
     * factory is handed on to the network status stages.
     */
    public final BranerexSDKFactory factory;

    public BranerexSdkConfigurationFunction(BranerexSDKFactory factory, int type) {
        this.type = type;
        this.factory = factory;
    }

    /**
     * Returns Boolean true in mode 0 and a Single of Configuration otherwise. The argument must be
     * a Configuration in both modes, or the cast throws ClassCastException.
     */
    @Override
    public Object apply(Object configurationObject) throws Exception {
        switch (type) {
            case 0: {
                Configuration configuration = (Configuration) configurationObject;
                AICUConnector aicuConnector = factory.connector;
                // The configuration is stored first, and then the connection made under the
                // previous one is released before a fresh handler takes over.
                aicuConnector.configuration = configuration;
                RobotConnectionHandlerImpl robotConnectionHandlerImpl = aicuConnector.connectionHandler;
                // The handler and its connection are each checked for null, so dispose runs only
                // when both exist.
                if (robotConnectionHandlerImpl != null) {
                    if (robotConnectionHandlerImpl.connection != null) {
                        robotConnectionHandlerImpl.connection.dispose();
                    }
                }
                aicuConnector.connectionHandler = new RobotConnectionHandlerImpl();
                // The true result only signals that the steps ran; it does not say whether a
                // connection was disposed.
                return true;
            }
            default:
                Single<Configuration> infrastructureSingle = null;
                Configuration newValue = (Configuration) configurationObject;
                BranerexSDKFactory branerexSdkFactory = factory;
                // Only infrastructure configurations are checked; any other Configuration subtype
                // reaches Single.just at the end.
                if (newValue instanceof RobotInfrastructureConfiguration) {
                    RobotInfrastructureConfiguration infrastructureConfiguration = (RobotInfrastructureConfiguration) newValue;
                    boolean useIpV6;

                    // IPv6 is chosen when the explicit flag is true. When the flag is null or
                    // false, IPv6 is chosen only if the host's IP configuration is a
                    // RobotIpV6Configuration; a null host configuration counts as not IPv6.
                    if (infrastructureConfiguration.getUseIpV6() != null && infrastructureConfiguration.getUseIpV6()) {
                        useIpV6 = infrastructureConfiguration.getUseIpV6();
                    } else {
                        RobotHostConfiguration hostConfiguration = infrastructureConfiguration.getHostConfiguration();
                        IpConfiguration ipConfiguration = hostConfiguration != null ? hostConfiguration.getIpConfiguration() : null;
                        useIpV6 = ipConfiguration instanceof RobotIpV6Configuration;
                    }

                    if (useIpV6) {
                        // When the factory does not report IPv6 as configured, the address must
                        // still resolve to an IPv4 address, or the result becomes an error Single
                        // and no status lookup is built.
                        if (!BranerexSDKFactory.isIpv6Configured(infrastructureConfiguration)) {
                            boolean ipv4Used;
                            RobotHostConfiguration hostConfiguration = infrastructureConfiguration.getHostConfiguration();
                            IpConfiguration iconfig = hostConfiguration.getIpConfiguration();
                            if (iconfig != null) {
                                try {
                                    // An IP literal is parsed without a lookup, while a host name
                                    // triggers a blocking DNS resolution on the calling thread.
                                    InetAddress inetAddress = InetAddress.getByName(iconfig.getIpAddress());
                                    ipv4Used = inetAddress instanceof Inet4Address;
                                } catch (UnknownHostException e) {
                                    Log.e("cc.branerex.robartsdk2.log.RobLog", "Unknown host when trying to retrieve the ip by name");
                                    ipv4Used = false;
                                }
                            } else {
                                ipv4Used = false;
                            }
                            if (!ipv4Used) {
                                RequestException e = new RequestException("Ip address invalid or not available");
                                infrastructureSingle = Single.error(e);
                            }
                        }
                        // Still null here only when the IPv4 precheck passed or was skipped
                        // because IPv6 is configured.
                        if (infrastructureSingle == null) {
                            if (BranerexSDKFactory.isIpv6Configured(infrastructureConfiguration)) {
                                RobotHostConfiguration hostConfiguration = infrastructureConfiguration.getHostConfiguration();
                                // Resolved eagerly inside apply, so an unresolvable name throws
                                // UnknownHostException from apply instead of producing an error
                                // Single.
                                InetAddress byName = InetAddress.getByName(hostConfiguration.getIpConfiguration().getIpAddress());
                                // At subscription the unique-local test runs on the io scheduler.
                                // Its Boolean feeds type 0 of BranerexSdkNetworkStatusFunction,
                                // which requests the network status when true and fails with a
                                // ConnectionException when false.
                                infrastructureSingle = new SingleDefer(() -> new SingleFlatMap(new SingleDefer(() -> Single.just(
                                        ConnectionValidationUtils.isUniqueLocalAddress(byName))).subscribeOn(Schedulers.io()),
                                        new BranerexSdkNetworkStatusFunction(branerexSdkFactory, infrastructureConfiguration, 0)));
                            } else {
                                boolean ipv4Used;
                                RobotHostConfiguration hostConfiguration = infrastructureConfiguration.getHostConfiguration();
                                IpConfiguration iconfig = hostConfiguration.getIpConfiguration();
                                if (iconfig != null) {
                                    try {
                                        InetAddress inetAddress = InetAddress.getByName(iconfig.getIpAddress());
                                        ipv4Used = inetAddress instanceof Inet4Address;
                                    } catch (UnknownHostException e) {
                                        Log.e("cc.branerex.robartsdk2.log.RobLog", "Unknown host when trying to retrieve the ip by name");
                                        ipv4Used = false;
                                    }
                                } else {
                                    ipv4Used = false;
                                }
                                // Reached only after the earlier check, so this IPv4 test repeats
                                // the same resolution; on success the chain matches type 0 of
                                // BranerexSdkNetworkStatusFunction.
                                if (ipv4Used) {
                                    BranerexSdkSingleCallable networkStatusCall = new BranerexSdkSingleCallable(branerexSdkFactory, 0);
                                    SingleDefer<NetworkStatus> networkStatus = new SingleDefer(networkStatusCall);
                                    BranerexSdkNetworkStatusFunction networkStatusCheck = new BranerexSdkNetworkStatusFunction(branerexSdkFactory, infrastructureConfiguration, 1);
                                    SingleFlatMap checkedNetworkStatus = new SingleFlatMap(networkStatus, networkStatusCheck);
                                    infrastructureSingle = new SingleDoOnSuccess(checkedNetworkStatus, Object::toString);
                                } else {
                                    // Reached if this second resolution no longer yields IPv4; it
                                    // fails with a ConnectionException rather than the
                                    // RequestException of the first check.
                                    ConnectionException invalidIpEx = new ConnectionException("No host available.");
                                    infrastructureSingle = Single.error(invalidIpEx);
                                }
                            }
                        }
                    } else {
                        // Without IPv6 the configuration is passed through unchanged, but only if
                        // its address resolves to IPv4.
                        boolean ipv4Used;
                        RobotHostConfiguration hostConfiguration = infrastructureConfiguration.getHostConfiguration();
                        IpConfiguration iconfig = hostConfiguration != null ? hostConfiguration.getIpConfiguration() : null;
                        if (iconfig != null) {
                            try {
                                InetAddress inetAddress = InetAddress.getByName(iconfig.getIpAddress());
                                ipv4Used = inetAddress instanceof Inet4Address;
                            } catch (UnknownHostException e) {
                                Log.e("cc.branerex.robartsdk2.log.RobLog", "Unknown host when trying to retrieve the ip by name");
                                ipv4Used = false;
                            }
                        } else {
                            ipv4Used = false;
                        }
                        // isIpv6 is overwritten by the resolution below, which sets it true only
                        // for an Inet4Address.
                        boolean isIpv6 = true;
                        if (ipv4Used) {
                            RobotHostConfiguration hostConfiguration2 = infrastructureConfiguration.getHostConfiguration();
                            IpConfiguration staticIpConfiguration = hostConfiguration2.getIpConfiguration();
                            String ipAddress = null;
                            if (staticIpConfiguration != null) {
                                try {
                                    InetAddress inetAddress = InetAddress.getByName(staticIpConfiguration.getIpAddress());
                                    isIpv6 = inetAddress instanceof Inet4Address;
                                } catch (UnknownHostException e) {
                                    Log.e("cc.branerex.robartsdk2.log.RobLog", "Unknown host when trying to retrieve the ip by name");
                                    isIpv6 = false;
                                }
                                // ipAddress stays null unless this resolution also yields IPv4, so
                                // a result that differs from the first resolution falls through to
                                // the error below.
                                ipAddress = isIpv6 ? staticIpConfiguration.getIpAddress() : null;
                            }
                            if (ipAddress != null) {
                                if (!ipAddress.isEmpty()) {
                                    try {
                                        InetAddress byName = InetAddress.getByName(ipAddress);
                                        if (byName instanceof Inet4Address || byName instanceof Inet6Address) {
                                            infrastructureSingle = Single.just(infrastructureConfiguration);
                                        }
                                    } catch (UnknownHostException e) {
                                        infrastructureSingle = null;
                                    }
                                }
                            }
                            // Every failed check in this branch ends in this one RequestException
                            // message.
                            if (infrastructureSingle == null) {
                                RequestException requestException = new RequestException("Ip address invalid or not available");
                                infrastructureSingle = Single.error(requestException);
                            }
                        } else {
                            // Covers a missing host or IP configuration, an unknown host and an
                            // address that resolves to IPv6, for example fe80::1 given in a
                            // non-IPv6 configuration.
                            RequestException invalidIpException = new RequestException("Ip address invalid or not available");
                            infrastructureSingle = Single.error(invalidIpException);
                        }
                    }
                } else {
                    // Non-infrastructure configurations skip all address checks.
                    infrastructureSingle = Single.just(newValue);
                }

                return infrastructureSingle;
        }
    }
}
