/*
 * Runs one effect with a single string once invoked as an RxJava Action. Ids 0 to 2 and any id
 * outside 0 to 4 log the value, while ids 3 and 4 save it into Hawk under fixed keys.
 */
package app.actions2;

import com.orhanobut.hawk.Hawk;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class StringArgLogAction implements Action {
    // Selects which of the grouped actions this instance runs
    public final int actionId;
    public final String value;

    public StringArgLogAction(String value, int actionId) {
        this.actionId = actionId;
        this.value = value;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.actionId) {
            case 0:
                // The value fills the %s slot through Timber formatting; id 2 and the default
                // branch instead concatenate it into the text.
                Timber.d("UserAppliance %s deleted", this.value);
                return;
            case 1:
                Timber.d("UserKitchenware list from user applianceId id %s removed", this.value);
                return;
            case 2:
                Timber.d("IoT # IotConfigurationRepository # DisconnectAll success: " + this.value, new Object[0]);
                return;
            case 3:
                // Writes the key that ReceiverCallback id 7 deletes; id 4 below writes the other
                // key of that pair.
                Hawk.put("AMAZON_AUTH_REFRESH_TOKEN_KEY", this.value);
                return;
            case 4:
                Hawk.put("ALEXA_ENDPOINT_KEY", this.value);
                return;
            default:
                // Every id other than 0 to 4 reaches this branch, so an unknown id still logs.
                Timber.d("GyroMap # setClientListening is done, body : " + this.value, new Object[0]);
                return;
        }
    }
}
