/*
 * Unchecked exception holding only a message, so code that throws it need not declare it.
 */
package com.zensavo.mod.content.data.exceptions;

public class NotUniqueTypeException extends RuntimeException {

    public NotUniqueTypeException(String message) {
        super(message);
    }
}
