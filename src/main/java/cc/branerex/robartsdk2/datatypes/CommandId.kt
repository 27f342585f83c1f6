package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CommandId(
    /**
     * A command id is a custom defined identity of the command, used to difference commands in
     * communication with the robot. The command id can be used to, for example, retrieve a result
     * of a previously called command.
     */
    val commandId: Int?) : Parcelable {

    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var commandId: Int? = null) {
        /**
         * build copies the current commandId, so a null id gives a CommandId holding null.
         */
        fun build(): CommandId = CommandId(commandId)
    }

    companion object {
        /**
         * JvmStatic lets Java call CommandId.builder() without going through Companion.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    override fun describeContents(): Int {
        return 0
    }
}
