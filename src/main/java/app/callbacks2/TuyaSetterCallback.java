/*
 * Kotlin no-argument callback that tells a Tuya maintenance actions receiver an operation
 * succeeded, tagged with the stored result key.
 */
package app.callbacks2;

import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaMaintenanceActionsReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final public class TuyaSetterCallback implements Function0 {
    public final int kind;
    public final TuyaMaintenanceActionsReceiver receiver;
    public final String key;

    public TuyaSetterCallback(TuyaMaintenanceActionsReceiver receiver, String key, int kind) {
        super();
        this.kind = kind;
        this.receiver = receiver;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind run the same sendResult(true, key) call, so only the key
        // tells results apart, and success is always reported.
        switch(this.kind) {
            case 0: {
                this.receiver.sendResult(true, this.key);
                return Unit.INSTANCE;
            }
            default: {
                this.receiver.sendResult(true, this.key);
                return Unit.INSTANCE;
            }
        }
    }
}
