/*
 * Fetches the per-area cleaning history of a robot and turns the wire response into an AreaHistory
 * for the caller. createRequest builds an AREA_HISTORY GET request for the robot named by
 * getRobotName, typed to AreaHistoryResponse. Once the response arrives, onSuccess walks each area
 * item and each of its cleaning entries, converting ids, times, area values and source strings
 * into domain types. The assembled result goes to the callback field inherited from
 * BaseResponseCommand, cast to a callback expecting AreaHistory.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.utils.SDKUtils;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.AreaHistory;
import cc.branerex.robartsdk2.datatypes.AreaHistoryItem;
import cc.branerex.robartsdk2.datatypes.CleaningHistoryEntry;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.SourceType;
import cc.branerex.robartsdk2.datatypes.TaskAreaState;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse;
import cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryItemResponse;
import cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryResponse;
import cc.branerex.robartsdk2.retrofit.response.areahistory.CleaningHistoryEntryResponse;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class GetAreaHistoryRobotCommand extends BaseResponseCommand<AreaHistoryResponse> {

  /**
   * Passes a null callback to the base constructor; onSuccess later casts whatever callback the
   * inherited field holds at that time.
   */
  protected GetAreaHistoryRobotCommand() {
    super(null);
  }

  @Override
  public final BaseCommandRequest createRequest() {
    return buildRequest(SDKGetRequestType.AREA_HISTORY,
        requestParams, getRobotName(), AreaHistoryResponse.class);
  }

  @Override
  public final void onSuccess(AreaHistoryResponse areaHistoryResponse) {
    ArrayList<AreaHistoryItem> areaHistoryItems = new ArrayList<>();
    for (AreaHistoryItemResponse areaHistoryItemResponse : areaHistoryResponse.getAreaHistoryItemResponses()) {
      List<CleaningHistoryEntryResponse> cleaningHistoryEntryResponses = areaHistoryItemResponse.getCleaningHistoryEntryResponses();
      ArrayList<CleaningHistoryEntry> cleaningHistoryEntries = new ArrayList<>();
      for (CleaningHistoryEntryResponse cleaningHistoryEntryResponse : cleaningHistoryEntryResponses) {
        // Start and end times are optional per entry: a missing DateTimeResponse leaves the
        // calendar null instead of being converted.
        DateTimeResponse startTimeResponse = cleaningHistoryEntryResponse.getStartTime();
        GregorianCalendar startTime = null;
        if (startTimeResponse != null) {
          startTime = startTimeResponse.toGregorianCalendar();
        }
        DateTimeResponse endTimeResponse = cleaningHistoryEntryResponse.getEndTime();
        GregorianCalendar endTime = null;
        if (endTimeResponse != null) {
          endTime = endTimeResponse.toGregorianCalendar();
        }
        // The area value goes through SDKUtils.fromFixedPoint with the argument 5, and the state
        // id and source string are mapped through their enum lookups; the source id is copied as
        // given.
        CleaningHistoryEntry cleaningHistoryEntry = new CleaningHistoryEntry(TaskAreaState.getTaskAreaStateFromId(cleaningHistoryEntryResponse.getStateId()), SDKUtils.fromFixedPoint(cleaningHistoryEntryResponse.getArea(), (short) 5), startTime, endTime, SourceType.stringToSourceType(cleaningHistoryEntryResponse.getSource()), cleaningHistoryEntryResponse.getSourceId());
        cleaningHistoryEntries.add(cleaningHistoryEntry);
      }
      AreaHistoryItem areaHistoryItem = new AreaHistoryItem(areaHistoryItemResponse.getAreaId(), cleaningHistoryEntries);
      areaHistoryItems.add(areaHistoryItem);
    }
    // The map id and raw response are carried over unchanged beside the converted items, one
    // AreaHistoryItem per area in response order.
    AreaHistory areaHistory = new AreaHistory(areaHistoryResponse.getMapId(), areaHistoryResponse.getRawResponse(), areaHistoryItems);
    ((RequestCallbackWithResult<AreaHistory>) callback).onSuccess(areaHistory);
  }
}
