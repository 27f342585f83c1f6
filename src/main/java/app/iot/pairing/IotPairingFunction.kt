/*
 * Builds the steps of the RxJava chains that check IoT pairing and read push-notification
 * preferences, with the step chosen by the integer `kind`. Kinds 0, 2, 3 and 6 act as guards: they
 * take a Boolean and emit either the value stored for `username` or an error. Kinds 1, 5 and the
 * fallback branch take an `IotAuthorizationRequest` and write its credentials into the shared auth
 * interceptor before creating the service call. So a guard step has to come before the request
 * step it feeds. Kind 1 hands its robot list to kind 4, which turns the list into
 * `RobotIotConfiguration` objects.
 */
package app.iot.pairing

import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.exceptions.RequestException
import cc.branerex.robartsdk2.retrofit.RobRestServices
import cc.branerex.robartsdk2.retrofit.client.IotManagerImpl
import cc.branerex.robartsdk2.retrofit.request.IotAuthorizationRequest
import cc.branerex.robartsdk2.retrofit.response.robots.IoTPairedRobotV2InfoResponse
import cc.branerex.robartsdk2.utils.CredentialsTranslator
import cc.branerex.robartsdk2.utils.PushNotificationUtils
import cc.branerex.robartsdk2.datatypes.pushnotification.PushNotificationPreferences
import cc.branerex.robartsdk2.retrofit.response.pushnotifications.PushNotificationPreferencesResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableOnErrorNext
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import okhttp3.ResponseBody
import retrofit2.Response

/** Rx steps of the [IotManagerImpl] requests, chosen by [kind]. */
class IotPairingFunction(
    val iotManager: IotManagerImpl,
    val username: String,
    val kind: Int
) : Function<Any, Any> {
    /**
     * The input is cast to the type each branch expects, so a wrong input type throws a
     * ClassCastException. Any `kind` outside 0–6 falls into the fallback branch, which reads
     * push-notification preferences.
     */
    override fun apply(input: Any): Any = when (kind) {
        // `&&` short-circuits, so the store is only checked when the input is true. The stored
        // string goes into the request's password slot.
        0 -> if (input as Boolean && iotManager.hasStoredValue(username))
            Observable.just(
                IotAuthorizationRequest(username, iotManager.preferenceStore.getString(username, null))
            )
        else
            Observable.error(
                RequestException("pltsk is missing form prefs for user $username in checkPairedRobotsV2")
            )
        1 -> {
            // Kind 1 fetches the paired robots. Errors are swapped for the output of
            // `PairingResponseHandler` kind 5, and each list that arrives goes through this
            // class's kind 4. The work runs on the IO scheduler and results arrive on the main
            // thread.
            val request = input as IotAuthorizationRequest
            val iotComponent = iotManager.restClient.component
            // This has to be set before the call below runs, because the interceptor supplies
            // these credentials when the request is sent. Whatever was set last is what gets used.
            iotComponent.authInterceptor.credentials =
                CredentialsTranslator.translate(request.username, request.password)
            val observable = iotComponent.retrofit.create(RobRestServices.IotService::class.java).getPairedRobots()
            // Built this way, with `false`, it acts like `onErrorResumeNext`: on an error, the
            // observable returned by the handler takes the place of the failed one.
            ObservableOnErrorNext(observable, Function<Throwable, Observable<List<IoTPairedRobotV2InfoResponse>>> {
                PairingResponseHandler(iotManager, 5).apply(it) as Observable<List<IoTPairedRobotV2InfoResponse>>
            }, false).flatMap(
                Function<Any, Observable<Any>> { IotPairingFunction(iotManager, username, 4).apply(it) as Observable<Any> },
                Int.MAX_VALUE
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
        // Works like kind 0 and differs only in the error message.
        2 -> if (input as Boolean && iotManager.hasStoredValue(username))
            Observable.just(
                IotAuthorizationRequest(username, iotManager.preferenceStore.getString(username, null))
            )
        else
            Observable.error(
                RequestException("pltsk is missing form prefs for user $username in setPushNotificationPreferences")
            )
        // Unlike kinds 0, 2 and 6, this emits the stored string itself rather than wrapping it in
        // a request.
        3 -> if (input as Boolean && iotManager.hasStoredValue(username))
            Observable.just(iotManager.preferenceStore.getString(username, null))
        else
            Observable.error(
                RequestException("Username $username does not exist")
            )
        4 -> {
            // A null list gives an empty list. Otherwise each response maps to one configuration,
            // in the same order, so two paired robots give a list of two.
            input as List<IoTPairedRobotV2InfoResponse>?
            (
                if (input != null) {
                    val robotIotConfiguration = ArrayList<RobotIotConfiguration>()
                    for (ioTPairedRobotV2InfoResponse in input) {
                        val context = BranerexSDKApplication.context
                        val builderRobotProxyConfiguration = RobotIotConfiguration.Builder().apply {
                            robotId = ioTPairedRobotV2InfoResponse.robotId
                            online = ioTPairedRobotV2InfoResponse.online
                            hostConfiguration = iotManager.configuration.hostConfiguration
                            parts = iotManager.configuration.parts
                            strategy = iotManager.configuration.strategy
                            // The `this@IotPairingFunction` label is needed because inside
                            // `apply`, a bare `username` would refer to the builder's own
                            // property.
                            username = this@IotPairingFunction.username
                        }
                        robotIotConfiguration.add(builderRobotProxyConfiguration.build())
                    }
                    // The whole list is emitted as a single item.
                    Observable.just(robotIotConfiguration)
                } else Observable.just(Collections.emptyList<RobotIotConfiguration>())
            )
        }
        // The status is queried for this function's `username`, not for `request.username`. Errors
        // go through `PairingResponseHandler` kind 1 and successful responses through kind 0.
        5 -> {
            val request = input as IotAuthorizationRequest
            val iotComponent = iotManager.restClient.component
            iotComponent.authInterceptor.credentials =
                CredentialsTranslator.translate(request.username, request.password)
            val observable = iotComponent.retrofit.create(RobRestServices.IotService::class.java).getPairingStatus(username)
            ObservableOnErrorNext(observable, Function<Throwable, Observable<Response<ResponseBody>>> {
                PairingResponseHandler(iotManager, 1).apply(it) as Observable<Response<ResponseBody>>
            }, false).flatMap(
                Function<Any, Observable<Any>> { PairingResponseHandler(iotManager, 0).apply(it) as Observable<Any> },
                Int.MAX_VALUE
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
        // This is the guard that comes before the fallback branch: true plus a stored value yields
        // the request that branch expects.
        6 -> if (input as Boolean && iotManager.hasStoredValue(username))
            Observable.just(
                IotAuthorizationRequest(username, iotManager.preferenceStore.getString(username, null))
            )
        else
            Observable.error(
                RequestException("pltsk is missing form prefs for user $username in getPushNotificationPreferences")
            )
        else -> {
            // Fetches push-notification preferences with the same credential setup, mapping the
            // result through PushNotificationUtils.
            val request = input as IotAuthorizationRequest
            val iotComponent = iotManager.restClient.component
            iotComponent.authInterceptor.credentials =
                CredentialsTranslator.translate(request.username, request.password)
            // This chain has no error handler, so request failures reach the subscriber as they
            // are.
            iotComponent.retrofit.create(RobRestServices.PushNotificationManagementService::class.java)
                .getPreferences(username)
                .flatMap(Function<PushNotificationPreferencesResponse, Observable<PushNotificationPreferences>> { PushNotificationUtils.a(it) }).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                )
        }
    }
}
