package cc.branerex.robartsdk2.factory;

import android.util.Log;

import cc.branerex.robartsdk2.configuration.BaseRobotConfiguration;
import cc.branerex.robartsdk2.configuration.IpConfiguration;
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration;
import cc.branerex.robartsdk2.exceptions.ConnectionException;
import cc.branerex.robartsdk2.exceptions.RequestException;
import cc.branerex.robartsdk2.exceptions.RobRuntimeException;
import cc.branerex.robartsdk2.internal.data.RobotInfo;
import cc.branerex.robartsdk2.retrofit.client.IotManagerImpl;

import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.schedulers.Schedulers;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

import branerex.factory.BranerexSdkConfigurationFunction;
import branerex.factory.BranerexSdkSingleCallable;
import branerex.factory.RobotConfigurationMapper;

public class BranerexSDKFactory {

    /**
     * Lazily created by getInstance; not volatile, so the double-checked lock relies on the
     * constructor having no state beyond the final connector.
     */
    public static BranerexSDKFactory instance;
    public volatile IotManagerImpl iotManager;
    public final Object lock = new Object();

    public final AICUConnector connector;

    /**
     * Returns a {@link BranerexSDKFactory} instance. This method will use a singleton
     * pattern to ensure there will always be only one instance of the {@link BranerexSDKFactory}.
     *
     * @return A BranerexSDKFactory instance.
     */
    public static BranerexSDKFactory getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once created, the inner
        // check stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (BranerexSDKFactory.class) {
                if (instance == null) {
                    instance = new BranerexSDKFactory();
                }
            }
        }
        return instance;
    }

    public BranerexSDKFactory() {
        // Created eagerly here, so getConnector's null check can only trigger if this constructor
        // is bypassed.
        connector = new AICUConnector();
    }

    /**
     * Check if the retrieved ip address from the given robot-configuration is an ipv6 address.
     * @param configuration the configuration containing the retrievable host info.
     * @return true if the configured ip resolves to an ipv6 address.
     */
    public static boolean isIpv6Configured(final RobotInfrastructureConfiguration configuration) {
        IpConfiguration ipConfig = configuration.getHostConfiguration().getIpConfiguration();
        boolean isIpv6 = false;

        // No ip configuration counts as not ipv6 rather than an error.
        if (ipConfig == null) {
            return false;
        }

        try {
            // getByName may perform a DNS lookup for a host name, so this can block; call it off
            // the main thread.
            final InetAddress byName = InetAddress.getByName(ipConfig.getIpAddress());

            isIpv6 = byName instanceof Inet6Address;
        } catch (UnknownHostException e) {
            Log.e("cc.branerex.robartsdk2.log.RobLog", "Unknown host when trying to retrieve the ip by name");
        }

        return isIpv6;
    }

    /**
     * Initializes the SDK with the passed configuration while holding the lock.
     *
     * @param configuration The configuration to initialize with.
     */
    public final CompletableSubscribeOn initSdk(BaseRobotConfiguration configuration) {
        CompletableSubscribeOn result;
        // init takes the same lock again; Java monitors are reentrant, so nesting does not
        // deadlock.
        synchronized (lock) {
            result = init(configuration);
        }
        return result;
    }

    /**
     * Builds the initialization chain for the passed configuration.
     *
     * @param configuration The configuration to initialize with.
     */
    public final CompletableSubscribeOn init(BaseRobotConfiguration configuration) {
        // Only the chain is assembled under the lock; the work itself runs later, when the
        // returned completable is subscribed.
        synchronized (lock) {
            // defer creates the source only when it is subscribed to
            SingleDefer deferred = new SingleDefer<>(() -> {
                if (configuration == null) throw new RequestException("configuration cannot be null");
                return Single.just(configuration);
            });
            BranerexSdkConfigurationFunction mapFunction = new BranerexSdkConfigurationFunction(this, 0);
            SingleMap mapped = new SingleMap<>(deferred, mapFunction);
            RobotConfigurationMapper configurationFunction = new RobotConfigurationMapper(this, configuration);
            SingleFlatMap firstFlatMap = new SingleFlatMap<>(mapped, configurationFunction);
            BranerexSdkConfigurationFunction flatMapFunction = new BranerexSdkConfigurationFunction(this, 1);
            SingleFlatMap secondFlatMap = new SingleFlatMap<>(firstFlatMap, flatMapFunction);
            io.reactivex.functions.Function<Throwable, Single> errorResumeFunction =
                    e -> Single.error(new ConnectionException(e.getMessage(), e));
            // Errors from any earlier stage are handed to the resume function, so the success
            // consumer below may also run on its replacement value.
            SingleResumeNext resumed = new SingleResumeNext(secondFlatMap, errorResumeFunction);
            io.reactivex.functions.Consumer successConsumer = c -> mapFunction.apply(c);
            SingleDoOnSuccess withSuccessAction = new SingleDoOnSuccess<>(resumed, successConsumer);
            // The returned completable subscribes on the given scheduler, so calling init does not
            // start work on the caller's thread.
            return new CompletableSubscribeOn(new CompletableFromSingle<>(withSuccessAction), Schedulers.io());
        }
    }

    /** The robot's identity, read with {@link cc.branerex.robartsdk2.commands.GetRobotIDRobotCommand}. */
    public Single<RobotInfo> getRobotInfo() {
        return new SingleDefer(new BranerexSdkSingleCallable(this, 1));
    }

    public final AICUConnector getDefaultAICUConnector() {
        return getConnector();
    }

    public final AICUConnector getConnector() {
        AICUConnector connector = this.connector;
        // Throws rather than returning null, so callers need no null check.
        if (connector == null) {
            throw new RobRuntimeException("AICUConnector not initialised");
        }
        return connector;
    }
}
