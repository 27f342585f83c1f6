/*
 * Drives an MVI debug screen that lists app information rows and lets the user switch the
 * environment or brand. On Start it loads info entries, turns each into a titled row, and passes
 * the list as a partial state that reduce installs as the new state. Clicks on some rows only
 * publish UI events, such as pickers or the legacy menu, and produce no result. A picker selection
 * becomes UpdateAppConfiguration, which saves a local configuration, may update the theme, and
 * resets the app. It then yields AppConfigurationDone, which onActionResult turns into a
 * RestartApp event.
 */
package com.zensavo.dralalor.debug.page.appinfo

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.local.model.shared.localconfiguration.LocalConfiguration
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.BrandData
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCase
import com.zensavo.dralalor.debug.page.appinfo.AppInfoDebugContract.AppInfoDebugEvent
import com.zensavo.dralalor.debug.page.appinfo.AppInfoDebugContract.AppInfoDebugEvent.RestartApp
import com.zensavo.dralalor.debug.page.appinfo.AppInfoDebugContract.AppInfoDebugEvent.ShowBrandsPicker
import com.zensavo.dralalor.debug.page.appinfo.AppInfoDebugContract.AppInfoDebugEvent.ShowEnvironmentsPicker
import com.zensavo.dralalor.debug.page.appinfo.AppInfoDebugContract.AppInfoDebugState
import com.zensavo.dralalor.debug.page.appinfo.AppInfoDebugContract.AppInfoDebugState.AppInfoDebugItem
import com.zensavo.dralalor.debug.page.appinfo.AppInfoDebugContract.AppInfoDebugUserIntent
import com.zensavo.dralalor.debug.page.appinfo.data.GetDebugAppInfoUseCase
import com.zensavo.dralalor.debug.page.appinfo.data.GetDebugAppInfoUseCase.AppInfoType
import com.zensavo.dralalor.debug.page.appinfo.data.GetDebugAppInfoUseCase.AppInfoType.*
import com.zensavo.dralalor.theme.usecase.UpdateCurrentAppThemeUseCase
import com.zensavo.modcore.extension.rx.exhaustive
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable
import java.util.UUID

class AppInfoDebugViewModel(
    private val getDebugAppInfo: GetDebugAppInfoUseCase,
    private val resetApplication: ResetApplicationUseCase,
    private val appConfigurationApi: AppConfigurationApi,
    private val updateCurrentAppTheme: UpdateCurrentAppThemeUseCase
) : AbsMviViewModel<AppInfoDebugUserIntent,
                    AppInfoDebugViewModel.AppInfoDebugAction,
                    AppInfoDebugViewModel.AppInfoDebugActionResult,
                    AppInfoDebugViewModel.AppInfoDebugPartialState,
                    AppInfoDebugState,
                    AppInfoDebugEvent>() {

    /**
     * The screen starts with no rows until the first Data result arrives.
     */
    override fun initialState(): AppInfoDebugState = AppInfoDebugState(emptyList())

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<AppInfoDebugAction> =
        when (lifecycleEvent) {
            // Only Start loads data, so every Start delivery reloads the rows; any other lifecycle
            // event yields no actions.
            MviLifecycleEvent.Start -> AppInfoDebugAction.GetData.toList()
            else -> emptyList()
        }

    /**
     * Each user intent maps to at most one action.
     */
    override fun actionsForUserIntent(userIntent: AppInfoDebugUserIntent): List<AppInfoDebugAction> =
        when (userIntent) {
            is AppInfoDebugUserIntent.ItemClick -> when (userIntent.type) {
                // Only the AppLaunchesCount, Environment and Brand rows react to clicks; a click
                // on any other row type returns an empty list and does nothing.
                AppLaunchesCount -> AppInfoDebugAction.ShowLegacyDebugMenu.toList()
                Environment -> AppInfoDebugAction.ShowEnvironmentPicker.toList()
                Brand -> AppInfoDebugAction.ShowBrandPicker.toList()
                else -> emptyList()
            }
            is AppInfoDebugUserIntent.NewEnvironmentSelected ->
                AppInfoDebugAction.UpdateAppConfiguration.Environment(userIntent.environmentName).toList()
            is AppInfoDebugUserIntent.NewBrandSelected ->
                AppInfoDebugAction.UpdateAppConfiguration.Brand(userIntent.brandLabel).toList()
        }

    /**
     * Actions that only show UI publish their event at once and return Observable.empty(), so
     * nothing from them reaches onActionResult.
     */
    override fun actionToActionResult(action: AppInfoDebugAction): Observable<AppInfoDebugActionResult> =
        when (action) {
            // Each emitted list is flattened into single entries, mapped to rows and gathered
            // again with toList, which emits only when the source completes. A null value is shown
            // as "NONE"; for example, a Brand entry with value null becomes the row ("Brand",
            // "NONE").
            AppInfoDebugAction.GetData -> getDebugAppInfo()
                .flatMap { it.toObservable() }
                .map { debugInfo -> AppInfoDebugItem(debugInfo.type, debugInfo.type.toTitle(), debugInfo.value ?: "NONE") }
                .toList()
                .map<AppInfoDebugActionResult>(AppInfoDebugActionResult::Data)
                .toObservable()
            AppInfoDebugAction.ShowEnvironmentPicker -> {
                // The chosen environment name comes back in NewEnvironmentSelected and is stored
                // unchanged as the configuration's environment.
                publishEvent(ShowEnvironmentsPicker(listOf("PROD", "PREPROD", "BAT", "FREEZE", "HOMETEST", "PERF")))
                Observable.empty()
            }
            AppInfoDebugAction.ShowBrandPicker -> {

                // Labels come from BrandData in declaration order; the label picked is later
                // resolved back through BrandData.findByBrandLabel to choose the theme.
                val brandsName = BrandData.values().map { it.brandLabel }
                publishEvent(ShowBrandsPicker(brandsName))
                Observable.empty()
            }
            AppInfoDebugAction.ShowLegacyDebugMenu -> {
                publishEvent(AppInfoDebugEvent.GoToLegacyDebugMenu)
                Observable.empty()
            }
            is AppInfoDebugAction.UpdateAppConfiguration -> {
                // When no local configuration is saved yet, one is built from the currently active
                // values under a new random id, so the saved copy differs from the running setup
                // only in the field changed below.
                val currentConfiguration = appConfigurationApi.getLocalConfiguration() ?: LocalConfiguration(
                        id = UUID.randomUUID().toString(),
                        domain = appConfigurationApi.getDomainKey(),
                        brand = appConfigurationApi.getBrandName(),
                        environment = appConfigurationApi.getEnvironmentKey(),
                        isCdnEnabled = appConfigurationApi.isCdnEnabled()
                )

                // copy replaces a single field and keeps the id, domain, CDN flag and the other
                // selection. Because UpdateAppConfiguration is sealed, the when needs no else.
                val localConfig = when (action) {
                    is AppInfoDebugAction.UpdateAppConfiguration.Brand -> currentConfiguration.copy(brand = action.selectedBrandLabel)
                    is AppInfoDebugAction.UpdateAppConfiguration.Environment -> currentConfiguration.copy(environment = action.selectedEnvironmentName)
                }

                // The steps run in order: save, then the theme update, then the reset, and
                // AppConfigurationDone is emitted only after the reset completes. If saving fails,
                // the theme update and reset are skipped and the error goes downstream. The brand
                // lookup also runs after an environment change, using the kept brand. A label with
                // no BrandData match leaves the theme unchanged.
                appConfigurationApi.saveLocalConfiguration(localConfig)
                    .doOnComplete { BrandData.findByBrandLabel(localConfig.brand)?.let { updateCurrentAppTheme.updateTheme(it.theme) } }
                    .andThen(resetApplication.resetApplication(true, true))
                    .toSingleDefault<AppInfoDebugActionResult>(AppInfoDebugActionResult.AppConfigurationDone)
                    .toObservable()
            }
        }

    /**
     * Data results become row state, and a finished configuration change becomes a restart event.
     */
    override fun onActionResult(actionResult: AppInfoDebugActionResult) =
        when (actionResult) {
            is AppInfoDebugActionResult.Data -> publishPartialState(AppInfoDebugPartialState.OnNewData(actionResult.data))
            AppInfoDebugActionResult.AppConfigurationDone -> publishEvent(RestartApp)
        }.exhaustive

    /**
     * The current state is ignored; each OnNewData replaces the whole item list instead of merging
     * into it.
     */
    override fun reduce(
        currentState: AppInfoDebugState,
        partialState: AppInfoDebugPartialState
    ): AppInfoDebugState =
        when (partialState) {
            is AppInfoDebugPartialState.OnNewData -> AppInfoDebugState(items = partialState.data)
        }

    /**
     * Gives the row title for each info type. The when has no else branch, so adding an
     * AppInfoType value requires a new title here before the code compiles.
     */
    private fun AppInfoType.toTitle(): String =
        when (this) {
            VersionCode -> "Version code"
            VersionName -> "Version name"
            AppLaunchesCount -> "App launches count"
            IotCognitoPoolId -> "IoT Cognito Pool ID"
            IotMqttEndpoint -> "IoT MQTT endpoint"
            IotPoliciesEndpoint -> "IoT policies endpoint"
            BuildDate -> "Build date"
            Domain -> "Domain"
            Brand -> "Brand"
            CDN -> "CDN?"
            Environment -> "Environment"
            Market -> "Market"
            Language -> "Language"
            ApiKey -> "Api key"
            FirebaseToken -> "Firebase token"
            Device -> "Device"
            AndroidApi -> "Android"
        }

    /**
     * OnNewData is the only partial state, and it carries the full list of rows.
     */
    sealed class AppInfoDebugPartialState : MviPartialState {
        data class OnNewData(val data: List<AppInfoDebugState.AppInfoDebugItem>) : AppInfoDebugPartialState()
    }

    /**
     * Data carries the loaded rows, and AppConfigurationDone signals that saving and reset have
     * both finished.
     */
    sealed class AppInfoDebugActionResult : MviActionResult {
        data class Data(val data: List<AppInfoDebugState.AppInfoDebugItem>) : AppInfoDebugActionResult()
        object AppConfigurationDone : AppInfoDebugActionResult()
    }

    /**
     * The Show* objects and GetData carry no input; UpdateAppConfiguration carries the user's
     * picker choice.
     */
    sealed class AppInfoDebugAction : MviAction {
        object GetData : AppInfoDebugAction()
        object ShowLegacyDebugMenu : AppInfoDebugAction()
        object ShowEnvironmentPicker : AppInfoDebugAction()
        object ShowBrandPicker : AppInfoDebugAction()
        sealed class UpdateAppConfiguration : AppInfoDebugAction() {
            data class Brand(val selectedBrandLabel: String) : UpdateAppConfiguration()
            data class Environment(val selectedEnvironmentName: String) : UpdateAppConfiguration()
        }
    }
}
