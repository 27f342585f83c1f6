/*
 * Subclasses the CHIP ChipDeviceController so that each overridden call writes a log line and then
 * forwards the same arguments to the base implementation, returning its result unchanged. Most
 * calls log through L.d under LOG_TAG. A handful of commissioning, pairing-window, device-pointer,
 * unpair and per-peer shutdown calls go through AiStreamLogger.appendAndLog instead. Setup PIN
 * codes are always written as *** so their values never reach the log text. The two pairDevice
 * overloads are added rather than overridden, and both route to the base seven-argument
 * pairDevice.
 */
package com.calverex.sdk.matterlib;

import android.bluetooth.BluetoothGatt;

import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ControllerParams;
import chip.devicecontroller.DiscoveredDevice;
import chip.devicecontroller.GetConnectedDeviceCallbackJni;
import chip.devicecontroller.InvokeCallback;
import chip.devicecontroller.NetworkCredentials;
import chip.devicecontroller.NetworkLocation;
import chip.devicecontroller.OpenCommissioningCallback;
import chip.devicecontroller.PaseVerifierParams;
import chip.devicecontroller.ReportCallback;
import chip.devicecontroller.ResubscriptionAttemptCallback;
import chip.devicecontroller.SubscriptionEstablishedCallback;
import chip.devicecontroller.UnpairDeviceCallback;
import chip.devicecontroller.WriteAttributesCallback;
import chip.devicecontroller.model.AttributeWriteRequest;
import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.ChipEventPath;
import chip.devicecontroller.model.InvokeElement;

import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.smart.android.common.utils.L;

import java.util.List;

/**
 * ChipDeviceController that logs each call before delegating to the base implementation.
 */
public class LoggingChipDeviceController extends ChipDeviceController {


    /**
     * Tag shared by both logging paths in this class, so every line from this controller can be
     * filtered by one value.
     */
    public static final String LOG_TAG = "matter-ChipDelegateController";

    /**
     * The message is built in a StringBuilder up to the last value, and the closing bracket is
     * passed separately to appendAndLog with the tag. networkCredentials is appended through
     * StringBuilder.append(Object), so its toString is used and a null shows as "null".
     */
    @Override
    public void commissionDevice(long deviceId, NetworkCredentials networkCredentials) {
        AiStreamLogger.appendAndLog(new StringBuilder("commissionDevice() called with: deviceId = [").append(deviceId)
                .append("], networkCredentials = [").append(networkCredentials), "]", LOG_TAG);

        super.commissionDevice(deviceId, networkCredentials);
    }

    @Override
    public void establishPaseConnection(long deviceId, int connId, long setupPinCode) {
        // Only the PIN is masked; deviceId and connId are logged as plain numbers.
        L.d(LOG_TAG, "establishPaseConnection() called with: deviceId = [" + deviceId + "], connId = [" + connId + "], setupPincode = [***]");
        super.establishPaseConnection(deviceId, connId, setupPinCode);
    }

    /**
     * Not an override: it fills in null for both the csrNonce and the final argument and calls the
     * seven-argument pairDevice through normal dispatch, so a subclass overriding that form would
     * also receive these calls. bleServer is deliberately shown as empty brackets in this log
     * line.
     */
    public void pairDevice(BluetoothGatt bleServer, int connId, long deviceId, long setupPinCode, NetworkCredentials networkCredentials) {
        L.d(LOG_TAG, "pairDevice() called with: bleServer = [], connId = [" + connId + "], deviceId = [" + deviceId + "], setupPincode = [***], networkCredentials = [" + networkCredentials + "]");
        pairDevice(bleServer, connId, deviceId, setupPinCode, null, networkCredentials, null);
    }

    @Override
    public void readEventPath(ReportCallback callback, long devicePtr, List<ChipEventPath> eventPaths, int imTimeoutMs) {
        // Logs only the method name; the event paths and timeout are not written.
        L.d(LOG_TAG, "readEventPath: ");
        super.readEventPath(callback, devicePtr, eventPaths, imTimeoutMs);
    }

    @Override
    public void readPath(ReportCallback callback, long devicePtr, List<ChipAttributePath> attributePaths, List<ChipEventPath> eventPaths, boolean isFabricFiltered, int imTimeoutMs) {
        L.d(LOG_TAG, "readPath: ");
        super.readPath(callback, devicePtr, attributePaths, eventPaths, isFabricFiltered, imTimeoutMs);
    }

    @Override
    public void shutdownSubscriptions() {
        L.d(LOG_TAG, "shutdownSubscriptions() called");
        super.shutdownSubscriptions();
    }

    @Override
    public void subscribeToEventPath(SubscriptionEstablishedCallback subscriptionEstablishedCallback, ReportCallback reportCallback, long devicePtr, List<ChipEventPath> eventPaths, int minInterval, int maxInterval, int imTimeoutMs) {
        L.d(LOG_TAG, "subscribeToEventPath() called with: subscriptionEstablishedCallback = [" + subscriptionEstablishedCallback + "], reportCallback = [" + reportCallback + "], devicePtr = [" + devicePtr + "], eventPaths = [" + eventPaths + "], minInterval = [" + minInterval + "], maxInterval = [" + maxInterval + "], imTimeoutMs = [" + imTimeoutMs + "]");
        super.subscribeToEventPath(subscriptionEstablishedCallback, reportCallback, devicePtr, eventPaths, minInterval, maxInterval, imTimeoutMs);
    }

    @Override
    public void subscribeToPath(SubscriptionEstablishedCallback subscriptionEstablishedCallback, ResubscriptionAttemptCallback resubscriptionAttemptCallback, ReportCallback reportCallback, long devicePtr, List<ChipAttributePath> attributePaths, List<ChipEventPath> eventPaths, int minInterval, int maxInterval, boolean keepSubscriptions, boolean isFabricFiltered, int imTimeoutMs) {
        L.d(LOG_TAG, "subscribeToPath: ");
        super.subscribeToPath(subscriptionEstablishedCallback, resubscriptionAttemptCallback, reportCallback, devicePtr, attributePaths, eventPaths, minInterval, maxInterval, keepSubscriptions, isFabricFiltered, imTimeoutMs);
    }

    /**
     * IP-based PASE variant of the connId overload above, with the same PIN masking; address and
     * port are logged as given.
     */
    @Override
    public void establishPaseConnection(long deviceId, String address, int port, long setupPinCode) {
        L.d(LOG_TAG, "establishPaseConnection() called with: deviceId = [" + deviceId + "], address = [" + address + "], port = [" + port + "], setupPincode = [***]");
        super.establishPaseConnection(deviceId, address, port, setupPinCode);
    }

    /**
     * Unlike the shorter overload, this one logs bleServer via its toString. csrNonce is
     * concatenated as a byte[], so Java prints the array type and identity hash, not its bytes.
     */
    public void pairDevice(BluetoothGatt bleServer, int connId, long deviceId, long setupPinCode, byte[] csrNonce, NetworkCredentials networkCredentials) {
        L.d(LOG_TAG, "pairDevice() called with: bleServer = [" + bleServer + "], connId = [" + connId + "], deviceId = [" + deviceId + "], setupPincode = [***], csrNonce = [" + csrNonce + "], networkCredentials = [" + networkCredentials + "]");
        pairDevice(bleServer, connId, deviceId, setupPinCode, csrNonce, networkCredentials, null);
    }

    /**
     * eventMin is a boxed Long and is handed to the base call as is, including when it is null.
     */
    @Override
    public void readEventPath(ReportCallback callback, long devicePtr, List<ChipEventPath> eventPaths, int imTimeoutMs, Long eventMin) {
        L.d(LOG_TAG, "readEventPath: ");
        super.readEventPath(callback, devicePtr, eventPaths, imTimeoutMs, eventMin);
    }

    /**
     * Same as the shorter readPath, with the boxed eventMin forwarded untouched.
     */
    @Override
    public void readPath(ReportCallback callback, long devicePtr, List<ChipAttributePath> attributePaths, List<ChipEventPath> eventPaths, boolean isFabricFiltered, int imTimeoutMs, Long eventMin) {
        L.d(LOG_TAG, "readPath: ");
        super.readPath(callback, devicePtr, attributePaths, eventPaths, isFabricFiltered, imTimeoutMs, eventMin);
    }

    /**
     * Shutdown overloads narrow by arguments: this one takes a fabricIndex, the next adds
     * peerNodeId, and the last adds subscriptionId.
     */
    @Override
    public void shutdownSubscriptions(int fabricIndex) {
        L.d(LOG_TAG, "shutdownSubscriptions() called with: fabricIndex = [" + fabricIndex + "]");
        super.shutdownSubscriptions(fabricIndex);
    }

    @Override
    public void subscribeToEventPath(SubscriptionEstablishedCallback subscriptionEstablishedCallback, ReportCallback reportCallback, long devicePtr, List<ChipEventPath> eventPaths, int minInterval, int maxInterval, int imTimeoutMs, Long eventMin) {
        L.d(LOG_TAG, "subscribeToEventPath: ");
        super.subscribeToEventPath(subscriptionEstablishedCallback, reportCallback, devicePtr, eventPaths, minInterval, maxInterval, imTimeoutMs, eventMin);
    }

    @Override
    public void subscribeToPath(SubscriptionEstablishedCallback subscriptionEstablishedCallback, ResubscriptionAttemptCallback resubscriptionAttemptCallback, ReportCallback reportCallback, long devicePtr, List<ChipAttributePath> attributePaths, List<ChipEventPath> eventPaths, int minInterval, int maxInterval, boolean keepSubscriptions, boolean isFabricFiltered, int imTimeoutMs, Long eventMin) {
        L.d(LOG_TAG, "subscribeToPath: ");
        super.subscribeToPath(subscriptionEstablishedCallback, resubscriptionAttemptCallback, reportCallback, devicePtr, attributePaths, eventPaths, minInterval, maxInterval, keepSubscriptions, isFabricFiltered, imTimeoutMs, eventMin);
    }

    /**
     * Per-peer shutdown goes through appendAndLog, with the closing bracket supplied as a separate
     * argument.
     */
    @Override
    public void shutdownSubscriptions(int fabricIndex, long peerNodeId) {
        AiStreamLogger.appendAndLog(new StringBuilder("shutdownSubscriptions() called with: fabricIndex = [").append(fabricIndex)
                .append("], peerNodeId = [").append(peerNodeId), "]", LOG_TAG);
        super.shutdownSubscriptions(fabricIndex, peerNodeId);
    }

    @Override
    public void commissionDevice(long deviceId, byte[] csrNonce, NetworkCredentials networkCredentials) {
        // Unlike the two-argument commissionDevice, this overload logs through L.d, and csrNonce
        // is printed as an array reference rather than its contents.
        L.d(LOG_TAG, "commissionDevice() called with: deviceId = [" + deviceId + "], csrNonce = [" + csrNonce + "], networkCredentials = [" + networkCredentials + "]");
        super.commissionDevice(deviceId, csrNonce, networkCredentials);
    }

    @Override
    public void shutdownSubscriptions(int fabricIndex, long peerNodeId, long subscriptionId) {
        L.d(LOG_TAG, "shutdownSubscriptions() called with: fabricIndex = [" + fabricIndex + "], peerNodeId = [" + peerNodeId + "], subscriptionId = [" + subscriptionId + "]");
        super.shutdownSubscriptions(fabricIndex, peerNodeId, subscriptionId);
    }

    /**
     * params goes straight to the base constructor. The class declares no instance fields, so all
     * controller state lives in ChipDeviceController.
     */
    public LoggingChipDeviceController(ControllerParams params) {
        super(params);
    }

    /**
     * Logs only the name; the base class decides what a session clean-up releases.
     */
    @Override
    public void cleanSession() {
        L.d(LOG_TAG, "cleanSession: ");
        super.cleanSession();
    }

    /**
     * The log line is written before super.close(), so it still appears even if the base close
     * throws.
     */
    @Override
    public void close() {
        L.d(LOG_TAG, "close() called");
        super.close();
    }

    /**
     * None of the arguments are logged, so the PIN, iteration count and salt stay out of the log.
     */
    @Override
    public PaseVerifierParams computePaseVerifier(long devicePtr, long setupPincode, long iterations, byte[] salt) {
        L.d(LOG_TAG, "computePaseVerifier: ");
        return super.computePaseVerifier(devicePtr, setupPincode, iterations, salt);
    }

    /**
     * ignoreAttestationFailure is logged as true or false, so a log reader can see whether
     * commissioning continued past an attestation failure.
     */
    @Override
    public void continueCommissioning(long devicePtr, boolean ignoreAttestationFailure) {
        AiStreamLogger.appendAndLog(new StringBuilder("continueCommissioning() called with: devicePtr = [").append(devicePtr)
                .append("], ignoreAttestationFailure = [").append(ignoreAttestationFailure), "]", LOG_TAG);
        super.continueCommissioning(devicePtr, ignoreAttestationFailure);
    }

    /**
     * The certificate bytes are not logged, only the method name.
     */
    @Override
    public byte[] convertX509CertToMatterCert(byte[] x509Der) {
        L.d(LOG_TAG, "convertX509CertToMatterCert: ");
        return super.convertX509CertToMatterCert(x509Der);
    }

    @Override
    public void discoverCommissionableNodes() {
        L.d(LOG_TAG, "discoverCommissionableNodes() called");
        super.discoverCommissionableNodes();
    }

    @Override
    public byte[] extractSkidFromPaaCert(byte[] paaCert) {
        L.d(LOG_TAG, "extractSkidFromPaaCert: ");
        return super.extractSkidFromPaaCert(paaCert);
    }

    @Override
    public long generateCompressedFabricId(byte[] rcac, byte[] noc) {
        // rcac and noc are byte arrays joined by string concatenation, so the log shows array
        // references, not certificate contents.
        L.d(LOG_TAG, "generateCompressedFabricId() called with: rcac = [" + rcac + "], noc = [" + noc + "]");
        return super.generateCompressedFabricId(rcac, noc);
    }

    @Override
    public byte[] getAttestationChallenge(long devicePtr) {
        L.d(LOG_TAG, "getAttestationChallenge() called with: devicePtr = [" + devicePtr + "]");
        return super.getAttestationChallenge(devicePtr);
    }

    @Override
    public long getCompressedFabricId() {
        L.d(LOG_TAG, "getCompressedFabricId() called");
        return super.getCompressedFabricId();
    }

    @Override
    public void getConnectedDevicePointer(long nodeId, GetConnectedDeviceCallbackJni.GetConnectedDeviceCallback callback) {
        // The callback object is appended via toString; the pointer arrives later through that
        // callback, after this method has returned.
        AiStreamLogger.appendAndLog(new StringBuilder("getConnectedDevicePointer() called with: nodeId = [").append(nodeId)
                .append("], callback = [").append(callback), "]", LOG_TAG);
        super.getConnectedDevicePointer(nodeId, callback);
    }

    @Override
    public long getDeviceBeingCommissionedPointer(long nodeId) {
        L.d(LOG_TAG, "getDeviceBeingCommissionedPointer() called with: nodeId = [" + nodeId + "]");
        return super.getDeviceBeingCommissionedPointer(nodeId);
    }

    @Override
    public DiscoveredDevice getDiscoveredDevice(int idx) {
        L.d(LOG_TAG, "getDiscoveredDevice() called with: idx = [" + idx + "]");
        return super.getDiscoveredDevice(idx);
    }

    @Override
    public int getFabricIndex() {
        L.d(LOG_TAG, "getFabricIndex() called");
        return super.getFabricIndex();
    }

    @Override
    public String getIpAddress(long nodeId) {
        // The log text labels nodeId as deviceId.
        L.d(LOG_TAG, "getIpAddress() called with: deviceId = [" + nodeId + "]");
        return super.getIpAddress(nodeId);
    }

    @Override
    public NetworkLocation getNetworkLocation(long nodeId) {
        // Same labelling as getIpAddress: nodeId is written under the name deviceId.
        L.d(LOG_TAG, "getNetworkLocation() called with: deviceId = [" + nodeId + "]");
        return super.getNetworkLocation(nodeId);
    }

    @Override
    public void invoke(InvokeCallback callback, long devicePtr, InvokeElement invokeElement, int timedRequestTimeoutMs, int imTimeoutMs) {
        // Neither the invoke element nor the timeouts are logged, only the method name.
        L.d(LOG_TAG, "invoke: ");
        super.invoke(callback, devicePtr, invokeElement, timedRequestTimeoutMs, imTimeoutMs);
    }

    @Override
    public int onNOCChainGeneration(ControllerParams params) {
        // params is logged via toString before the base method returns its int result.
        L.d(LOG_TAG, "onNOCChainGeneration() called with: params = [" + params + "]");
        return super.onNOCChainGeneration(params);
    }

    @Override
    public boolean openPairingWindow(long devicePtr, int duration) {
        // The duration is appended last, and appendAndLog adds the closing bracket.
        AiStreamLogger.appendAndLog(new StringBuilder("openPairingWindow() called with: devicePtr = [").append(devicePtr).append("], duration = [")
                .append(duration), "]", LOG_TAG);
        return super.openPairingWindow(devicePtr, duration);
    }

    @Override
    public boolean openPairingWindowCallback(long devicePtr, int duration, OpenCommissioningCallback callback) {
        // The callback is logged via its toString, and the base result is returned unchanged.
        L.d(LOG_TAG, "openPairingWindowCallback() called with: devicePtr = [" + devicePtr + "], duration = [" + duration + "], callback = [" + callback + "]");
        return super.openPairingWindowCallback(devicePtr, duration, callback);
    }

    @Override
    public boolean openPairingWindowWithPIN(long devicePtr, int duration, long iteration, int discriminator, Long setupPinCode) {
        // setupPinCode is a boxed Long forwarded unchanged; the log shows *** whether or not it is
        // null.
        L.d(LOG_TAG, "openPairingWindowWithPIN() called with: devicePtr = [" + devicePtr + "], duration = [" + duration + "], iteration = [" + iteration + "], discriminator = [" + discriminator + "], setupPinCode = [***]");
        return super.openPairingWindowWithPIN(devicePtr, duration, iteration, discriminator, setupPinCode);
    }

    @Override
    public boolean openPairingWindowWithPINCallback(long devicePtr, int duration, long iteration, int discriminator, Long setupPinCode, OpenCommissioningCallback callback) {
        // Combines the PIN masking of openPairingWindowWithPIN with logging of the callback
        // reference.
        L.d(LOG_TAG, "openPairingWindowWithPINCallback() called with: devicePtr = [" + devicePtr + "], duration = [" + duration + "], iteration = [" + iteration + "], discriminator = [" + discriminator + "], setupPinCode = [***], callback = [" + callback + "]");
        return super.openPairingWindowWithPINCallback(devicePtr, duration, iteration, discriminator, setupPinCode, callback);
    }

    @Override
    public void pairDeviceWithAddress(long deviceId, String address, int port, int discriminator, long setupPinCode, byte[] csrNonce) {
        // The PIN is labelled pinCode here and masked. csrNonce is printed as an array reference.
        L.d(LOG_TAG, "pairDeviceWithAddress() called with: deviceId = [" + deviceId + "], address = [" + address + "], port = [" + port + "], discriminator = [" + discriminator + "], pinCode = [***], csrNonce = [" + csrNonce + "]");
        super.pairDeviceWithAddress(deviceId, address, port, discriminator, setupPinCode, csrNonce);
    }

    @Override
    public void readAttributePath(ReportCallback callback, long devicePtr, List<ChipAttributePath> attributePaths, int imTimeoutMs) {
        // Logs only the name; the attribute paths are not written.
        L.d(LOG_TAG, "readAttributePath: ");
        super.readAttributePath(callback, devicePtr, attributePaths, imTimeoutMs);
    }

    @Override
    public void releaseConnectedDevicePointer(long devicePtr) {
        // devicePtr is logged before release, so it can be matched with the value passed to
        // getConnectedDevicePointer callbacks.
        L.d(LOG_TAG, "releaseConnectedDevicePointer() called with: devicePtr = [" + devicePtr + "]");
        super.releaseConnectedDevicePointer(devicePtr);
    }

    @Override
    public void shutdownCommissioning() {
        // Only the name is logged before commissioning is shut down.
        L.d(LOG_TAG, "shutdownCommissioning: ");
        super.shutdownCommissioning();
    }

    @Override
    public void subscribeToAttributePath(SubscriptionEstablishedCallback subscriptionEstablishedCallback, ReportCallback reportCallback, long devicePtr, List<ChipAttributePath> attributePaths, int minInterval, int maxInterval, int imTimeoutMs) {
        // Every argument is logged; the callbacks and path list appear through their toString
        // output.
        L.d(LOG_TAG, "subscribeToAttributePath() called with: subscriptionEstablishedCallback = [" + subscriptionEstablishedCallback + "], reportCallback = [" + reportCallback + "], devicePtr = [" + devicePtr + "], attributePaths = [" + attributePaths + "], minInterval = [" + minInterval + "], maxInterval = [" + maxInterval + "], imTimeoutMs = [" + imTimeoutMs + "]");
        super.subscribeToAttributePath(subscriptionEstablishedCallback, reportCallback, devicePtr, attributePaths, minInterval, maxInterval, imTimeoutMs);
    }

    @Override
    public void unpairDevice(long deviceId) {
        // Only deviceId is logged. The callback variant below logs through appendAndLog instead.
        L.d(LOG_TAG, "unpairDevice() called with: deviceId = [" + deviceId + "]");
        super.unpairDevice(deviceId);
    }

    @Override
    public void unpairDeviceCallback(long deviceId, UnpairDeviceCallback callback) {
        // The callback reference is appended last, and the closing bracket is passed separately.
        AiStreamLogger.appendAndLog(new StringBuilder("unpairDeviceCallback() called with: deviceId = [").append(deviceId).append("], callback = [")
                .append(callback), "]", LOG_TAG);
        super.unpairDeviceCallback(deviceId, callback);
    }

    @Override
    public void updateAdminVendorID(int vendorID) {
        // vendorID is not included in the log line.
        L.d(LOG_TAG, "updateAdminVendorID: ");
        super.updateAdminVendorID(vendorID);
    }

    @Override
    public void updateCommissioningNetworkCredentials(NetworkCredentials credentials) {
        // The credentials are not logged, unlike in commissionDevice, where networkCredentials
        // appears through its toString.
        L.d(LOG_TAG, "updateCommissioningNetworkCredentials() called ");
        super.updateCommissioningNetworkCredentials(credentials);
    }

    @Override
    public void write(WriteAttributesCallback callback, long devicePtr, List<AttributeWriteRequest> attributeWriteRequests, int timedRequestTimeoutMs, int imTimeoutMs) {
        // Logs only the name; the write requests and both timeouts are forwarded but not written.
        L.d(LOG_TAG, "write: ");
        super.write(callback, devicePtr, attributeWriteRequests, timedRequestTimeoutMs, imTimeoutMs);
    }
}
