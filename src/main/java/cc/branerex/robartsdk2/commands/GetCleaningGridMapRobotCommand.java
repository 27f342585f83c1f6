/*
 * Fetches a robot's cleaning grid map and decodes it into a CleaningGridMap. createRequest issues
 * a CLEANING_GRID_MAP GET request. onSuccess converts the lower-left origin and the resolution
 * through SDKUtils.fromFixedPoint, expands the run-length encoded cleaned list into one integer
 * per cell, and passes the result to the callback. getGridCellCount bounds the decoding so the
 * expanded list never grows past the map's cell count.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.utils.SDKUtils;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.CleaningGridMap;
import cc.branerex.robartsdk2.datatypes.Point2D;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.map.CleaningGridMapResponse;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

public class GetCleaningGridMapRobotCommand extends BaseResponseCommand<CleaningGridMapResponse> {

  public GetCleaningGridMapRobotCommand(RequestCallbackBase callback) {
    super(callback);
  }

  @Override
  public final BaseCommandRequest createRequest() {
    return buildRequest(SDKGetRequestType.CLEANING_GRID_MAP,
        requestParams, getRobotName(), CleaningGridMapResponse.class);
  }

  @Override
  public final void onSuccess(CleaningGridMapResponse cleaningGridMapResponse) {
    // The origin coordinates, and the resolution further down, are converted with the argument 2.
    Point2D origin = new Point2D(SDKUtils.fromFixedPoint(cleaningGridMapResponse.getLowerLeftX(), (short) 2),
        SDKUtils.fromFixedPoint(cleaningGridMapResponse.getLowerLeftY(), (short) 2));

    ArrayList<Integer> finalList = new ArrayList<>();

    // The cleaned grid is run-length encoded: the first entry is the start value,
    // each following entry is the length of a run of alternating 0/1 values.
    // The decoded grid never holds more than the sizeX * sizeY cells of the map.
    List<Integer> responseList = cleaningGridMapResponse.getCleaned();
    if (responseList != null && responseList.size() != 0) {
      long maxCells = getGridCellCount(cleaningGridMapResponse);
      TIntArrayList byteList = new TIntArrayList();
      // The value is flipped before each run is filled, so the first run holds the opposite of
      // entry 0. For example, [1, 3, 2] on a 3 by 2 map decodes to 0,0,0,1,1.
      int gridCount = responseList.get(0);
      for (int i = 1; i < responseList.size(); i++) {
        if (gridCount == 0) {
          gridCount = 1;
        } else {
          gridCount = 0;
        }
        int runLength = responseList.get(i);
        int old_index = byteList.size();
        // A zero or negative run adds no cells but has still flipped the value. Once the cell
        // limit is reached, every later run is skipped.
        if (runLength <= 0 || old_index >= maxCells) {
          continue;
        }
        // The sum is taken in long so that index plus run length cannot overflow int. With 4 cells
        // filled, a run of 10 and a limit of 6, only indices 4 and 5 are filled.
        int new_index = (int) Math.min((long) old_index + runLength, maxCells);
        byteList.fill(old_index, new_index, gridCount);
      }
      // Copies the primitive list into the boxed list that CleaningGridMap takes; with no cleaned
      // data the list stays empty.
      for (int i = 0; i < byteList.size(); i++) {
        finalList.add(byteList.get(i));
      }
    }

    CleaningGridMap cleaningGridMap = new CleaningGridMap(cleaningGridMapResponse.getMapId(), cleaningGridMapResponse.getSizeX(), cleaningGridMapResponse.getSizeY(), origin, SDKUtils.fromFixedPoint(cleaningGridMapResponse.getResolution(), (short) 2), finalList, cleaningGridMapResponse.getTimestamp(), cleaningGridMapResponse.getRawResponse());

    ((RequestCallbackWithResult<CleaningGridMap>) callback).onSuccess(cleaningGridMap);
  }

  /**
   * Returns 0 when either dimension is missing or not positive, so no cells are decoded. The
   * product is computed in long and capped at Integer.MAX_VALUE so it stays usable as a list index
   * bound.
   */
  private static long getGridCellCount(CleaningGridMapResponse response) {
    Integer sizeX = response.getSizeX();
    Integer sizeY = response.getSizeY();
    if (sizeX == null || sizeY == null || sizeX <= 0 || sizeY <= 0) {
      return 0;
    }
    return Math.min((long) sizeX * sizeY, Integer.MAX_VALUE);
  }
}
