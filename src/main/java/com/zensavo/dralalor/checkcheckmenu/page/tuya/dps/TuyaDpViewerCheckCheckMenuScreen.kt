package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuEvent

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectTuyaDpViewerEvents(
    viewModel: TuyaDpViewerCheckCheckMenuViewModel,
    context: Context,
) {
    // With no lifecycle owner set yet nothing is collected and toasts are dropped.
    viewModel.lifecycleOwner?.let { lifecycleOwner ->
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Collection runs only while RESUMED; it is cancelled on pause and restarted on
            // resume.
            viewModel.publicEventFlow.collect {
                when (it) {
                    is TuyaDpViewerCheckCheckMenuEvent.ShowToast -> {
                        val message = it.message
                        // The context must outlive the collection, since toasts fire until the
                        // owner leaves RESUMED.
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
