// Stand-in for chip.devicecontroller.ChipDeviceController of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): the controller that pairs, commissions and talks to Matter devices. It has no
// native stack and no radio: it sends nothing, connects to no device and reports to each callback that no device
// answers (the error or failure step the callback has); what only the native stack computes it hands back empty. The
// callers read its private "deviceControllerPtr" by reflection: 0, no native controller.
package chip.devicecontroller;

import android.bluetooth.BluetoothGatt;

import chip.devicecontroller.model.AttributeWriteRequest;
import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.ChipEventPath;
import chip.devicecontroller.model.InvokeElement;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

public class ChipDeviceController {
    /** The stack's time-out error (CHIP_ERROR_TIMEOUT), reported where a device would have answered. */
    private static final int ERROR_NO_ANSWER = 0x32;

    private long deviceControllerPtr;
    private CompletionListener completionListener;

    public interface CompletionListener {
        void onConnectDeviceComplete();

        void onStatusUpdate(int status);

        void onPairingComplete(int errorCode);

        void onPairingDeleted(int errorCode);

        void onCommissioningComplete(long nodeId, int errorCode);

        void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId);

        void onCommissioningStatusUpdate(long nodeId, String stage, int errorCode);

        void onNotifyChipConnectionClosed();

        void onCloseBleComplete();

        void onError(Throwable error);

        void onOpCSRGenerationComplete(byte[] csr);

        void onICDRegistrationInfoRequired();

        void onICDRegistrationComplete(int errorCode, ICDDeviceInfo icdDeviceInfo);

        void onConnectNetworkResponse(long networkId, int errorCode, String debugText);
    }

    public interface NOCChainIssuer {
        void onNOCChainGenerationNeeded(CSRInfo csrInfo, AttestationInfo attestationInfo);
    }

    public ChipDeviceController(ControllerParams params) {
    }

    public void setCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    /** No device is commissioned, so no attestation completes and the delegate is never called. */
    public void setDeviceAttestationDelegate(int failSafeExpiryTimeoutSecs, DeviceAttestationDelegate delegate) {
    }

    private void pairingFails() {
        if (completionListener != null) {
            completionListener.onPairingComplete(ERROR_NO_ANSWER);
        }
    }

    private void commissioningFails(long nodeId) {
        if (completionListener != null) {
            completionListener.onCommissioningComplete(nodeId, ERROR_NO_ANSWER);
        }
    }

    private static Exception noAnswer(long id) {
        return new IllegalStateException("No device answers (" + id + ")");
    }

    public void pairDevice(BluetoothGatt bleServer, int connId, long deviceId, long setupPincode, byte[] csrNonce,
            NetworkCredentials networkCredentials, ICDRegistrationInfo icdRegistrationInfo) {
        pairingFails();
    }

    public void pairDeviceWithAddress(long deviceId, String address, int port, int discriminator, long setupPincode,
            byte[] csrNonce) {
        pairingFails();
    }

    public void establishPaseConnection(long deviceId, int connId, long setupPincode) {
        pairingFails();
    }

    public void establishPaseConnection(long deviceId, String address, int port, long setupPincode) {
        pairingFails();
    }

    public void commissionDevice(long deviceId, NetworkCredentials networkCredentials) {
        commissioningFails(deviceId);
    }

    public void commissionDevice(long deviceId, byte[] csrNonce, NetworkCredentials networkCredentials) {
        commissioningFails(deviceId);
    }

    public void continueCommissioning(long devicePtr, boolean ignoreAttestationFailure) {
        commissioningFails(devicePtr);
    }

    public void updateCommissioningNetworkCredentials(NetworkCredentials networkCredentials) {
    }

    public void updateAdminVendorID(int vendorId) {
    }

    /** No session waits for a NOC chain: the stack's time-out error. */
    public int onNOCChainGeneration(ControllerParams params) {
        return ERROR_NO_ANSWER;
    }

    public void unpairDevice(long deviceId) {
    }

    public void unpairDeviceCallback(long deviceId, UnpairDeviceCallback callback) {
    }

    public void discoverCommissionableNodes() {
    }

    public DiscoveredDevice getDiscoveredDevice(int idx) {
        return null;
    }

    /** No device is being commissioned. */
    public long getDeviceBeingCommissionedPointer(long nodeId) {
        throw new IllegalStateException("No device is being commissioned with node id " + nodeId);
    }

    public void getConnectedDevicePointer(long nodeId,
            GetConnectedDeviceCallbackJni.GetConnectedDeviceCallback callback) {
        callback.onConnectionFailure(nodeId, noAnswer(nodeId));
    }

    public void releaseConnectedDevicePointer(long devicePtr) {
    }

    public String getIpAddress(long deviceId) {
        return null;
    }

    public NetworkLocation getNetworkLocation(long deviceId) {
        return null;
    }

    public long getCompressedFabricId() {
        return 0;
    }

    public int getFabricIndex() {
        return 0;
    }

    public byte[] getAttestationChallenge(long devicePtr) {
        return null;
    }

    public long generateCompressedFabricId(byte[] rcac, byte[] noc) {
        return 0;
    }

    public byte[] convertX509CertToMatterCert(byte[] x509Der) {
        return null;
    }

    public PaseVerifierParams computePaseVerifier(long devicePtr, long setupPincode, long iterations, byte[] salt) {
        return null;
    }

    /** The subject key identifier of a DER certificate (its extension 2.5.29.14), or null when it has none. */
    public byte[] extractSkidFromPaaCert(byte[] paaCert) {
        try {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(paaCert));
            byte[] ext = cert.getExtensionValue("2.5.29.14");
            // an OCTET STRING holding the KeyIdentifier OCTET STRING (short lengths: 04 len 04 len id)
            return ext == null || ext.length < 4 ? null : Arrays.copyOfRange(ext, 4, ext.length);
        } catch (CertificateException e) {
            return null;
        }
    }

    public boolean openPairingWindow(long devicePtr, int duration) {
        return false;
    }

    public boolean openPairingWindowCallback(long devicePtr, int duration, OpenCommissioningCallback callback) {
        callback.onError(ERROR_NO_ANSWER, devicePtr);
        return false;
    }

    public boolean openPairingWindowWithPIN(long devicePtr, int duration, long iteration, int discriminator,
            Long setupPinCode) {
        return false;
    }

    public boolean openPairingWindowWithPINCallback(long devicePtr, int duration, long iteration, int discriminator,
            Long setupPinCode, OpenCommissioningCallback callback) {
        callback.onError(ERROR_NO_ANSWER, devicePtr);
        return false;
    }

    public void readAttributePath(ReportCallback callback, long devicePtr, List<ChipAttributePath> attributePaths,
            int imTimeoutMs) {
        callback.onError(null, null, noAnswer(devicePtr));
    }

    public void readEventPath(ReportCallback callback, long devicePtr, List<ChipEventPath> eventPaths,
            int imTimeoutMs) {
        callback.onError(null, null, noAnswer(devicePtr));
    }

    public void readEventPath(ReportCallback callback, long devicePtr, List<ChipEventPath> eventPaths, int imTimeoutMs,
            Long eventMin) {
        callback.onError(null, null, noAnswer(devicePtr));
    }

    public void readPath(ReportCallback callback, long devicePtr, List<ChipAttributePath> attributePaths,
            List<ChipEventPath> eventPaths, boolean isFabricFiltered, int imTimeoutMs) {
        callback.onError(null, null, noAnswer(devicePtr));
    }

    public void readPath(ReportCallback callback, long devicePtr, List<ChipAttributePath> attributePaths,
            List<ChipEventPath> eventPaths, boolean isFabricFiltered, int imTimeoutMs, Long eventMin) {
        callback.onError(null, null, noAnswer(devicePtr));
    }

    public void subscribeAll(SubscriptionEstablishedCallback subscriptionEstablishedCallback,
            ResubscriptionAttemptCallback resubscriptionAttemptCallback, ReportCallback reportCallback, long devicePtr,
            int minInterval, int maxInterval, boolean keepSubscriptions, boolean isFabricFiltered, int imTimeoutMs) {
        reportCallback.onError(null, null, noAnswer(devicePtr));
    }

    public void subscribeToAttributePath(SubscriptionEstablishedCallback subscriptionEstablishedCallback,
            ReportCallback reportCallback, long devicePtr, List<ChipAttributePath> attributePaths, int minInterval,
            int maxInterval, int imTimeoutMs) {
        reportCallback.onError(null, null, noAnswer(devicePtr));
    }

    public void subscribeToEventPath(SubscriptionEstablishedCallback subscriptionEstablishedCallback,
            ReportCallback reportCallback, long devicePtr, List<ChipEventPath> eventPaths, int minInterval,
            int maxInterval, int imTimeoutMs) {
        reportCallback.onError(null, null, noAnswer(devicePtr));
    }

    public void subscribeToEventPath(SubscriptionEstablishedCallback subscriptionEstablishedCallback,
            ReportCallback reportCallback, long devicePtr, List<ChipEventPath> eventPaths, int minInterval,
            int maxInterval, int imTimeoutMs, Long eventMin) {
        reportCallback.onError(null, null, noAnswer(devicePtr));
    }

    public void subscribeToPath(SubscriptionEstablishedCallback subscriptionEstablishedCallback,
            ResubscriptionAttemptCallback resubscriptionAttemptCallback, ReportCallback reportCallback, long devicePtr,
            List<ChipAttributePath> attributePaths, List<ChipEventPath> eventPaths, int minInterval, int maxInterval,
            boolean keepSubscriptions, boolean isFabricFiltered, int imTimeoutMs) {
        reportCallback.onError(null, null, noAnswer(devicePtr));
    }

    public void subscribeToPath(SubscriptionEstablishedCallback subscriptionEstablishedCallback,
            ResubscriptionAttemptCallback resubscriptionAttemptCallback, ReportCallback reportCallback, long devicePtr,
            List<ChipAttributePath> attributePaths, List<ChipEventPath> eventPaths, int minInterval, int maxInterval,
            boolean keepSubscriptions, boolean isFabricFiltered, int imTimeoutMs, Long eventMin) {
        reportCallback.onError(null, null, noAnswer(devicePtr));
    }

    public void write(WriteAttributesCallback callback, long devicePtr,
            List<AttributeWriteRequest> attributeWriteRequests, int timedRequestTimeoutMs, int imTimeoutMs) {
        callback.onError(null, noAnswer(devicePtr));
    }

    public void invoke(InvokeCallback callback, long devicePtr, InvokeElement invokeElement, int timedRequestTimeoutMs,
            int imTimeoutMs) {
        callback.onError(noAnswer(devicePtr));
    }

    public void shutdownSubscriptions() {
    }

    public void shutdownSubscriptions(int fabricIndex) {
    }

    public void shutdownSubscriptions(int fabricIndex, long peerNodeId) {
    }

    public void shutdownSubscriptions(int fabricIndex, long peerNodeId, long subscriptionId) {
    }

    public void shutdownCommissioning() {
    }

    public void cleanSession() {
    }

    public void close() {
    }
}
