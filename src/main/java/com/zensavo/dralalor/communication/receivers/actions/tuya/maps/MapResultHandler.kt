/*
 * Bundles many small callbacks into one function object, with caseIndex choosing which one runs on
 * every call. The cases log errors for map, favorite and home flows, take the last room of a saved
 * map, turn Boolean results of settings calls into Completables, debounce an Observable after its
 * first item, set up Compose semantics and content transitions, and map a home view state to an
 * index. Each case casts its argument to the type it expects, so a wrong type throws
 * ClassCastException. Cases that return nothing explicitly return Unit.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.guidedtour.GuidedTourScreenStepData
import com.zensavo.dralalor.guidedtour.zonesStep
import com.zensavo.dralalor.home.HomeContract
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modapplianceselection.api.exception.ElementNotFoundException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MapResultHandler(private val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val error = result as Throwable
                // Logs the same text as case 2, passed through a string template.
                Timber.e("${LogMessages.concat("Tuya # TuyaPermanentMapActionsReceiver # onDestroy # Error: ", error)}")
            }
            1 -> {
                // The nullable cast lets a null argument through to the log call.
                val error = result as Throwable?
                Timber.e("${LogMessages.concat("Tuya # GetFreshMap # Fail to get a fresh map, use the last current map. Error: ", error)}")
            }
            2 -> {
                val cause = result as Throwable
                Timber.e(LogMessages.concat("Tuya # TuyaPermanentMapActionsReceiver # onDestroy # Error: ", cause))
            }
            3 -> {
                val mapState = result as CurrentMapState
                // Only a saved map gives a room, namely the last entry of its rooms list. A saved
                // map with an empty list also gives null, e.g. rooms [A, B] yields B and rooms []
                // yields null, and null leads to the exception below.
                val mapRoom: Room? = when (mapState) {
                    is CurrentMapState.Available.Saved -> mapState.currentPermanentMap.rooms.lastOrNull()
                    is CurrentMapState.Available.NoMap,
                    is CurrentMapState.Available.Unsaved,
                    is CurrentMapState.Available.Error,
                    is CurrentMapState.Unavailable,
                    is CurrentMapState.WaitingNew -> null
                }

                // Throw exception if no matching room found
                return mapRoom ?: throw ElementNotFoundException("Registered room not found")
            }
            // Same lookup as case 3.
            4 -> {
                val mapState = result as CurrentMapState
                val mapRoom: Room? = when (mapState) {
                    is CurrentMapState.Available.Saved -> mapState.currentPermanentMap.rooms.lastOrNull()
                    is CurrentMapState.Available.NoMap,
                    is CurrentMapState.Available.Unsaved,
                    is CurrentMapState.Available.Error,
                    is CurrentMapState.Unavailable,
                    is CurrentMapState.WaitingNew -> null
                }

                // Throw exception if no matching room found
                return mapRoom ?: throw ElementNotFoundException("Registered room not found")
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val connectionAndState = result as Pair<Boolean, LocalRobotStatusValidity>
                val (isConnected: Boolean, localRobotState) = connectionAndState
                // A connected robot is always reported as Updating, whatever its local state. For
                // example, (true, anyState) gives Updating and (false, s) gives s.
                return if (isConnected) LocalRobotStatusValidity.Updating else localRobotState
            }
            6 -> {
                // A failed result becomes an error Completable
                val success: Boolean = result as Boolean
                return if (!success) {
                    Completable.error(Throwable("actionDeclineSuggestedMap Error"))
                } else {
                    // On success this returns a Completable that completes at once without error.
                    CompletableEmpty.INSTANCE
                }
            }
            // Cases 7 to 14 follow the pattern of case 6, each with its own error message.
            7 -> {
                val success: Boolean = result as Boolean
                return if (!success) {
                    Completable.error(Throwable("Error setting auto mop drying duration"))
                } else {
                    CompletableEmpty.INSTANCE
                }
            }
            8 -> {
                val success: Boolean = result as Boolean
                return if (!success) {
                    Completable.error(Throwable("Error setting is auto boost enabled"))
                } else {
                    CompletableEmpty.INSTANCE
                }
            }
            9 -> {
                val success: Boolean = result as Boolean
                return if (!success) {
                    Completable.error(Throwable("Error setting mop wash frequency"))
                } else {
                    CompletableEmpty.INSTANCE
                }
            }
            10 -> {
                val success: Boolean = result as Boolean
                return if (!success) {
                    Completable.error(Throwable("Error setting mop extension state"))
                } else {
                    CompletableEmpty.INSTANCE
                }
            }
            11 -> {
                val success: Boolean = result as Boolean
                return if (!success) {
                    Completable.error(Throwable("Error setting auto dust emptying frequency"))
                } else {
                    CompletableEmpty.INSTANCE
                }
            }
            12 -> {
                val success: Boolean = result as Boolean
                return if (!success) {
                    Completable.error(Throwable("Error setting auto mop drying enabled"))
                } else {
                    CompletableEmpty.INSTANCE
                }
            }
            13 -> {
                val success: Boolean = result as Boolean
                return if (!success) {
                    Completable.error(Throwable("Error setting is avoiding carpets"))
                } else {
                    CompletableEmpty.INSTANCE
                }
            }
            14 -> {
                val success: Boolean = result as Boolean
                return if (!success) {
                    Completable.error(Throwable("Error setting is child lock enabled"))
                } else {
                    CompletableEmpty.INSTANCE
                }
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val shared = result as Observable<Any>
                // take(1) and skip(1) each subscribe to the source when merged, so the source is
                // subscribed twice.
                val first = shared.take(1L)
                val second = shared.skip(1L)
                val scheduler: Scheduler = Schedulers.computation()
                // The first item passes straight through. Later items are emitted only after 300
                // ms on the computation scheduler with no newer item. For example, items at 0,
                // 100, 200 and 600 ms give outputs at 0 ms, at 500 ms (the 200 ms item, with the
                // 100 ms one dropped) and at 900 ms.
                return Observable.merge(first, second.debounce(300L, TimeUnit.MILLISECONDS, scheduler))
            }
            16 -> {
                // Ignores its argument.
                return true
            }
            17 -> {
                // Passes the argument through unchanged.
                return result
            }
            18 -> {
                val error = result as Throwable
                // Cases 18 to 20 log favorite errors at debug level, with the error message
                // appended after a newline.
                Timber.d("FavoriteEditionViewModel Error while trying to create or update a favorite.\n${error.message}", error)
            }
            19 -> {
                val error = result as Throwable
                Timber.d("FavoriteEditionViewModel Error while trying to retrieve favorite from favorite id.\n${error.message}", error)
            }
            20 -> {
                val error = result as Throwable
                Timber.d("FavoriteEditionViewModel Error while trying to delete a favorite.\n${error.message}", error)
            }
            21 -> {
                val selectedFavorite = result as Favorite
                return selectedFavorite.name
            }
            22 -> {
                // Only checks that the argument is an Int, after which the branch returns Unit.
                result as Int
            }
            23 -> {
                result as Int
                val step: GuidedTourScreenStepData = zonesStep
            }
            24 -> {
                val receiver = result as SemanticsPropertyReceiver
                val step: GuidedTourScreenStepData = zonesStep
                // As a traversal group, this node's children are ordered together for
                // accessibility. Index 1.0 places it after siblings that keep the default index of
                // 0.
                receiver.isTraversalGroup = true
                receiver.traversalIndex = 1.0f
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val animatedContent = result as AnimatedContentTransitionScope<Unit>
                // The old content fades out over 300 ms straight away. The new content waits 300
                // ms, then fades in and scales up from 70% about its centre over 300 ms, so the
                // two do not overlap.
                return ContentTransform(
                    targetContentEnter = fadeIn(animationSpec = tween(300, 300)) + scaleIn(
                        initialScale = 0.7f,
                        transformOrigin = TransformOrigin.Center,
                        animationSpec = tween(300, 300)
                    ),
                    initialContentExit = fadeOut(animationSpec = tween(300, 0))
                )
            }
            26 -> {
                val state = result as HomeContract.HomeViewState
                // Loading maps to 0, and Loaded and MapValidation both map to 1.
                return when (state) {
                    is HomeContract.HomeViewState.Loading -> 0
                    is HomeContract.HomeViewState.Loaded,
                    is HomeContract.HomeViewState.MapValidation -> 1
                }
            }
            27 -> {
                val error = result as Throwable
                // A NotImplementedError is dropped without logging.
                if (error !is NotImplementedError) Timber.e(LogMessages.concat("Home # Error while observing current map state # ", error))
            }
            28 -> {
                val error = result as Throwable?
                Timber.e(LogMessages.concat("Home # Error while observing robot connection error # ", error))
            }
            else -> {
                // Any index other than 0 to 28, including a negative one, ends up here.
                val error = result as Throwable?
                Timber.e(LogMessages.concat("Home # Error while observing robot status and current map state # ", error))
            }
        }
        return Unit
    }
}
