/*
 * Reconciles a device's updateStatusRelay with what the SDK's OTA info reports, without
 * overwriting progress already tracked. If any bean is UPDATING, the relay is set to Updating(0)
 * unless it already holds an Updating. Otherwise an Updating or empty relay falls back to
 * NotStarted, while Done, Error and NotStarted are left as they are. Failures are only logged and
 * leave the relay untouched.
 */
package com.zensavo.modiottuya.communication

import com.zensavo.modiottuya.communication.beans.TuyaUpgradeStatus
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.sdk.api.IGetOtaInfoCallback
import timber.log.Timber

internal class OtaRefreshCallback(
    private val tuyaData: TuyaIotCommunicationManager.TuyaData
) : IGetOtaInfoCallback {
    override fun onSuccess(devOtaInfoBeans: List<UpgradeInfoBean>?) {
        // A null list counts as empty, so it takes the not-updating branch.
        if ((devOtaInfoBeans ?: emptyList()).any { it.upgradeStatus == TuyaUpgradeStatus.UPDATING.value }) {
            Timber.v("Tuya # OTA Info request # onSuccess / device updating")
            // Keeping an existing Updating avoids resetting the reported progress to 0.
            when (tuyaData.updateStatusRelay.value) {
                is TuyaIotCommunicationManager.UpdateStatus.Done,
                is TuyaIotCommunicationManager.UpdateStatus.Error,
                is TuyaIotCommunicationManager.UpdateStatus.NotStarted,
                null -> tuyaData.updateStatusRelay.accept(TuyaIotCommunicationManager.UpdateStatus.Updating(0))
                is TuyaIotCommunicationManager.UpdateStatus.Updating -> Unit
            }
        } else {
            Timber.v("Tuya # OTA Info request # onSuccess / device not updating")
            when (tuyaData.updateStatusRelay.value) {
                is TuyaIotCommunicationManager.UpdateStatus.Done,
                is TuyaIotCommunicationManager.UpdateStatus.Error,
                is TuyaIotCommunicationManager.UpdateStatus.NotStarted -> Unit
                is TuyaIotCommunicationManager.UpdateStatus.Updating,
                null -> tuyaData.updateStatusRelay.accept(TuyaIotCommunicationManager.UpdateStatus.NotStarted)
            }
        }
    }

    override fun onFailure(code: String?, error: String?) {
        Timber.e("Tuya # OTA Info request # Error: $code - $error")
    }
}
