/*
 * Asks the robot for its identity and builds a RobotInfo from the reply for the result callback.
 * Name, unique IDs, model and firmware pass through unchanged, and each attached device is copied
 * into a Device. The raw response travels along with the result.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.internal.data.Device;
import cc.branerex.robartsdk2.internal.data.RobotInfo;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.robots.DeviceResponse;
import cc.branerex.robartsdk2.retrofit.response.robots.RobotIdResponse;

import java.util.ArrayList;
import java.util.List;

public class GetRobotIDRobotCommand extends BaseResponseCommand<RobotIdResponse> {

    public GetRobotIDRobotCommand(RequestCallbackBase mRequestCallbackBase) {
        super(mRequestCallbackBase);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.ROBOT_ID,
                requestParams,
                getRobotName(),
                RobotIdResponse.class);
    }

    @Override
    public final void onSuccess(RobotIdResponse robotIDResponse) {

        // Devices stay null when the reply has no list or an empty one. RobotInfo then receives
        // null, never an empty list, so readers must check for null.
        ArrayList<Device> devices = null;
        if (robotIDResponse.getDevices() != null && !robotIDResponse.getDevices().isEmpty()) {
            devices = new ArrayList<Device>();
            for (DeviceResponse tmp : (List<DeviceResponse>) robotIDResponse.getDevices()) {
                // Each Device takes name, model, id and firmware in that order, and the reply's
                // device order is kept.
                devices.add(new Device(tmp.getName(), tmp.getModel(), tmp.getId(), tmp.getFirmware()));
            }
        }

        // Both unique IDs from the reply are passed, getUniqueId first and getCamlasUniqueId
        // second, following the constructor's order.
        final RobotInfo robotInfo = new RobotInfo(
                robotIDResponse.getName(),
                robotIDResponse.getUniqueId(),
                robotIDResponse.getCamlasUniqueId(),
                robotIDResponse.getModel(),
                robotIDResponse.getFirmware(),
                devices,
                robotIDResponse.getRawResponse());

        ((RequestCallbackWithResult) this.callback).onSuccess(robotInfo);
    }
}
