/*
 * Abstract AutoValue type with no properties, extended by AutoValue_X509CertificateInfo.
 */
package cc.branerex.encryption;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class X509CertificateInfo {

    public static abstract class Builder {
    }
}
