/*
 * Supplies Gson with a type adapter for the SDK's robot response classes and two IoT authorization
 * request classes by overriding create from MyGsonConvertorFactory. Gson calls create with the
 * type it needs to read or write. The method takes that type's raw class and tests it against a
 * fixed chain of classes. It returns the static typeAdapter of the first listed class that is the
 * same as the raw class or one of its supertypes. A type outside the chain yields null, which
 * tells Gson to ask its other factories; the factory keeps no state between calls.
 */
package cc.branerex.robartsdk2.retrofit.adapters;

import cc.branerex.robartsdk2.commands.base.BatchResponse;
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
 * Being final, this class cannot be subclassed. It declares no fields, so what create returns
 * depends only on its two arguments, and one instance can serve several Gson instances at once.
 * Everything apart from create comes from MyGsonConvertorFactory.
 */
public final class AutoValueGson_MyGsonConvertorFactory extends MyGsonConvertorFactory {

    /**
     * Each return casts a TypeAdapter of a concrete response class to TypeAdapter<T>. Because
     * generics are erased, that cast is not checked at runtime, and without this annotation the
     * warning would appear on every branch. If a check and its adapter were ever mismatched, the
     * error would surface only as a ClassCastException where the decoded value is used, not here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // getRawType drops type arguments, so only the class is compared. For example,
        // TypeToken<List<AreaResponse>> gives List.class, which matches none of the checks below
        // and falls through to null. Gson's own collection handling then asks separately for
        // AreaResponse, and that request reaches the AreaResponse check. A TypeToken<Object> gives
        // Object.class, which no listed class is assignable from, so it also ends at null.
        Class<? super T> rawType = typeToken.getRawType();
        // isAssignableFrom is true when rawType is StatisticsResponse itself or any subclass of
        // it, so a concrete subclass that Gson asks for also receives StatisticsResponse's
        // adapter. The checks run strictly top to bottom and the first true one returns. If one
        // listed class ever extended another, whichever appears first in the chain would decide,
        // so reordering these blocks can change which adapter a type gets.
        if (StatisticsResponse.class.isAssignableFrom(rawType)) {
            // typeAdapter is called again on every create call, with the Gson instance that asked.
            // Any adapter lookups that adapter makes for nested values therefore go through the
            // same configured Gson, and through this factory again.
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
        // The schedule task and schedule date checks come before ScheduleResponse. When adding a
        // schedule class, place it so that no supertype of it in the chain is tested earlier;
        // otherwise the earlier check would capture it.
        if (ScheduleTaskResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ScheduleTaskResponse.typeAdapter(gson);
        }
        if (ScheduleDateResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ScheduleDateResponse.typeAdapter(gson);
        }
        if (ScheduleResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ScheduleResponse.typeAdapter(gson);
        }
        if (WifiScanResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WifiScanResponse.typeAdapter(gson);
        }
        if (WIFIStatusResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WIFIStatusResponse.typeAdapter(gson);
        }
        // Each of the three area classes has its own check. Matching follows the class hierarchy
        // only, so a class that merely shares a package or a name prefix gets no adapter from
        // another class's check.
        if (AreasResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AreasResponse.typeAdapter(gson);
        }
        if (AreaResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AreaResponse.typeAdapter(gson);
        }
        if (AreaIdResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AreaIdResponse.typeAdapter(gson);
        }
        // The task history classes are matched one by one. An entry class left out of this chain
        // would not inherit an adapter from TaskHistoryResponse; it would fall through to null
        // unless it subclasses a listed class.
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
        // The area history classes, including the cleaning history entry, follow the same rule.
        // Each class a response may contain needs a check of its own for Gson to find its adapter
        // here.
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
        if (StatusResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StatusResponse.typeAdapter(gson);
        }
        // The map classes form the longest run of checks. A map-related class missing from this
        // run reaches the final null and is handled by whatever Gson's later factories provide,
        // which may not match the format its typeAdapter expects.
        if (MapsResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MapsResponse.typeAdapter(gson);
        }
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
        // Robot flags and points are matched on their own. Their position after the map group
        // matters only if one of them turns out to be a subtype of a map class tested earlier.
        if (RobotFlagsResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RobotFlagsResponse.typeAdapter(gson);
        }
        if (PointResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PointResponse.typeAdapter(gson);
        }
        // The task state classes come next: execution state, task and sub-states. Each returns its
        // own adapter when the raw class is that class or a subclass of it.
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
        // ParametersResponse is tested after the live, clean-map and behaviour parameter classes.
        // Because the first hit wins, an earlier, more specific class is never shadowed by a
        // later, broader one.
        if (LiveParametersResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveParametersResponse.typeAdapter(gson);
        }
        if (CleanMapParametersResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CleanMapParametersResponse.typeAdapter(gson);
        }
        if (BehaviourParametersResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BehaviourParametersResponse.typeAdapter(gson);
        }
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
        // CommandsResultResponse and CommandResultResponse are separate classes with separate
        // checks, and the similarity of their names has no effect. A list of command results
        // requested as a collection is split by Gson, and its element class arrives here on its
        // own.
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
        // The robot information classes are matched here. The V2 paired-robot class is tested
        // before the other paired-robot class, so if it ever extended that one it would still
        // receive its own adapter.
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
        // The event log and single event classes are matched here, followed by the clock, feature
        // set, recovery and error responses. Each again returns the adapter of the class it names.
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
        // These two entries are request classes, not responses. create does not distinguish
        // reading from writing, and the same returned adapter serves both directions, so these
        // adapters are used when Gson writes the authorization request bodies.
        if (IotTpvAuthorizationRequest.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IotTpvAuthorizationRequest.typeAdapter(gson);
        }
        if (IotAuthorizationRequest.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IotAuthorizationRequest.typeAdapter(gson);
        }
        // BatchResponse comes from the commands base package rather than the response packages. As
        // the last check, it also catches any subclass of it that no earlier check matched.
        if (BatchResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BatchResponse.typeAdapter(gson);
        }
        // null is the TypeAdapterFactory signal for a type this factory does not handle, and Gson
        // then moves on to its next factory. Standard types such as String, numbers and
        // collections also pass through here on their way to Gson's built-in adapters. Throwing
        // here instead of returning null would stop Gson from handling them.
        return null;
    }
}
