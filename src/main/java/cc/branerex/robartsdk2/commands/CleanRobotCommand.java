/*
 * Turns a Task into a single cleaning request. The constructor picks the request type from the
 * task's mode and fills the inherited requestParams. createRequest later sends that type and list,
 * expecting a CommandIdResponse. All parameter building happens in the constructor, so
 * createRequest only packages what was collected there.
 */
package cc.branerex.robartsdk2.commands;

import android.util.Log;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.Point2D;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.datatypes.Task;
import cc.branerex.robartsdk2.datatypes.shapes.BaseShape;
import cc.branerex.robartsdk2.internal.RequestParam;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;
import cc.branerex.robartsdk2.utils.RequestUtils;

public class CleanRobotCommand extends BaseCommandWithId {
    /**
     * The field initializer runs after the superclass constructor and before the switch, so a mode
     * the switch does not recognise keeps CLEAN_ALL.
     */
    public SDKSetRequestType requestType = SDKSetRequestType.CLEAN_ALL;

    public CleanRobotCommand(Task task, RequestCallbackWithCommandID callback) {
        super(callback);

        // Used only by the map and spot cases. In the map case it must not be null, because
        // shortValue unboxes it and a null would throw NullPointerException.
        Integer mapId = task.getMapId();

        switch (task.getMode()) {
            case CLEANING_MODE_CLEAN_ALL:
                //noinspection ConstantConditions
                requestType = SDKSetRequestType.CLEAN_ALL;
                break;
            case CLEANING_MODE_CLEAN_MAP:
                requestType = SDKSetRequestType.CLEAN_MAP;
                // Map cleaning sends map_id narrowed to a short. It adds area_ids only when the
                // task lists areas, joined into one value by RequestUtils.formatIdList.
                requestParams.add(new RequestParam("map_id", mapId.shortValue()));
                if (task.getAreaIds() != null)
                    requestParams.add(new RequestParam("area_ids", RequestUtils.formatIdList(task.getAreaIds())));

                break;
            case CLEANING_MODE_CLEAN_SPOT:
                requestType = SDKSetRequestType.CLEAN_SPOT;
                requestParams.add(new RequestParam("map_id", mapId));
                BaseShape parameter = task.getParameter();
                if (parameter != null) {
                    // A spot task's parameter must be a Point2D, or this cast throws
                    // ClassCastException. Each coordinate is multiplied by 4 and narrowed to
                    // short, so x = 3 becomes x1 = 12. Products outside the short range do not
                    // keep their value. With no parameter, only map_id is sent.
                    Point2D point = (Point2D) parameter;
                    // coordinates are sent in quarter units
                    requestParams.add(new RequestParam("x1", (short) (point.getX() * 4)));
                    requestParams.add(new RequestParam("y1", (short) (point.getY() * 4)));
                }
                break;
            case CLEANING_MODE_START_OR_CONTINUE:
                requestType = SDKSetRequestType.CLEAN_START_OR_CONTINUE;
                break;
            default:
                // An unknown mode is only logged: requestType stays CLEAN_ALL and the shared
                // parameters below are still added.
                Log.e("cc.branerex.robartsdk2.commands.CleanRobotCommand", "Cleaning mode not known.");
                break;
        }

        // These parameters apply to every mode. method, pump_volume and cleaning_strategy_mode are
        // added only when set. cleaning_parameter_set is always added, so getCleaningParameterSet
        // must not return null.
        if (task.getMethod() != null)
            requestParams.add(new RequestParam("method", task.getMethod().getValue()));
        if (task.getPumpVolume() != null)
            requestParams.add(new RequestParam("pump_volume", task.getPumpVolume().getMode()));
        requestParams.add(new RequestParam("cleaning_parameter_set", task.getCleaningParameterSet().getCleaningParam()));

        if (task.getStrategyMode() != null)
            requestParams.add(new RequestParam("cleaning_strategy_mode", task.getStrategyMode().getStrategyModeId()));
    }

    @Override
    public final BaseCommandRequest createRequest() {
        // Sends the type chosen in the constructor, or any value assigned to the public field
        // since then.
        return this.buildRequest(requestType, requestParams, getRobotName(), CommandIdResponse.class);
    }
}
