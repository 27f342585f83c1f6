/*
 * Coordinates Matter device discovery over BLE and mDNS at the same time, turning each hit into a
 * fresh DiscoveryBean for every registered DiscoveryBeanListener. dualChannelScan filters both
 * channels by a target discriminator. autoSearchDevice runs unfiltered for three minutes but drops
 * ECM mDNS records, and searchDevice hands a payload-specific task to ThingExecutor. Each scan
 * starts BLE first, then DiscoverServiceImp's mDNS search with the same timeout. stopDiscovery
 * ends both channels and clears the listeners here and in DiscoverServiceImp.
 */
package com.calverex.sdk.matter.discover;

import androidx.annotation.RequiresApi;

import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.blescan.ScanLeBean;
import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.api.IMatterNsdDiscoverListener;
import com.calverex.sdk.matter.discover.bean.DiscoveryBean;
import com.calverex.sdk.matter.discover.ble.ThingMatterBleScanManager;
import com.calverex.sdk.matter.discover.ble.bean.ThingMatterLeBean;
import com.calverex.sdk.matterlib.DiscoveryBeanListener;
import com.calverex.sdk.matterlib.MatterBleScanCallback;
import com.calverex.sdk.matterlib.MatterDiscoverHelper;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.bean.UuidInfo;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RequiresApi
public enum DiscoveryDeviceManager {
    INSTANCE;
    private static final String TAG = "thing_matter DiscoveryDevice";
    /**
     * Copy-on-write, so callbacks iterate a snapshot while listeners register or unregister from
     * other threads; because it is a list, a listener registered twice receives every bean twice.
     */
    private final List<DiscoveryBeanListener> mDiscoveryListenerList = new CopyOnWriteArrayList<>();

    /**
     * Static accessor used by the searchDevice task's BLE callback to reach this list.
     */
    public static List<DiscoveryBeanListener> getListenerList(DiscoveryDeviceManager manager) {
        return manager.mDiscoveryListenerList;
    }

    public static void startDualChannelScan(DiscoveryDeviceManager manager, boolean onNetwork, long timeout, int discriminator, boolean shortDiscriminator) {
        manager.dualChannelScan(onNetwork, timeout, discriminator, shortDiscriminator);
    }

    /**
     * Both callbacks capture onNetwork, discriminator and shortDiscriminator, so each call's
     * filters stay fixed for the scan it started.
     */
    private void dualChannelScan(final boolean onNetwork, final long timeout, final int discriminator, final boolean shortDiscriminator) {
        //mdns
        final IMatterNsdDiscoverListener nsdDiscoverListener = new IMatterNsdDiscoverListener() {
            @Override
            public void matterDnsDiscover(MatterDiscoveryInfo matterDiscoveryInfo) {
                // With onNetwork false, only ECM records pass; with it true, every record goes on
                // to the discriminator check.
                if (!onNetwork && !matterDiscoveryInfo.isEnhanceCommissioningMethod()) {
                    L.w(TAG, "not on_network or not ECM.");
                    return;
                }
                final boolean matched = MatterDiscoverHelper.matchDiscriminator(matterDiscoveryInfo.discriminator, discriminator, shortDiscriminator);
                if (matched) {
                    for (DiscoveryBeanListener l : mDiscoveryListenerList) {
                        final DiscoveryBean discoveryBean = new DiscoveryBean();
                        discoveryBean.setDeviceType(MatterDeviceTypeEnum.ON_NETWORK);
                        // The thing flag depends only on whether the thing rotating identifier is
                        // non-null.
                        discoveryBean.setThingMatter(matterDiscoveryInfo.thingRotatingDeviceIdentifier != null);
                        discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.MDNS);
                        discoveryBean.setParseObject(matterDiscoveryInfo);
                        // Here msv is written into the bean's own featureInfo, whereas the BLE
                        // path swaps in the advertisement's featureInfo object.
                        discoveryBean.featureInfo.msv = matterDiscoveryInfo.msv;
                        final UuidInfo uuidInfo = matterDiscoveryInfo.uuidInfo;
                        // uuidInfo was filled by DiscoverServiceImp.resolveUuidInfo before this
                        // record was forwarded; multi-gateway devices get config bit 1.
                        if (null != uuidInfo && uuidInfo.isMultiGw())
                            discoveryBean.featureInfo.setConfigBitEnable(1);

                        discoveryBean.setDiscoveryDiscriminator(matterDiscoveryInfo.discriminator);
                        l.onDiscovered(discoveryBean);
                    }
                } else {
                    L.d(TAG, "**** matterDiscoveryInfo.discriminator" + matterDiscoveryInfo.discriminator + " origin: " + discriminator + " shortDiscriminator: " + shortDiscriminator);
                }

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.w(TAG, "startDiscoveryServicesByNsd error: " + errorMsg);
                // DiscoverServiceImp calls this on scan timeout; removing itself stops later
                // records from reaching it, and it does not touch the BLE scan.
                DiscoverServiceImp.getInstance().removeListener(this);
            }
        };

        //蓝牙
        final MatterBleScanCallback bleScanCallback = new MatterBleScanCallback() {

            @Override
            public void onScanResult(ScanLeBean scanLeBean, int bleDiscriminator) {
                // Unlike the mDNS check, BLE matching passes a fourth argument, true, to
                // matchDiscriminator.
                final boolean matched = MatterDiscoverHelper.matchDiscriminator(bleDiscriminator, discriminator, shortDiscriminator, true);
                if (matched) {

                    ThingMatterLeBean thingMatterLeBean = (ThingMatterLeBean) scanLeBean.parseObject;
                    for (DiscoveryBeanListener l : mDiscoveryListenerList) {
                        final DiscoveryBean discoveryBean = new DiscoveryBean();
                        discoveryBean.setDeviceType(thingMatterLeBean.getDeviceType());
                        discoveryBean.setThingMatter(thingMatterLeBean.isThingMatter());
                        discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.BLE);
                        discoveryBean.setParseObject(scanLeBean);
                        discoveryBean.featureInfo = thingMatterLeBean.featureInfo;
                        discoveryBean.setDiscoveryDiscriminator(bleDiscriminator);
                        l.onDiscovered(discoveryBean);
                    }
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                // Only logged: on this path listeners get no error for a BLE failure, unlike with
                // the searchDevice task's callback.
                L.w(TAG, "ble scan failed, errorCode = " + errorCode);
            }
        };

        // BLE starts before mDNS and both take the same timeout; the mDNS timeout error goes only
        // to nsdDiscoverListener, never to the DiscoveryBeanListeners.
        ThingMatterBleScanManager.INSTANCE.startScan(timeout, bleScanCallback);
        DiscoverServiceImp.getInstance().startDiscoveryServicesByNsd(timeout, nsdDiscoverListener);

    }

    public void autoSearchDevice() {
        // 180000 ms, or three minutes, used for both channels.
        final long timeout = 180000;

        final IMatterNsdDiscoverListener nsdDiscoverListener = new IMatterNsdDiscoverListener() {
            @Override
            public void matterDnsDiscover(MatterDiscoveryInfo matterDiscoveryInfo) {
                final boolean enhanceCommissioningMethod = matterDiscoveryInfo.isEnhanceCommissioningMethod();
                // The reverse of dualChannelScan with onNetwork false: here ECM records are
                // dropped and all others pass with no discriminator check.
                if (enhanceCommissioningMethod) {
                    L.i(TAG, "only support base thing gateway matter");
                    return;
                }
                // These beans get no discovery discriminator, unlike those from dualChannelScan.
                for (DiscoveryBeanListener l : mDiscoveryListenerList) {
                    final DiscoveryBean discoveryBean = new DiscoveryBean();
                    discoveryBean.setDeviceType(MatterDeviceTypeEnum.ON_NETWORK);
                    discoveryBean.setThingMatter(matterDiscoveryInfo.thingRotatingDeviceIdentifier != null);
                    discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.MDNS);
                    discoveryBean.featureInfo.msv = matterDiscoveryInfo.msv;
                    final UuidInfo uuidInfo = matterDiscoveryInfo.uuidInfo;
                    if (null != uuidInfo && uuidInfo.isMultiGw())
                        discoveryBean.featureInfo.setConfigBitEnable(1);
                    discoveryBean.setParseObject(matterDiscoveryInfo);
                    l.onDiscovered(discoveryBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Only logged, so this listener stays in DiscoverServiceImp's set until
                // stopDiscovery clears it.
                AiStreamLogger.logConcat("startDiscoveryServicesByNsd error: ", errorMsg, TAG);

            }
        };
        //蓝牙
        final MatterBleScanCallback bleScanCallback = new MatterBleScanCallback() {
            @Override
            public void onScanResult(ScanLeBean scanLeBean, int bleDiscriminator) {
                //已经解析成了ThingMatterLeBean
                ThingMatterLeBean thingMatterLeBean = (ThingMatterLeBean) scanLeBean.parseObject;
                // Every advertisement is reported, and the parsed bean's featureInfo object is
                // shared by all the listeners' beans.
                for (DiscoveryBeanListener l : mDiscoveryListenerList) {
                    final DiscoveryBean discoveryBean = new DiscoveryBean();
                    discoveryBean.setDeviceType(thingMatterLeBean.getDeviceType());
                    discoveryBean.setThingMatter(thingMatterLeBean.isThingMatter());
                    discoveryBean.featureInfo = thingMatterLeBean.featureInfo;
                    discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.BLE);
                    discoveryBean.setParseObject(scanLeBean);
                    l.onDiscovered(discoveryBean);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                L.w(TAG, "ble scan failed, errorCode = " + errorCode);
            }
        };

        ThingMatterBleScanManager.INSTANCE.startScan(timeout, bleScanCallback);
        DiscoverServiceImp.getInstance().startDiscoveryServicesByNsd(timeout, nsdDiscoverListener);
    }

    /**
     * 注册添加设备回调
     */
    public void registerSearchListener(DiscoveryBeanListener discoveryListener) {
        // Null is ignored; the same listener may be added more than once.
        if (discoveryListener != null) {
            mDiscoveryListenerList.add(discoveryListener);
        }
    }


    /**
     * Reads the value and the short flag from the payload's discriminator, then submits to
     * ThingExecutor a task built from the payload, flag, timeout and value.
     */
    public void searchDevice(final long timeout, SetupPayload setupPayload) {
        SetupPayload.Discriminator discriminator = setupPayload.discriminator;
        final int d = discriminator.value;
        final boolean shortDiscriminator = discriminator.shortDiscriminator;

        ThingExecutor.getInstance().excutorCallerRunsPolicy(new DiscoveryDeviceManager$1(this, setupPayload, shortDiscriminator, timeout, d));

    }

    /**
     * Listeners are cleared before mDNS stops, so late callbacks from either channel find an empty
     * list and report nothing.
     */
    public void stopDiscovery() {
        L.i(TAG, "stopDiscovery() called stop ble & stop mdns");
        ThingMatterBleScanManager.INSTANCE.stopScan();
        mDiscoveryListenerList.clear();
        DiscoverServiceImp.getInstance().stopDiscovery();
    }

    public void unregisterSearchListener(DiscoveryBeanListener discoveryListener) {
        if (discoveryListener != null) {
            // List.remove drops only the first occurrence, so a listener registered twice stays
            // registered once.
            mDiscoveryListenerList.remove(discoveryListener);
        }

    }
}
