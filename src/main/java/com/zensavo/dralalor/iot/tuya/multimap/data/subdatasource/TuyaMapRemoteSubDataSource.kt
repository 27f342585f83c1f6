/*
 * Marker interface with no members, typed by the value each source emits.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

interface TuyaMapRemoteSubDataSource<T>
