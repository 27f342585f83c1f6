/*
 * Fetches the area cleaning history for every map and converts the decoded AllAreaHistoryResponse
 * into an AllAreaHistory for the callback. createRequest issues an ALL_AREA_HISTORY get request.
 * onSuccess walks the response three levels deep: map histories, then area items, then cleaning
 * entries. At each level it builds the matching data objects in the same order. The finished
 * result is delivered through a RequestCallbackWithResult<AllAreaHistory>.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.utils.SDKUtils;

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

public class GetAllAreaHistoryRobotCommand extends BaseResponseCommand<AllAreaHistoryResponse> {

    protected GetAllAreaHistoryRobotCommand() {
        // No callback is set at construction. onSuccess casts callback to
        // RequestCallbackWithResult<AllAreaHistory>, so that type must be set before a reply is
        // handled.
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return this.buildRequest(SDKGetRequestType.ALL_AREA_HISTORY, requestParams, getRobotName(),
                AllAreaHistoryResponse.class);
    }

    @Override
    public final void onSuccess(final AllAreaHistoryResponse response) {
        // The output lists keep the response's order. An empty list at any level produces an empty
        // list at that level rather than an error.
        ArrayList<AreaHistory> areaHistory = new ArrayList<>();
        for (AreaHistoryResponse areaHistoryResponse : response.getAreaHistoryResponses()) {
            ArrayList<AreaHistoryItem> areaHistoryItems = new ArrayList<>();
            for (AreaHistoryItemResponse areaHistoryItemResponse : areaHistoryResponse.getAreaHistoryItemResponses()) {
                ArrayList<CleaningHistoryEntry> historyEntries = new ArrayList<>();
                for (CleaningHistoryEntryResponse historyEntryResponse : areaHistoryItemResponse.getCleaningHistoryEntryResponses()) {
                    // A missing start or end time becomes a null calendar instead of failing the
                    // conversion.
                    GregorianCalendar startCalendar =
                            (historyEntryResponse.getStartTime() != null) ? historyEntryResponse.getStartTime().toGregorianCalendar() : null;
                    GregorianCalendar endCalendar =
                            (historyEntryResponse.getEndTime() != null) ? historyEntryResponse.getEndTime().toGregorianCalendar() : null;
                    // Each entry maps its state id through TaskAreaState. It converts the area
                    // with SDKUtils.fromFixedPoint, passing 5 as the second argument. It maps the
                    // source string through SourceType and keeps the source id unchanged.
                    historyEntries.add(new CleaningHistoryEntry(TaskAreaState.getTaskAreaStateFromId(historyEntryResponse.getStateId()), SDKUtils.fromFixedPoint(historyEntryResponse.getArea(), (short) 5), startCalendar, endCalendar, SourceType.stringToSourceType(historyEntryResponse.getSource()), historyEntryResponse.getSourceId()));
                }
                areaHistoryItems.add(new AreaHistoryItem(areaHistoryItemResponse.getAreaId(), historyEntries));
            }
            // Each map keeps its own raw response next to its converted items, and the top-level
            // result keeps the whole raw response.
            areaHistory.add(new AreaHistory(areaHistoryResponse.getMapId(), areaHistoryResponse.getRawResponse(), areaHistoryItems));
        }
        AllAreaHistory result = new AllAreaHistory(areaHistory, response.getRawResponse());
        ((RequestCallbackWithResult<AllAreaHistory>) callback).onSuccess(result);
    }
}
