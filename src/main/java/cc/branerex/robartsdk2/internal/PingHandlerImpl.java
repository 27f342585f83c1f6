/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package cc.branerex.robartsdk2.internal;

public class PingHandlerImpl {
}
