/*
 * Kotlin no-argument callback run after a Tuya robot setting is changed. It logs the new on/off
 * value and reports success to the robot-info receiver under the result key for that setting. The
 * kind given at construction picks the setting, and enabled is used only in the log line, never in
 * the reported result.
 */
package app.callbacks2;

import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaRobotInfoActionsReceiver;
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

final public class TuyaSettingCallback implements Function0 {
    /**
     * Picks the setting: 0 child lock, 1 mops extension, 2 auto boost, 3 avoid carpets, and any
     * other value auto mop drying, so for example 7 reports SET_AUTO_MOP_DRYING_ENABLED.
     */
    public final int kind;
    public final boolean enabled;
    public final TuyaRobotInfoActionsReceiver receiver;

    public TuyaSettingCallback(boolean enabled, TuyaRobotInfoActionsReceiver receiver, int kind) {
        super();
        this.kind = kind;
        this.enabled = enabled;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                Timber.d("Tuya # Settings # ChildLock # ChildLock set to " + this.enabled);
                String key = RobotInfosDictionary.Results.SET_CHILD_LOCK_ENABLED.getKey();
                // Success is true in every branch, whatever enabled holds, so the receiver only
                // learns which key finished.
                Boolean success = true;
                this.receiver.sendResult(success, key);
                return Unit.INSTANCE;
            }
            case 1: {
                Timber.d("Tuya # Settings # MopsExtension # MopsExtension set to " + this.enabled);
                String key = RobotInfosDictionary.Results.SET_MOPS_EXTENSION_STATE.getKey();
                Boolean success = true;
                this.receiver.sendResult(success, key);
                return Unit.INSTANCE;
            }
            case 2: {
                Timber.d("Tuya # Settings # AutoBoost # AutoBoost set to " + this.enabled);
                String key = RobotInfosDictionary.Results.SET_AUTO_BOOST_ENABLED.getKey();
                Boolean success = true;
                this.receiver.sendResult(success, key);
                return Unit.INSTANCE;
            }
            case 3: {
                Timber.d("Tuya # Settings # AvoidCarpets # AvoidCarpets set to " + this.enabled);
                String key = RobotInfosDictionary.Results.SET_AVOID_CARPETS.getKey();
                Boolean success = true;
                this.receiver.sendResult(success, key);
                return Unit.INSTANCE;
            }
            // This fallback branch catches kind 4 and any value outside 0 to 3.
            default: {
                Timber.d("Tuya # Settings # AutoMopDrying # AutoMopDryingEnabled set to " + this.enabled);
                String key = RobotInfosDictionary.Results.SET_AUTO_MOP_DRYING_ENABLED.getKey();
                Boolean success = true;
                this.receiver.sendResult(success, key);
                return Unit.INSTANCE;
            }
        }
    }
}
