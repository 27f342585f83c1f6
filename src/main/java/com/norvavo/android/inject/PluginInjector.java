/*
 * Public class with no fields or methods, holding no state.
 */
package com.norvavo.android.inject;

public class PluginInjector {
}
