/*
 * Turns the robot status stream into the action buttons to show and the ids of the buttons that
 * can be pressed. For each new robot mode, a fixed set of button factories is asked to generate a
 * setting and to report whether it is enabled. The settings stream also depends on whether a
 * permanent map exists. That value is read from GSPermanentMapPrefHelper on each status emission
 * rather than observed, so a map change appears only when the next status arrives.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.ActionsBlockChargingButtonFactory
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.ActionsBlockFullCleaningButtonFactory
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.ActionsBlockLocalizeButtonFactory
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.ActionsBlockPauseButtonFactory
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.ActionsBlockResumeButtonFactory
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.ActionsBlockSpotButtonFactory
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.ActionsBlockStartButtonFactory
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.ActionsBlockStopButtonFactory
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.ActionsBlockTargetedButtonFactory
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.ActionsBlockTemporaryZoneButtonFactory
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.ActionsBlockButtonFactory

import io.reactivex.Observable

class ActionsBlockSettingsProvider(
    robotConfig: RobotConfig,
    robotStatusObservable: Observable<LocalRobotStatus>
) {

    /**
     * Duplicates are filtered on both the mode and map presence, so the button list is rebuilt
     * only when either one changes. A factory that returns null drops its button, and the
     * remaining buttons keep the order of the factories set.
     */
    val settings: Observable<List<RemoteControlBlockSetting>> = robotStatusObservable
        .map { it.mode }
        .map { mode -> Pair(mode, GSPermanentMapPrefHelper.isThereAtLeastOneMap()) }
        .distinctUntilChanged { pair1, pair2 -> pair1.first == pair2.first && pair1.second == pair2.second }
        .map { modeAndNbPermanentMap ->
            factories
                .mapNotNull { factory ->
                    factory.generate(
                        modeAndNbPermanentMap.first,
                        robotConfig,
                        modeAndNbPermanentMap.second
                    )
                }
        }

    /**
     * Only the mode is compared here, so a status that changes other fields emits no new enabled
     * list. The result holds factory type ids, not whole settings.
     */
    val enabledSettingsObservable: Observable<List<String>> =
        robotStatusObservable.map { robotStatus -> robotStatus.mode }
            .distinctUntilChanged()
            .map { robotMode ->
                factories
                    .mapNotNull { factory -> if (factory.isEnabled(robotMode, robotConfig)) factory.type.id else null }
            }

    /**
     * setOf keeps insertion order, which fixes the order of both the buttons and the enabled ids.
     * The streams above are declared first, but they read this set only inside map lambdas, which
     * run on emission after construction has finished.
     */
    private val factories: Set<ActionsBlockButtonFactory> = setOf(
        ActionsBlockStartButtonFactory(),
        ActionsBlockResumeButtonFactory(),
        ActionsBlockPauseButtonFactory(),
        ActionsBlockStopButtonFactory(),
        ActionsBlockLocalizeButtonFactory(),
        ActionsBlockChargingButtonFactory(),
        ActionsBlockFullCleaningButtonFactory(),
        ActionsBlockTargetedButtonFactory(),
        ActionsBlockSpotButtonFactory(),
        ActionsBlockTemporaryZoneButtonFactory()
    )

}
