/*
 * Requests the list of maps for the robot named by getRobotName() and turns the MapsResponse into
 * a MapInfos result. createRequest builds a MAPS get request that expects MapsResponse. onSuccess
 * then walks the maps in response order and does three things for each: it rebuilds the
 * last-cleaned timestamp as a Date, rescales the area and time statistics through
 * SDKUtils.fromFixedPoint, and wraps the id, metadata, permanent flag and statistics into a
 * MapInfo. The list is handed, together with the raw response, to the callback.
 */
package cc.branerex.robartsdk2.commands.maps;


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
	/**
	 * The base class keeps the callback, and onSuccess later casts it, so it must be a
	 * RequestCallbackWithResult of MapInfos.
	 */
	public GetMapsRobotCommand(RequestCallbackBase callback) {
		super(callback);
	}

	@Override
	public final BaseCommandRequest createRequest() {
		return super.buildRequest(SDKGetRequestType.MAPS, requestParams, getRobotName(), MapsResponse.class);
	}

	@Override
	public final void onSuccess(MapsResponse response) {
		ArrayList<MapInfo> mapInfoList = new ArrayList<>();
		for (MapResponse mapResponse : response.getMaps()) {
			AreaStatisticResponse areaStatisticResponse = mapResponse.getStatistics();
			// Calendar months are zero-based, hence the minus one: a reported month 3 becomes 2,
			// the value of Calendar.MARCH. The minute comes from getMin when present and otherwise
			// from getMin2. The date is read in the JVM default time zone.
			Date lastCleaningDate = new GregorianCalendar(
					areaStatisticResponse.getLastCleaned().getYear(),
					areaStatisticResponse.getLastCleaned().getMonth() - 1,
					areaStatisticResponse.getLastCleaned().getDay(),
					areaStatisticResponse.getLastCleaned().getHour(),
					(areaStatisticResponse.getLastCleaned().getMin() != null) ?
							areaStatisticResponse.getLastCleaned().getMin() :
							areaStatisticResponse.getLastCleaned().getMin2(),
					areaStatisticResponse.getLastCleaned().getSecondInt())
					.getTime();
			MapAndAreaStatistics.Builder statisticsBuilder = new MapAndAreaStatistics.Builder();
			// Area size is converted with scale argument 5, and both cleaning times use 10; the
			// two times are then narrowed to int by the cast.
			statisticsBuilder.setAreaSize(SDKUtils.fromFixedPoint(areaStatisticResponse.getAreaSize(), (short) 5));
			statisticsBuilder.setAverageCleaningTime((int) SDKUtils.fromFixedPoint(
					areaStatisticResponse.getAvgCleaningTime(), (short) 10));
			statisticsBuilder.setEstimatedCleaningTime((int) SDKUtils.fromFixedPoint(
					areaStatisticResponse.getEstimatedCleaningTime(), (short) 10));
			statisticsBuilder.setCleaningCounter(areaStatisticResponse.getCounter());
			statisticsBuilder.setLastCleaned(lastCleaningDate);
			MapAndAreaStatistics mapAndAreaStatistics = statisticsBuilder.build();

			MapInfo mapInfo = new MapInfo(mapResponse.getMapId(),
			                              mapResponse.getMapMetaData(),
			                              mapResponse.getPermanentFlag(),
			                              mapAndAreaStatistics);

			mapInfoList.add(mapInfo);
		}

		// An empty map list still yields a MapInfos, holding an empty list and the raw response.
		MapInfos mapInfos = new MapInfos(mapInfoList, response.getRawResponse());

		((RequestCallbackWithResult<MapInfos>) callback).onSuccess(mapInfos);
	}
}
