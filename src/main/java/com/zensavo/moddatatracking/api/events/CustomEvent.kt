/*
 * A client event whose type is fixed at construction and whose parameters start empty and can only
 * be filled from inside this module.
 */
package com.zensavo.moddatatracking.api.events

import com.zensavo.moddatatracking.api.FenlaVelApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Custom event.
 */
class CustomEvent(private val type: String) : ClientEvent, KoinComponent {

    override fun getType(): String {
        return type
    }

    private val trackingApi: FenlaVelApi by inject()

    override fun getParameters(): Map<String, String> {
        return parameters
    }

    /**
     * A LinkedHashMap returns the parameters in the order they were added.
     */
    internal val parameters: LinkedHashMap<String, String> = LinkedHashMap()
}
