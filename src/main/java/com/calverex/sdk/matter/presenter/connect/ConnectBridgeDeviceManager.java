/*
 * Looks up bridge sub-devices through the CHIP device controller, using cluster 57, attribute 17
 * on each sub-device endpoint. One overload sets up a subscription for a known node, and the other
 * resolves a gateway or sub-device id to the gateway's controller device pointer and then does a
 * one-time read. Both overloads first collect sub-device node-id strings and take the endpoint
 * number from the text after "-v-". The only state kept here is a concurrent set that is handed
 * out through its getter.
 */
package com.calverex.sdk.matter.presenter.connect;

import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ReportCallback;
import chip.devicecontroller.SubscriptionEstablishedCallback;
import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.ChipEventPath;
import chip.devicecontroller.model.NodeState;

import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.presenter.connect.bean.ConnectedNode;
import com.calverex.sdk.matterlib.MatterCommonUtil;
import com.calverex.sdk.matterlib.ConnectedNodeManager;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.device.bean.DeviceRespBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Single-element enum, so all callers share one manager and one online set.
 */
public enum ConnectBridgeDeviceManager {
    INSTANCE;

    private static final String TAG = "onlineManager  ConnectBridgeDeviceManager";
    /**
     * The getter returns this set itself, so callers share it instead of getting a copy. The
     * skip-list set can be used from several threads without extra locking.
     */
    private final Set<String> bridgeSubDeviceOnlineList = new ConcurrentSkipListSet<>();



    /**
     * Subscription path for a node that is already connected. It acts only when `devId` is a
     * Matter gateway, and it subscribes for every sub-device under that gateway.
     */
    public void queryReachableStatus(String devId,String nodeId){

        ConnectedNode connectedNode  = ConnectedNodeManager.getInstance().getConnectedNode(nodeId);
        if (connectedNode == null){
            L.e(TAG, "queryReachableStatus---connectedNode is empty. ");
            return;
        }

        if (MatterCommonUtil.isMatterGateway(devId)){
            ModuleBusiness  business = ModuleBusiness.INSTANCE;
            Map <String, DeviceRespBean> map =  business.getSubBridgedMatterDevices(devId);
            if(map == null) {
                L.e ( TAG, "queryReachableStatus---subBridgedMatterDevices is empty. " );
                return;
            }

            // Keyed by node id, and the first sub-device seen for a node id is kept. For example,
            // two beans sharing "x-v-2" give one entry and one attribute path, not two.
            Map <String, String> nodeIdMaps = new ConcurrentHashMap <String, String> ();
            for(Map.Entry<String,DeviceRespBean> entry : map.entrySet()){
                DeviceRespBean deviceBean = entry.getValue();
                if (MatterCommonUtil.isMatterSubDeviceBean(deviceBean)){
                    String subDevId = deviceBean.getDevId();
                    String nodeIdStr = deviceBean.getNodeId();
                    if (nodeIdMaps.containsKey(nodeIdStr)) {
                        continue;
                    }
                    nodeIdMaps.put(nodeIdStr, subDevId);

                }else {
                    L.i(TAG, "queryReachableStatus deviceTopo or nodeId is empty .");
                }
            }
            subscribeReachableAttribute(connectedNode.devicePointer,nodeIdMaps);
        }else {
            L.i(TAG, "Not a Matter bridge device.");
        }

    }



    /**
     * One-time read path. A gateway id reads all of its bridged sub-devices, a sub-device id reads
     * only itself through its gateway, and any other device leaves the map empty so no read is
     * made.
     */
    public void queryReachableStatus(String devId){

        LogMessages.logWithValue("queryReachableStatus devId= ",devId, TAG);
        ModuleBusiness  business = ModuleBusiness.INSTANCE;
        DeviceRespBean  deviceRespBean  = business.getDeviceRespBean(devId);
        if (deviceRespBean == null){
            AiStreamLogger.logConcatParts("queryReachableStatus devId= ", devId, " deviceRespBean is empty.", "", TAG);
            return;
        }
        Map <Long, Map <String, String>> devicePointerMaps = new ConcurrentHashMap <Long, Map <String, String>> ();
        Map <String, String> nodeIdMaps = new ConcurrentHashMap <String, String> ();

        if (deviceRespBean.isMatterBridgeGatewayDevice()){
            //是否在线
            boolean isDeviceOnlinne = ConnectedNodeManager.getInstance().isNodeOnline(devId);
            // The gateway must be online as a connected node before its sub-devices are read. If
            // it is offline, the method logs and stops.
            if (!isDeviceOnlinne){
                AiStreamLogger.logConcatParts("queryReachableStatus ", devId, " not online.", "", TAG);
                return;
            }
            Map <String, DeviceRespBean> map =  business.getSubBridgedMatterDevices(devId);
            if(map == null || map.isEmpty()) {
                return;
            }

            String nodeId = ConnectedNodeManager.getInstance().getNodeIdByDevId(devId);
            if (nodeId == null){
                return;
            }
            ConnectedNode connectedNode  = ConnectedNodeManager.getInstance().getConnectedNode(nodeId);
            if (connectedNode == null) return;

            for(Map.Entry<String,DeviceRespBean> entry : map.entrySet()){
                DeviceRespBean deviceBean = entry.getValue();
                if (deviceBean.isMatterBridgeSubDevice()){
                    String subDevId = deviceBean.getDevId();
                    String nodeIdStr = deviceBean.getNodeId();
                    if (nodeIdMaps.containsKey(nodeIdStr)) {
                        continue;
                    }
                    nodeIdMaps.put(nodeIdStr, subDevId);

                }else {
                    L.i(TAG, "queryReachableStatus deviceTopo or nodeId is empty .");
                }
            }

            // There is one entry per controller device pointer. Here it is always a single gateway
            // mapped to all of its sub-device node ids.
            devicePointerMaps.put(connectedNode.devicePointer,nodeIdMaps);

        }else if (deviceRespBean.isMatterBridgeSubDevice()){
            DeviceRespBean  deviceRespBean2  = business.getDeviceRespBean(devId);
            if (deviceRespBean2 == null) return;
            DeviceRespBean.CommunicationModule communication = deviceRespBean2.getCommunication();
            if (communication == null) return;
            // For a sub-device, the communication node holds its gateway's device id. The read
            // then goes to the gateway's connected node, not to the sub-device.
            String gatewayDevId = communication.getCommunicationNode();
            if (gatewayDevId == null) return;
            String gatewayNodeId = ConnectedNodeManager.getInstance().getNodeIdByDevId(gatewayDevId);
            if (gatewayNodeId == null){
                return;
            }
            ConnectedNode connectedNode  = ConnectedNodeManager.getInstance().getConnectedNode(gatewayNodeId);
            if (connectedNode == null) return;

            String subDevId = deviceRespBean2.getDevId();
            String nodeIdStr = deviceRespBean2.getNodeId();
            nodeIdMaps.put(nodeIdStr, subDevId);

            devicePointerMaps.put(connectedNode.devicePointer,nodeIdMaps);
        }

        readReachableStatus(devicePointerMaps);
    }

    private void readReachableStatus(Map <Long,Map <String,String>> devicePointerMaps){

        try {
            for(Map.Entry<Long,Map <String,String>> entry : devicePointerMaps.entrySet()){

                long devicePoint = entry.getKey();
                Map <String, String> nodeIdMaps = entry.getValue();

                // Both paths use the same cluster 57 and attribute 17 pair as the subscription
                // method.
                int clusterId = 57;
                // Get the attribute path
                List <ChipAttributePath> attributePaths = new ArrayList <> ();
                for(Map.Entry<String,String> entrySet : nodeIdMaps.entrySet()){
                    String subKey = entrySet.getKey();
                    // The endpoint is the text after "-v-", so "abc-v-3" gives endpoint 3. A key
                    // without "-v-" or with a non-numeric suffix throws, and the catch below ends
                    // the whole read.
                    int endPointId = Integer.parseInt(subKey.split("-v-")[1]);

                    ChipAttributePath path = ChipAttributePath.newInstance (
                            endPointId,
                            clusterId,
                            17
                    );
                    L.i(TAG, "nodeId: " + subKey + ", endpointId: " + endPointId);
                    attributePaths.add (path);
                }
                // This `return` leaves the method, not just the current entry, so any later device
                // pointers in the map would not be read.
                if (attributePaths.isEmpty()) return;
                ChipDeviceController chipDeviceController =  ChipControllerManager.getInstance().getController();
                // With no controller available, the read is skipped without any log or callback.
                if (chipDeviceController == null) return;
                chipDeviceController.readAttributePath(new ReportCallback() {
                    @Override
                    public void onReport(NodeState nodeState) {
                        nodeState.getClass();
                        throw null;

                    }

                    @Override
                    public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                        // Read errors are only logged, so callers get no signal that the read
                        // failed.
                        L.i(TAG, "readReachableStatus onError " + e);
                    }

                    @Override
                    public void onDone() {
                    }
                }, devicePoint, attributePaths, 10000);
            }

        }catch(Throwable exception) {
            L.e(TAG, "subscribeReachableAttribute " + exception);
        }
    }

    /**
     * Returns the live shared set, not a snapshot.
     */
    public Set <String> getBridgeSubDeviceOnlineList() {
        return bridgeSubDeviceOnlineList;
    }

    /**
     *长连接读取Reachable的属性.
     */
    public void subscribeReachableAttribute(long devicePoint,  Map <String, String> nodeIdMaps){
        // Builds attribute paths the same way as `readReachableStatus`, one per node-id key, with
        // the same "-v-" endpoint parsing.
        try {
            int clusterId = 57;
            // Get the attribute path
            List <ChipAttributePath> attributePaths = new ArrayList <> ();
            for(Map.Entry<String,String> entrySet : nodeIdMaps.entrySet()){
                String subKey = entrySet.getKey();
                int endPointId = Integer.parseInt(subKey.split("-v-")[1]);

                ChipAttributePath path = ChipAttributePath.newInstance (
                        endPointId,
                        clusterId,
                        17
                );
                L.i(TAG, "nodeId: " + subKey + ", endpointId: " + endPointId);
                attributePaths.add (path);
            }
            // An empty map produces no paths, so no subscription is requested.
            if (!attributePaths.isEmpty()){
                // The controller is not null-checked on this path. A null controller throws on the
                // next call and is caught and logged by the catch below.
                ChipDeviceController chipDeviceController =  ChipControllerManager.getInstance().getController();
                chipDeviceController.subscribeToAttributePath(new SubscriptionEstablishedCallback() {
                    @Override
                    public void onSubscriptionEstablished(long subscriptionId) {
                        // Only the subscription id is logged, and it is not stored anywhere in
                        // this class.
                        L.i(TAG, "subscribeToAttributePath onSubscriptionEstablished " + subscriptionId);
                    }
                }, new ReportCallback() {
                    @Override
                    public void onReport(NodeState nodeState) {
                        nodeState.getClass();
                        throw null;
                    }

                    @Override
                    public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                        // Subscription errors are logged and nothing else is done, so there is no
                        // retry or resubscribe here.
                        L.i(TAG, "subscribeToAttributePath onError " + e);
                    }

                    @Override
                    public void onDone() {
                    }
                }, devicePoint, attributePaths, 0,10, 5000);
            }

        }catch(Throwable exception) {
            // Any failure while building paths or subscribing ends here as a log line, and no
            // exception reaches the caller.
            L.e(TAG, "subscribeReachableAttribute " + exception);
        }
    }
}
