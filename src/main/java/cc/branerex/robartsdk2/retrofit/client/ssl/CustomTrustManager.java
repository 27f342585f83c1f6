/*
 * Decides whether a server's certificate chain is trusted, using trust managers built from a given
 * key store plus a fallback. The constructor turns the key store into trust managers, and
 * checkServerTrusted runs the chain through each one. When a manager rejects the chain, buildChain
 * reorders it and, if the order changed, the whole check is retried on the new order. Otherwise
 * the chain is accepted when one of its certificates is in the key store and every certificate
 * from the leaf up to it is in date and signed by the next.
 */
package cc.branerex.robartsdk2.retrofit.client.ssl;

import app.naming.StringMathUtils;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CustomTrustManager implements X509TrustManager {
	public final KeyStore keyStore;
	 /*
     * Trust managers backed by the given key store.
     */
	public final TrustManager[] trustManagers;
	
	/**
	 * Creates a trust manager that checks server certificates against the given key store.
	 * 
	 * @param keyStore contains any custom authentication certificates
	 * 
	 * @throws KeyStoreException
	 * 		if the TrustManagerFactory cannot be initialised with the key store
	 * @throws NoSuchAlgorithmException
	 */
	 public CustomTrustManager(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        this.keyStore = keyStore;
        final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
        // Initialising with this key store makes the factory's managers use the store's
        // certificates as their trust anchors.
        trustManagerFactory.init(keyStore);
        this.trustManagers = trustManagerFactory.getTrustManagers();
	 }
	
	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) {
		// No-op only server side certificate checked
	}

	 @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Holds rejections the fallback could not rescue; after the loop an entry of this list is
        // rethrown.
        ArrayList<CertificateException> passThroughExceptions = new ArrayList<>();
        // Every manager must accept the chain: a plain pass moves on to the next manager, while a
        // rejection the fallback rescues returns at once.
        for (TrustManager trustManager : trustManagers) {
            try {
                X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
                x509TrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                try {
                    Log.e("cc.branerex.robartsdk2.log.RobLog", e.getMessage());
                    X509Certificate[] orderedChain = buildChain(chain);
                    // Arrays.equals compares element by element, so only a real reordering
                    // triggers the retry; an unchanged order falls through to the key-store match.
                    if (!Arrays.equals(chain, orderedChain)) {
                        checkServerTrusted(orderedChain, authType);
                        return;
                    } else {
                        // The match needs a certificate found in the key store plus isSignedUpTo
                        // for it; e.g. for [leaf, mid, root] with only mid stored, index 1 matches
                        // when both are in date and leaf is signed by mid's key.
                        boolean certificateTrusted = false;
                        //look for chain match
                        for (int i = 0; i < chain.length; i++) {
                            X509Certificate cert = orderedChain[i];
                            if (keyStore.getCertificateAlias(cert) != null && isSignedUpTo(orderedChain, i)) {
                                certificateTrusted = true;
                                break;
                            }
                        }
                        if (!certificateTrusted) {
                            passThroughExceptions.add(e);
                        } else {
                            return;
                        }
                    }
                } catch (Exception e1) {
                    // Any exception in the fallback is logged and the trust manager's original
                    // exception is rethrown in its place.
                    Log.e("cc.branerex.robartsdk2.log.RobLog", e1.getMessage());
                    throw e;
                }
            }
        }

        // An empty list means no rejection was left unrescued, so the method returns and the chain
        // is accepted.
        if (passThroughExceptions.size() > 0) {
            if (passThroughExceptions.size() > 0) {
                throw (CertificateException) StringMathUtils.getFromEnd(1, (ArrayList) passThroughExceptions);
            } else {
                throw new CertificateException("no X509TrustManager to check");
            }
        }

    }

    /**
     * Walks from index 0 to anchorIndex, checking each certificate's validity dates against the
     * current time and, for all but the anchor, its signature with the next certificate's public
     * key. Any failure yields false instead of an exception.
     */
    private static boolean isSignedUpTo(X509Certificate[] chain, int anchorIndex) {
        try {
            for (int j = 0; j <= anchorIndex; j++) {
                chain[j].checkValidity();
                if (j < anchorIndex) {
                    chain[j].verify(chain[j + 1].getPublicKey());
                }
            }
            return true;
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }

    /**
     * Orders certificates leaf first and root last by distinguished names. The root is the first
     * certificate whose issuer matches no subject in the array or matches its own subject. Then,
     * moving to lower indices, each slot gets the first other certificate issued by the one just
     * placed. E.g. [root, leaf, mid] becomes [leaf, mid, root]. Slots never reached stay null.
     */
    public static X509Certificate[] buildChain(X509Certificate[] certificates) {
        X509Certificate[] chain = new X509Certificate[certificates.length];
        List<X509Certificate> orderedList = Arrays.asList(certificates);
        int chainPosition = certificates.length - 1;
        //search for root
        X509Certificate r = null;

        for (X509Certificate rCert : orderedList) {
            X509Certificate parent = null;
            for (X509Certificate pCert : orderedList) {
                if (pCert.getSubjectDN().equals(rCert.getIssuerDN())) {
                    parent = pCert;
                    break;
                }
            }
            if (parent == null || parent.equals(rCert)) {
                r = rCert;
                break;
            }
        }

        chain[chainPosition] = r;

        while (true) {
            X509Certificate child = null;
            for (X509Certificate cCert : orderedList) {
                X509Certificate parent = r;
                Principal pSubDn = parent.getSubjectDN();
                if (cCert.getIssuerDN().equals(pSubDn) && !cCert.equals(parent)) {
                    child = cCert;
                    break;
                }
            }
            // chainPosition > 0 keeps writes inside the array, so the walk ends once index 0 is
            // filled.
            if (child != null && chainPosition > 0) {
                chain[--chainPosition] = child;
                r = child;
            } else {
                break;
            }
        }

        return chain;
    }

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}
}
