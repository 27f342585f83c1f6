/*
 * Parcelable holder of a nullable X.509 certificate and its nullable password, written and read by
 * @Parcelize-generated code.
 */
package cc.branerex.robartsdk2.encryption

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.security.cert.X509Certificate

/**
 * X.509 Certificate information.
 */
@Parcelize
data class X509CertificateInfo(val certificate: X509Certificate?, val password: String?) : Parcelable {
    companion object

    /**
     * Defaults both fields to null and has no method that builds an X509CertificateInfo.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(val certificate: X509Certificate? = null, val password: String? = null)
}
