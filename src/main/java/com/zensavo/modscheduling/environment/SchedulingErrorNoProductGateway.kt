/*
 * Declares an empty interface, used as an optional field of EnvironmentData.
 */
package com.zensavo.modscheduling.environment

interface SchedulingErrorNoProductGateway
