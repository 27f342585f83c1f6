/*
 * Fetches the topological map and converts it into a TopoMap of nodes and edges. Each node carries
 * only its area id. Each edge carries its from and to values and, when the response gives a
 * complete line, a Line scaled through SDKUtils.fromFixedPoint with argument 2. onSuccess passes
 * the result to the callback as a RequestCallbackWithResult.
 */
package cc.branerex.robartsdk2.commands.maps;

import static java.util.stream.Collectors.toList;

import cc.branerex.robartsdk2.utils.SDKUtils;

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

import java.util.ArrayList;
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
		// The local variable hides the field of the same name. The cast fails at once if the
		// stored callback is not a RequestCallbackWithResult.
		RequestCallbackWithResult<TopoMap> callback = (RequestCallbackWithResult<TopoMap>) this.callback;

		// A missing node list stays null instead of becoming empty, and edges are handled the same
		// way.
		List<Node> nodes = (response.getNodes() != null) ? response.getNodes().stream().map(nodeResponse -> {
			return new Node(nodeResponse.getAreaId());
		}).collect(toList()) : null;

		List<Edge> edges = (response.getEdges() != null) ? response.getEdges().stream().map(edgeResponse -> {
			Line line = null;
			LineResponse lineResponse = edgeResponse.getLineResponse();
			// All four coordinates must be present. If the line or any coordinate is missing, the
			// edge is still created, but with a null line: an edge lacking x2 keeps its from and
			// to values and has no geometry.
			if ((lineResponse != null) && (lineResponse.getX1() != null) && (lineResponse.getX2() != null) &&
					(lineResponse.getY1() != null) && (lineResponse.getY2() != null)) {
				line = new Line(
						new Point2D(SDKUtils.fromFixedPoint(lineResponse.getX1(), (short) 2),
						            SDKUtils.fromFixedPoint(lineResponse.getY1(), (short) 2)),
						new Point2D(SDKUtils.fromFixedPoint(lineResponse.getX2(), (short) 2),
						            SDKUtils.fromFixedPoint(lineResponse.getY2(), (short) 2)));
			}
			return new Edge(edgeResponse.getFrom(), edgeResponse.getTo(), line);
		}).collect(toList()) : null;

		// The mapped lists are copied into new ArrayList instances, and null lists are passed on
		// as null.
		TopoMap topoMap = new TopoMap(response.getMapId(), nodes != null ? new ArrayList<>(nodes) : null, edges != null ? new ArrayList<>(edges) : null);

		callback.onSuccess(topoMap);
	}

}
