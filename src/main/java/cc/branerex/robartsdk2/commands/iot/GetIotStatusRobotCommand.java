/*
 * Sends an IOT_STATUS control request and turns the IotStatusResponse into an IotStatus. The IoT
 * state and confirmation state strings go through their converters, while the server value is
 * passed through unchanged.
 */
package cc.branerex.robartsdk2.commands.iot;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.ConfirmationState;
import cc.branerex.robartsdk2.datatypes.IoTState;
import cc.branerex.robartsdk2.datatypes.IotStatus;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKControlRequestType;
import cc.branerex.robartsdk2.retrofit.response.IotStatusResponse;

public class GetIotStatusRobotCommand extends BaseResponseCommand<IotStatusResponse> {

    /**
     * Passes null as the callback, so the inherited callback field must hold a
     * RequestCallbackWithResult<IotStatus> by the time onSuccess runs.
     */
    protected GetIotStatusRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKControlRequestType.IOT_STATUS,
                requestParams,
                getRobotName(),
                IotStatusResponse.class);
    }

    @Override
    public final void onSuccess(IotStatusResponse response) {
        ((RequestCallbackWithResult<IotStatus>) callback).onSuccess(new IotStatus(
                IoTState.stringToIotState(response.getIotState()),
                response.getIotServer(),
                ConfirmationState.stringToConfirmationState(response.getConfirmationState())));
    }
}
