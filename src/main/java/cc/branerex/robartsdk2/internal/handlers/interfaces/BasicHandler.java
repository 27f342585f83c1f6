package cc.branerex.robartsdk2.internal.handlers.interfaces;

/**
 * Common interface for all handlers.
 */
public interface BasicHandler {
}
