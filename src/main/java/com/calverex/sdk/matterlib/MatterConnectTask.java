package com.calverex.sdk.matterlib;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.discover.DiscoveryDeviceManager;
import com.calverex.sdk.matter.discover.bean.DiscoveryBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.bean.PASEParameters;

/**
 * A device connection ThingMatterActivatorImpl.connectDevice starts: the device of the builder's setup
 * payload is searched for, and the first one found gets a PASE session (MatterPaseConnector) with the
 * payload's passcode; cancelling stops the search. Written from its callers (in no file of the tree).
 */
public class MatterConnectTask implements DiscoveryBeanListener {
    private static final String TAG = "thing_matter_pair ";

    private final ConnectDeviceBuilder builder;
    private volatile boolean cancelled;

    public MatterConnectTask(ConnectDeviceBuilder builder) {
        this.builder = builder;
    }

    public void start() {
        DiscoveryDeviceManager.INSTANCE.registerSearchListener(this);
        DiscoveryDeviceManager.INSTANCE.searchDevice(builder.getTimeout(), builder.getSetupPayload());
    }

    public void cancel() {
        cancelled = true;
        DiscoveryDeviceManager.INSTANCE.unregisterSearchListener(this);
        DiscoveryDeviceManager.INSTANCE.stopDiscovery();
    }

    @Override
    public void onDiscovered(DiscoveryBean bean) {
        if (cancelled) {
            return;
        }
        cancel();
        DiscoveryResult result = new DiscoveryResult();
        result.discoveryType = bean.getDiscoveryType();
        result.isThingMatter = bean.isThingMatter();
        result.deviceType = bean.getDeviceType();
        result.featureInfo = bean.featureInfo;
        if (bean.getParseObject() instanceof MatterDiscoveryInfo) {
            result.mdnsResult = (MatterDiscoveryInfo) bean.getParseObject();
        }
        SetupPayload payload = builder.getSetupPayload();
        MatterPaseConnector.getInstance().establishPaseConnection(new PASEParameters(result, payload.gwId, payload.setupPinCode));
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        L.w(TAG, "connect search error: " + errorCode + " " + errorMsg);
        cancelled = true;
        DiscoveryDeviceManager.INSTANCE.unregisterSearchListener(this);
        if (builder.getCallback() != null) {
            builder.getCallback().onError(errorCode, errorMsg);
        }
    }
}
