package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * This class represents the result of a command execution.
 *
 * The robot can execute certain set of commands, that can be trigged by functions in this SDK.
 * You can access results of command already executed by querying for it. A result of command
 * contains only information about the overall status result, the command id and optionally an
 * error code.
 *
 * @param commandId A command id is a custom defined identity of the command, used to difference
 * commands in communication with the robot.
 * @param commandStatus The status of executing the queried command.
 */
@Parcelize
data class CommandResult(
    val commandId: Int?,
    val commandStatus: CommandStatus?) : Parcelable {

    /**
     * This Builder has no build method, so it only holds values; a CommandResult must be made
     * through its constructor.
     */
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var commandId: Int? = null,
        var commandStatus: CommandStatus? = null)

    /**
     * The empty companion object lets extensions be declared on CommandResult.Companion.
     */
    companion object {}

    override fun describeContents(): Int {
        return 0
    }
}
