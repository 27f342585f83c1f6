/*
 * Empty public class with no fields or methods.
 */
package com.zensavo.modcore.component;

public class CompatibilityUtil {
}
