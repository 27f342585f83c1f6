/*
 * Fetches the feature map with a FEATURE_MAP get request and converts it into a FeatureMap holding
 * line segments, the docking pose, the map id, the timestamp and the raw response. onSuccess reads
 * the nested map once and converts every line and the docking pose from fixed-point values. It
 * then hands the result to a RequestCallbackWithResult<FeatureMap>.
 */
package cc.branerex.robartsdk2.commands.maps;

import cc.branerex.robartsdk2.utils.SDKUtils;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.DockingPose;
import cc.branerex.robartsdk2.datatypes.Line;
import cc.branerex.robartsdk2.datatypes.Point2D;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.internal.data.FeatureMap;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.map.BaseMapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.DockingPoseResponse;
import cc.branerex.robartsdk2.retrofit.response.map.FeatureMapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.LineResponse;

import java.util.ArrayList;
import java.util.List;

public class GetFeatureMapRobotCommand extends BaseResponseCommand<FeatureMapResponse> {

    public GetFeatureMapRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.FEATURE_MAP,
                requestParams,
                getRobotName(),
                FeatureMapResponse.class);
    }

    @Override
    public final void onSuccess(FeatureMapResponse response) {
        // All map data, including the lines and the docking pose, sits under this nested map
        // object; only the raw response is read from the outer FeatureMapResponse.
        BaseMapResponse mapResponse = response.getMap();

        ArrayList<Line> lineList = new ArrayList<>();
        // Each LineResponse becomes a Line from (x1, y1) to (x2, y2), with all four values
        // converted using scale argument 2. An empty line list gives an empty list, not null.
        for (LineResponse lineResponse : mapResponse.getLines()) {
            Point2D.Builder startBuilder = Point2D.newBuilder();
            startBuilder.setX(SDKUtils.fromFixedPoint(lineResponse.getX1(), (short) 2));
            startBuilder.setY(SDKUtils.fromFixedPoint(lineResponse.getY1(), (short) 2));

            Point2D.Builder endBuilder = Point2D.newBuilder();
            endBuilder.setX(SDKUtils.fromFixedPoint(lineResponse.getX2(), (short) 2));
            endBuilder.setY(SDKUtils.fromFixedPoint(lineResponse.getY2(), (short) 2));

            Line line = new Line(startBuilder.build(), endBuilder.build());
            lineList.add(line);
        }

        // The docking pose position uses scale argument 2 like the lines, while its heading uses
        // 11.
        DockingPoseResponse dockingPoseResponse = mapResponse.getDockingPose();
        Point2D.Builder currentPositionBuilder = Point2D.newBuilder();
        currentPositionBuilder.setX(SDKUtils.fromFixedPoint(dockingPoseResponse.getX(), (short) 2));
        currentPositionBuilder.setY(SDKUtils.fromFixedPoint(dockingPoseResponse.getY(), (short) 2));

        // The valid flag from the response is passed through unchanged as the third DockingPose
        // argument, next to the converted position and heading.
        DockingPose dockingPose = new DockingPose(currentPositionBuilder.build(),
                SDKUtils.fromFixedPoint(dockingPoseResponse.getHeading(), (short) 11),
                dockingPoseResponse.getValid());

        ((RequestCallbackWithResult<FeatureMap>) callback).onSuccess(new FeatureMap(mapResponse.getMapId(),
                lineList, dockingPose, mapResponse.getTimestamp(), response.getRawResponse()));
    }
}
