package com.zensavo.dralalor.widget.slider

/**
 * Marker type with no members.
 */
interface SliderPicker<T>
