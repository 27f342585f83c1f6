/*
 * Reads the robot's flag lists and converts them into a RobotFlags object for the result callback.
 * onSuccess walks the not-ready, notification and error string lists in turn and maps each string
 * through RobotFlagType.stringToRobotFlagType. The raw response is kept alongside the converted
 * lists.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.RobotFlagType;
import cc.branerex.robartsdk2.datatypes.RobotFlags;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobotFlagsResponse;

import java.util.ArrayList;
import java.util.List;

public class GetRobotFlagsCommand extends BaseResponseCommand<RobotFlagsResponse> {

    public GetRobotFlagsCommand(RequestCallbackBase mRequestCallbackBase) {
        super(mRequestCallbackBase);
    }

    @Override
    public final BaseCommandRequest createRequest() {

        return buildRequest(
                SDKGetRequestType.ROBOT_FLAGS,
                requestParams,
                getRobotName(),
                RobotFlagsResponse.class);
    }

    @Override
    public final void onSuccess(RobotFlagsResponse robotFlags) {
        ArrayList<RobotFlagType> notReady = new ArrayList<>();
        // Each list is cast without a check and iterated directly, so the reply must carry all
        // three lists. An empty list simply yields an empty result list.
        for (String sFlag : (List<String>) robotFlags.getNotReady()) {
            RobotFlagType robotFlagType = RobotFlagType.stringToRobotFlagType(sFlag);
            // Order and duplicates survive the mapping: the strings a, b, a give three entries in
            // that same order.
            notReady.add(robotFlagType);
        }

        ArrayList<RobotFlagType> notification = new ArrayList<>();
        for (String sFlag : (List<String>) robotFlags.getNotification()) {
            RobotFlagType robotFlagType = RobotFlagType.stringToRobotFlagType(sFlag);
            notification.add(robotFlagType);
        }

        ArrayList<RobotFlagType> error = new ArrayList<>();
        for (String sFlag : (List<String>) robotFlags.getError()) {
            RobotFlagType robotFlagType = RobotFlagType.stringToRobotFlagType(sFlag);
            error.add(robotFlagType);
        }
        // Arguments go in the order not-ready, notification, error to match the constructor. All
        // three lists share one type, so swapping two of them would misfile flags without a
        // compile error.
        final RobotFlags flags = new RobotFlags(notReady, notification, error, robotFlags.getRawResponse());

        ((RequestCallbackWithResult) callback).onSuccess(flags);
    }
}
