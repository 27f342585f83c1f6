/*
 * Singleton that wraps a registered IMatterBridge for Matter commissioning and runs single-request
 * BLE exchanges with a device. connectDevice forwards to the bridge and tracks
 * isWaitingCommissioning: the flag is set when the bridge asks for app commissioning and cleared
 * on fail or finish. completeCommissioning and failCommissioning pass their result to the bridge
 * only while the flag is set. Registered listeners are notified on fail or finish and are cleared
 * after every terminal path. BLE queries publish an empty payload and then wait on one channel for
 * a framed reply or a timeout. Because pendingCallback, deviceId, channelId and mainHandler are
 * shared, a new transfer or connect wait replaces whatever was pending.
 */
package com.calverex.sdk.matterlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.activator.IMatterBridge;
import com.calverex.sdk.matter.activator.IMatterSupport;
import com.calverex.sdk.matter.api.IMatterSupportCallback;
import com.calverex.sdk.matter.bean.CommissionInfo;
import com.calverex.smart.android.ble.IThingBleManager;
import com.calverex.smart.android.ble.api.OnBleDataTransferListener;
import com.calverex.smart.android.ble.builder.BleConnectBuilder;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.api.IThingBlePlugin;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatterSupportImpl implements IMatterSupport {
    public static final String TAG = "ThingMatterSupport";

    public static final MatterSupportImpl INSTANCE = new MatterSupportImpl();

    public static MatterSupportImpl getInstance() {
        return INSTANCE;
    }

    public IMatterBridge bridge;

    /**
     * Set only in onRequestAppCommission; it decides whether a completion or an error is sent on
     * to the bridge.
     */
    public boolean isWaitingCommissioning = false;

    /**
     * Each registration lasts one flow, because the list is emptied after every notify and after
     * every completeCommissioning or failCommissioning.
     */
    public final List<MatterSupportListener> listeners = new ArrayList<>();

    public interface ResponseCallback {
        void onResponse(byte[] value);

        void onFailure(String error);
    }

    /**
     * Registered for the duration of one transfer; it parses frames from the BLE manager and
     * completes the pending request.
     */
    public final OnBleDataTransferListener bleTransferListener = new OnBleDataTransferListener() {
        @Override
        public void onReceive(byte[] bytes) {
            // A frame shorter than two bytes has no channel or length; it is ignored and the
            // request keeps waiting.
            if (bytes.length < 2) {
                return;
            }
            try {
                // Frame layout: [channel][payload length][payload...]
                int receivedChannel = bytes[0] & 0xFF;
                // Frames for other channels are ignored, so the request waits until its own
                // channel replies or the timeout fires.
                if (receivedChannel == channelId) {
                    int valueLen = bytes[1] & 0xFF;
                    // Example: on channel 0x0A the frame {0x0A, 0x03, a, b, c, d} has length 3 ≤
                    // 6−2 = 4, so the value is {a, b, c}. A declared length of 0, or one longer
                    // than the bytes that remain, yields an empty array that still completes the
                    // request.
                    if (valueLen > 0 && valueLen <= bytes.length - 2) {
                        byte[] value = new byte[valueLen];
                        System.arraycopy(bytes, 2, value, 0, valueLen);
                        onBleResponse(value);
                    } else {
                        onBleResponse(new byte[0]);
                    }
                }
            } catch (Throwable throwable) {
            }
        }
    };

    /**
     * Holds the timeouts for BLE transfers and connect waits on the main looper;
     * removeCallbacksAndMessages(null) drops all of them at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ResponseCallback pendingCallback;
    public String deviceId;
    public int channelId;

    @Override
    public void registerMatterSupportBridge(IMatterBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void unregisterMatterSupportBridge() {
        this.bridge = null;
    }

    public boolean isBridgeAvailable() {
        return bridge != null;
    }

    public void completeCommissioning(String commissioningPayload) {
        L.d(TAG, "sendCommissioningComplete id :" + commissioningPayload + ", isWaitingCommissioning : " +
                isWaitingCommissioning);
        // Completion reaches the bridge only while a commissioning request is outstanding. In
        // every case the flag and listeners are then reset without notifying the listeners.
        if (isWaitingCommissioning && bridge != null) {
            // The bridge's result is only logged; no caller is told.
            bridge.sendCommissioningComplete(commissioningPayload, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    L.i(TAG, "onError() called with: code = [" + code + "], error = [" + error + "]");
                }

                @Override
                public void onSuccess() {
                    L.d(TAG, "onSuccess: ");
                }
            });
        }
        isWaitingCommissioning = false;
        listeners.clear();
    }

    public void connectDevice(Context activityAndroid,
                              ConnectDeviceBuilder connectDeviceBuilder,
                              IMatterSupportCallback iMatterSupportCallback) {
        // Without a bridge this returns without calling any of the caller's callbacks.
        if (bridge == null) {
            return;
        }
        // Reset commissioning flag at the start of a new flow; onRequestAppCommission marks it in-progress.
        this.isWaitingCommissioning = false;
        // Wraps the caller's callback so that the shared state and the listeners are updated
        // before the caller hears the result.
        bridge.connectDevice(activityAndroid, connectDeviceBuilder,
                new IMatterSupportCallback() {
                    @Override
                    public void onRequestAppCommission(CommissionInfo info) {
                        // Commissioning starts now; completion is sent via completeCommissioning().
                        isWaitingCommissioning = true;
                        iMatterSupportCallback.onRequestAppCommission(info);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        isWaitingCommissioning = false;
                        // Listeners hear about the failure before the caller's callback runs;
                        // notifyFailure empties the list afterwards.
                        notifyFailure(code, msg);
                        iMatterSupportCallback.onFail(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        isWaitingCommissioning = false;
                        notifyFinish();
                        iMatterSupportCallback.onFinish();
                    }
                });
    }

    public void failCommissioning(String errorCode) {
        L.d(TAG, "sendCommissioningError: "
                + " isWaitingCommissioning: " + isWaitingCommissioning
                + ",code: " + errorCode);

        // Mirrors completeCommissioning, sending the error code instead; the flag and listeners
        // are reset even when nothing is sent.
        if (isWaitingCommissioning && bridge != null) {
            bridge.sendCommissioningError(errorCode, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    L.i(TAG, "onError() called with: code = [" + code + "], error = [" + error + "]");
                }

                @Override
                public void onSuccess() {
                    L.d(TAG, "onSuccess: ");
                }
            });
        }
        isWaitingCommissioning = false;
        listeners.clear();
    }

    public final void notifyFailure(String code, String msg) {
        L.d(TAG, "matterSupportFail() called with: code = [" + code + "], msg = [" + msg + "]");
        // Iterating over a copy lets a listener add or remove listeners during its callback; the
        // clear that follows also drops any that were added.
        for (MatterSupportListener listener : new ArrayList<>(listeners)) {
            listener.onMatterSupportFail(code, msg);
        }
        listeners.clear();
    }

    public void removeListener(MatterSupportListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    public final IThingBleManager getBleManager() {
        // Looked up from PluginManager on every call; it returns null when the plugin is missing,
        // and every caller checks for that.
        IThingBlePlugin plugin = PluginManager.service(IThingBlePlugin.class);
        return plugin != null ? plugin.getThingBleManager() : null;
    }

    public void addListener(MatterSupportListener listener) {
        if (listener == null) {
            return;
        }
        // A listener already in the list (by equals) is not added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startBleTransfer(ResponseCallback callback, String deviceId, int channelId, long timeoutMillis) {
        IThingBleManager manager = getBleManager();
        // Precondition: the device must be online over local BLE; otherwise the callback fails at
        // once with "device is offline" and no state changes.
        if (manager != null && manager.isBleLocalOnline(deviceId)) {
            pendingCallback = callback;
            this.deviceId = deviceId;
            this.channelId = channelId;
            manager.registerTransferListener(deviceId, bleTransferListener);
            // Clears every queued Handler task before posting this timeout, including the timeout
            // of a previous transfer or of connectDeviceWithTimeout.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The timeout ends the request like any other failure, reporting "timeout" and
                    // unregistering the frame listener.
                    onBleFailure("timeout");
                }
            }, timeoutMillis);
        } else {
            callback.onFailure("device is offline");
        }
    }

    /**
     * Delivers the reply once and then nulls the callback, so a second delivery is dropped. It
     * also cancels the timeout and unregisters the listener using the stored deviceId.
     */
    public final void onBleResponse(byte[] value) {
        if (pendingCallback != null) {
            pendingCallback.onResponse(value);
            pendingCallback = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        IThingBleManager manager = getBleManager();
        if (manager != null && !TextUtils.isEmpty(deviceId)) {
            manager.unregisterTransferListener(deviceId, bleTransferListener);
        }
    }

    /**
     * The failure twin of onBleResponse, with the same cleanup.
     */
    public final void onBleFailure(String error) {
        if (pendingCallback != null) {
            pendingCallback.onFailure(error);
            pendingCallback = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        IThingBleManager manager = getBleManager();
        if (manager != null && !TextUtils.isEmpty(deviceId)) {
            manager.unregisterTransferListener(deviceId, bleTransferListener);
        }
    }

    /**
     * Reports false at once if there is no BLE manager. Otherwise it forces a direct connection
     * and reports true when a "CONNECTED" status arrives for this deviceId, or false when the
     * timeout fires. Both outcomes go through completeConnect.
     */
    public void connectDeviceWithTimeout(String deviceId, long timeout, ResultCallback<Boolean> callback) {
        IThingBleManager manager = MatterSupportImpl.getInstance().getBleManager();
        if (manager == null) {
            callback.onResult(false);
            return;
        }

        BleConnectBuilder builder = new BleConnectBuilder()
                .setDevId(deviceId)
                .setLevel(BleConnectBuilder.Level.FORCE)
                .setDirectConnect(true);
        manager.connectBleDevice(Collections.singletonList(builder));

        manager.registerDeviceConnectStatus(deviceId, (devId, status) -> {
            if (!TextUtils.equals(status, "CONNECTED")) {
                return;
            }
            // Status events for other devices are ignored.
            if (!TextUtils.equals(deviceId, devId)) {
                return;
            }
            completeConnect(deviceId, callback, true);
        });

        // This also cancels the timeout of any pending BLE transfer.
        mainHandler.removeCallbacksAndMessages(null);

        mainHandler.postDelayed(() -> reportConnectFailure(deviceId, callback), timeout);
    }

    private void reportConnectFailure(String deviceId, ResultCallback<Boolean> callback) {
        completeConnect(deviceId, callback, false);
    }

    /**
     * Cancels the timeout and unregisters the status listener, so once one path has reported, the
     * other is stopped.
     */
    public final void completeConnect(String deviceId, ResultCallback<Boolean> callback, boolean ok) {
        mainHandler.removeCallbacksAndMessages(null);
        if (callback != null) {
            callback.onResult(ok);
        }
        IThingBleManager manager = MatterSupportImpl.getInstance().getBleManager();
        if (manager == null) {
            return;
        }
        manager.unregisterDevcieConnectStatus(deviceId);
    }

    @Override
    public void attachThreadDeviceToMatter(String deviceId, IThingDataCallback<String> dataCallback) {
        IThingBleManager manager = getInstance().getBleManager();
        if (manager != null && manager.isBleLocalOnline(deviceId)) {
            byte[] data = new byte[] {};
            manager.publishTransferData(deviceId, data, new IResultCallback() {
                @Override
                public void onError(String s, String s1) {
                    if (dataCallback != null) {
                        dataCallback.onError("5005", s1);
                    }
                }

                @Override
                public void onSuccess() {
                    // The transfer starts only after the publish succeeds, so the frame listener
                    // is registered after the request has been sent.
                    getInstance().startBleTransfer(new ResponseCallback() {
                        @Override
                        public void onResponse(byte[] value) {
                            L.i(TAG, "onResponse: value " + MatterCommonUtil.bytesToHex(value));
                            if (value.length > 0) {
                                // Decoded with the platform default charset.
                                String result = new String(value);
                                if (dataCallback != null) {
                                    dataCallback.onSuccess(result);
                                }
                            } else {
                                if (dataCallback != null) {
                                    dataCallback.onError("5005", "receive empty");
                                }
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            if (dataCallback != null) {
                                dataCallback.onError("5005", error);
                            }
                        }
                    }, deviceId, 0x0A, 5000);
                }
            });
        } else {
            if (dataCallback != null) {
                dataCallback.onError("error", "device ble is not online");
            }
        }
    }

    @Override
    public void isThreadDeviceCanAttachedToMatter(String deviceId, IThingDataCallback<Boolean> dataCallback) {
        IThingBleManager manager = getInstance().getBleManager();
        if (manager != null && manager.isBleLocalOnline(deviceId)) {
            byte[] data = new byte[] {};
            manager.publishTransferData(deviceId, data, new IResultCallback() {
                @Override
                public void onError(String s, String s1) {
                    if (dataCallback != null) {
                        dataCallback.onError("5003", s1);
                    }
                }

                @Override
                public void onSuccess() {
                    getInstance().startBleTransfer(new ResponseCallback() {
                        @Override
                        public void onResponse(byte[] value) {
                            L.i(TAG, "onResponse: value " + MatterCommonUtil.bytesToHex(value));
                            boolean result = false;
                            if (value.length > 0) {
                                result = (value[0] & 0xFF) == 1;
                            }
                            if (dataCallback != null) {
                                dataCallback.onSuccess(result);
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            if (dataCallback != null) {
                                dataCallback.onError("5003", error);
                            }
                        }
                    }, deviceId, 0x09, 5000);
                }
            });
        } else {
            if (dataCallback != null) {
                dataCallback.onError("error", "device ble is not online");
            }
        }
    }

    /**
     * Mirrors notifyFailure for the finish event, including clearing the list afterwards.
     */
    public final void notifyFinish() {
        L.d(TAG, "matterSupportFinish: ");
        for (MatterSupportListener listener : new ArrayList<>(listeners)) {
            listener.onMatterSupportFinish();
        }
        listeners.clear();
    }
}
