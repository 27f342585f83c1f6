/*
 * Listens on the app's local broadcast bus for statistics or cleaning-history requests and answers
 * both the same way. It first republishes any cached statistics. It then either opens one
 * long-lived subscription to the current appliance's history topic or, if one is already live,
 * asks that topic for a new message. Valid history messages are mapped, cached as JSON and
 * published as both results; an unready appliance or a stream error falls back to the cache.
 */
package com.zensavo.dralalor.communication.receivers.actions.xrobot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.HistoryDictionary.Actions
import com.zensavo.dralalor.communication.receivers.dictionary.HistoryDictionary.Results
import com.zensavo.dralalor.extension.isNullOrDisposed
import com.zensavo.dralalor.helpers.valueshelper.GSCacheRequestPrefHelper
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.utils.LogUtils
import com.zensavo.dralalor.utils.XRobotMapper
import com.zensavo.modiot.api.entity.ApplianceReady

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class XRobotHistoryActionsReceiver(
    context: Context,
    private val iotAppliancesManager: IotAppliancesManager,
    private val sebIotRemoteDataSource: AspiIotRemoteSebDataSourceImpl,
    private val historyTopicDataSource: HistoryTopicDataSource
) : AbsRxActionsReceiver(context) {

    /** used to hold the Disposable for robot statistics **/
    private var statisticsReceiverDisposable: Disposable? = null

    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        // Going through LocalBroadcastManager means only broadcasts sent through it inside this
        // app reach the receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter().apply {
            addAction(Actions.GET_ROBOT_STATISTICS.key)
            addAction(Actions.GET_CLEANING_HISTORY.key)
        })
    }

    override fun handleIntentReceived(intentReceived: Intent) {
        when (intentReceived.action) {
            Actions.GET_ROBOT_STATISTICS.key -> {
                robotGetStatistics()
            }
            Actions.GET_CLEANING_HISTORY.key -> {
                // Both actions run the same call, so asking for history also republishes
                // statistics and the reverse.
                robotGetStatistics()
            }
        }
    }

    private fun robotGetStatistics() {
        // Replaying the cache first gives listeners a statistics result before the live answer;
        // with nothing cached, nothing is published here.
        tryToRetrieveCacheStatistics()

        // start listening to the history topic if no subscription is in place, otherwise request a new message
        if (statisticsReceiverDisposable.isNullOrDisposed()) {
            // With no current appliance nothing subscribes, and only the cached result, if any,
            // went out.
            iotAppliancesManager.getCurrentAppliance()?.let { iotAppliance ->
                val disposable = sebIotRemoteDataSource
                    .applianceStatus(iotAppliance)
                    .flatMap {
                        // Each appliance status becomes either the asset's history stream or a
                        // single Invalid marker, so onNext handles both cases in one place.
                        when (it) {
                            is ApplianceReady -> {
                                historyTopicDataSource.listenToMessage(iotAppliance.assetId)
                                    .map { historyData ->
                                        LogUtils.log(IOT_TAG, "history data : $historyData")
                                        HistoryValidity.Valid(historyData)
                                    }
                            }
                            else -> Flowable.just(HistoryValidity.Invalid)
                        }
                    }.subscribeBy(
                        onError = {
                            statisticsReceiverDisposable = null
                            tryToRetrieveCacheStatistics()
                        },
                        onNext = {
                            when(it){
                                is HistoryValidity.Valid -> {
                                    // Caching before publishing lets a later request or a failed
                                    // stream replay these statistics.
                                    val localRobotStatistics = XRobotMapper.mapToLocalRobotStatistics(it.historyData)
                                    GSCacheRequestPrefHelper.setRequestCacheStatistics(Gson().toJson(localRobotStatistics))
                                    publishResults(Results.GET_ROBOT_STATISTICS.key, localRobotStatistics)
                                    // Cleaning history is only published from live data, never
                                    // from the cache.
                                    publishResults(Results.GET_CLEANING_HISTORY.key, XRobotMapper.mapToLocalRobotCleanHistoryDetails(it.historyData, iotAppliance))
                                }
                                else -> tryToRetrieveCacheStatistics()
                            }
                        }
                    )
                addToDisposable(disposable)
                // Keeping the disposable sends the next request down the requestMessage branch
                // instead of opening a second subscription; onError resets it to null so a later
                // request subscribes again.
                statisticsReceiverDisposable = disposable
            }
        }else{
            // The reply to this request arrives through the onNext handler of the existing
            // subscription.
            historyTopicDataSource.requestMessage()
                .subscribeBy(
                    onError = Timber::e,
                    onComplete = { Timber.d("request message sent for history topic") }
                ).also { addToDisposable(it) }
        }
    }

    /**
     * Only statistics are replayed, parsed back from the JSON stored by the onNext handler.
     */
    private fun tryToRetrieveCacheStatistics() {
        GSCacheRequestPrefHelper.getRequestCacheStatistics()?.let { requestCacheStatistics ->
            publishResults(
                Results.GET_ROBOT_STATISTICS.key,
                Gson().fromJson(requestCacheStatistics, LocalRobotStatistics::class.java)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // With the reference null, isNullOrDisposed is true, so a later request would subscribe
        // again.
        statisticsReceiverDisposable = null
    }

    /**
     * Valid carries history data received from a ready appliance; Invalid stands for any other
     * appliance status.
     */
    sealed class HistoryValidity {
        data class Valid(val historyData: HistoryTopic.HistoryData): HistoryValidity()
        object Invalid: HistoryValidity()
    }
}
