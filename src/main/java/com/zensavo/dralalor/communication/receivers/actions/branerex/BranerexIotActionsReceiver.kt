/*
 * Turns in-process broadcast requests into calls on the SDK's IoT relay client or on the user IoT
 * manager, and hands each outcome to callback objects picked by a number. handleIntent reads the
 * username and robot id extras, picks a branch by action, prefixes the username with the
 * environment name, and adds each subscription to one shared container. The robot search keeps
 * state across calls: isSearching blocks overlapping runs, searchRetries counts failed runs, and a
 * main-looper handler holds the delayed task until clearSearchTimeout or unregister removes it.
 * Push notification types travel in broadcasts as ordinals of a local enum and are mapped to SDK
 * event types in the companion.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.datatypes.EventType
import cc.branerex.robartsdk2.datatypes.pushnotification.PushNotificationPreference
import cc.branerex.robartsdk2.datatypes.pushnotification.PushNotificationPreferences
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.retrofit.client.IotManager
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest
import cc.branerex.robartsdk2.retrofit.request.PairingInfoRequest
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.extension.createSdkSingle
import com.zensavo.dralalor.iot.branerex.pairingdone.BranerexPairingDoneRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.Locale

/**
 * Routes local broadcasts for IoT actions to the Branerex SDK and answers by forwarding result
 * broadcasts. Every subscription goes into one disposable container that is released in onDestroy.
 */
class BranerexIotActionsReceiver(
  context: Context,
  private val userIotManager: GSUserIotManager,
  private val appConfigurationApi: AppConfigurationApi,
  val branerexPairingDoneRepository: BranerexPairingDoneRepository,
) : AbsActionsReceiver(context) {

  /**
   * Both are set only when a failed search schedules its delayed task. Both are nulled together by
   * clearSearchTimeout.
   */
  var timeoutHandler: Handler? = null
  var timeoutTask: Runnable? = null

  /**
   * Keeps the prefixed name from the last search request that carried a username. A later request
   * without one leaves it unchanged.
   */
  var searchUsername: String? = null
  /**
   * Guards against overlapping discoveries; reset once the robot is connected or the search fails.
   */
  @JvmField
  var isSearching = false
  /**
   * Counts consecutive failed searches that reported an error. It goes back to 0 when a search
   * completes or when the time-out result is sent.
   */
  private var searchRetries = 0
  /**
   * Shared by every branch. unregister clears it, which drops all in-flight requests at once.
   */
  private val disposables = CompositeDisposable()

  /** The environment's name, which the IoT usernames carry. */
  private val environmentKey: String get() = appConfigurationApi.environment?.name.orEmpty()

  /** The SDK's IoT relay client, or an error when the IoT manager is not set up. */
  private fun iotManager() = BranerexSDKFactory.getInstance().createSdkSingle().map { it as IotManager }

  /**
   * Each branch returns without sending any result when a required extra is missing. The caller
   * then gets no answer at all, rather than an error.
   */
  override fun handleIntent(intentReceived: Intent) {
    val username: String? = intentReceived.getStringExtra(IotDictionnary.Arguments.USERNAME.key)
    val robotId: String? = intentReceived.getStringExtra(IotDictionnary.Arguments.ROBOT_ID.key)

    when (intentReceived.action) {
      IotDictionnary.Actions.REQUEST_STSK.key -> {
        username?.let {
          disposables.add(
            userIotManager.fetchStskResponse(it).subscribe(
              { response -> IotCallbacks(this, 1)(response!!) },
              { error -> IotCallbacks(this, 0)(error) }
            )
          )
        }
      }

      IotDictionnary.Actions.REGISTER_DEVICE.key -> {
        val stskToken: String? = intentReceived.getStringExtra(IotDictionnary.Arguments.STSK.key)
        // Both the username and the short-term token must be present. The token is passed to the
        // SDK unchanged, and only the username gets the environment prefix.
        if (username != null && stskToken != null) {
          // Username shall be prefixed
          val iotUsername = buildIotUsername(username, environmentKey)
          val request = IotLongTermSessionKeyRequest(iotUsername, stskToken)
          disposables.add(
            iotManager()
              .flatMapObservable { sdk -> sdk.registerDevice(request) as Observable<Any> }
              .subscribeBy(
                onError = { error -> IotCallbacks(this, 2)(error) },
                onNext = { registered -> IotCallbacks(this, 3)(registered) }
              )
          )
        }
      }

      IotDictionnary.Actions.INIT_PAIRING.key -> {
        val iotPwd: String? = intentReceived.getStringExtra(IotDictionnary.Arguments.ROBOT_PASSWORD.key)
        if (username != null && robotId != null && iotPwd != null) {
          // Username shall be prefixed
          val iotUsername = buildIotUsername(username, environmentKey)
          val request = PairingInfoRequest(iotUsername, iotPwd)
          disposables.add(
            iotManager()
              .flatMapObservable { sdk -> sdk.initPairing(request, robotId) as Observable<Any> }
              .subscribeBy(
                onError = { error -> IotCallbacks(this, 7)(error) },
                onNext = { status -> IotCallbacks(this, 8)(status) }
              )
          )
        }
      }

      // Answers with the relay's pairing status of the robot for this user's prefixed name (the
      // SDK's authenticate step reads it).
      IotDictionnary.Actions.CHECK_PAIRED_STATUS.key -> {
        if (username != null && robotId != null) {
          disposables.add(
            iotManager()
              .flatMapObservable { sdk ->
                sdk.authenticate(buildIotUsername(username, environmentKey), robotId) as Observable<Any>
              }
              .subscribeBy(
                onError = { error -> IotCallbacks(this, 4)(error) },
                onNext = { status -> IotCallbacks(this, 5)(status) }
              )
          )
        }
      }

      IotDictionnary.Actions.SEARCH_IOT_ROBOT.key -> {
        // Removes any pending delayed search first, so an explicit request replaces a scheduled
        // one instead of running alongside it.
        clearSearchTimeout()
        username?.let { searchUsername = buildIotUsername(username, environmentKey) }
        // The flag defaults to true when the extra is absent. When it is false, a failed search
        // sends nothing and schedules nothing.
        val sendErrorIfNotFound = intentReceived.getBooleanExtra(IotDictionnary.Arguments.AUTO_RECONNECT_ENABLED.key, true)
        startSearch(sendErrorIfNotFound)
      }

      IotDictionnary.Actions.GET_PUSH_NOTIFICATION_PREFERENCE.key -> {
        val eventType: EventType? = eventTypeFromIntent(intentReceived)
        if (username != null && robotId != null && eventType != null) {
          val iotUsername = buildIotUsername(username, environmentKey)
          // The SDK's createUser step reads the robot's preferences for the user.
          disposables.add(
            iotManager()
              .flatMapObservable { sdk -> sdk.createUser(robotId, iotUsername) as Observable<Any> }
              .subscribeBy(
                onError = { PushNotificationCallbacks(this, eventType, 1)(it) },
                onNext = { PushNotificationCallbacks(this, eventType, 2)(it) }
              )
          )
        }
      }

      IotDictionnary.Actions.SET_PUSH_NOTIFICATION_PREFERENCE.key -> {
        if (username != null && robotId != null) {
          val eventType: EventType? = eventTypeFromIntent(intentReceived)
          // null marks an absent extra. Without it, the false default of getBooleanExtra could not
          // be told apart from a real false.
          val newStatus: Boolean? = IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_VALUE.let {
            when {
              intentReceived.hasExtra(it.key) -> intentReceived.getBooleanExtra(it.key, false)
              else -> null
            }
          }

          // A request is ignored when the type ordinal is out of range or the value is missing.
          if (eventType != null && newStatus != null) {
            val iotUsername = buildIotUsername(username, environmentKey)
            val preferences = PushNotificationPreferences(listOf(PushNotificationPreference(eventType, newStatus)), robotId)
            disposables.add(
              iotManager()
                .flatMapObservable { sdk ->
                  sdk.updatePushNotificationPreferences(preferences, iotUsername) as Observable<Any>
                }
                .subscribeBy(
                  onError = { PushNotificationCallbacks(this, eventType, 0)(it) },
                  onNext = { onSetPushNotificationStatus(eventType, newStatus) },
                )
            )
          }
        }
      }
    }
  }

  override fun unregister() {
    super.unregister()
    // clear, unlike dispose, leaves the container usable. Subscriptions added after a later
    // registration are then kept rather than disposed at once.
    disposables.clear()
    // Without this, a search task scheduled before unregistering could still fire on the main
    // looper afterwards.
    clearSearchTimeout()
  }

  override fun registerReceiver(receiver: BroadcastReceiver) {
    // Lists the same seven actions that handleIntent switches on. A new branch there receives
    // nothing until its action is added here.
    IntentFilter().apply {
      addAction(IotDictionnary.Actions.REQUEST_STSK.key)
      addAction(IotDictionnary.Actions.REGISTER_DEVICE.key)
      addAction(IotDictionnary.Actions.INIT_PAIRING.key)
      addAction(IotDictionnary.Actions.CHECK_PAIRED_STATUS.key)
      addAction(IotDictionnary.Actions.SEARCH_IOT_ROBOT.key)
      addAction(IotDictionnary.Actions.GET_PUSH_NOTIFICATION_PREFERENCE.key)
      addAction(IotDictionnary.Actions.SET_PUSH_NOTIFICATION_PREFERENCE.key)
    }.let {
      LocalBroadcastManager.getInstance(context).registerReceiver(receiver, it)
    }
  }

  /**
   * Does nothing unless a handler was stored. Both fields are reset, so the next failed search
   * installs a fresh handler.
   */
  fun clearSearchTimeout() {
    timeoutHandler?.let {
      timeoutTask?.let { clear -> it.removeCallbacks(clear) }
      timeoutTask = null
      timeoutHandler = null
    }
  }

  /**
   * Reads the robots paired to the user, keeps the first online one, and connects the SDK to it
   * through the IoT relay; with none, the search fails.
   */
  fun startSearch(sendErrorIfNotFound: Boolean) {
    // A second request while a search runs is dropped without any result.
    if (isSearching) return
    isSearching = true

    // The error path resets isSearching before scheduling anything, so the delayed task can pass
    // the guard above.
    disposables.add(
      iotManager()
        .flatMapObservable { sdk -> IotCallbacks(this, 6)(sdk) as Observable<*> }
        .map { IotValidityMapper(1)(it) as IotRobotConfigurationValidity }
        .flatMapCompletable { IotValidityMapper(0)(it) as Completable }
        .subscribeBy(
          onError = {
            IotValidityMapper(2)(it)
            isSearching = false
            if (sendErrorIfNotFound) {
              sendResult(false, IotDictionnary.Results.SEARCH_IOT_ROBOT.key)
              // Searched again 5 s later, 12 times; then the connection time-out is answered instead.
              if (searchRetries >= 12) {
                // Trace: errors 1 to 12 each send false and schedule a task, raising the count
                // from 0 to 12. Error 13 sees 12, sends false and then the time-out result, and
                // resets the count.
                searchRetries = 0
                sendResult(null, IotDictionnary.Results.SEARCH_IOT_ROBOT_CONNECTION_TIMEOUT.key)
              } else {
                // A new handler is made on every failed run. The task posted on it is delayed by
                // 5000 ms.
                timeoutHandler = Handler(Looper.getMainLooper())
                timeoutTask = BranerexActionRunnable(this, 1).also { task -> timeoutHandler?.postDelayed(task, 5000L) }
                searchRetries++
              }
            }
          },
          onComplete = { searchRetries = 0; BranerexConnectedCallback(this).invoke() }
        )
    )
  }

  /**
   * Success is reported on the set result key with the success flag true; the set request waits
   * for it.
   */
  private fun onSetPushNotificationStatus(eventType: EventType, status: Boolean) {
    Timber.d("push notification set for " + eventType + ", new status is " + status)
    // Unlike the other outcomes, success is published here directly instead of through
    // PushNotificationCallbacks.
    publishResults(setPushNotificationPreferenceIntent(eventType), IotDictionnary.Results.SET_PUSH_NOTIFICATION_PREFERENCE.key, true)
  }

  /**
   * Valid carries the robot's IoT configuration. Invalid is a single shared instance with no data.
   */
  sealed class IotRobotConfigurationValidity {
    class Valid(val iotConfiguration: RobotIotConfiguration): IotRobotConfigurationValidity()

    object Invalid: IotRobotConfigurationValidity()
  }

  // ------ Utils ------
  companion object {
    /**
     * Example: username "bob" in environment "PROD" gives "acme_prod_dralalor-bob". Locale.ROOT
     * keeps the lowercasing independent of the device language.
     */
    fun buildIotUsername(username: String, environment: String): String {
      // Only the environment is lowercased. The username is appended exactly as received.
      return "acme_" + environment.lowercase(Locale.ROOT) + "_dralalor-" + username
    }

    fun setPushNotificationPreferenceIntent(eventType: EventType): Intent {
      // The type is sent as the ordinal of the local enum, the same extra eventTypeFromIntent
      // reads. Reordering that enum changes the meaning of the numbers.
      return Intent(IotDictionnary.Results.SET_PUSH_NOTIFICATION_PREFERENCE.key).apply {
        putExtra(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_TYPE.key,
          LocalPushNotificationPreferenceType.fromSDKType(eventType)?.ordinal
        )
      }
    }

    fun getPushNotificationPreferenceIntent(eventType: EventType): Intent {
      return Intent(IotDictionnary.Results.GET_PUSH_NOTIFICATION_PREFERENCE.key).apply {
        putExtra(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_TYPE.key,
          LocalPushNotificationPreferenceType.fromSDKType(eventType)?.ordinal
        )
      }
    }

    fun eventTypeFromIntent(intent: Intent): EventType? {
      // -1 stands for an absent extra, and the range check below turns it into null.
      val eventOrdinal = intent.getIntExtra(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_TYPE.key, -1)
      return when {
        // The exhaustive when with no else means the local enum has exactly these two constants.
        // So ordinal 2 or higher gives null. Adding a constant forces a new mapping here before
        // the code compiles.
        eventOrdinal < 0 || eventOrdinal >= LocalPushNotificationPreferenceType.values().size -> null
        else -> when (LocalPushNotificationPreferenceType.values()[eventOrdinal]) {
          LocalPushNotificationPreferenceType.CLEANING_SUGGESTION -> EventType.SMART_CLEANING_SUGGESTION
          LocalPushNotificationPreferenceType.SCHEDULE_SUGGESTION -> EventType.SMART_SCHEDULER_SUGGESTION
        }
      }
    }
  }
}
