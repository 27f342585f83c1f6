/*
 * Loads one X.509 certificate from a bundled raw resource into an empty keystore of the platform's
 * default type, under the alias "ca". Any exception along the way is logged with Timber and turned
 * into a null result rather than thrown.
 */
package com.zensavo.modiotseb.pairing.appliancewificommunication

import android.content.Context
import com.zensavo.aspitefal.R
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import timber.log.Timber

// Builds a KeyStore holding the CA certificate bundled in R.raw.amazon, or null if it cannot be loaded.
object ApplianceWifiCommunicationOkHttpInitializer {

    @JvmStatic
    fun createKeyStore(context: Context): KeyStore? = try {
        val cf = CertificateFactory.getInstance("X.509")

        val caInput: InputStream = context.resources.openRawResource(R.raw.amazon)
        val ca: Certificate = cf.generateCertificate(caInput)
        caInput.close()

        val keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Passing null to load creates an empty keystore; setCertificateEntry would throw
        // KeyStoreException on a keystore that was never loaded.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", ca)

        keyStore
    } catch (exception: Exception) {
        Timber.e(exception)
        null
    }
}
