package com.zensavo.moddatatracking.api.data.sender

import com.google.gson.reflect.TypeToken
import com.zensavo.moddatatracking.api.data.beans.EventParam

/**
 * To serialize kotlin list of [EventParam] to json
 */
internal class SerializeTypeToken : TypeToken<List<EventParam>>()
