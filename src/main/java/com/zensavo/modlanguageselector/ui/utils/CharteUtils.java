/*
 * Declares a public class with no members beyond the default constructor.
 */
package com.zensavo.modlanguageselector.ui.utils;

public class CharteUtils {
}
