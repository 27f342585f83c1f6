/*
 * Declares the work mode availability interface, which has no members.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

interface IsWorkModeAvailableUseCase
