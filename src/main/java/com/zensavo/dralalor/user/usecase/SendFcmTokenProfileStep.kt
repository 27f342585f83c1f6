/*
 * Kind selects both the step and the type of value. Kind 0 pairs a Profile value with the input
 * list. Kind 1 logs the input Throwable with a Product value's externalId and returns Unit. Any
 * other kind, used as 2 with the use case as value, maps the user's products to a Profile-products
 * pair.
 */
package com.zensavo.dralalor.user.usecase

import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile

import timber.log.Timber

class SendFcmTokenProfileStep(private val value: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> (value as Profile) to (input as List<*>)

            1 -> {
                Timber.d(input as Throwable, "SEND FCM TOKEN # an error occurred for Branerex appliance with externalId ${(value as Product).externalId}")
                Unit
            }
            else -> {
                val profile = input as Profile
                (value as SendFcmTokenIfNecessaryUseCaseImpl).userDataSource.getUserProducts()
                    .map { products ->
                        profile to products
                    }
            }
        }
    }
}
