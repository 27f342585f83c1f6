/*
 * Discovery searches over IPv6 or IPv4 depending on the ipv6_robot_search_forced preference. The
 * intent's MUST_USE_TLS extra chooses the SDK scheme: HTTPS with loaded certificates, or HTTP.
 * handleIntent, its discovery callback, stopRobotDiscovery and unregister share discoveryRunning
 * and discoverySubscriber, so this receiver holds at most one live discovery subscription. handler
 * and timeoutRunnable hold the single pending timeout, which every launch cancels and posts again.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cc.branerex.discovery.address.RobInet4Address
import cc.branerex.discovery.address.RobInet6Address
import cc.branerex.discovery.handler.RobotDiscoveryHandlerImpl
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.BaseIpConfiguration
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV4Configuration
import cc.branerex.robartsdk2.configuration.RobotIpV6Configuration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.ZeroConfDictionary
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.utils.BranerexUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Handles the LAUNCH_ZERO_CONF local broadcast: discovers a robot on the network, initialises the
 * SDK with the first address found and arms a timeout that runs BranerexZeroConfStepRunnable.
 */
class BranerexZeroConfActionsReceiver(context: Context) : AbsActionsReceiver(context) {

    /**
     * Created once per receiver, and init gives it a controller from the SDK application context
     * before any launch intent can be handled.
     */
    private val discoveryHandler: RobotDiscoveryHandlerImpl = RobotDiscoveryHandlerImpl()

    /**
     * Subscription of the current or last discovery, kept so that a later launch or
     * stopRobotDiscovery can dispose it.
     */
    var discoverySubscriber: Disposable? = null
    /**
     * Stays true from the start of a discovery until a discovery result is handled or
     * stopRobotDiscovery runs. While it is true, further launches only update the timeout and
     * never start a second search.
     */
    var discoveryRunning = false

    /**
     * handler and timeoutRunnable are replaced on each launch and cleared by unregister.
     * removeCallbacks needs the same runnable instance that was posted, so it is kept here.
     */
    var handler: Handler? = null
    var timeoutRunnable: Runnable? = null
    /**
     * Timeout delay in milliseconds. It keeps its value across launches whose intent has no
     * extras, and any value of zero or below falls back to 60000.
     */
    private var timeoutDuration = -1
    /**
     * Set from the intent only when it carries extras, and false when that extra is absent.
     */
    var cancelTimeoutOnlyIfNotOnRobotWifi = false

    init {
        discoveryHandler.createController(BranerexSDKApplication.getContext())
    }

    override fun registerReceiver(receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        // Launch ZeroConf
        filter.addAction(ZeroConfDictionary.Actions.LAUNCH_ZERO_CONF.key)
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this process reach
        // it.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    override fun handleIntent(intentReceived: Intent) {
        if (intentReceived.action == ZeroConfDictionary.Actions.LAUNCH_ZERO_CONF.key) {
            // A missing extra means TLS: HTTPS with certificates from
            // BranerexUtils.loadCertificates.
            val mustUseTls = intentReceived.getBooleanExtra(
                    ZeroConfDictionary.Arguments.MUST_USE_TLS.key, true
            )

            if (!discoveryRunning) {
                discoveryRunning = true
                // A subscription left from an earlier discovery, for example one whose result had
                // no address, is disposed before it is replaced.
                discoverySubscriber?.let {
                    if (!it.isDisposed) it.dispose()
                }
                // The same preference is read again below to set useIpV6 on the configuration.
                val searchTarget =
                        if (GSGenericPrefHelper.getPrefs().getBoolean("ipv6_robot_search_forced", false)) {
                            discoveryHandler.startIPv6Discovery()
                        } else {
                            discoveryHandler.startDiscovery()
                        }
                // Results are handled on the main thread, where the fields and the Handler are
                // also used.
                discoverySubscriber = searchTarget
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ robotDiscoveryConfiguration ->
                            val addresses = robotDiscoveryConfiguration.inetAddresses

                            // A null or empty address list builds nothing. Only discoveryRunning
                            // is cleared below, so the next launch can search again.
                            if (addresses != null && addresses.size > 0) {
                                // Only the first address is used. An address that is neither
                                // RobInet4Address nor RobInet6Address gives a null ipConfiguration
                                // inside RobotHostConfiguration.
                                val inetAddress = addresses[0]
                                val ipConfiguration: BaseIpConfiguration? = when (inetAddress) {
                                    is RobInet4Address -> RobotIpV4Configuration(inetAddress.getHostAddress())
                                    is RobInet6Address -> RobotIpV6Configuration(inetAddress.getHostAddress())
                                    else -> null
                                }

                                // All eight builder arguments are null, so only the host
                                // configuration is set at this point.
                                val robotInfrastructureConfiguration = RobotInfrastructureConfiguration
                                        .Builder(null, null, null, null, null, null, null, null)
                                        .withHostConfiguration(RobotHostConfiguration(ipConfiguration))
                                        .build()

                                // robotId and port come from the discovery result. The result of
                                // copy is assigned back to builder, and build then uses that copy.
                                var builder = robotInfrastructureConfiguration.toBuilder()
                                builder.setRobotId(robotDiscoveryConfiguration.robotId)
                                builder.setPort(robotDiscoveryConfiguration.port)
                                builder = builder.copy(useIpV6 =
                                                GSGenericPrefHelper.getPrefs().getBoolean(
                                                        "ipv6_robot_search_forced",
                                                        false
                                                )
                                        )

                                val localRobotInfraConfiguration = builder.build()
                                // Discovery is stopped once an address is taken and before SDK
                                // init, which also clears discoveryRunning.
                                stopRobotDiscovery()

                                // A second builder adds the scheme. With mustUseTls it sets HTTPS
                                // with certificates; without it, HTTP with null certificates.
                                builder = localRobotInfraConfiguration.toBuilder()
                                builder.setStrategy(if (mustUseTls) Strategy.HTTPS else Strategy.HTTP)
                                builder = builder.copy(certificates =
                                        if (mustUseTls)
                                            BranerexUtils.loadCertificates(context)
                                        else
                                            null,
                                        useIpV6 =
                                                GSGenericPrefHelper.getPrefs().getBoolean(
                                                        "ipv6_robot_search_forced",
                                                        false
                                                )
                                        )

                                // Init success goes to BranerexZeroConfDelayAction and failure to
                                // ZeroConfCallbacks, each given this receiver.
                                BranerexSDKFactory.getInstance().init(builder.build())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                BranerexZeroConfDelayAction(this),
                                                { ZeroConfCallbacks(this).invoke(it) }
                                        )
                            }

                            // Runs for every discovery result, with or without an address.
                            // Discovery errors go to ZeroConfConnectingReset instead.
                            discoveryRunning = false
                        }, { ZeroConfConnectingReset(this).invoke(it) })
            }

            // Without extras, the timeout settings of the previous launch stay. With extras, a
            // missing key resets timeoutDuration to -1 and the flag to false.
            if (intentReceived.extras != null) {
                timeoutDuration = intentReceived.getIntExtra(
                        ZeroConfDictionary.Arguments.ZERO_CONF_TIMEOUT_DURATION.key,
                        -1
                )

                cancelTimeoutOnlyIfNotOnRobotWifi =
                        intentReceived.getBooleanExtra(
                                ZeroConfDictionary.Arguments.CANCEL_TIMEOUT_ONLY_IF_NOT_CONNECT_ON_ROBOT_WIFI.key,
                                false
                        )
            }

            // A timeout pending from an earlier launch is cancelled, so at most one stays queued.
            handler?.let {
                timeoutRunnable?.let { runnable -> it.removeCallbacks(runnable) }

                timeoutRunnable = null
                handler = null
            }

            timeoutRunnable = BranerexZeroConfStepRunnable(this, 0)
            // Handler() binds to the looper of the calling thread.
            handler = Handler()

            timeoutRunnable?.let {
                // Example: a timeout extra of 30000 posts the runnable after 30000 ms, while 0, -1
                // or no extra posts it after 60000 ms.
                if (timeoutDuration > 0) {
                    handler!!.postDelayed(it, timeoutDuration.toLong())
                } else {
                    // TODO Hardcoded value...
                    handler!!.postDelayed(it, (60 * 1000).toLong())
                }
            }
        }
    }

    override fun unregister() {
        super.unregister()
        // Discovery and the queued timeout are cancelled here, in addition to the base unregister.
        stopRobotDiscovery()
        handler?.let { timeoutRunnable?.let { runnable -> it.removeCallbacks(runnable) } }
        timeoutRunnable = null
        handler = null
    }

    /**
     * This may be called from the success path and from unregister. Disposing an already disposed
     * subscription is skipped.
     */
    fun stopRobotDiscovery() {
        discoverySubscriber?.let {
            if (!it.isDisposed) it.dispose()
        }
        discoveryRunning = false
    }

    companion object
}
