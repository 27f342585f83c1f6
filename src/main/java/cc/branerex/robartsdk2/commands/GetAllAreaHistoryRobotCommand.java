package cc.branerex.robartsdk2.commands;

import androidx.compose.ui.text.f;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.AllAreaHistory;
import cc.branerex.robartsdk2.datatypes.AreaHistory;
import cc.branerex.robartsdk2.datatypes.AreaHistoryItem;
import cc.branerex.robartsdk2.datatypes.CleaningHistoryEntry;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.SourceType;
import cc.branerex.robartsdk2.datatypes.TaskAreaState;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.areahistory.AllAreaHistoryResponse;
import cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryItemResponse;
import cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryResponse;
import cc.branerex.robartsdk2.retrofit.response.areahistory.CleaningHistoryEntryResponse;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Converts the nested response (maps, then areas, then cleaning entries) into SDK types and keeps
 * the order of every list.
 */
public class GetAllAreaHistoryRobotCommand extends BaseResponseCommand<AllAreaHistoryResponse> {

    protected GetAllAreaHistoryRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return this.buildRequest(SDKGetRequestType.ALL_AREA_HISTORY, requestParams, getRobotName(),
                AllAreaHistoryResponse.class);
    }

    @Override
    public final void onSuccess(final AllAreaHistoryResponse response) {
        List<AreaHistory> areaHistory = new ArrayList<>();
        // None of the three nested lists is null-checked. A missing list at any level throws
        // NullPointerException.
        for (AreaHistoryResponse areaHistoryResponse : response.areaHistoryResponses) {
            List<AreaHistoryItem> areaHistoryItems = new ArrayList<>();
            for (AreaHistoryItemResponse areaHistoryItemResponse : areaHistoryResponse.areaHistoryItemResponses) {
                List<CleaningHistoryEntry> historyEntries = new ArrayList<>();
                for (CleaningHistoryEntryResponse historyEntryResponse : areaHistoryItemResponse.cleaningHistoryEntryResponses) {
                    // Missing start or end times stay null rather than failing, so consumers must
                    // handle open or unknown intervals.
                    GregorianCalendar startCalendar =
                            (historyEntryResponse.startTime != null) ? historyEntryResponse.startTime.toGregorianCalendar() : null;
                    GregorianCalendar endCalendar =
                            (historyEntryResponse.endTime != null) ? historyEntryResponse.endTime.toGregorianCalendar() : null;
                    historyEntries.add(new CleaningHistoryEntry.Builder()
                            .withStartTime(startCalendar)
                            .withEndTime(endCalendar)
                            .withAreaSize(f.d(historyEntryResponse.area, (short) 5))
                            .withTaskAreaState(TaskAreaState.getTaskAreaStateFromId(historyEntryResponse.stateId))
                            .withSource(SourceType.stringToSourceType(historyEntryResponse.source))
                            .withSourceId(historyEntryResponse.sourceId)
                            .build());
                }
                // Each area item keeps its entries in response order, and an area with no entries
                // gets an empty list.
                areaHistoryItems.add(new AreaHistoryItem(areaHistoryItemResponse.areaId, historyEntries));
            }
            // Each map's own raw response is kept alongside the converted items.
            areaHistory.add(new AreaHistory.Builder()
                    .withAreaHistoryItems(areaHistoryItems)
                    .withMapId(areaHistoryResponse.mapId)
                    .withRawResponse(areaHistoryResponse.rawResponse)
                    .build());
        }
        // The top-level raw response is attached as well, so callers can reach fields that were
        // not converted.
        AllAreaHistory result = new AllAreaHistory.Builder()
                .withAreaHistory(areaHistory)
                .withRawResponse(response.rawResponse)
                .build();
        ((RequestCallbackWithResult<AllAreaHistory>) callback).onSuccess(result);
    }
}
