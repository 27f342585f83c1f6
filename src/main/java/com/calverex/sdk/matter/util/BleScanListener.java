/*
 * Receives BLE scan results for one CertifiedUtil$BleScanTask and turns the matching ones into
 * discovery events. Each result's discriminator is compared with the task's discriminator and
 * short flag. On a match, every listener in the task's list gets its own DiscoveryBean built from
 * the parsed advertisement. Scan failures are only logged.
 */
package com.calverex.sdk.matter.util;

import com.calverex.sdk.blescan.ScanLeBean;
import com.calverex.sdk.matter.discover.bean.DiscoveryBean;
import com.calverex.sdk.matter.discover.ble.bean.ThingMatterLeBean;
import com.calverex.sdk.matterlib.DiscoveryBeanListener;
import com.calverex.sdk.matterlib.MatterDiscoverHelper;
import com.calverex.sdk.matterlib.MatterBleScanCallback;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DiscoveryResult;

import java.util.Iterator;

public class BleScanListener implements MatterBleScanCallback {
    public final CertifiedUtil$BleScanTask outer;

    public BleScanListener(CertifiedUtil$BleScanTask task) {
        this.outer = task;
    }

    @Override
    public void onScanFailed(int errorCode) {
        // A failed scan is logged only; no listener is notified.
        L.w("thing-matter", "ble scan failed, errorCode = " + errorCode);
    }

    @Override
    public void onScanResult(ScanLeBean scanLeBean, int discriminator) {
        CertifiedUtil$BleScanTask task = this.outer;
        // A result whose discriminator does not match is dropped without logging.
        if (MatterDiscoverHelper.matchDiscriminator(discriminator, task.discriminator, task.shortDiscriminator, true)) {
            // Assumes the scan record was parsed into a ThingMatterLeBean; any other parsed type
            // throws ClassCastException here.
            ThingMatterLeBean parseObject = (ThingMatterLeBean) scanLeBean.parseObject;
            Iterator it = this.outer.mDiscoveryListenerList.iterator();
            while (it.hasNext()) {
                DiscoveryBeanListener listener = (DiscoveryBeanListener) it.next();
                // Each listener gets a fresh bean, but featureInfo below is the same object taken
                // from the parsed record, so all listeners share it.
                DiscoveryBean discoveryBean = new DiscoveryBean();
                discoveryBean.setDeviceType(parseObject.getDeviceType());
                discoveryBean.setThingMatter(parseObject.isThingMatter());
                discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.BLE);
                discoveryBean.setParseObject(scanLeBean);
                discoveryBean.featureInfo = parseObject.featureInfo;
                discoveryBean.setDiscoveryDiscriminator(discriminator);
                listener.onDiscovered(discoveryBean);
            }
        }
    }
}
