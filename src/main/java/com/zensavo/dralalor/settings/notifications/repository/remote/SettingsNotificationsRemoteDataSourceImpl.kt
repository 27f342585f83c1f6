package com.zensavo.dralalor.settings.notifications.repository.remote

import android.content.Intent
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.rx.GetPushNotificationPreferencesCallback
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.PushNotificationPreferenceRxSource
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import io.reactivex.SingleEmitter
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletablePeek
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleDoOnDispose
import io.reactivex.internal.operators.single.SingleDoOnSubscribe

/**
 * Implementation of the [SettingsNotificationsRemoteDataSource] using the [IotRxActionsDispatcher]
 * to get and set a boolean value stored in the robot.
 *
 * @param dispatcher The [IotRxActionsDispatcher] used to send the IoT actions to the robot.
 */
class SettingsNotificationsRemoteDataSourceImpl(
        private val dispatcher: IotRxActionsDispatcher) :
        SettingsNotificationsRemoteDataSource {

    /**
     * Read at each request, so a login stored later (another sign-in) is used; null when none is
     * stored.
     */
    private val userName get() = if (GSApplicationPrefHelper.isStubForced()) {
        // Get the Stub login when forcing Stub use.
        "Stub_iot_user_login"
    } else {
        // In other cases, get the user login from storage.
        GSGenericPrefHelper.getPrefs().getString("iot_user_login_parameter", null)
    }

    /**
     * Also read at each request, so the robot stored last (another robot paired) is used.
     */
    private val robotId get() = if (GSApplicationPrefHelper.isStubForced()) {
        // Get the Stub robot ID when forcing Stub use.
        "Stub_robotId"
    } else {
        // In other cases, get the robot ID from storage.
        GSApplicationPrefHelper.getRobotId()
    }

    /**
     * Subscribing registers the result receiver before the request is sent; disposing, including
     * the disposal triggered by the repository's timeout, unregisters it.
     */
    override fun getPreference(type: LocalPushNotificationPreferenceType): SingleDoOnDispose<Boolean> =
            SingleDoOnDispose(
                    SingleDoOnSubscribe(
                            SingleCreate<Boolean> { emitter ->
                                // The reply callback is set before the request is sent.
                                @Suppress("UNCHECKED_CAST")
                                dispatcher.resultReceiver.resultInterface = GetPushNotificationPreferencesCallback(dispatcher, emitter as SingleEmitter<Any>, type)
                                AbsActionsDipatcher.sendIntent(dispatcher.actionsDispatcher.context, Intent(IotDictionnary.Actions.GET_PUSH_NOTIFICATION_PREFERENCE.key)
                                    .putExtra(IotDictionnary.Arguments.USERNAME.key, userName)
                                    .putExtra(IotDictionnary.Arguments.ROBOT_ID.key, robotId)
                                    .putExtra(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_TYPE.key, type.ordinal))
                            },
                            // On subscription, prepare the dispatcher to receive the action.
                            { dispatcher.resultReceiver.register() }),
                    // On disposal, clean the dispatcher's action reception.
                    { dispatcher.resultReceiver.unregister() })

    /**
     * The inner peek prepares the dispatcher on subscription and the outer peek cleans its action
     * reception on disposal; all other hooks are no-ops.
     */
    override fun setPreference(type: LocalPushNotificationPreferenceType, enabled: Boolean): CompletablePeek =
                CompletablePeek(
                        CompletablePeek(
                                CompletableCreate(PushNotificationPreferenceRxSource(dispatcher, userName.orEmpty(), robotId.orEmpty(), type, enabled)),
                                // On subscription, prepare the dispatcher to receive the action.
                                { dispatcher.resultReceiver.register() },
                                Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION,
                                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION),
                        Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
                        Functions.EMPTY_ACTION, Functions.EMPTY_ACTION,
                        // On disposal, clean the dispatcher's action reception.
                        { dispatcher.resultReceiver.unregister() })
}
