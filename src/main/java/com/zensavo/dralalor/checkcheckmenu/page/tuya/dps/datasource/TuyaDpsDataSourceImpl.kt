/*
 * Builds the DP schema list for the current appliance's Tuya device and publishes DP commands
 * through a commands sender. observeTuyaDpsSchema reads the current appliance's assetId and
 * fetches the device bean from ThingHomeSdk. It parses each DP property's JSON with Gson, maps it
 * to schema values seeded with the DP's current value and sorts the result. It then pairs that
 * list with the device's command stream in a TuyaDpSchemaFlow. It throws IllegalStateException
 * when there is no current appliance or no device bean.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.mapper.TuyaDpSchemaMapper
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.mapper.toSchemaValues
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.remote.RemoteTuyaDpPropertyModel
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchema
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class TuyaDpsDataSourceImpl(
    private val iotApplianceManager: IotAppliancesManager,
    private val tuyaIotCommunicationManager: TuyaIotCommunicationManager,
    private val tuyaCommandsSender: TuyaCommandsSender
) : TuyaDpsDataSource {

    override suspend fun sendDpsCommands(dps: Map<String, Any?>) {
        // The cast only changes the static type, so null values reach publishDps as they are.
        // await suspends until the returned Rx source finishes and rethrows its error.
        @Suppress("UNCHECKED_CAST")
        tuyaCommandsSender.publishDps(dps as Map<String, Any>).await()
    }

    override fun observeTuyaDpsSchema(): TuyaDpSchemaFlow {
        // Both lines read the same assetId: applianceId is used for the command stream and
        // tuyaDeviceId for the device bean lookup.
        val applianceId = iotApplianceManager.getCurrentAppliance()?.assetId ?: throw IllegalStateException("Fail to retrieve current IoT appliance")
        val tuyaDeviceId = iotApplianceManager.getCurrentAppliance()?.assetId ?: throw IllegalStateException("Fail to retrieve current IoT appliance")

        val tuyaDeviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(tuyaDeviceId)
            ?: throw IllegalStateException("Fail to retrieve Tuya device bean matching with IoT appliance ID: $tuyaDeviceId")

        val tuyaDpsSchema = tuyaDeviceBean.productBean.schemaInfo.schemaMap.values.mapNotNull { tuyaDpPropertyBean ->
            val propertyModel = try {
                // If Gson returns null, the !! throws, and that DP takes the same fallback as a
                // parse error.
                Gson().fromJson<RemoteTuyaDpPropertyModel>(tuyaDpPropertyBean.property, TypeToken.get(RemoteTuyaDpPropertyModel::class.java).type)!!
            } catch (exception: Exception) {
                Timber.e("Tuya # Fail to parse Tuya dp schema property for DP ${tuyaDpPropertyBean.id} ${tuyaDpPropertyBean.code}, property: ${tuyaDpPropertyBean.property} -> use raw type by default. Error: $exception")
                // A default model lets the DP still go through mapping instead of being dropped at
                // this step.
                RemoteTuyaDpPropertyModel()
            }

            try {
                // The DP's current value from the device bean seeds the schema. A null result or
                // any exception drops the DP, since mapNotNull skips nulls.
                val schemaValues = propertyModel.toSchemaValues(value = tuyaDeviceBean.dps[tuyaDpPropertyBean.id])
                if (schemaValues != null) {
                    TuyaDpSchema(
                        id = tuyaDpPropertyBean.id,
                        name = tuyaDpPropertyBean.code,
                        values = schemaValues,
                        mode = TuyaDpSchemaMapper.parseMode(tuyaDpPropertyBean.mode)
                    )
                } else {
                    Timber.e("Tuya # Fail to map Tuya dp schema values for DP ${tuyaDpPropertyBean.id} ${tuyaDpPropertyBean.code} (${propertyModel.type})")
                    null
                }
            } catch (exception: Exception) {
                Timber.e("Tuya # Fail to map Tuya dp schema values for DP ${tuyaDpPropertyBean.id} ${tuyaDpPropertyBean.code} (${propertyModel.type} | ${tuyaDpPropertyBean.mode}), current value: ${tuyaDeviceBean.dps[tuyaDpPropertyBean.id]}. Error: $exception")
                null
            }
        }
            .sortedBy { it.id.toIntOrNull() }

        // The schema list above is built once per call and shared by every collection of the
        // returned flow. The cast to a map flow is unchecked.
        val tuyaCommandsFlow = tuyaIotCommunicationManager.observeCommands(
            tuyaDeviceId = applianceId,
            skipLast = true
        ).asFlow() as Flow<Map<String?, Any?>?>

        return TuyaDpSchemaFlow(
            upstream = tuyaCommandsFlow,
            schemas = tuyaDpsSchema
        )
    }
}
