/*
 * Declares the messages for the app info screen. User intents carry row taps and picker choices to
 * the view model. Events ask the view for one-time actions: a brand or environment picker, or an
 * app restart. The state holds the rows to display.
 */
package com.zensavo.dralalor.checkcheckmenu.page.appinfo

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.GetCheckCheckMenuAppInfoUseCase.AppInfoType

class AppInfoCheckCheckMenuContract {
    sealed class AppInfoCheckCheckMenuUserIntent : MviUserIntent {
        data class ItemClick(val type: AppInfoType) : AppInfoCheckCheckMenuUserIntent()
        data class NewEnvironmentSelected(val environmentName: String) : AppInfoCheckCheckMenuUserIntent()
        data class NewBrandSelected(val brandLabel: String) : AppInfoCheckCheckMenuUserIntent()
    }

    sealed class AppInfoCheckCheckMenuEvent : MviEvent {
        data class ShowBrandsPicker(val availableBrands: ArrayList<String>) : AppInfoCheckCheckMenuEvent()
        data class ShowEnvironmentsPicker(val availableEnvironments: List<String>) : AppInfoCheckCheckMenuEvent()

        /**
         * Carries no data, so a single object serves every restart request.
         */
        object RestartApp : AppInfoCheckCheckMenuEvent()
    }

    data class AppInfoCheckCheckMenuState(val items: List<AppInfoCheckCheckMenuItem>) : MviState {
        /**
         * Type is kept beside the display text because the fragment uses it to decide whether a
         * row can be tapped and which ItemClick to send.
         */
        data class AppInfoCheckCheckMenuItem(val type: AppInfoType, val title: String, val subtitle: String)
    }
}
