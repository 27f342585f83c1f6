/*
 * Abstract base that only narrows the response type parameter to a RobResponse subtype and
 * forwards the callback to BaseCommand.
 */
package cc.branerex.robartsdk2.commands.base;

import cc.branerex.robartsdk2.commands.BaseCommand;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

public abstract class BaseResponseCommand<T extends RobResponse> extends BaseCommand<T> {

    public BaseResponseCommand(RequestCallbackBase callback) {
        super(callback);
    }
}
