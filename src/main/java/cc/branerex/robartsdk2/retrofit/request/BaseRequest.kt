package cc.branerex.robartsdk2.retrofit.request

import android.os.Parcelable

/**
 * Base for parcelable request bodies; each subclass supplies its own Parcelable implementation.
 */
abstract class BaseRequest : Parcelable {

    abstract class BaseRequestBuilder<T : BaseRequest> {
        /**
         * Fills the fields that every request shares; the base request holds none yet.
         */
        protected fun fillBaseRequest(request: T) {
        }
    }
}
