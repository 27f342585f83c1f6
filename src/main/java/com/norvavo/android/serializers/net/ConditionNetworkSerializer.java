/*
 * Declares an empty public class with no fields or methods.
 */
package com.norvavo.android.serializers.net;

public class ConditionNetworkSerializer {
}
