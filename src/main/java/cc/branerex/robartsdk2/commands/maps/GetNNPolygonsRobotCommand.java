package cc.branerex.robartsdk2.commands.maps;

import androidx.compose.ui.text.f;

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

		// A missing nnPolyMap, polygons list or segments list throws a NullPointerException.
		NNPolyMapResponse nnPolyMapResponse = response.nnPolyMap;
		// Unboxing fails early when the response carries no map id
		int mapId = nnPolyMapResponse.mapId;
		ArrayList<Polygon> polygons = new ArrayList<>(nnPolyMapResponse.polygons.size());
		for (PolygonResponse polygonResponse : nnPolyMapResponse.polygons) {
			// Each segment keeps its start and end point in response order, so the polygon's edge
			// order matches the response.
			ArrayList<Line> polygonLines = new ArrayList<>(polygonResponse.segments.size());
			for (LineResponse lineResponse : polygonResponse.segments) {

				Point2D.Builder startBuilder = Point2D.newBuilder();
				// Every coordinate goes through f.d with the code 2, the same code used for points
				// in the other map commands.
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

		NNMap.Builder mapBuilder = new NNMap.Builder();
		mapBuilder.mapId = mapId;
		mapBuilder.polygons = polygons;
		mapBuilder.withRawResponse(response.rawResponse);
		Integer builtMapId = mapBuilder.mapId;
		// mapId was already unboxed from an int, so the -1 fallback can only apply if the builder
		// field is left unset.
		NNMap nnPolygonMap = new NNMap(builtMapId != null ? builtMapId : -1,
		                               mapBuilder.rawResponse,
		                               mapBuilder.polygons);

		((RequestCallbackWithResult<NNMap>) callback).onSuccess(nnPolygonMap);
	}

	/**
	 * The callback passed to the superclass is null, so one must be assigned before onSuccess
	 * casts and calls it.
	 */
	protected GetNNPolygonsRobotCommand() {
		super(null);
	}
}
