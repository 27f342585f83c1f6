package com.zensavo.modcore.ui.extension

import android.app.AlertDialog
import android.content.Context

import com.zensavo.modcore.ui.alert.RxAlertConfiguration
import com.zensavo.modcore.ui.alert.RxAlertState
import com.zensavo.modcore.ui.alert.RxAlertType

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Title, cancelable and the custom texts in the configuration are not read here, only type and
 * message.
 */
fun Context.showAlert(configuration: RxAlertConfiguration): Single<RxAlertState> =
    Single.create<RxAlertState> { emitter ->
        // Emits the state bound to the button the user pressed
        val isYesNo = configuration.type == RxAlertType.YES_NO
        val dialog = AlertDialog.Builder(this)
            .setMessage(configuration.message.resolve(resources))
            .setPositiveButton(if (isYesNo) android.R.string.yes else android.R.string.ok) { _, _ ->
                emitter.onSuccess(if (isYesNo) RxAlertState.YES else RxAlertState.OK)
            }
            .setNegativeButton(if (isYesNo) android.R.string.no else android.R.string.cancel) { _, _ ->
                emitter.onSuccess(if (isYesNo) RxAlertState.NO else RxAlertState.CANCEL)
            }
            .setOnCancelListener {
                emitter.onSuccess(if (isYesNo) RxAlertState.NO else RxAlertState.CANCEL)
            }
            .create()
        // Disposing the subscription closes the dialog, so it never outlives its subscriber.
        emitter.setCancellable { dialog.dismiss() }
        dialog.show()
    }.observeOn(AndroidSchedulers.mainThread())

/** Same as [showAlert]. */
fun Context.showRxAlert(configuration: RxAlertConfiguration): Single<RxAlertState> = showAlert(configuration)
