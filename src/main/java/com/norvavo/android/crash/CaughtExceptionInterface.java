package com.norvavo.android.crash;

/**
 * Interface for caught exception handling.
 */
public interface CaughtExceptionInterface {

    /**
     * Shared default instance.
     */
    CaughtExceptionInterface instance = new CaughtExceptionInterface() {
    };
}
