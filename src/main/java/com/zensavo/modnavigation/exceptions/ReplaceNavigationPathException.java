/*
 * Declares an unchecked exception that extends IllegalArgumentException and adds no members.
 */
package com.zensavo.modnavigation.exceptions;

public class ReplaceNavigationPathException extends IllegalArgumentException {
}
