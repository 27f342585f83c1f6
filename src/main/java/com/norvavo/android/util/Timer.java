/*
 * Declares an empty class with no fields or methods.
 */
package com.norvavo.android.util;

public class Timer
{
}
