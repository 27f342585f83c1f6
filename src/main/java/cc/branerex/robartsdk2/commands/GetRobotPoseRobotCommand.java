/*
 * Asks the robot for its current pose and returns it as a RobPose to the result callback.
 * onSuccess turns the fixed-point heading and coordinates into floats with SDKUtils.fromFixedPoint
 * and wraps the position and angle in a DockingPose. It then adds the map id, the timestamp and
 * the raw response.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.utils.SDKUtils;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.DockingPose;
import cc.branerex.robartsdk2.datatypes.Point2D;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.RobPose;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.robots.RobPoseResponse;

public class GetRobotPoseRobotCommand extends BaseResponseCommand<RobPoseResponse> {

    public GetRobotPoseRobotCommand(RequestCallbackBase mRequestCallbackBase) {
        super(mRequestCallbackBase);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.ROB_POSE,
                requestParams, getRobotName(),
                RobPoseResponse.class);
    }

    @Override
    public final void onSuccess(RobPoseResponse robPoseResponse) {
        // fixed-point values: coordinates with 2, heading with 11 fractional bits
        Float angle = SDKUtils.fromFixedPoint(robPoseResponse.getHeading(), (short) 11);
        // With 2 fractional bits a raw coordinate of 10 stands for 2.5, and with 11 bits a raw
        // heading of 2048 stands for 1.0.
        Float startY = SDKUtils.fromFixedPoint(robPoseResponse.getY1(), (short) 2);
        Float startX = SDKUtils.fromFixedPoint(robPoseResponse.getX1(), (short) 2);

        // Point2D takes x before y, although y is read first. The DockingPose gets null as its
        // third argument.
        Point2D point = new Point2D(startX, startY);
        final DockingPose pose = new DockingPose(point, angle, null);

        final RobPose robPose = new RobPose(pose, robPoseResponse.getMapId(), robPoseResponse.getTimestamp(), robPoseResponse.getRawResponse());

        ((RequestCallbackWithResult) callback).onSuccess(robPose);
    }

}
