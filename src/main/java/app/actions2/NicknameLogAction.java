/*
 * Logs one of two Timber debug messages when run as an RxJava Action: actionId 0 formats both
 * strings into the nickname message, and any other id concatenates them into the token message.
 */
package app.actions2;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class NicknameLogAction implements Action {
    // Selects which of the grouped actions this instance runs
    public final int actionId;
    public final String firstValue;
    public final String secondValue;

    public NicknameLogAction(String firstValue, String secondValue, int actionId) {
        this.actionId = actionId;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.actionId) {
            case 0:
                // Timber fills the two %s slots in order, firstValue first and then secondValue.
                Timber.d("UserAppliance with id %s has just changed its nickname : %s", this.firstValue, this.secondValue);
                return;
            default:
                // The values are joined into the text before the call, so no format arguments are
                // passed.
                Timber.d("SEND FCM TOKEN # completed for SEB appliance with functionalId " + this.firstValue + " and thingType " + this.secondValue, new Object[0]);
                return;
        }
    }
}
