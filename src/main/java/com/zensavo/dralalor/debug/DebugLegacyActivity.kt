/*
 * Shows a sectioned list of robot, user, app and analytics values plus debug actions, and rebuilds
 * it from preferences, injected services and robot answers each time settingsList is read. The
 * robot values start as null. Reading one sends a request through robotInfoActionsDispatcher and
 * shows "PENDING..." until a RobotInfoResultInterface callback stores the answer and calls
 * updateListItems, which rebuilds the whole list. The result receiver is registered in onResume
 * and unregistered in onPause. A tap either copies a row's value to the clipboard or runs an
 * action, and several actions end in resetApplication, whose Rx chain restarts the app when it
 * completes. Report generation first asks for storage permission if needed, then follows progress
 * and completion through the DebugReportGenerationListener callbacks.
 */
package com.zensavo.dralalor.debug

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.aspitefal.R
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity
import com.zensavo.dralalor.adapter.list.settings.DebugListAdapter
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.local.model.shared.localconfiguration.LocalConfiguration
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.LocalCarpetSettings
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.item_list.DebugHeaderItemList
import com.zensavo.dralalor.beans.item_list.DebugItemList
import com.zensavo.dralalor.beans.item_list.DebugItemList.DebugItemListType.*
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus
import com.zensavo.dralalor.communication.actiondispatcher.ConfigurationActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.RestartApplicationUseCase
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexIotActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.communication.receivers.results.RobotInfoResultReceiver
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.debug.report.DebugReportManager
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
import com.zensavo.dralalor.interfaces.results.RobotInfoResultInterface
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import com.zensavo.dralalor.settings.decoration.SettingsDividerItemDecoration
import com.zensavo.dralalor.theme.SmartForceTheme
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.usecase.UpdateCurrentAppThemeUseCase
import com.zensavo.dralalor.theme.usecase.UpdateIsDarkThemeModeSelectedUseCase
import com.zensavo.dralalor.utils.FeedbackHelper
import com.zensavo.dralalor.utils.PermissionUtils
import com.zensavo.dralalor.utils.WifiUtils
import com.zensavo.modcore.extension.rx.exhaustive
import com.zensavo.modcore.extension.rx.ignoreDisposable
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.ModuleConfigServiceImpl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * Debug activity listing robot, user and app information and debug actions.
 */
class DebugLegacyActivity : AbsCustomActionBarActivity(),
        ClickableViewHolder.OnItemClickListener,
        RobotInfoResultInterface,
        DebugReportManager.DebugReportGenerationListener {

    /**
     * Both are assigned in onCreate, and every later list refresh goes through mAdapter.
     */
    private lateinit var rVDebug: RecyclerView
    private lateinit var mAdapter: DebugListAdapter
    /**
     * Koin resolves each injected dependency lazily, on its first access.
     */
    private val localeService: GSLocaleService by inject()
    private val appConfigurationApi: AppConfigurationApi by inject()
    private val appThemeRepository: AppThemeRepository by inject()
    private val updateCurrentAppTheme: UpdateCurrentAppThemeUseCase by inject()
    private val updateIsDarkThemeModeSelectedUseCase: UpdateIsDarkThemeModeSelectedUseCase by inject()
    private val resetApplicationUseCase: ResetApplicationUseCase by inject()
    private val restartApplication: RestartApplicationUseCase by inject()
    private val debugReportManager: DebugReportManager by inject()
    private val timeEventDataSource: TimeEventDataSource by inject()

    /**
     * These are created in onCreate before the first read of settingsList, because the robot
     * getters send requests through robotInfoActionsDispatcher.
     */
    private lateinit var robotInfoResultReceiver: RobotInfoResultReceiver
    private lateinit var robotInfoActionsDispatcher: RobotInfosActionsDispatcher
    private lateinit var configurationActionsDispatcher: ConfigurationActionsDispatcher

    /**
     * These cache the robot's answers. Null means no answer has been stored yet, and a null answer
     * from the robot is stored as "UNKNOWN". The MAC address is only set from a Wi-Fi status
     * answer.
     */
    private var robotIpAddress: String? = null
    private var robotMacAddress: String? = null
    private var robotFirmware: String? = null
    private val robotAvailableFirmware: String? = null
    private var robotTimeZone: String? = null

    /**
     * Each read builds new header and item objects and calls every value getter again. While a
     * robot value is still null, each read sends its request again. The getter is read in
     * onCreate, in updateListItems and in reportBody, and reportBody finds the action section by
     * its "ACTION" title.
     */
    private val settingsList: MutableList<DebugHeaderItemList>
        get() {
            val settingsFirstList = ArrayList<DebugHeaderItemList>()

            //Robot section
            val robotHeaderItem = DebugHeaderItemList("ROBOT")

            // Reading the IP address sends GET_WIFI_STATUS while it is unknown. The same answer
            // also fills the MAC row below.
            robotHeaderItem.addChild(DebugItemList("IP Address", IP_ADDRESS, getRobotIpAddress()))
            // The MAC getter sends no request of its own and depends on the Wi-Fi status requested
            // by the IP row.
            robotHeaderItem.addChild(DebugItemList("MAC Address", MAC_ADDRESS, macAddress))
            robotHeaderItem.addChild(DebugItemList("ID", ID, GSApplicationPrefHelper.getRobotId()))
            robotHeaderItem.addChild(DebugItemList("Firmware", FIRMWARE, getRobotFirmware()))
            robotHeaderItem.addChild(DebugItemList("Nickname", NICKNAME, GSApplicationPrefHelper.getNameOfRobot()))
            robotHeaderItem.addChild(DebugItemList("Home Wifi SSID", HOME_SSID, GSGenericPrefHelper.getPrefs().getString("home_wifi_ssid", null)))
            robotHeaderItem.addChild(DebugItemList("Current SSID", CURRENT_SSID, WifiUtils.getCurrentSsid(this)))
            robotHeaderItem.addChild(DebugItemList("TimeZone", TIMEZONE, getRobotTimeZone()))

            settingsFirstList.add(robotHeaderItem)

            //User section
            val userHeaderItem = DebugHeaderItemList("USER")
            userHeaderItem.addChild(DebugItemList("Email address", EMAIL_ADDRESS, GSGenericPrefHelper.getPrefs().getString("user_mail", null)))
            userHeaderItem.addChild(DebugItemList("Lang/Market", LANG_MARKET, langMarket))
            userHeaderItem.addChild(DebugItemList("IOT Login", IOT_LOGIN, userIotLogin))
            settingsFirstList.add(userHeaderItem)

            //App section
            val appHeaderItem = DebugHeaderItemList("GLOBAL")
            appHeaderItem.addChild(DebugItemList("Number of launch", NUMBER_LAUNCHES, GSApplicationPrefHelper.launchesCounter.toString() + ""))
            appHeaderItem.addChild(DebugItemList("Installation date", INSTALLATION_DATE, installationDate))
            appHeaderItem.addChild(DebugItemList("App Version", APP_VERSION, appVersion))
            appHeaderItem.addChild(DebugItemList("Firebase Token", TOKEN_FIREBASE, GSGenericPrefHelper.getPrefs().getString("notification_token_to_send", null)))
            appHeaderItem.addChild(DebugItemList("Package name", PACKAGE_NAME, packageName))
            appHeaderItem.addChild(DebugItemList("Device system model", DEVICE_MODEL, Build.MODEL))
            appHeaderItem.addChild(DebugItemList("Device Android version", DEVICE_ANDROID_VERSION, Build.VERSION.RELEASE))
            settingsFirstList.add(appHeaderItem)

            val analyticsHeaderItem = DebugHeaderItemList("ANALYTICS")
            analyticsHeaderItem.addChild(DebugItemList("Environment", ANALYTICS_ENVIRONNMENT, resources.getString(R.string.seb_analytics_environment)))
            analyticsHeaderItem.addChild(DebugItemList("App Name", ANALYTICS_APP_NAME, resources.getString(R.string.seb_analytics_application_name)))
            analyticsHeaderItem.addChild(DebugItemList("App SSID", ANALYTICS_APP_SSID, resources.getString(R.string.seb_analytics_ssid)))

            // Toggle-style rows end their value with " >". A tap flips the flag, and the next
            // rebuild shows the new state.
            analyticsHeaderItem.addChild(DebugItemList("Kibana", KIBANA, kibanaEnabled))
            settingsFirstList.add(analyticsHeaderItem)

            //Action section
            val actionHeaderItem = DebugHeaderItemList("ACTION")

            // Each action row is handled by the matching branch in onItemClick. The rows whose
            // value is ">" run a one-shot action.
            actionHeaderItem.addChild(DebugItemList("Environment", ENVIRONMENT, currentEnvironment))
            actionHeaderItem.addChild(DebugItemList("Enable Stub Mode", ENABLE_STUB_MODE, stubModeEnabledEnabled))
            actionHeaderItem.addChild(DebugItemList("Reset all tutorials", RESET_TUTORIALS, ">"))
            actionHeaderItem.addChild(DebugItemList("Reset Feedback Preferences", FEEDBACK_PREFERENCES, ">"))
            actionHeaderItem.addChild(DebugItemList("Force IPV6", IPV6_FORCED, ipv6RobotSearchForced))
            actionHeaderItem.addChild(DebugItemList("Send report", SEND_REPORT, ">"))
            actionHeaderItem.addChild(DebugItemList("Switch theme", SWITCH_THEME, currentTheme))
            actionHeaderItem.addChild(DebugItemList("Is dark mode selected?", IS_DARK_THEME_MODE_SELECTED, isDarkModeSelected))
            actionHeaderItem.addChild(DebugItemList("Reset application", RESET_APPLICATION, ">"))
            settingsFirstList.add(actionHeaderItem)

            return settingsFirstList
        }

    private val currentEnvironment: String
        get() {
            // The environment can be null, and the string template then prints it as "null >".
            val environmentValue = appConfigurationApi.environment
            return "${environmentValue?.name} >"
        }

    private val currentTheme: String
        get() = "${appThemeRepository.theme.id} >"

    private val isDarkModeSelected: String
        get() {
            // A null value means no explicit choice and is shown as "System value", the same
            // wording as the first option in the dark mode dialog.
            val nullableIsDarkModeSelected = appThemeRepository.isDarkMode
            return nullableIsDarkModeSelected?.toString() ?: "System value"
        }

    /**
     * While the firmware is unknown, this asks the robot for it and shows a placeholder;
     * onFirmwareVersionsReceived stores the answer and rebuilds the list. A null answer is
     * stored as "UNKNOWN", so the request is not sent again.
     */
    private fun getRobotFirmware(): String {
        var firmware: String? = robotFirmware
        if (firmware == null) {
            // Every rebuild before the answer arrives sends this request again.
            robotInfoActionsDispatcher.send(RobotInfosDictionary.Actions.GET_CURRENT_FIRMWARE_VERSION)
            firmware = "PENDING..."
        }
        return firmware
    }

    /**
     * A null Wi-Fi answer sets this to "UNKNOWN" but leaves robotMacAddress null, so the MAC row
     * keeps using its preference fallback.
     */
    private fun getRobotIpAddress(): String {
        var ipAddress = robotIpAddress
        if (ipAddress == null) {
            robotInfoActionsDispatcher.send(RobotInfosDictionary.Actions.GET_WIFI_STATUS)
            ipAddress = "PENDING..."
        }
        return ipAddress
    }

    /**
     * Same pattern as the firmware, filled by onRobotNameReceived, which the receiver hands the time zone answer to.
     */
    private fun getRobotTimeZone(): String {
        var tz = robotTimeZone
        if (tz == null) {
            robotInfoActionsDispatcher.send(RobotInfosDictionary.Actions.GET_ROBOT_TIMEZONE)
            tz = "PENDING..."
        }
        return tz
    }

    private val macAddress: String
        get() {
            // Lookup order is the MAC from the last Wi-Fi answer, then the cached
            // "request_cache_mac_address" preference, then "UNKNOWN".
            var macAddress: String? = robotMacAddress
            if (macAddress == null) {
                macAddress = GSGenericPrefHelper.getPrefs().getString("request_cache_mac_address", null)
                if (macAddress == null) {
                    macAddress = "UNKNOWN"
                }
            }
            return macAddress
        }

    private val userIotLogin: String
        get() {
            // Without a stored IoT login the row shows "UNDEFINED"; otherwise the login is
            // formatted with the current environment name, as in BranerexIotActionsReceiver.
            val iotUserEmail = GSGenericPrefHelper.getPrefs().getString("iot_user_login_parameter", null)
            return if (iotUserEmail == null) {
                "UNDEFINED"
            } else BranerexIotActionsReceiver.buildIotUsername(iotUserEmail, appConfigurationApi.environment?.name.orEmpty())

        }

    /**
     * The flag is read fresh from preferences on every rebuild. It is flipped in the IPV6_FORCED
     * branch, and the app restarts afterwards.
     */
    private val ipv6RobotSearchForced: String
        get() = if (GSApplicationPrefHelper.isIpv6RobotSearchForced()) "Enabled >" else "Disabled >"

    private val kibanaEnabled: String
        get() {
            // The API is looked up from Koin on each read instead of being injected, so the row
            // reflects the module's current test mode.
            val fenlaVelApi = getKoin().get<FenlaVelApi>()
            return if (fenlaVelApi.moduleConfig.testMode) "Enabled >" else "Disabled >"
        }

    private val stubModeEnabledEnabled: String
        get() = if (GSApplicationPrefHelper.isEnvironmentStubForced()) "Enabled >" else "Disabled >"

    /**
     * Language and market are joined with a slash, in that order.
     */
    private val langMarket: String
        get() = "${localeService.getLanguage()}/${localeService.getMarket()}"

    /**
     * Falls back to "UNKNOWN" if the package info cannot be read or holds no version name.
     */
    private val appVersion: String
        get() {
            try {
                return packageManager.getPackageInfo(packageName, 0).versionName ?: "UNKNOWN"
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return "UNKNOWN"
        }

    private val installationDate: String
        get() {
            // The format uses the default locale and the Calendar's default time zone.
            val sdf = SimpleDateFormat("dd/MM/yyy - hh:mm", Locale.getDefault())
            val calendar = Calendar.getInstance()

            // Without a stored install time the default 0L is used, so the epoch instant is
            // formatted.
            calendar.timeInMillis = GSGenericPrefHelper.getPrefs().getLong("install_date_in_millis", 0L)
            return sdf.format(calendar.time)
        }

    /**
     * This returns true to the base activity whatever theme is stored.
     */
    override fun isDarkTheme(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The debug list reuses the settings list layout and its rv_settings RecyclerView.
        setContentView(R.layout.fragment_settings_list)
        val context: Context = this

        // Keep these before the adapter line. Building settingsList reads the robot getters, which
        // use robotInfoActionsDispatcher, and reading that lateinit before it is assigned throws
        // UninitializedPropertyAccessException.
        this.robotInfoResultReceiver = RobotInfoResultReceiver(context, this)
        this.robotInfoActionsDispatcher = RobotInfosActionsDispatcher(context)
        this.configurationActionsDispatcher = ConfigurationActionsDispatcher(context)

        this.rVDebug = findViewById(R.id.rv_settings)
        // The first list shows "PENDING..." for the IP address, firmware and time zone until the
        // callbacks fill them in.
        this.mAdapter = DebugListAdapter(settingsList, this)

        val llm = LinearLayoutManager(context)
        rVDebug.layoutManager = llm
        rVDebug.addItemDecoration(SettingsDividerItemDecoration(context, R.drawable.divider_settings_list))
        rVDebug.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()

        // The report folder is removed on every resume.
        debugReportManager.removeDebugFolder()
        // This is paired with the unregister call in onPause, so the callbacks below are wired
        // only while the activity is resumed.
        robotInfoResultReceiver.registerBroadcastReceiver()
    }

    override fun onPause() {
        super.onPause()

        // This closes any report progress dialog still showing when the activity leaves the
        // foreground.
        CustomSimpleDialog.dismissCurrentDialog()
        robotInfoResultReceiver.unRegisterBroadcastReceiver()
    }

    /**
     * Generation is retried only for this screen's request code and only when the first result is
     * granted. A denial or an empty result does nothing further.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super<AbsCustomActionBarActivity>.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_WRITE_EXTERNAL_STORAGE
                && grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            generateReport()
        }
    }

    /**
     * The result interface requires these callbacks. Only the firmware, time zone and Wi-Fi
     * answers are used here.
     */
    override fun onRobotStatusReceived(status: LocalRobotStatus?) {}

    /**
     * A null answer becomes "UNKNOWN", so getRobotFirmware stops sending requests. Otherwise the
     * firmware's uiVersion is shown.
     */
    override fun onFirmwareVersionsReceived(robotVersion: LocalRobotFirmwareVersions?) {
        if (robotVersion == null) {
            this.robotFirmware = "UNKNOWN"
        } else {
            this.robotFirmware = robotVersion.uiVersion
        }

        updateListItems()
    }

    /**
     * Storing "UNKNOWN" on a null answer stops getRobotTimeZone from asking again on later
     * rebuilds.
     */
    override fun onRobotNameReceived(timezoneName: String?) {
        if (timezoneName == null) {
            this.robotTimeZone = "UNKNOWN"
        } else {
            this.robotTimeZone = timezoneName
        }

        updateListItems()
    }

    /**
     * A non-null status fills both the IP and MAC rows, while a null status sets only the IP
     * address to "UNKNOWN".
     */
    override fun onWifiStatusReceived(wifiStatus: LocalWifiStatus?) {
        if (wifiStatus == null) {
            this.robotIpAddress = "UNKNOWN"
        } else {
            this.robotIpAddress = wifiStatus.ipAddress
            this.robotMacAddress = wifiStatus.macAddress
        }

        updateListItems()
    }

    /**
     * The remaining callbacks are deliberately empty.
     */
    override fun onInfoRequestDone() {}

    override fun onRobotInfosReceived(infos: LocalRobotInfos?) {}

    override fun onFirmwareNameReceived(name: String?) {}

    override fun onLedChanged(value: Boolean) {}
    override fun onSoundChanged(value: Boolean) {}
    override fun onVoiceChanged(value: Boolean) {}
    override fun onChildLockChanged(status: Boolean) {}
    override fun onMapDisplayChanged(status: Boolean) {}
    override fun onNightModeChanged(status: Boolean) {}
    override fun onAutoModeChanged(status: Boolean) {}
    override fun onCarpetSettingsReceived(settings: LocalCarpetSettings?) {}
    override fun onZoneListReceived(zones: ArrayList<*>?) {}
    override fun onRoomListReceived(roomList: ArrayList<*>?) {}
    override fun onMopModeChanged(state: Boolean) {}
    override fun onCarpetBoostChanged(status: Boolean) {}
    override fun onAutoDustEmptyingFrequencyChanged(value: LocalAutoDustEmptyingFrequency?) {}
    override fun onMopWashFrequencyChanged(value: LocalMopWashFrequency?) {}
    override fun onMopDryingDurationChanged(value: LocalMopDryingDuration?) {}
    override fun onOptionalFlagReceived(value: Boolean?) {}
    override fun onDoNotDisturbChanged(state: Boolean) {}
    override fun onPetModeChanged(state: Boolean) {}

    /**
     * Only DebugItemList rows react to a tap, so taps on other list items such as section headers
     * are ignored.
     */
    override fun onItemClick(item: Any) {
        if (item is DebugItemList) {
            val objectClicked = item as DebugItemList?

            when (objectClicked!!.type) {

                // The information rows, and rows without a type, copy their title and value as a
                // plain-text clip.
                null, IP_ADDRESS, MAC_ADDRESS, ID, MODEL, FIRMWARE, NICKNAME, HOME_SSID, CURRENT_SSID, TIMEZONE, EMAIL_ADDRESS, LANG_MARKET, IOT_LOGIN, NUMBER_LAUNCHES, INSTALLATION_DATE, APP_VERSION, TOKEN_FIREBASE, PACKAGE_NAME, DEVICE_MODEL, DEVICE_ANDROID_VERSION, ANALYTICS_ENVIRONNMENT, ANALYTICS_APP_NAME, ANALYTICS_APP_SSID -> {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(objectClicked.title, objectClicked.value)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this, "value copied to clipboard", Toast.LENGTH_SHORT).show()
                }
                // This flips the module's test mode through its config service implementation,
                // then rebuilds the list so the row's Enabled or Disabled text changes.
                KIBANA -> {
                    val fenlaVelApi = getKoin().get<FenlaVelApi>()
                    (fenlaVelApi.getConfigService() as ModuleConfigServiceImpl).setTestMode(!fenlaVelApi.moduleConfig.testMode)
                    updateListItems()
                }
                // Each call sets an "already displayed" flag back to false, so those tutorials
                // show again.
                RESET_TUTORIALS -> {
                    GSPermanentMapPrefHelper.setTutoPermanentMapHomeAlreadyDisplayed(false)
                    GSPermanentMapPrefHelper.setTutoGyroMapHomeAlreadyDisplayed(false)
                    GSPermanentMapPrefHelper.setTutoFavoriteAlreadyDisplayed(false)
                    GSPermanentMapPrefHelper.setTutoSplitMapAlreadyDisplayed(false)
                    GSPermanentMapPrefHelper.setTutoMergeMapAlreadyDisplayed(false)
                    GSPermanentMapPrefHelper.setMultiFloorTipOffAlreadyDisplayed(false)
                    GSPermanentMapPrefHelper.setTutoZonesAlreadyDisplayed(false)
                    GSApplicationPrefHelper.setCleaningSpotTutorialAlreadyDisplayed(false)

                    Toast.makeText(this, "Reset all tutorials OK", Toast.LENGTH_SHORT).show()
                }
                // Only the stored last-feedback time is removed.
                FEEDBACK_PREFERENCES -> {
                    timeEventDataSource.removeTime(TimeEventDataSource.TimeEventType.LAST_APP_FEEDBACK_TIME)
                    Toast.makeText(this, "Last app feedback timestamp reset", Toast.LENGTH_SHORT).show()
                }
                ENVIRONMENT -> displayEnvironmentsDialog()
                // The stub flag is flipped, then the app is reset without clearing preferences, so
                // only the paired flag is cleared, and stored appliances are kept.
                ENABLE_STUB_MODE -> {
                    GSApplicationPrefHelper.setEnvironmentStubForced(!GSApplicationPrefHelper.isEnvironmentStubForced())
                    resetApplication(mustClearPreferences = false, mustClearUserAppliancesAndIotProducts = false)
                }
                SEND_REPORT -> generateReport()
                // The IPv6 flag is flipped, then the app is reset while preferences are kept, but
                // user appliances and IoT products are cleared.
                IPV6_FORCED -> {
                    GSApplicationPrefHelper.setIpv6RobotSearchForced(!GSApplicationPrefHelper.isIpv6RobotSearchForced())
                    resetApplication(mustClearPreferences = false, mustClearUserAppliancesAndIotProducts = true)
                }
                SWITCH_THEME -> displaySwitchThemeDialog()
                IS_DARK_THEME_MODE_SELECTED -> displayIsDarkThemeModeSelectedDialog()
                // The defaults clear both preferences and appliances.
                RESET_APPLICATION -> resetApplication()
            }.exhaustive
        }
    }

    /**
     * The whole list is rebuilt rather than a single row, so any robot values still pending are
     * requested again.
     */
    fun updateListItems() {
        mAdapter.updateListItems(settingsList)
    }

    /**
     * The report body is built only at this point, from the values the list holds now.
     */
    override fun onDebugAttachmentsCompleted(uris: ArrayList<Uri>) {
        CustomSimpleDialog.dismissCurrentDialog()
        FeedbackHelper.shareItems(this, "[DEBUG_REPORT][Android] ${getString(R.string.app_name)} - tefal", reportBody, uris)
    }

    /**
     * For example, step 2 of 5 shows "Report generation in progress (2/5)".
     */
    override fun onStepCompleted(stepCompleted: Int, totalSteps: Int) {
        CustomSimpleDialog.updateProgressDialogMessage("Report generation in progress ($stepCompleted/$totalSteps)")
    }

    private fun generateReport() {
        // If permission is missing, this only requests it. The result comes back through
        // onRequestPermissionsResult, which calls this method again.
        if (PermissionUtils.needWriteExternalStoragePermission(this)) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSION_WRITE_EXTERNAL_STORAGE)

        } else {
            // The report uses the robot base URL and the current permanent map id converted to
            // Int. It reports back through onStepCompleted and onDebugAttachmentsCompleted.
            debugReportManager.generateDebugReportAttachments(baseUrl,
                    PermanentMapDataManager.instance.currentMapId.toInt(),
                    this)
            CustomSimpleDialog.showProgressDialog(this, "Report generation in progress")
        }
    }

    /**
     * Built from the received address only, so no new status request is sent; before the Wi-Fi
     * status answers the host is empty, and the report holds no robot data.
     */
    private val baseUrl: String
        get() = "http://${robotIpAddress.orEmpty()}:10009"

    /**
     * Every section except "ACTION" is added. For example, USER with one row gives
     * "\n\n\nUSER:\n\n" followed by "\n- Email address: value". Reading settingsList here can send
     * pending robot requests again.
     */
    private val reportBody: String
        get() {
            var body = ""
            for (section in settingsList) {
                if (section.title != "ACTION") {
                    body += "\n\n\n${section.title}:\n\n"
                    for (debugSection in section.children) {
                        body += "\n- ${debugSection.title}: ${debugSection.value}"
                    }
                }
            }
            return body
        }

    /**
     * commit() writes synchronously, so the clear is done before the reset use case starts. When
     * preferences are kept, only the robot-paired flag is reset.
     */
    private fun resetApplication(mustClearPreferences: Boolean = true,
                                 mustClearUserAppliancesAndIotProducts: Boolean = true) {
        if (mustClearPreferences) {
            GSGenericPrefHelper.getPrefs().edit().clear().commit()
        } else {
            GSApplicationPrefHelper.setRobotAlreadyPaired(false)
        }

        //Rx chain
        resetApplicationUseCase.resetApplication(mustClearPreferences, mustClearUserAppliancesAndIotProducts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Timber.e(it)
                        },
                        onComplete = {
                            // Go back to splashscreen then.
                            restartApplication.restart(this)
                        }
                ).ignoreDisposable()
    }

    /**
     * The options are a fixed list of environment names, and the selected name is written into the
     * local configuration.
     */
    private fun displayEnvironmentsDialog() {
        // Environment possible values
        val environmentArray = arrayOf("PROD", "BAT", "FREEZE", "HOMETEST", "PERF", "PREPROD")
        val lBuilder = AlertDialog.Builder(this)
        lBuilder.setTitle("Select the desired Environment: ")
        lBuilder.setItems(environmentArray) { _, which ->
            val selectedEnvironment = environmentArray[which]

            // An existing local configuration is reused. Otherwise one is built with a random UUID
            // and the current domain, brand, environment key and CDN flag, and copy then replaces
            // its environment. For example, picking the second item stores "BAT".
            val lConfiguration = appConfigurationApi.getLocalConfiguration()
            val updatedConfiguration = (lConfiguration ?: LocalConfiguration(
                    id = UUID.randomUUID().toString(),
                    domain = appConfigurationApi.getDomainKey(),
                    brand =  appConfigurationApi.getBrandName(),
                    environment =  appConfigurationApi.getEnvironmentKey(),
                    isCdnEnabled =  appConfigurationApi.isCdnEnabled())
                    ).copy(environment = selectedEnvironment)

            //Rx chain
            appConfigurationApi.saveLocalConfiguration(updatedConfiguration)
                    .subscribeBy(
                            onError = { Timber.e(it) },
                            onComplete = { resetApplication() }
                    )
                    .ignoreDisposable()
        }

        val lAlertDialog = lBuilder.create()
        lAlertDialog.show()

    }

    /**
     * The options are the ids of all SmartForceTheme values, in enum order.
     */
    private fun displaySwitchThemeDialog() {
        // Available themes
        val themeArray = SmartForceTheme.values().map { it.id }.toTypedArray()
        val lBuilder = AlertDialog.Builder(this)
        lBuilder.setTitle("Select the desired Theme: ")
        lBuilder.setItems(themeArray) { _, which ->
            val selectedTheme = SmartForceTheme.fromId(themeArray[which], appThemeRepository.theme)
            updateCurrentAppTheme.updateTheme(selectedTheme)

            Toast.makeText(this, "The new theme has just been set. Congratulations!", Toast.LENGTH_SHORT).also {
                it.show()
            }.show()

            // recreate rebuilds this activity after the theme is stored.
            recreate()
        }

        val lAlertDialog = lBuilder.create()
        lAlertDialog.show()
    }

    private fun displayIsDarkThemeModeSelectedDialog() {
        // Possible values
        val themeArray = arrayOf("System value", "Dark mode", "Light mode")
        val lBuilder = AlertDialog.Builder(this)
        lBuilder.setTitle("Select the 'is dark mode selected' value: ")
        lBuilder.setItems(themeArray) { _, which ->
            val isDarkModeSelected: Boolean? = when(which) {
                0 -> null
                1 -> true
                else -> false
            }
            updateIsDarkThemeModeSelectedUseCase.updateDarkThemeMode(isDarkModeSelected)

            Toast.makeText(this, "The new 'is dark mode selected' value has just been set. Congratulations!", Toast.LENGTH_SHORT).also {
                it.show()
            }.show()

            finish()
        }

        val lAlertDialog = lBuilder.create()
        lAlertDialog.show()
    }

    companion object {

        /**
         * This request code is matched in onRequestPermissionsResult to resume report generation.
         */
        const val PERMISSION_WRITE_EXTERNAL_STORAGE = 1000

        /**
         * This starts the activity from any Context. A context that is not an activity may need
         * FLAG_ACTIVITY_NEW_TASK, which this method does not add.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DebugLegacyActivity::class.java))
        }
    }
}
