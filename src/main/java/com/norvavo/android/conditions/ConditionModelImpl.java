/*
 * Package-private ConditionModel implementation that declares no members of its own.
 */
package com.norvavo.android.conditions;

final class ConditionModelImpl implements ConditionModel {
}
