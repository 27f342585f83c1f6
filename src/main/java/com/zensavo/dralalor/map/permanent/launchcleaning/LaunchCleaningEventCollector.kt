/*
 * Collects the view model's public events while its lifecycle owner is resumed, and finishes the
 * hosting activity on FinishActivity. The call suspends until that lifecycle is destroyed or the
 * coroutine is cancelled, so it needs a coroutine of its own.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningEvent
import timber.log.Timber

internal class LaunchCleaningEventCollector(
    private val viewModel: MapLaunchCleaningViewModel,
    private val context: Context,
) {

    suspend operator fun invoke() {
        // With no lifecycle owner set on the view model, nothing is collected and the call returns
        // at once.
        viewModel.lifecycleOwner?.let { observer ->
            observer.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                // Collection starts on each resume and is cancelled when the owner drops below
                // resumed.
                viewModel.publicEventFlow.collect { mviEvent ->
                    when (mviEvent) {
                        is MapLaunchCleaningEvent.FinishActivity -> {
                            (context as? FragmentActivity)?.finish()
                                ?: Timber.e("MapLaunchCleaning # Error while finishing activity, fragment activity is not resolved")
                        }
                    }
                }
            }
        }
    }
}
