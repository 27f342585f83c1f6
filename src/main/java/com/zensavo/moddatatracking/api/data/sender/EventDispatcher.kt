/*
 * Declares the dispatcher contract; both interfaces are empty here.
 */
package com.zensavo.moddatatracking.api.data.sender

interface EventDispatcher {
    interface DispatcherCallback {
    }
}
