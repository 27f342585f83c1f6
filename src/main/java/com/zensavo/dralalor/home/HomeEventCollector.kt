/*
 * Maps each home event emitted by the view model to a navigation step: starting another screen,
 * launching one for a result, or opening a URI in an external app. collectHomeEvents creates it
 * for each collection. It holds the context used to build and start intents, and the launcher
 * whose result callback belongs to the composable that created it. Most branches only start an
 * activity, but the splash screen branch also finishes the current activity.
 */
package com.zensavo.dralalor.home

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryActivity
import com.zensavo.dralalor.extension.findActivity
import com.zensavo.dralalor.maintenance.MaintenanceActivity
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionActivity
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreActivity
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailActivity
import com.zensavo.dralalor.scheduling.common.CommonSchedulesActivity
import com.zensavo.dralalor.scheduling.permanentmap.scheduleslist.PermanentMapSchedulesListActivity
import com.zensavo.dralalor.settings.SettingsActivity
import com.zensavo.dralalor.splashscreen.SplashscreenActivity
import kotlinx.coroutines.flow.FlowCollector

internal class HomeEventCollector(
    private val context: Context,
    private val activityResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : FlowCollector<MviEvent> {

    override suspend fun emit(value: MviEvent) {
        // The cast requires that the flow carries only HomeEvent values; any other MviEvent throws
        // ClassCastException, and the exception propagates out of collect.
        when (val event = value as HomeContract.HomeEvent) {
            is HomeContract.HomeEvent.GoToMapEditionPostExplore -> {
                // Only the post-explore map edition screen goes through the result launcher, so
                // only its result reaches the registered callback; the other destinations use
                // startActivity and return nothing.
                activityResultLauncher.launch(
                    Intent(
                        context,
                        PermanentMapEditionPostExploreActivity::class.java
                    )
                )
            }

            is HomeContract.HomeEvent.GoToRecognizedObjectsDetail -> {
                context.startActivity(Intent(context, RecognizedObjectsDetailActivity::class.java))
            }

            is HomeContract.HomeEvent.GoToCustomizeMap -> {
                context.startActivity(Intent(context, PermanentMapEditionActivity::class.java))
            }

            // Contact us and product detail both open settings and differ only in the destination
            // passed.
            HomeContract.HomeEvent.GoToContactUs -> {
                SettingsActivity.start(context, SettingsActivity.Companion.SettingDestination.CONTACT_US)
            }

            HomeContract.HomeEvent.GoToHistory -> {
                CleaningHistoryActivity.start(context)
            }

            is HomeContract.HomeEvent.GoToMaintenanceDetail -> {
                // The maintenance type carried by the event selects the page that opens.
                MaintenanceActivity.start(context, event.maintenanceType)
            }

            HomeContract.HomeEvent.GoToProductDetail -> {
                SettingsActivity.start(context, SettingsActivity.Companion.SettingDestination.PRODUCT_DETAIL)
            }

            HomeContract.HomeEvent.GoToSplashScreen -> {
                // If findActivity returns null, the event is ignored. Otherwise the splash screen
                // starts and home finishes, which removes it from the back stack.
                context.findActivity()?.run {
                    SplashscreenActivity.start(this)
                    finish()
                }
            }

            is HomeContract.HomeEvent.GoToSchedules -> {
                // When the event reports a permanent map, its schedule list opens; otherwise the
                // common schedules screen opens.
                if (event.hasPermanentMap) {
                    context.startActivity(Intent(context, PermanentMapSchedulesListActivity::class.java))
                } else {
                    context.startActivity(Intent(context, CommonSchedulesActivity::class.java))
                }
            }

            is HomeContract.HomeEvent.OpenBrowser -> {
                // An implicit VIEW intent lets the system choose an app for the URI; if no app can
                // handle it, startActivity throws ActivityNotFoundException.
                context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = event.uri
                })
            }
        }
    }
}
