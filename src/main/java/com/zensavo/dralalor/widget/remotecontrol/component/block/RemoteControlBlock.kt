/*
 * Describes one remote-control section: its optional title, view type and theme, a stream of
 * settings to display, streams of selected and enabled setting ids, and a relay that receives
 * picked ids.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block

import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.view.RemoteControlBlockView
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

interface RemoteControlBlock {

    val titleResourceId: Int?
    val type: RemoteControlBlockView.Type
    val isDarkTheme: Boolean
    val settings: Observable<List<RemoteControlBlockSetting>>
    val inputSelectedSettingsObservable: Observable<List<String>>
    val outputSelectedSettingRelay: Relay<String>
    val inputEnabledSettingsObservable: Observable<List<String>>

}
