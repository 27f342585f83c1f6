/*
 * Connects over BLE to a scanned Matter device and reports the outcome to a single registered
 * IDiscoveryServiceListener. dealWithAutoScanResult connects and reads a UUID payload from a GATT
 * characteristic. It then asks CloudFabricApi for pairing info and stores the returned passcode in
 * the SetupPayload before reporting success. dealWithScanResult connects and reports success at
 * once with an empty UuidInfo. Both put the open gatt into the shared AndroidBleManager connection
 * list, and the id from the last registration is kept so releaseConnectResource can close that
 * gatt later.
 */
package com.calverex.sdk.matter.discover.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import chip.platform.AndroidBleManager;
import chip.platform.BleCallback;

import com.alibaba.fastjson.JSONArray;
import com.calverex.sdk.blescan.ScanLeBean;
import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.api.MatterConnectCallback;
import com.calverex.sdk.matter.discover.BluetoothHelper;
import com.calverex.sdk.matter.discover.ble.bean.ThingMatterLeBean;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matter.util.uuid.ThingMatterUUIDParser;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.sdk.matterlib.CloudFabricApi;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IDiscoveryServiceListener;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.ThingMatterPairInfoBean;
import com.calverex.smart.sdk.bean.UuidInfo;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

@RequiresApi
public enum BleServiceConnectManager {
    /**
     * Single instance, so the listener and the last connection id are shared by every caller.
     */
    INSTANCE;

    private static final String TAG = "thing_matter ThingMatterConnect";
    /**
     * Holds one listener at a time. Every delivery below is followed by clearing it, so each
     * registration receives at most one success or error, and later events are dropped until
     * another listener is registered.
     */
    private IDiscoveryServiceListener discoveryServiceListener;

    /**
     * Connects with the flag set to true and, once connected, turns the c3 characteristic value
     * into a UuidInfo and requests the passcode from the cloud. The listener gets
     * onServiceConnected only after a non-empty passcode has been written into
     * setupPayload.setupPinCode; every other path ends in onError. scanLeBean.parseObject is cast
     * to ThingMatterLeBean.
     */
    public void dealWithAutoScanResult(ScanLeBean scanLeBean, SetupPayload setupPayload) {
        // Created per call and captured by the callback, so the guard in resume applies to this
        // one connection attempt only.
        AtomicBoolean connectStatus = new AtomicBoolean(false);
        BluetoothHelper.INSTANCE
            .connect(
                ThingSmartSdk.getApplication(), scanLeBean.device, true, new MatterConnectCallback() {
                    @Override
                    public void invokeOnCancellation(BluetoothGatt gatt) {
                        // Cancellation is reported as error 3036 only while a listener is still
                        // set; a listener already served or cleared hears nothing.
                        if (discoveryServiceListener != null) {
                            discoveryServiceListener.onError("3036", "BluetoothGatt invoke on cancellation");
                            clearDiscoveryServiceListener();
                        }
                    }

                    @Override
                    public void resume(BluetoothGatt gatt) {
                        L.i(TAG, "[dealWithAutoScanResult ] Bluetooth device connect success");
                        // 防止添加到蓝牙队列中多次执行
                        if (!connectStatus.get()) {
                            connectStatus.set(true);
                            // The gatt is registered with the shared manager before the result is
                            // built, so the id in the result names a filled slot; an id other than
                            // 1 means earlier slots were occupied and is only logged.
                            int bleConnectionId = getBleConnectionId(gatt);
                            if (bleConnectionId != 1) {
                                L.w(TAG, "**bleConnectionId** " + bleConnectionId);
                            }
                            CertifiedUtil.logDebug(TAG, "【AutoDiscover active】 BLE connect success");
                            DiscoveryResult.BleDiscoveryResult result =
                                new DiscoveryResult.BleDiscoveryResult(bleConnectionId);
                            // 获取设备c3中的UUID信息
                            UuidInfo uuidInfo = new UuidInfo();
                            BluetoothGattService service =
                                gatt.getService(
                                    UUID.fromString(
                                        "0000FD50-0000-1000-8000-00805F9B34FB"));
                            if (service != null) {
                                BluetoothGattCharacteristic c3 =
                                    service.getCharacteristic(
                                        UUID.fromString(
                                            "00000103-0000-1001-8001-00805f9b07d0"));
                                if (c3 != null) {
                                    // getValue returns the value stored on the characteristic
                                    // object; this code issues no GATT read of its own.
                                    byte[] c3Value = c3.getValue();
                                    if (c3Value != null) {
                                        L.i(TAG, "【autoConnect】start read characteristic C3");
                                        if (c3Value.length > 0) {
                                            // Bytes are decoded with the platform default charset
                                            // before parsing.
                                            String uuid = new String(c3Value);
                                            L.i(
                                                TAG,
                                                "【autoConnect】c3 value is: "
                                                    .concat(uuid));
                                            // Parse failures are only logged, leaving uuidInfo
                                            // unparsed so the check below reports error 3014.
                                            try {
                                                uuidInfo =
                                                    ThingMatterUUIDParser
                                                        .INSTANCE.parseUuidInfo(uuid);
                                            } catch (Throwable t) {
                                                L.e(TAG, "parse thing uuid error：", t);
                                            }
                                        }
                                    } else {
                                        L.e(TAG, "【autoConnect】c3 value is null");
                                    }
                                } else {
                                    L.e(TAG, "【autoConnect】c3 value is null");
                                }
                            }
                            // Without a uuid the cloud lookup is skipped and the passcode cannot be
                            // obtained, so the caller is told through an error.
                            if (uuidInfo == null || TextUtils.isEmpty(uuidInfo.uuid)) {
                                L.w(TAG, "Unable to obtain Thing private service information");
                                IDiscoveryServiceListener listener = getDiscoveryServiceListener();
                                if (listener != null) {
                                    listener.onError(
                                        "3014", "Unable to obtain Thing private service information");
                                    clearDiscoveryServiceListener();
                                }
                            } else {
                                result.uuidInfo = uuidInfo;
                                // The request body is a JSON array holding one object keyed by
                                // uuid.
                                CloudFabricApi cloudFabricApi = new CloudFabricApi();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("uuid", uuidInfo.uuid);
                                ThingMatterLeBean parseObject =
                                    (ThingMatterLeBean) scanLeBean.parseObject;
                                // counter and encryptedStr are added only when the scan parse
                                // object is present and its type is not THREAD; a null parseObject
                                // sends the uuid alone.
                                if (parseObject != null && parseObject.getDeviceType() != MatterDeviceTypeEnum.THREAD ) {
                                    L.d(TAG, "The sub thread device not use encryptedStr");
                                    map.put("counter", uuidInfo.counter);
                                    map.put("encryptedStr", uuidInfo.encryptedData);
                                }
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.add(map);
                                cloudFabricApi.requestPairInfo(
                                    jsonArray.toJSONString(),
                                    new IThingDataCallback<ThingMatterPairInfoBean>() {
                                        @Override
                                        public void onSuccess(ThingMatterPairInfoBean bean) {
                                            // A successful request with an empty passcode still
                                            // counts as failure: the status is logged, error 3014
                                            // goes to the listener, and setupPinCode is left
                                            // unchanged.
                                            if (TextUtils.isEmpty(bean.passcode)) {
                                                if (discoveryServiceListener != null) {
                                                    L.w(
                                                        TAG,
                                                        String.format(
                                                            "passcode is empty,status: %d .",
                                                            bean.status));
                                                    discoveryServiceListener.onError(
                                                        "3014", "passcode does not exist");
                                                    clearDiscoveryServiceListener();
                                                }
                                                return;
                                            } else {
                                                // Written before the listener is notified, so code
                                                // reacting to onServiceConnected can read the pin
                                                // from the same SetupPayload.
                                                setupPayload.setupPinCode =
                                                    Long.parseLong(bean.passcode);
                                                IDiscoveryServiceListener
                                                    discoveryServiceListener =
                                                        getDiscoveryServiceListener();
                                                if (discoveryServiceListener != null) {
                                                    discoveryServiceListener
                                                        .onServiceConnected(result);
                                                    clearDiscoveryServiceListener();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(
                                            String errorCode, String errorMessage) {
                                            // Cloud errors are passed through with their own code
                                            // and message.
                                            IDiscoveryServiceListener
                                                discoveryServiceListener =
                                                    getDiscoveryServiceListener();
                                            if (discoveryServiceListener != null) {
                                                discoveryServiceListener.onError(
                                                    errorCode, errorMessage);
                                                clearDiscoveryServiceListener();
                                            }
                                        }
                                    });
                            }
                        }
                    }
                });
    }

    /**
     * Connects with the flag set to false and reports success as soon as the gatt is registered,
     * with an empty UuidInfo and no cloud request; this path sets no passcode.
     */
    public void dealWithScanResult(BluetoothDevice device) {
        AtomicBoolean connectStatus = new AtomicBoolean(false);
        BluetoothHelper.INSTANCE
            .connect(
                ThingSmartSdk.getApplication(), device, false, new MatterConnectCallback() {
                    @Override
                    public void invokeOnCancellation(BluetoothGatt gatt) {
                        if (discoveryServiceListener != null) {
                            discoveryServiceListener.onError("3036", "BluetoothGatt invoke on cancellation");
                            clearDiscoveryServiceListener();
                        }
                    }

                    @Override
                    public void resume(BluetoothGatt gatt) {
                        L.i(TAG, "[dealWithScanResult ] Bluetooth device connect success");
                        // 防止添加到蓝牙队列中多次执行
                        if (!connectStatus.get()) {
                            connectStatus.set(true);
                            // Same slot registration as the auto path; the id is also kept in
                            // mConnectionId for releaseConnectResource.
                            int bleConnectionId = getBleConnectionId(gatt);
                            if (bleConnectionId != 1) {
                                L.w(TAG, "**bleConnectionId** " + bleConnectionId);
                            }
                            CertifiedUtil.logDebug(TAG, "BLE connect success");
                            DiscoveryResult.BleDiscoveryResult result =
                                new DiscoveryResult.BleDiscoveryResult(bleConnectionId);
                            UuidInfo uuidInfo = new UuidInfo();

                            result.uuidInfo = uuidInfo;
                            IDiscoveryServiceListener discoveryServiceListener =
                                getDiscoveryServiceListener();
                            if (discoveryServiceListener != null) {
                                discoveryServiceListener.onServiceConnected(result);
                                clearDiscoveryServiceListener();
                            }
                        }
                    }
                });
    }

    private void clearDiscoveryServiceListener() {
        this.discoveryServiceListener = null;
    }

    /**
     * Last id handed out by getBleConnectionId, with 0 meaning none. Only one id is tracked, so a
     * second connection before release replaces it, and releaseConnectResource then closes only
     * the newer slot.
     */
    private int mConnectionId = 0;

    // Stores the gatt in the first free slot; the connection id is that slot's index plus one
    private int getBleConnectionId(BluetoothGatt gatt) {
        AndroidBleManager androidBleManager =
            ChipControllerManager.getInstance().initPlatform(ThingSmartSdk.getApplication()).androidBleManager;
        int i;
        // The size read and the write happen under the manager's lock, so threads synchronized on
        // it cannot claim the same slot. Example: with [g0, null, g2], index 1 is filled and 2 is
        // returned; with an empty list, the gatt is appended at 0 and 1 is returned.
        synchronized (androidBleManager) {
            int size = androidBleManager.connections.size();
            i = 0;
            while (true) {
                if (i >= size) {
                    // Adding at an index equal to the size appends to the end.
                    androidBleManager.connections.add(i, gatt);
                    i++;
                    break;
                }

                if (androidBleManager.connections.get(i) == null) {
                    androidBleManager.connections.set(i, gatt);
                    i++;
                    break;
                }
                i++;
            }

        }
        // i is now the one-based id.
        mConnectionId = i;
        return i;
    }

    /**
     * Must be called before dealWithAutoScanResult or dealWithScanResult, because outcomes that
     * find the field null are discarded; calling it again replaces any listener not yet served.
     */
    public void registerConnectServiceListener(
        IDiscoveryServiceListener discoveryServiceListener) {
        this.discoveryServiceListener = discoveryServiceListener;
    }

    private IDiscoveryServiceListener getDiscoveryServiceListener() {
        return this.discoveryServiceListener;
    }

    /**
     * With a stored id, closes the gatt in slot id - 1, empties that slot and tells the manager's
     * bleCallback with the one-based id; with no stored id, it calls BluetoothHelper.onDestroy
     * instead. Example: id 2 reads and clears index 1.
     */
    public void releaseConnectResource() {
        int connection = getConnection();
        if (connection != 0) {
            L.i(TAG, "releaseConnectResource: connectionId" + connection);
            // Reset first, so a repeated call takes the onDestroy branch instead of closing again.
            mConnectionId = 0;
            AndroidBleManager bleManager =
                ChipControllerManager.getInstance().initPlatform(ThingSmartSdk.getApplication()).androidBleManager;
            BluetoothGatt gatt;
            int connId = connection - 1;
            synchronized(bleManager) {
                // An id outside the list yields a null gatt and only a log line.
                if (connId >= 0 && connId < bleManager.connections.size()) {
                    gatt = (BluetoothGatt) bleManager.connections.get(connId);
                } else {
                    Log.e("AndroidBleManager", "Unknown connId " + connection);
                    gatt = null;
                }
            }

            if (gatt != null) {
                // close runs outside the lock, so the bounds are checked again under the lock
                // before the slot is emptied.
                gatt.close();
                synchronized(bleManager) {
                    if (connId >= 0 && connId < bleManager.connections.size()) {
                        // The slot is set to null rather than removed, which keeps later indexes,
                        // and so other ids, valid and lets getBleConnectionId reuse it.
                        bleManager.connections.set(connId, null);
                    } else {
                        Log.e("AndroidBleManager", "Trying to remove unknown connId " + connection);
                    }
                }
                BleCallback cb = bleManager.bleCallback;
                if (cb != null) {
                    // Passes the one-based id, matching what getBleConnectionId returned.
                    cb.onCloseBleComplete(connection);
                }
            } else {
                Log.i("AndroidBleManager", "Tried to close BLE connection, but connection was not found.");
            }

        } else {
            BluetoothHelper.INSTANCE.onDestroy();
        }
    }

    private int getConnection() {
        return mConnectionId;
    }
}
