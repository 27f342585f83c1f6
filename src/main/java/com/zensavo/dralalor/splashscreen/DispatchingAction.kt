package com.zensavo.dralalor.splashscreen

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.settings.theme.model.AppThemeMode
import com.zensavo.dralalor.singleton.IotAppliancesManager
import io.reactivex.functions.Action

/**
 * Rx actions run for [SplashScreenPresenter]; [kind] selects which one.
 */
internal class DispatchingAction(private val presenter : SplashScreenPresenter, private val kind : Int) : Action {
    override fun run() {
        when(kind) {
            // Each null check stops the report silently; nothing is sent when no config or model
            // code exists.
            0 -> {
                // Reports the selected appliance to Crashlytics
                val scoringConfigKey: IotAppliancesManager = presenter.iotAppliancesManager
                if (scoringConfigKey.getRobotConfig() != null) {
                    val config: RobotConfig? = scoringConfigKey.getRobotConfig()
                    if (config != null) {
                        val key: String? = config.modelCode
                        if (key != null) FirebaseCrashlytics.getInstance().setCustomKey("APPLIANCE_SELECTED", key)
                    }
                }
            }
            else -> {
                // Page load is sent before the theme event, so both are reported on each run of
                // this action.
                AnalyticsHelper.sendPageLoad("launch", "splash_screen")
                val value : AppThemeMode = presenter.getCurrentAppThemeSetting.invoke()
                // The when is exhaustive over the three theme modes, so a new mode will not
                // compile until it is mapped here.
                val event : DralalorCustomEvent.AppThemeSettingEvent = when (value) {
                    AppThemeMode.Light -> {
                        DralalorCustomEvent.AppThemeSettingEvent.Light
                    }
                    AppThemeMode.Dark -> {
                        DralalorCustomEvent.AppThemeSettingEvent.Dark
                    }
                    AppThemeMode.System -> {
                        DralalorCustomEvent.AppThemeSettingEvent.System
                    }
                }
                presenter.analyticsDelegate.sendEvent(event)
            }
        }
    }
}
