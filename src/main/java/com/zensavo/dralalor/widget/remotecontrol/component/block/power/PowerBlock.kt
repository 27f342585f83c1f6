/*
 * Feeds a vacuum-power slider on the remote control. The offered powers are the LocalVacuumPower
 * values that robotConfig.pairingMethods contains. The selection follows the robot status stream,
 * and the user's picks are pushed into a relay. A selection is emitted only for a power that is
 * present in settings.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.power

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.RemoteControlBlock
import com.zensavo.dralalor.widget.remotecontrol.component.block.mapper.toRemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.view.RemoteControlBlockView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

class PowerBlock(robotConfig: RobotConfig,
                 robotStatusObservable: Observable<LocalRobotStatus>) : RemoteControlBlock {

  override val type = RemoteControlBlockView.Type.SLIDER

  /**
   * The dark theme is used only when the robot config does not support favorites.
   */
  override val isDarkTheme: Boolean = !robotConfig.isFavoriteSupported

  override val titleResourceId: Int = R.string.remote_power_section_title

  /**
   * Keeps LocalVacuumPower declaration order, not robotConfig.pairingMethods order, and drops powers the
   * robot does not list. An empty powers list gives an empty slider.
   */
  override val settings: Observable<List<RemoteControlBlockSetting>> =
      Observable.just(LocalVacuumPower.values()
          .filter(robotConfig.pairingMethods::contains)
          .map { it.toRemoteControlBlockSetting() }
      )

  /**
   * Duplicates are dropped after DEFAULT is mapped to NORMAL, so a status of DEFAULT followed by
   * NORMAL emits only once. A value that matches no setting id emits nothing, because the slider
   * could not show it.
   */
  override val inputSelectedSettingsObservable: Observable<List<String>> =
      robotStatusObservable
          .map {
            // The default power is shown as the normal setting
            when (it.vacuumPower) {
              LocalVacuumPower.DEFAULT -> LocalVacuumPower.NORMAL
              else -> it.vacuumPower
            }.value
          }
          .distinctUntilChanged()
          .withLatestFrom(settings)
          .filter { it.second.firstOrNull { setting -> setting.id == it.first } != null }
          .map { it.first }
          .map { listOf(it) }

  /**
   * Every listed power is enabled, so the enabled ids are the same as the settings ids.
   */
  override val inputEnabledSettingsObservable: Observable<List<String>> =
      settings.map { blockSettings -> blockSettings.map { it.id } }

  /**
   * BehaviorRelay hands the last pick to each new subscriber.
   */
  override val outputSelectedSettingRelay: Relay<String> = BehaviorRelay.create<String>()
}
