/*
 * Handles BLE scan results for the searchDevice task. Each advertisement whose discriminator
 * matches the task's target becomes a DiscoveryBean for every DiscoveryBeanListener registered
 * with DiscoveryDeviceManager. The found flag shared with that task flips on the first match;
 * after that, a scan failure no longer raises an error to the listeners.
 */
package com.calverex.sdk.matter.discover;

import com.calverex.sdk.blescan.ScanLeBean;
import com.calverex.sdk.matter.discover.bean.DiscoveryBean;
import com.calverex.sdk.matter.discover.ble.bean.ThingMatterLeBean;
import com.calverex.sdk.matterlib.DiscoveryBeanListener;
import com.calverex.sdk.matterlib.MatterBleScanCallback;
import com.calverex.sdk.matterlib.MatterDiscoverHelper;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DiscoveryResult;

import java.util.concurrent.atomic.AtomicBoolean;

public class DiscoveryDeviceManager$1$BleScanCallback implements MatterBleScanCallback {

    public final DiscoveryDeviceManager$1 owner;
    /**
     * Shared with the owning task; once set to true, it stays true here.
     */
    public final AtomicBoolean found;

    public DiscoveryDeviceManager$1$BleScanCallback(DiscoveryDeviceManager$1 owner, AtomicBoolean found) {
        this.owner = owner;
        this.found = found;
    }

    @Override
    public void onScanFailed(int errorCode) {
        L.w("thing_matter DiscoveryDevice", "ble scan failed, errorCode = " + errorCode);
        // A failure after a match is only logged, because a device was already reported.
        if (!found.get()) {
            for (DiscoveryBeanListener listener : DiscoveryDeviceManager.getListenerList(owner.this$0)) {
                listener.onError("3034", "Bluetooth scan failed, errorCode = " + errorCode);
            }
        }
    }

    @Override
    public void onScanResult(ScanLeBean scanLeBean, int discriminator) {
        if (MatterDiscoverHelper.matchDiscriminator(discriminator, owner.discriminator, owner.shortDiscriminator, true)) {
            found.set(true);

            ThingMatterLeBean thingMatterLeBean = (ThingMatterLeBean) scanLeBean.parseObject;
            for (DiscoveryBeanListener listener : DiscoveryDeviceManager.getListenerList(owner.this$0)) {
                // Each listener gets its own bean, but featureInfo is the same object for all of
                // them, so a listener that changes it affects the others.
                final DiscoveryBean bean = new DiscoveryBean();
                bean.setDeviceType(thingMatterLeBean.getDeviceType());
                bean.setThingMatter(thingMatterLeBean.isThingMatter());
                bean.setDiscoveryDiscriminator(discriminator);
                bean.setDiscoveryType(DiscoveryResult.DiscoveryType.BLE);
                bean.featureInfo = thingMatterLeBean.featureInfo;
                bean.setParseObject(scanLeBean);
                listener.onDiscovered(bean);
            }
        }
    }
}
