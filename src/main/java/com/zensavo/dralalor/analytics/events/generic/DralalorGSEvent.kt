/*
 * App-level collector event that forwards its type and destination to GSEventImpl unchanged.
 */
package com.zensavo.dralalor.analytics.events.generic

import com.zensavo.modeventcollector.events.GSEventImpl

class DralalorGSEvent(type: String, destination: String) : GSEventImpl(type, destination)
