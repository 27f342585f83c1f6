/*
 * Provides two no-argument callbacks for the fragment. Kind 0 builds a Koin parameter holder from
 * the favorite id in the fragment's arguments. Any other kind removes the view model's current
 * favorite. The removal is observed on the main thread and kept in the view model's disposables.
 * On completion it runs FavoriteEditionActions kind 1, and errors are only logged.
 */
package com.zensavo.dralalor.favorite.edition

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.parameter.parametersOf

/**
 * Dispatches the argument-less callbacks of [FavoriteEditionFragment], selected by [kind].
 */
class FavoriteEditionInvokers(
    private val fragment: FavoriteEditionFragment,
    private val kind: Int
) : () -> Any? {
    override operator fun invoke(): Any? =
        when (kind) {
            // Missing arguments and a missing key both fall back to the string "-1".
            0 ->
                parametersOf(
                    fragment.arguments?.getString(
                        "argument_selected_favorite_id"
                    )
                        ?: (-1).toString()
                )
            else -> fragment.viewModel.run {
                disposables.add(
                    favoriteRepository.remove(favorite)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                Log.e(
                                    "FavoriteEditionViewModel",
                                    "Unable to delete Favorite.",
                                    it
                                )
                            },
                            onComplete = FavoriteEditionActions(this, 1)
                        )
                )
                Unit
            }
        }
}
