package cc.branerex.robartsdk2.exceptions;

/**
 * Response Parsing Exception is thrown for any exceptions thrown during parsing of any responses received.
 *
 */
public class ResponseParsingException extends Exception{
}
