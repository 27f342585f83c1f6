package app.realm.adapters

import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import io.reactivex.functions.Predicate
import io.realm.Realm

/**
 * To create Realm function using lambda.
 */
class RealmFunctionAdapter(
    val kind: Int,
    val function: (Any?) -> Any?
) : Realm.Transaction, Predicate<Any>, AWSIotMqttMessageDeliveryCallback {

    /**
     * Runs the wrapped function on the realm; the kind value does not change what it receives.
     */
    override fun execute(realm: Realm) {
        // Every kind forwards the realm to the wrapped function.
        when (kind) {
            0 -> function(realm)
            else -> function(realm)
        }
    }

    /**
     * Both branches cast the result to Boolean, so the wrapped function must return a non-null
     * Boolean or the cast throws.
     */
    override fun test(item: Any): Boolean = when (kind) {
        2 -> function(item) as Boolean
        else -> function(item) as Boolean
    }

    /**
     * Forwards the delivery status to the wrapped function.
     */
    override fun statusChanged(status: AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus?, userData: Any?) {
        function(status)
    }
}
