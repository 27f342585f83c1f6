/*
 * Declares a public class that has no fields, methods or constructors.
 */
package com.zensavo.modlanguageselector.ui.utils;

public class AnalyticsConstants {
}
