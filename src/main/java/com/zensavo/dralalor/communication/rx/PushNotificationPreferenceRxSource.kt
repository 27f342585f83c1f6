package com.zensavo.dralalor.communication.rx

import android.content.Intent
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Helper class for generating rx calls to subscribe and unsubscribe to a push notification preference
 *
 * @param dispatcher RxActionsDispatcher
 * @param username User name
 * @param robotId Robot identifier
 * @param preferenceType Push notification preference type
 * @param preferenceValue New push notification preference value (true or false)
 */
internal class PushNotificationPreferenceRxSource(
    private val dispatcher: IotRxActionsDispatcher,
    private val username: String,
    private val robotId: String,
    private val preferenceType: LocalPushNotificationPreferenceType,
    private val preferenceValue: Boolean
) : CompletableOnSubscribe {
    /**
     * The callback is set before sending so the reply reaches this emitter; it replaces any other
     * callback on the shared receiver.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        // Get the response callback when push notification preference changes in receiver,
        dispatcher.resultReceiver.resultInterface = SetPushNotificationPreferenceCallback(preferenceType, dispatcher, emitter, preferenceValue)
        // Request robot connected actions dispatcher to set the preference
        val action = IotDictionnary.Actions.SET_PUSH_NOTIFICATION_PREFERENCE.key
        // with returns the lambda's last value; putExtra returns the same Intent, so arguments is
        // the Intent carrying all four extras.
        val arguments = with (Intent(action)) {
            putExtra(IotDictionnary.Arguments.USERNAME.key, username)
            putExtra(IotDictionnary.Arguments.ROBOT_ID.key, robotId)
            // The type travels as its ordinal, so the receiving side must read it against the same
            // enum order; reordering the enum changes the value sent.
            putExtra(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_TYPE.key, preferenceType.ordinal)
            putExtra(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_VALUE.key, preferenceValue)
        }
        AbsActionsDipatcher.sendIntent(dispatcher.actionsDispatcher.context, arguments)
    }
}
