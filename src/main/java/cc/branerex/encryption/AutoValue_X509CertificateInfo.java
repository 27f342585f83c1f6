/*
 * Concrete X509CertificateInfo with no stored values. Identity comparison gives true, any object
 * that is not an X509CertificateInfo gives false, and toString is fixed text.
 */
package cc.branerex.encryption;

final class AutoValue_X509CertificateInfo
extends X509CertificateInfo {

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof X509CertificateInfo) {
            // no values are held, so comparing fails
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        // Built from no fields, so every instance prints this same string.
        return "X509CertificateInfo{certificate=null, password=null}";
    }

    public static final class Builder
    extends X509CertificateInfo.Builder {
    }
}
