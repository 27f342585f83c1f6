/*
 * Turns a dialog button click into an RxAlertState for a waiting Single by combining two values.
 * The fixed $id picks the positive (0) or negative (any other) answer, and the dialog's
 * RxAlertType picks the wording. The clicked button index and the dialog itself are not read.
 */
package app.alert.click;

import android.content.DialogInterface;

import com.zensavo.modcore.ui.alert.RxAlertState;
import com.zensavo.modcore.ui.alert.RxAlertType;

import io.reactivex.SingleEmitter;

import kotlin.NoWhenBranchMatchedException;

public final class AlertTypeClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ RxAlertType alertType;
    public final /* synthetic */ int $id;
    public final /* synthetic */ SingleEmitter emitter;

    public AlertTypeClickListener(SingleEmitter emitter, RxAlertType alertType, int id) {
        this.$id = id;
        this.emitter = emitter;
        this.alertType = alertType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // For example, id 1 with OK_CANCEL emits CANCEL, and id 0 with YES_NO emits YES.
        switch ($id) {
            case 0:
                switch (alertType) {
                    case YES_NO:
                        this.emitter.onSuccess(RxAlertState.YES);
                        return;
                    case OK_CANCEL:
                        this.emitter.onSuccess(RxAlertState.OK);
                        return;
                    default:
                        // Only YES_NO and OK_CANCEL are handled; any other type fails the click
                        // with Kotlin's NoWhenBranchMatchedException instead of emitting.
                        throw new NoWhenBranchMatchedException();
                }
            default:
                switch (alertType) {
                    case YES_NO:
                        this.emitter.onSuccess(RxAlertState.NO);
                        return;
                    case OK_CANCEL:
                        this.emitter.onSuccess(RxAlertState.CANCEL);
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }
    }
}
