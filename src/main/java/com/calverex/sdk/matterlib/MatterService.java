/*
 * Singleton bridge between the Matter commissioning flow and a ChipDeviceController. It forwards
 * PASE setup, address pairing and commissioning calls to the controller, and passes the
 * controller's callbacks on to a single DeviceCommissioningListener. getMainDeviceController has
 * to run first: it fetches the controller and registers this object as the controller's completion
 * listener. setCommissioningListener then attaches the attestation delegate, whose result decides
 * how commissioning continues. Most failures go out as string codes through notifyError ("3028"
 * when there is no controller, "3011" for PASE, "3013" for pairing and controller errors, "3005"
 * for commissioning). After clearListener, these become no-ops.
 */
package com.calverex.sdk.matterlib;

import chip.devicecontroller.AttestationInfo;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.DeviceAttestationDelegate;
import chip.devicecontroller.ICDDeviceInfo;
import chip.devicecontroller.NetworkCredentials;

import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;

/**
 * The completion-listener callbacks below only log or forward to the current listener; they keep
 * no state of their own.
 */
public class MatterService implements ChipDeviceController.CompletionListener {

    public static final String TAG = "thing_matter MatterService";

    /**
     * Receives every forwarded callback and error code; null after clearListener, and then
     * notifyError and the relays do nothing.
     */
    public DeviceCommissioningListener listener;
    /**
     * Assigned only by getMainDeviceController; while it is null, each controller-backed call
     * reports "3028" instead.
     */
    public ChipDeviceController controller;

    public DeviceAttestationDelegate attestationDelegate = new DeviceAttestationDelegate() {
        @Override
        public void onDeviceAttestationCompleted(long l, AttestationInfo attestationInfo, int i) {
            // Without a listener the attestation result is dropped and continueCommissioning is
            // never called, so commissioning stays paused.
            if (listener == null) {
                return;
            }

            // A non-zero code means attestation failed; zero goes to the success branch below.
            if (i != 0) {
                L.w(TAG, "device attestation failed: errorCode=" + i);
                // The listener is captured now, so the background task still reports to it even if
                // the field is cleared or replaced before the task runs.
                final DeviceCommissioningListener currentListener = listener;
                ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                    @Override
                    public void run() {
                        // When the certification plugin is present and the scan was cancelled,
                        // commissioning continues with the failure not ignored; otherwise the
                        // listener decides through onDeviceAttestationFailed.
                        if (CertifiedUtil.isCertifyPluginPresent() && CertifiedUtil.isScanCancelled()) {
                            controller.continueCommissioning(l, false);
                        } else {
                            currentListener.onDeviceAttestationFailed(0L, l, i);
                        }
                    }
                });

            } else {
                L.i(TAG, "device attestation success");
                // On success, commissioning is resumed on the main thread through the cached
                // controller field.
                MainThreadPoster.INSTANCE.post(new Runnable() {
                    @Override
                    public void run() {
                        controller.continueCommissioning(l, true);
                    }
                });
            }
        }
    };

    public static MatterService getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The listener is stored before the delegate is attached, so an uninitialized controller
     * reports "3028" to the new listener.
     */
    public void setCommissioningListener(DeviceCommissioningListener deviceCommissioningListener) {
        this.listener = deviceCommissioningListener;
        if (controller != null) {
            controller.setDeviceAttestationDelegate(600, attestationDelegate);
        } else {
            notifyError("3028", "Device controller uninitialized.");
        }
    }

    public void startBlePaseConnection(int vendorId, int pinCode, long deviceId, long timeoutMs) {
        try {
            L.i(TAG, "[BLE]start establish PASE connection device id is: " + deviceId + ",vendorId " + vendorId);
            // The shared activator state changes to connecting before the controller check, so it
            // changes even when "3028" is reported.
            ActivatorState.currentStatus = ActivatorState.connectingStatus;
            L.i(TAG, "[PAIR_MATTER_ ] current status is: " + ActivatorState.connectingStatus);
            CertifiedUtil.logDebug(TAG, "PASE start");
            if (controller != null) {
                // The admin vendor id is updated before the PASE session, so the session uses the
                // vendor id passed in here.
                controller.updateAdminVendorID(vendorId);
                controller.establishPaseConnection(deviceId, pinCode, timeoutMs);
            } else {
                notifyError("3028", "Device controller uninitialized.");
            }
        } catch (Exception e) {
            L.w(TAG, "establishPaseConnection exception" + e.getMessage());
            notifyError("3011", e.getMessage());
        }
    }

    public void startMdnsPaseConnection(int vendorId, long deviceId, String address, int port, long timeout) {
        try {
            L.i(TAG, "[MDNS]start establish PASE connection device id is: " + deviceId + ",vendorId " + vendorId);
            ActivatorState.currentStatus = ActivatorState.connectingStatus;
            L.i(TAG, "[PAIR_MATTER_ ] current status is: " + ActivatorState.connectingStatus);
            if (controller != null) {
                controller.updateAdminVendorID(vendorId);
                controller.establishPaseConnection(deviceId, address, port, timeout);
            } else {
                notifyError("3028", "Device controller uninitialized.");
            }
        } catch (Throwable t) {
            L.w(TAG, "establishPASEConnection: ", t);
            String msg = t.getMessage();
            notifyError("3011", msg);
            // Only for an unreachable IPv6 address does this ping it and log the result; the error
            // has already been reported above.
            if (msg != null && msg.contains("Network is unreachable")) {
                if (IpAddressUtil.isIpv6Address(address)) {
                    L.i(TAG, "establishPASEConnection ipv6 address is unreachable, try ping this ip: " + address);
                    AiStreamLogger.logConcat("establishPASEConnection ping result : ", IpAddressUtil.pingAddress(address), TAG);
                }
            }
        }
    }

    public void pairWithAddress(Long deviceId, String address, int port, int discriminator, long timeoutMs) {
        try {
            // The state is set to pairing before the controller check, as in the PASE methods.
            ActivatorState.currentStatus = ActivatorState.pairingStatus;
            L.i(TAG, "[PAIR_MATTER_ ] current activator status is: " + ActivatorState.currentStatus);
            if (controller != null) {
                controller.pairDeviceWithAddress(deviceId, address, port, discriminator, timeoutMs, null);
            } else {
                notifyError("3028", "Device controller uninitialized.");
            }
        } catch (Throwable t) {
            L.w(TAG, "pair device address with device attestation exception: ", t);
            notifyError("3013", t.toString());
        }
    }

    public void commissionDevice(NetworkCredentials networkCredentials, long l) {
        try {
            CertifiedUtil.logDebug(TAG, "commissionDevice start");
            L.i(TAG, " start connecting device ... nodeId: " + l);
            if (controller != null) {
                controller.commissionDevice(l, null, networkCredentials);
            } else {
                notifyError("3028", "Device controller uninitialized.");
            }
        } catch (Exception e) {
            L.w(TAG, "commission fail: ", e);
            // A message containing this code is only logged as a duplicate call; "3005" is still
            // reported.
            if (e.toString().contains("0x00000003")) {
                L.w(TAG, "commissionDevice duplicate invoke");
            }
            notifyError("3005", "Device commission failed");
        }
    }

    public void continueCommissioning(long deviceId, boolean ignoreAttestationFailure) {
        try {
            L.i(TAG, "continue commissioning " + ignoreAttestationFailure);
            // Reads the controller from ChipControllerManager on each call rather than using the
            // cached controller field.
            ChipDeviceController attestationController = ChipControllerManager.getInstance().getController();
            if (attestationController != null) {
                attestationController.continueCommissioning(deviceId, ignoreAttestationFailure);
            } else {
                L.w(TAG, "ChipDeviceController is empty , continue commissioning after attestation failure exception");
                notifyError("3028", "ChipDeviceController is empty!");
            }
        } catch (Exception e) {
            L.w(TAG, "continue commissioning after attestation failure exception: ", e);
            notifyError("3005", "Device commission failed");
        }
    }

    /**
     * The single exit for error codes; with no listener, errors are dropped silently.
     */
    public final void notifyError(String str, String str2) {
        if (listener != null) {
            listener.onError(str, str2);
        }
    }

    public void clearListener() {
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onCloseBleComplete() {
        L.d(TAG, "onCloseBleComplete");
    }

    @Override
    public void onCommissioningComplete(long nodeId, int errorCode) {
        L.i(TAG, "onCommissioningComplete nodeId: " + nodeId + " errorCode: " + errorCode);
        if (listener != null) {
            listener.onCommissioningComplete(nodeId, errorCode);
        }
    }

    @Override
    public void onCommissioningStatusUpdate(long nodeId, String stage, int errorCode) {
        L.i(TAG, "onCommissioningStatusUpdate nodeId: " + nodeId + " stage: " + stage + " errorCode: " + errorCode);
        if (listener != null) {
            listener.onCommissioningStatusUpdate(nodeId, stage, errorCode);
        }
    }

    @Override
    public void onConnectDeviceComplete() {
        L.d(TAG, "onConnectDeviceComplete");
    }

    @Override
    public void onConnectNetworkResponse(long networkId, int errorCode, String debugText) {
        LogMessages.appendPairAndLog(new StringBuilder("onConnectNetworkResponse nodeId: ").append(networkId)
                .append(" networkStatus: ").append(errorCode), " debugText: ", debugText, TAG);
        if (listener != null) {
            listener.onConnectNetworkResponse(networkId, errorCode, debugText);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        L.i(TAG, "onError " + throwable);
        notifyError("3013", throwable.toString());
    }

    @Override
    public void onICDRegistrationComplete(int i, ICDDeviceInfo icdDeviceInfo) {
        L.d(TAG, "onICDRegistrationComplete");
    }

    @Override
    public void onICDRegistrationInfoRequired() {
        L.d(TAG, "onICDRegistrationInfoRequired");
    }

    @Override
    public void onNotifyChipConnectionClosed() {
        L.d(TAG, "onNotifyChipConnectionClosed");
    }

    @Override
    public void onOpCSRGenerationComplete(byte[] bArr) {
        L.d(TAG, "onOpCSRGenerationComplete");
    }

    @Override
    public void onPairingComplete(int errorCode) {
        LogMessages.logWithNumber(errorCode, "onPairingComplete ", TAG);
        if (listener != null) {
            listener.onPairingComplete(errorCode);
        }
    }

    @Override
    public void onPairingDeleted(int i) {
        LogMessages.logWithNumber(i, "onPairingDeleted ", TAG);
    }

    @Override
    public void onReadCommissioningInfo(int vendorId, int productId, int wifiEndPointId, int threadEndpointId) {
        L.i(TAG, "onReadCommissioningInfo vendorId: " + vendorId + " productId: " + productId
                + " wifiEndpointId: " + wifiEndPointId + " threadEndpointId: " + threadEndpointId);
        if (listener != null) {
            listener.onReadCommissioningInfo(vendorId, productId, wifiEndPointId, threadEndpointId);
        }
    }

    @Override
    public void onStatusUpdate(int errorCode) {
        AiStreamLogger.i(errorCode, "onStatusUpdate ", TAG);
    }

    /**
     * Shared between recursive calls; reset to 0 on success or when the limit is reached, so a
     * later call starts over.
     */
    public volatile int retryCount = 0;
    public volatile int maxRetryCount = 3;

    // Retries immediately until a controller is available or the retry limit is exceeded.
    public void getMainDeviceController() {
        // The test is strictly greater, so attempts run with retryCount 0, 1, 2 and 3: four
        // attempts in all before the fifth call resets and returns with controller still null.
        if (retryCount > maxRetryCount) {
            L.w(TAG, "The execute getMainDeviceController three times");
            retryCount = 0;
            return;
        }
        L.w(TAG, "getMainDeviceController");
        controller = ChipControllerManager.getInstance().getController();
        if (controller != null) {
            retryCount = 0;
            // Registering here is what routes the controller's completion callbacks into the
            // relays above.
            controller.setCompletionListener(MatterService.this);
        } else {
            retryCount++;
            // The retry is an immediate recursive call with no delay.
            getMainDeviceController();
        }
    }

    /**
     * Holder idiom that supplies the lazy singleton returned by getInstance.
     */
    public static class InstanceHolder {
        public static final MatterService instance = new MatterService();
    }
}
