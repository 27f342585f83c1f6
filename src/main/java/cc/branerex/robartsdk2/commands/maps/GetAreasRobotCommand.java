/*
 * Fetches the areas of a map with an AREAS get request and converts each AreaResponse into an Area
 * with its outline polygon, statistics and enum-typed settings. onSuccess walks the response list
 * once, building each Area from raw strings and fixed-point numbers. It then delivers an Areas
 * holding the map id, the list and the raw response to a RequestCallbackWithResult<Areas>. An
 * empty area list yields an Areas with an empty list.
 */
package cc.branerex.robartsdk2.commands.maps;


import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.Area;
import cc.branerex.robartsdk2.datatypes.AreaState;
import cc.branerex.robartsdk2.datatypes.AreaType;
import cc.branerex.robartsdk2.datatypes.Areas;
import cc.branerex.robartsdk2.datatypes.CleaningMethod;
import cc.branerex.robartsdk2.datatypes.CleaningParameterSet;
import cc.branerex.robartsdk2.datatypes.FloorType;
import cc.branerex.robartsdk2.datatypes.MapAndAreaStatistics;
import cc.branerex.robartsdk2.datatypes.Point2D;
import cc.branerex.robartsdk2.datatypes.PumpVolumeSetting;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.RoomType;
import cc.branerex.robartsdk2.datatypes.StrategyMode;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse;
import cc.branerex.robartsdk2.retrofit.response.PointResponse;
import cc.branerex.robartsdk2.retrofit.response.area.AreaResponse;
import cc.branerex.robartsdk2.retrofit.response.area.AreasResponse;
import cc.branerex.robartsdk2.retrofit.response.statistics.AreaStatisticResponse;
import cc.branerex.robartsdk2.utils.SDKUtils;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class GetAreasRobotCommand extends BaseResponseCommand<AreasResponse> {

    public GetAreasRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.AREAS,
                requestParams,
                getRobotName(),
                AreasResponse.class);
    }

    @Override
    public final void onSuccess(AreasResponse response) {
        // Collects converted areas in response order; a copy of this list goes into the final
        // Areas.
        ArrayList<Area> areaItemList = new ArrayList<>();

        for (AreaResponse areaResponse : response.getAreaResponseList()) {
            String strategyMode = areaResponse.getStrategyMode();
            // A missing strategy mode stays null instead of being passed to the converter.
            StrategyMode mode = strategyMode != null ? StrategyMode.stringToStrategyMode(strategyMode) : null;
            ArrayList<Point2D> polygon = null;

            List<PointResponse> points = areaResponse.getPoints();
            // Null and empty point lists both leave polygon null, so an Area never carries an
            // empty polygon list.
            if(points != null && !points.isEmpty()) {
                polygon = new ArrayList<>();
                for (PointResponse pointResponse : points) {
                    Point2D.Builder pointBuilder = Point2D.newBuilder();

                    // Both coordinates use the same fixed-point scale argument 2 as the map and
                    // pose commands.
                    pointBuilder.setX(SDKUtils.fromFixedPoint(pointResponse.getX(), (short) 2));
                    pointBuilder.setY(SDKUtils.fromFixedPoint(pointResponse.getY(), (short) 2));

                    polygon.add(pointBuilder.build());
                }
            }

            AreaStatisticResponse areaStatisticResponse = areaResponse.getAreaStatistics();

            DateTimeResponse lastCleaned = areaStatisticResponse.getLastCleaned();
            // Area size uses scale argument 5, and both cleaning times use 10; the (int) cast then
            // drops any fractional part. lastCleaned becomes a Date through GregorianCalendar, so
            // a reported month of 3 becomes calendar month 2, which is March. The minute comes
            // from getMin, or from getMin2 when getMin is null.
            MapAndAreaStatistics statistics = new MapAndAreaStatistics(
                    SDKUtils.fromFixedPoint(areaStatisticResponse.getAreaSize(), (short) 5),
                    areaStatisticResponse.getCounter(),
                    (int) SDKUtils.fromFixedPoint(areaStatisticResponse.getEstimatedCleaningTime(), (short) 10),
                    (int) SDKUtils.fromFixedPoint(areaStatisticResponse.getAvgCleaningTime(), (short) 10),
                    new GregorianCalendar(
                    lastCleaned.getYear(),
                    // issue of Java: month count by 0, others by 1
                    lastCleaned.getMonth() - 1,
                    lastCleaned.getDay(),
                    lastCleaned.getHour(),
                    (lastCleaned.getMin() != null) ? lastCleaned.getMin() : lastCleaned.getMin2(),
                    lastCleaned.getSecondInt()).getTime());

            // Each string field goes through its own converter, and the polygon, statistics and
            // mode built above are attached unchanged.
            areaItemList.add(new Area(areaResponse.getAreaId(), areaResponse.getAreaMetaData(),
                    AreaType.stringToAreaType(areaResponse.getAreaType()),
                    CleaningParameterSet.getCleaningParam(areaResponse.getCleaningParameterSet()),
                    AreaState.stringToAreaState(areaResponse.getAreaState()),
                    FloorType.stringToFloorType(areaResponse.getFloorType()),
                    CleaningMethod.stringToCleaningMethod(areaResponse.getMethod()),
                    PumpVolumeSetting.stringToPumpVolume(areaResponse.getPumpVolume()),
                    RoomType.stringToRoomType(areaResponse.getRoomType()),
                    polygon, statistics, mode));
        }

        ((RequestCallbackWithResult<Areas>) callback).onSuccess(
                new Areas(response.getMapId(), new ArrayList<>(areaItemList), response.getRawResponse()));
    }
}
