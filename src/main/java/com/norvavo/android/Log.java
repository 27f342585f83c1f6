/*
 * Declares an empty public class with no fields or methods.
 */
package com.norvavo.android;

public class Log {
}
