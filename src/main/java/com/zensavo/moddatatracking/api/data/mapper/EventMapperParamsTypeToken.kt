package com.zensavo.moddatatracking.api.data.mapper

import com.google.gson.reflect.TypeToken
import com.zensavo.moddatatracking.api.data.beans.EventParam

/**
 * To read and deserialize list of EventParam from json string
 */
internal class EventMapperParamsTypeToken : TypeToken<List<EventParam>>()
