package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Class representing a change in the robot state
 *
 * @property events contains all events broadcasted by the device in the
 * last update.
 * @property rawResponse a string in json-format, containing the raw response from the navigation core
 */
@Parcelize
class Events(
    val events: ArrayList<Event>?,
    @Transient
    override val rawResponse: String?
) : BaseReportable() {

    /**
     * @suppress
     */
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Builder pattern is deprecated, please use the kotlin data class directly"
    )
    /**
     * A null events list is passed through unchanged; build() does not replace it with an empty
     * list.
     */
    data class Builder(
        val events: ArrayList<Event>? = null,
        var rawResponse: String? = null
    ) : BaseReportableBuilder<Events, Builder>() {

        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

        fun build(): Events = Events(
            events,
            rawResponse
        )
    }

    /**
     * @suppress
     */
    companion object {
        /**
         * @suppress
         */
        fun create(
            events: ArrayList<Event>?,
            rawResponse: String?
        ): Events = Events(events, rawResponse)
    }

    /**
     * The events lists are compared element by element with Event.equals, so both order and the
     * timestamp reference identity matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Events) return false

        if (events != other.events) return false
        if (rawResponse != other.rawResponse) return false

        return true
    }

    /**
     * A null list and a null rawResponse each add 0 to the hash; an empty list hashes to 1 under
     * the List contract.
     */
    override fun hashCode(): Int {
        var result = events?.hashCode() ?: 0
        result = 31 * result + (rawResponse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Events(events=$events, rawResponse=$rawResponse)"
    }
}
