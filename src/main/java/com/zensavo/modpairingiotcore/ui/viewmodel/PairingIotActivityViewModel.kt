/*
 * Ends the pairing activity: it settles on a finish result, reports it to the optional listener,
 * returns success and online flags to the caller as an activity result, and then disconnects from
 * the product. The disconnect method works out the result from the flow orchestrator's current
 * page unless an ApplianceNotSupported result is passed in, while finishWithResult can also be
 * called directly with any result. The error and navigation events are exposed to the activity as
 * single-shot live events.
 */
package com.zensavo.modpairingiotcore.ui.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent

import androidx.lifecycle.ViewModel

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionInitializerContract
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotcore.navigation.FlowOrchestrator
import com.zensavo.modpairingiotcore.pairingresult.IotPairingFinishResult
import com.zensavo.modpairingiotcore.pairingresult.IotPairingResultListener
import com.zensavo.modpairingiotcore.ui.PairingIotActivity
import com.zensavo.modpairingiotcore.ui.model.PageDestination
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent

import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

internal class PairingIotActivityViewModel(
    application: Application,
    private val eventCollectorInterface: PairingIotEventCollectorInterface,
    val helpInterface: HelpInterface,
    val applianceService: ApplianceInterface,
    private val pairingResultListener: IotPairingResultListener?,
) :
    ViewModel(),
    PairingIotEventCollectorInterface by eventCollectorInterface {

    private val scope = application.getPairingScope()
    /**
     * Resolved from the pairing scope the first time disconnect runs, so the initializer is not
     * fetched before that.
     */
    private val productConnectionInitializer: ProductConnectionInitializerContract
            by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    /**
     * Stays null until it is set from outside; while it is null, disconnect reports Success.
     */
    var flowOrchestrator: FlowOrchestrator? = null

    val errorEvent = SingleLiveEvent<PageDestination>()
    val navigationEvent = SingleLiveEvent<PageDestination>()

    fun disconnect(activity: PairingIotActivity, result: IotPairingFinishResult.ApplianceNotSupported?) {

        // Leaving before the last main step counts as a cancellation.
        val finishResult =
            result ?: run {
                // A current page key that is missing from pageIndices also gives null and so leads
                // to Success.
                val currentPageIndex = flowOrchestrator?.let { it.pageIndices[it.currentPageKey] }
                when {
                    // For example, with five main steps a current index of 2 gives CanceledByUser
                    // and an index of 5 gives Success.
                    currentPageIndex == null -> IotPairingFinishResult.Success
                    // An index at or past the main step count counts as finished; a lower
                    // index means the user left early.
                    currentPageIndex < (flowOrchestrator?.countMainSteps() ?: 0) -> IotPairingFinishResult.CanceledByUser
                    else -> IotPairingFinishResult.Success
                }
            }

        // The listener and the calling activity get the result before the disconnect starts, so a
        // failing disconnect cannot hold back or change it.
        finishWithResult(activity, finishResult)

        // Any error in the chain, including one thrown by the cast inside the mapper, reaches
        // onError and is only logged.
        productConnectionInitializer.initialize()
            .flatMapCompletable { (it as ProductConnectionContract.Service).disconnect() }
            .subscribeBy(onError = Timber::e)

    }

    fun finishWithResult(activity: PairingIotActivity, result: IotPairingFinishResult) {
        pairingResultListener?.onPairingFinished(result)

        // Only Success counts as successful, and the when has no else, so any new result type
        // needs its own branch here.
        val isOperationSuccessful = when (result) {
            is IotPairingFinishResult.Success -> true
            is IotPairingFinishResult.CanceledByUser -> false
            is IotPairingFinishResult.ApplianceNotSupported -> false
            is IotPairingFinishResult.Error -> false
        }
        // The appliance service's online flag is the value put into the second extra.
        val isOnLocalEnvironment = applianceService.isOnline

        val resultIntent = Intent().apply {
            putExtra("RESULT_IOT_PAIRING_SUCCESS", isOperationSuccessful)
            putExtra("RESULT_IOT_WAS_INITIAL_APPLIANCE_ID_CORRECT", isOnLocalEnvironment)
        }

        // RESULT_OK is set for every outcome, so callers read the boolean extra to tell success
        // from failure.
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
