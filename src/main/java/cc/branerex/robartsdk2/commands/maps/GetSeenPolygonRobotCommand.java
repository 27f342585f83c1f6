/*
 * Fetches the SEEN_POLYGON data of a map and converts it into a PolygonMap. onSuccess converts
 * each segment of each polygon into a Line of two points, passing every coordinate through
 * SDKUtils.fromFixedPoint with scale argument 2. It then orders the polygons by area before
 * building the result. The map id, the sorted polygons and the raw response go to the callback as
 * a RequestCallbackWithResult.
 */
package cc.branerex.robartsdk2.commands.maps;

import cc.branerex.robartsdk2.utils.SDKUtils;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.Line;
import cc.branerex.robartsdk2.datatypes.Point2D;
import cc.branerex.robartsdk2.datatypes.PolygonMap;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.internal.data.Polygon;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.map.LineResponse;
import cc.branerex.robartsdk2.retrofit.response.map.PolygonMapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.PolygonResponse;
import cc.branerex.robartsdk2.retrofit.response.map.SeenPolygonResponse;


import java.util.ArrayList;
import java.util.Collections;

public class GetSeenPolygonRobotCommand extends BaseResponseCommand<SeenPolygonResponse> {
	/**
	 * Passes null as the callback. onSuccess casts and calls callback, so a non-null callback has
	 * to be in place before a response is handled.
	 */
	protected GetSeenPolygonRobotCommand() {
		super(null);
	}

	@Override
	public final BaseCommandRequest createRequest() {
		return super.buildRequest(SDKGetRequestType.SEEN_POLYGON,
		                          requestParams,
		                          getRobotName(),
		                          SeenPolygonResponse.class);
	}

	@Override
	public final void onSuccess(SeenPolygonResponse response) {

		PolygonMapResponse seenPolygonMapResponse = response.getSeenPolygon();
		// Unboxing fails early when the response carries no map id
		int mapId = seenPolygonMapResponse.getMapId();
		// Segments keep the response order inside each polygon; only the polygon order changes
		// later.
		ArrayList<Polygon> polygons = new ArrayList<>(seenPolygonMapResponse.getPolygons().size());
		for (PolygonResponse polygonResponse : seenPolygonMapResponse.getPolygons()) {
			ArrayList<Line> polygonLines = new ArrayList<>(polygonResponse.getSegments().size());
			for (LineResponse lineResponse : polygonResponse.getSegments()) {

				Point2D.Builder startBuilder = Point2D.newBuilder();
				startBuilder.setX(SDKUtils.fromFixedPoint(lineResponse.getX1(), (short) 2));
				startBuilder.setY(SDKUtils.fromFixedPoint(lineResponse.getY1(), (short) 2));
				Point2D startPoint = startBuilder.build();
				Point2D.Builder endBuilder = Point2D.newBuilder();
				endBuilder.setX(SDKUtils.fromFixedPoint(lineResponse.getX2(), (short) 2));
				endBuilder.setY(SDKUtils.fromFixedPoint(lineResponse.getY2(), (short) 2));
				Point2D endPoint = endBuilder.build();
				Line line = new Line(startPoint, endPoint);
				polygonLines.add(line);
			}
			Polygon polygon = new Polygon(polygonLines);
			polygons.add(polygon);
		}

		// The argument selects which comparison the comparator applies
		Collections.sort(polygons, (first, second) -> Float.compare(((Polygon) second).getArea(), ((Polygon) first).getArea()));
		PolygonMap polygonMap = new PolygonMap(polygons, mapId, response.getRawResponse());

		((RequestCallbackWithResult<PolygonMap>) callback).onSuccess(polygonMap);
	}
}
