/*
 * Collects the home view model's public events and hands each one to a new HomeEventCollector,
 * which turns it into screen navigation.
 */
package com.zensavo.dralalor.home

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectHomeEvents(
    viewModel: HomeViewModel,
    context: Context,
    activityResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // Collection runs only while the owner is at least RESUMED and is cancelled when it drops
    // below that state; the call suspends until the owner is destroyed, and it does nothing if no
    // lifecycle owner is set.
    viewModel.lifecycleOwner?.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
        viewModel.publicEventFlow.collect(HomeEventCollector(context, activityResultLauncher))
    }
}
