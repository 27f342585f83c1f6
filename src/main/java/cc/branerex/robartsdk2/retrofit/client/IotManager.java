/*
 * Contract for the IoT flows: device registration, starting pairing and checking its status,
 * authentication, push preference updates and user creation. Each method returns a raw, untyped
 * Observable, so callers must cast what it emits.
 */
package cc.branerex.robartsdk2.retrofit.client;

import cc.branerex.robartsdk2.datatypes.pushnotification.PushNotificationPreferences;
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest;
import cc.branerex.robartsdk2.retrofit.request.PairingInfoRequest;

import io.reactivex.Observable;

public interface IotManager {
    Observable registerDevice(IotLongTermSessionKeyRequest appId1);

    Observable initPairing(PairingInfoRequest robotUniqueId, String passcode);

    Observable getPairingStatus(String robotUniqueId);

    Observable authenticate(String passcode, String robotUniqueId);

    Observable updatePushNotificationPreferences(PushNotificationPreferences preferences, String robotUniqueId);

    Observable createUser(String passcode, String robotUniqueId);
}
