/*
 * Routes Gson's adapter lookups for the SDK's request and response value classes to each class's
 * own static typeAdapter(Gson) method. Gson calls create for a type it has not yet resolved. The
 * method compares the requested raw class against a fixed list of classes, one at a time, and
 * returns the adapter of the first match. A class not on the list gets null, which tells Gson to
 * try its other factories. AppGsonAdapterFactory.create() returns an instance of this class, so
 * registering that instance with Gson is what switches the list on.
 */
package cc.branerex.robartsdk2.commands.base;

import cc.branerex.robartsdk2.retrofit.request.IotAuthorizationRequest;
import cc.branerex.robartsdk2.retrofit.request.IotTpvAuthorizationRequest;
import cc.branerex.robartsdk2.retrofit.response.BugReportResponse;
import cc.branerex.robartsdk2.retrofit.response.CleaningParameterSetResponse;
import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse;
import cc.branerex.robartsdk2.retrofit.response.FeatureSetResponse;
import cc.branerex.robartsdk2.retrofit.response.IotStatusResponse;
import cc.branerex.robartsdk2.retrofit.response.JournalResponse;
import cc.branerex.robartsdk2.retrofit.response.NetworkAddressResponse;
import cc.branerex.robartsdk2.retrofit.response.NetworkStatusResponse;
import cc.branerex.robartsdk2.retrofit.response.PointResponse;
import cc.branerex.robartsdk2.retrofit.response.ProtocolVersionResponse;
import cc.branerex.robartsdk2.retrofit.response.PureReportableResponse;
import cc.branerex.robartsdk2.retrofit.response.PushNotificationActivationResponse;
import cc.branerex.robartsdk2.retrofit.response.RecoveryInfoResponse;
import cc.branerex.robartsdk2.retrofit.response.RobErrorResponse;
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse;
import cc.branerex.robartsdk2.retrofit.response.RobotFlagsResponse;
import cc.branerex.robartsdk2.retrofit.response.RobotTimeZoneResponse;
import cc.branerex.robartsdk2.retrofit.response.RtcResponse;
import cc.branerex.robartsdk2.retrofit.response.StatusResponse;
import cc.branerex.robartsdk2.retrofit.response.TokenResponse;
import cc.branerex.robartsdk2.retrofit.response.UiCommandLogEntryResponse;
import cc.branerex.robartsdk2.retrofit.response.UiCommandLogResponse;
import cc.branerex.robartsdk2.retrofit.response.WIFIScanResultsResponse;
import cc.branerex.robartsdk2.retrofit.response.WIFIStatusResponse;
import cc.branerex.robartsdk2.retrofit.response.WifiScanResponse;
import cc.branerex.robartsdk2.retrofit.response.area.AreaIdResponse;
import cc.branerex.robartsdk2.retrofit.response.area.AreaResponse;
import cc.branerex.robartsdk2.retrofit.response.area.AreasResponse;
import cc.branerex.robartsdk2.retrofit.response.areahistory.AllAreaHistoryResponse;
import cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryItemResponse;
import cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryResponse;
import cc.branerex.robartsdk2.retrofit.response.areahistory.CleaningHistoryEntryResponse;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandResultResponse;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandsResultResponse;
import cc.branerex.robartsdk2.retrofit.response.events.EventLogResponse;
import cc.branerex.robartsdk2.retrofit.response.events.EventResponse;
import cc.branerex.robartsdk2.retrofit.response.map.BaseMapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.CleaningGridMapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.DockingPoseResponse;
import cc.branerex.robartsdk2.retrofit.response.map.EdgeResponse;
import cc.branerex.robartsdk2.retrofit.response.map.FeatureMapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.LineResponse;
import cc.branerex.robartsdk2.retrofit.response.map.MapIdResponse;
import cc.branerex.robartsdk2.retrofit.response.map.MapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.MapStatusResponse;
import cc.branerex.robartsdk2.retrofit.response.map.MapsResponse;
import cc.branerex.robartsdk2.retrofit.response.map.NNPolyMapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.NNPolygonsResponse;
import cc.branerex.robartsdk2.retrofit.response.map.NodeResponse;
import cc.branerex.robartsdk2.retrofit.response.map.OrientationResponse;
import cc.branerex.robartsdk2.retrofit.response.map.OutlineResponse;
import cc.branerex.robartsdk2.retrofit.response.map.PolygonMapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.PolygonResponse;
import cc.branerex.robartsdk2.retrofit.response.map.SeenPolygonResponse;
import cc.branerex.robartsdk2.retrofit.response.map.TileMapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.TileRobotMapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.TopoMapResponse;
import cc.branerex.robartsdk2.retrofit.response.parameters.BehaviourParametersResponse;
import cc.branerex.robartsdk2.retrofit.response.parameters.CleanMapParametersResponse;
import cc.branerex.robartsdk2.retrofit.response.parameters.LiveParametersResponse;
import cc.branerex.robartsdk2.retrofit.response.parameters.ParametersResponse;
import cc.branerex.robartsdk2.retrofit.response.pushnotifications.PushNotificationPreferencesResponse;
import cc.branerex.robartsdk2.retrofit.response.robots.DeviceResponse;
import cc.branerex.robartsdk2.retrofit.response.robots.IoTPairedRobotInfoResponse;
import cc.branerex.robartsdk2.retrofit.response.robots.IoTPairedRobotV2InfoResponse;
import cc.branerex.robartsdk2.retrofit.response.robots.RobPoseResponse;
import cc.branerex.robartsdk2.retrofit.response.robots.RobotIdResponse;
import cc.branerex.robartsdk2.retrofit.response.robots.RobotNameResponse;
import cc.branerex.robartsdk2.retrofit.response.robots.RobotNotificationResponse;
import cc.branerex.robartsdk2.retrofit.response.schedule.ScheduleDateResponse;
import cc.branerex.robartsdk2.retrofit.response.schedule.ScheduleResponse;
import cc.branerex.robartsdk2.retrofit.response.schedule.ScheduleTaskResponse;
import cc.branerex.robartsdk2.retrofit.response.statistics.AreaStatisticResponse;
import cc.branerex.robartsdk2.retrofit.response.statistics.StatisticsResponse;
import cc.branerex.robartsdk2.retrofit.response.task.ExecutionStateResponse;
import cc.branerex.robartsdk2.retrofit.response.task.SubStatesResponse;
import cc.branerex.robartsdk2.retrofit.response.task.TaskResponse;
import cc.branerex.robartsdk2.retrofit.response.taskhistory.AreaHistoryEntryResponse;
import cc.branerex.robartsdk2.retrofit.response.taskhistory.EventHistoryEntryResponse;
import cc.branerex.robartsdk2.retrofit.response.taskhistory.TaskHistoryEntryResponse;
import cc.branerex.robartsdk2.retrofit.response.taskhistory.TaskHistoryResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Holds no fields, so calls share no state and each result depends only on the arguments; one
 * instance can serve several Gson objects.
 */
public final class AutoValueGson_AppGsonAdapterFactory extends AppGsonAdapterFactory {
  /**
   * The gson argument is handed to every typeAdapter call, so a returned adapter can ask that same
   * Gson, with this factory registered in it, for the adapters of its own field types. The
   * parameter is a full TypeToken, but only its raw class is used below.
   */
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // getRawType drops type arguments. For TypeToken<List<MapResponse>> it yields List, which is
    // assignable to none of the classes below, so the method returns null. Gson's built-in
    // collection support then takes the list and asks again with MapResponse for each element,
    // which matches at the MapResponse check.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom is true when rawType is StatisticsResponse or any subclass or
    // implementation of it, not only on an exact match. Checks run top to bottom and return at the
    // first hit, so a class that extends two listed types gets the adapter of whichever comes
    // first. Moving lines can therefore change which adapter Gson uses.
    if (StatisticsResponse.class.isAssignableFrom(rawType)) {
      // The compiler cannot tie this adapter's type to T, so the cast is unchecked and the
      // isAssignableFrom test above is the only link between the requested type and the adapter
      // returned.
      return (TypeAdapter<T>) StatisticsResponse.typeAdapter(gson);
    }
    if (AreaStatisticResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AreaStatisticResponse.typeAdapter(gson);
    }
    if (JournalResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JournalResponse.typeAdapter(gson);
    }
    if (WIFIScanResultsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WIFIScanResultsResponse.typeAdapter(gson);
    }
    if (ScheduleTaskResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ScheduleTaskResponse.typeAdapter(gson);
    }
    if (ScheduleDateResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ScheduleDateResponse.typeAdapter(gson);
    }
    // Gson keeps what create returns for each type token, so the chain is walked once per distinct
    // type, not once per JSON document parsed.
    if (ScheduleResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ScheduleResponse.typeAdapter(gson);
    }
    if (WifiScanResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WifiScanResponse.typeAdapter(gson);
    }
    if (WIFIStatusResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WIFIStatusResponse.typeAdapter(gson);
    }
    // The three area types are tested in the order AreasResponse, AreaResponse, AreaIdResponse.
    // The order matters only if one of them is a subtype of another, because a request for an
    // exact class can match only its own line or the line of a supertype.
    if (AreasResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AreasResponse.typeAdapter(gson);
    }
    if (AreaResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AreaResponse.typeAdapter(gson);
    }
    if (AreaIdResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AreaIdResponse.typeAdapter(gson);
    }
    if (EventHistoryEntryResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EventHistoryEntryResponse.typeAdapter(gson);
    }
    if (AreaHistoryEntryResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AreaHistoryEntryResponse.typeAdapter(gson);
    }
    if (TaskHistoryResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TaskHistoryResponse.typeAdapter(gson);
    }
    if (TaskHistoryEntryResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TaskHistoryEntryResponse.typeAdapter(gson);
    }
    if (PureReportableResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PureReportableResponse.typeAdapter(gson);
    }
    if (RobotTimeZoneResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RobotTimeZoneResponse.typeAdapter(gson);
    }
    if (BugReportResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BugReportResponse.typeAdapter(gson);
    }
    if (NetworkStatusResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NetworkStatusResponse.typeAdapter(gson);
    }
    if (AllAreaHistoryResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AllAreaHistoryResponse.typeAdapter(gson);
    }
    if (AreaHistoryItemResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AreaHistoryItemResponse.typeAdapter(gson);
    }
    if (AreaHistoryResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AreaHistoryResponse.typeAdapter(gson);
    }
    if (CleaningHistoryEntryResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CleaningHistoryEntryResponse.typeAdapter(gson);
    }
    // Worked example: a request for StatusResponse passes through the 24 checks above and matches
    // at this 25th check, unless StatusResponse extends one of those earlier classes, in which
    // case it stops there.
    if (StatusResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StatusResponse.typeAdapter(gson);
    }
    if (MapsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MapsResponse.typeAdapter(gson);
    }
    // BaseMapResponse is tested before MapResponse, TileMapResponse and the other map types below.
    // If any of them extended BaseMapResponse, a request for it would stop here and receive
    // BaseMapResponse's adapter instead of its own.
    if (BaseMapResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BaseMapResponse.typeAdapter(gson);
    }
    if (NNPolyMapResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NNPolyMapResponse.typeAdapter(gson);
    }
    if (OrientationResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrientationResponse.typeAdapter(gson);
    }
    if (EdgeResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EdgeResponse.typeAdapter(gson);
    }
    if (MapResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MapResponse.typeAdapter(gson);
    }
    if (TileMapResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TileMapResponse.typeAdapter(gson);
    }
    if (MapIdResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MapIdResponse.typeAdapter(gson);
    }
    if (LineResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LineResponse.typeAdapter(gson);
    }
    if (TileRobotMapResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TileRobotMapResponse.typeAdapter(gson);
    }
    if (MapStatusResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MapStatusResponse.typeAdapter(gson);
    }
    if (TopoMapResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TopoMapResponse.typeAdapter(gson);
    }
    if (NNPolygonsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NNPolygonsResponse.typeAdapter(gson);
    }
    if (OutlineResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OutlineResponse.typeAdapter(gson);
    }
    if (FeatureMapResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FeatureMapResponse.typeAdapter(gson);
    }
    if (PolygonResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PolygonResponse.typeAdapter(gson);
    }
    if (SeenPolygonResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SeenPolygonResponse.typeAdapter(gson);
    }
    if (NodeResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NodeResponse.typeAdapter(gson);
    }
    if (DockingPoseResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DockingPoseResponse.typeAdapter(gson);
    }
    if (PolygonMapResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PolygonMapResponse.typeAdapter(gson);
    }
    if (CleaningGridMapResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CleaningGridMapResponse.typeAdapter(gson);
    }
    if (RobotFlagsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RobotFlagsResponse.typeAdapter(gson);
    }
    if (PointResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PointResponse.typeAdapter(gson);
    }
    if (ExecutionStateResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ExecutionStateResponse.typeAdapter(gson);
    }
    if (TaskResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TaskResponse.typeAdapter(gson);
    }
    if (SubStatesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SubStatesResponse.typeAdapter(gson);
    }
    if (UiCommandLogResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UiCommandLogResponse.typeAdapter(gson);
    }
    if (LiveParametersResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LiveParametersResponse.typeAdapter(gson);
    }
    if (CleanMapParametersResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CleanMapParametersResponse.typeAdapter(gson);
    }
    if (BehaviourParametersResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BehaviourParametersResponse.typeAdapter(gson);
    }
    // ParametersResponse comes after the live, clean-map and behaviour parameter types. If those
    // three were subclasses of it, they would still reach their own adapters first, because they
    // are tested earlier.
    if (ParametersResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ParametersResponse.typeAdapter(gson);
    }
    if (PushNotificationActivationResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PushNotificationActivationResponse.typeAdapter(gson);
    }
    if (NetworkAddressResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NetworkAddressResponse.typeAdapter(gson);
    }
    if (TokenResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TokenResponse.typeAdapter(gson);
    }
    if (RobOkResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RobOkResponse.typeAdapter(gson);
    }
    if (CleaningParameterSetResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CleaningParameterSetResponse.typeAdapter(gson);
    }
    if (CommandsResultResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CommandsResultResponse.typeAdapter(gson);
    }
    if (CommandResultResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CommandResultResponse.typeAdapter(gson);
    }
    if (CommandIdResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CommandIdResponse.typeAdapter(gson);
    }
    if (ProtocolVersionResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProtocolVersionResponse.typeAdapter(gson);
    }
    // This V2 check comes six checks before the IoTPairedRobotInfoResponse check. If the V2 class
    // extended that one, this order is what gives it its own adapter rather than its parent's.
    if (IoTPairedRobotV2InfoResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IoTPairedRobotV2InfoResponse.typeAdapter(gson);
    }
    if (RobotNotificationResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RobotNotificationResponse.typeAdapter(gson);
    }
    if (RobotNameResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RobotNameResponse.typeAdapter(gson);
    }
    if (RobPoseResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RobPoseResponse.typeAdapter(gson);
    }
    if (DeviceResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeviceResponse.typeAdapter(gson);
    }
    if (RobotIdResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RobotIdResponse.typeAdapter(gson);
    }
    if (IoTPairedRobotInfoResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IoTPairedRobotInfoResponse.typeAdapter(gson);
    }
    if (IotStatusResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IotStatusResponse.typeAdapter(gson);
    }
    if (EventLogResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EventLogResponse.typeAdapter(gson);
    }
    if (EventResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EventResponse.typeAdapter(gson);
    }
    if (RtcResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RtcResponse.typeAdapter(gson);
    }
    if (DateTimeResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DateTimeResponse.typeAdapter(gson);
    }
    if (FeatureSetResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FeatureSetResponse.typeAdapter(gson);
    }
    if (RecoveryInfoResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RecoveryInfoResponse.typeAdapter(gson);
    }
    if (RobErrorResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RobErrorResponse.typeAdapter(gson);
    }
    if (PushNotificationPreferencesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PushNotificationPreferencesResponse.typeAdapter(gson);
    }
    if (UiCommandLogEntryResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UiCommandLogEntryResponse.typeAdapter(gson);
    }
    // Request classes are matched here as well, so the same factory also serves the serialising of
    // outgoing bodies. A Gson TypeAdapter handles both writing and reading for its type.
    if (IotTpvAuthorizationRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IotTpvAuthorizationRequest.typeAdapter(gson);
    }
    if (IotAuthorizationRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IotAuthorizationRequest.typeAdapter(gson);
    }
    // BatchResponse lives in this package, so it needs no import. It is the last class tried: a
    // request for it is compared with every class above before it matches, though caching limits
    // this to once per type.
    if (BatchResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BatchResponse.typeAdapter(gson);
    }
    // Null is the TypeAdapterFactory way of saying the type is not handled here. Gson then falls
    // back to its later factories, including the built-in and reflective ones, so an unlisted type
    // is still converted, just not by a class-specific adapter. A new value class reaches its own
    // adapter only once a check for it is added above.
    return null;
  }
}
