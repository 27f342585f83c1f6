/*
 * Sends a PUMP_VOLUME_SETTINGS set request for the current robot. On success it reports
 * CommandId(0) to the callback, cast to RequestCallbackWithCommandID, without reading the
 * response.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.datatypes.CommandId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

public class SetPumpVolumeSettingRobotCommand extends BaseCommand {

    /**
     * Takes no callback argument: the base class receives null, and no request parameters are
     * added here.
     */
    protected SetPumpVolumeSettingRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.PUMP_VOLUME_SETTINGS, requestParams, getRobotName(), RobOkResponse.class);
    }

    @Override
    public final void onSuccess(RobResponse responseData) {

        ((RequestCallbackWithCommandID) callback).onCommandIdReceived(new CommandId(0));
    }
}
