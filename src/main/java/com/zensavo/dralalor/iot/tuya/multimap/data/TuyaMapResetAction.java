/*
 * RxJava Action with three behaviors chosen by id, each reading target as a different type: a
 * plain value to log, a TuyaMapRemoteDataSourceImpl whose cached states are marked invalid, or a
 * TuyaMapsRepositoryImpl whose disposables are cleared.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data;

import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCloudMapsSubDataSource;
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentMapSubDataSource;
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRestrictedAreasSubDataSource;
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRoomPropertiesWithWorkModeSubDataSource;
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaMapSubDataSource;

import io.reactivex.functions.Action;

import timber.log.Timber;

// id 0 logs a sent command, id 1 invalidates all local map buffers, any other id clears the repository disposables.
public final class TuyaMapResetAction implements Action {
    /**
     * Its runtime type must match id: any object for 0, TuyaMapRemoteDataSourceImpl for 1, and
     * TuyaMapsRepositoryImpl otherwise; a mismatch throws ClassCastException.
     */
    public final Object target;
    public final int id;

    public TuyaMapResetAction(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void run() {
        switch (id) {
            case 0 -> {
                // String concatenation calls target's toString, and prints "null" when target is
                // null.
                Timber.d("Tuya # Tuya Map Command " + target + " sent with success");
            }
            case 1 -> {
                // The local variable shadows the field, so the following lines use the cast value.
                TuyaMapRemoteDataSourceImpl target = (TuyaMapRemoteDataSourceImpl) this.target;
                // Each of the six relays (current map, cloud maps, Tuya map, restricted areas,
                // room properties and temporary zone) receives its Invalid singleton in turn.
                target.currentMapSubDataSource.stateRelay.accept(TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Invalid.INSTANCE);
                target.cloudMapsSubDataSource.dataRelay.accept(TuyaCloudMapsSubDataSource.CloudMapsDataValidity.Invalid.INSTANCE);
                target.currentTuyaMapSubDataSource.stateRelay.accept(TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Invalid.INSTANCE);
                target.restrictedAreasSubDataSource.stateRelay.accept(TuyaCurrentRestrictedAreasSubDataSource.CurrentRestrictedAreasDataValidityState.Invalid.INSTANCE);
                target.roomPropertiesSubDataSource.stateRelay.accept(TuyaCurrentRoomPropertiesWithWorkModeSubDataSource.CurrentRoomPropertiesWithWorkModeDataValidityState.Invalid.INSTANCE);
                target.temporaryZoneRelay.accept(TuyaMapRemoteDataSourceImpl.CurrentTemporaryZoneDataValidityState.Invalid.INSTANCE);
                // Logged only after all six relays have accepted their value.
                Timber.d("Tuya # resetLocalMapBuffers # done");
            }
            default -> {
                ((TuyaMapsRepositoryImpl)target).disposables.clear();
            }
        }
    }
}
