/*
 * Handles the Tuya SDK's reply to a home-list query and settles the SingleEmitter it was given,
 * either with a home id or with an exception. Only the first home in the list is used. A null or
 * empty list becomes a not-found error, and an SDK error becomes a home-ids-failed error that
 * carries the code and message.
 */
package com.zensavo.modiottuya.authentication

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import io.reactivex.SingleEmitter
import timber.log.Timber

/**
 * Let handle the response to the Query of the homeList.
 *
 * This is a sub-callback of [TuyaUidLoginCallback] first callback called
 * during the authentication process.
 *
 */
internal class TuyaHomeListCallback(
    private val emitter: SingleEmitter<HomeId>
) : IThingGetHomeListCallback {

    override fun onSuccess(homeBeans: MutableList<HomeBean>?) {
        Timber.d("Tuya # Authenticate User # Query Tuya HomeList Success: ${homeBeans?.joinToString { home -> "(N = ${home.name} - Id = ${home.homeId}" }}")
        // The safe calls yield null when homeBeans is null or empty, so either case takes the else
        // branch and reports that no home id was found.
        homeBeans?.firstOrNull()?.homeId.let { homeId: HomeId? ->
            if (homeId != null) {
                emitter successSingleIfActive homeId
            } else {
                emitter errorSingleIfActive AuthenticateUserTuyaUseCase.TuyaHomeIdNotFoundException(
                    "Tuya user authenticated successfully and HomeId list retrieved successfully but the HomeId list is null or empty."
                )
            }
        }
    }

    override fun onError(errorCode: String?, error: String?) {
        Timber.e("Tuya # Authenticate User # Query Tuya HomeList FAILED -> code: $errorCode, message: $error")
        emitter errorSingleIfActive AuthenticateUserTuyaUseCase.TuyaGetHomeIdsFailedException(
            message = "Tuya user authenticated successfully but failed to get its HomeId list, error: $errorCode - $error"
        )
    }
}
