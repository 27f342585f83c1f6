/*
 * Pairs one recognized object type with whether the user keeps it selected.
 */
package com.zensavo.dralalor.recognizedobjectsdetail.model

import com.zensavo.dralalor.map.common.model.RecognizedObjectType

data class RecognizedObjectPreferenceItem(
    val type: RecognizedObjectType,
    val isSelected: Boolean
)
