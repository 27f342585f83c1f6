package cc.branerex.robartsdk2.exceptions;

/**
 * Exception thrown for pairing exceptions
 *
 */
public class PairingException extends Exception{
}
