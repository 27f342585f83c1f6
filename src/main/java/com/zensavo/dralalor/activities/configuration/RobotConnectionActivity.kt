/*
 * Drives a ten-step pairing flow held in a ViewPager, where the page index is the step number used
 * by every method below. The pages are set up in onCreate. Steps 1 to 6 handle joining Wi-Fi
 * networks, with a network accepted by WifiUtils.isSmartFceOrBranerexSsid expected at step 6.
 * Steps 7 to 9 ask for a Wi-Fi scan, let the user pick a network and password, send connectToWifi,
 * and relaunch zero-conf. Replies arrive through three result receivers as interface callbacks
 * that branch on viewPager.currentItem, and a successful robot-infos reply stores the robot id and
 * hands off to IotConnectionActivity. Receivers are registered only in onResume, once location
 * permission and a location provider are available, and onPause unregisters them and stops the
 * periodic Wi-Fi check. homeWifiSsid is shared by all steps and survives recreation through the
 * saved instance state.
 */
package com.zensavo.dralalor.activities.configuration

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zensavo.dralalor.activities.AbsCustomActionBarActivity
import com.zensavo.dralalor.adapter.viewpager.ViewPagerRobotConnectionAdapter
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.LocalCarpetSettings
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.LocalWifiScanResult
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus
import com.zensavo.dralalor.communication.actiondispatcher.PairingActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.ZeroConfActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.communication.receivers.results.PairingActionsResultReceiver
import com.zensavo.dralalor.communication.receivers.results.RobotInfoResultReceiver
import com.zensavo.dralalor.communication.receivers.results.ZeroConfResultReceiver
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.fragments.robot_connection.RobotConnectionConnectToHomeWifiTutoFragment
import com.zensavo.dralalor.fragments.robot_connection.RobotConnectionEnterHomeWifiPasswordFragment
import com.zensavo.dralalor.fragments.robot_connection.RobotConnectionErrorFragment
import com.zensavo.dralalor.fragments.robot_connection.RobotConnectionHelloFragment
import com.zensavo.dralalor.fragments.robot_connection.RobotConnectionInProgressWithHomeWifiFragment
import com.zensavo.dralalor.fragments.robot_connection.RobotConnectionInProgressWithRobotFragment
import com.zensavo.dralalor.fragments.robot_connection.RobotConnectionSearchRobotOnWifiFragment
import com.zensavo.dralalor.fragments.robot_connection.RobotConnectionTurnOnFragment
import com.zensavo.dralalor.fragments.robot_connection.RobotConnectionTutorielFragment
import com.zensavo.dralalor.fragments.robot_connection.RobotConnectionWifiListFragment
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.interfaces.results.PairingActionsResultInterface
import com.zensavo.dralalor.interfaces.results.RobotInfoResultInterface
import com.zensavo.dralalor.interfaces.results.ZeroConfResultInterface
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.utils.WifiUtils
import com.zensavo.dralalor.widget.RegisterStepsWidget
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import org.koin.java.KoinJavaComponent

class RobotConnectionActivity : AbsCustomActionBarActivity(), ViewPager.OnPageChangeListener, PairingActionsResultInterface, ZeroConfResultInterface, RobotInfoResultInterface {

    /**
     * Runs WifiCheckRunnable periodically during step 9. At most one executor is kept: it is shut
     * down and replaced each time step 9 is set up, and it is shut down and cleared in onPause.
     */
    private var scheduler: ScheduledExecutorService? = null

    /**
     * Home network name as reported by the system, which may be wrapped in double quotes. Code
     * that sends or stores it strips the quotes first, and comparisons pass it through
     * WifiUtils.quoteSsid.
     */
    var homeWifiSsid: String? = null

    /**
     * These receivers are created in onCreate, registered in onResume only when location checks
     * pass, and unregistered in onPause.
     */
    private lateinit var pairingReceiver: PairingActionsResultReceiver
    private lateinit var zeroConfReceiver: ZeroConfResultReceiver
    private lateinit var robotInfoReceiver: RobotInfoResultReceiver

    /**
     * These dispatchers are created in onCreate after the initial showStep call, so nothing that
     * runs before that point may use them.
     */
    lateinit var robotInfosDispatcher: RobotInfosActionsDispatcher
    private lateinit var pairingDispatcher: PairingActionsDispatcher
    lateinit var zeroConfDispatcher: ZeroConfActionsDispatcher

    /**
     * Set in onWifiZeroConfSuccess at step 6 and consumed by the next onRobotStatusReceived, so
     * exactly one Wi-Fi scan follows the status check.
     */
    var wifiListRequested: Boolean = false

    lateinit var viewPager: ViewPager
    lateinit var pagerAdapter: ViewPagerRobotConnectionAdapter
    private val userDataSource: AspiUserDataSource = KoinJavaComponent.get(AspiUserDataSource::class.java)

    /**
     * Track pairing screen view for the given step
     *
     * @param step The current pairing step
     */
    private fun trackPairingStep(step: Int) {
        // Maps a page index to its analytics page name. An index outside 0 to 9 sends nothing.
        when (step) {
            0 -> AnalyticsHelper.sendPageLoad("pairing", "pairing_hello")
            1 -> AnalyticsHelper.sendPageLoad("pairing", "pairing_robot_search")
            2 -> AnalyticsHelper.sendPageLoad("pairing", "pairing_home_wifi")
            3 -> AnalyticsHelper.sendPageLoad("pairing", "pairing_switch_on")
            4 -> AnalyticsHelper.sendPageLoad("pairing", "pairing_instructions")
            5 -> AnalyticsHelper.sendPageLoad("pairing", "pairing_troubleshooting_tips")
            6 -> AnalyticsHelper.sendPageLoad("pairing", "pairing_robot_connection")
            7 -> AnalyticsHelper.sendPageLoad("pairing", "pairing_select_wifi")
            8 -> AnalyticsHelper.sendPageLoad("pairing", "pairing_wifi_password")
            9 -> AnalyticsHelper.sendPageLoad("pairing", "pairing_wifi_ongoing")
        }
    }

    /**
     * Update fragment and action bar UI
     *
     * @param stepNumber The current pairing step
     * @param canLaunch  If the process can start
     */
    private fun updateStepUi(stepNumber: Int, canLaunch: Boolean) {
        // The home/up button is enabled only on steps 0, 3 and 4, the steps that handleBackPress
        // acts on. This line reads viewPager.currentItem rather than stepNumber.
        supportActionBar!!.setHomeButtonEnabled(viewPager.currentItem != 1 && viewPager.currentItem != 2 && viewPager.currentItem != 5 && viewPager.currentItem != 6 && viewPager.currentItem != 7 && viewPager.currentItem != 8 && viewPager.currentItem != 9)
        supportActionBar!!.setDisplayHomeAsUpEnabled(viewPager.currentItem != 1 && viewPager.currentItem != 2 && viewPager.currentItem != 5 && viewPager.currentItem != 6 && viewPager.currentItem != 7 && viewPager.currentItem != 8 && viewPager.currentItem != 9)
        // canLaunch is true when called from onResume and false when called from onPageSelected.
        // That difference decides whether warnings are shown and how soon checks start.
        when (stepNumber) {
            1 -> {
                // Takes whatever network the phone is on as the home network before searching for
                // the robot on it.
                homeWifiSsid = WifiUtils.getCurrentSsid(this)
                zeroConfDispatcher.launchZeroConf(10000, true, true)
                // Warnings are shown only on resume, for example after the user returns from Wi-Fi
                // settings, not on every page change.
                if (canLaunch) {
                    if (homeWifiSsid == null) {
                        Toast.makeText(this,
                                getString(R.string.multi_device_search_child_warning_no_ssid_toast_title),
                                Toast.LENGTH_LONG).show()
                    } else if (WifiUtils.isSmartFceOrBranerexSsid(homeWifiSsid)) {
                        Toast.makeText(this,
                                getString(R.string.multi_device_search_child_warning_branerex_ssid_toast_title),
                                Toast.LENGTH_LONG).show()
                    }
                }
            }
            6 -> {
                if (canLaunch) {
                    // When the phone is already on a network accepted by isSmartFceOrBranerexSsid,
                    // a single check runs 2000 ms later on the main thread, because the
                    // no-argument Handler is bound to the calling thread's looper.
                    if (WifiUtils.isSmartFceOrBranerexSsid(WifiUtils.getCurrentSsid(this))) {
                        Handler().postDelayed(WifiCheckRunnable(this), 2000)
                    }
                }
            }
            7 -> {
                // Asks for the MAC address on entering the list step. A new scan is requested only
                // if the list has no adapter yet or holds exactly one item.
                val fragment = pagerAdapter.fragmentAt(7) as RobotConnectionWifiListFragment
                robotInfosDispatcher.send(RobotInfosDictionary.Actions.GET_ROBOT_MAC_ADDRESS)
                if (fragment.adapter == null || fragment.adapter?.itemCount == 1) {
                    pairingDispatcher.scanWifiNetworks()
                }
            }
            8 -> {
                val fragment = pagerAdapter.fragmentAt(8) as RobotConnectionEnterHomeWifiPasswordFragment
                // Hands homeWifiSsid to the password fragment's mWifiPassword field. The message
                // is refreshed only when the fragment is attached, since its views may not exist
                // yet.
                fragment.mWifiPassword = homeWifiSsid
                if (fragment.isAdded) {
                    fragment.updatePasswordMessage()
                }
            }
            9 -> {
                // Removes every double quote, but only when the name starts with one. For example,
                // "\"Home\"" becomes "Home". Step 9 requires homeWifiSsid to be non-null because
                // of the !! on the next lines.
                val unquotedSsid = if (homeWifiSsid != null && homeWifiSsid!!.startsWith("\"")) homeWifiSsid!!.replace("\"", "") else homeWifiSsid
                val fragment = pagerAdapter.fragmentAt(8) as RobotConnectionEnterHomeWifiPasswordFragment
                // The password is read from the step 8 fragment. It is an empty string when that
                // fragment's input view is not bound.
                val password = if (fragment.mPasswordInput != null) fragment.mPasswordInput?.text.toString() else ""
                pairingDispatcher.connectToWifi(unquotedSsid!!, password)
                zeroConfDispatcher.launchZeroConf(-1, true, false)
                // On resume the first check runs at once, with a 0 s delay and then every 10 s. On
                // a page change it first runs after 30 s and then every 10 s, which leaves time
                // for the connection to form. Any earlier executor is stopped first, so two checks
                // never run side by side.
                if (canLaunch) {
                    if (scheduler != null) {
                        scheduler?.shutdownNow()
                        scheduler = null
                    }
                    scheduler = Executors.newSingleThreadScheduledExecutor()
                    scheduler?.scheduleAtFixedRate(WifiCheckRunnable(this), 0, 10, TimeUnit.SECONDS)
                } else {
                    if (scheduler != null) {
                        scheduler?.shutdownNow()
                        scheduler = null
                    }
                    scheduler = Executors.newSingleThreadScheduledExecutor()
                    scheduler?.scheduleAtFixedRate(WifiCheckRunnable(this), 30, 10, TimeUnit.SECONDS)
                }
            }
        }
    }

    /**
     * Callback when a pairing action was successfully received
     *
     * @param ssid The ssid we want the phone is connect to
     */
    override fun onPairingMessage(ssid: String?) {
        // Repeats the 2000 ms delayed check from updateStepUi step 6 when the message reports an
        // accepted network while on step 6.
        if (viewPager.currentItem == 6 && WifiUtils.isSmartFceOrBranerexSsid(ssid)) {
            Handler().postDelayed(WifiCheckRunnable(this), 2000)
        }
        validateSsidForStep(ssid)
    }

    /**
     * Warn the user if the connected ssid does not fit the current step
     *
     * @param ssidNewlyConnected The ssid we want to validate
     */
    private fun validateSsidForStep(ssidNewlyConnected: String?) {
        // Only steps 6 and 9 are checked, and any other step does nothing. Step 6 expects an
        // accepted network. Step 9 expects the home network.
        when {
            viewPager.currentItem == 6 -> if (!WifiUtils.isSmartFceOrBranerexSsid(ssidNewlyConnected)) {
                Toast.makeText(this,
                        getString(R.string.connection_child_warning_ssid_toast_title, "smartfce"),
                        Toast.LENGTH_LONG).show()
            }
            // Zero-conf is restarted on every call at step 9, whether or not the SSID matches.
            viewPager.currentItem == 9 -> {
                zeroConfDispatcher.launchZeroConf(-1, true, false)
                // Both names go through WifiUtils.quoteSsid so that quoted and unquoted forms
                // compare in the same form. A null on either side always produces the warning.
                if (ssidNewlyConnected == null || homeWifiSsid == null || WifiUtils.quoteSsid(ssidNewlyConnected) != WifiUtils.quoteSsid(homeWifiSsid!!)) {
                    Toast.makeText(this,
                            getString(R.string.wifi_connect_child_warning_ssid_toast_title, homeWifiSsid),
                            Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Callback when a pairing error action was successfully received
     *
     * @param error The error response
     */
    override fun onPairingError(error: String) {
        // At step 7 an error clears the list shown to the user, and at step 6 it shows the error
        // views. Errors on other steps are ignored.
        when {
            viewPager.currentItem == 7 -> {
                val fragment = pagerAdapter.fragmentAt(7) as RobotConnectionWifiListFragment
                fragment.showWifiList(ArrayList())
            }
            viewPager.currentItem == 6 -> showConnectionError()
        }
    }

    /**
     * Callback when a pairing candidate list action was successfully received
     *
     * @param wifiList The candidates list
     */
    override fun onPairingCandidatesFound(wifiList: ArrayList<*>?) {
        // Deduplicates by SSID and keeps the first entry seen. For example, scan results [A, B, A]
        // become [A, B]. The input must be non-null, and its elements are cast unchecked to
        // LocalWifiScanResult. The nested loop makes this quadratic in the list size.
        val addingWifi = ArrayList<LocalWifiScanResult>()
        for (wifiScanResult in wifiList!! as ArrayList<LocalWifiScanResult>) {
            var isAdded = false
            for (closestResult in addingWifi) {
                if (closestResult.ssid == wifiScanResult.ssid) {
                    isAdded = true
                }
            }
            if (!isAdded) {
                addingWifi.add(wifiScanResult)
            }
        }
        // Checks whether the known home network is among the results, comparing after
        // WifiUtils.quoteSsid on both sides.
        var containsHome = false
        for (result in addingWifi) {
            if (result.ssid != null && homeWifiSsid != null && WifiUtils.quoteSsid(result.ssid!!) == WifiUtils.quoteSsid(homeWifiSsid!!)) {
                containsHome = true
            }
        }
        // Skips straight to the password step only when the home network was found and the list
        // step is not already showing. Otherwise, for example when the user asked for a rescan
        // from step 7, the list step is shown. In both cases the list fragment receives the
        // deduplicated results.
        if (homeWifiSsid != null && viewPager.currentItem != 7 && containsHome) {
            showStep(8)
        } else {
            showStep(7)
        }
        val fragment = pagerAdapter.fragmentAt(7) as RobotConnectionWifiListFragment
        fragment.showWifiList(ArrayList<Any>(addingWifi))
    }

    /**
     * This callback and the following empty robot-setting callbacks are part of
     * RobotInfoResultInterface and do nothing in this flow.
     */
    override fun onOptionalFlagReceived(state: Boolean?) {
    }

    /**
     * Callback when the child locked state was successfully received
     *
     * @param lockState The lock state
     */
    override fun onChildLockChanged(lockState: Boolean) {
    }

    /**
     * Callback when the sound state was successfully received
     *
     * @param isOn The sound on/off state
     */
    override fun onSoundChanged(isOn: Boolean) {
    }

    /**
     * Callback when the do not disturb state was successfully received
     *
     * @param isOn The do not disturb on/off state
     */
    override fun onDoNotDisturbChanged(isOn: Boolean) {
    }

    /**
     * Callback when the carpet boost state was successfully received
     *
     * @param isOn The carpet boost on/off state
     */
    override fun onCarpetBoostChanged(isOn: Boolean) {
    }

    /**
     * Callback when the pet mode state was successfully received
     *
     * @param isOn The pet mode on/off state
     */
    override fun onPetModeChanged(isOn: Boolean) {
    }

    /**
     * Callback when the night mode state was successfully received
     *
     * @param isOn The night mode on/off state
     */
    override fun onNightModeChanged(isOn: Boolean) {
    }

    /**
     * Callback when the voice state was successfully received
     *
     * @param isOn The voice on/off state
     */
    override fun onVoiceChanged(isOn: Boolean) {
    }

    /**
     * Callback when the LED state was successfully received
     *
     * @param isOn The LED on/off state
     */
    override fun onLedChanged(isOn: Boolean) {
    }

    /**
     * Callback when the minimap display state was successfully received
     *
     * @param displayMinimap The map on/off state
     */
    override fun onMapDisplayChanged(displayMinimap: Boolean) {
    }

    /**
     * Callback when the mope mode state was successfully received
     *
     * @param isMopModeEnabled The mop mode on/off state
     */
    override fun onMopModeChanged(isMopModeEnabled: Boolean) {
    }

    /**
     * Callback when the automatic mode state was successfully received
     *
     * @param isAutomatic The  automatic mode on/off state
     */
    override fun onAutoModeChanged(isAutomatic: Boolean) {
    }

    /**
     * Callback when the zone list was successfully received
     *
     * @param zones The zone list
     */
    override fun onZoneListReceived(zones: ArrayList<*>?) {
    }

    /**
     * Callback when the room list was successfully received
     *
     * @param rooms The room list
     */
    override fun onRoomListReceived(roomList: ArrayList<*>?) {
    }

    /**
     * Callback when the robot status was successfully received
     *
     * @param robotStatus The robot status
     */
    override fun onRobotStatusReceived(robotStatus: LocalRobotStatus?) {
        // Runs the one scan requested by onWifiZeroConfSuccess, then clears the flag so later
        // status replies do not trigger another scan.
        if (wifiListRequested) {
            pairingDispatcher.scanWifiNetworks()
            wifiListRequested = false
        }
    }

    /**
     * Callback when the robot name was successfully received
     *
     * @param name The robot name
     */
    override fun onRobotNameReceived(name: String?) {
    }

    /**
     * Show the received value under the MAC address label of the wifi list step
     *
     * @param name The received value
     */
    override fun onFirmwareNameReceived(name: String?) {
        // Acts only while the Wi-Fi list step is showing and its label view is bound. The value is
        // appended after the MAC address label text.
        if (viewPager.currentItem == 7) {
            val fragment = pagerAdapter.fragmentAt(7) as RobotConnectionWifiListFragment
            if (fragment.macAddressText != null) {
                fragment.macAddressText?.text = "${fragment.getString(R.string.wifi_list_child_mac_address_label_title)} $name"
            }
        }
    }

    /**
     * Callback when the carpet settings were successfully received
     *
     * @param carpetSettings The carpet settings
     */
    override fun onCarpetSettingsReceived(carpetSettings: LocalCarpetSettings?) {
    }

    /**
     * Callback when the robot firmware versions were successfully received
     *
     * @param firmwareVersions The firmware versions
     */
    override fun onFirmwareVersionsReceived(firmwareVersions: LocalRobotFirmwareVersions?) {
    }

    /**
     * Callback when the robot mop drying duration was successfully received
     *
     * @param duration The drying duration state
     */
    override fun onMopDryingDurationChanged(duration: LocalMopDryingDuration?) {
    }

    /**
     * Callback when the robot wash frequency was successfully received
     *
     * @param frequency The wash frequency state
     */
    override fun onMopWashFrequencyChanged(frequency: LocalMopWashFrequency?) {
    }

    /**
     * Callback when the robot auto dust emptying frequency was successfully received
     *
     * @param frequency The  dust emptying frequency state
     */
    override fun onAutoDustEmptyingFrequencyChanged(frequency: LocalAutoDustEmptyingFrequency?) {
    }

    /**
     * Callback when the robot wifi status was successfully received
     *
     * @param localWifiStatus The wifi status
     */
    override fun onWifiStatusReceived(localWifiStatus: LocalWifiStatus?) {
    }

    /**
     * Callback when the robot infos were received
     *
     * @param robotInfos The robot infos
     */
    override fun onRobotInfosReceived(robotInfos: LocalRobotInfos?) {
        // A non-null reply finishes pairing: it stores the robot id, stores the home SSID with its
        // quotes removed under "home_wifi_ssid", opens IotConnectionActivity and closes this
        // screen. A null reply restarts zero-conf with the same arguments used at step 9.
        if (robotInfos != null) {
            GSApplicationPrefHelper.setRobotId(robotInfos.uniqueId)
            GSGenericPrefHelper.writeToPref(if (homeWifiSsid != null && homeWifiSsid!!.startsWith("\"")) homeWifiSsid!!.replace("\"", "") else homeWifiSsid, "home_wifi_ssid")
            startActivity(Intent(this, IotConnectionActivity::class.java))
            finish()
        } else {
            zeroConfDispatcher.launchZeroConf(-1, true, false)
        }
    }

    override fun onInfoRequestDone() {
    }

    /**
     * Function handling the back button
     */
    override fun handleBackPress(): Boolean {
        // Steps 0 and 3 ask for confirmation, and only the positive answer finishes the activity.
        // Step 4 goes back to step 3. Every branch returns true, so this method consumes every
        // back press it receives.
        when {
            viewPager.currentItem == 0 || viewPager.currentItem == 3 -> CustomSimpleDialog.showConfirmDialog(this, getString(R.string.hello_child_back_alert_title_label),
                    getString(R.string.hello_child_back_alert_message_label),
                    getString(R.string.hello_child_back_alert_yes_button_title),
                    getString(R.string.hello_child_back_alert_no_button_title),
                    { finish() }, null, true, true)
            viewPager.currentItem == 4 -> {
                showStep(viewPager.currentItem - 1)
                return true
            }
            else -> return true
        }
        return true
    }

    override fun canSkipStep(): Boolean {
        return false
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Nothing
    }

    /**
     * Runs for each page change, including the programmatic ones made by showStep, and always
     * passes canLaunch as false.
     */
    override fun onPageSelected(position: Int) {
        trackPairingStep(position)
        updateStepUi(position, false)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Nothing
    }

    override fun onWifiZeroConfSuccess(ssid: String?) {
        // The decision rests on the SSID the device is joined to now, not on the one reported.
        val currentSsid = WifiUtils.getCurrentSsid(this) ?: return
        // On an accepted network at step 6, a status check is launched and the scan is deferred to
        // onRobotStatusReceived through wifiListRequested. Any other network counts only if it
        // matches homeWifiSsid, and then the robot id is requested.
        if (WifiUtils.isSmartFceOrBranerexSsid(currentSsid)) {
            if (viewPager.currentItem == 6) {
                robotInfosDispatcher.launchCheckStatus()
                wifiListRequested = true
            }
        } else {
            homeWifiSsid?.let {
                if (WifiUtils.quoteSsid(currentSsid) == WifiUtils.quoteSsid(it)) {
                    robotInfosDispatcher.launchGetRobotId()
                }
            }
        }
    }

    /**
     * A zero-conf timeout takes the same path as a failed connection.
     */
    override fun onWifiTimeoutConnection() = showConnectionError()

    override fun onLocalRobotConnectionFailed() {
        // The local robot connection failed: the robot is looked for again, with no time limit.
        zeroConfDispatcher.launchZeroConf(-1, true, false)
    }

    /**
     * The outcome depends on the step. Step 1 moves to step 3. Step 6 swaps the progress content
     * for the lost icon, restart button and error text. Step 9 switches its icon to the error
     * drawable tinted with the theme accent. Views are changed only when the fragment is attached
     * and the checked views are bound. Other steps do nothing.
     */
    fun showConnectionError() {
        when {
            viewPager.currentItem == 1 -> showStep(3)
            viewPager.currentItem == 6 -> {
                val fragment = pagerAdapter.fragmentAt(6) as RobotConnectionInProgressWithRobotFragment
                if (fragment.activity != null && fragment.mContentLayout != null && fragment.mLostIcon != null && fragment.mRestartButton != null && fragment.mTextView != null) {
                    fragment.mContentLayout?.visibility = View.GONE
                    fragment.mLostIcon?.visibility = View.VISIBLE
                    fragment.mRestartButton?.visibility = View.VISIBLE
                    fragment.mOupsTextView?.visibility = View.VISIBLE
                    fragment.mTextView?.text = fragment.getString(R.string.connection_child_error_label_message)
                }
            }
            viewPager.currentItem == 9 -> {
                val fragment = pagerAdapter.fragmentAt(9) as RobotConnectionInProgressWithHomeWifiFragment
                if (fragment.activity != null && fragment.mAnimationIcon != null && fragment.mRestartButton != null && fragment.mTitleTextView != null) {
                    fragment.mAnimationIcon?.setBackgroundResource(R.drawable.robot_connection_icon_error)
                    fragment.mAnimationIcon?.setColorFilter(CharteUtils.resolveThemeAttrData(fragment.activity!!,
                            R.attr.gs_accent_color_main))
                    fragment.mRestartButton?.visibility = View.VISIBLE
                    fragment.mOupsTextView?.visibility = View.VISIBLE
                    fragment.mTitleTextView?.text = fragment.getString(R.string.wifi_connect_child_error_label_message)
                }
            }
        }
    }

    /**
     * Moves to step 5 when the flag is true and to step 4 otherwise. It then resets both progress
     * fragments, steps 6 and 9, to their connecting look so that a retry starts from a clean
     * state.
     */
    fun showWifiInProgress(isHomeWifiConnected: Boolean) {
        if (isHomeWifiConnected) {
            viewPager.currentItem = 5
        } else {
            viewPager.currentItem = 4
        }
        val fragmentRobot = pagerAdapter.fragmentAt(6) as RobotConnectionInProgressWithRobotFragment
        fragmentRobot.showConnectingState()

        val fragmentHomeWifi = pagerAdapter.fragmentAt(9) as RobotConnectionInProgressWithHomeWifiFragment
        if (fragmentHomeWifi.activity != null && fragmentHomeWifi.mAnimationIcon != null && fragmentHomeWifi.mRestartButton != null && fragmentHomeWifi.mOupsTextView != null) {
            fragmentHomeWifi.mRestartButton?.visibility = View.GONE
            // The cast requires that this drawable resource inflate to an AnimationDrawable, and
            // the animation is started right after it is set. The title then shows the phone's
            // current SSID.
            fragmentHomeWifi.mAnimationIcon?.setBackgroundResource(R.drawable.list_anim_robot_connection_tuto)
            (fragmentHomeWifi.mAnimationIcon?.background as AnimationDrawable).start()
            fragmentHomeWifi.mOupsTextView?.visibility = View.GONE
            fragmentHomeWifi.mTitleTextView?.text = fragmentHomeWifi.getString(R.string.wifi_connect_child_label_message, WifiUtils.getCurrentSsid(fragmentHomeWifi.activity!!))
        }
    }

    /**
     * Function go to the next step
     */
    fun goToNextStep() {
        // Step 0 takes the current network as home. With no network, or an accepted one, it moves
        // to step 2. Otherwise it moves to step 1. For example, on network "Home" it goes to step
        // 1.
        when {
            viewPager.currentItem == 0 -> {
                val wifiSsid = WifiUtils.getCurrentSsid(this)
                homeWifiSsid = wifiSsid
                if (wifiSsid == null || WifiUtils.isSmartFceOrBranerexSsid(wifiSsid)) {
                    showStep(2)
                } else {
                    showStep(1)
                }
            }
            // Opens the system Wi-Fi settings and moves to step 1 at the same time. The SSID
            // checks for step 1 run when onResume fires after the user returns.
            viewPager.currentItem == 2 -> {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                showStep(1)
            }
            // Step 4 waits for the settings screen to return (request 100, handled in
            // onActivityResult). Step 5 goes back to step 4. Every other step advances by one, for
            // example 7 to 8 and 8 to 9.
            viewPager.currentItem == 4 -> startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 100)
            viewPager.currentItem == 5 -> showStep(4)
            else -> showStep(viewPager.currentItem + 1)
        }
    }

    /**
     * Changing currentItem fires onPageSelected, which sends analytics and runs updateStepUi for
     * the new step.
     */
    fun showStep(step: Int) {
        viewPager.currentItem = step
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Moves on to step 6 only if the user is still on step 4 when Wi-Fi settings returns.
        // Request 200 from RequestPermissionActivity is not acted on here.
        if (requestCode == 100 && viewPager.currentItem == 4) {
            showStep(6)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_robot_connection)

        viewPager = findViewById(R.id.vp_robot_connection)
        viewPager.addOnPageChangeListener(this)

        // The order of these additions defines the step numbers used throughout: 0 hello, 1
        // search, 2 Wi-Fi tutorial, 3 turn on, 4 tutorial, 5 error, 6 robot progress, 7 list, 8
        // password, 9 home progress. Reordering them breaks every index check and every cast of a
        // fragmentAt result.
        val viewPagerAdapter = ViewPagerRobotConnectionAdapter(supportFragmentManager, 0)
        val viewPagerRobotConnectionFragments = ArrayList<Fragment>()
        viewPagerAdapter.mFragments = viewPagerRobotConnectionFragments
        viewPagerRobotConnectionFragments.add(RobotConnectionHelloFragment())
        viewPagerRobotConnectionFragments.add(RobotConnectionSearchRobotOnWifiFragment())
        viewPagerRobotConnectionFragments.add(RobotConnectionConnectToHomeWifiTutoFragment())
        viewPagerRobotConnectionFragments.add(RobotConnectionTurnOnFragment())
        viewPagerRobotConnectionFragments.add(RobotConnectionTutorielFragment())
        viewPagerRobotConnectionFragments.add(RobotConnectionErrorFragment())
        viewPagerRobotConnectionFragments.add(RobotConnectionInProgressWithRobotFragment())
        viewPagerRobotConnectionFragments.add(RobotConnectionWifiListFragment())
        viewPagerRobotConnectionFragments.add(RobotConnectionEnterHomeWifiPasswordFragment())
        viewPagerRobotConnectionFragments.add(RobotConnectionInProgressWithHomeWifiFragment())

        pagerAdapter = viewPagerAdapter
        viewPager.adapter = viewPagerAdapter

        val registerSteps = findViewById<RegisterStepsWidget>(R.id.rsw_robot_connection)
        registerSteps.setCurrentStep(1)

        // Restores the home SSID saved by onSaveInstanceState. The live Wi-Fi check below can
        // overwrite it.
        if (savedInstanceState != null) {
            homeWifiSsid = savedInstanceState.getString("argument_state_ssid")
            pagerAdapter.notifyDataSetChanged()
        }

        // If the phone is on Wi-Fi at launch, an accepted network jumps straight to step 6. Any
        // other network becomes the home SSID.
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (wifiManager.connectionInfo != null) {
            val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                val ssid = wifiManager.connectionInfo.ssid
                if (WifiUtils.isSmartFceOrBranerexSsid(ssid)) {
                    showStep(6)
                } else {
                    homeWifiSsid = ssid
                }
            }
        }

        // Each receiver gets this activity twice, once as the context and once as the callback
        // interface.
        pairingReceiver = PairingActionsResultReceiver(this, this)
        zeroConfReceiver = ZeroConfResultReceiver(this, this)
        robotInfoReceiver = RobotInfoResultReceiver(this, this)

        robotInfosDispatcher = RobotInfosActionsDispatcher(this)
        pairingDispatcher = PairingActionsDispatcher(this)
        zeroConfDispatcher = ZeroConfActionsDispatcher(this)

        // Only the first page is reported here. Later pages are reported from onPageSelected.
        trackPairingStep(INITIAL_STEP)
    }

    /**
     * Receivers and the periodic check live only while the screen is in the foreground. They are
     * restarted from onResume.
     */
    override fun onPause() {
        super.onPause()
        pairingReceiver.unregister()
        zeroConfReceiver.unregister()
        robotInfoReceiver.unregister()

        if (scheduler != null) {
            scheduler?.shutdownNow()
            scheduler = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairing work resumes only when fine location permission is granted and either the GPS or
        // the network location provider is on. Otherwise RequestPermissionActivity is opened with
        // request 200.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val lm = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                startActivityForResult(Intent(this, RequestPermissionActivity::class.java), 200)
            } else {
                pairingReceiver.register()
                zeroConfReceiver.register()
                robotInfoReceiver.register()
                // Reruns the current step's setup with canLaunch set to true, then warns if the
                // phone's network does not fit that step.
                updateStepUi(viewPager.currentItem, true)
                val ssid = WifiUtils.getCurrentSsid(this)
                validateSsidForStep(ssid)
            }
        } else {
            startActivityForResult(Intent(this, RequestPermissionActivity::class.java), 200)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onCreate.
        outState.putString("argument_state_ssid", homeWifiSsid)
        super.onSaveInstanceState(outState)
    }

    /**
     * Launch a pairing check
     */
    private inner class WifiCheckRunnable(private val mContext: Activity) : Runnable {

        override fun run() {
            // When Wi-Fi has dropped, it moves to step 5, resets the step 6 fragment to
            // connecting, restarts zero-conf and calls showConnectionError. While Wi-Fi is up, it
            // asks the pairing dispatcher to check communication with the robot.
            if (!WifiUtils.isWifiConnected(mContext)) {
                mContext.runOnUiThread {
                    viewPager.currentItem = 5
                    val fragment = pagerAdapter.fragmentAt(6) as RobotConnectionInProgressWithRobotFragment
                    fragment.showConnectingState()
                    zeroConfDispatcher.launchZeroConf(-1, true, false)
                    showConnectionError()
                }
            } else {
                pairingDispatcher.checkRobotCommunication()
            }
        }
    }

    companion object {

        /**
         * Page index reported to analytics when the screen is created.
         */
        const val INITIAL_STEP = 0

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RobotConnectionActivity::class.java))
        }
    }

}
