/*
 * Builds the robot's remote-control blocks and routes each button press on them to a robot action.
 * transform reads the robot config and uses one factory to create the blocks that the config
 * allows. Each block's selection stream is tagged with a BlockId, and all of them are merged into
 * one stream. Each click is paired with the latest robot status, recorded for analytics, and then
 * dispatched on the main thread. Level changes go to analytics on a separate path. Every
 * subscription is added to one CompositeDisposable returned in Output, which the caller must
 * dispose.
 */
package com.zensavo.dralalor.widget.remotecontrol

import android.content.Context

import androidx.lifecycle.ViewModel

import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlConfiguration
import com.zensavo.dralalor.widget.remotecontrol.component.block.RemoteControlBlock
import com.zensavo.dralalor.widget.remotecontrol.component.block.RemoteControlBlockFactory
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.ActionsBlockButtonsType
import com.zensavo.dralalor.widget.remotecontrol.component.block.favorites.FavoritesBlockButtonsType
import com.zensavo.dralalor.widget.remotecontrol.component.fenlavel.RemoteControlAnalyticsController
import com.zensavo.dralalor.widget.remotecontrol.dispatcher.RemoteControlClickDispatcher

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.withLatestFrom

import timber.log.Timber

/**
 * Holds only injected collaborators and no per-call state, so each transform call builds a
 * separate block list and disposable.
 */
class RemoteControlConfigurator(
        private val iotAppliancesManager: IotAppliancesManager,
        private val favoriteRepository: FavoriteRepository,
        private val remoteControlClickDispatcher: RemoteControlClickDispatcher,
        private val analyticsController: RemoteControlAnalyticsController
) : ViewModel() {

    /**
     * robotStatusObservable is used twice: by the factory to build blocks, and again to attach the
     * current status to each click. context is handed to dispatcher actions that need it.
     */
    data class Input (
        val context: Context,
        val robotStatusObservable: Observable<LocalRobotStatus>,
        val currentMapIdObservable: Observable<Long>,
        val robotActivityLogsObservable: Observable<Array<List<ActivityLog>>>,
        val levelChangeObservable: Observable<Int>,
        val robotName: String
    )

    /**
     * compositeDisposable belongs to the caller. Disposing it stops click routing, level analytics
     * and any favorite lookup still pending.
     */
    data class Output(
            val remoteControlConfiguration: RemoteControlConfiguration,
            val compositeDisposable: CompositeDisposable
    )

    /**
     * Tags each block's click stream so the single merged stream can tell which block a setting id
     * came from. Display order comes from the insertion order in transform, not from this enum.
     */
    enum class BlockId {
        FAVORITES,
        ACTIONS,
        CLEANING_METHOD,
        POWER
    }

    /**
     * Returns blocks plus live subscriptions. The subscriptions start inside this call, so they
     * run as soon as it returns.
     */
    fun transform(input: Input): Output {
        // Blocks are appended in the order the process calls below run, so that sequence sets the
        // order of blocks in the configuration.
        val remoteControlBlocks = mutableListOf<RemoteControlBlock>()
        val blockSelectedItemObservables = mutableListOf<Observable<Pair<BlockId, String>>>()

        val robotStatusObservable = input.robotStatusObservable
        val currentMapIdObservable = input.currentMapIdObservable
        val robotActivityLogsObservable = input.robotActivityLogsObservable
        // Created even without a config, so Output always carries a disposable, possibly empty.
        val compositeDisposable = CompositeDisposable()

        // When getRobotConfig returns null, apply is skipped. The result then has an empty block
        // list and no subscriptions, not even the level-change one.
        val robotConfig = iotAppliancesManager.getRobotConfig()
        // Inside apply, this is the robot config, so members of the configurator must be reached
        // through this@RemoteControlConfigurator.
        robotConfig?.apply {
            // One factory serves every block, so all blocks share the same status and map-id
            // streams.
            val remoteControlBlockFactory = RemoteControlBlockFactory(
                this,
                favoriteRepository,
                robotStatusObservable,
                currentMapIdObservable
            )

            // Favorites
            if (this.isFavoriteSupported) {
                this@RemoteControlConfigurator.processFavoritesBlock(
                        remoteControlBlockFactory = remoteControlBlockFactory,
                        blockSelectedItemObservables = blockSelectedItemObservables,
                        remoteControlBlocks = remoteControlBlocks
                )
            }

            // Actions
            this@RemoteControlConfigurator.processActionsBlock(
                    remoteControlBlockFactory = remoteControlBlockFactory,
                    blockSelectedItemObservables = blockSelectedItemObservables,
                    remoteControlBlocks = remoteControlBlocks
            )


            // Cleaning method
            if (this.isBleCapable) {
                this@RemoteControlConfigurator.processCleaningMethodBlock(
                        remoteControlBlockFactory = remoteControlBlockFactory,
                        blockSelectedItemObservables = blockSelectedItemObservables,
                        remoteControlBlocks = remoteControlBlocks
                )
            }

            // Power
            if (this.isPowerAdjustable) {
                this@RemoteControlConfigurator.processPowerBlock(
                        remoteControlBlockFactory = remoteControlBlockFactory,
                        blockSelectedItemObservables = blockSelectedItemObservables,
                        remoteControlBlocks = remoteControlBlocks
                )
            }

            // Blocks click selection
            this@RemoteControlConfigurator.observeBlockSelectedSettings(
                    blockSelectedItemObservables = blockSelectedItemObservables,
                    robotStatusObservable = robotStatusObservable,
                    context = input.context,
                    compositeDisposable = compositeDisposable
            ).addTo(compositeDisposable)

            // Runs only when a config exists, because it sits inside apply.
            this@RemoteControlConfigurator.observeLevelChange(input)
                    .addTo(compositeDisposable)
        }

        return Output(
            remoteControlConfiguration = RemoteControlConfiguration(
                blocks = remoteControlBlocks,
                robotStatusObservable = robotStatusObservable,
                robotActivityLogsObservable = robotActivityLogsObservable,
                robotName = input.robotName
            ),
            compositeDisposable = compositeDisposable
        )
    }

    /**
     * All four process methods follow the same steps: create the block, tag its selected-setting
     * stream with a BlockId, then register both the stream and the block. For example, a power
     * selection emitting id s becomes the pair (POWER, s).
     */
    private fun processPowerBlock(
            remoteControlBlockFactory: RemoteControlBlockFactory,
            blockSelectedItemObservables: MutableList<Observable<Pair<BlockId, String>>>,
            remoteControlBlocks: MutableList<RemoteControlBlock>
    ) {
        val powerRemoteControlBlock =
            remoteControlBlockFactory.create(RemoteControlBlockFactory.Type.POWER)

        val powerGestureBlockSelectedItemObservable =
                powerRemoteControlBlock.outputSelectedSettingRelay.map {
                    BlockId.POWER to it
                }

        blockSelectedItemObservables.add(powerGestureBlockSelectedItemObservable)

        remoteControlBlocks.add(powerRemoteControlBlock)
    }

    private fun processCleaningMethodBlock(
            remoteControlBlockFactory: RemoteControlBlockFactory,
            blockSelectedItemObservables: MutableList<Observable<Pair<BlockId, String>>>,
            remoteControlBlocks: MutableList<RemoteControlBlock>
    ) {
        // Only reached when the config reports isBleCapable.
        val cleaningMethodRemoteControlBlock =
            remoteControlBlockFactory.create(RemoteControlBlockFactory.Type.CLEANING_METHOD)

        val cleaningMethodObservable =
                cleaningMethodRemoteControlBlock.outputSelectedSettingRelay.map {
                    BlockId.CLEANING_METHOD to it
                }

        blockSelectedItemObservables.add(cleaningMethodObservable)

        remoteControlBlocks.add(cleaningMethodRemoteControlBlock)
    }

    private fun processActionsBlock(
            remoteControlBlockFactory: RemoteControlBlockFactory,
            blockSelectedItemObservables: MutableList<Observable<Pair<BlockId, String>>>,
            remoteControlBlocks: MutableList<RemoteControlBlock>
    ) {
        // The actions block comes right after favorites, or first when favorites are not
        // supported.
        val actionsRemoteControlBlock =
            remoteControlBlockFactory.create(RemoteControlBlockFactory.Type.ACTIONS)
        val actionsObservable = actionsRemoteControlBlock.outputSelectedSettingRelay.map {
            BlockId.ACTIONS to it
        }

        blockSelectedItemObservables.add(actionsObservable)
        remoteControlBlocks.add(actionsRemoteControlBlock)
    }

    private fun processFavoritesBlock(
            remoteControlBlockFactory: RemoteControlBlockFactory,
            blockSelectedItemObservables: MutableList<Observable<Pair<BlockId, String>>>,
            remoteControlBlocks: MutableList<RemoteControlBlock>
    ) {
        // Only reached when the config reports isFavoriteSupported.
        val favoritesRemoteControlBlock =
            remoteControlBlockFactory.create(RemoteControlBlockFactory.Type.FAVORITES)
        val favoritesObservable = favoritesRemoteControlBlock.outputSelectedSettingRelay.map {
            BlockId.FAVORITES to it
        }

        blockSelectedItemObservables.add(favoritesObservable)
        remoteControlBlocks.add(favoritesRemoteControlBlock)
    }

    /**
     * withLatestFrom drops any click that arrives before robotStatusObservable has emitted once.
     * The analytics step runs before observeOn, on whichever thread the click was emitted. An
     * error is logged by Timber and ends the stream, so no clicks are routed after that.
     */
    private fun observeBlockSelectedSettings(
            blockSelectedItemObservables: List<Observable<Pair<BlockId, String>>>,
            robotStatusObservable: Observable<LocalRobotStatus>,
            context: Context,
            compositeDisposable: CompositeDisposable
    ): Disposable {
        return Observable.merge(blockSelectedItemObservables)
            .withLatestFrom(robotStatusObservable)
            .doOnNext { (blockSelectedSettingWrapper, _) ->
                val (blockId, blockSelectedSettingId) = blockSelectedSettingWrapper
                analyticsController.collectClickEvent(blockId, blockSelectedSettingId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { (blockSelectedSettingWrapper, robotStatus) ->
                val (blockId, blockSelectedSettingId) = blockSelectedSettingWrapper
                when (blockId) {
                    // CREATION and MANAGEMENT are reserved ids. Any other id from the favorites
                    // block is taken as the id of a stored favorite.
                    BlockId.FAVORITES -> {
                        when (FavoritesBlockButtonsType.getFromId(blockSelectedSettingId)) {
                            FavoritesBlockButtonsType.CREATION -> {
                                remoteControlClickDispatcher.actionGoToFavoriteCreation(context)
                            }
                            FavoritesBlockButtonsType.MANAGEMENT -> {
                                remoteControlClickDispatcher.actionGoToFavoriteEdition(context)
                            }
                            else -> {
                                // Receives the shared disposable so that the favorite lookup is
                                // cancelled together with the rest of the subscriptions.
                                this.actionStartFavorite(
                                        blockSelectedSettingId = blockSelectedSettingId,
                                        compositeDisposable = compositeDisposable
                                )
                            }
                        }
                    }

                    BlockId.CLEANING_METHOD -> {
                        // The block's setting id is its cleaning-method value, converted to the
                        // enum before dispatch.
                        val localCleaningMethod = LocalCleaningMethod
                            .getFromValue(blockSelectedSettingId)

                        remoteControlClickDispatcher.actionSetCleaningMethod(localCleaningMethod)
                    }

                    BlockId.POWER -> {
                        // The power block's setting id is converted with fromValue before the
                        // vacuum power is dispatched.
                        val localVacuumPower = LocalVacuumPower.fromValue(blockSelectedSettingId)

                        remoteControlClickDispatcher.actionSetVacuumPower(localVacuumPower)
                    }

                    BlockId.ACTIONS -> {
                        // getFromId can return null, so the when lists every type plus null to
                        // stay exhaustive.
                        when (ActionsBlockButtonsType.getFromId(blockSelectedSettingId)) {
                            ActionsBlockButtonsType.START -> {
                                // robotStatus is the latest status at the moment of the click,
                                // taken from the withLatestFrom pair.
                                remoteControlClickDispatcher.actionStart(robotStatus)
                            }

                            ActionsBlockButtonsType.PAUSE -> {
                                remoteControlClickDispatcher.actionPause()
                            }

                            ActionsBlockButtonsType.RESUME -> {
                                remoteControlClickDispatcher.actionResume()
                            }

                            ActionsBlockButtonsType.STOP -> {
                                remoteControlClickDispatcher.actionStop()
                            }

                            ActionsBlockButtonsType.LOCALIZE -> {
                                remoteControlClickDispatcher.actionLocalize()
                            }

                            ActionsBlockButtonsType.CHARGING -> {
                                remoteControlClickDispatcher.actionCharging()
                            }

                            ActionsBlockButtonsType.SPOT -> {
                                remoteControlClickDispatcher.actionSpot(context)
                            }

                            ActionsBlockButtonsType.TEMPORARY_ZONE -> {
                                remoteControlClickDispatcher.actionTemporaryZone(context)
                            }

                            ActionsBlockButtonsType.FULL_CLEANING -> {
                                // Like START, this action gets the status paired with the click.
                                remoteControlClickDispatcher.actionFullCleaning(robotStatus)
                            }

                            ActionsBlockButtonsType.TARGETED -> {
                                remoteControlClickDispatcher.actionGoToTargetedCleaning(context)
                            }

                            // Unknown action id: nothing to do
                            null -> {
                            }
                        }
                    }
                }
            })
    }

    /**
     * Looks up the favorite by id and, on success, starts it on the main thread. Lookup errors are
     * only logged, so a failed lookup starts nothing.
     */
    private fun actionStartFavorite(
            blockSelectedSettingId: String,
            compositeDisposable: CompositeDisposable
    ) {
        // The subscription is added to the caller's disposable. Each click opens a new lookup, and
        // it stays tracked until that disposable is disposed.
        favoriteRepository.findById(blockSelectedSettingId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onSuccess = {
                    remoteControlClickDispatcher.actionStartFavorite(it)
                }
            )
            .addTo(compositeDisposable)

    }

    /**
     * distinctUntilChanged passes a level only when it differs from the previous one. For example,
     * emissions 2, 2, 3 reach collectRemoteEvent as 2, 3. An error is logged and ends level
     * tracking.
     */
    private fun observeLevelChange(input: RemoteControlConfigurator.Input): Disposable {
        return input.levelChangeObservable
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = analyticsController::collectRemoteEvent
                )
    }
}
