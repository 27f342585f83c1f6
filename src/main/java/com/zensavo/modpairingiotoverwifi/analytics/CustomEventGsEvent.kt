/*
 * Event type that passes null for both GSEventImpl constructor arguments.
 */
package com.zensavo.modpairingiotoverwifi.analytics

import com.zensavo.modeventcollector.events.GSEventImpl

class CustomEventGsEvent protected constructor() : GSEventImpl(null, null)
