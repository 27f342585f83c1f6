/*
 * Display event whose type and destination both pass null to GSEventImpl.
 */
package com.zensavo.dralalor.analytics.events.generic

import com.zensavo.modeventcollector.events.GSEventImpl

class DisplayElement protected constructor() : GSEventImpl(null, null)
