/*
 * Empty implementation of the SendStartDryingMopStationCommandUseCase marker interface, declaring
 * no members.
 */
package com.zensavo.dralalor.home.station.usecase

class SendStartDryingMopStationCommandUseCaseImpl : SendStartDryingMopStationCommandUseCase
