package com.zensavo.dralalor.settings.notifications.repository.remote

import app.ble.scan.RxSubscriptionTask
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.PushNotificationPreferenceRxSource
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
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
     * Resolved once at construction; a login stored later is not picked up by this instance, and
     * the value may be null when none is stored.
     */
    private val userName = if (GSApplicationPrefHelper.isStubForced()) {
        // Get the Stub login when forcing Stub use.
        "Stub_iot_user_login"
    } else {
        // In other cases, get the user login from storage.
        GSGenericPrefHelper.getPrefs().getString("iot_user_login_parameter", null)
    }

    /**
     * Also resolved once at construction, so a robot change requires a new instance.
     */
    private val robotId = if (GSApplicationPrefHelper.isStubForced()) {
        // Get the Stub robot ID when forcing Stub use.
        "Stub_robotId"
    } else {
        // In other cases, get the robot ID from storage.
        GSApplicationPrefHelper.getRobotId()
    }

    /**
     * Subscribing prepares the dispatcher before the task runs; disposing, including the disposal
     * triggered by the repository's timeout, clears the dispatcher's action reception. The
     * argument 3 is passed through unchanged to RxSubscriptionTask.
     */
    override fun getPreference(type: LocalPushNotificationPreferenceType): SingleDoOnDispose<Boolean> =
            SingleDoOnDispose(
                    SingleDoOnSubscribe(
                            SingleCreate(RxSubscriptionTask(3, dispatcher, userName, robotId, type)),
                            // On subscription, prepare the dispatcher to receive the action.
                            dispatcher::prepareActionReceptionFor),
                    // On disposal, clean the dispatcher's action reception.
                    { dispatcher.cleanActionReception(null) })

    /**
     * The inner peek prepares the dispatcher on subscription and the outer peek cleans its action
     * reception on disposal; all other hooks are no-ops.
     */
    override fun setPreference(type: LocalPushNotificationPreferenceType, enabled: Boolean): CompletablePeek =
                CompletablePeek(
                        CompletablePeek(
                                CompletableCreate(PushNotificationPreferenceRxSource(dispatcher, userName, robotId, type, enabled)),
                                // On subscription, prepare the dispatcher to receive the action.
                                dispatcher::prepareActionReceptionFor,
                                Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION,
                                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION),
                        Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
                        Functions.EMPTY_ACTION, Functions.EMPTY_ACTION,
                        // On disposal, clean the dispatcher's action reception.
                        { dispatcher.cleanActionReception(null) })
}
