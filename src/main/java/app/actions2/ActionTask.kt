/*
 * Runs one of thirty behaviours as an RxJava Action, picked by the caseIndex given at construction
 * and applied to the target given with it. Each branch first casts target to the type it expects,
 * so a mismatched pair fails with ClassCastException when run() executes, not when the task is
 * built. Branches log, clear local Realm stores and preferences, publish view-model events,
 * navigate, tear down IoT sessions, or configure modules and singletons. Both properties are
 * read-only, so a task behaves the same on every run; shared state lives in objects such as
 * SavApi, NavigationManager, GSImageLoaderManager and RobotStateManager.
 */
package app.actions2

import android.content.Intent
import asynctransactions.AsyncTransaction
import com.amazonaws.auth.AWSAbstractCognitoIdentityProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.zensavo.dralalor.activities.configuration.WelcomeActivity
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.AppConfigurationApiImpl
import com.zensavo.dralalor.appliances.service.DralalorApplianceSelectionEditionInterface
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCaseImpl
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSourceImpl
import com.zensavo.dralalor.favorite.repository.local.FavoriteLocalDataSourceImpl
import com.zensavo.dralalor.fragments.iot_connection.IotConnectionPairingFragment
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.HomeActivity
import com.zensavo.dralalor.iot.appliance.CacheIotApplianceLocalDataSource
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.manager.DralalorIotManager
import com.zensavo.dralalor.iot.manager.SebIotManager
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionViewModel
import com.zensavo.dralalor.migration.MigrationStep
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.module.GSModulesHelper
import com.zensavo.dralalor.utils.module.InitHelper
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingContract
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingViewModel
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaContract
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaViewModel
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.api.ContentModuleConfig
import com.zensavo.mod_android_sav.api.SavApi
import com.zensavo.mod_android_sav.navigation.SavNavigationDictionary
import com.zensavo.mod_android_sav.sync_manager.SyncManager
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource.UserKitchenwareLocalDataSource
import com.zensavo.modapplianceselection.ui.ApplianceSelectionActivity
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.ApplianceDetailFunction
import com.zensavo.modconfiguration.api.repository.local.ConfigurationLocalDataSourceImpl
import com.zensavo.modconfiguration.api.extension.executeInTransaction
import com.zensavo.modcore.GSModuleConfig
import com.zensavo.modcore.extension.realm.executeTransaction
import com.zensavo.modcore.service.core.locale.GSLocalizableContent
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.api.GSImageLoaderNoFormatter
import com.zensavo.modimageloader.api.ImageLoaderOriginalFormatter
import com.zensavo.modimageloader.api.ImageLoaderSizeFormatter
import com.zensavo.modimageloader.bean.RequestedSize
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modimageloader.contract.GSDefaultImageLoaderImpl
import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter
import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiot.internal.aws.AwsWrapper
import com.zensavo.modiot.internal.mqtt.MqttWrapper
import com.zensavo.modiot.internal.services.AuthenticationStore
import com.zensavo.modiot.internal.services.Retry
import com.zensavo.modiot.internal.services.ShadowService
import com.zensavo.modiotseb.pairing.applianceconnection.SebApplianceConnectionService
import com.zensavo.modiottuya.scheduling.TuyaScheduleGatewayImpl
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLocalDataSource
import com.zensavo.moduser.api.user.repository.UserRepositoryCallbacks
import com.zensavo.moduser.api.user.repository.datasource.local.UserLocalDataSourceImpl
import obvino.KoinModuleInitializer
import io.reactivex.functions.Action
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import realmblocks.RealmBlock
import transactionblocks.TransactionBlock
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

// Runs the action selected by caseIndex on target.
class ActionTask(
    val target: Any,
    val caseIndex: Int
) : Action {
    /**
     * Takes no arguments and returns nothing; a failed cast or any exception thrown inside a
     * branch propagates out of run() to whoever invoked the Action.
     */
    override fun run() {
        // Indexes 0 to 28 have their own branch; any other value, negative ones included, falls to
        // else, which expects a CacheIotApplianceLocalDataSource.
        when (caseIndex) {
            // Only logs, but the cast still runs, so a target that is not a UserAppliance throws
            // instead of logging.
            0 -> Timber.d("Added UserAppliance : %s", target as UserAppliance)
            // The target is never read here; the Realm comes from UserKitchenwareLocalDataSource
            // itself, so any target object works with this index.
            1 -> UserKitchenwareLocalDataSource.openRealm().executeTransaction(RealmBlock(12))
            // Logs after a migration step has run, reading the step's version code into the
            // message.
            2 -> Timber.d("Migration # Migration step for version ${(target as MigrationStep).version.code} executed successfully.")
            // Opens the data source's Realm and runs the given block inside one transaction.
            3 -> (target as NotificationCenterLocalDataSourceImpl).openRealm().executeInTransaction(KoinModuleInitializer(8))
            4 -> (target as ApplianceDetailFunction).invoke()
            5 -> (target as AppConfigurationApiImpl).reset()
            // Same pattern as index 3: opens a Realm from the target and runs a block inside one
            // transaction.
            6 -> (target as ConfigurationLocalDataSourceImpl).openRealm().executeInTransaction(TransactionBlock(7))
            7 -> (target as DralalorIotManager).initializeIot()
            8 -> Timber.d("IoT # IotConfigurationRepository # ConfigureIot for ${target as RobotTechnology} success")
            // Same pattern as index 6, applied to the schedule alerts store.
            9 -> (target as ScheduleAlertsLocalDataSourceImpl).openRealm().executeInTransaction(TransactionBlock(24))
            10 -> (target as AlexaLinkingViewModel).publishEvent(AlexaLinkingContract.AlexaLinkingEvent.GoToUnlink)
            // Uses the Realm the data source already holds in its realm field instead of opening a
            // new one.
            11 -> (target as FavoriteLocalDataSourceImpl).realm.executeInTransaction(androidx.savedstate.serialization.a(2))
            // Three steps run in this order: a call on the activity-logs Realm with two null
            // arguments, then a wipe of every key in the shared preferences, then a reset of the
            // robot state singleton.
            12 -> {
                (target as DralalorApplianceSelectionEditionInterface).activityLogsManager.value.realm
                    .a0(AsyncTransaction(13), null, null)
                // commit() writes to disk before returning, unlike apply(); its boolean result is
                // not checked.
                GSGenericPrefHelper.prefs.edit().clear().commit()
                RobotStateManager.instance.reset()
            }
            // After onComplete, current subscribers receive completion and later onNext calls on
            // the subject are ignored.
            13 -> (target as PublishSubject<*>).onComplete()
            14 -> (target as ActionsCheckCheckMenuViewModel).publishEvent(ActionsCheckCheckMenuContract.ActionsCheckCheckMenuEvent.RestartApp)
            15 -> (target as ResetApplicationUseCaseImpl).alertsDataSource.destroy()
            // The username is read from the fragment when run() executes, not when the task is
            // created, so changes made after construction are picked up.
            16 -> (target as IotConnectionPairingFragment).let { iotConnectionPairingFragment ->
                val actionsDispatcher = iotConnectionPairingFragment.actionsDispatcher
                val username = iotConnectionPairingFragment.username
                // The intent's action is the REQUEST_STSK key and it carries the username extra;
                // it is sent through the dispatcher's context.
                AbsActionsDipatcher.dispatch(actionsDispatcher.context, Intent(IotDictionnary.Actions.REQUEST_STSK.key).apply {
                        putExtra(IotDictionnary.Arguments.USERNAME.key, username)
                    } )
            }
            // The welcome screen is started while the home activity is still alive, and only then
            // is the home activity finished so it does not stay on the back stack.
            17 -> (target as HomeActivity).let {
                WelcomeActivity.Companion.launchWithDeepLink(it, true, null)
                it.finish()
            }
            // Both the status and history topic data sources are cleared, status first.
            18 -> (target as SebIotManager).let {
                it.statusTopicDataSource.clear()
                it.historyTopicDataSource.clear()
            }
            // DismissDialog is published before Finish so observers close the dialog before the
            // screen ends.
            19 -> (target as PermanentMapRoomEditionViewModel).let {
                it.publishEvent(PermanentMapRoomEditionContract.PermanentMapRoomEditionEvent.DismissDialog)
                it.publishEvent(PermanentMapRoomEditionContract.PermanentMapRoomEditionEvent.Finish)
            }
            // Makes three calls on the SavApi Realm and only then closes it, so each call runs on
            // an open instance.
            20 -> {
                val realm = SavApi.getInstance().realm
                realm.v()
                realm.V()
                realm.F()
                realm.close()
            }
            // Configures the content module, the SAV module, deep-link navigation and the image
            // loader, in that order, from the helper's modules and context.
            21 -> (target as InitHelper).let { initHelper ->
                initHelper.initFenlaVel()
                val modulesHelper: GSModulesHelper = initHelper.modulesHelper
                val appConfigurationApi: AppConfigurationApi = modulesHelper.appConfigurationApi
                val localeService: GSLocalizableContent = modulesHelper.localeService
                // The content builder takes base URL, language, country and client id; the same
                // four inputs feed builder2 further down.
                val builder: GSModuleConfig.GenericBuilder = ContentModuleConfig.ContentBuilder(appConfigurationApi.baseUrl, localeService.language, localeService.country, appConfigurationApi.clientId)
                builder.retryCount = modulesHelper.brandService.retryCount
                builder.eventCollector = modulesHelper.eventCollector
                builder.httpClient = modulesHelper.okHttpClient
                // The refresh interval comes from an integer resource, is widened to Long and is
                // set on the built config, not on the builder.
                val refreshInterval = modulesHelper.context.resources.getInteger(R.integer.mod_content_refresh_interval).toLong()
                builder.retryCount = 0
                val build = ContentModuleConfig(builder)
                build.refreshInterval = refreshInterval
                initHelper.contentApi.configure(build)
                val context = initHelper.context
                val savModulesHelper: GSModulesHelper = initHelper.modulesHelper
                val savAppConfigurationApi: AppConfigurationApi = savModulesHelper.appConfigurationApi
                val savLocaleService: GSLocalizableContent = savModulesHelper.localeService
                // The SAV module config is built from the same helper inputs, using the generic
                // GSModuleConfig builder instead of the content builder.
                val builder2: GSModuleConfig.GenericBuilder = GSModuleConfig.Builder(savAppConfigurationApi.baseUrl, savLocaleService.language, savLocaleService.country, savAppConfigurationApi.clientId)
                builder2.retryCount = savModulesHelper.brandService.retryCount
                builder2.eventCollector = savModulesHelper.eventCollector
                builder2.httpClient = savModulesHelper.okHttpClient
                val build2 = GSModuleConfig(builder2)
                SavApi.context = context
                SavApi.config = build2
                SavApi.moduleName = ""
                // Only the application context is stored, so the sync manager does not hold on to
                // a shorter-lived context.
                SyncManager.appContext = context.applicationContext
                val string = context.getString(R.string.app_scheme)
                val string2 = context.getString(R.string.app_host)
                // Locking on the NavigationManager class keeps two callers from running the
                // deep-link initialisation at the same time.
                synchronized(NavigationManager::class.java) {
                    NavigationManager.deepLinkConfig.init(string, string2)
                }
                NavigationManager.INSTANCE.addDictionary(SavNavigationDictionary(context))
                // Sizes use integer division; with width 1080, height is 1080*3/4 = 810, and the
                // four sizes below become 270x202, 360x270, 540x405 and 1080x810.
                val width = ImageLoaderUtils.getScreenWidth(initHelper.context)
                val height = ImageLoaderUtils.getScreenWidth(initHelper.context) * 3 / 4
                val dimensions = RequestedSize.Dimensions(width / 4, height / 4)
                val dimensions1 = RequestedSize.Dimensions(width / 3, height / 3)
                val dimensions2 = RequestedSize.Dimensions(width / 2, height / 2)
                val dimensions3 = RequestedSize.Dimensions(width, height)
                // The four sizes are passed from smallest to largest after a placeholder labelled
                // thumb.
                val resolution = Resolution(RequestedSize.Placeholder("thumb"), dimensions, dimensions1, dimensions2, dimensions3)
                val urlFormatters = ArrayList<GSImageLoaderUrlFormatter>()
                urlFormatters.add(ImageLoaderSizeFormatter())
                urlFormatters.add(ImageLoaderOriginalFormatter())
                val imageLoaderBuilder = GSImageLoaderConfiguration.Builder()
                val logLevel = GSImageLoaderConfiguration.LogLevel.NONE
                imageLoaderBuilder.logLevel = logLevel
                imageLoaderBuilder.urlFormatters = ArrayList()
                imageLoaderBuilder.defaultLoader = GSDefaultImageLoaderImpl()
                imageLoaderBuilder.logLevel = logLevel
                // Whether the loader is enabled comes from the is_tablet boolean resource.
                val isTablet = initHelper.context.resources.getBoolean(R.bool.is_tablet)
                val resolutionType = Resolution.ResolutionType.LOW
                imageLoaderBuilder.mEnabled = isTablet
                imageLoaderBuilder.resolutionType = resolutionType
                imageLoaderBuilder.resolution = resolution
                imageLoaderBuilder.fallbackResolution = resolution
                if (urlFormatters.isEmpty()) {
                    imageLoaderBuilder.urlFormatters.add(GSImageLoaderNoFormatter())
                } else {
                    imageLoaderBuilder.urlFormatters = urlFormatters.toMutableList()
                }
                if (imageLoaderBuilder.defaultLoader == null) {
                    throw IllegalStateException("You have to provide ImageLoaderImpl (default or custom).")
                }
                val cfg = GSImageLoaderConfiguration(imageLoaderBuilder)
                // The singleton is replaced while holding the companion's lock, so two threads
                // cannot each install an instance at the same moment.
                synchronized(GSImageLoaderManager.Companion) {
                    GSImageLoaderManager.instance = GSImageLoaderManager(initHelper.context, cfg)
                }
            }
            // Clears the flag so the activity's next back press is handled afresh.
            22 -> (target as ApplianceSelectionActivity).backPressHandled = false
            23 -> {
                // checkInitialized runs before any of the manager's services are touched.
                val iotManager: IotManager = (target as IotRxManager).service
                iotManager.checkInitialized()
                val authenticationStore: AuthenticationStore = iotManager.authenticationStore
                authenticationStore.token = ""
                iotManager.applianceService
                val shadowService: ShadowService = iotManager.shadowService
                val retries: ConcurrentHashMap<*, Retry> = shadowService.retries
                // Each pending Retry is marked cancelled before the map is cleared, so code still
                // holding a Retry sees the flag after the map has dropped it.
                val iterator = retries.entries.iterator()
                while (iterator.hasNext()) {
                    iterator.next().value.cancelled = true
                }
                retries.clear()
                // The AWS teardown runs only while connected: it calls the credentials provider,
                // nulls two identity-provider fields and sets connected to false, so a second run
                // skips this block.
                if (iotManager.awsWrapper.connected) {
                    val awsWrapper: AwsWrapper = iotManager.awsWrapper
                    awsWrapper.credentialsProvider.b()
                    val identityProvider: AWSAbstractCognitoIdentityProvider = awsWrapper.identityProvider.value
                    identityProvider.d = null
                    identityProvider.b = null
                    awsWrapper.connected = false
                }
                // The MQTT teardown runs only while logged in; the manager may be null, hence the
                // safe call, and the reference is then dropped and loggedIn reset.
                if (iotManager.mqttWrapper.loggedIn) {
                    val mqttWrapper: MqttWrapper = iotManager.mqttWrapper
                    Timber.i("IoT SEB # MQTT # Clearing MQTT wrapper")
                    val mqttManager: AWSIotMqttManager? = mqttWrapper.mqttManager
                    mqttManager?.c()
                    mqttWrapper.mqttManager = null
                    mqttWrapper.loggedIn = false
                }
            }
            // Marks the appliance interface as disconnected; nothing else on the service is
            // touched.
            24 -> (target as SebApplianceConnectionService).applianceInterface.setConnected(false)
            25 -> (target as TuyaScheduleGatewayImpl).let {
                throw NullPointerException()
            }
            // Clears the stored Wi-Fi pairing data.
            26 -> (target as PairingIotWifiLocalDataSource).clear()
            // Overwrites the stored session by passing empty strings for all three values.
            27 -> (target as UserLocalDataSourceImpl).preferences.saveSession("", "", "")
            28 -> (target as TeldaViaViewModel).publishEvent(TeldaViaContract.TeldaViaEvent.GoToAlexaLink)
            else -> Realm.getInstance((target as CacheIotApplianceLocalDataSource).realmConfiguration).executeInTransaction(UserRepositoryCallbacks(25))
        }
    }
}
