package com.zensavo.modiot.internal.services

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.entity.ApplianceReady
import com.zensavo.modiot.api.entity.ApplianceRegistered
import com.zensavo.modiot.api.entity.ApplianceUnregistered

/**
 * Reacts to each parsed shadow: it reports status changes, fills in a missing time zone, stores
 * the shadow and forwards it to the protocol.
 */
internal class ApplianceShadowHandler constructor(private val applianceService: ApplianceService,
                                                  private val appliance: IotAppliance,
                                                  private val protocol: IotProtocol) : Function2<IotGenericShadow, JsonElement, Unit> {

    override fun invoke(shadow: IotGenericShadow, shadowJsonElement: JsonElement) {

        val applianceHolderStore = applianceService.applianceHolderStore
        val holder = applianceHolderStore.holderFor(appliance)

        val previousShadow = holder.shadow
        // The latest shadow is stored before its status is reported, so a protocol that registers
        // meanwhile reads it (ApplianceService.register) rather than missing both.
        holder.shadow = shadow
        holder.shadowJson = shadowJsonElement
        // Status is sent on the first shadow, or when the reported connected flag flips, not on
        // every update.
        if (previousShadow == null || previousShadow.state.reported.status.connected != shadow.state.reported.status.connected) {
            protocol.onApplianceStatus(
                when {
                    shadow == null -> ApplianceUnregistered
                    shadow.state.reported.status.connected -> ApplianceReady
                    else -> ApplianceRegistered
                })
        }

        val localization = applianceService.shadowLocalizationService

        // True only when no time zone is set in either desired or reported state.
        val noTimeZoneSet = (shadow.state.desired?.localization?.timeZone == null && shadow.state.reported.localization?.timeZone == null)

        val timeZone = appliance.timeZone
        // The appliance time zone id is published as desired localization only when the shadow
        // carries none, which avoids repeated writes.
        if (timeZone != null && noTimeZoneSet) {
            val desiredShadow = Gson().toJson(ShadowLocalizationService.LocalizationShadowDesired(IotGenericShadow.Localization(timeZone.id)),
                ShadowLocalizationService.LocalizationShadowDesired::class.java)
            localization.shadowService.updateShadow(appliance, desiredShadow, AWSIotMqttQos.QOS0, { })
        }

        // The holder was updated before the protocol is notified, so the protocol sees the new
        // shadow as current.
        protocol.onShadowUpdate(shadow, shadowJsonElement)
    }
}
