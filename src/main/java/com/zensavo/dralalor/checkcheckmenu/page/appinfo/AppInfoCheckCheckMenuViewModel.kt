/*
 * Drives the app info menu page, which lists configuration infos and lets the user switch brand or
 * environment. User intents and the Start lifecycle event become actions, and actionToActionResult
 * turns each action into an Rx observable of results. A Data result is published as a partial
 * state, and reduce turns it into the list of rows. The picker actions publish their events right
 * away and produce no result. A brand or environment change saves a local configuration, updates
 * the theme and resets the application, and only then emits AppConfigurationDone, which becomes a
 * RestartApp event.
 */
package com.zensavo.dralalor.checkcheckmenu.page.appinfo

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.local.model.shared.localconfiguration.LocalConfiguration
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuEvent.RestartApp
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuEvent.ShowBrandsPicker
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuEvent.ShowEnvironmentsPicker
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuState
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuUserIntent.ItemClick
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuUserIntent.NewBrandSelected
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuUserIntent.NewEnvironmentSelected
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuState.AppInfoCheckCheckMenuItem
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuViewModel.AppInfoCheckCheckMenuAction
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuViewModel.AppInfoCheckCheckMenuActionResult
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuViewModel.AppInfoCheckCheckMenuPartialState
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuViewModel.AppInfoCheckCheckMenuAction.ShowBrandPicker
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuViewModel.AppInfoCheckCheckMenuAction.ShowEnvironmentPicker
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuViewModel.AppInfoCheckCheckMenuAction.UpdateAppConfiguration
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuViewModel.AppInfoCheckCheckMenuActionResult.AppConfigurationDone
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuViewModel.AppInfoCheckCheckMenuActionResult.Data
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.BrandData
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.GetCheckCheckMenuAppInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.GetCheckCheckMenuAppInfoUseCase.AppInfoType
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCase
import com.zensavo.dralalor.theme.usecase.UpdateCurrentAppThemeUseCase
import com.zensavo.modcore.extension.rx.ignoreUnit
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable
import java.util.UUID

/**
 * ViewModel of the app info check-check menu page.
 *
 * @param getAppInfoUseCase The use case that gives the list of infos for the list.
 */
internal class AppInfoCheckCheckMenuViewModel(
    private val getAppInfoUseCase: GetCheckCheckMenuAppInfoUseCase,
    private val resetApplicationUseCase: ResetApplicationUseCase,
    private val appConfigurationApi: AppConfigurationApi,
    internal val updateAppThemeUseCase: UpdateCurrentAppThemeUseCase
) : AbsMviViewModel<
    AppInfoCheckCheckMenuUserIntent,
    AppInfoCheckCheckMenuAction,
    AppInfoCheckCheckMenuActionResult,
    AppInfoCheckCheckMenuPartialState,
    AppInfoCheckCheckMenuState,
    AppInfoCheckCheckMenuEvent>(false) {
    /**
     * The list starts empty and is filled only when the GetData triggered by Start delivers its
     * result.
     */
    override fun initialState(): AppInfoCheckCheckMenuState {
        return AppInfoCheckCheckMenuState(emptyList())
    }

    override fun actionsForUserIntent(
        userIntent: AppInfoCheckCheckMenuUserIntent
    ): List<AppInfoCheckCheckMenuAction> {
        // An ItemClick opens a picker only for Environment and Brand rows; any other AppInfoType
        // gives no action, so clicking that row does nothing.
        return when (userIntent) {
            is ItemClick -> {
                when (userIntent.type) {
                    AppInfoType.Environment -> listOf(ShowEnvironmentPicker)
                    AppInfoType.Brand -> listOf(ShowBrandPicker)
                    else -> emptyList()
                }
            }

            is NewEnvironmentSelected -> {
                // The name comes back from the environment picker that ShowEnvironmentPicker
                // opened.
                listOf(UpdateAppConfiguration.Environment(userIntent.environmentName))
            }

            is NewBrandSelected -> {
                listOf(UpdateAppConfiguration.Brand(userIntent.brandLabel))
            }
        }
    }

    /**
     * Every Start event issues a fresh GetData, so the rows are reloaded whenever the page starts
     * again.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<AppInfoCheckCheckMenuAction> {
        return when (lifecycleEvent) {
            MviLifecycleEvent.Start -> listOf(AppInfoCheckCheckMenuAction.GetData)
            else -> emptyList()
        }
    }

    override fun actionToActionResult(action: AppInfoCheckCheckMenuAction): Observable<AppInfoCheckCheckMenuActionResult> {
        return when (action) {
            is UpdateAppConfiguration -> {
                // Without a saved local configuration, one is built from the values now in effect,
                // with a new random UUID as its first field, so the copy below changes only the
                // chosen field.
                val localConfiguration = appConfigurationApi.getLocalConfiguration() ?: LocalConfiguration(
                    UUID.randomUUID().toString(),
                    appConfigurationApi.getDomainKey(),
                    appConfigurationApi.getBrandName(),
                    appConfigurationApi.getEnvironmentKey(),
                    appConfigurationApi.isCdnEnabled(),
                )

                // Only the chosen field is replaced. For example, Environment("BAT") on a
                // configuration with environment "PROD" yields the same configuration with
                // environment "BAT" and the brand unchanged.
                val newLocalConfiguration = when (action) {
                    is UpdateAppConfiguration.Brand -> {
                        localConfiguration.copy(brand = action.selectedBrandLabel)
                    }

                    is UpdateAppConfiguration.Environment -> {
                        localConfiguration.copy(environment = action.selectedEnvironmentName)
                    }
                }
                // The steps run in order: save, then the theme update, then resetApplication(true,
                // true), and only after all of them complete is AppConfigurationDone emitted. An
                // error in the save or the reset ends the stream, so no RestartApp is published.
                // The theme is looked up from the stored brand even for an environment change. A
                // label that BrandData does not match leaves the theme as it is.
                appConfigurationApi.saveLocalConfiguration(newLocalConfiguration)
                    .doOnComplete {
                        // The picked brand's theme
                        BrandData.findByBrandLabel(newLocalConfiguration.brand)?.let { updateAppThemeUseCase.updateTheme(it.theme) }
                    }
                    .andThen(resetApplicationUseCase.resetApplication(true, true))
                    .toSingleDefault<AppInfoCheckCheckMenuActionResult>(AppConfigurationDone)
                    .toObservable()
            }

            // The event is published synchronously while the action is handled, and the empty
            // Observable means no result reaches onActionResult or reduce.
            ShowBrandPicker -> BrandData.values().map { it.brandLabel }
                .also { publishEvent(ShowBrandsPicker(ArrayList(it))) }
                .let { Observable.empty() }

            // A fixed list of six environment names is offered, and the picked one returns as
            // NewEnvironmentSelected.
            ShowEnvironmentPicker -> listOf("PROD", "PREPROD", "BAT", "FREEZE", "HOMETEST", "PERF")
                .also { publishEvent(ShowEnvironmentsPicker(it)) }
                .let { Observable.empty() }

            // Each collection the use case emits is flattened into single infos and gathered again
            // by toList. Data is therefore emitted once, after the use case completes, and holds
            // every info from all of its emissions.
            AppInfoCheckCheckMenuAction.GetData -> getAppInfoUseCase()
                .flatMap { it.toObservable() }
                .map { app -> app }
                .toList()
                .map<AppInfoCheckCheckMenuActionResult> { Data(it) }
                .toObservable()
        }
    }

    /**
     * Only OnNewData exists, and it replaces the whole item list instead of appending to it.
     */
    override fun reduce(
        currentState: AppInfoCheckCheckMenuState,
        partialState: AppInfoCheckCheckMenuPartialState
    ): AppInfoCheckCheckMenuState {
        return when (partialState) {
            is AppInfoCheckCheckMenuPartialState.OnNewData -> {
                // Each info becomes a row titled with its type; a missing value reads "NONE"
                currentState.copy(items = partialState.data.map { AppInfoCheckCheckMenuItem(it.type, it.type.name, it.value ?: "NONE") })
            }
        }
    }

    /**
     * Data goes through publishPartialState to reduce, while AppConfigurationDone only publishes
     * RestartApp. Because the when is used as an expression through ignoreUnit, the compiler
     * requires every result type to be handled.
     */
    override fun onActionResult(result: AppInfoCheckCheckMenuActionResult) {
        when (result) {
            is AppInfoCheckCheckMenuActionResult.Data -> {
                publishPartialState(AppInfoCheckCheckMenuPartialState.OnNewData(result.data))
            }

            AppConfigurationDone -> {
                publishEvent(RestartApp)
            }
        }.ignoreUnit()
    }

    /**
     * The actions that actionsForUserIntent and actionsForLifecycleEvent produce and
     * actionToActionResult consumes.
     */
    sealed class AppInfoCheckCheckMenuAction : MviAction {
        object GetData : AppInfoCheckCheckMenuAction()
        object ShowEnvironmentPicker : AppInfoCheckCheckMenuAction()
        object ShowBrandPicker : AppInfoCheckCheckMenuAction()
        /**
         * Nesting both configuration changes under one sealed parent lets actionToActionResult
         * share their save, theme and reset steps in a single branch.
         */
        sealed class UpdateAppConfiguration : AppInfoCheckCheckMenuAction() {
            data class Environment(val selectedEnvironmentName: String) : UpdateAppConfiguration()
            data class Brand(val selectedBrandLabel: String) : UpdateAppConfiguration()
        }
    }

    /**
     * The results that onActionResult handles. The picker actions have no result type because they
     * finish by publishing an event.
     */
    sealed class AppInfoCheckCheckMenuActionResult : MviActionResult {
        data class Data(val data: List<CheckCheckMenuInfo<AppInfoType>>) : AppInfoCheckCheckMenuActionResult()
        object AppConfigurationDone : AppInfoCheckCheckMenuActionResult()
    }

    /**
     * The only partial state. It carries the infos unchanged, and reduce turns them into rows.
     */
    sealed class AppInfoCheckCheckMenuPartialState : MviPartialState {
        data class OnNewData(val data: List<CheckCheckMenuInfo<AppInfoType>>) : AppInfoCheckCheckMenuPartialState()
    }
}
