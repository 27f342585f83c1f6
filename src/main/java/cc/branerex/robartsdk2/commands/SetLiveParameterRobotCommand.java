/*
 * Sends a LIVE_PARAMETERS set request whose single "params" parameter is a JSON string, and
 * reports success as CommandId(0). The constructor builds that JSON right away, so the request
 * content is fixed once the object exists. createRequest then just passes requestParams along with
 * RobOkResponse as the expected body type.
 */
package cc.branerex.robartsdk2.commands;

import android.util.Log;

import cc.branerex.robartsdk2.configuration.LiveParameterType;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.CommandId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.internal.RequestParam;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;


import org.json.JSONException;
import org.json.JSONObject;

public class SetLiveParameterRobotCommand extends BaseCommand {
    /**
     * Tag for the Android log entry written when building the JSON fails.
     */
    public final String logTag = "SetLiveParameterRobotCommand";

    public SetLiveParameterRobotCommand(final RequestCallbackBase callback) {
        super(callback);
        // The type is a fixed local constant, so the switch below always takes the RE_EXPLORE
        // branch.
        final LiveParameterType liveParameterType = LiveParameterType.RE_EXPLORE;

        try {
            final JSONObject paramsJson = new JSONObject();

            switch (liveParameterType) {
                case RE_EXPLORE:
                    // Produces {"behaviour":{"clean_map":{"enable_auto_map_extension":0}}},
                    // nesting the three objects from the inside out.
                    final JSONObject mapJson = new JSONObject();
                    mapJson.put("enable_auto_map_extension", 0);
                    final JSONObject behaviourJson = new JSONObject();
                    behaviourJson.put("clean_map", mapJson);
                    paramsJson.put("behaviour", behaviourJson);
                    break;
                case WET:
                    final JSONObject wetJson = new JSONObject();
                    wetJson.put("do_wet_clean", 0);
                    paramsJson.put("uxd", wetJson);
                    break;
                case SILENT:
                    final JSONObject silentJson = new JSONObject();
                    final JSONObject appJson = new JSONObject();
                    appJson.put("app", 0);
                    silentJson.put("silent", appJson);
                    paramsJson.put("uxd", silentJson);
                    break;
                case VOLUME:
                    final JSONObject volumeJson = new JSONObject();
                    volumeJson.put("audio_volume", 0);
                    paramsJson.put("uxd", volumeJson);
                    break;
                default:
                    break;
            }

            // The whole object is serialised to one string and sent as the value of "params", not
            // as separate request fields.
            requestParams.add(new RequestParam("params", paramsJson.toString()));
        } catch (final JSONException e) {
            // If any put throws, the error is only logged and "params" is never added, so the
            // command is still built and sent without it.
            Log.e(logTag, "error with command parameters");
        }
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.LIVE_PARAMETERS, requestParams,
                getRobotName(), RobOkResponse.class);
    }

    @Override
    public final void onSuccess(RobResponse responseData) {
        ((RequestCallbackWithCommandID) callback).onCommandIdReceived(new CommandId(0));
    }
}
