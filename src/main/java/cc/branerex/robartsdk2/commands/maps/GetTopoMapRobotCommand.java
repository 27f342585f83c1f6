package cc.branerex.robartsdk2.commands.maps;

import static java.util.stream.Collectors.toList;

import androidx.compose.ui.text.f;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.Edge;
import cc.branerex.robartsdk2.datatypes.Line;
import cc.branerex.robartsdk2.datatypes.Node;
import cc.branerex.robartsdk2.datatypes.Point2D;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.TopoMap;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.map.LineResponse;
import cc.branerex.robartsdk2.retrofit.response.map.TopoMapResponse;

import java.util.List;

/*
 * Get details of the topo map
 */
public class GetTopoMapRobotCommand extends BaseResponseCommand<TopoMapResponse> {
	public GetTopoMapRobotCommand(RequestCallbackBase callback) {
		super(callback);
	}

	@Override
	public final BaseCommandRequest createRequest() {
		return super.buildRequest(SDKGetRequestType.TOPO_MAP, requestParams, getRobotName(), TopoMapResponse.class);
	}

	@Override
	public final void onSuccess(TopoMapResponse response) {
		// The callback is cast once, so a callback of the wrong type fails here before any
		// parsing.
		RequestCallbackWithResult<TopoMap> callback = (RequestCallbackWithResult<TopoMap>) this.callback;

		// A missing nodes or edges list is passed on as null, not as an empty list, and callers
		// must handle that.
		List<Node> nodes = (response.nodes != null) ? response.nodes.stream().map(nodeResponse -> {
			return new Node(nodeResponse.areaId);
		}).collect(toList()) : null;

		List<Edge> edges = (response.edges != null) ? response.edges.stream().map(edgeResponse -> {
			Line line = null;
			LineResponse lineResponse = edgeResponse.line;
			// An edge keeps a null line unless all four coordinates are present, so a partial line
			// is dropped instead of causing an unboxing failure.
			if ((lineResponse != null) && (lineResponse.x1 != null) && (lineResponse.x2 != null) &&
					(lineResponse.y1 != null) && (lineResponse.y2 != null)) {
				line = new Line(
						new Point2D(f.d(lineResponse.x1, (short) 2),
						            f.d(lineResponse.y1, (short) 2)),
						new Point2D(f.d(lineResponse.x2, (short) 2),
						            f.d(lineResponse.y2, (short) 2)));
			}
			return new Edge(edgeResponse.fromId, edgeResponse.toId, line);
		}).collect(toList()) : null;

		// response.mapId is passed through as received, with no -1 default.
		TopoMap topoMap = new TopoMap(response.mapId, nodes, edges);

		callback.onSuccess(topoMap);
	}

}
