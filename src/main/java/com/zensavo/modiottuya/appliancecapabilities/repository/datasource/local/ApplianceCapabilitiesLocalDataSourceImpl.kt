/*
 * Loads an appliance's capability model from a bundled asset file named after the appliance id and
 * parses its JSON with Gson. Both the read and the parse run eagerly when the method is called,
 * before anyone subscribes. Every failure is returned as an error Single rather than thrown.
 */
package com.zensavo.modiottuya.appliancecapabilities.repository.datasource.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.zensavo.modcore.model.ResultOf
import com.zensavo.modiottuya.appliancecapabilities.model.local.ApplianceCapabilitiesRootLocalModel
import io.reactivex.Single
import java.io.IOException

internal class ApplianceCapabilitiesLocalDataSourceImpl(
    private val context: Context
) : ApplianceCapabilitiesLocalDataSource {

    /**
     * Untyped JSON numbers become Long when integral and Double otherwise, so 3 parses as 3L and
     * 3.5 as 3.5.
     */
    private val gson: Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    override fun loadApplianceCapabilities(applianceId: String): Single<ApplianceCapabilitiesRootLocalModel> {
        // Read the whole asset file as UTF-8 text
        val result: ResultOf<String> = try {
            ResultOf.Success(
                context.assets.open("appliance_capabilities/tuya/$applianceId.json")
                    .bufferedReader()
                    .use { it.readText() }
            )
        } catch (e: IOException) {
            ResultOf.Failure(e)
        }

        // A read failure is wrapped in a new exception naming the appliance id, while a parse
        // failure is passed on as it was caught.
        return when (result) {
            is ResultOf.Success -> {
                try {
                    Single.just(
                        gson.fromJson(
                            result.value,
                            TypeToken.get(ApplianceCapabilitiesRootLocalModel::class.java)
                        )
                    )
                } catch (e: Exception) {
                    Single.error(e)
                }
            }

            is ResultOf.Failure ->
                Single.error(
                    Exception(
                        "Fail to load String from Asset file to extract ApplianceCapabilities for Appliance $applianceId",
                        result.throwable
                    )
                )
        }
    }
}
