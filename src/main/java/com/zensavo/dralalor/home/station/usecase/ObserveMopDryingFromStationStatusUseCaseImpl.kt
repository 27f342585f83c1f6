/*
 * Empty implementation of the ObserveMopDryingFromStationStatusUseCase marker interface, declaring
 * no members.
 */
package com.zensavo.dralalor.home.station.usecase

class ObserveMopDryingFromStationStatusUseCaseImpl : ObserveMopDryingFromStationStatusUseCase
