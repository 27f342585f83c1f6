/*
 * Pairs an X.509 certificate with an optional password in an immutable value whose only way to be
 * created is the nested builder. A builder either starts empty or is seeded from an existing value
 * by newBuilder, and build copies its two fields into a new instance. The builder rejects a null
 * certificate, so every built value has one, while the password may stay null. Equality and
 * hashing cover both fields.
 */
package cc.branerex.robartsdk2.encryption;

import java.security.cert.X509Certificate;

final class AutoValue_CertificateInfo extends CertificateInfo {
    private final X509Certificate certificate;
    private final String password;

    private AutoValue_CertificateInfo(X509Certificate certificate, String password) {
        this.certificate = certificate;
        this.password = password;
    }

    @Override
    X509Certificate certificate() {
        return this.certificate;
    }

    @Override
    String password() {
        return this.password;
    }

    public String toString() {
        return (new StringBuilder(108)).append("CertificateInfo{certificate=").append(this.certificate).append(", password=").append(this.password).append("}").toString();
    }

    /**
     * Accepts any CertificateInfo, not only this class, and reads the other side through its
     * accessors; certificate needs no null check because build never allows a null one.
     */
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            result = true;
        } else if (o instanceof CertificateInfo) {
            CertificateInfo that = (CertificateInfo) o;
            result = this.certificate.equals(that.certificate());
            result = result && (this.password == null ? that.password() == null : this.password.equals(that.password()));
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Multiply-and-XOR over the fields: with a null password the second XOR adds 0, so the result
     * is (1000003 ^ certificateHash) * 1000003, with int overflow wrapping silently.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.certificate.hashCode();
        h *= 1000003;
        h ^= this.password == null ? 0 : this.password.hashCode();
        return h;
    }

    public CertificateInfo.Builder newBuilder() {
        return new AutoValue_CertificateInfo.Builder(this);
    }

    static final class Builder extends CertificateInfo.Builder {
        private X509Certificate certificate;
        private String password;

        Builder() {
        }

        /**
         * Seeds the builder from an existing value so a caller can change one field and build a
         * modified copy.
         */
        private Builder(CertificateInfo source) {
            this.certificate = source.certificate();
            this.password = source.password();
        }

        public CertificateInfo.Builder certificate(X509Certificate certificate) {
            if (certificate == null) {
                throw new NullPointerException("Null certificate");
            } else {
                this.certificate = certificate;
                return this;
            }
        }

        /**
         * Unlike certificate, null is accepted here and kept as is.
         */
        public CertificateInfo.Builder password(String password) {
            this.password = password;
            return this;
        }

        public CertificateInfo build() {
            // Only certificate is required, so the message is either empty or " certificate",
            // producing "Missing required properties: certificate".
            String missing = "";
            if (this.certificate == null) {
                missing = missing + " certificate";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new AutoValue_CertificateInfo(this.certificate, this.password);
            }
        }
    }
}
