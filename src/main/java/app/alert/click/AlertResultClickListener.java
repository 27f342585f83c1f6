/*
 * Completes a waiting RxJava Single with an RxAlertState when a dialog button is clicked, choosing
 * the state from the fixed $id given at construction rather than from the clicked button.
 */
package app.alert.click;

import android.content.DialogInterface;

import com.zensavo.modcore.ui.alert.RxAlertState;

import io.reactivex.SingleEmitter;

public final class AlertResultClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int $id;
    public final /* synthetic */ SingleEmitter emitter;

    public AlertResultClickListener(int $id, SingleEmitter emitter) {
        this.$id = $id;
        this.emitter = emitter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mapping: 0 gives YES, 1 gives OK, 2 gives NO, and any other id, such as 3 or -1, gives
        // CANCEL.
        switch ($id) {
            case 0:
                this.emitter.onSuccess(RxAlertState.YES);
                return;
            case 1:
                this.emitter.onSuccess(RxAlertState.OK);
                return;
            case 2:
                this.emitter.onSuccess(RxAlertState.NO);
                return;
            default:
                this.emitter.onSuccess(RxAlertState.CANCEL);
                return;
        }
    }
}
