/*
 * Small stateless helpers chosen by kind. They are a filter that passes any authentication status
 * except IN_PROGRESS, a log line for subscription, and a predicate for offerable OTA upgrades. The
 * other two are a log description of an UpgradeInfoBean and a DeviceBean-to-devId mapper.
 */
package com.zensavo.modiottuya.communication

import com.zensavo.modiottuya.communication.beans.TuyaUpgradeStatus
import com.zensavo.modiottuya.communication.beans.TuyaUpgradeType
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.sdk.bean.DeviceBean
import io.reactivex.disposables.Disposable
import timber.log.Timber

class TuyaMultiFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> return ((value as TuyaIotCommunicationManager.TuyaAuthenticationStatus) != TuyaIotCommunicationManager.TuyaAuthenticationStatus.IN_PROGRESS)
            1 -> { value as Disposable
                Timber.d("Tuya # IoT Communication # Connection to device")
                return Unit }
            2 -> { val upgradeInfoBean = value as UpgradeInfoBean
                // Upgrade status must equal UPDATE_AVAILABLE and upgrade type must be FORCED or
                // NOTIFICATION; an available upgrade of any other type gives false.
                return (upgradeInfoBean.getUpgradeStatus() == TuyaUpgradeStatus.UPDATE_AVAILABLE.value) &&
                    (upgradeInfoBean.getUpgradeType() == TuyaUpgradeType.FORCED.value || upgradeInfoBean.getUpgradeType() == TuyaUpgradeType.NOTIFICATION.value) }
            3 -> { val upgradeInfoBean = value as UpgradeInfoBean
                return "Type: ${upgradeInfoBean.getType()}, UpgradeStatus: ${upgradeInfoBean.getUpgradeStatus()}, UpgradeType: ${upgradeInfoBean.getUpgradeType()}, from version ${upgradeInfoBean.getCurrentVersion()} to ${upgradeInfoBean.getVersion()} --> description: ${upgradeInfoBean.getDesc()}" }
            else -> return (value as DeviceBean).devId
        }
    }
}
