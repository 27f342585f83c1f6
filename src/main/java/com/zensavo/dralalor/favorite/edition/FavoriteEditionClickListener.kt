/*
 * Handles taps on the edition screen. Kind 0 records the change-map event and emits on
 * changeMapRelay. Any other kind saves the current favorite through the repository and, once it
 * completes on the main thread, runs FavoriteEditionActions kind 0. The save subscription goes
 * into the view model's disposables, so onCleared disposes it.
 */
package com.zensavo.dralalor.favorite.edition

import android.util.Log
import android.view.View
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

/**
 * Dispatches the [View.OnClickListener] callbacks of [FavoriteEditionFragment], selected by [kind].
 */
class FavoriteEditionClickListener(
    private val fragment: FavoriteEditionFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.viewModel.run {
                AnalyticsHelper.sendEvent(DralalorBtiEvent.Favorite.ChangeMap)
                changeMapRelay.accept(Unit)
            }
            else -> fragment.viewModel.run {
                // A failure is only logged, so the analytics event and the relay emission do not
                // happen.
                disposables.add(
                    favoriteRepository.save(favorite)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                Log.e("EditionViewModel", "Unable to save favorite.", it)
                            },
                            onComplete = FavoriteEditionActions(this, 0)
                        )
                )
            }
        }
    }
}
