package cc.branerex.robartsdk2.commands.maps;

import androidx.compose.ui.text.f;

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
	public GetTileMapRobotCommand(RequestCallbackBase callback) {
		super(callback);
	}

	@Override
	public final BaseCommandRequest createRequest() {
		return super.buildRequest(SDKGetRequestType.TILE_MAP, requestParams, getRobotName(), TileMapResponse.class);
	}

	@Override
	public final void onSuccess(TileMapResponse response) {

		// The lines, areaIds, docking pose and orientation must all be present. Only the outline
		// is checked for null, and if it is missing it becomes an empty list.
		TileRobotMapResponse mapResponse = response.map;

		ArrayList<Line> tileMapLines = new ArrayList<>(mapResponse.lines.size());
		for (LineResponse lineResponse : mapResponse.lines) {
			Point2D.Builder startBuilder = Point2D.newBuilder();
			startBuilder.x = f.d(lineResponse.x1, (short) 2);
			startBuilder.y = f.d(lineResponse.y1, (short) 2);
			Point2D startPoint = startBuilder.build();
			Point2D.Builder endBuilder = Point2D.newBuilder();
			endBuilder.x = f.d(lineResponse.x2, (short) 2);
			endBuilder.y = f.d(lineResponse.y2, (short) 2);
			Point2D endPoint = endBuilder.build();
			Line line = new Line(startPoint, endPoint);
			tileMapLines.add(line);
		}

		ArrayList<String> areaIds = new ArrayList<>();
		for (AreaIdResponse areaIdResponse : mapResponse.areaIds) {
			areaIds.add(areaIdResponse.areaId);
		}
		DockingPoseResponse dockingPoseResponse = mapResponse.dockingPoseResponse;
		Point2D.Builder dockingPointBuilder = Point2D.newBuilder();
		// The docking position uses SDKUtils.fromFixedPoint while line coordinates use f.d, even
		// though both pass the code 2.
		dockingPointBuilder.x = SDKUtils.fromFixedPoint(dockingPoseResponse.xPosition, (short) 2);
		dockingPointBuilder.y = SDKUtils.fromFixedPoint(dockingPoseResponse.yPosition, (short) 2);
		DockingPose dockingPose = new DockingPose(
				dockingPointBuilder.build(),
				f.d(dockingPoseResponse.headingValue, (short) 11),
				dockingPoseResponse.validFlag);

		ArrayList<Point2D> outline = new ArrayList<>();
		// A null outline gives an empty list, never null, so callers can iterate it directly.
		if (response.outline != null) {
			for (PointResponse outlineResponse : response.outline) {
				Point2D.Builder pointBuilder = Point2D.newBuilder();
				pointBuilder.x = f.d(outlineResponse.pointX, (short) 2);
				pointBuilder.y = f.d(outlineResponse.pointY, (short) 2);
				Point2D point2D = pointBuilder.build();
				outline.add(point2D);
			}
		}
		OrientationResponse orientationResponse = mapResponse.orientationResponse;
		SuggestedOrientation.Builder orientationBuilder = new SuggestedOrientation.Builder();
		// The orientation heading and vertex are decoded in the same way as the docking pose.
		orientationBuilder.heading = SDKUtils.fromFixedPoint(orientationResponse.angle, (short) 11);
		Point2D.Builder vertexBuilder = Point2D.newBuilder();
		vertexBuilder.x = SDKUtils.fromFixedPoint(orientationResponse.x, (short) 2);
		vertexBuilder.y = SDKUtils.fromFixedPoint(orientationResponse.y, (short) 2);
		orientationBuilder.vertex = vertexBuilder.build();
		SuggestedOrientation suggestedOrientation = new SuggestedOrientation(orientationBuilder.vertex,
		                                                                     orientationBuilder.heading);

		TileMap.Builder tileMapBuilder = new TileMap.Builder();
		tileMapBuilder.mapId = mapResponse.mapId;
		tileMapBuilder.areaIds = areaIds;
		tileMapBuilder.dockingPose = dockingPose;
		tileMapBuilder.suggestedOrientation = suggestedOrientation;
		tileMapBuilder.mapLines = tileMapLines;
		tileMapBuilder.outline = outline;
		tileMapBuilder.timestamp = response.timestamp;
		tileMapBuilder.withRawResponse(response.rawResponse);
		Integer mapId = tileMapBuilder.mapId;
		// If the response has no mapId, -1 is passed in its place.
		TileMap tileMap = new TileMap(mapId != null ? mapId : -1,
		                              tileMapBuilder.areaIds,
		                              tileMapBuilder.mapLines,
		                              tileMapBuilder.dockingPose,
		                              tileMapBuilder.suggestedOrientation,
		                              tileMapBuilder.outline,
		                              tileMapBuilder.timestamp,
		                              tileMapBuilder.rawResponse);

		((RequestCallbackWithResult<TileMap>) callback).onSuccess(tileMap);
	}
}
