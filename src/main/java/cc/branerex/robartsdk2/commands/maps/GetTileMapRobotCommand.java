/*
 * Fetches the robot's tile map and converts it into a TileMap. onSuccess converts, in turn, the
 * map lines, the area ids, the docking pose, the optional outline and the suggested orientation.
 * Positions are scaled with SDKUtils.fromFixedPoint argument 2, while heading and angle use
 * argument 11. These parts are combined with the map id, the response timestamp and the raw
 * response and sent to the callback, which must be a RequestCallbackWithResult.
 */
package cc.branerex.robartsdk2.commands.maps;


import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.DockingPose;
import cc.branerex.robartsdk2.datatypes.Line;
import cc.branerex.robartsdk2.datatypes.Point2D;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.SuggestedOrientation;
import cc.branerex.robartsdk2.datatypes.TileMap;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.PointResponse;
import cc.branerex.robartsdk2.retrofit.response.area.AreaIdResponse;
import cc.branerex.robartsdk2.retrofit.response.map.DockingPoseResponse;
import cc.branerex.robartsdk2.retrofit.response.map.LineResponse;
import cc.branerex.robartsdk2.retrofit.response.map.OrientationResponse;
import cc.branerex.robartsdk2.retrofit.response.map.TileMapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.TileRobotMapResponse;
import cc.branerex.robartsdk2.utils.SDKUtils;

import java.util.ArrayList;

/*
 * Get details of the tile map
 */
public class GetTileMapRobotCommand extends BaseResponseCommand<TileMapResponse> {
	/**
	 * The base class keeps the callback; onSuccess casts it to RequestCallbackWithResult of
	 * TileMap.
	 */
	public GetTileMapRobotCommand(RequestCallbackBase callback) {
		super(callback);
	}

	@Override
	public final BaseCommandRequest createRequest() {
		return super.buildRequest(SDKGetRequestType.TILE_MAP, requestParams, getRobotName(), TileMapResponse.class);
	}

	@Override
	public final void onSuccess(TileMapResponse response) {

		// The map, its lines, area ids, docking pose and orientation are read without null checks,
		// so the response has to carry all of them. Only the outline and the map id are optional.
		TileRobotMapResponse mapResponse = response.getMap();

		ArrayList<Line> tileMapLines = new ArrayList<>(mapResponse.getLines().size());
		for (LineResponse lineResponse : mapResponse.getLines()) {
			Point2D.Builder startBuilder = Point2D.newBuilder();
			startBuilder.setX(SDKUtils.fromFixedPoint(lineResponse.getX1(), (short) 2));
			startBuilder.setY(SDKUtils.fromFixedPoint(lineResponse.getY1(), (short) 2));
			Point2D startPoint = startBuilder.build();
			Point2D.Builder endBuilder = Point2D.newBuilder();
			endBuilder.setX(SDKUtils.fromFixedPoint(lineResponse.getX2(), (short) 2));
			endBuilder.setY(SDKUtils.fromFixedPoint(lineResponse.getY2(), (short) 2));
			Point2D endPoint = endBuilder.build();
			Line line = new Line(startPoint, endPoint);
			tileMapLines.add(line);
		}

		// Area ids are copied in response order, and duplicates are kept as they are.
		ArrayList<Integer> areaIds = new ArrayList<>();
		for (AreaIdResponse areaIdResponse : mapResponse.getAreaIds()) {
			areaIds.add(areaIdResponse.getAreaId());
		}
		DockingPoseResponse dockingPoseResponse = mapResponse.getDockingPoseResponse();
		Point2D.Builder dockingPointBuilder = Point2D.newBuilder();
		dockingPointBuilder.setX(SDKUtils.fromFixedPoint(dockingPoseResponse.getX(), (short) 2));
		dockingPointBuilder.setY(SDKUtils.fromFixedPoint(dockingPoseResponse.getY(), (short) 2));
		// The valid flag is stored next to the position, so a pose reported as invalid still
		// carries converted coordinates.
		DockingPose dockingPose = new DockingPose(
				dockingPointBuilder.build(),
				SDKUtils.fromFixedPoint(dockingPoseResponse.getHeading(), (short) 11),
				dockingPoseResponse.getValid());

		// A missing outline becomes an empty list rather than null, so the TileMap always receives
		// a list.
		ArrayList<Point2D> outline = new ArrayList<>();
		if (response.getOutline() != null) {
			for (PointResponse outlineResponse : response.getOutline()) {
				Point2D.Builder pointBuilder = Point2D.newBuilder();
				pointBuilder.setX(SDKUtils.fromFixedPoint(outlineResponse.getX(), (short) 2));
				pointBuilder.setY(SDKUtils.fromFixedPoint(outlineResponse.getY(), (short) 2));
				Point2D point2D = pointBuilder.build();
				outline.add(point2D);
			}
		}
		OrientationResponse orientationResponse = mapResponse.getOrientationResponse();
		Point2D.Builder vertexBuilder = Point2D.newBuilder();
		vertexBuilder.setX(SDKUtils.fromFixedPoint(orientationResponse.getX(), (short) 2));
		vertexBuilder.setY(SDKUtils.fromFixedPoint(orientationResponse.getY(), (short) 2));
		SuggestedOrientation suggestedOrientation = new SuggestedOrientation(vertexBuilder.build(),
				SDKUtils.fromFixedPoint(orientationResponse.getAngle(), (short) 11));

		Integer mapId = mapResponse.getMapId();
		// A null map id is reported as -1; any id that is present is passed on unchanged.
		TileMap tileMap = new TileMap(mapId != null ? mapId : -1, areaIds, tileMapLines, dockingPose,
				suggestedOrientation, outline, response.getTimestamp(), response.getRawResponse());

		((RequestCallbackWithResult<TileMap>) callback).onSuccess(tileMap);
	}
}
