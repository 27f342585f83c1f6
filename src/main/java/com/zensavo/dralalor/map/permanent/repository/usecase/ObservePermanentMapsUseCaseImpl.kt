/*
 * Turns the stream of current-appliance availability into a stream of permanent-map lists. Each
 * availability change cancels the previous map subscription through flatMapLatest, so maps from an
 * earlier appliance stop arriving once a new value comes in. An available appliance yields its
 * repository maps, each passed through deepCopy, while no appliance yields one empty list. Errors
 * in the inner flow are logged and replaced by an empty list rather than ending the outer stream.
 */
package com.zensavo.dralalor.map.permanent.repository.usecase

import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

class ObservePermanentMapsUseCaseImpl(
    @JvmField val permanentGlobalMapRepository: PermanentGlobalMapRepository,
    @JvmField val observeCurrentIotApplianceUseCase: ObserveCurrentIotApplianceUseCase,
) : ObservePermanentMapsUseCase {

    @OptIn(ExperimentalCoroutinesApi::class)
    override operator fun invoke(): Flow<List<PolygonGlobalMap>> =
        observeCurrentIotApplianceUseCase()
            .flatMapLatest { applianceAvailability: AspiIotApplianceAvailability ->
                when (applianceAvailability) {
                    is AspiIotApplianceAvailability.Available -> permanentGlobalMapRepository.observeMap(applianceAvailability.iotAppliance)
                        .map { polygonGlobalMaps ->
                            polygonGlobalMaps.map { polygonGlobalMap ->
                                polygonGlobalMap.deepCopy()
                            }
                        }
                    is AspiIotApplianceAvailability.NoAppliance -> {
                        Timber.d("ObservePermanentMapsUseCaseImpl # No appliance available, emitting empty permanent maps list.")
                        flowOf(emptyList<PolygonGlobalMap>())
                    }
                }.catch { throwable ->
                    Timber.e("ObservePermanentMapsUseCaseImpl # An error occurred while observing permanent maps: $throwable")
                    // The catch is attached to the inner flow. After an error, that appliance
                    // emits one empty list and stops, while later availability values still start
                    // a fresh observation.
                    emit(emptyList())
                }
            }
}
