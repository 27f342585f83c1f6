package com.zensavo.moddatatracking.api.data

import com.zensavo.moddatatracking.api.data.beans.Event

/**
 * The dispatched events whose removal from the store ends a send cycle of the repository.
 */
internal class RemoveEventsTask(val events: List<Event>, val repository: EventRepositoryImpl)
