package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable

/**
 * Base of every answer parsed from the robot or the IoT relay. rawResponse keeps the unparsed
 * JSON text for debugging; the connection sets it after parsing.
 */
abstract class RobResponse : Parcelable {
    open var rawResponse: String? = null

    /**
     * Base of the deprecated response builders.
     */
    abstract class BaseResponseBuilder<B : BaseResponseBuilder<B>>
}
