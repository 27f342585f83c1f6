/*
 * Runs a service that, on Android O and later, stays in the foreground with an ongoing
 * notification and holds an appliance configuration receiver plus the technology receivers it
 * hands back. Each onStartCommand reads two intent extras, releases the receivers from the
 * previous start and builds a new configuration receiver. That receiver reports its technology
 * receivers through onActionReceiversCreated, which replaces and initialises the stored list.
 * onDestroy releases every receiver, and onTaskRemoved stops the service.
 */
package com.zensavo.dralalor.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.zensavo.dralalor.R
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.ApplianceConfigurationActionsReceiver
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.branerex.pairingdone.BranerexPairingDoneRepository
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.splashscreen.SplashscreenActivity
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.android.ext.android.inject

class WifiService : Service(),
    ApplianceConfigurationActionsReceiver.OnApplianceConfigurationLoaded {

    companion object {
        /**
         * Keys of the intent extras read in onStartCommand: a Boolean under the first and a
         * serializable RobotTechnology under the second.
         */
        var ARGUMENT_MUST_LAUNCH_CHECK_STATUS = "argument_must_launch_check_status"
        var ARGUMENT_INIT_APPLIANCE_BY_TECHNOLOGY = "argument_init_appliance_by_id"
    }

    private var applianceConfigurationActionsReceiver: ApplianceConfigurationActionsReceiver? = null
    /**
     * Filled only by onActionReceiversCreated and emptied by destroyTechnologyActionReceivers;
     * iteration runs over a snapshot, so a change made during a loop does not throw
     * ConcurrentModificationException.
     */
    private val technologyActionReceivers = CopyOnWriteArrayList<AbsActionsReceiver>()

    /**
     * Koin resolves these lazily on first use; all four are passed to the configuration receiver.
     */
    private val userIotManager: GSUserIotManager by inject()
    private val appConfigurationApi: AppConfigurationApi by inject()
    private val iotAppliancesManager: IotAppliancesManager by inject()
    private val branerexPairingDoneRepository: BranerexPairingDoneRepository by inject()

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // Below O no channel or notification is built and startForeground is never called, so the
        // service runs as a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannelId = getString(R.string.notification_general_channel_id)
            val notificationChannel = NotificationChannel(
                notificationChannelId,
                resources.getString(R.string.general_notification_channel_settings_label_android),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // A pattern holding one zero-length entry gives the channel no vibration.
            notificationChannel.vibrationPattern = longArrayOf(0L)

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)

            val appName = getString(R.string.app_name)
            val globalNotificationMessage = getString(
                R.string.global_service_notification_message_android,
                appName
            )

            // The request code comes from the current time cut to an Int, so separate service
            // creations seldom share a PendingIntent; FLAG_IMMUTABLE is required on Android 12 and
            // later.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                System.currentTimeMillis().toInt(),
                Intent(this@WifiService, SplashscreenActivity::class.java),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )

            val builder = NotificationCompat.Builder(this, notificationChannelId)

            val notificationsBigStyle = NotificationCompat.BigTextStyle()
            notificationsBigStyle.setBigContentTitle(appName)
            notificationsBigStyle.bigText(globalNotificationMessage)

            builder.setStyle(notificationsBigStyle)
            builder.setContentTitle(appName)
            builder.setContentText(globalNotificationMessage)
            builder.setSmallIcon(R.drawable.ic_robot_notification)
            builder.setContentIntent(pendingIntent)
            builder.setOngoing(true)
            builder.setVibrate(longArrayOf(0L))
            builder.setSound(null)
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)

            // The notification id passed to startForeground must not be 0.
            startForeground(1, builder.build())

        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A sticky restart delivers a null intent, so these defaults apply: no status check and no
        // technology.
        var technology: RobotTechnology? = null
        var mustLaunchCheckStatus = false
        if (intent != null && intent.extras != null) {
            mustLaunchCheckStatus =
                intent.getBooleanExtra(ARGUMENT_MUST_LAUNCH_CHECK_STATUS, false)
            // A missing extra yields null; a value of another type would throw ClassCastException.
            technology =
                intent.getSerializableExtra(ARGUMENT_INIT_APPLIANCE_BY_TECHNOLOGY) as RobotTechnology?
        }

        // Receivers from an earlier start are released through onDestroy and the configuration
        // receiver is rebuilt; it replaces them through onActionReceiversCreated.
        destroyTechnologyActionReceivers()
        applianceConfigurationActionsReceiver?.onDestroy()
        applianceConfigurationActionsReceiver = null

        initConfigurationActionReceiver(mustLaunchCheckStatus, technology)

        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return Service.START_STICKY
    }

    private fun initConfigurationActionReceiver(
        mustLaunchCheckStatus: Boolean,
        technologyToInstantiate: RobotTechnology?
    ) {
        // Created only while this field is null; onStartCommand and onDestroy clear it, so each
        // start uses its own mustLaunchCheckStatus and technology.
        if (applianceConfigurationActionsReceiver == null) {
            val receiver = ApplianceConfigurationActionsReceiver(
                this,
                this,
                userIotManager,
                appConfigurationApi,
                mustLaunchCheckStatus,
                iotAppliancesManager,
                branerexPairingDoneRepository,
                technologyToInstantiate
            )
            // The receiver is initialised before it is stored, so the field only ever holds an
            // initialised receiver.
            receiver.initReceiver()
            applianceConfigurationActionsReceiver = receiver
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the ongoing notification.
        stopForeground(true)
        destroyTechnologyActionReceivers()
        applianceConfigurationActionsReceiver?.onDestroy()
        applianceConfigurationActionsReceiver = null
    }

    /**
     * Clearing after onDestroy means a second call, such as from onDestroy after onStartCommand,
     * releases nothing twice.
     */
    private fun destroyTechnologyActionReceivers() {
        for (actionReceiver in technologyActionReceivers) {
            actionReceiver.onDestroy()
        }
        technologyActionReceivers.clear()
    }

    /**
     * Runs when the user removes the app's task; stopSelf then leads to onDestroy, which releases
     * the receivers.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        stopForeground(true)
        this.stopSelf()
    }

    /**
     * Old receivers are released before the new ones are added, so repeated callbacks never leave
     * two sets active; each new receiver is initialised only after it is stored.
     */
    override fun onActionReceiversCreated(receivers: List<AbsActionsReceiver>) {
        destroyTechnologyActionReceivers()
        technologyActionReceivers.addAll(receivers)

        for (actionReceiver in technologyActionReceivers) {
            actionReceiver.initReceiver()
        }
    }
}
