/*
 * Fetches the N_N_POLYGONS data of a map and converts it into an NNMap. onSuccess walks every
 * polygon of the response and every segment of each polygon. It converts both end points of each
 * segment into a Line, passing every coordinate through SDKUtils.fromFixedPoint with scale
 * argument 2. Polygons and segments keep the response order. The polygons, the map id and the raw
 * response go to the callback as a RequestCallbackWithResult.
 */
package cc.branerex.robartsdk2.commands.maps;

import cc.branerex.robartsdk2.utils.SDKUtils;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.Line;
import cc.branerex.robartsdk2.datatypes.NNMap;
import cc.branerex.robartsdk2.datatypes.Point2D;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.internal.data.Polygon;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.map.LineResponse;
import cc.branerex.robartsdk2.retrofit.response.map.NNPolyMapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.NNPolygonsResponse;
import cc.branerex.robartsdk2.retrofit.response.map.PolygonResponse;

import java.util.ArrayList;

/*
 * Get the NN polygons of a map
 */
public class GetNNPolygonsRobotCommand extends BaseResponseCommand<NNPolygonsResponse> {
	@Override
	public final BaseCommandRequest createRequest() {
		return super.buildRequest(SDKGetRequestType.N_N_POLYGONS, requestParams, getRobotName(), NNPolygonsResponse.class);
	}

	@Override
	public final void onSuccess(NNPolygonsResponse response) {

		NNPolyMapResponse nnPolyMapResponse = response.getNnPolyMap();
		// Unboxing fails early when the response carries no map id
		int mapId = nnPolyMapResponse.getMapId();
		// Both lists are presized from the response counts. A polygon with no segments yields a
		// Polygon with an empty line list.
		ArrayList<Polygon> polygons = new ArrayList<>(nnPolyMapResponse.getPolygons().size());
		for (PolygonResponse polygonResponse : nnPolyMapResponse.getPolygons()) {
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

		NNMap nnPolygonMap = new NNMap(polygons, mapId, response.getRawResponse());

		((RequestCallbackWithResult<NNMap>) callback).onSuccess(nnPolygonMap);
	}

	/**
	 * Passes null as the callback. onSuccess casts and calls callback, so a non-null
	 * RequestCallbackWithResult has to be in place before a response is handled.
	 */
	protected GetNNPolygonsRobotCommand() {
		super(null);
	}
}
