/*
 * Sets up the app process at start-up, then ties the IoT connection and robot state handling to
 * whether any activity is on screen. onCreate starts Koin, then, only in the main process, loads
 * the feature modules block by block, publishes version and locale packets on the autobus,
 * registers itself for activity callbacks and runs the dependency loader's init, migration and
 * service start in that order. onActivityStarted fills the RobotStateManager singleton while its
 * application is unset, and onActivityResumed creates one IotConnector when an appliance is
 * selected or shuts services down when none is. When startedActivityCount drops to zero and is
 * still zero one second later, shutdownServices disposes the connector and tears the managers
 * down, so the next resume with an appliance builds them again.
 */
package com.zensavo.dralalor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.di.KoinConfigurator
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appliances.DralalorApplianceSelectionModBuilder
import com.zensavo.dralalor.brand.PublishUpdatedBrandConfigurationUseCase
import com.zensavo.dralalor.checkcheckmenu.launcherdetector.CheckCheckMenuLauncherDetector
import com.zensavo.dralalor.communication.actiondispatcher.ActivityLogsActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.ActivityLogsActionsResultReceiver
import com.zensavo.dralalor.communication.receivers.results.CleaningTaskResultReceiver
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.receivers.results.PairingActionsResultReceiver
import com.zensavo.dralalor.communication.receivers.results.RobotInfoResultReceiver
import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import com.zensavo.dralalor.dependencyloader.AppDependencyLoader
import com.zensavo.dralalor.di.utils.IotModuleInitializer
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.core.IotConnector
import com.zensavo.dralalor.iot.tuya.InitTuyaUseCase
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.pairingoverwifi.DralalorPairingIotModBuilder
import com.zensavo.dralalor.sfmc.SfmcAttributesPublisher
import com.zensavo.dralalor.sfmc.usecase.InitSfmcUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotActivityLogsManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.theme.usecase.PublishAppDefaultNightModeUseCase
import com.zensavo.dralalor.utils.DralalorApplicationLifecycle
import com.zensavo.aspitefal.R
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.AppInfoPacket
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.mod.content.di.contentDiModule
import com.zensavo.mod_android_sav.di.savDiModule
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionIntegrityWatchdog
import com.zensavo.modapplianceselection.api.listener.UserAppliancesChangeListener
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDomainModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.feature.ApplianceSelectionStubFeature
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.navigation.ApplianceSelectionNavigationDictionary
import com.zensavo.modconfiguration.integration.di.configurationApiModule
import com.zensavo.modconfiguration.integration.di.configurationIntegrationModule
import com.zensavo.modconfiguration.integration.di.configurationRepositoryModule
import com.zensavo.modconfiguration.integration.feature.ConfigurationStubFeature
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.di.coreModule
import com.zensavo.modcore.extension.initializeCoreContext
import com.zensavo.modcore.extension.isKoinStarted
import com.zensavo.modcore.extension.rx.retryWithDelay
import com.zensavo.modcore.extension.versionCode
import com.zensavo.modcore.extension.versionName
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.domain.GSMutableDomainService
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.feature.FeatureFlagService
import com.zensavo.modcore.service.feature.initializeFeatureFlagService
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.legal.LegalRepository
import com.zensavo.moddatatracking.api.utils.FenlaVelPrefHelper
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.moddatatracking.integration.di.legalKoinModule
import com.zensavo.moddatatracking.integration.initializeFenlaVel
import com.zensavo.moddatatracking.ui.di.fenlaVelUiModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modiotseb.di.iotSebModules
import com.zensavo.modiottuya.di.iotTuyaModule
import com.zensavo.modlanguageselector.ui.navigation.LanguagesNavigationDictionary
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modpairingiot.di.pairingIotModules
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationConfiguration
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationInitializer
import com.zensavo.modtooltips.di.helpMeToUseModule
import com.zensavo.modtooltips.di.helpMeToUseUiModule
import com.zensavo.moduser.integration.di.userDiModule
import com.zensavo.moduser.integration.feature.UserProfileStubFeature
import com.zensavo.moduser.ui.navigation.UserNavigator
import com.kochava.tracker.Tracker
import com.orhanobut.hawk.Hawk
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Acts as the process's Application and, once registered in onCreate, receives the lifecycle
 * callbacks of every activity; those callbacks drive the IoT and robot-state setup and teardown.
 */
class DralalorApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks, SensorEventListener {

  /**
   * Both lateinit fields are assigned only inside the main-process branch of onCreate; reading
   * either in another process throws UninitializedPropertyAccessException.
   */
  private lateinit var lifecycleOwner: LifecycleOwner
  private lateinit var applicationLifecycle: DralalorApplicationLifecycle

  /**
   * Counts activities between onStart and onStop. Going from activity A to B runs A's pause, then
   * B's start (count 2), then A's stop (count 1), so in-app navigation never reaches zero.
   */
  var startedActivityCount: Int = 0
  /**
   * Null means no connection is set up; it is created on the first resume with a selected
   * appliance and cleared again by shutdownServices.
   */
  private var iotConnector: IotConnector? = null;

  /**
   * Each injected property resolves lazily on first read, so that read has to come after startKoin
   * and after the module defining its type is loaded; for example, appConfigurationApi is first
   * read after every module block in onCreate.
   */
  private val appDependencyLoader: AppDependencyLoader by inject()
  private val localeService: GSLocaleService by inject()
  private val domainService: GSMutableDomainService by inject()
  private val iotAppliancesManager: IotAppliancesManager by inject()
  private val eventCollector: GSEventCollector by inject()
  private val robotActivityLogsManager: RobotActivityLogsManager by inject()
  private val appConfigurationApi: AppConfigurationApi by inject()
  private val applianceSelectionApi: ApplianceSelectionApi by inject()
  private val publishUpdatedBrandConfigurationUseCase: PublishUpdatedBrandConfigurationUseCase by inject()
  private val publishAppDefaultNightModeUseCase: PublishAppDefaultNightModeUseCase by inject()
  private val autoBus: IAutoBus<BusPacket> by inject()
  private val checkCheckMenuLauncherDetector: CheckCheckMenuLauncherDetector by inject()
  private val iotConfigurationRepository: IotConfigurationRepository by inject()
  private val initTuyaUseCase: InitTuyaUseCase by inject()
  private val initSfmcUseCase: InitSfmcUseCase by inject()
  private val sfmcAttributesPublisher: SfmcAttributesPublisher by inject()

  /**
   * Runs at construction, before attachBaseContext and onCreate, so vector resources can be
   * inflated by every later activity.
   */
  init {
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
  }

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    // Installed right after the base context is attached so classes in secondary dex files can
    // load before onCreate runs.
    MultiDex.install(this)
  }

  override fun onCreate() {
    super.onCreate()
    // Reset on each process start; the activity callbacks increment and decrement it from here.
    startedActivityCount = 0;

    // Realm is initialized in every process, before the process check below.
    Realm.init(this)
    BranerexSDKApplication.context = applicationContext;
    // The static preferences that GSGenericPrefHelper and its helpers read are set before any of
    // them is used.
    GSGenericPrefHelper.appContext = applicationContext
    GSGenericPrefHelper.prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    // Koin must be started before any of the `by inject()` properties are read. initTuyaUseCase on
    // the next line is the first such read. The configurator (mode 2) loads the app's modules.
    startKoin(KoinConfigurator(this, 2))

    // The first injected read; it runs in every process of the app, not only the main one.
    initTuyaUseCase()

    //The process name and package are used here to check if we are current instance of the application.
    if (Application.getProcessName() == applicationContext.packageName) {
      // Publishes the version name, package and version code so autobus listeners learn which app
      // build is running.
      autoBus.publish(AppInfoPacket(versionName, applicationContext.packageName, versionCode))

      /**
       * Initialize Core modules
       */
      initializeCoreContext()
      // coreModule is loaded only when no DispatcherProvider can be resolved yet, so it is not
      // added on top of one the configurator already provides.
      if (GlobalContext.getOrNull()?.getOrNull<DispatcherProvider>() == null) {
        loadKoinModules(coreModule)
      }
      initializeCoreServices(this)

      /**
       * Initialize Language selector modules
       */
      if (!GlobalContext.isKoinStarted()) {
        startKoin { androidContext(this@DralalorApplication) }
      }
      initializeCoreServices(this)
      // Dictionaries are added only after init with the scheme and host from resources; init is
      // called again with the same values before the appliance selection dictionary is added.
      NavigationManager.init(getString(R.string.app_scheme), getString(R.string.app_host))
      NavigationManager.getInstance().addDictionary(LanguagesNavigationDictionary(this))

      initializeCoreContext()
      HawkWrapper.init(this)
      Realm.init(this)

      /**
       * Initialize User modules
       */
      Realm.init(this)
      initializeCoreServices(this)
      initializeFeatureFlagService(this)
      // initializeFeatureFlagService on the line above has to run before FeatureFlagService is
      // resolved and given the user profile feature.
      GlobalContext.get().get<FeatureFlagService>().addFeature(UserProfileStubFeature())

      // UserNavigator is resolved here, before userDiModule is loaded below, so it comes from a
      // module already loaded; a Koin get with no definition throws.
      GlobalContext.get().get<UserNavigator>().registerNavigationPaths(this)

      initializeCoreContext()
      loadKoinModules(userDiModule)

      /**
       * Initialize Configuration modules
       */
      Realm.init(this)
      initializeCoreContext()
      initializeFeatureFlagService(this)
      // Adding modules with plus yields a list, so the three configuration modules are loaded in
      // one call.
      loadKoinModules(configurationApiModule + configurationRepositoryModule + configurationIntegrationModule)
      Realm.init(this)

      GlobalContext.get().get<FeatureFlagService>().addFeature(ConfigurationStubFeature())

      /**
       * Initialize DeviceTracking modules
       */
      Realm.init(this)
      initializeFenlaVel(this)
      initializeFenlaVel(this)
      // Each tracking module is loaded only when its key type cannot be resolved yet, for example
      // when initializeFenlaVel has already registered it.
      if (GlobalContext.get().getOrNull<FenlaVelPrefHelper>() == null) {
        loadKoinModules(fenlaVelPrefHelperModule)
      }
      if (GlobalContext.get().getOrNull<FenlaVelApi>() == null) {
        loadKoinModules(fenlaVelModule)
      }
      initializeFenlaVel(this)
      if (GlobalContext.get().getOrNull<LegalRepository>() == null) {
        loadKoinModules(legalKoinModule + fenlaVelUiModule)
      }

      /**
       * Init content
       */
      initializeCoreContext()
      loadKoinModules(contentDiModule)
      Realm.init(this)

      /**
       * Init ApplianceSelection modules
       */
      val applianceSelectionConfiguration = DralalorApplianceSelectionModBuilder().invoke()
      initializeCoreContext()
      initializeCoreServices(this)
      initializeFeatureFlagService(this)
      loadKoinModules(
          applianceSelectionCoreModule + applianceSelectionDataModule + applianceSelectionDomainModule +
              applianceSelectionIntegrationModule)

      // Hawk is built only when HawkWrapper.init above has not already built it; the same guard
      // repeats in the pairing block.
      if (!Hawk.isBuilt()) {
        Hawk.init(this).build()
      }

      Realm.init(this)

      // The result is discarded: the call only makes Koin create the watchdog now rather than on
      // first use.
      GlobalContext.get().get<ApplianceSelectionIntegrityWatchdog>()

      NavigationManager
          .init(getString(R.string.app_scheme), getString(R.string.app_host))
      NavigationManager.getInstance().addDictionary(
          ApplianceSelectionNavigationDictionary(this))

      // The configuration module is reloaded so the latest configuration is the one provided
      val applianceSelectionConfigurationModule = module { single { applianceSelectionConfiguration } }
      unloadKoinModules(applianceSelectionConfigurationModule)
      loadKoinModules(applianceSelectionConfigurationModule)
      // The UI modules are loaded after the configuration module, and the stub feature is added
      // after both.
      loadKoinModules(userInterfaceModules)

      GlobalContext.get().get<FeatureFlagService>().addFeature(ApplianceSelectionStubFeature())

      /**
       * Init Pairing
       */
      val pairingConfiguration = DralalorPairingIotModBuilder().invoke()
      if (!GlobalContext.isKoinStarted()) {
        startKoin { androidContext(this@DralalorApplication) }
      }
      // Same unload-then-load order as the appliance selection configuration, applied to the
      // pairing modules and then to the pairing configuration built above.
      unloadKoinModules(pairingIotModules)
      loadKoinModules(pairingIotModules)
      val pairingConfigurationModule = module { single { pairingConfiguration } }
      unloadKoinModules(pairingConfigurationModule)
      loadKoinModules(pairingConfigurationModule)
      if (!Hawk.isBuilt()) {
        Hawk.init(this).build()
      }

      initializeCoreContext()
      loadKoinModules(iotSebModules)
      initializeCoreContext()
      loadKoinModules(iotTuyaModule)

      initializeCoreContext()
      loadKoinModules(savDiModule)
      Realm.init(this)
      initializeCoreContext()
      loadKoinModules(listOf(helpMeToUseModule, helpMeToUseUiModule))
      // Runs after both IoT modules (iotSebModules and iotTuyaModule) are loaded.
      IotModuleInitializer.initialize()

      // send locale infos to autobus
      autoBus.publish(LocalePacket(localeService.getLanguage(), localeService.getRegion(), localeService.getLocaleCode(), "DralalorApplication"))

      // The domain comes from the app configuration; it is set only after every module block,
      // since both services here resolve lazily on this first read.
      domainService.setDomain(appConfigurationApi.domain)
      publishAppDefaultNightModeUseCase.invoke()
      publishUpdatedBrandConfigurationUseCase.invoke()

      // The listener comes from Koin and is told when the user's appliances change.
      applianceSelectionApi.addUserAppliancesChangeListener(get<UserAppliancesChangeListener>())

      // The observer follows the whole process lifecycle through ProcessLifecycleOwner, not any
      // single activity.
      applicationLifecycle = DralalorApplicationLifecycle(appDependencyLoader)
      lifecycleOwner = ProcessLifecycleOwner.get()
      lifecycleOwner.lifecycle.addObserver(applicationLifecycle)
      // Registered in onCreate, before any activity exists, so every activity's start, resume and
      // stop reach the callbacks below.
      registerActivityLifecycleCallbacks(this)

      // Logging and stored data migration, then loading of the localized dependencies
      appDependencyLoader.initHelper.init()
      appDependencyLoader.migrationService.migrate()
      appDependencyLoader.loadLocalizedDependencies()
      appDependencyLoader.initHelper.onDependenciesLoaded()

      // Scheduling is initialized after the localized dependencies are loaded and before the
      // helper starts services.
      SchedulingIntegrationInitializer.initialize(GlobalContext.get().get<SchedulingIntegrationConfiguration>())

      appDependencyLoader.initHelper.startServices()


      // SFMC is initialized before its attribute publisher starts.
      initSfmcUseCase.invoke()

      sfmcAttributesPublisher.start()

      // The tracker is started last, with the app GUID taken from string resources.
      Tracker.getInstance().startWithAppGuid(applicationContext, getString(R.string.kochava_app_guid))

    }
  }

  override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

  }

  override fun onSensorChanged(event: SensorEvent) {

  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

  }

  override fun onActivityDestroyed(activity: Activity) {

  }

  override fun onActivityPaused(activity: Activity) {
    // Pairs with register in onActivityResumed, so only the resumed activity holds the detector.
    checkCheckMenuLauncherDetector.unregister()
  }

  override fun onActivityResumed(activity: Activity) {
    // The detector is attached to the current activity: its gesture opens the check menu.
    checkCheckMenuLauncherDetector.register(activity, androidx.savedstate.serialization.a(8))

    // The selected appliance decides the branch: none tears services down, one builds the
    // connection if it is missing.
    val iotAppliance = iotAppliancesManager.getCurrentAppliance()

    if (iotAppliance == null) {// There is no selected appliance for the user
      // Runs even on resume, for example when the user has no appliance selected; shutdownServices
      // copes with nothing having been built.
      shutdownServices()
    } else {
      // Only the first resume with an appliance builds the connector; later resumes reuse it until
      // shutdownServices sets it back to null.
      if (iotConnector == null) {

        iotConnector = IotConnector(iotConfigurationRepository)

        iotConnector!!.stateReference?.dispose()
        // Each failure is logged by doOnError before retryWithDelay gets Int.MAX_VALUE and 5
        // seconds as arguments. The Disposable is kept in stateReference so shutdownServices can
        // cancel it.
        iotConnector!!.stateReference = iotConfigurationRepository
            .configureAppliance(iotAppliance)
            .doOnError { error -> Timber.e(error) }
            .retryWithDelay(Int.MAX_VALUE, 5, TimeUnit.SECONDS)
            .subscribeBy(onError = { error -> Timber.e(error) }, onComplete = { })

        // The receiver is registered as soon as it is built and stored on the manager, whose
        // destroy runs in shutdownServices.
        robotActivityLogsManager.resultReceiver =
            ActivityLogsActionsResultReceiver(robotActivityLogsManager.context, robotActivityLogsManager).also { it.register() }

        ActivityLogsActionsDispatcher(robotActivityLogsManager.context)

        // Clear the previously stored logs
        robotActivityLogsManager.saveLogs(emptyList())

        // Set up with the application here and destroyed in shutdownServices.
        CurrentMapsDataManager.instance.init(this)
      }
    }
  }

  override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

  }

  override fun onActivityStarted(activity: Activity) {
    val robotStateManager = RobotStateManager.instance

    // The unset application field marks an empty singleton; all dispatchers and receivers below
    // are built only then, with the application as context.
    if (robotStateManager.application == null) {
      robotStateManager.application = this
      robotStateManager.iotAppliancesManager = iotAppliancesManager
      robotStateManager.eventCollector = eventCollector

      robotStateManager.robotInfosActionsDispatcher = RobotInfosActionsDispatcher(this)
      robotStateManager.iotActionsDispatcher = IotActionsDispatcher(this)

      // Each receiver is registered as soon as it is built, with the state manager passed in.
      robotStateManager.robotInfoResultReceiver = RobotInfoResultReceiver(this, robotStateManager).also { it.register() }
      robotStateManager.cleaningTaskResultReceiver = CleaningTaskResultReceiver(this, robotStateManager).also { it.register() }
      robotStateManager.iotActionsResultReceiver = IotActionsResultReceiver(this, robotStateManager).also { it.register() }
      robotStateManager.pairingActionsResultReceiver = PairingActionsResultReceiver(this, robotStateManager).also { it.register() }
    }

    // Counted on every start, whether or not the singleton was filled above.
    startedActivityCount++
  }

  override fun onActivityStopped(activity: Activity) {
    // The count falls to zero only when no started activity is left.
    startedActivityCount--

    if (startedActivityCount <= 0) {
      // Shutdown waits one second, and the count is read again on the main thread. After a
      // rotation, stop (0) and start (1) happen within that second, so the timer sees 1 and skips
      // shutdown.
      Completable.timer(1, TimeUnit.SECONDS, Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeBy(
              onError = Timber::e,
              onComplete = { if (startedActivityCount <= 0) shutdownServices() }
          )
    }
  }

  /**
   * Called from onActivityResumed when no appliance is selected and from the stop timer. The
   * subscription is disposed before its repository is destroyed.
   */
  fun shutdownServices() {
    iotConnector?.let { connector ->
      connector.stateReference?.dispose()
      // This line will unregister this IotConfigurationRepository broadcast receivers.
      connector.iotConfigurationRepository.let { repository ->
        Timber.d("IoT # IotConfigurationRepository # Stop broadcast receivers.")

        repository.destroy()
      }
    }

    // Cleared so that the next resume with an appliance builds a new connector.
    iotConnector = null

    val stateManager = RobotStateManager.instance

    // The state manager is reset only when onActivityStarted has filled it.
    if (stateManager.application != null) {
      stateManager.reset()
    }

    // Called every time, even when no resume ever built the logs receiver or the maps data.
    robotActivityLogsManager.destroy()

    CurrentMapsDataManager.instance.destroy()

  }
}
