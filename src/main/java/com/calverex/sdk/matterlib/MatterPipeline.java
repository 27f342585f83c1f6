/*
 * Serves "matter_command" requests for one device (devId) by driving the CHIP device controller.
 * sendRequest looks up the cached device bean and controller, asks the controller for a connected
 * device pointer, then dispatches on data.command to open a commissioning window, read attributes,
 * remove a fabric or revoke commissioning. All four report through one shared result callback. On
 * success it wraps the result in a {reqType, data} JSON string for the request's callback; on
 * error it forwards to the inherited wrappedCallback. Both paths go through the main thread.
 * Administrator-commissioning clusters are cached in a static map shared by every pipeline
 * instance, and toJsonCompatible turns read values into JSON-friendly form.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ChipStructs;
import chip.devicecontroller.GetConnectedDeviceCallbackJni;
import chip.devicecontroller.NetworkLocation;
import chip.devicecontroller.model.AttributeState;
import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.ClusterState;
import chip.devicecontroller.model.NodeState;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.presenter.ClusterManager.ClusterCallback;
import com.calverex.sdk.matter.presenter.ClusterManager;
import com.calverex.sdk.matter.presenter.pipeline.MatterCommandUtils;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class MatterPipeline extends MatterPipeline2 {
    // Keyed by "<fabricId>#<devId>"
    public static Map<String, ChipClusters.AdministratorCommissioningCluster> adminClusterCache = new ConcurrentHashMap<>();

    public MatterPipeline(String devId) {
        super(devId);
    }

    @Override
    public int getPipelineType() {
        return CommunicationEnum.THING_MATTER.getType();
    }

    @Override
    public void sendRequest(final String reqType, final JSONObject param, final IThingDataCallback<String> callback) {
        final Object seq = MatterCommandUtils.currentSeqStr;
        ChipDeviceController chipDeviceController = ChipControllerManager.getInstance().getController();
        ThingMatterDeviceBean matterDevice = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(this.devId);
        // Errors before connection go only to wrappedCallback, never to the request's callback.
        // When wrappedCallback is null, the request ends without any report.
        if (matterDevice == null) {
            if (this.wrappedCallback != null) {
                L.w("matter ThingPipeline", "Device not exit.. " + this.devId);
                this.wrappedCallback.onError("3999", "Device not exit.");
                return;
            }
            return;
        }
        long nodeId = matterDevice.getNodeId();
        if (chipDeviceController == null) {
            if (this.wrappedCallback != null) {
                L.w("matter ThingPipeline", "Device controller uninitialized.");
                this.wrappedCallback.onError("3028", "Device controller uninitialized.");
                return;
            }
            return;
        }
        // Dispatch happens only once the controller reports a live session with the node. A
        // connection failure is reported as 3999 with the exception text.
        chipDeviceController.getConnectedDevicePointer(nodeId, new GetConnectedDeviceCallbackJni.GetConnectedDeviceCallback() {
            @Override
            public void onConnectionFailure(long nodeId2, Exception error) {
                L.w("matter ThingPipeline", "onConnectionFailure " + error.toString());
                if (MatterPipeline.this.wrappedCallback != null) {
                    MatterPipeline.this.wrappedCallback.onError("3999", error.toString());
                }
            }

            @Override
            public void onDeviceConnected(long devicePointer) {
                // After connecting, any other reqType is dropped without a callback.
                if (TextUtils.equals("matter_command", reqType)) {
                    JSONObject data = param.getJSONObject("data");
                    final String command = data.getString("command");
                    // Shared by all four commands. Errors are posted to the main thread and sent
                    // to wrappedCallback; successes are wrapped into the response JSON and
                    // delivered to the request's callback.
                    final IThingDataCallback resultCallback = new IThingDataCallback() {
                        @Override
                        public void onError(final String errorCode, final String errorMessage) {
                            MainThreadPoster.INSTANCE.post(new Runnable() {
                                @Override
                                public void run() {
                                    IThingDataCallback<String> pipelineCallback = MatterPipeline.this.wrappedCallback;
                                    if (pipelineCallback != null) {
                                        pipelineCallback.onError(errorCode, errorMessage);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onSuccess(Object result) {
                            L.i("matter ThingPipeline", "matter pipeline sendCommand result: " + result.toString());
                            if (TextUtils.equals("read_attributes", command)) {
                                // Each requested path that the report holds becomes one attribute
                                // with its value as "payload"; paths the report lacks are left out.
                                NodeState nodeState = (NodeState) result;
                                JSONArray paths = data.getJSONArray("attributes");
                                JSONArray attributes = new JSONArray();
                                for (int i = 0; i < paths.size(); i++) {
                                    JSONObject path = paths.getJSONObject(i);
                                    // Both lookups tolerate absence. A missing cluster yields null
                                    // here, and a missing attribute yields null from the map,
                                    // keyed by the boxed Long from getLong. Example: with two
                                    // requested paths of which the report holds only the first,
                                    // the result is a one-element array.
                                    ClusterState clusterState = nodeState.getClusterState(path.getIntValue("endpointId"), path.getLongValue("clusterId"));
                                    AttributeState attributeState = clusterState == null ? null : clusterState.attributeStateMap.get(path.getLong("attributeId"));
                                    if (attributeState != null) {
                                        JSONObject attribute = new JSONObject(false);
                                        attribute.put("endpointId", path.get("endpointId"));
                                        attribute.put("clusterId", path.get("clusterId"));
                                        attribute.put("attributeId", path.get("attributeId"));
                                        attribute.put("payload", MatterPipeline.this.toJsonCompatible(attributeState.value));
                                        attributes.add(attribute);
                                    }
                                }
                                // Only read_attributes replaces the raw result. The other commands
                                // put their raw value under "attributes": the status code for
                                // remove_fabric, "" for revoke_commissioning, and a
                                // SetupCodePayload for open_commissioning_window.
                                result = attributes;
                            }
                            // fastjson's JSONObject(false) is backed by an unordered map, so key
                            // order in the output is not fixed.
                            JSONObject resultData = new JSONObject(false);
                            resultData.put("command", command);
                            resultData.put("attributes", result);
                            resultData.put("success", Boolean.TRUE);
                            resultData.put("code", 0);
                            // seq is read when this request is sent, so it belongs to this
                            // command.
                            resultData.put("seq", seq);
                            final JSONObject response = new JSONObject(false);
                            response.put("reqType", reqType);
                            response.put("data", resultData);
                            MainThreadPoster.INSTANCE.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(response.toJSONString());
                                }
                            });
                        }
                    };
                    // Each case starts asynchronous work and returns. An unrecognised command ends
                    // with no callback at all.
                    switch (command) {
                        case "open_commissioning_window":
                            // The whole data object is bound to MultipleFabricPasscode. The
                            // iteration count is then copied by hand because the JSON key
                            // "iterations" differs from the field name.
                            IThingMatterMultipleFabricDevice.MultipleFabricPasscode multipleFabricPasscode = (IThingMatterMultipleFabricDevice.MultipleFabricPasscode) param.getObject("data", IThingMatterMultipleFabricDevice.MultipleFabricPasscode.class);
                            multipleFabricPasscode.iteration = data.getIntValue("iterations");
                            MatterPipeline.this.openCommissioningWindow(devicePointer, multipleFabricPasscode, resultCallback);
                            return;
                        case "read_attributes":
                            JSON attributes = data.getJSONArray("attributes");
                            ArrayList<ChipAttributePath> reqtPaths = new ArrayList<>();
                            for (Map pathItem : (ArrayList<Map>) JSON.parseArray(attributes.toJSONString(), Map.class)) {
                                // Each path's endpoint, cluster and attribute ids are unboxed from
                                // the parsed map as Integer and passed as ints.
                                ChipAttributePath attributePath = ChipAttributePath.newInstance(((Integer) pathItem.get("endpointId")).intValue(), ((Integer) pathItem.get("clusterId")).intValue(), ((Integer) pathItem.get("attributeId")).intValue());
                                reqtPaths.add(attributePath);
                            }
                            MatterClustersOperate.readAttributes(devicePointer, reqtPaths, false, resultCallback);
                            return;
                        case "remove_fabric":
                            // fastjson's getIntValue yields 0 when "fabricIndex" is absent.
                            Integer fabricIndex = data.getIntValue("fabricIndex");
                            // removeFabric and revokeCommissioning ignore devicePointer. They
                            // fetch their clusters through ClusterManager by fabric and node id.
                            MatterPipeline.this.removeFabric(fabricIndex, resultCallback);
                            return;
                        case "revoke_commissioning":
                            MatterPipeline.this.revokeCommissioning(resultCallback);
                            return;
                        default:
                            return;
                    }
                }
            }
        });
    }

    /**
     * Reports 3028 when the device bean is gone and 3036 when no cluster can be obtained.
     * Otherwise the outcome comes from revokeCommissioningCommand.
     */
    public void revokeCommissioning(final IThingDataCallback dataCallback) {
        final ThingMatterDeviceBean matterDevice = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(this.devId);
        if (matterDevice == null) {
            if (dataCallback != null) {
                dataCallback.onError("3028", "Matter device uninitialized or be removed");
                return;
            }
            return;
        }
        // Example key: fabricId 5 and devId "abc" give "5#abc". A device on several fabrics
        // therefore gets one cached cluster per fabric.
        ChipClusters.AdministratorCommissioningCluster cluster = adminClusterCache.get(matterDevice.getFabricId() + "#" + this.devId);
        if (cluster != null) {
            revokeCommissioningCommand(cluster, dataCallback);
        } else {
            ClusterManager.INSTANCE.getAdministratorCommissioningCluster(matterDevice.getFabricId(), matterDevice.getNodeId(), new ClusterCallback<ChipClusters.AdministratorCommissioningCluster>() {
                @Override
                public void onResult(long chipClusterPtr, @Nullable ChipClusters.AdministratorCommissioningCluster cluster2) {
                    if (cluster2 != null) {
                        // Only a non-null cluster is cached, so a failed lookup is retried on the
                        // next call.
                        MatterPipeline.adminClusterCache.put(matterDevice.getFabricId() + "#" + MatterPipeline.this.devId, cluster2);
                        MatterPipeline.this.revokeCommissioningCommand(cluster2, dataCallback);
                        return;
                    }
                    L.e("matter ThingPipeline", "revokeCommissioningCommand onConnectionFailure");
                    if (dataCallback != null) {
                        dataCallback.onError("3036", "Connect failed.");
                    }
                }
            });
        }
    }

    /**
     * Maps the cluster result to the data callback: success becomes onSuccess(""), and any error
     * becomes 3038 with the exception text.
     */
    public final void revokeCommissioningCommand(ChipClusters.AdministratorCommissioningCluster cluster, final IThingDataCallback dataCallback) {
        cluster.revokeCommissioning(new ChipClusters.DefaultClusterCallback() {
            @Override
            public void onSuccess() {
                L.i("matter ThingPipeline", "revokeCommissioningCommand onSuccess");
                IThingDataCallback iThingDataCallback = dataCallback;
                if (iThingDataCallback != null) {
                    iThingDataCallback.onSuccess("");
                }
            }

            @Override
            public void onError(Exception error) {
                L.e("matter ThingPipeline", "revokeCommissioningCommand onError: ", error);
                IThingDataCallback iThingDataCallback = dataCallback;
                if (iThingDataCallback != null) {
                    iThingDataCallback.onError("3038", "revokeCommissioning: " + error);
                }
            }
        });
    }

    /**
     * Unlike revokeCommissioning, this fetches a fresh OperationalCredentials cluster on every
     * call with no caching. 3028 means no device bean, 3036 means no cluster and 3056 means the
     * device rejected or failed the removal.
     */
    public void removeFabric(final Integer fabricIndex, final IThingDataCallback dataCallback) {
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(this.devId);
        if (matterDeviceBean == null) {
            if (dataCallback != null) {
                dataCallback.onError("3028", "Matter device uninitialized or be removed");
                return;
            }
            return;
        }
        ClusterManager.INSTANCE.getOperationalCredentialsCluster(matterDeviceBean.getFabricId(), matterDeviceBean.getNodeId(), new ClusterCallback<ChipClusters.OperationalCredentialsCluster>() {
            @Override
            public void onResult(long chipClusterPtr, @Nullable ChipClusters.OperationalCredentialsCluster cluster) {
                if (cluster != null) {
                    cluster.removeFabric(new ChipClusters.OperationalCredentialsCluster.NOCResponseCallback() {
                        @Override
                        public void onSuccess(Integer statusCode, Optional<Integer> fabricIndex2, Optional<String> debugText) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("removeFabric statusCode: ");
                            sb.append(statusCode);
                            sb.append(" fabricIndex = ");
                            sb.append(fabricIndex2);
                            sb.append(" debugText=");
                            sb.append(debugText);
                            L.i("matter ThingPipeline", sb.toString());
                            IThingDataCallback iThingDataCallback = dataCallback;
                            if (iThingDataCallback != null) {
                                // The device can answer normally but with a nonzero status. That
                                // case is turned into error 3056, so onSuccess only ever receives
                                // a status of 0.
                                if (statusCode.intValue() != 0) {
                                    dataCallback.onError("3056", "FabricIndex not exit");
                                } else {
                                    iThingDataCallback.onSuccess(statusCode);
                                }
                            }
                        }

                        @Override
                        public void onError(Exception error) {
                            L.e("matter ThingPipeline", "removeFabric onError: ", error);
                            IThingDataCallback iThingDataCallback = dataCallback;
                            if (iThingDataCallback != null) {
                                iThingDataCallback.onError("3056", error.toString());
                            }
                        }
                    }, fabricIndex);
                } else {
                    L.e("matter ThingPipeline", "removeFabric onConnectionFailure");
                    IThingDataCallback iThingDataCallback = dataCallback;
                    if (iThingDataCallback != null) {
                        iThingDataCallback.onError("3036", "Connect failed.");
                    }
                }
            }
        });
    }

    /**
     * Uses the controller registered for the device's fabric, not the default controller used by
     * sendRequest. The window is opened by OpenPairingWindowTask on ThingExecutor, and its result
     * reaches the callback through OpenPairingWindowCallback.
     */
    public void openCommissioningWindow(long devicePointer, IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode, IThingDataCallback callback) {
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(this.devId);
        long fabricId = matterDeviceBean.getFabricId();
        ChipDeviceController chipDeviceController = ChipControllerManager.getInstance().getControllerByFabricId(fabricId);
        if (chipDeviceController == null) {
            if (callback != null) {
                callback.onError("3028", "Matter device controller uninitialized.");
                return;
            }
            return;
        }
        ThingExecutor.getInstance().excutorCallerRunsPolicy(new OpenPairingWindowTask(this, matterDeviceBean, chipDeviceController, devicePointer, passcode, callback));
    }

    /**
     * The key combines the compressed fabric id and the node id through formatHexPair. It is
     * registered with NsdResolver together with the controller's current network location for that
     * node, so the node can be reached without a fresh mDNS resolve.
     */
    public static void resolveNetworkLocation(ThingMatterDeviceBean matterDeviceBean, ChipDeviceController controller) {
        long fabricId = matterDeviceBean.getFabricId();
        long nodeId = matterDeviceBean.getNodeId();
        long compressedFabricId = ChipControllerManager.getInstance().getCompressedFabricId(fabricId);
        String formatHex = MatterCommonUtil.formatHexPair(compressedFabricId, nodeId);
        NetworkLocation networkLocation = controller.getNetworkLocation(nodeId);
        NsdResolver.getInstance().addSharedDevice(formatHex, networkLocation);
    }

    @Override
    public boolean isAvailable() {
        // Devices without multiple-fabric pipeline support always count as available. Otherwise
        // the pipeline is usable only once the connect manager has discovered the device.
        if (!ModuleBusiness.INSTANCE.isSupportMultipleFabricPipelines(this.devId)) {
            return true;
        }
        ThingMatterDeviceConnectManager thingMatterDeviceConnectManager = ThingMatterDeviceConnectManager.INSTANCE;
        return thingMatterDeviceConnectManager.isDiscovered(this.devId);
    }

    @Override
    public String getPipelineName() {
        return CommunicationEnum.THING_MATTER.name();
    }

    /**
     * Values that are not an ArrayList are returned unchanged. Each list element becomes one
     * JSONObject keyed by numeric strings, with byte arrays Base64-encoded using flags 0. Elements
     * of other struct types become empty objects. Example: a list holding two network-info structs
     * becomes two objects, each with keys "0" and "1".
     */
    public final Object toJsonCompatible(Object data) {
        JSONArray jsonArray = new JSONArray();
        if (data instanceof ArrayList) {
            ArrayList<?> list = (ArrayList) data;
            for (Object item : list) {
                JSONObject jsonObject = new JSONObject(false);
                if (item instanceof ChipStructs.NetworkCommissioningClusterNetworkInfoStruct) {
                    ChipStructs.NetworkCommissioningClusterNetworkInfoStruct networkInfo = (ChipStructs.NetworkCommissioningClusterNetworkInfoStruct) item;
                    jsonObject.put("0", Base64.encodeToString(networkInfo.networkID, 0));
                    jsonObject.put("1", networkInfo.connected);
                }
                if (item instanceof ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct) {
                    ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct fabric = (ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct) item;
                    jsonObject.put("1", Base64.encodeToString(fabric.rootPublicKey, 0));
                    jsonObject.put("2", fabric.vendorID);
                    jsonObject.put("3", fabric.fabricID);
                    jsonObject.put("4", fabric.nodeID);
                    jsonObject.put("5", fabric.label);
                    jsonObject.put("254", fabric.fabricIndex);
                }
                jsonArray.add(jsonObject);
            }
            return jsonArray;
        }
        return data;
    }
}
