package com.zensavo.modscheduling.service.event

/**
 * Marker interface with no members; SchedulingService implements it so it can be handled as this
 * type.
 */
interface TrackedScheduleFeatureService
