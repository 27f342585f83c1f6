/*
 * Declares an empty class, and the annotation suppresses the empty-block warning.
 */
package com.zensavo.dralalor.map.permanent.zone.zonevisualization

@Suppress("EmptyClassBlock")
class PermanentMapZonesContractKt
