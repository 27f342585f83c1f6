package cc.branerex.robartsdk2.commands;

import androidx.compose.ui.text.f;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.DockingPose;
import cc.branerex.robartsdk2.datatypes.Point2D;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.RobPose;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.robots.RobPoseResponse;

/**
 * Reads the robot's pose and reports it as a RobPose holding the position, heading, map ID and
 * timestamp.
 */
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
        Float angle = f.d(robPoseResponse.heading, (short) 11);
        // The same scale is used for X and Y, so both coordinates stay in one unit.
        Float startY = f.d(robPoseResponse.startY, (short) 2);
        Float startX = f.d(robPoseResponse.startX, (short) 2);

        // Note the argument order: X comes before Y.
        Point2D point = Point2D.newBuilder().withCoordinates(startX, startY).build();
        // The pose is built from the docking-pose type, a vertex plus a heading.
        final DockingPose pose = DockingPose.builder().vertex(point).heading(angle).build();

        final RobPose robPose = new RobPose.Builder()
                .withPose(pose)
                .withMapId(robPoseResponse.mapId)
                .withTimestamp(robPoseResponse.timestamp)
                .withRawResponse(robPoseResponse.rawResponse)
                .build();

        ((RequestCallbackWithResult) callback).onSuccess(robPose);
    }

}
