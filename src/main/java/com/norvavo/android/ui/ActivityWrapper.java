/*
 * Empty public class with no fields or methods, so it holds no state and has no behavior.
 */
package com.norvavo.android.ui;

public class ActivityWrapper {}
