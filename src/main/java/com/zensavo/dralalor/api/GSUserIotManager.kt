/*
 * Talks to the IoT backend and the Tuya SDK for the signed-in user. Each backend call builds a
 * fresh Retrofit interface from the configured base URL, the shared OkHttp client and Gson, then
 * runs on the io scheduler. It fetches an STSK response for an auth code and registers push
 * tokens, on the backend per product and with Tuya.
 */
package com.zensavo.dralalor.api

import com.google.gson.Gson
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.beans.dcp.IotThing
import com.zensavo.dralalor.beans.dcp.NotificationTokenBody
import com.zensavo.dralalor.beans.dcp.StskResponse
import com.zensavo.dralalor.interfaces.retrofit.RetrofitIotInterface
import com.zensavo.moduser.api.product.repository.model.mapper.sourceToString
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Iot
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.model.sharedmodel.CoupleId
import com.calverex.smart.home.sdk.ThingHomeSdk

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import timber.log.Timber

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class GSUserIotManager(
    private val okHttpClient: OkHttpClient,
    private val appConfigurationApi: AppConfigurationApi,
    private val gson: Gson
) {

    /**
     * A new Retrofit instance is built on every call, so a changed baseUrl in the configuration
     * takes effect on the next request.
     */
    private fun createIotInterface(): RetrofitIotInterface? {
        val builder = Retrofit.Builder()
            .baseUrl(appConfigurationApi.baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
        return builder.build().create(RetrofitIotInterface::class.java)
    }

    fun fetchStskResponse(authCode: String): Single<StskResponse?> {
        // Sends the fixed "PRO" value and an empty third argument; the default empty StskResponse
        // is used only if the interface or the call comes back null.
        return createIotInterface()?.fetchStsk(
            "PRO", authCode, ""
        )?.subscribeOn(Schedulers.io()) ?: Single.just(StskResponse())
    }

    /**
     * Registers the push token for the product's appliance: an IoT hub thing by its id and type, a
     * Branerex robot by its external id; other sources send nothing. A failed send is logged and
     * completes, so one appliance does not stop the others.
     */
    fun sendFCMToken(product: Product, userId: CoupleId, token: String): Completable {
        val iot = product.iot
        // Example: a SEB product with functionalId and thingType set yields a body with a thing
        // but no external id, while a BRANEREX product yields the reverse.
        val body = when (iot?.source) {
            Iot.Source.SEB -> {
                val thingName = iot.functionalId
                val thingId = iot.thingType
                if (thingName != null && thingId != null) NotificationTokenBody(token, userId, null, IotThing(thingName, thingId, iot.source!!.sourceToString())) else null
            }
            Iot.Source.BRANEREX -> NotificationTokenBody(token, userId, product.externalId, null)
            else -> null
        } ?: return Completable.complete()
        return (createIotInterface()?.registerNotificationToken(body)?.subscribeOn(Schedulers.io()) ?: Completable.complete())
            .doOnComplete { Timber.d("SEND FCM TOKEN # completed for %s appliance %s", iot?.source, product.externalId ?: iot?.functionalId) }
            .doOnError { Timber.e(it, "SEND FCM TOKEN # an error occurred for %s appliance %s", iot?.source, product.externalId ?: iot?.functionalId) }
            .onErrorComplete()
    }

    /**
     * Registers the push token for the Tuya appliances through the Tuya SDK's "fcm" push channel.
     */
    fun updateTuyaPushToken(token: String): Completable =
        Completable.create { emitter -> ThingHomeSdk.getPushInstance().registerDevice(token, "fcm", FcmTokenRegistrationCallback(emitter, token)) }
}
