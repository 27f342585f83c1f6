/*
 * Turns each map of current DP values from an upstream flow into the full list of the given DP
 * schemas, with their values updated. Collecting it wraps the downstream collector in a private
 * Collector. For every upstream map, that Collector walks the schema list in order, looks up each
 * schema's id, copies the schema with new values and emits the whole list. The schema list is
 * fixed at construction, so a DP missing from one map falls back to the constructor's values, not
 * to the last emitted ones.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchema
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchemaValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This Flow class will emit the current Tuya device DPs values grouped into a [List] of [TuyaDpSchema] matching with the provided device schemas (DPs schemas extracted from the device bean).
 *
 * The underlying flow emits a [Map] with the current DPs values.
 */
class TuyaDpSchemaFlow(
    private val upstream: Flow<Map<String?, Any?>?>,
    private val schemas: List<TuyaDpSchema>
) : Flow<List<TuyaDpSchema>> {

    /**
     * Nothing is emitted until the upstream emits, so the schemas' initial values are never sent
     * on their own.
     */
    override suspend fun collect(collector: FlowCollector<List<TuyaDpSchema>>) {
        upstream.collect(Collector(collector, schemas))
    }

    private class Collector(
        private val downstream: FlowCollector<List<TuyaDpSchema>>,
        private val schemas: List<TuyaDpSchema>
    ) : FlowCollector<Map<String?, Any?>?> {

        override suspend fun emit(value: Map<String?, Any?>?) {
            val currentValuesSchemas = schemas.map { schema ->
                val currentDpValue = value?.get(schema.id)
                schema.copy(
                    values = when(val schemaValues = schema.values) {
                        is TuyaDpSchemaValues.BooleanType -> (currentDpValue as Boolean?)?.let { TuyaDpSchemaValues.BooleanType(it) } ?: schemaValues
                        is TuyaDpSchemaValues.EnumType -> (currentDpValue as String?)?.let { TuyaDpSchemaValues.EnumType(
                            currentValue = it,
                            entries = schemaValues.entries
                        ) } ?: schemaValues
                        is TuyaDpSchemaValues.ValueType -> (currentDpValue as Int?)?.let { TuyaDpSchemaValues.ValueType(
                            currentValue = it,
                            unit = schemaValues.unit,
                            min = schemaValues.min,
                            max = schemaValues.max,
                            scale = schemaValues.scale,
                            step = schemaValues.step
                        ) } ?: schemaValues
                        is TuyaDpSchemaValues.RawType -> TuyaDpSchemaValues.RawType(currentDpValue)
                        is TuyaDpSchemaValues.BitmapType -> TuyaDpSchemaValues.BitmapType(
                            entries = schemaValues.entries,
                            currentValue = currentDpValue
                        )
                    }
                )
            }
            downstream.emit(currentValuesSchemas)
        }
    }
}
