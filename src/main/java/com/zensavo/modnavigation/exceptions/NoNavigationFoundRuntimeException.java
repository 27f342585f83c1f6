package com.zensavo.modnavigation.exceptions;

/**
 * Thrown when no {@link com.zensavo.modnavigation.bean.NavigationPath} is registered for a tag.
 */
public class NoNavigationFoundRuntimeException extends RuntimeException {

    public NoNavigationFoundRuntimeException(String message) {
        super(message);
    }
}
