/*
 * Checked exception holding a message, with nothing added beyond Exception.
 */
package com.zensavo.mod.content.data.remote.exceptions;

public class RetrofitHttpErrorException extends Exception{

    public RetrofitHttpErrorException(String message) {
        super(message);
    }
}
