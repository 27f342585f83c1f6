package branerex.factory;

import app.actions2.TaskCallable;

import app.language.selection.ErrorLogger;

import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration;
import cc.branerex.robartsdk2.datatypes.NetworkStatus;
import cc.branerex.robartsdk2.exceptions.ConnectionException;
import cc.branerex.robartsdk2.factory.BranerexSDKFactory;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;

/**
 * Type 0 maps an ip availability flag to the network status lookup; any other type maps a
 * {@link NetworkStatus} to a deferred configuration single.
 */
public final class BranerexSdkNetworkStatusFunction implements Function {

    public final int type;
    public final BranerexSDKFactory factory;
    public final RobotInfrastructureConfiguration configuration;

    public BranerexSdkNetworkStatusFunction(BranerexSDKFactory factory, RobotInfrastructureConfiguration configuration, int type) {
        this.type = type;
        this.factory = factory;
        this.configuration = configuration;
    }

    @Override
    public Object apply(Object connectionStatus) {
        // Type 0 expects a Boolean, and a null value throws NullPointerException on unboxing;
        // other types expect a NetworkStatus.
        switch (type) {
            case 0:
                BranerexSDKFactory branerexSdkFactory = factory;
                Single networkStatusSingle;
                // With an ip available the chain is: look up network status, flat-map it through
                // type 1 of this class with the same configuration, then log on success.
                if ((Boolean) connectionStatus) {
                    int existingIterator_ = 0;
                    BranerexSdkSingleCallable ipv4USed = new BranerexSdkSingleCallable(branerexSdkFactory, existingIterator_);
                    SingleDefer<NetworkStatus> networkStatus = new SingleDefer(ipv4USed);
                    int infrastructureConfiguration = 1;
                    BranerexSdkNetworkStatusFunction configuration_ = new BranerexSdkNetworkStatusFunction(branerexSdkFactory, this.configuration, infrastructureConfiguration);
                    SingleFlatMap infrastructureConfiguration_ = new SingleFlatMap(networkStatus, configuration_);
                    ErrorLogger ipv4Used = new ErrorLogger(3);
                    networkStatusSingle = new SingleDoOnSuccess(infrastructureConfiguration_, ipv4Used);
                } else {
                    ConnectionException c = new ConnectionException("no ip available.");
                    // Without an ip the single fails at once and no network lookup is made.
                    networkStatusSingle = Single.error(c);
                }

                return networkStatusSingle;
            default:
                NetworkStatus connectionResponse = (NetworkStatus) connectionStatus;
                int existingIterator = 12;
                // Code 12 selects the task that combines the network status with the
                // infrastructure configuration; it is built lazily inside SingleDefer.
                TaskCallable connectionSingle = new TaskCallable(existingIterator, connectionResponse, configuration);
                SingleDefer infrastructureConfiguration_ = new SingleDefer(connectionSingle);
                return infrastructureConfiguration_;
        }
    }
}
