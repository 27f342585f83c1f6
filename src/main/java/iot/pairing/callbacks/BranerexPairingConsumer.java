/*
 * Routes each value to one of several handlers selected by type, as an RxJava consumer, casting
 * the stored instance to the class that type expects. Most types just call invoke on that handler.
 * Type 1 instead treats the value as a Configuration and the instance as a BranerexSDKFactory. It
 * installs the configuration on the factory's connector, disposes any open robot connection and
 * creates a new connection handler, the same steps as mode 0 of BranerexSdkConfigurationFunction.
 */
package iot.pairing.callbacks;

import app.lambdas.ApplianceBatchFunction;

import android.content.Context;

import app.map.nogozone.SuggestedNoGoZoneFunction;

import app.pairing.hotspot.HotspotSsidFunction;
import app.pairing.hotspot.PairingResultFunction;
import app.pairing.wifi.ApplianceWifiCallback;
import app.binding.dispatch.MultiActionFunction;
import app.permanent.targetedcleaning.TargetedCleaningEventDispatcher;

import cc.branerex.robartsdk2.application.BranerexSDKApplication;
import cc.branerex.robartsdk2.configuration.Configuration;
import cc.branerex.robartsdk2.factory.AICUConnector;
import cc.branerex.robartsdk2.factory.BranerexSDKFactory;
import cc.branerex.robartsdk2.internal.RobotConnection;
import cc.branerex.robartsdk2.internal.RobotConnectionHandlerImpl;

import com.zensavo.dralalor.pairingoverwifi.branerex.WifiSsidErrorHandler;

import io.reactivex.functions.Consumer;

/**
 * Passes each value to the function selected by {@code type}; type 1 installs a new
 * configuration on a {@link BranerexSDKFactory} and replaces its connection handler.
 */
public final class BranerexPairingConsumer implements Consumer{

    /**
     * Selects both the cast and the action; values above 16 reach the default branch and are
     * handled by ApplianceBatchFunction, the same as 16.
     */
    public final int type;
    /**
     * The runtime class of this object must match the class the chosen type casts to, or accept
     * throws ClassCastException.
     */
    public final Object instance;

    public BranerexPairingConsumer(Object instance, int type) {
        this.type = type;
        this.instance = instance;
    }

    @Override
    public void accept(Object wifiResponse) {
        switch (type) {
            case 0:
                ((PairingCallbacks) instance).invoke(wifiResponse);
                break;
            case 1: {
                Configuration configuration = (Configuration) wifiResponse;
                BranerexSDKFactory factory = (BranerexSDKFactory) instance;
                configuration.toString();
                Context context = BranerexSDKApplication.context;
                AICUConnector aicuConnector = factory.connector;
                // The configuration is stored before the old connection is disposed, in the same
                // order as BranerexSdkConfigurationFunction.
                aicuConnector.configuration = configuration;
                RobotConnectionHandlerImpl robotConnectionHandlerImpl = aicuConnector.connectionHandler;
                if (robotConnectionHandlerImpl != null) {
                    RobotConnection connection = robotConnectionHandlerImpl.connection;
                    // dispose runs only when both the handler and its connection exist.
                    if (connection != null) {
                        connection.dispose();
                    }
                }
                // The handler is replaced on every call, even when no connection was open.
                aicuConnector.connectionHandler = new RobotConnectionHandlerImpl();
                break;
            }
            case 2:
                ((ApplianceWifiCallback) instance).invoke(wifiResponse);
                break;
            // Types 3 to 5 share PairingResultFunction. Likewise 6 and 7, 10 and 11, 12 to 15, and
            // 16 with the default each share one handler class, so within a group the type only
            // fixes which class the instance is cast to.
            case 3:
                ((PairingResultFunction) instance).invoke(wifiResponse);
                break;
            case 4:
                ((PairingResultFunction) instance).invoke(wifiResponse);
                break;
            case 5:
                ((PairingResultFunction) instance).invoke(wifiResponse);
                break;
            case 6:
                ((HotspotSsidFunction) instance).invoke(wifiResponse);
                break;
            case 7:
                ((HotspotSsidFunction) instance).invoke(wifiResponse);
                break;
            case 8:
                ((MultiActionFunction) instance).invoke(wifiResponse);
                break;
            case 9:
                ((WifiSsidErrorHandler) instance).invoke(wifiResponse);
                break;
            case 10:
                ((TargetedCleaningEventDispatcher) instance).invoke(wifiResponse);
                break;
            case 11:
                ((TargetedCleaningEventDispatcher) instance).invoke(wifiResponse);
                break;
            case 12:
                ((SuggestedNoGoZoneFunction) instance).invoke(wifiResponse);
                break;
            case 13:
                ((SuggestedNoGoZoneFunction) instance).invoke(wifiResponse);
                break;
            case 14:
                ((SuggestedNoGoZoneFunction) instance).invoke(wifiResponse);
                break;
            case 15:
                ((SuggestedNoGoZoneFunction) instance).invoke(wifiResponse);
                break;
            case 16:
                ((ApplianceBatchFunction) instance).invoke(wifiResponse);
                break;
            default:
                ((ApplianceBatchFunction) instance).invoke(wifiResponse);
                break;
        }
    }
}
