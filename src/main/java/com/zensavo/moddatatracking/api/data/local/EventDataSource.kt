/*
 * Marker interfaces for the event storage callback types; neither declares members.
 */
package com.zensavo.moddatatracking.api.data.local

internal interface EventDataSource {
    interface EventCallback
    interface EventListCallback<T>
}
