/*
 * Drives Matter device commissioning through MatterService and turns the service's callbacks into
 * results for one ICompletionListener. A caller first calls setCompletionListener, which also
 * registers this singleton with the service, then starts a run with commissionWifi,
 * commissionWithThreadDataset or pairWithAttestation. The callbacks map raw stage and network
 * codes to string error codes. finishCommissioning and failCommissioning deliver a result once,
 * drop the listener and clear the service's listener, so each new run needs setCompletionListener
 * again. The callbacks share the listener, the continueCommissioning flag, the last parsed
 * IpAddressResponse and the node key.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ChipStructs;
import chip.devicecontroller.NetworkCredentials;

import com.alibaba.fastjson.JSON;
import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.matter.api.ICompletionListener;
import com.calverex.sdk.matter.presenter.ClusterManager.ClusterCallback;
import com.calverex.sdk.matter.presenter.ClusterManager;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matter.util.RecordPairLog;
import com.calverex.smart.android.common.utils.HexUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.android.network.ThingSmartNetWork;

import java.util.List;
import java.util.Optional;

public class MatterCommissionDevice implements DeviceCommissioningListener {
    public static final String LOG_TAG = "thing_matter CommissionDevice";
    public static final int sendNocErrorCode = 126;
    /**
     * Replaced only when parseIpAddresses finds at least one valid address; otherwise the value
     * from an earlier report stays.
     */
    public IpAddressResponse ipAddressResponse;
    public ICompletionListener completionListener;
    /**
     * Compressed fabric id and node id formatted by MatterCommonUtil.formatHexPair, recomputed on
     * every onConnectNetworkResponse whatever the network status.
     */
    public String nodeKey;
    public static MatterCommissionDevice getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder class only on first access to INSTANCE, so getInstance
     * builds the single object lazily and exactly once.
     */
    public static class InstanceHolder {
        public static final MatterCommissionDevice INSTANCE = new MatterCommissionDevice();
    }

    /**
     * Registering with MatterService here is what routes the callbacks below to this object;
     * finishCommissioning and failCommissioning drop both listeners again, so call this before
     * each commissioning run.
     */
    public void setCompletionListener(ICompletionListener completionListener) {
        MatterService.getInstance().setCommissioningListener(this);
        this.completionListener = completionListener;
    }

    /**
     * Network status codes checked in onConnectNetworkResponse: 5 maps to error "3001", 7 and 9 to
     * "3002", 11 to "3003"; any other non-zero status produces no error.
     */
    public final int stateFive = 5;
    public final int stateSeven = 7;
    public final int stateNine = 9;
    public final int stateEleven = 11;

    /**
     * A null or empty SSID fails with "3013" before the activator state is touched; the password
     * is passed to the credentials without any check.
     */
    public void commissionWifi(String ssid, String password, long nodeId) {
        if (TextUtils.isEmpty(ssid)) {
            failCommissioning("3013", "ssid cannot be empty");
            return;
        }
        ActivatorState.currentStatus = ActivatorState.pairingState;
        L.i(LOG_TAG, "[PAIR_MATTER_ ] current activator status is: " + ActivatorState.currentStatus);
        // The ssid and password are passed into the Wi-Fi credentials.
        commissionDevice(NetworkCredentials.forWiFi(new NetworkCredentials.WiFiCredentials(ssid, password)), nodeId);
    }

    /**
     * Any Throwable from the service, errors included, is caught and reported as "3005" with the
     * throwable's text; the activator state has already been set to pairing by then.
     */
    public void pairWithAttestation(Long nodeId, String address, int i, int pinCode, long timeout) {
        try {
            ActivatorState.currentStatus = ActivatorState.pairingState;
            L.i(LOG_TAG, "[PAIR_MATTER_ ] current activator status is: " + ActivatorState.currentStatus);
            MatterService.getInstance().pairWithAddress(nodeId, address, i, pinCode, timeout);
        } catch (Throwable th) {
            L.w(LOG_TAG, "pair device address with device attestation exception: ", th);
            failCommissioning("3005", th.toString());
        }
    }

    /**
     * A null or empty dataset returns at once without calling the listener, so the caller gets no
     * result for that attempt.
     */
    public void commissionWithThreadDataset(String dataset, long nodeId) {
        if (TextUtils.isEmpty(dataset)) {
            return;
        }
        // The converted bytes are used as the Thread operational dataset.
        byte[] operationalDataset = HexUtil.hexStringToBytes(dataset);
        commissionDevice(NetworkCredentials.forThread(new NetworkCredentials.ThreadCredentials(operationalDataset)), nodeId);
    }

    /**
     * Set by continueCommissioningWith to the opposite of its status argument; when true, code 172
     * in onCommissioningComplete or onCommissioningStatusUpdate is reported as "3055" instead of
     * "3005".
     */
    public boolean continueCommissioning = false;

    /**
     * Only exceptions thrown synchronously by MatterService land here and become "3005"; later
     * outcomes arrive through the callbacks below.
     */
    public void commissionDevice(NetworkCredentials networkCredentials, long nodeId) {
        try {
            MatterService.getInstance().commissionDevice(networkCredentials,  nodeId);
        } catch (Exception e) {
            L.w(LOG_TAG, "commission fail: ", e);
            // A message containing 0x00000003 is only logged as a duplicate call; the reported
            // code is still "3005".
            if (e.toString().contains("0x00000003")) {
                L.w(LOG_TAG, "commissionDevice duplicate invoke");
            }
            failCommissioning("3005", "Device commission failed");
        }
    }

    /**
     * Delivers the success result once; nulling the listener afterward means later callbacks of
     * the same run no longer reach the caller.
     */
    public final void finishCommissioning(long nodeId, int code) {
        if (completionListener != null) {
            completionListener.onCommissioningComplete(nodeId, code);
            completionListener = null;
        }
        MatterService.getInstance().clearListener();
    }

    /**
     * Logs first so the error is recorded even when no listener is set; a present listener is
     * called once and then dropped, as in finishCommissioning.
     */
    public final void failCommissioning(String errorCode, String errorMsg) {
        AiStreamLogger.logConcatParts("activeError errorCode: ", errorCode, " errorMsg", errorMsg, LOG_TAG);
        if (completionListener != null) {
            completionListener.onError(errorCode, errorMsg);
            completionListener = null;
        }
        MatterService.getInstance().clearListener();
    }

    @Override
    public void onCommissioningComplete(final long nodeId, final int code) {
        // The commissioning pointer is reset before any branch, so it is cleared on both success
        // and failure.
        ChipControllerManager.getInstance().setCommissioningPointer(0L);
        L.i(LOG_TAG, "onCommissioningComplete code\uff1a" + code +" ,nodeId is: " + nodeId);
        if (code == 0) {
            // The result is delivered before the controller is closed, so the caller sees success
            // even if closing throws.
            finishCommissioning(nodeId, code);
            try {
                // Commissioning succeeded, release the controller
                ChipDeviceController controller = ChipControllerManager.getInstance().getController();
                if (controller == null) {
                    // finishCommissioning has already dropped the listener, so this call only logs
                    // and clears the service listener.
                    failCommissioning("3005", "DeviceController is illegal");
                    return;
                } else {
                    controller.close();
                }
            } catch (Throwable throwable) {
                L.w(LOG_TAG, "Commissioning complete close exception " + throwable);
            }
            return;
        }
        // Example: after continueCommissioningWith(nodeId, false), code 172 gives "3055"; code 172
        // without that call, or any other non-zero code, gives "3005".
        if (continueCommissioning && code == 172) {
            failCommissioning("3055", " continue commissioning cancel");
            return;
        }
        L.e(LOG_TAG, "matter device commissioning failed.");
        failCommissioning("3005", " Device commission failed ");
    }

    /**
     * Non-zero codes are stored in RecordPairLog and forwarded, but unlike failCommissioning the
     * listener is kept, so one run may report more than one error.
     */
    @Override
    public void onCommissioningStatusUpdate(long nodeId, String stage, int code) {
        CertifiedUtil.logDebug(LOG_TAG, "stage: " + stage + " errorCode=" + code);
        L.i(LOG_TAG, "onCommissioningStatusUpdate nodeId\uff1a" + nodeId + ", stage is: " + stage +" errorCode=" + code);
        if (code != 0) {
            RecordPairLog log = RecordPairLog.INSTANCE;
            log.underErrorCode = Integer.toString(code);
            log.underErrorMsg = stage;
            if (completionListener != null) {
                // Example: stage "SendNOC" with code 126 gives onError("3061", "SendNOC
                // errorCode=126"); stage "SendNOC" with code 5 gives "3005".
                if (TextUtils.equals(stage, "SendNOC") && code == 126) {
                    completionListener.onError("3061", stage + " errorCode=" + code);
                } else if (continueCommissioning && code == 172) {
                    completionListener.onError("3055", " continue commissioning cancel");
                }else {
                    completionListener.onError("3005", stage + " errorCode=" + code);
                }
            }
        }
        // A successful SendNOC is the only stage reported to the listener on success, through
        // onSendNOC.
        if (code == 0 && TextUtils.equals(stage, "SendNOC") && completionListener != null) {
            completionListener.onSendNOC(nodeId);
        }
    }

    @Override
    public void onConnectNetworkResponse(final long nodeId, int networkStatus, final String debugText) {
        if (networkStatus != 0) {
            L.w(LOG_TAG, String.format("onConnectNetworkResponse networkStatus is:%d , debugText is: %s", Integer.valueOf(networkStatus), debugText));
            if (completionListener != null) {
                // The checks are separate ifs, but the values differ, so at most one error is sent
                // per call.
                if (networkStatus == stateFive) {
                    L.w(LOG_TAG, "5GHz WiFi devices cannot be scanned / App is configured with a non-existent SSID.");
                    completionListener.onError("3001", debugText + " errorCode=" + networkStatus);
                }
                if (networkStatus == stateSeven || networkStatus == stateNine) {
                    L.w(LOG_TAG, " Wrong Wi-Fi password. ");
                    completionListener.onError("3002", debugText + " errorCode=" + networkStatus);
                }
                if (networkStatus == stateEleven) {
                    L.w(LOG_TAG, " The device failed to obtain ip. ");
                    completionListener.onError("3003", debugText + " errorCode=" + networkStatus);
                }
            }
        }
        if (networkStatus == 0 && !TextUtils.isEmpty(debugText)) {
            parseIpAddresses(nodeId, debugText);
        }
        ConnectedNodeManager.getInstance().refresh();
        // Uses the controller's compressed fabric id, whereas parseIpAddresses derives it from the
        // fabric info's fabricId; both are formatted with nodeId.
        nodeKey = MatterCommonUtil.formatHexPair(ChipControllerManager.getInstance().getController().getCompressedFabricId(), nodeId);
    }

    public final void parseIpAddresses(final long nodeId, final String debugText) {
        try {
            List<String> list = JSON.parseArray(debugText, String.class);
            if (list == null || list.isEmpty()) {
                return;
            }
            String ipv4 = null;
            String strIpv6 = null;
            int port = 0;
            for (String address : list) {
                String strTrim = address.trim();
                // 58 is the char ':'; taking the last one keeps IPv6 colons in the host part.
                int iLastIndexOf = strTrim.lastIndexOf(58);
                int length = strTrim.length();
                // One malformed entry ends the whole parse, discarding addresses already read from
                // earlier entries.
                if (iLastIndexOf < 0 || iLastIndexOf == length - 1) {
                    L.w(LOG_TAG, "onConnectNetworkResponse: illegal ip format.");
                    return;
                }
                try {
                    // The port is overwritten by each entry, so the stored port is that of the
                    // last entry in the list.
                    port = Integer.parseInt(strTrim.substring(iLastIndexOf + 1, length));
                } catch (Throwable e) {
                    L.w(LOG_TAG, "onConnectNetworkResponse: illegal port format.");
                    return;
                }
                String strSubstring = strTrim.substring(0, iLastIndexOf);
                if (IpAddressUtil.isIpv4Address(strSubstring)) {
                    // A later entry of the same family replaces an earlier one.
                    ipv4 = strSubstring;
                } else {
                    // Brackets are stripped only when both are present, so "[fe80::1" is tested as
                    // it stands.
                    if (strSubstring.charAt(0) == '[' && strSubstring.endsWith("]")) {
                        strSubstring = strSubstring.substring(1, strSubstring.length() - 1);
                    }
                    if (IpAddressUtil.isIpv6Address(strSubstring)) {
                        strIpv6 = strSubstring;
                    }
                }
            }
            // With neither address found, nothing is stored and the previous response stays.
            if (TextUtils.isEmpty(ipv4) && TextUtils.isEmpty(strIpv6)) {
                return;
            }
            long fabricId = ChipControllerManager.getInstance().getFabricInfo().fabricId;
            String hexPair = MatterCommonUtil.formatHexPair(ChipControllerManager.getInstance().getCompressedFabricId(fabricId), nodeId);
            IpAddressResponse ipAddressResponse = new IpAddressResponse(hexPair, ipv4, strIpv6, port);
            this.ipAddressResponse = ipAddressResponse;
            L.i(LOG_TAG, "onConnectNetworkResponse: " + ipAddressResponse);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onDeviceAttestationFailed(final long nodeId, final long devicePtr, int errorCode) {
        // Forwarded without dropping the listener, so results of the run after
        // continueCommissioningWith still reach it.
        if (completionListener != null) {
            completionListener.onDeviceAttestationFailed(nodeId, devicePtr, errorCode);
        }
    }

    /**
     * Errors and pairing completion from the service are ignored here; results come through the
     * other callbacks.
     */
    @Override
    public void onError(String errorCode, String errorMsg) {
    }

    @Override
    public void onPairingComplete(int code) {
    }

    @Override
    public void onReadCommissioningInfo(int vendorId, int product, int wifiEndPointId, int threadEndPointId) {
        if (completionListener != null) {
            completionListener.onReadCommissioningInfo(vendorId, product, wifiEndPointId, threadEndPointId);
        }
    }

    /**
     * Example: status false sets continueCommissioning to true, so a later code 172 becomes
     * "3055"; status true clears it. A synchronous exception is reported as "3053".
     */
    public void continueCommissioningWith(final long nodeId, boolean status) {
        continueCommissioning = !status;
        try {
            L.i(LOG_TAG, "continue commissioning " + status);
            MatterService.getInstance().continueCommissioning(nodeId, status);
        } catch (Exception e) {
            L.w(LOG_TAG, "continue commissioning after attestation failure exception: ", e);
            failCommissioning("3053", e.toString());
        }
    }

    /**
     * Labels the device's fabric with the application name and does nothing if that name is empty.
     * When updateFabricLabel answers status 10, it reads the current fabric index and retries with
     * the name plus that index, so "Home" with index 3 gives "Home-(3)"; index 0 skips the retry.
     * Errors are logged or ignored, and none reach the completion listener.
     */
    public void setFabricName(final long nodeId) {
        final String applicationName = ThingUtil.getApplicationName(ThingSmartNetWork.getAppContext());
        if (!TextUtils.isEmpty(applicationName)) {
            L.i(LOG_TAG, "start set fabric name: " + applicationName);
            long fabricId = ChipControllerManager.getInstance().getFabricInfo().fabricId;
            ClusterManager.INSTANCE.getOperationalCredentialsCluster(fabricId, nodeId, new ClusterCallback<ChipClusters.OperationalCredentialsCluster>() {
                @Override
                public void onResult(long nodeId, @Nullable final ChipClusters.OperationalCredentialsCluster operationalCredentialsCluster) {
                    if (operationalCredentialsCluster != null) {
                        operationalCredentialsCluster.updateFabricLabel(new ChipClusters.OperationalCredentialsCluster.NOCResponseCallback() {
                            @Override
                            public void onError(Exception e) {
                                L.w(MatterCommissionDevice.LOG_TAG, "set fabric name onError: " , e);
                            }

                            public void onSuccess(Integer statusCode, Optional<Integer> fabricIndex, Optional<String> debugText) {
                                L.i(MatterCommissionDevice.LOG_TAG, "set fabric name onSuccess: " + applicationName + " fabricIndex=" + fabricIndex + " statusCode=" + statusCode + " debugText=" + debugText);
                                if (statusCode == 10) {
                                    operationalCredentialsCluster.readCurrentFabricIndexAttribute(new ChipClusters.IntegerAttributeCallback() {
                                        public void onSuccess(int value) {
                                            if (value != 0) {
                                                final String fabricLabel = applicationName + "-(" + value + ")";
                                                LogMessages.warnJoined("fabric name is: ", fabricLabel, MatterCommissionDevice.LOG_TAG);
                                                operationalCredentialsCluster.updateFabricLabel(new ChipClusters.OperationalCredentialsCluster.NOCResponseCallback() {
                                                    @Override
                                                    public void onError(Exception e) {
                                                        L.w(MatterCommissionDevice.LOG_TAG, "set fabric name onError: " , e);
                                                    }

                                                    public void onSuccess(Integer statusCode, Optional<Integer> fabricIndex, Optional<String> debugText) {
                                                        L.i(MatterCommissionDevice.LOG_TAG, "set fabric name onSuccess: " + " fabricIndex=" + fabricIndex + " statusCode=" + statusCode + " debugText=" + debugText);
                                                    }
                                                }, fabricLabel);
                                            }
                                        }

                                        public void onError(Exception e) {
                                        }

                                        public void onSubscriptionEstablished(long subscriptionId) {
                                        }
                                    });
                                }
                            }
                        }, applicationName);
                        // Issued right after updateFabricLabel without waiting for its callback;
                        // the fabric list is only logged.
                        operationalCredentialsCluster.readFabricsAttribute(new ChipClusters.OperationalCredentialsCluster.FabricsAttributeCallback() {
                            public void onError(Exception e) {
                                L.w(MatterCommissionDevice.LOG_TAG, "readFabricsAttribute onError: " + e);
                            }

                            public void onSubscriptionEstablished(long subscriptionId) {
                            }

                            public void onSuccess(List<ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct> response) {
                                L.i(MatterCommissionDevice.LOG_TAG, "readFabricsAttribute onSuccess: " + response);
                            }
                        });
                    }
                }
            });
        }
    }
}
