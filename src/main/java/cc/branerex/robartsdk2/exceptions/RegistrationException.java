package cc.branerex.robartsdk2.exceptions;

/**
 * Registration Exception is thrown for registration failure exceptions
 *
 */
public class RegistrationException extends Exception{
}
