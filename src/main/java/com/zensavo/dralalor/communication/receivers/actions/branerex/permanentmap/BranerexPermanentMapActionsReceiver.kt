/*
 * Listens for permanent-map action broadcasts, runs the matching repository request and broadcasts
 * the reply under a result key, sending null when the request fails. Most actions are one-shot
 * requests. Robot position, cleaning grid and live explore are repeating polls, each steered by a
 * running flag and a generation counter that the matching stop method changes. Every reply goes
 * through the overridden publishResults, which posts it to the main thread. onDestroy stops all
 * three polls and then destroys the local data source that the repository was built with.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex.permanentmap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.PermanentMapDictionary
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.map.permanent.repository.PermanentMapRepositoryImpl
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSourceImpl
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMLine
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.remote.PermanentMapRemoteDataSourceImpl
import com.zensavo.dralalor.utils.LogUtils

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

/**
 * robotConfig may be null and is passed unchanged to the repository.
 */
class BranerexPermanentMapActionsReceiver(context: Context, robotConfig: RobotConfig?) : AbsRxActionsReceiver(context) {

    companion object {
        /**
         * Poll periods in seconds, used as the interval period; the first tick of each poll fires
         * at once.
         */
        private const val CHECK_ROBOT_POSITION_DURATION = 2L
        private const val CHECK_ROBOT_CLEANING_GRID_DURATION = 8L
        private const val LIVE_EXPLORE_PULLING_DURATION = 6L
    }

    /**
     * The local data source is kept as a field so that onDestroy can destroy the same instance the
     * repository uses.
     */
    private val permanentGlobalMapLocalDataSource = PermanentGlobalMapLocalDataSourceImpl()
    private val permanentGlobalMapRemoteDataSource = PermanentMapRemoteDataSourceImpl()
    private val permanentMapRepository = PermanentMapRepositoryImpl(context.resources, permanentGlobalMapRemoteDataSource, permanentGlobalMapLocalDataSource, robotConfig)

    /**
     * Each poll has a flag and a generation counter. A start captures the current generation, and
     * a stop clears the flag and increments the counter. Example: start captures 0, stop moves it
     * to 1, a new start captures 1. The first loop then sees 0 != 1 at its next tick and
     * completes, even though the flag is true again, so only one loop polls.
     */
    private var robotPositionChecking = false
    private var robotPositionCheckingGeneration = 0
    private var cleaningGridChecking = false
    private var cleaningGridCheckingGeneration = 0
    private var liveExploreChecking = false
    private var liveExploreCheckingGeneration = 0

    /**
     * Only these actions reach handleIntentReceived, so a new action must be added both here and
     * in its when block.
     */
    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        val iFilter = IntentFilter()
        iFilter.addAction(PermanentMapDictionary.Actions.GET_CURRENT_MAP_ID.key)
        iFilter.addAction(PermanentMapDictionary.Actions.GET_ALL_MAPS.key)
        iFilter.addAction(PermanentMapDictionary.Actions.GET_ALL_TEMPORARY_MAPS.key)
        iFilter.addAction(PermanentMapDictionary.Actions.CHECK_ROBOT_POSITION.key)
        iFilter.addAction(PermanentMapDictionary.Actions.STOP_CHECK_ROBOT_POSITION.key)
        iFilter.addAction(PermanentMapDictionary.Actions.CHECK_ROBOT_CLEANING_GRID.key)
        iFilter.addAction(PermanentMapDictionary.Actions.GET_LAST_ROBOT_CLEANING_GRID.key)
        iFilter.addAction(PermanentMapDictionary.Actions.STOP_CHECK_ROBOT_CLEANING_GRID.key)
        iFilter.addAction(PermanentMapDictionary.Actions.START_LIVE_EXPLORE.key)
        iFilter.addAction(PermanentMapDictionary.Actions.STOP_LIVE_EXPLORE.key)
        iFilter.addAction(PermanentMapDictionary.Actions.GET_GLOBAL_MAP.key)
        iFilter.addAction(PermanentMapDictionary.Actions.GET_ROOMS.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, iFilter)
    }

    /**
     * Actions without a branch are ignored.
     */
    override fun handleIntentReceived(intentReceived: Intent) {
        val action = intentReceived.action
        when (action) {
            PermanentMapDictionary.Actions.GET_CURRENT_MAP_ID.key -> robotGetCurrentMapIdAction()
            PermanentMapDictionary.Actions.CHECK_ROBOT_POSITION.key -> startRobotPositionChecking()
            PermanentMapDictionary.Actions.STOP_CHECK_ROBOT_POSITION.key -> stopRobotPositionChecking()
            PermanentMapDictionary.Actions.CHECK_ROBOT_CLEANING_GRID.key -> startCleaningGridChecking()
            PermanentMapDictionary.Actions.STOP_CHECK_ROBOT_CLEANING_GRID.key -> stopCleaningGridChecking()
            PermanentMapDictionary.Actions.GET_LAST_ROBOT_CLEANING_GRID.key -> getLastCleaningGridAction()
            PermanentMapDictionary.Actions.START_LIVE_EXPLORE.key -> startLiveExploreChecking()
            PermanentMapDictionary.Actions.STOP_LIVE_EXPLORE.key -> stopLiveExploreChecking()
            PermanentMapDictionary.Actions.GET_ALL_MAPS.key -> robotGetAllMapsAction()
            PermanentMapDictionary.Actions.GET_ALL_TEMPORARY_MAPS.key -> robotGetAllTemporaryMapsAction()
            // An intent without MAP_ID passes -1 to the repository.
            PermanentMapDictionary.Actions.GET_GLOBAL_MAP.key -> robotGetGlobalMapAction(intentReceived.getLongExtra(PermanentMapDictionary.Arguments.MAP_ID.key, -1))
            PermanentMapDictionary.Actions.GET_ROOMS.key -> robotGetRoomsAction(intentReceived.getLongExtra(PermanentMapDictionary.Arguments.MAP_ID.key, -1))
        }
    }

    private fun robotGetCurrentMapIdAction() {
        // Failure publishes null under the same result key, so listeners get an answer either way.
        addToDisposable(permanentMapRepository.getCurrentMapId().subscribeBy(
                onError = { publishResults(PermanentMapDictionary.Results.GET_CURRENT_MAP_ID.key, null) },
                onSuccess = { publishResults(PermanentMapDictionary.Results.GET_CURRENT_MAP_ID.key, it) }
        ))
    }

    private fun startRobotPositionChecking() {
        robotPositionChecking = true
        val generation = robotPositionCheckingGeneration
        // The takeWhile test runs on each tick, so a stop takes effect at the next tick, up to 2 s
        // later. A request already in flight can still publish after the stop. onErrorComplete
        // turns a failed fetch into an empty result for that tick rather than ending the stream.
        // flatMapMaybe subscribes to each fetch without waiting for the previous one, so a fetch
        // slower than the period overlaps the next one.
        addToDisposable(Observable.interval(0, CHECK_ROBOT_POSITION_DURATION, TimeUnit.SECONDS)
                .takeWhile { robotPositionChecking && generation == robotPositionCheckingGeneration }
                .flatMapMaybe { return@flatMapMaybe permanentMapRepository.getRobotPosition().toMaybe().onErrorComplete() }
                .subscribeBy(
                        onError = {
                            LogUtils.log("GetRobotPoseRobotCommand error", it.message)
                            publishResults(PermanentMapDictionary.Results.GET_ROBOT_POSITION.key, null)
                        },
                        onNext = { publishResults(PermanentMapDictionary.Results.GET_ROBOT_POSITION.key, it) })
        )
    }

    /**
     * The increment matters more than the flag, because a later start sets the flag back to true.
     */
    private fun stopRobotPositionChecking() {
        robotPositionChecking = false
        robotPositionCheckingGeneration++
    }

    private fun startCleaningGridChecking() {
        cleaningGridChecking = true
        val generation = cleaningGridCheckingGeneration
        // Same pattern as the position poll, with an 8 s period.
        addToDisposable(Observable.interval(0, CHECK_ROBOT_CLEANING_GRID_DURATION, TimeUnit.SECONDS)
                .takeWhile { cleaningGridChecking && generation == cleaningGridCheckingGeneration }
                .flatMapMaybe { return@flatMapMaybe permanentMapRepository.getCleaningGrid().toMaybe().onErrorComplete() }
                .subscribeBy(
                        onError = { publishResults(PermanentMapDictionary.Results.GET_CLEANING_GRID.key, null) },
                        onNext = { publishResults(PermanentMapDictionary.Results.GET_CLEANING_GRID.key, it) })
        )
    }

    private fun stopCleaningGridChecking() {
        cleaningGridChecking = false
        cleaningGridCheckingGeneration++
    }

    /**
     * This one-shot read publishes under the same GET_CLEANING_GRID key as the poll, so a listener
     * cannot tell the two apart.
     */
    private fun getLastCleaningGridAction() {
        addToDisposable(permanentMapRepository.getCleaningGrid().subscribeBy(
                onError = { publishResults(PermanentMapDictionary.Results.GET_CLEANING_GRID.key, null) },
                onSuccess = { publishResults(PermanentMapDictionary.Results.GET_CLEANING_GRID.key, it) })
        )
    }

    private fun startLiveExploreChecking() {
        liveExploreChecking = true
        val generation = liveExploreCheckingGeneration
        // Polls the feature map every 6 s and republishes it as an in-progress global map.
        addToDisposable(Observable.interval(0, LIVE_EXPLORE_PULLING_DURATION, TimeUnit.SECONDS)
                .takeWhile { liveExploreChecking && generation == liveExploreCheckingGeneration }
                .flatMapMaybe { return@flatMapMaybe permanentMapRepository.getFeatureMap().toMaybe().onErrorComplete() }
                .subscribeBy(
                        onError = { publishResults(PermanentMapDictionary.Results.GET_IN_PROGRESS_GLOBAL_MAP.key, null) },
                        onNext = {
                            publishResults(PermanentMapDictionary.Results.GET_IN_PROGRESS_GLOBAL_MAP.key, PermanentGlobalMap().apply {
                                // Only these fields are copied from the feature map. Each line is
                                // rebuilt as a new PMLine from its start and end, and
                                // suggestedOrientation is always 0.0f.
                                mapId = it.mapId
                                dockingPose = it.dockingPose
                                lines = it.lines.map { line -> PMLine(line.start, line.end) }
                                suggestedOrientation = 0.0f
                                timestamp = it.timestamp
                            })
                        })
        )
    }

    private fun stopLiveExploreChecking() {
        liveExploreChecking = false
        liveExploreCheckingGeneration++
    }

    private fun robotGetAllMapsAction() {
        // The result is converted with toMutableList before publishing; the temporary-maps action
        // does the same.
        addToDisposable(permanentMapRepository.getAllPermanentMaps().subscribeBy(
                onError = { publishResults(PermanentMapDictionary.Results.GET_ALL_MAPS.key, null) },
                onSuccess = { publishResults(PermanentMapDictionary.Results.GET_ALL_MAPS.key, it.toMutableList()) }
        ))
    }

    private fun robotGetAllTemporaryMapsAction() {
        addToDisposable(permanentMapRepository.getAllTemporaryMaps().subscribeBy(
                onError = { publishResults(PermanentMapDictionary.Results.GET_ALL_TEMPORARY_MAPS.key, null) },
                onSuccess = { publishResults(PermanentMapDictionary.Results.GET_ALL_TEMPORARY_MAPS.key, it.toMutableList()) }
        ))
    }

    /**
     * On success the rooms are published twice. The first copy goes on a result intent that
     * carries the requested MAP_ID, so receivers can match the rooms to their map. The second goes
     * through the plain key. The error path sends only the plain null.
     */
    private fun robotGetRoomsAction(mapId: Long) {
        addToDisposable(permanentMapRepository.getRoomsFromMapId(mapId).subscribeBy(
                onError = { publishResults(PermanentMapDictionary.Results.GET_ROOMS.key, null) },
                onSuccess = {
                    val iName = Intent(PermanentMapDictionary.Results.GET_ROOMS.key)
                    iName.putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId)
                    publishResults(iName, PermanentMapDictionary.Results.GET_ROOMS.key, it)
                    publishResults(PermanentMapDictionary.Results.GET_ROOMS.key, it)
                }
        ))
    }

    /**
     * As with rooms, a missing MAP_ID arrives here as -1.
     */
    private fun robotGetGlobalMapAction(mapId: Long) {
        addToDisposable(permanentMapRepository.getPermanentGlobalMapFromMapId(mapId).subscribeBy(
                onError = { publishResults(PermanentMapDictionary.Results.GET_GLOBAL_MAP.key, null) },
                onSuccess = { publishResults(PermanentMapDictionary.Results.GET_GLOBAL_MAP.key, it) }
        ))
    }

    /**
     * A new main-looper Handler is created per call. Every result gets the same delay, so results
     * are delivered in the order they were published.
     */
    override fun publishResults(intent: Intent, key: String, value: Any?) {
        // Every result is broadcast on the main thread after a 500 ms delay
        Handler(Looper.getMainLooper()).postDelayed({
            super.publishResults(intent, key, value)
        }, 500)
    }

    /**
     * Calling the stop methods bumps each generation, so any running poll completes at its next
     * tick. The local data source is destroyed after that.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRobotPositionChecking()
        stopCleaningGridChecking()
        stopLiveExploreChecking()
        permanentGlobalMapLocalDataSource.destroy()
    }
}
