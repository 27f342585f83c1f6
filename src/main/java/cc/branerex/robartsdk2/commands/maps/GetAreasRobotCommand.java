package cc.branerex.robartsdk2.commands.maps;

import androidx.compose.ui.text.f;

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

/**
 * Fetches the areas of a map and turns each one into an Area, with its polygon, statistics and
 * time of last cleaning.
 */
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
        List<Area> areaItemList = new ArrayList<>();

        for (AreaResponse areaResponse : response.getAreaResponseList()) {
            String strategyMode = areaResponse.getStrategyMode();
            // A missing strategy mode stays null rather than being mapped.
            StrategyMode mode = strategyMode != null ? StrategyMode.stringToStrategyMode(strategyMode) : null;
            Area.Builder builder = Area.builder()
                    .areaType(AreaType.stringToAreaType(areaResponse.getAreaType()))
                    .areaId(areaResponse.getAreaId())
                    .areaState(AreaState.stringToAreaState(areaResponse.getAreaState()))
                    .metaData(areaResponse.getAreaMetaData())
                    .floorType(FloorType.stringToFloorType(areaResponse.getFloorType()))
                    .method(CleaningMethod.stringToCleaningMethod(areaResponse.getMethod()))
                    .pumpVolume(PumpVolumeSetting.stringToPumpVolume(areaResponse.getPumpVolume()))
                    .roomType(RoomType.stringToRoomType(areaResponse.getRoomType()))
                    .cleaningParameterSet(CleaningParameterSet.getCleaningParam(areaResponse
                            .getCleaningParameterSet()));

            List<PointResponse> points = areaResponse.getPoints();
            // The polygon is set only when points are present, so an area with null or empty
            // points has no points on its builder.
            if(points != null && !points.isEmpty()) {
                List<Point2D> polygon = new ArrayList<>();
                for (PointResponse pointResponse : points) {
                    Point2D.Builder pointBuilder = Point2D.newBuilder();

                    // Coordinates are converted with f.d and argument 2, the same as the other map
                    // coordinates in these commands.
                    pointBuilder.x = f.d(pointResponse.getPointX(), (short) 2);
                    pointBuilder.y = f.d(pointResponse.getPointY(), (short) 2);

                    polygon.add(pointBuilder.build());
                }

                builder.points(polygon);
            }

            // The statistics and lastCleaned are read without null checks, so every area in the
            // reply must carry both.
            AreaStatisticResponse areaStatisticResponse = areaResponse.getAreaStatistics();

            MapAndAreaStatistics.Builder statisticBuilder = MapAndAreaStatistics.builder();
            // Area size uses argument 5 and the cleaning times use fixed point with 10; the times
            // are then cut to int.
            statisticBuilder.areaSize(f.d(areaStatisticResponse.getAreaSize(), (short) 5));
            statisticBuilder.averageCleaningTime((int) SDKUtils.fromFixedPoint(areaStatisticResponse.getAverageCleaningTime(),
                            (short) 10));
            statisticBuilder.estimatedCleaningTime((int) SDKUtils.fromFixedPoint(areaStatisticResponse.getEstimatedCleaningTime(),
                            (short) 10));
            statisticBuilder.cleaningCounter(areaStatisticResponse.getCleaningCounter());

            DateTimeResponse lastCleaned = areaStatisticResponse.getLastCleaned();
            // GregorianCalendar months are 0-based and the reply's are 1-based, so a month of 3
            // becomes 2, which is March. The minute comes from getMinute when set and otherwise
            // from getMin.
            statisticBuilder.lastCleaned(new GregorianCalendar(
                    lastCleaned.getYear(),
                    // issue of Java: month count by 0, others by 1
                    lastCleaned.getMonth() - 1,
                    lastCleaned.getDay(),
                    lastCleaned.getHour(),
                    (lastCleaned.getMinute() != null) ? lastCleaned.getMinute() : lastCleaned.getMin(),
                    lastCleaned.getSecondInt()).getTime());

            builder.areaStatistics(statisticBuilder.build());

            builder.strategyMode(mode);

            areaItemList.add(builder.build());
        }

        Areas.Builder areasBuilder = Areas.builder();
        areasBuilder.mapId(response.getMapId());
        areasBuilder.areaList(areaItemList);
        areasBuilder.setRawResponse(response.getRawResponse());

        ((RequestCallbackWithResult<Areas>) callback).onSuccess(areasBuilder.build());
    }
}
