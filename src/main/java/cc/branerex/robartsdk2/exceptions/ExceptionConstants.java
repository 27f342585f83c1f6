/*
 * Declares an empty class with no fields, constructors or methods.
 */
package cc.branerex.robartsdk2.exceptions;

public class ExceptionConstants {
}
