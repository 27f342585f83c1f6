/*
 * Runs one fixed side effect when invoked as an RxJava Action, chosen by the actionId given at
 * construction. Most ids only write a Timber debug line, while 3 writes preferences, 7 deletes
 * Hawk entries, 8 nulls a static field and 17 logs through BleLogger. Ids outside 0 to 20 do
 * nothing.
 */
package app.actions2;

import cc.branerex.robartsdk2.factory.BranerexSDKFactory;

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper;
import com.zensavo.modiotseb.pairing.ble.BleLogger;
import com.orhanobut.hawk.Hawk;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class ReceiverCallback implements Action {
    // Selects which of the grouped actions this instance runs
    public final int actionId;

    /**
     * The id is not checked here; an unknown id only shows up at run time as a silent no-op.
     */
    public ReceiverCallback(int actionId) {
        this.actionId = actionId;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.actionId) {
            case 0:
                Timber.Forest.d("All UserAppliances deleted", new Object[0]);
                return;
            case 1:
                Timber.Forest.d("UserAppliance cleared", new Object[0]);
                return;
            case 2:
                Timber.Forest.d("UserKitchenware cleared", new Object[0]);
                return;
            case 3:
                // Stores Boolean.FALSE under both tutorial keys, one after the other; nothing is
                // logged for this id.
                GSGenericPrefHelper.writeToPref(Boolean.FALSE, "tuto_permanent_map_spot_already_displayed");
                GSGenericPrefHelper.writeToPref(Boolean.FALSE, "tuto_targeted_cleaning_already_displayed");
                return;
            case 4:
                Timber.Forest.d("intercept: tokens refreshed successfully", new Object[0]);
                return;
            case 5:
                Timber.Forest.d("intercept: logout successfully", new Object[0]);
                return;
            case 6:
                Timber.Forest.d("IoT # IotConfigurationRepository # DisconnectAll success: All disconnected.", new Object[0]);
                return;
            case 7:
                // These are the same keys that StringArgLogAction ids 3 and 4 write with Hawk.put,
                // so this id removes what those store.
                Hawk.delete("ALEXA_ENDPOINT_KEY");
                Hawk.delete("AMAZON_AUTH_REFRESH_TOKEN_KEY");
                return;
            case 8:
                // Only clears the static reference held on the factory class; any later read of
                // that field sees null until something assigns it again.
                BranerexSDKFactory.instance = null;
                return;
            case 9:
                Timber.Forest.d("IoT # Branerex # PairingDone command sent with success", new Object[0]);
                return;
            case 10:
                Timber.Forest.d("Tuya # TuyaIotManager # Customized mode set to true on connection", new Object[0]);
                return;
            case 11:
                Timber.Forest.d("GyroMap # Stop live mode called", new Object[0]);
                return;
            case 12:
                Timber.Forest.d("registerNotificationEvent completed", new Object[0]);
                return;
            case 13:
                Timber.Forest.d("OtaUpdate # StartUpdate # Update started successfully.", new Object[0]);
                return;
            case 14:
                Timber.Forest.d("ClearDataPostLogout done.", new Object[0]);
                return;
            case 15:
                Timber.Forest.d("SEND FCM TOKEN # completed for TUYA appliances", new Object[0]);
                return;
            case 16:
                // A Timber tag applies to the next log call only, so it must stay directly before
                // the d call below to label that message.
                Timber.Forest.tag("WifiPairing");
                Timber.Forest.d("3 wifi connect DONE", new Object[0]);
                return;
            case 17:
                // This id logs through BleLogger instead of Timber.
                BleLogger.INSTANCE.logDebug("connectToWifi OK");
                return;
            case 18:
                Timber.Forest.d("Tuya # Pairing ApplianceConnection # 5 waitForInternetConnection DONE", new Object[0]);
                return;
            case 19:
                Timber.Forest.d("Tuya # Pairing ApplianceConnection # 8 Create DCP Product DONE", new Object[0]);
                return;
            case 20:
                Timber.Forest.d("processSuccessSignInUrl: user successfully logged in", new Object[0]);
                return;
            // Ids above 20 or below 0 land here and return without logging or throwing.
            default:
                return;
        }
    }
}
