package com.zensavo.modiot.internal.services

import com.google.gson.JsonParser
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modcore.model.iot.IotShadowDocument
import java.io.ByteArrayInputStream
import timber.log.Timber

/**
 * Handles the response to a shadow get, then ends the pending retry for this appliance.
 */
internal class ShadowResponseHandler constructor(private val shadowService: ShadowService, private val appliance: IotAppliance,
                                                 private val onFirmwareAvailable: (IotFirmwareUpdate) -> Unit,
                                                 private val shadowHandler: ApplianceShadowHandler) : Function3<String, ByteArray, Throwable?, Unit> {

    override fun invoke(topic: String, data: ByteArray, error: Throwable?) {
        // An error or a response without a shadow keeps the pending retry running
        if (error != null) return

        // Retrieve the raw data
        val reader = ByteArrayInputStream(data).reader()
        val shadowElement = JsonParser.parseReader(reader)

        // Get the full generic shadow
        val (shadow, shadowJson) = Pair(shadowService.gson.fromJson(shadowElement, IotGenericShadow::class.java), shadowElement)
        if (shadow == null) return

        // The shadow has been received, stop retrying
        val retry = shadowService.retries[appliance.assetId]
        // The retry is flagged as cancelled before it is removed, so any running worker can see
        // that it should stop.
        if (retry != null) {
            retry.cancelled = true
        }
        // Removing the entry lets a later getShadow start a new fetch.
        shadowService.retries.remove(appliance.assetId)

        // Notify shadow has been parsed
        Timber.i("[Get] Shadow parsed: %s", shadow)
        // Firmware is checked before the handler runs, which is the reverse of the update path.
        shadowService.debugger.onGenericShadow(appliance, shadow, shadowJson)

        // Check for firmware update
        shadow.checkFirmwareAvailability(onFirmwareAvailable)

        // Set the protocol standard data
        shadowHandler.invoke(shadow, shadowJson)
    }
}

/**
 * Handles shadow update documents and uses only their "current" section.
 */
internal class ShadowHandler(private val shadowService: ShadowService, private val appliance: IotAppliance,
                             private val shadowHandler: ApplianceShadowHandler, private val onFirmwareAvailable: (IotFirmwareUpdate) -> Unit) : Function3<String, ByteArray, Throwable?, Unit> {

    override fun invoke(topic: String, data: ByteArray, error: Throwable?) {
        // An error or a response without a document is dropped
        if (error != null) return

        // Retrieve the raw data
        val reader = ByteArrayInputStream(data).reader()
        val shadowElement = JsonParser.parseReader(reader)

        // Parse the shadow document
        val (document, shadowJson) = Pair(shadowService.gson.fromJson(shadowElement, IotShadowDocument::class.java), shadowElement)
        if (document == null) return
        Timber.i("[Update] Shadow document parsed: %s", document)
        shadowService.debugger.onShadowDocument(appliance, document, shadowJson)

        // Parse the shadow inside the document
        val shadow = document.current ?: return
        // The raw JSON is narrowed to the "current" object so it matches document.current.
        val currentJson = shadowJson.asJsonObject.getAsJsonObject("current")

        // Set the protocol standard data
        shadowHandler.invoke(shadow, currentJson)

        // Check for firmware update
        shadow.checkFirmwareAvailability(onFirmwareAvailable)
    }
}
