/*
 * Names each Tuya map sub data source, and its constants carry no extra data.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

enum class TuyaMapRemoteSubDataSourceId {
  SWEEPER_DATA,
  CURRENT_TUYA_MAP,
  CURRENT_TUYA_ROUTE,
  TUYA_CURRENT_ROOM_PROPERTIES_WITH_WORK_MODE,
  TUYA_CURRENT_RESTRICTED_AREAS,
  CURRENT_TUYA_PARSED_MAP,
  TUYA_CLOUD_MAPS,
  CURRENT_MAP
}
