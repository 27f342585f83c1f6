/*
 * Declares the ErrorUtils class, which has no fields or methods of its own.
 */
package com.zensavo.moduser.api.error;

public class ErrorUtils {
}
