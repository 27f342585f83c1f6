package cc.branerex.robartsdk2.commands.maps;

import androidx.compose.ui.text.f;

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

import comparators.SortingComparator;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds a PolygonMap of seen polygons, sorted, from a SEEN_POLYGON response.
 */
public class GetSeenPolygonRobotCommand extends BaseResponseCommand<SeenPolygonResponse> {
	/**
	 * The superclass receives a null callback, so one must be set before a response arrives.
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

		// A missing seenPolygon, polygons list or segments list throws a NullPointerException.
		PolygonMapResponse seenPolygonMapResponse = response.seenPolygon;
		// Unboxing fails early when the response carries no map id
		int mapId = seenPolygonMapResponse.mapId;
		ArrayList<Polygon> polygons = new ArrayList<>(seenPolygonMapResponse.polygons.size());
		for (PolygonResponse polygonResponse : seenPolygonMapResponse.polygons) {
			ArrayList<Line> polygonLines = new ArrayList<>(polygonResponse.segments.size());
			for (LineResponse lineResponse : polygonResponse.segments) {

				Point2D.Builder startBuilder = Point2D.newBuilder();
				startBuilder.x = f.d(lineResponse.x1, (short) 2);
				startBuilder.y = f.d(lineResponse.y1, (short) 2);
				Point2D startPoint = startBuilder.build();
				Point2D.Builder endBuilder = Point2D.newBuilder();
				endBuilder.x = f.d(lineResponse.x2, (short) 2);
				endBuilder.y = f.d(lineResponse.y2, (short) 2);
				Point2D endPoint = endBuilder.build();
				Line line = new Line(startPoint, endPoint);
				polygonLines.add(line);
			}
			Polygon polygon = new Polygon(polygonLines);
			polygons.add(polygon);
		}

		// The argument selects which comparison the comparator applies
		Collections.sort(polygons, new SortingComparator(5));
		PolygonMap.Builder mapBuilder = new PolygonMap.Builder();
		mapBuilder.mapId = mapId;
		mapBuilder.polygons = polygons;
		mapBuilder.withRawResponse(response.rawResponse);
		Integer builtMapId = mapBuilder.mapId;
		// The -1 fallback cannot apply here, because mapId was taken from an unboxed int.
		PolygonMap polygonMap = new PolygonMap(builtMapId != null ? builtMapId : -1,
		                                       mapBuilder.rawResponse,
		                                       mapBuilder.polygons);

		((RequestCallbackWithResult<PolygonMap>) callback).onSuccess(polygonMap);
	}
}
