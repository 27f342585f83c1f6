/*
 * A function object whose kind chooses a step of the authenticated FCM token upload. With kind 0,
 * the input is the session-valid Boolean. When it is true, the step loads the profile, pairs it
 * with the user's products through SendFcmTokenProfileStep, passes the pair to a second instance
 * of this class, and finally gives the token to the SFMC push module; when it is false, the step
 * completes at once. Any other kind takes that pair and sends the token to each product, and
 * callers cast the Any? result.
 */
package com.zensavo.dralalor.user.usecase

import com.zensavo.moduser.api.product.repository.model.sharedmodel.Iot
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import timber.log.Timber

class SendFcmTokenAuthStep(
    private val useCase: SendFcmTokenIfNecessaryUseCaseImpl,
    private val token: String,
    private val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val isUserAuthenticated: Boolean = input as Boolean

                if (isUserAuthenticated) {
                    val profileStep = SendFcmTokenProfileStep(useCase, 2)
                    val productsStep = SendFcmTokenAuthStep(useCase, token, 1)
                    useCase.userDataSource.getUserProfile()
                        .flatMap { profile -> profileStep(profile) as Single<Pair<Profile, List<Product>>> }
                        .flatMapCompletable { profileAndProducts -> productsStep(profileAndProducts) as Completable }
                        .doOnComplete { SFMCSdk.requestSdk(TaskEmitterListener(token, 3)) }
                } else {
                    Completable.complete()
                }
            }
            else -> {
                val (profile, products) = input as Pair<Profile, List<Product>>
                val coupleId = profile.coupleId
                var result: Completable = Completable.complete()
                // Nothing is sent when the profile has no coupleId or the product list is empty;
                // the step then simply completes.
                if (coupleId != null && products.isNotEmpty()) {
                    // flatMapCompletable subscribes to every product send with no concurrency
                    // limit, and the first error fails the whole step.
                    val sendToProducts: Completable = Observable.fromIterable(products)
                        .flatMapCompletable { product ->
                            useCase.userIotManager.sendFCMToken(product, coupleId, token)
                        }
                    // Tuya appliances additionally need the new token pushed once.
                    if (products.any { it.iot?.source == Iot.Source.TUYA }) {
                        result = useCase.userIotManager.updateTuyaPushToken(token)
                            .doOnComplete { Timber.d("SEND FCM TOKEN # token sent for Tuya appliances") }
                            .doOnError { Timber.e(it) }
                            .onErrorComplete()
                    }
                    // Product sends run before the Tuya update. For example, products [Tuya A, B]
                    // give two sendFCMToken calls and then one updateTuyaPushToken, which is
                    // skipped if a product send fails.
                    result = sendToProducts.andThen(result)
                }
                result
            }
        }
    }
}
