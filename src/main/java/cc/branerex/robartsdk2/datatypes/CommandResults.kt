package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * This class represents list of results, which each is of type CommandResult.
 */
@Parcelize
data class CommandResults(val commandResults: ArrayList<CommandResult>?) : Parcelable {

    /**
     * The list is an ArrayList, not List, so the type fits what Parcelize writes; null and empty
     * are distinct states.
     */
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(var commandResults: ArrayList<CommandResult>? = null)

    companion object {}

    override fun describeContents(): Int {
        return 0
    }
}
