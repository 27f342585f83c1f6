/*
 * Extends GeneralSecurityException, so handlers catching general security failures also catch it;
 * carries only a message.
 */
package cc.branerex.robartsdk2.exceptions;

import java.security.GeneralSecurityException;

/**
 * SDK Wrapper around certificate exceptions.
 */
public class RobCertificateException extends GeneralSecurityException{

    public RobCertificateException(String message){
        super(message);
    }
}
