/*
 * Declares an empty final class with no members or behaviour.
 */
package com.norvavo.android.util;

public final class Common
{
}
