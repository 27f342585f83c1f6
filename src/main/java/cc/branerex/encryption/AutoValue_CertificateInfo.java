/*
 * Concrete CertificateInfo holding no values. Equality against itself is true and against a
 * non-CertificateInfo is false, null included. toString returns fixed text.
 */
package cc.branerex.encryption;

final class AutoValue_CertificateInfo
extends CertificateInfo {

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CertificateInfo) {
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
        // No fields are read here, so every instance prints the same text.
        return "CertificateInfo{certificate=null, password=null}";
    }

    public static final class Builder
    extends CertificateInfo.Builder {
    }
}
