/*
 * Entry point for activating Matter devices. parseSetupCode decodes a setup code, startDiscover
 * wraps the payload in a ConnectDeviceBuilder for connectDevice, and connectDevice runs a
 * MatterConnectTask. commissionDevice runs a ThingCommissionMatterDevice. The latest connect and
 * commission tasks are kept in fields so that cancelActivator can stop them after tearing down the
 * shared PASE, countdown, discovery and Bluetooth singletons.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.calverex.sdk.matter.activator.IMatterActivator;
import com.calverex.sdk.matter.activator.IMatterSupport;
import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.discover.BluetoothHelper;
import com.calverex.sdk.matter.discover.DiscoveryDeviceManager;
import com.calverex.sdk.matter.presenter.PaseConnectionKeeper;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matter.util.CountdownUtil;
import com.calverex.sdk.matter.util.RecordPairLog;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IThingMatterAvailableWiFiListCallback;
import com.calverex.smart.sdk.api.MatterActivatorCallback;
import com.calverex.smart.sdk.api.MatterDiscoveryCallback;
import com.calverex.smart.sdk.bean.BaseDiscoveryInfo;
import com.calverex.smart.sdk.bean.CommissioningParameters;
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder;
import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.EstablishResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.bean.ThreadNetworkScanResult;
import com.calverex.smart.sdk.bean.UuidInfo;

@RequiresApi
public class ThingMatterActivatorImpl implements IMatterActivator {
    public static final String LOG_TAG = "thing_matter " + "_ThingMatterDeviceActivatorImpl";

    /**
     * The most recent connect task. A new call replaces it without stopping the previous one, and
     * cancelActivator clears it.
     */
    public MatterConnectTask connectTask;

    /**
     * The most recent commissioning task; it is replaced and cleared in the same way as
     * connectTask.
     */
    public ThingCommissionMatterDevice commissionTask;

    @Override
    public void commissionDevice(CommissioningParameters parameters, MatterActivatorCallback activatorCallback) {
        CertifiedUtil.logDebug(LOG_TAG, "commissionDevice called.");
        PaseConnectionKeeper.INSTANCE.stopKeeper();
        MatterPaseConnector.getInstance().clearCallbacks();
        DiscoveryResult discoveryResult = parameters.getDiscoveryResult();
        if (discoveryResult != null) {
            ConnectResult connectResult = new ConnectResult();
            // MDNS results supply IP and port, and BLE results supply the gateway id from the
            // Thread scan. Any other type leaves these transport fields unset, but the common
            // fields below are still copied.
            switch (discoveryResult.discoveryType) {
                case MDNS:
                    connectResult.discoveryType = ConnectResult.DiscoveryType.MDNS;
                    connectResult.ipAddress = discoveryResult.mdnsResult.ipAddress;
                    connectResult.port = discoveryResult.mdnsResult.port;
                    connectResult.typeEnum = discoveryResult.mdnsResult.establishResult.typeEnum;
                    connectResult.uuid = (discoveryResult.mdnsResult.uuidInfo != null) ? discoveryResult.mdnsResult.uuidInfo.uuid : null;
                    break;
                case BLE:
                    connectResult.discoveryType = ConnectResult.DiscoveryType.BLE;
                    connectResult.typeEnum = discoveryResult.bleResult.establishResult.typeEnum;
                    connectResult.gwId = (discoveryResult.bleResult.establishResult.threadNetworkScanResult != null) ? discoveryResult.bleResult.establishResult.threadNetworkScanResult.gwId : null;
                    connectResult.uuid = (discoveryResult.bleResult.uuidInfo != null) ? discoveryResult.bleResult.uuidInfo.uuid : null;
                    break;
                default:
                    break;
            }
            connectResult.isThingMatter = discoveryResult.isThingMatter;
            connectResult.thingActive = discoveryResult.thingActive;
            connectResult.containTCAS = discoveryResult.containTCAS;
            connectResult.nodeId = discoveryResult.nodeId;
            connectResult.thingProductId = discoveryResult.thingProductId;
            connectResult.featureInfo = discoveryResult.featureInfo;
            // The new parameters hold the ConnectResult plus the setup payload, SSID, token,
            // gateway id, space id, timeout and password copied from the original.
            parameters = new CommissioningParameters.Builder().connectDeviceResult(connectResult).setupPayload(parameters.getSetupPayload()).ssid(parameters.getSsid()).token(parameters.getToken()).gwId(parameters.getGwId()).spaceId(parameters.getSpaceId()).timeOut(parameters.getTimeOut()).password(parameters.getPassword()).build();
        }
        commissionTask = new ThingCommissionMatterDevice(parameters, activatorCallback);
        commissionTask.startCommissioning();
    }

    @Override
    public void connectDevice(ConnectDeviceBuilder builder) {
        L.i("thing_matter_pair ", "connectDevice ----- builder:" + builder + ", hasBridge: ");
        connectTask = new MatterConnectTask(builder);
        connectTask.start();
    }

    @Override
    public synchronized void cancelActivator() {
        try {
            MatterPaseConnector.getInstance().clearCallbacks();
            PaseConnectionKeeper.INSTANCE.stopKeeper();
            CountdownUtil.INSTANCE.stopCountdown();
            L.i("thing_matter_pair ", "[CANCEL_ ] ------ current status is: " + ActivatorState.currentStatus);
            MatterSupportImpl.getInstance().failCommissioning("cancel");
            DiscoveryDeviceManager.INSTANCE.stopDiscovery();
            BluetoothHelper.INSTANCE.onDestroy();
            // The status is set to cancelled before the tasks are stopped; a second cancel then
            // skips this block.
            if (!TextUtils.isEmpty(ActivatorState.currentStatus) && !TextUtils.equals(ActivatorState.currentStatus, ActivatorState.cancelledStatus)) {
                ActivatorState.currentStatus = ActivatorState.cancelledStatus;
                if (connectTask != null) {
                    connectTask.cancel();
                    connectTask = null;
                }
                if (commissionTask != null) {
                    commissionTask.stopCommissioning();
                    commissionTask = null;
                }
            }
        } catch (Throwable tr) {
            L.e("thing_matter_pair ", "cancelActivator throwable: " + tr);
        }
    }


    @Override
    public void continueCommissioningDevice(long fabricIndex, long nodeId, boolean status) {
        MatterCommissionDevice.getInstance().continueCommissioningWith(nodeId, status);
    }

    @Override
    public IMatterSupport getMatterSupport() {
        return MatterSupportImpl.getInstance();
    }

    @Override
    public SetupPayload parseSetupCode(String setupPayloadString) {
        // The raw string is recorded in RecordPairLog even when parsing returns null.
        SetupPayload payload = SetupPayloadParser.parseSetupCode(setupPayloadString);
        if (payload != null) {
            L.i("thing_matter_pair ", "parseSetupCod ---: " + payload);
        }
        RecordPairLog.INSTANCE.payloadString = setupPayloadString;
        return payload;
    }

    @Override
    public void searchMatterDeviceAvailableWiFiList(ConnectResult connectResult, IThingMatterAvailableWiFiListCallback callback) {
        // Delegates to the PASE connector, which delivers the Wi-Fi list through the callback.
        MatterPaseConnector.getInstance().getAvailableWifiList(connectResult, callback);
    }

    @Override
    public void startDiscover(SetupPayload payload, long timeout, long spaceId, MatterDiscoveryCallback callback) {
        // A null payload with a callback reports error "3013"; with no callback it throws
        // IllegalArgumentException instead. A valid payload becomes a ConnectDeviceBuilder and
        // runs through connectDevice, so discovery is carried out by a MatterConnectTask.
        if (null == payload) {
            L.e("thing_matter_pair ", "startDiscover payload is null");
            if (callback == null) {
                throw new IllegalArgumentException("MatterCodeInfoPayload is empty.");
            }
            callback.onError("3013", "MatterCodeInfoPayload is empty");
        } else {
            ConnectDeviceBuilder builder = new ConnectDeviceBuilder();
            builder.setSetupPayload(payload)
                    .setTimeout(timeout)
                    .setSpaceId(spaceId)
                    .setCallback(callback);
            connectDevice(builder);
        }

    }
}
