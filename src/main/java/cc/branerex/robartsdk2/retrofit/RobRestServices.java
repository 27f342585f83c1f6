/*
 * Groups Retrofit endpoint declarations as nested interfaces. IotService covers pairing and device
 * registration, and PushNotificationManagementService reads and patches push preferences. Three
 * more nested interfaces declare no methods. Each method returns an RxJava Observable, so a
 * request is made only once something subscribes.
 */
package cc.branerex.robartsdk2.retrofit;

import cc.branerex.robartsdk2.retrofit.request.IotInitPairingRequest;
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest;
import cc.branerex.robartsdk2.retrofit.response.IotLongTermSessionKeyResponse;
import cc.branerex.robartsdk2.retrofit.response.pushnotifications.PushNotificationPreferencesResponse;
import cc.branerex.robartsdk2.retrofit.response.robots.IoTPairedRobotV2InfoResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Service used for register a robot with ApiIot
 */
public interface RobRestServices {

    interface IotService {
        String IOT_PAIRING_INITIALIZE = "iot/pairing_initialize";
        String I0T_GET_PAIRED_ROBOTS = "iot/paired_robots";
        String I0T_GET_PAIRING_STATUS = "iot/pairing_status";
        String I0T_REGISTER_DEVICE = "iot/register_device";
        String ROBOT_UNIQUE_ID = "robot_unique_id";

        /**
         * initPairing and getPairingStatus return the raw Response around an unparsed body, so
         * callers check the status code and read the body themselves. getPairedRobots and
         * registerDevice get bodies already converted to typed objects.
         */
        @POST(IOT_PAIRING_INITIALIZE)
        Observable<Response<ResponseBody>> initPairing(@Body IotInitPairingRequest body);

        @GET(I0T_GET_PAIRING_STATUS)
        Observable<Response<ResponseBody>> getPairingStatus(@Query(ROBOT_UNIQUE_ID) String robotUniqueId);

        @GET(I0T_GET_PAIRED_ROBOTS)
        Observable<List<IoTPairedRobotV2InfoResponse>> getPairedRobots();

        @POST(I0T_REGISTER_DEVICE)
        Observable<IotLongTermSessionKeyResponse> registerDevice(@Body IotLongTermSessionKeyRequest body);
    }

    interface PushNotificationManagementService {
        String ROBOT_ID = "robot_id";

        /**
         * These paths start with a slash, so Retrofit resolves them from the host root rather than
         * appending them to the base URL's path. The read and the update share one path and differ
         * only by HTTP method.
         */
        String GET_PUSH_NOTIFICATION_PREFERENCES = "/iot/iot/push_notification/preferences";
        String UPDATE_PUSH_NOTIFICATION_PREFERENCES = "/iot/iot/push_notification/preferences";

        @GET(GET_PUSH_NOTIFICATION_PREFERENCES)
        Observable<PushNotificationPreferencesResponse> getPreferences(
                @Query(ROBOT_ID) String robotId
        );

        /**
         * The PATCH body uses the response type, so the same preferences shape is sent and
         * received.
         */
        @PATCH(UPDATE_PUSH_NOTIFICATION_PREFERENCES)
        Observable<PushNotificationPreferencesResponse> updatePreferences(
                @Body PushNotificationPreferencesResponse request
        );
    }

    interface TokenServiceInterface {
    }

    /**
     * Service used for get latest firmware version
     */
    interface LatestFirmwareService {
    }

    /**
     * Service used for download firmware
     */
    interface DownloadFirmwareServiceInterface {
    }
}
