/*
 * Requests the robot pose with a ROB_POSE get request and reports the map id from that pose to a
 * RequestCallbackWithResult<Integer>.
 */
package cc.branerex.robartsdk2.commands.maps;

import cc.branerex.robartsdk2.utils.SDKUtils;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.DockingPose;
import cc.branerex.robartsdk2.datatypes.Point2D;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.robots.RobPoseResponse;

public class GetCurrentMapIdRobotCommand extends BaseResponseCommand<RobPoseResponse> {

    public GetCurrentMapIdRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    /**
     * The reply is parsed as a RobPoseResponse, which carries the position, heading and map id
     * that onSuccess reads.
     */
    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(
                SDKGetRequestType.ROB_POSE,
                requestParams,
                getRobotName(),
                RobPoseResponse.class);
    }

    /**
     * Position values use scale argument 2 and heading uses 11, the same as the docking pose in
     * GetFeatureMapRobotCommand. The callback receives action.getMapId() unchanged; no default is
     * substituted here, unlike GetMainMapIdRobotCommand.
     */
    @Override
    public final void onSuccess(RobPoseResponse action) {
        Point2D currentPosition;

        Point2D.Builder currentPositionBuilder = Point2D.newBuilder();
        currentPositionBuilder.setX(SDKUtils.fromFixedPoint(action.getX1(), (short) 2));
        currentPositionBuilder.setY(SDKUtils.fromFixedPoint(action.getY1(), (short) 2));

        currentPosition = currentPositionBuilder.build();

        Float directionHeading = SDKUtils.fromFixedPoint(action.getHeading(), (short) 11);

        DockingPose dockingPose = new DockingPose(currentPosition, directionHeading, null);

        ((RequestCallbackWithResult<Integer>) callback).onSuccess(action.getMapId());
    }
}
