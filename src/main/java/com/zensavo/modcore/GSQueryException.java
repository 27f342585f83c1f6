/*
 * Unchecked exception with no members of its own, only those inherited from RuntimeException.
 */
package com.zensavo.modcore;

public class GSQueryException extends RuntimeException {

}
