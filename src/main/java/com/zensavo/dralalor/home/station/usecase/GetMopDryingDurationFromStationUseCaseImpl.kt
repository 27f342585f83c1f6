/*
 * Empty implementation of the GetMopDryingDurationFromStationUseCase marker interface, declaring
 * no members.
 */
package com.zensavo.dralalor.home.station.usecase

class GetMopDryingDurationFromStationUseCaseImpl : GetMopDryingDurationFromStationUseCase
