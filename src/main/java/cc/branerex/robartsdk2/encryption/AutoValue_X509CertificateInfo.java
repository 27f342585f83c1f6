/*
 * Holds an immutable X.509 certificate together with an optional password, created only through
 * the nested builder. Callers fill a fresh builder, or take one from newBuilder that is already
 * filled from an existing value, then call build to get a new instance. A null certificate is
 * refused when it is set, and build fails if it was never set, so every instance carries one.
 * equals and hashCode depend on both fields, and two null passwords count as equal.
 */
package cc.branerex.robartsdk2.encryption;

import java.security.cert.X509Certificate;

final class AutoValue_X509CertificateInfo extends X509CertificateInfo {
    private final X509Certificate certificate;
    private final String password;

    private AutoValue_X509CertificateInfo(X509Certificate certificate, String password) {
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
        return (new StringBuilder(117)).append("X509CertificateInfo{certificate=").append(this.certificate).append(", password=").append(this.password).append("}").toString();
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            result = true;
        } else if (o instanceof X509CertificateInfo) {
            X509CertificateInfo that = (X509CertificateInfo) o;
            result = this.certificate.equals(that.certificate());
            result = result && (this.password == null ? that.password() == null : this.password.equals(that.password()));
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Each field is folded in by multiplying by 1000003 and then XORing its hash. A null password
     * adds 0, so the result is then (1000003 ^ certificateHash) * 1000003.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.certificate.hashCode();
        h *= 1000003;
        h ^= this.password == null ? 0 : this.password.hashCode();
        return h;
    }

    public X509CertificateInfo.Builder newBuilder() {
        return new AutoValue_X509CertificateInfo.Builder(this);
    }

    static final class Builder extends X509CertificateInfo.Builder {
        private X509Certificate certificate;
        private String password;

        Builder() {
        }

        /**
         * Copies both fields from source so the new builder starts equal to it and build yields an
         * equal value unless a setter is called.
         */
        private Builder(X509CertificateInfo source) {
            this.certificate = source.certificate();
            this.password = source.password();
        }

        public X509CertificateInfo.Builder certificate(X509Certificate certificate) {
            if (certificate == null) {
                throw new NullPointerException("Null certificate");
            } else {
                this.certificate = certificate;
                return this;
            }
        }

        public X509CertificateInfo.Builder password(String password) {
            this.password = password;
            return this;
        }

        public X509CertificateInfo build() {
            // Collects the name of each unset required property. certificate is the only one,
            // giving the message "Missing required properties: certificate".
            String missing = "";
            if (this.certificate == null) {
                missing = missing + " certificate";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new AutoValue_X509CertificateInfo(this.certificate, this.password);
            }
        }
    }
}
