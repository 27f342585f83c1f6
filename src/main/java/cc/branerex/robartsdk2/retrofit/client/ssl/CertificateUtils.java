/*
 * Builds an in-memory key store of certificates from a list of certificate holders, which
 * CustomTrustManager can take as the store it checks server chains against.
 */
package cc.branerex.robartsdk2.retrofit.client.ssl;

import cc.branerex.robartsdk2.encryption.CertificateInfo;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

public class CertificateUtils {

    public static KeyStore buildKeyStore(ArrayList<CertificateInfo> certificates) throws IOException,
            KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // The following load(null) creates an empty store; a key store that was never loaded
        // throws KeyStoreException on setCertificateEntry.
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Initialise an empty key store
        keyStore.load(null);

        // An empty list yields an empty but loaded key store.
        for (int i = 0; i < certificates.size(); i++) {
            X509Certificate branerexSdkCertificate = certificates.get(i).getCertificate();

            // Provide the key store with the certificate
            String certificateName = "cacrt." + i;
            // Aliases follow list position, e.g. the third entry becomes "cacrt.2"; positions are
            // unique, so no entry overwrites another.
            keyStore.setCertificateEntry(certificateName, branerexSdkCertificate);
        }
        return keyStore;
    }
}
