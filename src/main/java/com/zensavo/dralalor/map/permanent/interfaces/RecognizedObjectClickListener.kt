package com.zensavo.dralalor.map.permanent.interfaces

import com.zensavo.dralalor.map.common.model.RecognizedObject

/**
 * Told of the recognized object tapped on the map.
 */
fun interface RecognizedObjectClickListener {
    fun onRecognizedObjectClicked(recognizedObject: RecognizedObject)
}
