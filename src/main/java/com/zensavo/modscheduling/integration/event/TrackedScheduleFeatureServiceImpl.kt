/*
 * Implements TrackedScheduleFeatureService with a no-argument constructor and no members of its
 * own.
 */
package com.zensavo.modscheduling.integration.event

import com.zensavo.modscheduling.service.event.TrackedScheduleFeatureService

class TrackedScheduleFeatureServiceImpl(): TrackedScheduleFeatureService
