/*
 * Abstract AutoValue type with no properties, extended by AutoValue_CertificateInfo.
 */
package cc.branerex.encryption;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CertificateInfo {

    public static abstract class Builder {
    }
}
