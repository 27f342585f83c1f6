/*
 * Grants the gateways access to a Matter device once a connection to it is open. On connect, it
 * maps each gateway id to the node id in its cached Matter bean and passes that list to
 * MatterClustersOperate.updateAccessControlAcl, with a NodeListCallback built around this object.
 * The fields carry the bind-notification inputs that
 * ThingMatterActivatorManager.notifyGatewayBindDevice gathered, so that callback can read them
 * later.
 */
package com.calverex.sdk.matterlib;

import android.util.Pair;

import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.ArrayList;
import java.util.Set;

public class GatewayBindConnectCallback implements ConnectedDeviceCallback {
    /**
     * All fields are set once in the constructor from notifyGatewayBindDevice's arguments and
     * never change. ipAndPort is always non-null because that caller only builds this object after
     * its null check.
     */
    public final ThingMatterActivatorManager manager;
    public final Set<String> gatewayDeviceIds;
    public final Pair<String, Integer> ipAndPort;
    public final String compressedFabricId;
    public final Long powerSourceFeature;
    public final long nodeId;
    public final int source;
    public final int protocolType;

    public GatewayBindConnectCallback(ThingMatterActivatorManager manager, Set<String> gatewayDeviceIds, Pair<String, Integer> ipAndPort, String compressedFabricId, Long powerSourceFeature, long nodeId, int source, int protocolType) {
        this.manager = manager;
        this.gatewayDeviceIds = gatewayDeviceIds;
        this.ipAndPort = ipAndPort;
        this.compressedFabricId = compressedFabricId;
        this.powerSourceFeature = powerSourceFeature;
        this.nodeId = nodeId;
        this.source = source;
        this.protocolType = protocolType;
    }

    @Override
    public void onConnectionFailure(long devicePointer, String error) {
        // A failed connection is only logged. No ACL update runs and the manager's listener is not
        // told.
        AiStreamLogger.logConcat("sendBindDeviceNotification onConnectionFailure error: ", error, ThingMatterActivatorManager.LOG_TAG);
    }

    @Override
    public void onDeviceConnected(long devicePointer) {
        L.i(ThingMatterActivatorManager.LOG_TAG, "sendBindDeviceNotification onDeviceConnected");
        ArrayList<Long> gatewayNodeIds = new ArrayList<>();
        // Gateway ids with no cached bean are skipped, so the node list may be shorter than the
        // set, or even empty. For example, {gw1, gw2} with only gw1 cached gives one node id.
        for (String gatewayDeviceId : gatewayDeviceIds) {
            ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(gatewayDeviceId);
            if (matterDeviceBean != null) {
                gatewayNodeIds.add(Long.valueOf(matterDeviceBean.getNodeId()));
            }
        }
        MatterClustersOperate.updateAccessControlAcl(devicePointer, gatewayNodeIds, new NodeListCallback(this));
    }
}
