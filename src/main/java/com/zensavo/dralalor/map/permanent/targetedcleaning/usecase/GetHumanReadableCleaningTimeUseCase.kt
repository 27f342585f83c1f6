/*
 * Contract for turning a room list into displayable cleaning-time text, or null.
 */
package com.zensavo.dralalor.map.permanent.targetedcleaning.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

interface GetHumanReadableCleaningTimeUseCase {
    fun formatCleaningTime(rooms: ArrayList<Room>): String?
}
