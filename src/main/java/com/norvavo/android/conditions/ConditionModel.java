/*
 * Marker interface placing condition types under JsonModel; it adds no members.
 */
package com.norvavo.android.conditions;

import com.norvavo.android.protocol.JsonModel;

public interface ConditionModel extends JsonModel {
}
