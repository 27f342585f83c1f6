/*
 * Supplies Moshi with JSON adapters for the SDK's request, response and data classes through a
 * fixed type-to-adapter lookup. Moshi calls create whenever it needs an adapter for a type and
 * annotation set. The method compares the requested type with each listed class in turn. On an
 * exact match it returns the adapter built by that class's own static jsonAdapter method from the
 * same Moshi instance. Anything unlisted or annotated yields null, which tells Moshi to keep
 * asking its other factories.
 */
package cc.branerex.robartsdk2.retrofit.adapters;

import cc.branerex.robartsdk2.commands.base.BatchResponse;
import cc.branerex.robartsdk2.datatypes.WIFIStatus;
import cc.branerex.robartsdk2.retrofit.request.IotAuthorizationRequest;
import cc.branerex.robartsdk2.retrofit.request.IotInitPairingRequest;
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest;
import cc.branerex.robartsdk2.retrofit.request.IotTpvAuthorizationRequest;
import cc.branerex.robartsdk2.retrofit.request.PushNotificationRequest;
import cc.branerex.robartsdk2.retrofit.request.UmsAuthorizationRequest;
import cc.branerex.robartsdk2.retrofit.response.AllNotificationsResponse;
import cc.branerex.robartsdk2.retrofit.response.BugReportResponse;
import cc.branerex.robartsdk2.retrofit.response.CleaningParameterSetResponse;
import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse;
import cc.branerex.robartsdk2.retrofit.response.ErrorIotStatusResponse;
import cc.branerex.robartsdk2.retrofit.response.FeatureSetResponse;
import cc.branerex.robartsdk2.retrofit.response.IotLongTermSessionKeyResponse;
import cc.branerex.robartsdk2.retrofit.response.IotStatusResponse;
import cc.branerex.robartsdk2.retrofit.response.JournalResponse;
import cc.branerex.robartsdk2.retrofit.response.LatestFirmwareResponse;
import cc.branerex.robartsdk2.retrofit.response.NetworkAddressResponse;
import cc.branerex.robartsdk2.retrofit.response.NetworkStatusResponse;
import cc.branerex.robartsdk2.retrofit.response.NotificationResponse;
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
import cc.branerex.robartsdk2.retrofit.response.map.MapAreaResponse;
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
import cc.branerex.robartsdk2.retrofit.response.robots.RobotIdResponseList;
import cc.branerex.robartsdk2.retrofit.response.robots.RobotNameResponse;
import cc.branerex.robartsdk2.retrofit.response.robots.RobotNotificationResponse;
import cc.branerex.robartsdk2.retrofit.response.schedule.ScheduleDateResponse;
import cc.branerex.robartsdk2.retrofit.response.schedule.ScheduleResponse;
import cc.branerex.robartsdk2.retrofit.response.schedule.ScheduleTaskResponse;
import cc.branerex.robartsdk2.retrofit.response.statistics.AreaStatisticResponse;
import cc.branerex.robartsdk2.retrofit.response.statistics.StatisticsResponse;
import cc.branerex.robartsdk2.retrofit.response.task.ExecutionStateResponse;
import cc.branerex.robartsdk2.retrofit.response.task.SubStatesResponse;
import cc.branerex.robartsdk2.retrofit.response.taskhistory.AreaHistoryEntryResponse;
import cc.branerex.robartsdk2.retrofit.response.taskhistory.EventHistoryEntryResponse;
import cc.branerex.robartsdk2.retrofit.response.taskhistory.TaskHistoryEntryResponse;
import cc.branerex.robartsdk2.retrofit.response.taskhistory.TaskHistoryResponse;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Concrete factory handed out by MyMoshiAdapterFactory.create. It is final and declares no fields,
 * so each call to create depends only on its arguments, and one instance can be shared by any
 * number of Moshi instances.
 */
public final class AutoValueMoshi_MyMoshiAdapterFactory extends MyMoshiAdapterFactory {
  /**
   * Moshi's contract for this method is to return an adapter for the type and annotations, or null
   * to decline. Moshi caches the adapter it gets back for a given type and annotation set, so the
   * linear scan below normally runs once per type per Moshi instance rather than on every parse.
   */
  @Override
  public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
    // A non-empty set means the caller asked for a qualified adapter, for example a field marked
    // with a JsonQualifier annotation. Declining here lets a qualifier-aware adapter elsewhere
    // handle it. Without this check, a qualified request for, say, DateTimeResponse would get the
    // plain adapter and the qualifier would be ignored.
    if (!annotations.isEmpty()) return null;
    // Matching uses Class.equals, so only the exact class qualifies: a subclass, a wildcard or a
    // parameterized type such as List<WIFIStatus> never matches. For the list case, Moshi's
    // built-in collection factory asks again with WIFIStatus.class as the element type, and that
    // second request succeeds on this first comparison.
    if (type.equals(WIFIStatus.class)) return WIFIStatus.jsonAdapter(moshi);
    // Each match delegates entirely to the class's static jsonAdapter method and passes the
    // requesting Moshi along. Any adapters that method looks up therefore come from the same Moshi
    // instance and its registered factories.
    if (type.equals(StatisticsResponse.class)) return StatisticsResponse.jsonAdapter(moshi);
    if (type.equals(AreaStatisticResponse.class)) return AreaStatisticResponse.jsonAdapter(moshi);
    if (type.equals(JournalResponse.class)) return JournalResponse.jsonAdapter(moshi);
    if (type.equals(WIFIScanResultsResponse.class)) return WIFIScanResultsResponse.jsonAdapter(moshi);
    // Order among these checks does not change the outcome, because no listed class equals
    // another; it only changes the cost. WIFIStatus matches after 1 comparison,
    // ScheduleTaskResponse after 6, and BatchResponse, the last entry, after 95.
    if (type.equals(ScheduleTaskResponse.class)) return ScheduleTaskResponse.jsonAdapter(moshi);
    if (type.equals(ScheduleDateResponse.class)) return ScheduleDateResponse.jsonAdapter(moshi);
    if (type.equals(ScheduleResponse.class)) return ScheduleResponse.jsonAdapter(moshi);
    // WifiScanResponse and WIFIScanResultsResponse are distinct classes, as are WIFIStatus and
    // WIFIStatusResponse. Each needs its own check, because a match on one says nothing about the
    // other.
    if (type.equals(WifiScanResponse.class)) return WifiScanResponse.jsonAdapter(moshi);
    if (type.equals(IotLongTermSessionKeyResponse.class)) return IotLongTermSessionKeyResponse.jsonAdapter(moshi);
    if (type.equals(WIFIStatusResponse.class)) return WIFIStatusResponse.jsonAdapter(moshi);
    // Container and element types are listed separately, as with AreasResponse and AreaResponse
    // here. If the outer type's adapter asks Moshi for an adapter for the inner one, that request
    // comes back through this method with the inner class and needs its own entry.
    if (type.equals(AreasResponse.class)) return AreasResponse.jsonAdapter(moshi);
    if (type.equals(AreaResponse.class)) return AreaResponse.jsonAdapter(moshi);
    if (type.equals(AreaIdResponse.class)) return AreaIdResponse.jsonAdapter(moshi);
    if (type.equals(EventHistoryEntryResponse.class)) return EventHistoryEntryResponse.jsonAdapter(moshi);
    if (type.equals(AreaHistoryEntryResponse.class)) return AreaHistoryEntryResponse.jsonAdapter(moshi);
    if (type.equals(TaskHistoryResponse.class)) return TaskHistoryResponse.jsonAdapter(moshi);
    if (type.equals(TaskHistoryEntryResponse.class)) return TaskHistoryEntryResponse.jsonAdapter(moshi);
    // Adding a class means adding one line of this shape anywhere before the final return, and the
    // class must offer a static jsonAdapter(Moshi) method. A class left out gets null from here,
    // and unless some other factory knows it, Moshi cannot build an adapter for it.
    if (type.equals(PureReportableResponse.class)) return PureReportableResponse.jsonAdapter(moshi);
    if (type.equals(RobotTimeZoneResponse.class)) return RobotTimeZoneResponse.jsonAdapter(moshi);
    if (type.equals(BugReportResponse.class)) return BugReportResponse.jsonAdapter(moshi);
    if (type.equals(NetworkStatusResponse.class)) return NetworkStatusResponse.jsonAdapter(moshi);
    if (type.equals(NotificationResponse.class)) return NotificationResponse.jsonAdapter(moshi);
    if (type.equals(AllAreaHistoryResponse.class)) return AllAreaHistoryResponse.jsonAdapter(moshi);
    if (type.equals(AreaHistoryItemResponse.class)) return AreaHistoryItemResponse.jsonAdapter(moshi);
    if (type.equals(AreaHistoryResponse.class)) return AreaHistoryResponse.jsonAdapter(moshi);
    if (type.equals(CleaningHistoryEntryResponse.class)) return CleaningHistoryEntryResponse.jsonAdapter(moshi);
    if (type.equals(StatusResponse.class)) return StatusResponse.jsonAdapter(moshi);
    if (type.equals(LatestFirmwareResponse.class)) return LatestFirmwareResponse.jsonAdapter(moshi);
    // The next 22 checks cover all 22 classes imported from the response.map package.
    if (type.equals(MapsResponse.class)) return MapsResponse.jsonAdapter(moshi);
    if (type.equals(BaseMapResponse.class)) return BaseMapResponse.jsonAdapter(moshi);
    if (type.equals(NNPolyMapResponse.class)) return NNPolyMapResponse.jsonAdapter(moshi);
    if (type.equals(OrientationResponse.class)) return OrientationResponse.jsonAdapter(moshi);
    if (type.equals(EdgeResponse.class)) return EdgeResponse.jsonAdapter(moshi);
    // MapResponse and MapsResponse each match only their own exact class. A request for
    // MapResponse succeeds on comparison 35.
    if (type.equals(MapResponse.class)) return MapResponse.jsonAdapter(moshi);
    if (type.equals(TileMapResponse.class)) return TileMapResponse.jsonAdapter(moshi);
    if (type.equals(MapIdResponse.class)) return MapIdResponse.jsonAdapter(moshi);
    if (type.equals(LineResponse.class)) return LineResponse.jsonAdapter(moshi);
    if (type.equals(TileRobotMapResponse.class)) return TileRobotMapResponse.jsonAdapter(moshi);
    if (type.equals(MapStatusResponse.class)) return MapStatusResponse.jsonAdapter(moshi);
    if (type.equals(TopoMapResponse.class)) return TopoMapResponse.jsonAdapter(moshi);
    if (type.equals(NNPolygonsResponse.class)) return NNPolygonsResponse.jsonAdapter(moshi);
    if (type.equals(OutlineResponse.class)) return OutlineResponse.jsonAdapter(moshi);
    if (type.equals(FeatureMapResponse.class)) return FeatureMapResponse.jsonAdapter(moshi);
    if (type.equals(PolygonResponse.class)) return PolygonResponse.jsonAdapter(moshi);
    if (type.equals(MapAreaResponse.class)) return MapAreaResponse.jsonAdapter(moshi);
    if (type.equals(SeenPolygonResponse.class)) return SeenPolygonResponse.jsonAdapter(moshi);
    if (type.equals(NodeResponse.class)) return NodeResponse.jsonAdapter(moshi);
    if (type.equals(DockingPoseResponse.class)) return DockingPoseResponse.jsonAdapter(moshi);
    if (type.equals(PolygonMapResponse.class)) return PolygonMapResponse.jsonAdapter(moshi);
    if (type.equals(CleaningGridMapResponse.class)) return CleaningGridMapResponse.jsonAdapter(moshi);
    if (type.equals(RobotFlagsResponse.class)) return RobotFlagsResponse.jsonAdapter(moshi);
    if (type.equals(ExecutionStateResponse.class)) return ExecutionStateResponse.jsonAdapter(moshi);
    if (type.equals(SubStatesResponse.class)) return SubStatesResponse.jsonAdapter(moshi);
    if (type.equals(UiCommandLogResponse.class)) return UiCommandLogResponse.jsonAdapter(moshi);
    // These four checks cover every class imported from the response.parameters package.
    // ParametersResponse is a separate class from the three above it, so requesting it never
    // returns one of their adapters.
    if (type.equals(LiveParametersResponse.class)) return LiveParametersResponse.jsonAdapter(moshi);
    if (type.equals(CleanMapParametersResponse.class)) return CleanMapParametersResponse.jsonAdapter(moshi);
    if (type.equals(BehaviourParametersResponse.class)) return BehaviourParametersResponse.jsonAdapter(moshi);
    if (type.equals(ParametersResponse.class)) return ParametersResponse.jsonAdapter(moshi);
    if (type.equals(PushNotificationActivationResponse.class)) return PushNotificationActivationResponse.jsonAdapter(moshi);
    if (type.equals(NetworkAddressResponse.class)) return NetworkAddressResponse.jsonAdapter(moshi);
    if (type.equals(TokenResponse.class)) return TokenResponse.jsonAdapter(moshi);
    if (type.equals(RobOkResponse.class)) return RobOkResponse.jsonAdapter(moshi);
    if (type.equals(CleaningParameterSetResponse.class)) return CleaningParameterSetResponse.jsonAdapter(moshi);
    if (type.equals(CommandsResultResponse.class)) return CommandsResultResponse.jsonAdapter(moshi);
    if (type.equals(CommandResultResponse.class)) return CommandResultResponse.jsonAdapter(moshi);
    if (type.equals(CommandIdResponse.class)) return CommandIdResponse.jsonAdapter(moshi);
    if (type.equals(ProtocolVersionResponse.class)) return ProtocolVersionResponse.jsonAdapter(moshi);
    if (type.equals(IoTPairedRobotV2InfoResponse.class)) return IoTPairedRobotV2InfoResponse.jsonAdapter(moshi);
    if (type.equals(RobotNotificationResponse.class)) return RobotNotificationResponse.jsonAdapter(moshi);
    if (type.equals(RobotNameResponse.class)) return RobotNameResponse.jsonAdapter(moshi);
    if (type.equals(RobPoseResponse.class)) return RobPoseResponse.jsonAdapter(moshi);
    if (type.equals(DeviceResponse.class)) return DeviceResponse.jsonAdapter(moshi);
    // RobotIdResponseList is its own class, so it has its own entry rather than going through
    // Moshi's collection handling. A request for List<RobotIdResponse> would instead fail every
    // check here and only come back for RobotIdResponse as the element type.
    if (type.equals(RobotIdResponseList.class)) return RobotIdResponseList.jsonAdapter(moshi);
    if (type.equals(RobotIdResponse.class)) return RobotIdResponse.jsonAdapter(moshi);
    if (type.equals(IoTPairedRobotInfoResponse.class)) return IoTPairedRobotInfoResponse.jsonAdapter(moshi);
    if (type.equals(IotStatusResponse.class)) return IotStatusResponse.jsonAdapter(moshi);
    if (type.equals(EventLogResponse.class)) return EventLogResponse.jsonAdapter(moshi);
    if (type.equals(EventResponse.class)) return EventResponse.jsonAdapter(moshi);
    if (type.equals(RtcResponse.class)) return RtcResponse.jsonAdapter(moshi);
    if (type.equals(DateTimeResponse.class)) return DateTimeResponse.jsonAdapter(moshi);
    if (type.equals(FeatureSetResponse.class)) return FeatureSetResponse.jsonAdapter(moshi);
    if (type.equals(RecoveryInfoResponse.class)) return RecoveryInfoResponse.jsonAdapter(moshi);
    if (type.equals(RobErrorResponse.class)) return RobErrorResponse.jsonAdapter(moshi);
    if (type.equals(AllNotificationsResponse.class)) return AllNotificationsResponse.jsonAdapter(moshi);
    if (type.equals(PushNotificationPreferencesResponse.class)) return PushNotificationPreferencesResponse.jsonAdapter(moshi);
    if (type.equals(UiCommandLogEntryResponse.class)) return UiCommandLogEntryResponse.jsonAdapter(moshi);
    if (type.equals(ErrorIotStatusResponse.class)) return ErrorIotStatusResponse.jsonAdapter(moshi);
    // From here the entries include request types. A JsonAdapter both reads and writes JSON, so
    // the same lookup supplies adapters for writing outgoing bodies and for parsing replies;
    // nothing in this method distinguishes the two directions.
    if (type.equals(IotTpvAuthorizationRequest.class)) return IotTpvAuthorizationRequest.jsonAdapter(moshi);
    if (type.equals(IotLongTermSessionKeyRequest.class)) return IotLongTermSessionKeyRequest.jsonAdapter(moshi);
    if (type.equals(IotAuthorizationRequest.class)) return IotAuthorizationRequest.jsonAdapter(moshi);
    if (type.equals(UmsAuthorizationRequest.class)) return UmsAuthorizationRequest.jsonAdapter(moshi);
    if (type.equals(IotInitPairingRequest.class)) return IotInitPairingRequest.jsonAdapter(moshi);
    if (type.equals(PushNotificationRequest.class)) return PushNotificationRequest.jsonAdapter(moshi);
    // BatchResponse sits in a different package from the other responses but goes through the same
    // exact-class match. As the last entry, it is reached only after 94 failed comparisons.
    if (type.equals(BatchResponse.class)) return BatchResponse.jsonAdapter(moshi);
    // Null is Moshi's signal that this factory does not handle the type. Moshi then tries its
    // other factories, and if none of them supplies an adapter either, Moshi.adapter throws an
    // IllegalArgumentException. An unlisted or parameterized type reaches this point after all 95
    // comparisons fail.
    return null;
  }
}
