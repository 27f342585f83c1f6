/*
 * Opens a TLS channel through ThingNetworkInterface with bounded retries and sends encrypted
 * frames over it. Each connect method loops until the create call returns 0 or the retries run
 * out, closing the channel after each failed try and pausing tlsDelayTime. The keyed variant also
 * passes a pin and uuid. sendData encrypts a payload and writes it to that channel.
 */
package com.calverex.smart.config.helper;

import com.zensavo.dralalor.LogMessages;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.ThingNetworkInterface;

public class TlsConnectHelper {
    private static final String TAG = "AP_TlsConnectHelper";

    public static boolean connectHelper(String ip, int port, int maxRetryCount, long tlsDelayTime) {
        L.i(TAG, "[thingApConfigTag] connectHelper ip = " + ip + ", port:" + port);
        int state;
        int retryCount = 0;
        // Tries up to maxRetryCount + 1 times. With maxRetryCount 2, the post-increment check
        // passes at 0 and 1 and fails at 2, giving three attempts; 0 gives a single attempt.
        do {
            state = ThingNetworkInterface.createTlsChannel(ip, port, 0L);
            LogMessages.logState(state, "[thingApConfigTag] connectSecureChannel tls state = ", TAG);
            if (state != 0) {
                ThingNetworkInterface.closeTlsChannel();
            }
            // Sleeps after every attempt, including a successful one, so a success still costs
            // tlsDelayTime before the method returns.
            try {
                Thread.sleep(tlsDelayTime);
            } catch (InterruptedException e) {
                L.e(TAG, "[thingApConfigTag] e -> " + e.getMessage());
                Thread.currentThread().interrupt();
                // An interrupt restores the flag and stops retrying, but the last state still
                // decides the result, so a success followed by an interrupted sleep returns true.
                break;
            }
        } while (state != 0 && retryCount++ < maxRetryCount);

        if (state != 0) {
            L.i(TAG, "[thingApConfigTag] connectSecureChannel tls fail");
            return false;
        }
        L.i(TAG, "[thingApConfigTag] connectSecureChannel tls success");
        return true;
    }

    public static boolean connectHelperWithKey(String pin, String uuid, String ip, int port,
                                               int maxRetryCount, long tlsDelayTime) {
        L.i(TAG, "[thingApConfigTag] connectHelperWithKey ip = " + ip + ", port:" + port + ",uuid:" + uuid);
        int state;
        int retryCount = 0;
        do {
            state = ThingNetworkInterface.createSecurityTlsChannel(pin, uuid, ip, port, 0L);
            LogMessages.logState(state, "[thingApConfigTag] connectHelperWithKey tls state = ", TAG);
            // Unlike connectHelper, this method pauses only after a failure, so a successful
            // attempt returns at once.
            if (state != 0) {
                ThingNetworkInterface.closeTlsChannel();
                try {
                    Thread.sleep(tlsDelayTime);
                } catch (InterruptedException e) {
                    L.e(TAG, "e -> " + e.getMessage());
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        } while (state != 0 && retryCount++ < maxRetryCount);

        if (state != 0) {
            L.i(TAG, "[thingApConfigTag] connectSecureChannel tls fail");
            return false;
        }
        L.i(TAG, "[thingApConfigTag] connectSecureChannel tls success");
        return true;
    }

    public static boolean sendData(byte[] data, int type) {
        byte[] encryptData = ThingNetworkInterface.encryptGcmDataForApConfigWithType(ThingNetworkInterface.ProtocolVersion.LAN_PROTOCOL_VERSION_3_5, data, type);
        // A null result ends the call with false before anything is sent.
        if (encryptData == null) {
            L.w(TAG, "[thingApConfigTag] encryptData is null,maybe change net");
            return false;
        }
        int sendResult = ThingNetworkInterface.asyncSendOverTlsChannel(encryptData, encryptData.length);
        LogMessages.logState(sendResult, "[thingApConfigTag] sendData sendResult = ", TAG);
        return sendResult == 0;
    }
}
