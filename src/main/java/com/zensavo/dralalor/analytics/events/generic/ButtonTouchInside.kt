/*
 * Generic collector event for button touches, built from a type and destination.
 */
package com.zensavo.dralalor.analytics.events.generic

import com.zensavo.modeventcollector.events.GSEventImpl

class ButtonTouchInside(type: String, destination: String) : GSEventImpl(type, destination)
