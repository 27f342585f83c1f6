package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.datatypes.EventType
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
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
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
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

  private var timeoutHandler: Handler? = null
  private var timeoutTask: IndexedPredicate? = null

  /**
   * Set only by SEARCH_IOT_ROBOT when a username is present; a later search without one reuses the
   * previous prefixed username, or null if none was ever given.
   */
  private var searchUsername: String? = null
  private var searchRetries = 0
  /**
   * Guards against overlapping discoveries. It is reset only when the search stream completes, so
   * after an error a new search is ignored until a later run completes.
   */
  private var searchStarted = false
  private val disposables = CompositeDisposable()

  override fun handleIntent(intentReceived: Intent) {
    val username: String? = intentReceived.getStringExtra(IotDictionnary.Arguments.USERNAME.key)
    val robotId: String? = intentReceived.getStringExtra(IotDictionnary.Arguments.ROBOT_ID.key)

    when (intentReceived.action) {
      // Without a username the request is dropped silently, with no error broadcast.
      IotDictionnary.Actions.REQUEST_STSK.key -> {
        username?.let {
          disposables.b(
            userIotManager.fetchStskResponse(it).subscribeBy(
              onError = ::onFetchingError,
              onSuccess = ::onSuccessStsk
            )
          )
        }
      }

      IotDictionnary.Actions.REGISTER_DEVICE.key -> {
        val stskToken: String? = intentReceived.getStringExtra(IotDictionnary.Arguments.STSK.key)
        if (username != null && stskToken != null) {
          // Username shall be prefixed
          val iotUsername = buildIotUsername(username, appConfigurationApi.environmentKey)
          val request = IotLongTermSessionKeyRequest(iotUsername, stskToken)
          disposables.b(
            BranerexSDKFactory.getInstance().createSdkSingle()
              .flatMapObservable { sdk -> sdk.registerUser(request) }
              .subscribeBy(
                onError = ::onRegisterUserError,
                onNext = { onSuccessUserRegistration() }
              )
          )
        }
      }

      IotDictionnary.Actions.INIT_PAIRING.key -> {
        val iotPwd: String? = intentReceived.getStringExtra(IotDictionnary.Arguments.ROBOT_PASSWORD.key)
        if (username != null && robotId != null && iotPwd != null) {
          // Username shall be prefixed
          val iotUsername = buildIotUsername(username, appConfigurationApi.environmentKey)
          val request = PairingInfoRequest(iotUsername, iotPwd)
          disposables.b(
            BranerexSDKFactory.getInstance().createSdkSingle()
              .flatMapObservable { sdk -> sdk.startPairing(robotId, request) }
              .subscribeBy(
                onError = ::onStartPairingError,
                onNext = { onSuccessPairingInit() }
              )
          )
        }
      }

      // Answers with a boolean paired status: true only when this user's prefixed name is the
      // first configured IoT username and is not revoked.
      IotDictionnary.Actions.CHECK_PAIRED_STATUS.key -> {
        if (username != null && robotId != null) {
          disposables.b(
            BranerexSDKFactory.getInstance().createSdkSingle()
              .flatMapObservable { sdk ->
                sdk.getRobotIotConfiguration(robotId)
                  .flatMapMaybe {
                    onRobotConfigurationValidate(
                      userNamePrefixed = buildIotUsername(username, appConfigurationApi.environmentKey),
                      configuration = it,
                      robotName = robotId
                    )
                  }
                  .toObservable()
              }
              .subscribeBy(
                onError = ::onCheckPairedStatusError,
                onNext = ::onSuccessPairedStatus
              )
          )
        }
      }

      IotDictionnary.Actions.SEARCH_IOT_ROBOT.key -> {
        // Any pending timeout is cancelled before a new search, so a stale task cannot fire during
        // the new search.
        clearSearchTimeout()
        username?.let { searchUsername = buildIotUsername(username, appConfigurationApi.environmentKey) }
        // Defaults to true when the extra is absent.
        val sendErrorIfNotFound = intentReceived.getBooleanExtra(IotDictionnary.Arguments.AUTO_RECONNECT_ENABLED.key, true)
        startSearch(sendErrorIfNotFound)
      }

      IotDictionnary.Actions.GET_PUSH_NOTIFICATION_PREFERENCE.key -> {
        val eventType: EventType? = eventTypeFromIntent(intentReceived)
        if (username != null && robotId != null && eventType != null) {
          val iotUsername = buildIotUsername(username, appConfigurationApi.environmentKey)
          disposables.b(
            BranerexSDKFactory.getInstance().createSdkSingle()
              .flatMapObservable { sdk -> sdk.getPushNotificationPreference(robotId, iotUsername) }
              .subscribeBy(
                onError = { onGetPushNotificationError(eventType, it) },
                onNext = { onGetPushNotificationStatus(eventType, it) }
              )
          )
        }
      }

      IotDictionnary.Actions.SET_PUSH_NOTIFICATION_PREFERENCE.key -> {
        if (username != null && robotId != null) {
          val eventType: EventType? = eventTypeFromIntent(intentReceived)
          // Null when the extra is absent, so a missing value is ignored rather than being read as
          // false.
          val newStatus: Boolean? = IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_VALUE.let {
            when {
              intentReceived.hasExtra(it.key) -> intentReceived.getBooleanExtra(it.key, false)
              else -> null
            }
          }

          if (eventType != null && newStatus != null) {
            val iotUsername = buildIotUsername(username, appConfigurationApi.environmentKey)
            disposables.b(
              BranerexSDKFactory.getInstance().createSdkSingle()
                .flatMapObservable { sdk ->
                  sdk.setPushNotificationPreference(
                    robotId, iotUsername, eventType, newStatus
                  )
                }
                .subscribeBy(
                  onError = { onSetPushNotificationError(eventType, it) },
                  onNext = { onSetPushNotificationStatus(eventType, newStatus) },
                )
            )
          }
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.d()
  }

  override fun initReceiver(receiver: BroadcastReceiver) {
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
   * Cancels the pending task and drops both references; does nothing when no handler is set.
   */
  private fun clearSearchTimeout() {
    timeoutHandler?.let {
      timeoutTask?.let { clear -> it.removeCallbacks(clear) }
      timeoutTask = null
      timeoutHandler = null
    }
  }

  /**
   * Discovers all robots, keeps only IoT ones, checks each configuration, and turns any
   * configuration that is not Valid into an error. Completion means every discovered IoT robot was
   * valid, or none was found.
   */
  private fun startSearch(sendErrorIfNotFound: Boolean) {
    if (searchStarted) return
    searchStarted = true

    disposables.b(
      BranerexSDKFactory.getInstance().createSdkSingle()
        .flatMapObservable { sdk ->
          sdk.discoverCompletely()
            .flatMapObservable { Observable.fromIterable(it) }
            .filter { it.asIoT }
            .flatMapMaybe { robot ->
              sdk.getRobotIotConfiguration(robot.robotId)
                .flatMapMaybe {
                  onRobotConfigurationValidate(searchUsername, it, robot.robotId)
                }
            }
        }
        .map { it is IotRobotConfigurationValidity.Valid }
        .flatMapCompletable { isValid ->
          if (isValid) Completable.complete() else Completable.error(IllegalStateException("Invalid IoT configuration"))
        }
        .subscribeBy(
          onError = {
            timber(error = "Check conf error: ${it.dump()}")
            onValidConfigurationFound(sendErrorIfNotFound)
          },
          onComplete = { searchStarted = false }
        )
    )
  }

  // ------ Fetching STSK from GS Iot manager ------
  private fun onSuccessStsk(sTsk: String?) {
    forward(IotDictionnary.Results.FETCH_STSK.key, Bundle(1) {
      putString(IotDictionnary.Arguments.STSK.key, sTsk) })
  }

  /**
   * Only bad-response errors reach listeners; any other failure is only logged, so listeners get
   * no result for it.
   */
  private fun onFetchingError(throwable: Throwable) {
    when (throwable) {
      is GSIotBadResponseException -> forward(IotDictionnary.Results.FETCH_STSK_ERROR.key, Bundle(1) {
        putString(IotDictionnary.Arguments.STSK_ERROR.key, throwable.message)
      })
      else -> timber(error = "[Branerex error] Stsk Fetching Error: ${throwable.dump()}")
    }
  }

  // ------ Registering Iot user to Branerex SDK ------
  private fun onSuccessUserRegistration() {
    forward(IotDictionnary.Results.REGISTER_DEVICE.key)
  }

  /**
   * Unlike fetching, every registration error is forwarded, with its message under the STSK_ERROR
   * key.
   */
  private fun onRegisterUserError(throwable: Throwable) {
    forward(IotDictionnary.Results.REGISTER_DEVICE_ERROR.key, Bundle(1) {
      putString(IotDictionnary.Arguments.STSK_ERROR.key, throwable.message)
    })
  }

  // ------ Pairing ------
  private fun onSuccessPairingInit() {
    forward(IotDictionnary.Results.INIT_PAIRING.key)
  }

  private fun onStartPairingError(throwable: Throwable) {
    forward(IotDictionnary.Results.INIT_PAIRING_ERROR.key, Bundle(1) {
      putString(IotDictionnary.Arguments.INIT_PAIRING_ERROR.key, throwable.message)
    })
  }

  // ------ Check Iot configuration status ------
  private fun onRobotConfigurationValidate(
    userNamePrefixed: String?,
    configuration: RobotIotConfiguration,
    robotName: String
  ): Maybe<IotRobotConfigurationValidity> {
    timber("robot configuration found, checking validity...")
    return when (userNamePrefixed) {
      // Check if the iot username has been revoked
      in configuration.revokedIoTUsernames -> {
        Maybe.just(IotRobotConfigurationValidity.Invalid)
      }

      // Only the first configured username counts; if the list is empty, firstOrNull is null and a
      // null username matches it.
      configuration.iotUsernames.firstOrNull() -> {
        Maybe.just(IotRobotConfigurationValidity.Valid(configuration))
      }

      else -> {
        // If the username does not match the revoked one or the one defined in Iot configuration,
        // the conf is invalid (for simplicity, we accept only one configured username at a time)
        Maybe.just(IotRobotConfigurationValidity.Invalid)
      }
    }
  }

  /**
   * A null value is reported as not paired.
   */
  private fun onSuccessPairedStatus(validityValue: IotRobotConfigurationValidity?) {
    val success = when (validityValue) {
      is IotRobotConfigurationValidity.Invalid -> false
      is IotRobotConfigurationValidity.Valid -> true
      else -> false
    }

    forward(IotDictionnary.Results.CHECK_PAIRED_STATUS.key, Bundle(1) {
      putBoolean(IotDictionnary.Arguments.PAIRED_STATUS.key, success) })
  }

  private fun onCheckPairedStatusError(throwable: Throwable) {
    // Only BranerexError is forwarded as a network error; anything else is only logged.
    when(throwable) {
      is BranerexError -> forward(IotDictionnary.Results.CHECK_PAIRED_STATUS_ERROR.key, Bundle(1) {
        putString(IotDictionnary.Arguments.NETWORK_ERROR.key, throwable.message)
      })

      else -> {
        throwable.printStackTrace()
        timber(error = "[Branerex error] check conf status: ${throwable.dump()}")
      }
    }
  }

  // ------ Search IoT robot ------
  private fun onValidConfigurationFound(shouldSendCallbacks: Boolean) {
    // Send the broadcast as if the user has tapped on the "found robot".
    // So the same action management behavior will be done
    forward(IotDictionnary.Results.CHECK_IOT_CONFIGURATION_START.key)
    timber("send intent to start iot connect, auto-reconnect: $shouldSendCallbacks")
    BranerexConnectionManager.addOnBranerexStateStoppedCallback(BranerexDisconnectedCallback(this))
    BranerexConnectionManager.startBranerexConnection(shouldSendCallbacks)
  }

  // ------ Push Notification preferences ------
  private fun onGetPushNotificationStatus(eventType: EventType, status: Boolean) {
    // Event types with no local mapping produce no result broadcast at all.
    val localType = LocalPushNotificationPreferenceType.fromSDKType(eventType) ?: return
    forward(IotDictionnary.Results.GET_PUSH_NOTIFICATION_PREFERENCE.key, Bundle(2) {
      // The type travels as the local enum ordinal; eventTypeFromIntent reads it back, so
      // reordering that enum changes the meaning of stored or in-flight values.
      putInt(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_TYPE.key, localType.ordinal)
      putBoolean(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE.key, status)
    })
  }

  private fun onGetPushNotificationError(eventType: EventType, error: Throwable) {
    val localType = LocalPushNotificationPreferenceType.fromSDKType(eventType) ?: return
    forward(IotDictionnary.Results.GET_PUSH_NOTIFICATION_PREFERENCE_ERROR.key, Bundle(1) {
      putInt(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_TYPE.key, localType.ordinal)
    })
  }

  /**
   * Success is only logged; no result broadcast is sent.
   */
  private fun onSetPushNotificationStatus(eventType: EventType, status: Boolean) {
    timber("push notification set for " + eventType + ", new status is " + status)
  }

  private fun onSetPushNotificationError(eventType: EventType, error: Throwable) {
    val localEventType = LocalPushNotificationPreferenceType.fromSDKType(eventType) ?: return
    timber(error = "onSetPushError: ${error.dump()}")
    forward(IotDictionnary.Results.SET_PUSH_NOTIFICATION_PREFERENCE_ERROR.key, Bundle(1) {
      putInt(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_TYPE.key, localEventType.ordinal)
    })
  }

  /**
   * Outcome of matching a user against a robot's IoT configuration; Valid carries the
   * configuration it was checked against.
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
      return "acme_" + environment.lowercase(Locale.ROOT) + "_dralalor-" + username
    }

    fun setPushNotificationPreferenceIntent(eventType: EventType): Intent {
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
      // -1 stands for "absent"; any index outside the enum range also yields null instead of
      // throwing.
      val eventOrdinal = intent.getIntExtra(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_TYPE.key, -1)
      return when {
        eventOrdinal < 0 || eventOrdinal >= LocalPushNotificationPreferenceType.values().size -> null
        else -> when (LocalPushNotificationPreferenceType.values()[eventOrdinal]) {
          LocalPushNotificationPreferenceType.CLEANING_SUGGESTION -> EventType.SMART_CLEANING_SUGGESTION
          LocalPushNotificationPreferenceType.SCHEDULE_SUGGESTION -> EventType.SMART_SCHEDULER_SUGGESTION
        }
      }
    }
  }
}
