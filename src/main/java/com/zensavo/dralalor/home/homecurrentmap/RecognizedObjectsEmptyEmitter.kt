/*
 * Emits exactly one empty recognized-object list into the given collector and then returns.
 */
package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.map.common.model.RecognizedObject
import kotlinx.coroutines.flow.FlowCollector

class RecognizedObjectsEmptyEmitter {
    suspend operator fun invoke(collector: FlowCollector<List<RecognizedObject>>) {
        collector.emit(emptyList())
    }
}
