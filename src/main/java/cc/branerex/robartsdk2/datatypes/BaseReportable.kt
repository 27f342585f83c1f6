/*
 * Parcelable base for results that keep their raw response text, with a self-typed builder.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

abstract class BaseReportable : Parcelable {
    abstract val rawResponse: String?

    abstract class BaseReportableBuilder<T : BaseReportable, B : BaseReportableBuilder<T, B>> {
        internal abstract fun setRawResponse(rawResponse: String?)

        // The unchecked cast to B keeps the concrete builder type across chained calls. It holds
        // when subclasses pass themselves as B.
        fun withRawResponse(rawResponse: String?) = apply {
            setRawResponse(rawResponse)
        } as B
    }
}
