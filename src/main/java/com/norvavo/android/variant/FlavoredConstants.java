/*
 * Declares an empty interface with no constants or methods.
 */
package com.norvavo.android.variant;

public interface FlavoredConstants
{
}
