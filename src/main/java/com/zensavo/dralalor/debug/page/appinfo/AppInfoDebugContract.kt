/*
 * Declares the state, user intents and events of an MVI app-info debug screen: the state holds a
 * list of items, intents report an item click or a chosen environment name or brand label, and
 * events carry picker options, navigation or a restart request.
 */
package com.zensavo.dralalor.debug.page.appinfo

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.debug.page.appinfo.data.GetDebugAppInfoUseCase

object AppInfoDebugContract {

    data class AppInfoDebugState(val items: List<AppInfoDebugItem>) : MviState {
        /**
         * The item's type is what ItemClick sends back to identify it.
         */
        data class AppInfoDebugItem(val type: GetDebugAppInfoUseCase.AppInfoType, val title: String, val subtitle: String)
    }

    sealed class AppInfoDebugUserIntent : MviUserIntent {
        data class ItemClick(val type: GetDebugAppInfoUseCase.AppInfoType) : AppInfoDebugUserIntent()
        data class NewEnvironmentSelected(val environmentName: String) : AppInfoDebugUserIntent()
        data class NewBrandSelected(val brandLabel: String) : AppInfoDebugUserIntent()
    }

    sealed class AppInfoDebugEvent : MviEvent {
        object GoToLegacyDebugMenu : AppInfoDebugEvent()
        /**
         * Carries the environment names to offer; a choice comes back as NewEnvironmentSelected.
         */
        data class ShowEnvironmentsPicker(val availableEnvironments: List<String>) : AppInfoDebugEvent()
        data class ShowBrandsPicker(val availableBrands: List<String>) : AppInfoDebugEvent()
        object RestartApp : AppInfoDebugEvent()
    }

}
