/*
 * Checked exception that carries only a caller-supplied message string.
 */
package com.zensavo.mod.content.data.exceptions;

public class UnknownNullContentException extends Exception {

    public UnknownNullContentException(String message) {
        super(message);
    }
}
