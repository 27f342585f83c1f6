/*
 * Builds a GSEventImpl from a type and destination, adding nothing else.
 */
package com.zensavo.modscheduling.event

import com.zensavo.modeventcollector.events.GSEventImpl

class SchedulingGSEvent(type: String, destination: String) : GSEventImpl(type, destination)
