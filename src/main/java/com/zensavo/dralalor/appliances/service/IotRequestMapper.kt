/*
 * Maps one RxJava value to another, with the constructor's kind choosing the operation and fixing
 * how t, owner and input are cast, so a kind given the wrong argument types throws
 * ClassCastException. Kind 0 recovers from a firmware lookup error by returning the detail
 * builder, adding the product's firmware version when present. Kinds 1 and 3 put credentials on
 * the IoT manager's shared auth interceptor before sending a push-preference update or a pairing
 * start, and kind 2 registers a device for a long-term session key. These three return Observables
 * that subscribe on the io scheduler and deliver on the main thread. Any other kind turns a paired
 * flag into the value stored for a username, or into an error.
 */
package com.zensavo.dralalor.appliances.service

import app.iot.pairing.LongTermSessionKeyMapper
import app.iot.pairing.PairingResponseHandler
import cc.branerex.robartsdk2.datatypes.pushnotification.PushNotificationPreferences
import cc.branerex.robartsdk2.exceptions.RequestException
import cc.branerex.robartsdk2.retrofit.RobRestServices
import cc.branerex.robartsdk2.retrofit.client.IotManagerImpl
import cc.branerex.robartsdk2.retrofit.request.IotAuthorizationRequest
import cc.branerex.robartsdk2.retrofit.request.IotInitPairingRequest
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest
import cc.branerex.robartsdk2.retrofit.request.PairingInfoRequest
import cc.branerex.robartsdk2.retrofit.response.pushnotifications.PushNotificationPreferencesResponse
import cc.branerex.robartsdk2.utils.CredentialsTranslator
import cc.branerex.robartsdk2.utils.PushNotificationUtils
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailRemoteData
import com.zensavo.modcore.ui.TextResource
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableOnErrorNext
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.HashMap
import cc.branerex.robartsdk2.retrofit.response.IotLongTermSessionKeyResponse
import okhttp3.ResponseBody
import retrofit2.Response

class IotRequestMapper(private val kind: Int, private val owner: Any, private val input: Any) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (kind) {
            // Used as an error fallback: t is the failure, and the result is the same builder held
            // in owner, so downstream receives a builder in place of the error.
            0 -> {
                val error = t as Throwable
                Timber.e("Fail to retrieve current product Firmware Version: $error")

                val productPairingInfo = input as Product
                val applianceDetailRemoteDataBuilder = owner as ApplianceDetailRemoteData.Builder

                // A null or blank version such as "  " adds no entry; otherwise it is added under
                // the firmware version prefix label.
                productPairingInfo.firmwareVersion?.takeIf { it.isNotBlank() }?.let {
                    applianceDetailRemoteDataBuilder.addEntry(
                        TextResource.fromResourceId(R.string.applianceselection_detail_product_information_firmware_version_prefix, null),
                        it
                    )
                }
                return applianceDetailRemoteDataBuilder
            }
            1 -> {
                val authorizationRequest = t as IotAuthorizationRequest
                val iotManager = owner as IotManagerImpl
                val iotComponent = iotManager.restClient.component
                // Credentials are assigned to the component's shared auth interceptor before the
                // service is created and called, and the field keeps them for later requests
                // through the same component.
                iotComponent.authInterceptor.credentials = CredentialsTranslator.translate(
                    authorizationRequest.username,
                    authorizationRequest.password
                )

                val preferences = iotComponent.retrofit.create(RobRestServices.PushNotificationManagementService::class.java)
                val preferencesDict = HashMap<String, Boolean>()
                val scope = input as PushNotificationPreferences
                for (notifPrefInfo in scope.preferences.orEmpty()) {
                    // Keys are the event type id as a string and a null enabled counts as false;
                    // two preferences with the same type id keep the later value, and a preference
                    // without an event type throws NullPointerException.
                    preferencesDict[notifPrefInfo.eventType!!.typeId.toString()] = notifPrefInfo.enabled == true
                }

                // The robot id and the map are sent with null as the third field, and each
                // response is passed to PushNotificationUtils.a, whose Observable becomes the
                // result.
                preferences.updatePreferences(
                    PushNotificationPreferencesResponse(
                        scope.robotId,
                        preferencesDict,
                        null
                    )
                ).flatMap(Function<PushNotificationPreferencesResponse, Observable<PushNotificationPreferences>> { PushNotificationUtils.a(it) })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }

            2 -> {
                val longTermSessionKeyRequest = t as IotLongTermSessionKeyRequest
                val iotManager = owner as IotManagerImpl
                val iotService = iotManager.restClient.component.retrofit.create(RobRestServices.IotService::class.java)
                // A failed registration does not end the stream with that error directly:
                // PairingResponseHandler with 3 turns the throwable into the Observable that takes
                // its place.
                iotService.registerDevice(longTermSessionKeyRequest)
                    .onErrorResumeNext(Function<Throwable, Observable<IotLongTermSessionKeyResponse>> {
                        PairingResponseHandler(iotManager, 3).apply(it) as Observable<IotLongTermSessionKeyResponse>
                    })
                    .flatMap(Function<Any, Observable<Any>> {
                        // Each response goes through a LongTermSessionKeyMapper built from the
                        // input request, then PairingResponseHandler with 2; Int.MAX_VALUE lets
                        // flatMap subscribe to every inner Observable at once.
                        LongTermSessionKeyMapper(input as IotLongTermSessionKeyRequest, 1).apply(it) as Observable<Any>
                    }, Int.MAX_VALUE)
                    .flatMap(Function<Any, Observable<Any>> { PairingResponseHandler(iotManager, 2).apply(it) as Observable<Any> }, Int.MAX_VALUE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }

            3 -> {
                val iotInitPairingRequest = t as IotInitPairingRequest
                val iotManager = owner as IotManagerImpl
                val iotComponent = iotManager.restClient.component
                val authorizationRequest = input as IotAuthorizationRequest
                iotComponent.authInterceptor.credentials = CredentialsTranslator.translate(
                    authorizationRequest.username,
                    authorizationRequest.password
                )
                val service = iotComponent.retrofit.create(RobRestServices.IotService::class.java)
                // Same credentials-first order as kind 1, but the credentials come from input;
                // errors go to PairingResponseHandler with 6 and emitted responses to it with 4.
                service.initPairing(iotInitPairingRequest)
                    .onErrorResumeNext(Function<Throwable, Observable<Response<ResponseBody>>> {
                        PairingResponseHandler(iotManager, 6).apply(it) as Observable<Response<ResponseBody>>
                    })
                    .flatMap(Function<Any, Observable<Any>> { PairingResponseHandler(iotManager, 4).apply(it) as Observable<Any> }, Int.MAX_VALUE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            else -> {
                val paired = t as Boolean
                val iotManager = owner as IotManagerImpl
                val pairingInfoRequest = input as PairingInfoRequest

                // Not being paired and having no stored value for the username both emit the same
                // RequestException.
                if (!paired || !iotManager.hasStoredValue(pairingInfoRequest.username)) {
                    Observable.error<Any>(RequestException("username and password cannot be null"))
                } else {
                    // The stored string is read from the manager's preference store with the
                    // username as the key.
                    Observable.just(iotManager.preferenceStore.getString(pairingInfoRequest.username, null))
                }
            }
        }
    }
}
