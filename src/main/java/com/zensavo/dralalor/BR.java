/*
 * Declares an empty public class with no fields or methods.
 */
package com.zensavo.dralalor;

public class BR {
}
