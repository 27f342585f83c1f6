/*
 * Runs a BLE scan and turns each advertisement carrying CHIP_UUID service data into a scan result
 * for a MatterBleScanCallback. startScan stores the callback and registers a ScanRequest whose
 * response is this enum, so the scanner reports back through the LeScanResponse methods here.
 * onDeviceFounded reads the FD50 service data bits into a ThingMatterLeBean and computes the
 * discriminator. It delivers a copy of the bean either at once or, for gateways, after a delay
 * posted on the main-thread handler. stopScan clears the callback, drops pending delayed
 * deliveries and removes the request.
 */
package com.calverex.sdk.matter.discover.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import androidx.annotation.RequiresApi;

import com.calverex.sdk.blescan.FilterTypeEnum;
import com.calverex.sdk.blescan.IThingBleScanner;
import com.calverex.sdk.blescan.LeScanResponse;
import com.calverex.sdk.blescan.ScanLeBean;
import com.calverex.sdk.blescan.ScanRequest;
import com.calverex.sdk.blescan.ThingBleScanner;
import com.calverex.sdk.matter.discover.ble.bean.ThingMatterLeBean;
import com.calverex.sdk.matterlib.ActivatorStatusHolder;
import com.calverex.sdk.matterlib.MatterBleScanCallback;
import com.calverex.sdk.sigmesh.bean.ScanRecord;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.bean.MatterFeatureInfo;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.nio.ByteBuffer;

@RequiresApi
public enum ThingMatterBleScanManager implements LeScanResponse {
    INSTANCE;

    private static final String TAG = "thing_matter -ThingMatterBleManager";
    public static final String CHIP_UUID = "0000FFF6-0000-1000-8000-00805F9B34FB";
    /**
     * Read by the scan responses and delayed runnables; once stopScan sets it to null, nothing
     * more is delivered.
     */
    private MatterBleScanCallback mScanCallback;
    private IThingBleScanner mThingBleScanner =
        ThingBleScanner.newInstance(ThingSmartSdk.getApplication());
    /**
     * Only the latest request is kept, so stopScan removes just the one from the last startScan.
     */
    private ScanRequest mScanRequest;
    /**
     * Main-looper handler used only for gateway delays; stopScan clears every message on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Takes bytes 1 and 2 as little-endian and keeps the low 12 bits; callers must pass at least 3
     * bytes. Example: 0x34 and 0xF2 give 0xF234, masked to 0x234 = 564.
     */
    private int getDiscoverDiscriminator(byte[] serviceData) {
        return (((serviceData[1] & 0xff) | ((serviceData[2] & 0xff) << 8)) & 0xfff);
    }

    /**
     * Only a gateway result is delayed, by the value ActivatorStatusHolder computes from the
     * CHIP_UUID service data. Any failure, including a missing entry or fewer than 7 bytes, gives
     * 0 so the result is delivered at once.
     */
    private long getGatewayDelayTime(boolean isGateway, ScanLeBean scanBean) {
        if (!isGateway) return 0;

        try {
            ScanRecord parseFromBytes = ScanRecord.parseFromBytes(scanBean.scanRecord);
            if (parseFromBytes == null) return 0;

            byte[] chipServiceData = parseFromBytes.getServiceData(ParcelUuid.fromString(CHIP_UUID));
            if (chipServiceData.length < 7) return 0;
            // Each field is a little-endian byte pair. The value named vendorId uses the same
            // bytes 1 and 2 as the discriminator but keeps all 16 bits, and productId places byte
            // 0 above it. Example: bytes 0x01, 0x34, 0x12 give 0x1234 and 0x011234.
            int status = (chipServiceData[3] & 0xFF) | ((chipServiceData[4] & 0xFF) << 8);
            int productHash = (chipServiceData[5] & 0xFF) | ((chipServiceData[6] & 0xFF) << 8);
            int vendorId = (chipServiceData[1] & 0xFF) | ((chipServiceData[2] & 0xFF) << 8);
            int productId = vendorId | ((chipServiceData[0] & 0xFF) << 16);
            return ActivatorStatusHolder.getInstance().computeDelay(status, productHash, productId, ConnectResult.DiscoveryType.BLE);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onDeviceFounded(ScanLeBean scanLeBean) {
        // Works on a copy, so replacing parseObject below leaves the scanner's own bean untouched.
        ScanLeBean scanBean = new ScanLeBean();
        scanBean.device = scanLeBean.device;
        scanBean.parseObject = scanLeBean.parseObject;
        scanBean.scanRecord = scanLeBean.scanRecord;
        scanBean.rssi = scanLeBean.rssi;
        scanBean.address = scanLeBean.address;
        scanBean.name = scanLeBean.name;

        ScanRecord parseFromBytes = ScanRecord.parseFromBytes(scanBean.scanRecord);
        if (parseFromBytes == null) {
            L.d(TAG, "scanRecord is empty.");
            return;
        }
        byte[] chipServiceData =
            parseFromBytes.getServiceData(ParcelUuid.fromString(CHIP_UUID));
        // At least 3 bytes are needed because byte 0 and bytes 1–2 are read below; shorter or
        // absent data drops the advertisement silently.
        if (chipServiceData != null && chipServiceData.length >= 3) {
            int version = 0;
            int capability = 0;
            MatterDeviceTypeEnum type = MatterDeviceTypeEnum.UN_KNOW;
            boolean isGateway = false;
            boolean bleManagedEnable = false;
            boolean isThing = false;
            boolean bleGateway = false;
            int flag = 0;
            // 解析蓝牙广播中的thing私有服务信息，获取flag，capability，version参数
            if (parseFromBytes.getServiceData()
                .containsKey(ParcelUuid.fromString("0000FD50-0000-1000-8000-00805F9B34FB"))) {
                byte[] fd50Data =
                    parseFromBytes.getServiceData(
                        ParcelUuid.fromString(
                            "0000FD50-0000-1000-8000-00805F9B34FB"));
                // The first byte is a bit field: bit 0 thread, bit 1 wifi, bit 2 gateway, with
                // bits 3 and 7 only logged. The type follows the first set bit in that order, and
                // only a gateway without thread or wifi becomes WIFI with bleGateway. Example:
                // 0x84 sets bits 2 and 7, giving WIFI and bleGateway true.
                if (fd50Data != null && fd50Data.length > 0) {
                    isThing = true;
                    ByteBuffer byteBuffer = ByteBuffer.wrap(fd50Data);
                    flag = byteBuffer.get() & 0xFF;
                    int flagInt = flag & 0xFF;
                    boolean bleManagedAbility = (flagInt >> 3 & 0x01) > 0;
                    bleManagedEnable = (flagInt >> 7 & 0x01) > 0;
                    boolean thread = (flagInt >> 0 & 0x01) > 0;
                    boolean wifi = (flagInt >> 1 & 0x01) > 0;
                    isGateway = (flagInt >> 2 & 0x01) > 0;
                    if (thread) {
                        type = MatterDeviceTypeEnum.THREAD;
                    } else if (wifi) {
                        type = MatterDeviceTypeEnum.WIFI;
                    } else if (isGateway) {
                        type = MatterDeviceTypeEnum.WIFI;
                        bleGateway = true;
                    }
                    // Version and capability are the optional second and third bytes; when absent
                    // they stay 0.
                    if (byteBuffer.hasRemaining()) {
                        version = byteBuffer.get() & 0xFF;
                    }
                    L.i(TAG, "---- Thing device found ---- containBle " + bleManagedAbility + ", bleActivated " + bleManagedEnable + ",matterDeviceType : " + type + ",bleGateway :" + bleGateway);
                    if (byteBuffer.hasRemaining()) {
                        capability = byteBuffer.get() & 0xFF;
                    }

                }
            }
            ThingMatterLeBean thingMatterLeBean = new ThingMatterLeBean();
            thingMatterLeBean.setThingMatter(isThing);
            thingMatterLeBean.setDeviceType(type);
            MatterFeatureInfo matterFeatureInfo = thingMatterLeBean.featureInfo;
            matterFeatureInfo.flag = flag;
            matterFeatureInfo.msv = version;
            matterFeatureInfo.capability = capability;
            // Only the gateway-only case gets setConfigBitEnable(1).
            if (bleGateway) {
                matterFeatureInfo.setConfigBitEnable(1);
            }
            scanBean.parseObject = thingMatterLeBean;

            byte configType = chipServiceData[0];
            final int discriminator = getDiscoverDiscriminator(chipServiceData);
            final ScanLeBean finalScanBean = scanBean;

            // Only a first CHIP service byte of 0 or 1 is delivered; other values are logged and
            // dropped.
            if (configType == 0 || configType == 1) {
                L.d(TAG, "Scan success  isThing: " + isThing + ",  type:" + type + ",flag:" + flag + ",bleGateway: " + bleGateway);
                // The delay keys off bleGateway, not isGateway, so a device with the gateway bit
                // plus thread or wifi is reported without delay.
                long delayTime = getGatewayDelayTime(bleGateway, finalScanBean);
                if (delayTime > 0) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The callback is read when the runnable runs, so a stopScan in
                            // between suppresses the result.
                            if (mScanCallback != null) {
                                L.d(TAG, "scan success callback");
                                mScanCallback.onScanResult(finalScanBean, discriminator);
                            }
                        }
                    }, delayTime);

                    return;
                }

                if (mScanCallback != null) {
                    L.d(TAG, "scan success callback");
                    mScanCallback.onScanResult(finalScanBean, discriminator);
                }
            } else {
                L.d(TAG, "Scan result not match.");
            }
        }
    }

    @Override
    public void onScanCancel() {
        L.d("ThingMatterBleManager", "onScanCancel");
    }

    @Override
    public void onScanStart() {
        L.d(TAG, "onScanStart");
    }

    @Override
    public void onScanStop() {
        L.d("ThingMatterBleManager", "onScanStop");
        // Any scan end while a callback is still registered is reported as failure 10001,
        // including a normal end after the duration. stopScan clears the callback before removing
        // the request, so stopping by hand reports nothing.
        if (mScanCallback != null) {
            L.i(TAG, "scan stop ");
            mScanCallback.onScanFailed(10001);
        }
    }

    /**
     * The callback is set after the request is built but before it is added, so responses
     * triggered by adding it already find the callback.
     */
    public void startScan(long duration, MatterBleScanCallback scanOnceCallback) {
        L.d(TAG, "startScan: ");
        mScanRequest =
            new ScanRequest.Builder()
                .setType(FilterTypeEnum.ADD)
                .setTag("Matter")
                .setDuration(duration)
                .setResponse(this)
                .build();
        this.mScanCallback = scanOnceCallback;
        mThingBleScanner.addScanRequest(mScanRequest);
    }

    public void stopScan() {
        if (mScanCallback != null) {
            mScanCallback = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        if (mThingBleScanner != null) {
            mThingBleScanner.removeScanRequest(mScanRequest);
        }
    }
}
