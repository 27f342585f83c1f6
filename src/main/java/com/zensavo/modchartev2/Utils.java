/*
 * Empty class with no fields or methods, so nothing here holds state.
 */
package com.zensavo.modchartev2;

public class Utils {
}
