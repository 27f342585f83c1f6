/*
 * Asks the robot to join a Wi-Fi network. The constructor stores the SSID and passphrase as
 * request parameters. createRequest sends them in a CONNECT_WIFI set request, expecting a
 * RobOkResponse. onSuccess then reports to the callback, which must be a
 * RequestCallbackWithCommandID because it is cast to that type.
 */
package cc.branerex.robartsdk2.commands;

import android.content.Context;

import cc.branerex.robartsdk2.application.BranerexSDKApplication;
import cc.branerex.robartsdk2.configuration.Configuration;
import cc.branerex.robartsdk2.datatypes.CommandId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.internal.RequestParam;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

public class ConnectToWifiRobotCommand extends BaseCommand {

    public ConnectToWifiRobotCommand(String ssid, String password, RequestCallbackWithCommandID callback) {
        super(callback);

        // The two values go out under the keys ssid and passphrase, in that order.
        this.requestParams.add(new RequestParam("ssid", ssid));
        this.requestParams.add(new RequestParam("passphrase", password));
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return this.buildRequest(SDKSetRequestType.CONNECT_WIFI, requestParams, getRobotName(), RobOkResponse.class);
    }

    @Override
    public final void applyConfiguration(Configuration configuration) {
        Context context = BranerexSDKApplication.context;
        super.applyConfiguration(configuration);
    }

    /**
     * Every successful reply gives the callback a CommandId constructed with 0, without reading
     * the response.
     */
    @Override
    public final void onSuccess(RobResponse response) {
        //TODO: Extract command_id from response and return
        ((RequestCallbackWithCommandID)callback).onCommandIdReceived(new CommandId(0));
    }
}
