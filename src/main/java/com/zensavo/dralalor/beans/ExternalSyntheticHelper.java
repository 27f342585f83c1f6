/*
 * Declares an empty public class with no fields or methods.
 */
package com.zensavo.dralalor.beans;

public class ExternalSyntheticHelper {
}
