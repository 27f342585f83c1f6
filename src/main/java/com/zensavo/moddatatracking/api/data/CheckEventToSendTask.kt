package com.zensavo.moddatatracking.api.data

/**
 * Ties a Realm callback of the event store back to the repository that started it.
 */
internal class CheckEventToSendTask(val repository: EventRepositoryImpl)
