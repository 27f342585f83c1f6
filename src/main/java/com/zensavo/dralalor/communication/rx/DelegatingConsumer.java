/*
 * RxJava Consumer that routes each emitted value to one of many callback objects, picked by an
 * integer fixed at construction. accept casts the stored target to the class tied to that integer
 * and calls its invoke with the value, dropping any result because accept returns nothing. Several
 * integers share a class, so one target type can serve different variants. Variant 17 alone does
 * its own work, showing a registration error dialog from a pairing fragment.
 */
package com.zensavo.dralalor.communication.rx;

import androidx.fragment.app.Fragment;

import com.zensavo.dralalor.activitylogs.ActivityLogsLambda;
import com.zensavo.dralalor.communication.rx.RobotInfoMopFunction;
import com.zensavo.dralalor.communication.rx.RobotInfoRxQueryFunction;
import com.zensavo.dralalor.communication.rx.RobotSettingToggleAction;
import com.zensavo.dralalor.communication.rx.SendConsentsAction;
import com.zensavo.dralalor.communication.rx.ScheduleRxFunction;
import com.zensavo.dralalor.components.CustomSimpleDialog;
import com.zensavo.dralalor.fragments.iot_connection.IotConnectionPairingFragment;
import com.zensavo.dralalor.home.StaticNotificationsHandler;
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction1Dispatch;
import com.zensavo.dralalor.iot.manager.SebIotAuthCallback;
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapReceiverCallback;
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapDispatchCallback;
import com.zensavo.aspitefal.R;

import app.lambdas.KeyMatchFunction;

import io.reactivex.functions.Consumer;

public final class DelegatingConsumer implements Consumer {
    /**
     * Selects the branch in accept; it must match the real class of target, or the cast there
     * throws ClassCastException.
     */
    public final int variant;
    /**
     * Callback instance held for the consumer's lifetime; its type is not checked until accept
     * runs.
     */
    public final Object target;

    public DelegatingConsumer(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Casts happen on each call, so a wrong target shows up only on the first emission, not at
     * construction.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        // Forwards the value to the wrapped callback selected by variant
        switch (this.variant) {
            // Each case returns straight away, so exactly one target runs per value.
            case 0:
                ((RobotInfoMopFunction) this.target).invoke(value);
                return;
            case 1:
                ((RobotInfoRxQueryFunction) this.target).invoke(value);
                return;
            // Variants 2, 4, 5 and 6 target RobotSettingToggleAction, whose invoke casts the value
            // to Disposable, so these consumers must be given a Disposable.
            case 2:
                ((RobotSettingToggleAction) this.target).invoke(value);
                return;
            case 3:
                ((RobotInfoRxQueryFunction) this.target).invoke(value);
                return;
            case 4:
                ((RobotSettingToggleAction) this.target).invoke(value);
                return;
            case 5:
                ((RobotSettingToggleAction) this.target).invoke(value);
                return;
            case 6:
                ((RobotSettingToggleAction) this.target).invoke(value);
                return;
            case 7:
                ((RobotInfoRxQueryFunction) this.target).invoke(value);
                return;
            case 8:
                ((RobotInfoRxQueryFunction) this.target).invoke(value);
                return;
            // SendConsentsAction likewise casts its input to Disposable.
            case 9:
                ((SendConsentsAction) this.target).invoke(value);
                return;
            case 10:
                ((RobotInfoRxQueryFunction) this.target).invoke(value);
                return;
            case 11:
                ((RobotInfoRxQueryFunction) this.target).invoke(value);
                return;
            case 12:
                ((ActivityLogsLambda) this.target).invoke(value);
                return;
            case 14:
                ((ScheduleRxFunction) this.target).invoke(value);
                return;
            case 15:
                ((ScheduleRxFunction) this.target).invoke(value);
                return;
            case 16:
                ((ActivityLogsLambda) this.target).invoke(value);
                return;
            case 17:
                // The value must be a Throwable; any other type throws here before the dialog
                // appears.
                Throwable th = (Throwable) value;
                Fragment fragment = (IotConnectionPairingFragment) this.target;
                // Title and message come from the fragment's resources; Fragment.getString throws
                // IllegalStateException when the fragment is not attached, so the error must
                // arrive while it is attached.
                CustomSimpleDialog.showAlertDialog(fragment.getActivity(), fragment.getString(R.string.error_base_title_label), fragment.getString(R.string.iot_connection_error_register_label_message));
                return;
            case 18:
                ((StaticNotificationsHandler) this.target).invoke(value);
                return;
            case 19:
                ((RobotControlFunction1Dispatch) this.target).invoke(value);
                return;
            case 20:
                ((RobotControlFunction1Dispatch) this.target).invoke(value);
                return;
            case 21:
                ((RobotControlFunction1Dispatch) this.target).invoke(value);
                return;
            case 22:
                ((SebIotAuthCallback) this.target).invoke(value);
                return;
            case 23:
                ((SebIotAuthCallback) this.target).invoke(value);
                return;
            case 24:
                ((RobotControlFunction1Dispatch) this.target).invoke(value);
                return;
            case 25:
                ((KeyMatchFunction) this.target).invoke(value);
                return;
            case 26:
                ((GyroMapReceiverCallback) this.target).invoke(value);
                return;
            case 27:
                ((GyroMapDispatchCallback) this.target).invoke(value);
                return;
            case 28:
                ((GyroMapDispatchCallback) this.target).invoke(value);
                return;
            // Variant 29 and any unlisted value, including 13 and negatives, go to ActivityLogsLambda.
            default:
                ((ActivityLogsLambda) this.target).invoke(value);
                return;
        }
    }
}
