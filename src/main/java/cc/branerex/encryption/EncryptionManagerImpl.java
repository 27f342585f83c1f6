/*
 * Implements the empty EncryptionManager interface. Nests a GeneralSecurityException subtype, a
 * constants interface and an EncryptedData class.
 */
package cc.branerex.encryption;

import java.security.GeneralSecurityException;

class EncryptionManagerImpl implements EncryptionManager {

    public class InvalidMacException extends GeneralSecurityException {
    }

    public interface SecurityConstants {
    }

    public static class EncryptedData {
    }
}
