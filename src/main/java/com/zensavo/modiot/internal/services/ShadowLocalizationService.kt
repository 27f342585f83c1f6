/*
 * Gives access to the shadow service and defines the body that Gson writes as a "localization"
 * desired state.
 */
package com.zensavo.modiot.internal.services

import com.google.gson.annotations.SerializedName
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.internal.di.IotSdkScope

@IotSdkScope
internal class ShadowLocalizationService constructor(internal val shadowService: ShadowService){

    data class LocalizationShadowDesired(@SerializedName("localization") private val localization: IotGenericShadow.Localization)
}
