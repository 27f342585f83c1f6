/*
 * Declares nothing: an empty public class with no fields or methods.
 */
package com.zensavo.dralalor.helpers.valueshelper;

public class GSPrefHelperUtils {

}
