/*
 * Builds the request shared by the schedule enable and disable commands. Both are sent as
 * MODIFY_SCHEDULED_TASK with the params collected in requestParams, and the robot answers with a
 * command id. The constructor passes a null callback to the base class.
 */
package cc.branerex.robartsdk2.commands.schedule

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId
import cc.branerex.robartsdk2.configuration.Configuration
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest
import cc.branerex.robartsdk2.retrofit.request.CommandRequest
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse

/**
 * Base class for the enable and disable schedule commands.
 */
abstract class BaseEnableDisableCommand protected constructor() : BaseCommandWithId(null) {
    /**
     * Final, so a subclass cannot change the request type or the expected response; it can only
     * add params to requestParams.
     */
    final override fun createRequest(): BaseCommandRequest<*> {
        return CommandRequest.builder()
                .updateSdkRequestType(SDKSetRequestType.MODIFY_SCHEDULED_TASK)
                .updateParams(requestParams)
                .updateCommand(this)
                .setExpectedResponseClass(CommandIdResponse::class.java)
                .build()
    }

    public final override fun applyConfiguration(configuration: Configuration<*>) {
        throw NullPointerException()
    }
}
