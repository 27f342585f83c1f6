/*
 * Static helpers over the CHIP device controller that read, write, subscribe to and invoke
 * commands on Matter device clusters and turn the results into callbacks. Most methods fetch the
 * shared controller from ChipControllerManager, send one request with TIMEOUT_MS, and map reports,
 * error callbacks, a missing controller or a synchronous throw onto onSuccess or onError with a
 * string code. The BLE auth methods build a payload with MatterPayloadBuilder and send it through
 * invokeCommand. Two static fields are shared state: subscriptionId, set by subscribeEndpoints,
 * and readErrorCount, reset by readAttributes and counted up by reportAttributeReadError.
 */
package com.calverex.sdk.matter.clusters;

import android.text.TextUtils;
import android.util.Pair;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ChipStructs;
import chip.devicecontroller.InvokeCallback;
import chip.devicecontroller.ReportCallback;
import chip.devicecontroller.ResubscriptionAttemptCallback;
import chip.devicecontroller.SubscriptionEstablishedCallback;
import chip.devicecontroller.WriteAttributesCallback;
import chip.devicecontroller.model.AttributeState;
import chip.devicecontroller.model.AttributeWriteRequest;
import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.ChipEventPath;
import chip.devicecontroller.model.ClusterState;
import chip.devicecontroller.model.InvokeElement;
import chip.devicecontroller.model.NodeState;
import chip.devicecontroller.model.Status;

import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.presenter.MatterNocChainIssuer;
import com.calverex.sdk.matter.presenter.ThingMatterCredentials;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matterlib.MatterCommonUtil;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.sdk.matterlib.CloudDayListCallback;
import com.calverex.sdk.matterlib.MatterPayloadBuilder;
import com.calverex.sdk.matterlib.ClusterTarget;
import com.calverex.sdk.matterlib.ResultCallback;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IMatterAttributeCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class MatterClustersOperate {
    public static final String LOG_TAG = "thing_matter MatterClustersOperate";
    /**
     * Timeout in milliseconds passed to every readPath, write, invoke and subscribeAll call in
     * this class; write and invoke receive it twice, once for each of their two timeout arguments.
     */
    public static final int TIMEOUT_MS = 10000;
    /**
     * Cluster read on endpoint 0 by subscribeEndpoints and, for attribute VALUE_2, by readVid.
     */
    public static final long BASIC_INFO_CLUSTER_ID = 40L;
    public static final long GLOBAL_ATTR_65531 = 65531L;
    public static final long GLOBAL_ATTR_65528 = 65528L;
    public static final long GLOBAL_ATTR_65529 = 65529L;
    public static final long GLOBAL_ATTR_65530 = 65530L;
    public static final long GLOBAL_ATTR_65532_B = 65532L;
    public static final long ATTR_308084741 = 308084741L;

    /**
     * Privilege value placed in every access control entry that updateAccessControlAcl builds.
     */
    public static final int ACL_ADMIN_PRIVILEGE = 5;

    public static final long PRODUCT_ID_ATTR = 308084744L;

    /**
     * Used both as the attribute read by readBleActiveStatus and as the command id of the invoke
     * sent by the BLE auth methods; INVOKE_COMMAND_ID holds the same value.
     */
    public static final long INVOKE_ID_308084736 = 308084736L;

    public static final long GLOBAL_ATTR_65532 = 65532L;
    public static final long GLOBAL_ATTR_65533 = 65533L;

    /**
     * Last subscription id reported by subscribeAll. subscribeEndpoints sets it to 0 before each
     * new subscription, so 0 means none has been established since the last call; being static, it
     * holds only the most recent subscription's id across all devices.
     */
    public static long subscriptionId;

    /**
     * Number of error callbacks seen for the latest readAttributes call. readAttributes resets it
     * to 0 and reportAttributeReadError increments it under the class lock; volatile makes the
     * reset visible to other threads.
     */
    public static volatile int readErrorCount;

    public static final long BLE_AUTH_CLUSTER_ID = 308149329L;
    /**
     * ADMIN_CLUSTER_ID and CLUSTER_308149248_B hold the same value, so readThingUuid and
     * readProductId read from one cluster id.
     */
    public static final long ADMIN_CLUSTER_ID = 308149248L;
    public static final long CLUSTER_308149248_B = 308149248L;
    public static final long INVOKE_COMMAND_ID = 308084736L;

    public static final long READ_ATTR_308084742 = 308084742L;

    public static final long VALUE_1 = 1L;

    public static final long VALUE_2 = 2L;

    public static final long VALUE_3 = 3L;

    public static final int VALUE_3_B = 3;

    public static final long VALUE_12 = 12L;

    public static final long VALUE_5 = 5L;

    public static final long VALUE_6 = 6L;

    public static final long VALUE_8 = 8L;

    public static final int VALUE_8_B = 8;

    public static final long VALUE_9 = 9L;

    public static final int VALUE_9_B = 9;

    public static final long VALUE_10 = 10L;

    public static final int VALUE_10_B = 10;

    public static final long VALUE_11 = 11L;
    public static final long VALUE_13 = 13L;

    public static final long VALUE_15 = 15L;
    public static final long VALUE_17 = 17L;
    public static final long VALUE_18 = 18L;
    public static final long VALUE_19 = 19L;
    public static final int VALUE_1_B = 1;

    public static final int VALUE_7_B = 7;

    public static final int VALUE_6_B = 6;
    public static final long VALUE_22 = 22L;
    public static final int VALUE_29 = 29;

    public static final long VALUE_14 = 14L;
    public static final long VALUE_14_B = 14L;

    public static final long VALUE_4 = 4L;

    public static final long VALUE_7 = 7L;

    public static final long VALUE_49 = 49L;

    public static final long VALUE_47 = 47L;
    public static final long VALUE_57 = 57L;

    /**
     * Starting value of the entry counter in updateAccessControlAcl.
     */
    public static final int ZERO = 0;

    /**
     * Holder attached to BasicInfo by updateClusterState; that method sets only
     * powerSourceFeatureMap, so name and version stay null there.
     */
    public static class PartsBasicInfo {
        public String name;
        public String version;
        public Long powerSourceFeatureMap;

        @Override
        public String toString() {
            // String fields are wrapped in single quotes; null fields print as null.
            return "PartsBasicInfo{" +
                    "name='" + name + '\'' +
                    ", version='" + version + '\'' +
                    ", powerSourceFeatureMap=" + powerSourceFeatureMap +
                    '}';
        }
    }

    /**
     * Copies the GLOBAL_ATTR_65532 attribute value into a fresh PartsBasicInfo and sets it on
     * deviceBasicInfo, replacing any earlier one. If the attribute is absent, deviceBasicInfo is
     * left untouched. The value is cast to Long, so another type throws ClassCastException to the
     * caller; subscribeEndpoints catches that and reports code 3037.
     */
    public static void updateClusterState(ClusterState clusterState, BasicInfo deviceBasicInfo) {
        AttributeState featureMapAttr = clusterState.attributeStateMap.get(GLOBAL_ATTR_65532);
        if (featureMapAttr == null) {
            return;
        }
        PartsBasicInfo partsBasicInfo = new PartsBasicInfo();
        partsBasicInfo.powerSourceFeatureMap = (Long) featureMapAttr.value;
        deviceBasicInfo.partsBasicInfo = partsBasicInfo;
    }

    public static String parseStringAttribute(AttributeState attributeState, long tag) {
        try {

            // A value that is not a ByteBuffer, a null buffer, or a buffer with no accessible
            // backing array throws here or on array(), and the catch below turns that into null.
            ByteBuffer buffer = (ByteBuffer) attributeState.value;
            assert buffer != null;
            // array() returns the whole backing array, ignoring position and limit, so every byte
            // of it is decoded.
            byte[] array = buffer.array();
            String string = new String(array, StandardCharsets.UTF_8);
            // Empty decoded text also gives null, so callers get null for both failure and empty
            // content.
            if (TextUtils.isEmpty(string)) {
                return null;
            }
            return string;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Decodes like parseStringAttribute, except that when the first byte is 0x13 the first three
     * bytes are dropped. Example: bytes {0x13, x, y, '4', '2'} give "42", while {'4', '2'} decode
     * in full to "42". An empty array throws on array[0], and the catch turns that into null.
     */
    public static String parseStringAttributeSafe(AttributeState attributeState, long tag) {
        try {

            String string;

            ByteBuffer buffer = (ByteBuffer) attributeState.value;
            assert buffer != null;
            byte[] array = buffer.array();
            if (array[0] == 0x13) {
                string = new String(array, 3, array.length - 3, StandardCharsets.UTF_8);
            } else {
                string = new String(array, 0, array.length, StandardCharsets.UTF_8);
            }

            if (TextUtils.isEmpty(string)) {
                return null;
            }
            return string;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Always skips the first three bytes and parses the rest as a decimal int. Example: five bytes
     * ending in '4', '2' give 42; exactly three bytes give empty text and 0. Fewer than three
     * bytes, non-digit text or a number outside int range throw and also end as 0, so 0 cannot be
     * told apart from a failure.
     */
    public static int parseIntAttribute(AttributeState attributeState, long tag) {
        try {

            String string;

            ByteBuffer buffer = (ByteBuffer) attributeState.value;
            assert buffer != null;
            byte[] array = buffer.array();
            string = new String(array, 3, array.length - 3, StandardCharsets.UTF_8);
            if (TextUtils.isEmpty(string)) {
                return 0;
            }
            return Integer.parseInt(string);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads attribute INVOKE_ID_308084736 of cluster BLE_AUTH_CLUSTER_ID on endpoint 0, decodes it
     * as text and delivers it as an int. A read error, a synchronous throw or a missing controller
     * all give onError with code 3037.
     */
    public static void readBleActiveStatus(long deviceId, IThingResultCallback<Integer> callback) {
        ChipDeviceController mainDeviceController = ChipControllerManager.getInstance().getController();
        if (mainDeviceController != null) {

            // Double-brace initialization creates an anonymous ArrayList subclass holding the
            // single path.
            ArrayList<ChipAttributePath> attrs = new ArrayList<ChipAttributePath>() {{
                add(ChipAttributePath.newInstance(0, BLE_AUTH_CLUSTER_ID, INVOKE_ID_308084736));
            }};

            try {
                // Fabric-filtered read of that one path; the target pointer is resolved with the
                // controller's getDeviceBeingCommissionedPointer.
                mainDeviceController.readPath(new ReportCallback() {

                    @Override
                    public void onReport(NodeState state) {

                        // If the report lacks the cluster or the attribute, or the text is empty,
                        // onReport returns without calling the callback at all.
                        ClusterState clusterState = state.getClusterState(0, BLE_AUTH_CLUSTER_ID);
                        if (clusterState == null) {
                            return;
                        }

                        AttributeState attributeState = clusterState.attributeStateMap.get(INVOKE_ID_308084736);
                        if (attributeState == null) {
                            return;
                        }

                        String value = parseStringAttribute(attributeState, INVOKE_ID_308084736);
                        if (!TextUtils.isEmpty(value) && callback != null) {
                            // Example: text "1" is delivered as 1.
                            callback.onSuccess(Integer.parseInt(value));
                        }

                    }


                    @Override
                    public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                        L.w(LOG_TAG, "readBleActiveStatus error: ", e);
                        if (callback != null) {
                            callback.onError("3037", e.toString());
                        }
                    }

                    @Override
                    public void onDone() {

                    }
                }, mainDeviceController.getDeviceBeingCommissionedPointer(deviceId), attrs, null, true, TIMEOUT_MS);
            } catch (Throwable throwable) {
                // Exceptions thrown synchronously, including while resolving the device pointer,
                // get the same code 3037 as asynchronous read errors.
                String errorMsg = "Read cluster exception: " + throwable;
                L.e(LOG_TAG, errorMsg);
                if (callback != null) {
                    callback.onError("3037", errorMsg);
                }
            }
        } else {
            L.e(LOG_TAG, "Main DeviceController not initialized.");
            if (callback != null) {
                callback.onError("3037", "Main DeviceController not initialized.");
            }
        }
    }

    /**
     * Adapts readBleActiveStatus to a single-result callback: success passes the value through and
     * any error becomes -1, so callers must treat -1 as failed. callback must be non-null, as both
     * paths call it without a check.
     */
    public static void fetchThreadBleActiveStatus(long nodeId, ResultCallback<Integer> callback) {
        readBleActiveStatus(nodeId, new IThingResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer bean) {
                L.i(LOG_TAG, "fetchThreadBleActiveStatus: thread ble device is active result:" + bean);
                callback.onResult(bean);
            }

            @Override
            public void onError(String code, String error) {
                callback.onResult(-1);
            }
        });
    }

    /**
     * Same read pattern as readBleActiveStatus, but for attribute PRODUCT_ID_ATTR of cluster
     * CLUSTER_308149248_B, delivered as the decoded string.
     */
    public static void readProductId(long deviceId, IThingResultCallback<String> callback) {
        final long productIdAttr = PRODUCT_ID_ATTR;

        // This pointer comes from ChipControllerManager's getCommissionedDevicePointer rather than
        // the controller's getDeviceBeingCommissionedPointer used by readBleActiveStatus, and it
        // is fetched before the controller null check.
        long devicePtr = ChipControllerManager.getInstance().getCommissionedDevicePointer(deviceId);

        ChipDeviceController mainDeviceController = ChipControllerManager.getInstance().getController();
        if (mainDeviceController != null) {

            ArrayList<ChipAttributePath> attrs = new ArrayList<>();

            attrs.add(ChipAttributePath.newInstance(0, CLUSTER_308149248_B, productIdAttr));

            try {
                mainDeviceController.readPath(new ReportCallback() {

                    @Override
                    public void onReport(NodeState state) {
                        ClusterState clusterState = state.getClusterState(0, CLUSTER_308149248_B);
                        if (clusterState == null) {
                            return;
                        }

                        AttributeState basicInfoAttr = clusterState.attributeStateMap.get(productIdAttr);
                        if (basicInfoAttr == null) {
                            return;
                        }

                        // Only non-empty text reaches onSuccess; null or empty text produces no
                        // callback.
                        String value = parseStringAttribute(basicInfoAttr, productIdAttr);
                        if (!TextUtils.isEmpty(value) && callback != null) {
                            callback.onSuccess(value);
                        }

                    }


                    @Override
                    public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                        if (callback != null) {
                            callback.onError("3037", e.toString());
                        }
                    }

                    @Override
                    public void onDone() {

                    }
                }, devicePtr, attrs, null, true, TIMEOUT_MS);
            } catch (Throwable throwable) {
                String errorMsg = "Read cluster exception: " + throwable;
                L.e(LOG_TAG, errorMsg);
                if (callback != null) {
                    callback.onError("3037", errorMsg);
                }
            }
        } else {
            L.e(LOG_TAG, "Main DeviceController not initialized.");
            if (callback != null) {
                callback.onError("3037", "Main DeviceController not initialized.");
            }
        }
    }


    /**
     * Writes the given attribute requests, passing deviceId straight to write as its device
     * argument. Each onResponse carries one attribute path and its status, so a request with
     * several attributes can call onSuccess or onError several times on the same callback.
     */
    public static void writeAttributes(long deviceId, ArrayList<AttributeWriteRequest> attributeWriteRequest, IThingResultCallback<ChipAttributePath> callback) {
        ChipDeviceController mainDeviceController = ChipControllerManager.getInstance().getController();
        if (mainDeviceController != null) {

            try {
                mainDeviceController.write(new WriteAttributesCallback() {
                    @Override
                    public void onResponse(ChipAttributePath attributePath, Status status) {
                        // Only an explicit Success status counts; a null status or any other code
                        // is reported as a failure with code 3037.
                        if (status != null && status.getValue() == Status.Code.Success) {
                            if (callback != null) {
                                callback.onSuccess(attributePath);
                            }
                        } else {
                            // Failure
                            if (callback != null) {
                                // This failure is logged only when a callback exists.
                                L.e(LOG_TAG, "Write cluster failed.");
                                callback.onError("3037", "Write cluster failed.");
                            }
                        }
                    }

                    @Override
                    public void onError(ChipAttributePath attributePath, Exception e) {
                        L.e(LOG_TAG, "writeThingCommand error: ", e);
                        if (callback != null) {
                            callback.onError("3037", e.toString());
                        }
                    }

                    @Override
                    public void onDone() {

                    }
                }, deviceId, attributeWriteRequest, TIMEOUT_MS, TIMEOUT_MS);
            } catch (Throwable throwable) {
                String errorMsg = "Write cluster exception: " + throwable;
                L.e(LOG_TAG, errorMsg);
                if (callback != null) {
                    callback.onError("3037", errorMsg);
                }
            }
        } else {
            L.e(LOG_TAG, "Main DeviceController not initialized.");
            if (callback != null) {
                callback.onError("3037", "Main DeviceController not initialized.");
            }
        }
    }

    /**
     * Sends one command to the device resolved through getDeviceBeingCommissionedPointer and hands
     * back the response element. The controller lookup and the invoke sit inside one try, and
     * every error path here uses code 3038 rather than the 3037 of the read and write helpers.
     */
    public static void invokeCommand(long deviceId, InvokeElement invokeElement, IThingResultCallback<InvokeElement> callback) {
        try {
            ChipDeviceController mainDeviceController = ChipControllerManager.getInstance().getController();
            if (mainDeviceController != null) {
                mainDeviceController.invoke(new InvokeCallback() {
                    @Override
                    public void onResponse(InvokeElement invokeResponse, long successCode) {
                        // successCode is only logged; it does not decide whether onSuccess is
                        // called.
                        L.i(LOG_TAG, "onResponse() called with: invokeElement = [" + invokeResponse + "], successCode = [" + successCode + "]");
                        if (callback != null) {
                            callback.onSuccess(invokeResponse);
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        if (callback != null) {
                            callback.onError("3038", error.toString());
                        }
                    }

                    @Override
                    public void onDone() {

                    }
                }, mainDeviceController.getDeviceBeingCommissionedPointer(deviceId), invokeElement, TIMEOUT_MS, TIMEOUT_MS);
            } else {
                L.e(LOG_TAG, "Main DeviceController not initialized.");
                if (callback != null) {
                    callback.onError("3038", "Main DeviceController not initialized.");
                }
            }
        } catch (Throwable throwable) {
            String errorMsg = "invoke cluster exception: " + throwable;
            L.e(LOG_TAG, errorMsg);
            if (callback != null) {
                callback.onError("3038", errorMsg);
            }
        }
    }

    /**
     * Sends BLE authorization data as a command to cluster BLE_AUTH_CLUSTER_ID on endpoint 0 and
     * reports true once the invoke returns a response. localKey, secKey and compressFabricId must
     * be non-null; the log call dereferences both keys first and records only their lengths.
     */
    public static void sendBleAuthToDevice(long nodeId, String localKey, String secKey, String compressFabricId, IThingResultCallback<Boolean> callback) {
        L.i(LOG_TAG, "sendBleAuthToDevice() called with: nodeId = [" + nodeId + "], localKey = [" + localKey.length() + "], secKey = [" + secKey.length() + "], compressFabricId = [" + compressFabricId + "]");

        // compressFabricId is taken as hex text and turned into raw bytes.
        byte[] fabricIdBytes = MatterCommonUtil.hexToBytes(compressFabricId);
        // The auth block is the UTF-8 bytes of localKey immediately followed by secKey, then the
        // fabric id bytes, with no separator between them. Example: two 16-character ASCII keys
        // give 32 bytes and 16 hex digits give 8, so authBytes has 40 bytes.
        byte[] authBytes = MatterCommonUtil.concatBytes(new byte[][]{MatterCommonUtil.toUtf8Bytes(localKey.concat(secKey)), fabricIdBytes});
        // Payload is a 0x01 byte, a one-byte length, then the auth block; with 40 auth bytes it
        // starts 01 28 and is 42 bytes long. The length is cast to byte, so longer blocks wrap:
        // 300 is written as 44.
        byte[] payloadBytes = MatterCommonUtil.concatBytes(new byte[][]{new byte[]{0x01}, new byte[]{(byte) authBytes.length}, authBytes});

        // 创建 commissioning data
        MatterPayloadBuilder commissioningData = new MatterPayloadBuilder();
        // The command id comes from CloudDayListCallback, and the payload is the single field
        // under target 0.
        commissioningData.setCommand(CloudDayListCallback.PAYLOAD_COMMAND_SEND_AUTH_DATA);
        commissioningData.addField(new ClusterTarget(0), payloadBytes);

        // 构建完整的 payload
        byte[] tlv = commissioningData.build();
        commissioningData.reset();

        // Errors are passed through with invokeCommand's code unchanged; any response counts as
        // success.
        invokeCommand(nodeId, InvokeElement.newInstance(0, BLE_AUTH_CLUSTER_ID, INVOKE_ID_308084736, tlv), new IThingResultCallback<InvokeElement>() {
            @Override
            public void onSuccess(InvokeElement bean) {
                L.i(LOG_TAG, "sendBleAuthToDevice success result");
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onError(String code, String error) {
                L.i(LOG_TAG, "onError() called with: errorCode = [" + code + "], errorMessage = [" + error + "]");
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    /**
     * Sends the same command as sendBleAuthToDevice, with an empty field in place of the
     * credential payload.
     */
    public static void removeBleAuthFromDevice(long deviceId, IThingResultCallback<Boolean> callback) {
        // 创建 commissioning data
        MatterPayloadBuilder commissioningData = new MatterPayloadBuilder();
        commissioningData.setCommand(CloudDayListCallback.PAYLOAD_COMMAND_SEND_AUTH_DATA);
        commissioningData.addField(new ClusterTarget(0), new byte[]{});

        // 构建完整的 payload
        byte[] tlv = commissioningData.build();
        commissioningData.reset();

        invokeCommand(deviceId, InvokeElement.newInstance(0, BLE_AUTH_CLUSTER_ID, INVOKE_ID_308084736, tlv), new IThingResultCallback<InvokeElement>() {
            @Override
            public void onSuccess(InvokeElement bean) {
                L.i(LOG_TAG, "removeBleAuthFromDevice success result");
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onError(String code, String error) {
                L.i(LOG_TAG, "removeBleAuthFromDevice onError() called with: errorCode = [" + code + "], errorMessage = [" + error + "]");
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    /**
     * Builds exactly the same request as removeBleAuthFromDevice; only the log text and log level
     * differ, so the device receives identical bytes for both calls.
     */
    public static void stopCommissioningFlow(long deviceId, IThingResultCallback<Boolean> callback) {
        // 创建 commissioning data
        MatterPayloadBuilder commissioningData = new MatterPayloadBuilder();
        commissioningData.setCommand(CloudDayListCallback.PAYLOAD_COMMAND_SEND_AUTH_DATA);
        commissioningData.addField(new ClusterTarget(0), new byte[]{});

        // 构建完整的 payload
        byte[] tlv = commissioningData.build();
        commissioningData.reset();

        invokeCommand(deviceId, InvokeElement.newInstance(0, BLE_AUTH_CLUSTER_ID, INVOKE_ID_308084736, tlv), new IThingResultCallback<InvokeElement>() {
            @Override
            public void onSuccess(InvokeElement bean) {
                L.i(LOG_TAG, "stopCommissioningFlow success result");
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onError(String code, String error) {
                L.e(LOG_TAG, "stopCommissioningFlow onError() called with: errorCode = [" + code + "], errorMessage = [" + error + "]");
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    /**
     * Opens a subscription to all attributes of devicePtr with a 0 to 30 second reporting
     * interval, keeping existing subscriptions and without fabric filtering. Reports, errors
     * without a path, synchronous throws and a missing controller are handled below.
     */
    public static void subscribeEndpoints(long nodeId, long devicePtr, IThingResultCallback<List<Endpoint>> callback) {
        ChipDeviceController mainDeviceController = ChipControllerManager.getInstance().getController();
        if (mainDeviceController != null) {
            try {
                // Cleared first so an id from an earlier subscription is not taken for this one
                // before onSubscriptionEstablished stores the new value.
                subscriptionId = 0;
                mainDeviceController.subscribeAll(new SubscriptionEstablishedCallback() {
                    @Override
                    public void onSubscriptionEstablished(long subscriptionId) {
                        L.i(LOG_TAG, "onSubscriptionEstablished: " + subscriptionId);
                        // The parameter shadows the static field, hence the class-qualified
                        // assignment.
                        MatterClustersOperate.subscriptionId = subscriptionId;
                    }
                }, new ResubscriptionAttemptCallback() {
                    @Override
                    public void onResubscriptionAttempt(long terminationCause, long nextResubscribeIntervalMsec) {
                        L.i(LOG_TAG, "onResubscriptionAttempt: " + terminationCause + ", " + nextResubscribeIntervalMsec);
                    }
                }, new ReportCallback() {

                    @Override
                    public void onReport(NodeState state) {
                        try {
                            // Reports without the basic info cluster on endpoint 0 are ignored.
                            // Any exception while copying its fields, such as a ClassCastException
                            // from updateClusterState, is reported with code 3037.
                            ClusterState clusterState = state.getClusterState(0, BASIC_INFO_CLUSTER_ID);
                            if (clusterState == null) {
                                return;
                            }

                            BasicInfo deviceBasicInfo = new BasicInfo();
                            updateClusterState(clusterState, deviceBasicInfo);

                        } catch (Exception e) {
                            L.e(LOG_TAG, "readDeviceInfo onReport error: ", e);
                            if (callback != null) {
                                L.e(LOG_TAG, "read device endpoint list error.");
                                callback.onError("3037", "read device endpoint list error.");
                            }
                        }

                    }

                    @Override
                    public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                        L.w(LOG_TAG, "readDeviceInfo " + attributePath + "  error: ", e);
                        // Only errors without an attribute path reach the callback; errors tied to
                        // a specific attribute path are only logged.
                        if (attributePath == null) {
                            if (callback != null) {
                                callback.onError("3037", "" + e);
                            }
                        }
                    }

                    @Override
                    public void onDone() {

                    }
                }, devicePtr, 0 /*minIntervalFloorSeconds*/, 30 /*maxIntervalCeilingSeconds*/, true /*keepSubscriptions*/, false /*isFabricFiltered*/, TIMEOUT_MS);
            } catch (Throwable throwable) {
                String errorMsg = "Read cluster exception: " + throwable;
                L.e(LOG_TAG, errorMsg);
                if (callback != null) {
                    callback.onError("3037", errorMsg);
                }
            }
        } else {
            L.e(LOG_TAG, "Main DeviceController not initialized.");
            if (callback != null) {
                // A missing controller is reported here with code 3028.
                callback.onError("3028", "Main DeviceController not initialized.");
            }
        }
    }

    /**
     * Reads the given paths from deviceId and passes each NodeState report to onSuccess; a null
     * report gives onError. Path errors are counted, and onError fires only when the count reaches
     * attrs.size(): with three paths, two errors are only logged and the third sends code 3037.
     * The counter is static, so it is shared by every readAttributes call.
     */
    public static void readAttributes(long deviceId, ArrayList<ChipAttributePath> attrs, boolean isFabricFiltered, IThingDataCallback<NodeState> callback) {
        ChipDeviceController mainDeviceController = ChipControllerManager.getInstance().getController();
        if (mainDeviceController != null) {
            try {
                // Reset before the read starts so errors from earlier calls do not count toward
                // this call's threshold.
                readErrorCount = 0;

                mainDeviceController.readPath(new ReportCallback() {

                    @Override
                    public void onReport(NodeState state) {

                        if (state != null && callback != null) {
                            callback.onSuccess(state);
                        } else {
                            if (callback != null) {
                                L.e(LOG_TAG, "Thing NodeState is empty.");
                                callback.onError("3037", "Thing NodeState is empty.");
                            }
                        }
                    }

                    @Override
                    public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                        L.e(LOG_TAG, String.format("read attribute error, errorMsg: %s", e));
                        // attrs.size() is the threshold, so the list must not change while the
                        // read is running.
                        reportAttributeReadError(attrs.size(), callback, e.toString());
                    }

                    @Override
                    public void onDone() {

                    }
                }, deviceId, attrs, null, isFabricFiltered, TIMEOUT_MS);
            } catch (Throwable throwable) {
                String errorMsg = "Read cluster exception: " + throwable;
                L.e(LOG_TAG, errorMsg);
                if (callback != null) {
                    callback.onError("3037", errorMsg);
                }
            }
        } else {
            L.e(LOG_TAG, "Main DeviceController not initialized.");
            if (callback != null) {
                callback.onError("3037", "Main DeviceController not initialized.");
            }
        }
    }

    /**
     * Static synchronized, so concurrent error callbacks increment readErrorCount one at a time
     * and only one of them sees the count equal the threshold; it shares the class lock with
     * readVid. The test is equality, so once the count passes the threshold no further onError is
     * sent, and a threshold of 0 is never met after an increment.
     */
    public synchronized static void reportAttributeReadError(int successAttrCount, IThingDataCallback<NodeState> callback, String errorMsg) {
        readErrorCount += 1;
        if (readErrorCount == successAttrCount) {
            if (callback != null) {
                callback.onError("3037", errorMsg);
            }
        }
        L.e(LOG_TAG, "attributeReadError: " + readErrorCount + " " + successAttrCount);
    }

    /**
     * Connects to nodeId on the controller's current fabric, then writes a text built from the
     * token and the node id through ThingMatterController. A result of 0 means success; any other
     * result, or a failed connection, calls onError. callback must be non-null, as every path
     * calls it without a check.
     */
    public static void writeActiveToken(String token, long nodeId, ChipClusters.DefaultClusterCallback callback) {
        L.i(LOG_TAG, "writeActiveToken start");
        long fabricId = ChipControllerManager.getInstance().getFabricConfig().fabricId;
        ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(fabricId, nodeId, new ConnectedDeviceCallback() {
            @Override
            public void onDeviceConnected(long devicePointer) {
                String hexNodeId = Long.toHexString(nodeId);
                // Long.toHexString gives lower-case hex with no prefix or padding. Example: nodeId
                // 255 gives ff, so the text is the token, then ff, then a closing quote and brace;
                // a negative id gives 16 hex digits of its two's complement.
                String attribute = "" + token + "" + hexNodeId + "\"}";
                L.i(LOG_TAG, "write active token attribute length: " + attribute.length());
                int result = ThingMatterController.INSTANCE.writeActiveToken(devicePointer, attribute);
                if (result == 0) {
                    L.i(LOG_TAG, "write active token success.");
                    callback.onSuccess();
                    return;
                }
                L.i(LOG_TAG, "write active token failed, result: " + result);
                callback.onError(new RuntimeException("Write active token failed."));
            }

            @Override
            public void onConnectionFailure(long devicePointer, String error) {
                callback.onError(new RuntimeException("Connect failed."));
            }
        });
    }

    /**
     * Writes an ACL to devicePtr that grants ACL_ADMIN_PRIVILEGE to the listed node ids, this
     * controller's node id and every CAT from MatterNocChainIssuer, with every entry tagged with
     * the device's current fabric index. The caller's accessControlAclNode list is extended in
     * place, so calling twice with the same list adds the controller id and CATs again.
     */
    public static void updateAccessControlAcl(long devicePtr, ArrayList<Long> accessControlAclNode,
                                              ChipClusters.DefaultClusterCallback callback) {
        L.d(LOG_TAG, "accessControlACL devicePtr = " + devicePtr);
        ChipControllerManager instance = ChipControllerManager.getInstance();
        ChipDeviceController mainDeviceController = instance.getController();

        if (mainDeviceController == null) {
            L.w(LOG_TAG, "mainDeviceController is null");
            callback.onError(new RuntimeException("mainDeviceController is null"));
            return;
        }
        ChipClusters.AccessControlCluster accessControlCluster = new ChipClusters.AccessControlCluster(devicePtr);
        ChipClusters.OperationalCredentialsCluster operationalCredentialsCluster =
                new ChipClusters.OperationalCredentialsCluster(devicePtr);
        ArrayList accessControlEntries = new ArrayList();

        // The controller's node id goes after the caller's ids and before the CATs; order matters
        // because only the first twelve subjects are written.
        accessControlAclNode.add(instance.getNodeId());

        long[] cats = MatterNocChainIssuer.INSTANCE.getCats();
        if (cats != null) {
            for (long cat : cats) {
                accessControlAclNode.add(cat);
            }
        }

        L.i(LOG_TAG, "accessControlACL nodeIds = " + accessControlAclNode);

        // The fabric index is read from the device first because every entry must carry it; if the
        // read fails, nothing is written and the error goes to the callback.
        operationalCredentialsCluster.readCurrentFabricIndexAttribute(new ChipClusters.IntegerAttributeCallback() {
            @Override
            public void onSuccess(int fabricIndex) {
                L.i(LOG_TAG, "accessControlACL fabricIndex = " + fabricIndex);

                // Up to four subjects per entry, at most three entries
                int currentFabricIndex = ZERO;
                ArrayList accessControlSubjects = null;
                // currentFabricIndex counts entries, not fabrics: each index divisible by 4 opens
                // a new entry. Example: 6 subjects make two entries, indices 0 to 3 and 4 to 5;
                // with 13 subjects, index 12 would open a fourth entry, so the loop stops and the
                // thirteenth subject is dropped.
                for (int i = 0; i < accessControlAclNode.size(); i++) {
                    if (i % 4 == 0) {
                        ++currentFabricIndex;
                        if (currentFabricIndex > 3) {
                            L.w(LOG_TAG, "ACL entry exhausted.");
                            break;
                        }
                        // Index 0 always opens an entry, so accessControlSubjects is set before
                        // the first add; each later subject goes into the list opened most
                        // recently.
                        accessControlSubjects = new ArrayList<Long>();
                        ChipStructs.AccessControlClusterAccessControlEntryStruct accessControlEntryStruct =
                                new ChipStructs.AccessControlClusterAccessControlEntryStruct(ACL_ADMIN_PRIVILEGE, 2,
                                        accessControlSubjects, fabricIndex);
                        accessControlEntries.add(accessControlEntryStruct);
                    }
                    accessControlSubjects.add(accessControlAclNode.get(i));
                }
                L.i(LOG_TAG, "accessControlACL: accessControlEntries: " + accessControlEntries);

                // The list always holds at least the controller's node id, so at least one entry
                // is written; the write result goes straight to the caller's callback.
                accessControlCluster.writeAclAttribute(callback, accessControlEntries);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onSubscriptionEstablished(long subscriptionId) {
            }
        });
    }

    /**
     * Maps the network type to an int: WIFI gives 1, THREAD 2, ON_NETWORK 4, and any other
     * constant 0. A null argument throws NullPointerException at the switch.
     */
    public static int toConnectionType(MatterDeviceTypeEnum matterDeviceTypeEnum) {
        switch (matterDeviceTypeEnum) {
            case WIFI:
                return VALUE_1_B;
            case THREAD:
                return 2;
            case ON_NETWORK:
                return 4;
        }
        return 0;
    }

    /**
     * 读取设备类型
     *
     * @param devicePtr  deviceBeingCommissionPtr 或 devicePtr
     * @param endpointId 端点 id
     * @param callback   回调
     */
    public static void readDeviceType(long devicePtr, int endpointId, IMatterAttributeCallback<MatterDeviceTypeEnum> callback) {
        // Reads the network commissioning cluster's feature map at endpointId and maps it through
        // MatterDeviceTypeEnum.to. The cast to int keeps only the low 32 bits of the long.
        // callback must be non-null; errors send code 3037 with the exception message, which can
        // be null.
        ChipClusters.NetworkCommissioningCluster cluster = new ChipClusters.NetworkCommissioningCluster(devicePtr, endpointId);
        cluster.readFeatureMapAttribute(new ChipClusters.LongAttributeCallback() {
            @Override
            public void onSuccess(long value) {
                // Handle successful retrieval of the attribute
                callback.onSuccess(MatterDeviceTypeEnum.to((int) value));
            }

            @Override
            public void onError(Exception ex) {
                // Handle the exception
                L.i(LOG_TAG, "readFeatureMapAttribute Exception message" + ex.getMessage());
                callback.onError("3037", ex.getMessage());
            }

            @Override
            public void onSubscriptionEstablished(long subscriptionId) {
            }
        });
    }

    /**
     * 读取厂商/产品 id 对象
     *
     * @param deviceId deviceBeingCommissionID
     * @param callback 回调
     */
    public static void readThingUuid(long deviceId, IThingResultCallback<Pair<String, String>> callback) {
        // Reads two attributes of ADMIN_CLUSTER_ID on endpoint 0 in one request and returns them
        // as a pair of decimal strings, READ_ATTR_308084742 first and ATTR_308084741 second.
        // Example: values 4660 and 22136 give ("4660", "22136").
        ChipDeviceController mainDeviceController = ChipControllerManager.getInstance().getController();
        if (mainDeviceController != null) {

            ArrayList<ChipAttributePath> attrs = new ArrayList<>();

            attrs.add(ChipAttributePath.newInstance(0, ADMIN_CLUSTER_ID, READ_ATTR_308084742));
            attrs.add(ChipAttributePath.newInstance(0, ADMIN_CLUSTER_ID, ATTR_308084741));

            try {
                mainDeviceController.readPath(new ReportCallback() {

                    @Override
                    public void onReport(NodeState state) {

                        ClusterState clusterState = state.getClusterState(0, ADMIN_CLUSTER_ID);
                        // A report without the cluster is ignored and no callback is called.
                        if (clusterState == null) {
                            return;
                        }

                        AttributeState attr2 = clusterState.attributeStateMap.get(READ_ATTR_308084742);
                        Long real = null;
                        if (attr2 != null) {
                            real = (Long) attr2.value;
                        }

                        AttributeState attr3 = clusterState.attributeStateMap.get(ATTR_308084741);
                        Long product = null;
                        if (attr3 != null) {
                            product = (Long) attr3.value;
                        }

                        // Both values must be present and non-null; if either is missing, the
                        // callback gets code 3037 rather than a partial pair.
                        if (real == null || product == null) {
                            if (callback != null) {
                                callback.onError("3037", "Read cluster communication incomplete.");
                            }
                        } else if (callback != null) {
                            callback.onSuccess(new Pair<>(String.valueOf(real), String.valueOf(product)));
                        }
                    }

                    @Override
                    public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                        L.w(LOG_TAG, "readThingUuid error: " + e);
                        if (callback != null) {
                            callback.onError("3037", e.toString());
                        }
                    }

                    @Override
                    public void onDone() {

                    }
                }, deviceId, attrs, null, true, TIMEOUT_MS);
            } catch (Throwable throwable) {
                String errorMsg = "Read cluster exception: " + throwable;
                L.e(LOG_TAG, errorMsg);
                if (callback != null) {
                    callback.onError("3037", errorMsg);
                }
            }
        } else {
            L.e(LOG_TAG, "Main DeviceController not initialized.");
            if (callback != null) {
                callback.onError("3037", "Main DeviceController not initialized.");
            }
        }
    }

    /**
     * Reads attribute VALUE_2 of the basic info cluster on endpoint 0 through the controller
     * registered for fabricId and delivers it as an Integer. synchronized on the class, so calls
     * to it are serialized with each other and with reportAttributeReadError.
     */
    public static synchronized void readVid(long fabricId, long devicePtr, IThingResultCallback<Integer> callback) {
        ChipDeviceController mainDeviceController = ChipControllerManager.getInstance().getControllerByFabricId(fabricId);
        if (mainDeviceController != null) {

            ArrayList<ChipAttributePath> attrs = new ArrayList<>();

            attrs.add(ChipAttributePath.newInstance(0, BASIC_INFO_CLUSTER_ID, VALUE_2));
            try {
                // The session is checked before anything is sent, so an expired session fails at
                // once with code 3037 and no request goes out.
                if (ThingMatterCredentials.INSTANCE.sessionExpired(devicePtr)) {
                    L.e(LOG_TAG, "readVid session expired.");
                    if (callback != null) {
                        callback.onError("3037", "Session expired.");
                    }
                    return;
                }

                mainDeviceController.readPath(new ReportCallback() {

                    @Override
                    public void onReport(NodeState state) {
                        ClusterState clusterState = state.getClusterState(0, BASIC_INFO_CLUSTER_ID);
                        if (clusterState == null) {
                            return;
                        }

                        AttributeState basicInfoAttr = clusterState.attributeStateMap.get(VALUE_2);
                        if (basicInfoAttr == null) {
                            return;
                        }

                        // A null value is reported as incomplete communication; a value of any
                        // type other than Integer throws ClassCastException out of onReport.
                        Integer vid = (Integer) basicInfoAttr.value;

                        if (vid == null) {
                            L.e(LOG_TAG, "readVid ByteBuffer is empty");
                            if (callback != null) {
                                callback.onError("3037", "Read cluster communication incomplete.");
                            }
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess(vid);
                        }
                    }


                    @Override
                    public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                        L.e(LOG_TAG, "readVid error: " + e);
                        if (callback != null) {
                            callback.onError("3037", e.toString());
                        }
                    }

                    @Override
                    public void onDone() {

                    }
                }, devicePtr, attrs, null, true, TIMEOUT_MS);
            } catch (Throwable throwable) {
                String errorMsg = "Read cluster exception: " + throwable;
                L.e(LOG_TAG, errorMsg);
                if (callback != null) {
                    callback.onError("3037", errorMsg);
                }
            }
        } else {
            // A missing controller for this fabric is reported with code 3028.
            L.e(LOG_TAG, "DeviceController not initialized.");
            if (callback != null) {
                callback.onError("3028", "DeviceController not initialized.");
            }
        }
    }

    /**
     * Removes this controller's fabric from the device on a single background thread: it reads the
     * current fabric index over devicePtr, then sends removeFabric with that index. There is no
     * callback, so every outcome is only logged, and any exception thrown while setting up the
     * calls is caught and logged.
     */
    public static void removeMatterFabric(long devicePtr) {
        L.i(LOG_TAG, "remove matter fabric");
        ThingExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ChipClusters.OperationalCredentialsCluster cluster = new ChipClusters.OperationalCredentialsCluster(devicePtr);
                    // removeFabric takes a fabric index, so it has to be read from the device over
                    // this connection before the removal can be sent.
                    cluster.readCurrentFabricIndexAttribute(new ChipClusters.IntegerAttributeCallback() {
                        @Override
                        public void onError(Exception e) {
                            L.w(LOG_TAG, "removeMatterFabric readCurrentFabricIndexAttribute onError: ", e);
                        }

                        @Override
                        public void onSubscriptionEstablished(long subscriptionId) {
                        }

                        @Override
                        public void onSuccess(int fabricIndex) {
                            cluster.removeFabric(new ChipClusters.OperationalCredentialsCluster.NOCResponseCallback() {
                                @Override
                                public void onError(Exception e) {
                                    L.e(LOG_TAG, "removeMatterFabric onError: ", e);
                                }

                                @Override
                                public void onSuccess(Integer statusCode, Optional<Integer> responseFabricIndex,
                                                      Optional<String> debugText) {
                                    L.i(LOG_TAG, "removeMatterFabric onSuccess");
                                    // Only statusCode is logged through CertifiedUtil;
                                    // responseFabricIndex and debugText are ignored.
                                    CertifiedUtil.logInfo("thing-matter",
                                            "NOCResponse: {\n          statusCode: " + statusCode + "\n}");
                                }
                            }, fabricIndex);
                        }
                    });
                } catch (Throwable e) {
                    L.w(LOG_TAG, "removeMatterFabric", e);
                }
            }
        });
    }
}
