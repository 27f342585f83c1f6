/*
 * Builds the app's dependency objects for a Koin container: each instance acts as one definition
 * function chosen by an integer index, and Koin calls it with the requesting scope to get one
 * object. Most branches construct a use case, repository, data source or interceptor from
 * collaborators resolved through that scope, so objects built here can depend on one another
 * through the container. For example, AppThemeRepositoryImpl asks for an AppThemeLocalDataSource,
 * which the AppThemeLocalDataSourceImpl branch can supply. A few branches also prepare Hawk
 * storage or read the robot state singleton directly. The HTTP client branch resolves its
 * collaborators from OkHttpInitializer's scope or the global root scope rather than the scope
 * passed in.
 */
package com.zensavo.dralalor.di

import org.koin.core.annotation.KoinInternalApi
import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.brand.PublishUpdatedBrandConfigurationUseCase
import com.zensavo.dralalor.brand.PublishUpdatedBrandConfigurationUseCaseImpl
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceBranerexImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceSebImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceStubImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceTuyaImpl
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepositoryImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionStartSpotV1UseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionStopUseCaseImpl
import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.deeplink.DeepLinkParserImpl
import com.zensavo.dralalor.di.utils.OkHttpInitializer
import com.zensavo.dralalor.feedback.LaunchInAppFeedbackIfNeededUseCaseImpl
import com.zensavo.dralalor.feedback.ShouldShowInAppFeedbackUseCase
import com.zensavo.dralalor.feedback.ShouldShowInAppFeedbackUseCaseImpl
import com.zensavo.dralalor.firebase.EnableFirebaseOnAudienceTrackerUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.dralalor.home.HomeActivityLaunchedManager
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.notificationcenter.repository.usecase.CreateStaticNotificationsUseCase
import com.zensavo.dralalor.service.core.RetrofitServiceInitializer
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import com.zensavo.dralalor.service.timevent.TimeEventLocalDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotActivityLogsManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.splashscreen.usecase.ShouldOpenUriInBrowserUseCase
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSource
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.theme.usecase.GetComposeThemeUseCaseImpl
import com.zensavo.dralalor.theme.usecase.GetCurrentAppThemeUseCase
import com.zensavo.dralalor.theme.usecase.GetCurrentAppThemeUseCaseImpl
import com.zensavo.dralalor.theme.usecase.PublishAppDefaultNightModeUseCaseImpl
import com.zensavo.dralalor.theme.usecase.UpdateCurrentAppThemeUseCaseImpl
import com.zensavo.dralalor.theme.usecase.UpdateIsDarkThemeModeSelectedUseCaseImpl
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCase
import com.zensavo.aspitefal.R
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.modcore.model.UserAgent
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.moduser.api.network.interceptor.UserAgentInterceptor
import com.zensavo.moduser.api.network.interceptor.UserHeaderInterceptor
import com.zensavo.moduser.api.network.interceptor.UserResponseInterceptor
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.UserMutableGateway
import com.orhanobut.hawk.Hawk
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * definitionIndex is fixed at construction, so a given instance always produces the same kind of
 * object; implementing Function2<Scope, ParametersHolder, Any> lets it stand where Koin expects a
 * definition lambda.
 */
@OptIn(KoinInternalApi::class)
class KoinDefinitionDispatcher(
    val definitionIndex: Int,
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * The result is typed Any, so whoever registered this index under a type relies on the branch
     * actually returning that type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        when (definitionIndex) {
            // RobotStateManager.instance is read directly instead of through the scope, so the
            // container cannot substitute it; the same holds for the robot action branches below.
            0 -> ShouldShowInAppFeedbackUseCaseImpl(
                RobotStateManager.instance,
                scope.get<TimeEventDataSource>(),
                scope.get<SchedulesRxActionsDispatcher>(),
                scope.get<GetCurrentIotApplianceUseCase>(),
                scope.get<GetCleaningStatisticsUseCase>(),
            )
            1 -> LaunchInAppFeedbackIfNeededUseCaseImpl(
                scope.get<TimeEventDataSource>(),
                scope.get<ShouldShowInAppFeedbackUseCase>(),
            )
            2 -> DeepLinkParserImpl(
                scope.get<GetApplianceByApplianceIdUseCase>(),
                scope.get<ShouldOpenUriInBrowserUseCase>(),
            )
            // The data source is created first, but it is handed out only after Hawk has been
            // checked and built if needed.
            3 -> {
                val context: Context = scope.androidContext()
                val dataSource = TimeEventLocalDataSource()
                // Hawk.init is skipped when Hawk is already built, so repeated resolutions of this
                // definition initialise storage at most once through this path.
                if (!Hawk.isBuilt()) {
                    Hawk.init(context).build()
                }
                dataSource
            }
            4 -> AppThemeRepositoryImpl(scope.get<AppThemeLocalDataSource>())
            // Unlike the branch above, HawkWrapper.init runs on every creation here with no guard
            // in this code.
            5 -> {
                val context: Context = scope.androidContext()
                val dataSource = AppThemeLocalDataSourceImpl()
                HawkWrapper.init(context)
                dataSource
            }
            6 -> GetCurrentAppThemeUseCaseImpl(scope.get<AppThemeRepository>())
            7 -> GetComposeThemeUseCaseImpl(scope.get<AppThemeRepository>())
            // This branch and the next take the same two collaborators, so both need a
            // PublishUpdatedBrandConfigurationUseCase definition, such as index 21, to be
            // resolvable.
            8 -> UpdateCurrentAppThemeUseCaseImpl(
                scope.get<AppThemeRepository>(),
                scope.get<PublishUpdatedBrandConfigurationUseCase>(),
            )
            9 -> UpdateIsDarkThemeModeSelectedUseCaseImpl(
                scope.get<AppThemeRepository>(),
                scope.get<PublishUpdatedBrandConfigurationUseCase>(),
            )
            10 -> PublishAppDefaultNightModeUseCaseImpl(scope.get<AppThemeRepository>())
            // A bare builder is returned; index 14 resolves a GsonBuilder from the scope and
            // configures it further.
            11 -> GsonBuilder()
            12 -> HomeActivityLaunchedManager(
                scope.get<AspiUserDataSource>(),
                scope.get<CreateStaticNotificationsUseCase>(),
                scope.get<ClearDataPostLogoutUseCase>(),
            )
            13 -> RobotActivityLogsManager(scope.androidContext())
            // Pretty printing is switched on in the resolved builder before create, so the
            // resulting Gson writes indented JSON.
            14 -> scope.get<GsonBuilder>().setPrettyPrinting().create()
            15 -> AnalyticsDelegateImpl()
            16 -> {
                val context: Context = scope.androidContext()
                // The bus is resolved with its full generic type IAutoBus<BusPacket>, which must
                // match how it was declared in the container.
                val bus = scope.get<IAutoBus<BusPacket>>()
                EnableFirebaseOnAudienceTrackerUseCase(context, bus)
            }
            17 -> {
                val context: Context = scope.androidContext()
                // The interceptor gets the Android context plus the user API and gateway from the
                // calling scope.
                UserResponseInterceptor(context, scope.get<UserApi>(), scope.get<UserMutableGateway>())
            }
            // Only the string value of the resolved UserAgent reaches the interceptor, not the
            // UserAgent object.
            18 -> UserAgentInterceptor(scope.get<UserAgent>().value)
            19 -> {
                // Assigning OkHttpInitializer to Any makes the KoinScopeComponent test below a
                // runtime check.
                val initializer: Any = OkHttpInitializer
                val context: Context = scope.androidContext()
                // Dependencies are resolved the way a Koin component of OkHttpInitializer would resolve them
                val koinScope: Scope = if (initializer is KoinScopeComponent) {
                    initializer.scope
                } else {
                    // The fallback uses the globally started Koin instance; GlobalContext.get()
                    // throws if Koin has not been started.
                    GlobalContext.get().scopeRegistry.rootScope
                }
                val userApi = koinScope.get<UserApi>()
                val userMutableGateway = koinScope.get<UserMutableGateway>()
                // A new UserResponseInterceptor is built here from the resolved user API and
                // gateway instead of being fetched from the container as a whole.
                val userResponseInterceptor = UserResponseInterceptor(context, userApi, userMutableGateway)
                // The header interceptor's parameter is its list of authorized destinations (not
                // the context): with none, the user gateway's own URLs decide.
                val userHeaderInterceptor = koinScope.get<UserHeaderInterceptor>()
                val userAgentInterceptor = koinScope.get<UserAgentInterceptor>()
                // The timeout comes from an integer resource in seconds; a value of 30 would give
                // a 30-second connect timeout and a 30-second read timeout.
                val timeoutInSeconds = context.resources.getInteger(R.integer.dcp_timeout_in_secs).toLong()
                // Application interceptors run in the order they are added, so each request passes
                // the response interceptor first, then the header interceptor, then the user-agent
                // interceptor.
                val baseClient = OkHttpClient.Builder()
                    .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                    .addInterceptor(userResponseInterceptor)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .addInterceptor(userHeaderInterceptor)
                    .addInterceptor(userAgentInterceptor)
                    .build()
                // Log lines go to Logcat at debug level under the tag "OkHttp"; BASIC records
                // request and response lines without headers or bodies.
                val loggingInterceptor = HttpLoggingInterceptor { message -> Log.d("OkHttp", message) }
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
                // newBuilder keeps the base client's timeouts, redirect settings and interceptors
                // and appends logging last, so it logs requests after the other three interceptors
                // have run.
                baseClient.newBuilder()
                    .addInterceptor(loggingInterceptor)
                    .build()
            }
            // This branch and index 15 take no collaborators and build their object with its
            // no-argument constructor.
            20 -> RetrofitServiceInitializer()
            // Needs the brand service, app configuration API and current-theme use case, so
            // resolving it also resolves the theme repository chain behind
            // GetCurrentAppThemeUseCase.
            21 -> PublishUpdatedBrandConfigurationUseCaseImpl(
                scope.get<GSBrandService>(),
                scope.get<AppConfigurationApi>(),
                scope.get<GetCurrentAppThemeUseCase>(),
            )
            // Each robot action use case pairs the robot state singleton with a
            // RobotActionRepository, which the scope can resolve through index 27.
            22 -> RobotActionStartSpotV1UseCaseImpl(RobotStateManager.instance, scope.get<RobotActionRepository>())
            23 -> RobotActionStopUseCaseImpl(RobotStateManager.instance, scope.get<RobotActionRepository>())
            // Indices 24 to 26 build three of the four data sources that index 27 asks for; the
            // Seb one must come from another definition.
            24 -> RobotActionDataSourceBranerexImpl()
            25 -> RobotActionDataSourceTuyaImpl(
                scope.get<TuyaCommandsSender>(),
                scope.get<IotAppliancesManager>(),
                scope.get<RobotConfigRepository>(),
            )
            // The stub data source is given the same robot state singleton as the use cases.
            26 -> RobotActionDataSourceStubImpl(RobotStateManager.instance)
            // The repository receives the appliance manager and every data source, one of each
            // concrete type, all resolved by their implementation classes rather than by a shared
            // interface.
            27 -> RobotActionRepositoryImpl(
                scope.get<IotAppliancesManager>(),
                scope.get<RobotActionDataSourceSebImpl>(),
                scope.get<RobotActionDataSourceBranerexImpl>(),
                scope.get<RobotActionDataSourceTuyaImpl>(),
                scope.get<RobotActionDataSourceStubImpl>(),
            )
            else -> RobotActionCleanUseCaseImpl(RobotStateManager.instance, scope.get<RobotActionRepository>())
        }
}
