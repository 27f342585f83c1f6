/*
 * Declares the deep mode availability interface, which has no members.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

interface IsDeepModeAvailableUseCase
