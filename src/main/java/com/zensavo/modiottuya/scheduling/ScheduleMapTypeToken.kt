/*
 * Gson type token that keeps the Map<String, Any> generic type for deserialization.
 */
package com.zensavo.modiottuya.scheduling

import com.google.gson.reflect.TypeToken

internal class ScheduleMapTypeToken : TypeToken<Map<String, Any>>()
