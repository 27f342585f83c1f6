package com.zensavo.modcore.iot.pairing.global.error

/**
 * Keeps a list of various [GlobalFlowErrorElement]s produced during pairing.
 *
 * */
class PairingErrorHandler {
    /**
     * Instance's history of errors produced during pairing process.
     *
     * */
    val errors: ArrayList<GlobalFlowErrorElement> = ArrayList()
    /**
     * Alias of errors, not a copy: both names refer to the same list, so additions through either
     * are seen by the other.
     */
    val errorList = errors

    /**
     * Holds only the throwable passed with the most recent addError call; earlier causes are
     * overwritten, and passing null clears it.
     */
    var cause: Throwable? = null

    /**
     * Adds an error to instance`s errors history.
     *
     * @param errorItem the error to add to instance.
     * @param cause the throwable behind the error, if any.
     * */
    fun addError(errorItem: GlobalFlowErrorElement, cause: Throwable?) {
        // The error is appended, so the list keeps call order and accepts duplicates; latestError
        // therefore returns the last one added.
        errors.add(errorItem)
        this.cause = cause
    }

    /**
     * Returns latest [GlobalFlowErrorElement] from instance`s errors history.
     *
     * @return instance`s latest error, if any. Otherwise returns null.
     * */
    fun latestError(): GlobalFlowErrorElement? = errorList.lastOrNull()

}
