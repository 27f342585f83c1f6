/*
 * Declares an empty public interface with no methods.
 */
package cc.branerex.robartsdk2.internal;

public interface RobotConnectionHandler {
}
