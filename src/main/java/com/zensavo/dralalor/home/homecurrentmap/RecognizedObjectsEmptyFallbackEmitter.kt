/*
 * Emits one empty recognized-object list into the given collector, exactly as
 * RecognizedObjectsEmptyEmitter does.
 */
package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.map.common.model.RecognizedObject
import kotlinx.coroutines.flow.FlowCollector

class RecognizedObjectsEmptyFallbackEmitter {
    suspend operator fun invoke(collector: FlowCollector<List<RecognizedObject>>) {
        collector.emit(emptyList())
    }
}
