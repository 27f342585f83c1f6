/*
 * Builds one dependency for Koin from an integer index, so a single function class can serve as
 * the factory for many definitions. Each KoinDefinitionFactory keeps its index for life, and every
 * call to invoke builds a new object for that index from the given scope. Constructor arguments
 * come from the scope when invoke runs, so every type a branch asks for must be resolvable at that
 * moment. The parameters holder is never read, so values passed at injection time are ignored.
 */
package com.zensavo.dralalor.di

import android.content.Context
import com.zensavo.aspitefal.R

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.checkcheckmenu.page.actions.data.GenerateCheckCheckMenuReportBodyUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.analytics.AnalyticsCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.analytics.data.GetCheckCheckMenuAnalyticsUseCase
import com.zensavo.dralalor.checkcheckmenu.page.analytics.data.GetCheckCheckMenuAnalyticsUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.GetCheckCheckMenuAppInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.GetCheckCheckMenuAppInfoUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.data.GetCheckCheckMenuRemoteConfDCPUseCase
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.data.GetCheckCheckMenuRemoteConfDCPUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.robot.RobotCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.robot.data.GetCheckCheckMenuRobotUseCase
import com.zensavo.dralalor.checkcheckmenu.page.robot.data.GetCheckCheckMenuRobotUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.TuyaDpsDataSourceImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.CanTuyaRobotTestBeRunUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ClearLastTestReportUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ExecuteTuyaRobotTestsUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetLastTuyaRobotTestReportDateUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestBatchWithMapUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestResultsUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetTuyaRobotTestNameByIdUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ObserveTuyaRobotTestReportSavedUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.SaveTuyaRobotTestReportUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.UserInfoCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.data.GetCheckCheckMenuUserInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.data.GetCheckCheckMenuUserInfoUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportManager
import com.zensavo.dralalor.checkcheckmenu.usecase.GenerateCheckCheckMenuReportAttachmentsUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.usecase.GetOrSetRobotEnvironmentStatusUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCaseImpl
import com.zensavo.dralalor.chuck.DralalorChuckerInterceptor
import com.zensavo.dralalor.chuck.data.ChuckLocalDataSourceImpl
import com.zensavo.dralalor.chuck.data.ChuckRepositoryImpl
import com.zensavo.dralalor.chuck.usecase.IsChuckEnabledUseCaseImpl
import com.zensavo.dralalor.chuck.usecase.UpdateChuckEnablingUseCaseImpl
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.theme.usecase.UpdateCurrentAppThemeUseCase
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.startup.GSStartupService

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; the index selects which dependency is built.
 */
class KoinDefinitionFactory(val definitionIndex: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Koin calls this with the scope that resolves the definition. Anything built here takes its
     * collaborators from that same scope through scope.get(), and the requested type is inferred
     * from each constructor parameter or from the declared type of a local.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Indices 0 to 28 each map to one class. Any other value, such as 29, 42 or -1, falls
        // through to else and builds CanTuyaRobotTestBeRunUseCaseImpl, so a wrong index does not
        // fail; it silently produces that use case.
        return when (definitionIndex) {
            // The reset use case gets the Android context through androidContext(), while its
            // other four collaborators are resolved by type from the scope.
            0 -> ResetApplicationUseCaseImpl(context = scope.androidContext(), moduleHelper = scope.get(), userApi = scope.get(), clearDataPostLogout = scope.get(), alertsDataSource = scope.get())
            1 -> DralalorChuckerInterceptor(context = scope.androidContext(), chuckRepository = scope.get())
            2 -> ChuckRepositoryImpl(localDataSource = scope.get())
            // HawkWrapper.init runs inside apply, after the data source is constructed but before
            // it is returned. It runs again each time this index is invoked, and it is the only
            // branch with a side effect beyond construction.
            3 -> ChuckLocalDataSourceImpl().apply { HawkWrapper.init(scope.androidContext()) }
            4 -> IsChuckEnabledUseCaseImpl(repository = scope.get())
            5 -> UpdateChuckEnablingUseCaseImpl(repository = scope.get())
            // The report manager and the attachments use case at index 7 are linked only through
            // the scope: index 7 asks for a CheckCheckMenuReportManager by type, and this branch
            // builds one.
            6 -> CheckCheckMenuReportManager(context = scope.androidContext(), dralalorDebugTree = scope.get())
            7 -> GenerateCheckCheckMenuReportAttachmentsUseCaseImpl(checkCheckMenuReportManager = scope.get(), robotInfoRxActionsDispatcher = scope.get())
            // The base URL is read from an Android string resource at construction time, so
            // changing the resource changes the value the use case is created with.
            8 -> GetOrSetRobotEnvironmentStatusUseCaseImpl(scope.androidContext().getString(R.string.robot_environment_base_url))
            9 -> {
                // Typed locals fix which interface each scope.get() asks for. The scope is
                // therefore queried for GetCheckCheckMenuAnalyticsUseCase and the other
                // interfaces, not for their Impl classes, and a binding for each interface type
                // must exist.
                val getCheckCheckMenuAnalyticsUseCase: GetCheckCheckMenuAnalyticsUseCase = scope.get()
                val getCheckCheckMenuAppInfoUseCase: GetCheckCheckMenuAppInfoUseCase = scope.get()
                val getCheckCheckMenuRemoteConfDCPUseCase: GetCheckCheckMenuRemoteConfDCPUseCase = scope.get()
                val getCheckCheckMenuRobotUseCase: GetCheckCheckMenuRobotUseCase = scope.get()
                val getCheckCheckMenuUserInfoUseCase: GetCheckCheckMenuUserInfoUseCase = scope.get()
                // The report body combines all five page use cases. These are the same interface
                // types that the page view models at indices 10, 12, 14, 16 and 18 ask for.
                GenerateCheckCheckMenuReportBodyUseCaseImpl(getCheckCheckMenuAnalytics = getCheckCheckMenuAnalyticsUseCase, getCheckCheckMenuAppInfo = getCheckCheckMenuAppInfoUseCase, getCheckCheckMenuRemoteConfDCP = getCheckCheckMenuRemoteConfDCPUseCase, getCheckCheckMenuRobot = getCheckCheckMenuRobotUseCase, getCheckCheckMenuUserInfo = getCheckCheckMenuUserInfoUseCase)
            }
            // Each page view model asks only for its page use case interface, while the next index
            // builds an implementation of it. For example, 10 asks for
            // GetCheckCheckMenuUserInfoUseCase, and 11 builds
            // GetCheckCheckMenuUserInfoUseCaseImpl.
            10 -> UserInfoCheckCheckMenuViewModel(getCheckCheckMenuUserInfo = scope.get())
            11 -> GetCheckCheckMenuUserInfoUseCaseImpl(appConfigurationApi = scope.get())
            12 -> RobotCheckCheckMenuViewModel(getCheckCheckMenuRobot = scope.get())
            13 -> GetCheckCheckMenuRobotUseCaseImpl(robotInfoRxActionsDispatcher = scope.get())
            14 -> RemoteConfDCPCheckCheckMenuViewModel(getCheckCheckMenuRemoteConfDCP = scope.get())
            15 -> GetCheckCheckMenuRemoteConfDCPUseCaseImpl(appConfigurationApi = scope.get())
            16 -> AnalyticsCheckCheckMenuViewModel(getCheckCheckMenuAnalytics = scope.get())
            17 -> GetCheckCheckMenuAnalyticsUseCaseImpl(fenlaVelApi = scope.get(), fenlaVelPrefHelper = scope.get())
            18 -> {
                val getCheckCheckMenuAppInfoUseCase: GetCheckCheckMenuAppInfoUseCase = scope.get()
                val resetApplicationUseCase: ResetApplicationUseCase = scope.get()
                val appConfigurationApi: AppConfigurationApi = scope.get()
                val updateCurrentAppThemeUseCase: UpdateCurrentAppThemeUseCase = scope.get()
                // Only this view model takes more than one collaborator. The reset use case from
                // index 0 and the app configuration API allow it to act on the app as well as
                // display information.
                AppInfoCheckCheckMenuViewModel(getAppInfoUseCase = getCheckCheckMenuAppInfoUseCase, resetApplicationUseCase = resetApplicationUseCase, appConfigurationApi = appConfigurationApi, updateAppThemeUseCase = updateCurrentAppThemeUseCase)
            }
            19 -> {
                // Here the Context is resolved with scope.get() as an ordinary binding, not with
                // androidContext() as in indices 0, 1, 3, 6 and 8.
                val context: Context = scope.get()
                val appConfigurationApi: AppConfigurationApi = scope.get()
                val gsLocaleService: GSLocaleService = scope.get()
                val gsStartupService: GSStartupService = scope.get()
                GetCheckCheckMenuAppInfoUseCaseImpl(context = context, appConfigurationApi = appConfigurationApi, localeService = gsLocaleService, startupService = gsStartupService)
            }
            // The data source takes its three managers from the scope by the types of its
            // constructor parameters.
            20 -> TuyaDpsDataSourceImpl(iotApplianceManager = scope.get(), tuyaIotCommunicationManager = scope.get(), tuyaCommandsSender = scope.get())
            21 -> GetRobotTestBatchWithMapUseCaseImpl(tuyaRobotTestsRepository = scope.get())
            22 -> {
                val repository: TuyaRobotTestsRepository = scope.get()
                // The remote data source is requested by its concrete class
                // AspiIotRemoteTuyaDataSourceImpl, so the lookup needs a binding for that exact
                // type, not for an interface.
                val tuyaRemoteDataSource: AspiIotRemoteTuyaDataSourceImpl = scope.get()
                val iotAppliancesManager: IotAppliancesManager = scope.get()
                ExecuteTuyaRobotTestsUseCaseImpl(tuyaRobotTestsRepository = repository, aspiIotRemoteDataSource = tuyaRemoteDataSource, iotAppliancesManager = iotAppliancesManager)
            }
            // Indices 21 and 23 to 28, plus the else branch, each wrap the single
            // TuyaRobotTestsRepository from the scope. Whether they share one repository instance
            // depends on how that type is bound.
            23 -> GetRobotTestResultsUseCaseImpl(tuyaRobotTestsRepository = scope.get())
            24 -> ClearLastTestReportUseCaseImpl(tuyaRobotTestsRepository = scope.get())
            25 -> SaveTuyaRobotTestReportUseCaseImpl(tuyaRobotTestsRepository = scope.get())
            26 -> GetLastTuyaRobotTestReportDateUseCaseImpl(tuyaRobotTestsRepository = scope.get())
            27 -> ObserveTuyaRobotTestReportSavedUseCaseImpl(tuyaRobotTestsRepository = scope.get())
            28 -> GetTuyaRobotTestNameByIdUseCaseImpl(tuyaRobotTestsRepository = scope.get())
            else -> CanTuyaRobotTestBeRunUseCaseImpl(tuyaRobotTestsRepository = scope.get())
        }
    }
}
