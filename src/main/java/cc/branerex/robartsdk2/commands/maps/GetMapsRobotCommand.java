package cc.branerex.robartsdk2.commands.maps;

import androidx.compose.ui.text.f;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.MapAndAreaStatistics;
import cc.branerex.robartsdk2.datatypes.MapInfo;
import cc.branerex.robartsdk2.datatypes.MapInfos;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.map.MapResponse;
import cc.branerex.robartsdk2.retrofit.response.map.MapsResponse;
import cc.branerex.robartsdk2.retrofit.response.statistics.AreaStatisticResponse;
import cc.branerex.robartsdk2.utils.SDKUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

/*
 * Get details of all maps
 */
public class GetMapsRobotCommand extends BaseResponseCommand<MapsResponse> {
	public GetMapsRobotCommand(RequestCallbackBase callback) {
		super(callback);
	}

	@Override
	public final BaseCommandRequest createRequest() {
		return super.buildRequest(SDKGetRequestType.MAPS, requestParams, getRobotName(), MapsResponse.class);
	}

	/**
	 * Each map's statistics and lastCleaned must be present, or reading them throws.
	 */
	@Override
	public final void onSuccess(MapsResponse response) {
		ArrayList<MapInfo> mapInfoList = new ArrayList<>();
		// One MapInfo is built per map, in response order; an empty list yields an empty MapInfos.
		for (MapResponse mapResponse : response.maps) {
			AreaStatisticResponse areaStatisticResponse = mapResponse.statistics;
			// The response month is 1-based while GregorianCalendar months start at 0, so one is
			// subtracted; for example month 3 becomes index 2, March. When minute is null, min is
			// read instead.
			Date lastCleaningDate = new GregorianCalendar(
					areaStatisticResponse.lastCleaned.year,
					areaStatisticResponse.lastCleaned.month - 1,
					areaStatisticResponse.lastCleaned.day,
					areaStatisticResponse.lastCleaned.hour,
					(areaStatisticResponse.lastCleaned.minute != null) ?
							areaStatisticResponse.lastCleaned.minute :
							areaStatisticResponse.lastCleaned.min,
					areaStatisticResponse.lastCleaned.secondInt)
					.getTime();
			MapAndAreaStatistics.Builder statisticsBuilder = new MapAndAreaStatistics.Builder();
			// f.d is called with the code 5 here, while points use 2 and headings 11; its meaning
			// lies in f.d itself.
			statisticsBuilder.areaSize = f.d(areaStatisticResponse.areaSize, (short) 5);
			// The code 10 is passed to fromFixedPoint, and the result is truncated toward zero by
			// the int cast.
			statisticsBuilder.averageCleaningTime = (int) SDKUtils.fromFixedPoint(
					areaStatisticResponse.averageCleaningTime, (short) 10);
			statisticsBuilder.estimatedCleaningTime = (int) SDKUtils.fromFixedPoint(
					areaStatisticResponse.estimatedCleaningTime, (short) 10);
			statisticsBuilder.cleaningCounter = areaStatisticResponse.cleaningCounter;
			statisticsBuilder.lastCleaned = lastCleaningDate;
			MapAndAreaStatistics mapAndAreaStatistics = statisticsBuilder.build();

			MapInfo mapInfo = new MapInfo(mapResponse.mapId,
			                              mapResponse.mapMetaData,
			                              mapResponse.permanentFlag,
			                              mapAndAreaStatistics);

			mapInfoList.add(mapInfo);
		}

		MapInfos.Builder infosBuilder = new MapInfos.Builder();
		infosBuilder.mapInfos = mapInfoList;
		infosBuilder.withRawResponse(response.rawResponse);
		// The MapInfos is built from the builder's fields through the constructor, so the
		// builder's own build step is not used.
		MapInfos mapInfos = new MapInfos(infosBuilder.mapInfos, infosBuilder.rawResponse);

		((RequestCallbackWithResult<MapInfos>) callback).onSuccess(mapInfos);
	}
}
