package com.zensavo.dralalor.widget.slider

import kotlinx.coroutines.flow.Flow

/**
 * A slider of values of type [T]: the value picked on it, as its views hand it on.
 */
interface SliderPicker<T> {
    fun getCurrentValueFlow(): Flow<T>
}
